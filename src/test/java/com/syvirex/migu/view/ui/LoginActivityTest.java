/*
 * Robolectric tests of the WeChat login flow, run against a local HTTP login server that is
 * started once before all tests and stopped after them. Each test either delivers a WeChat
 * response into WXEntryActivity the way the WeChat app would, or opens LoginActivity and posts a
 * login itself. Results are checked through the values saved with SPUtils, the latest toast and
 * whether LoginActivity is finishing. Work done off the main thread is awaited with waitFor, which
 * also runs the main looper's queued tasks.
 */
package com.syvirex.migu.view.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.common.net.entity.SubjectPost;
import com.common.net.subscribers.ProgressSubscriber;
import com.common.util.SPUtils;
import com.sun.net.httpserver.HttpServer;
import com.syvirex.migu.R;
import com.syvirex.migu.http.HttpManager;
import com.syvirex.migu.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import loginserver.LoginServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.function.BooleanSupplier;

/** WeChat's answers reach WXEntryActivity as WeChat sends them; logins go to the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LoginServer.start(8765);
    }

    @AfterClass
    public static void stopServer() {
        // A delay of 0 closes the server at once without waiting for exchanges still running.
        server.stop(0);
    }

    /** Sends the answer as WeChat does and opens WXEntryActivity with what it sent. */
    private static void answerFromWeChat(BaseResp resp) {
        Application app = RuntimeEnvironment.getApplication();
        // Context whose package name is WeChat's, so what MMessageActV2.send reads from the sender
        // names WeChat rather than this app.
        Context weChat = new ContextWrapper(app) {
            @Override public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=" + app.getString(R.string.wx_app_id);
        args.bundle = new Bundle();
        // Writes the response's fields, such as errCode, code and transaction, into the bundle
        // that WXEntryActivity reads back.
        resp.toBundle(args.bundle);
        MMessageActV2.send(weChat, args);
        // send starts the activity through the wrapped application, and Robolectric only records
        // that intent, so the intent is taken from the application's shadow.
        Intent sent = shadowOf(app).getNextStartedActivity();
        sent.putExtra("wx_token_key", ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        // setup runs create, start and resume, so WXEntryActivity handles the response before this
        // method returns.
        Robolectric.buildActivity(WXEntryActivity.class, sent).setup();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls at most 200 times at 25 ms, about 5 s, then returns even if not done; callers
        // assert afterwards, so a timeout shows up as a failed assertion.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            // Runs tasks posted to the main looper, which Robolectric does not run until it is
            // idled.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String saved(String key) {
        // A missing key reads as "", so an assertion on "" covers both a cleared key and one never
        // set.
        return SPUtils.get(RuntimeEnvironment.getApplication(), key, "");
    }

    @Test
    public void weChatCodeLogsInAtServer() throws Exception {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.transaction = "login";
        resp.code = "code-1";
        answerFromWeChat(resp);
        assertEquals("code-1", saved("wx_code"));

        // Opening LoginActivity with a saved code is what sends the login request; nothing else in
        // this test posts it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(() -> !saved("token").isEmpty());
        assertFalse(saved("token").isEmpty());
        assertFalse(saved("uid").isEmpty());
        // The code is cleared after a successful login, so a later launch does not send it again.
        assertEquals("", saved("wx_code"));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
    }

    @Test
    public void cancelStaysOnLogin() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.transaction = "login";
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        answerFromWeChat(resp);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("已取消登录", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // Robolectric resets shared preferences between tests, so a token saved by another test
        // cannot show up here.
        assertEquals("", saved("token"));
    }

    @Test
    public void serverErrorIsToasted() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Posts an empty form, so the server finds neither openid nor code and answers 400 with
        // the message the next lines expect as a toast.
        HttpManager.getInstance().userLogin(new SubjectPost(
                new ProgressSubscriber(login.listener, login, true, false, "登录中..."), new HashMap<>()));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("缺少 openid 或 code", ShadowToast.getTextOfLatestToast());
        assertEquals("", saved("token"));
    }

    @Test
    public void payAnswerIsToasted() {
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_COMM;
        resp.errStr = "支付失败";
        answerFromWeChat(resp);
        // ERR_COMM is -1, so the expected toast is the errCode, a space, then errStr.
        assertEquals("-1 支付失败", ShadowToast.getTextOfLatestToast());
    }
}
