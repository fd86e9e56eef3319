/*
 * Logs in with WeChat in two steps. The button sends an auth request through the application's
 * WeChat handle. On a later onResume, the code saved under wx_code is posted to the server with
 * type wx. The listener then stores login_type, uid and token and closes the screen, or it toasts
 * the failure text.
 */
package com.syvirex.migu.view.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.common.net.entity.SubjectPost;
import com.common.net.listener.HttpOnNextListener;
import com.common.net.subscribers.ProgressSubscriber;
import com.common.net.util.JSONUtils;
import com.common.util.SPUtils;
import com.common.util.ToastUtil;
import com.google.gson.JsonObject;
import com.syvirex.migu.R;
import com.syvirex.migu.app.TimeControlApplication;
import com.syvirex.migu.http.HttpManager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks WeChat for a login; WXEntryActivity saves WeChat's answer as wx_code, which is sent to the
 * app's server when this screen comes back to the front.
 */
public class LoginActivity extends Activity {

    /**
     * Called on the main thread, since HttpManager observes there. Start and complete need nothing
     * here because ProgressSubscriber shows and dismisses the dialog.
     */
    final HttpOnNextListener listener = new HttpOnNextListener() {
        @Override
        public void onStart() {

        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onNext(Object resulte) {
            // The answer arrives as a JsonObject, which getAsJsonObject returns unchanged.
            JsonObject user = JSONUtils.getAsJsonObject(resulte);
            SPUtils.put(LoginActivity.this, "login_type", "wx");
            SPUtils.put(LoginActivity.this, "uid", user.get("uid").getAsString());
            SPUtils.put(LoginActivity.this, "token", user.get("token").getAsString());
            ToastUtil.getInstance().showSuccessMsg("登录成功");
            finish();
        }

        @Override
        public void onFail(Object resulte) {
            // resulte is the text ProgressSubscriber builds: the server's msg, or else the
            // failure's own message.
            ToastUtil.getInstance().showErrorMsg(resulte.toString());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button button = new Button(this);
        button.setText(R.string.wx_login);
        button.setOnClickListener(v -> {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.transaction = "login";
            TimeControlApplication.getIwxapi().sendReq(req);
        });
        setContentView(button);
    }

    /** Reads WeChat's answer once: a code is sent to the server, "cancle" only told. */
    @Override
    protected void onResume() {
        super.onResume();
        String code = SPUtils.get(this, "wx_code", "");
        if (code.isEmpty()) {
            return;
        }
        // Cleared before use, so a later onResume does not send the same code again.
        SPUtils.put(this, "wx_code", "");
        if ("cancle".equals(code)) {
            ToastUtil.getInstance().showErrorMsg("已取消登录");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        params.put("type", "wx");
        // cancel is false, so the user can't drop the request by dismissing the progress dialog.
        HttpManager.getInstance().userLogin(new SubjectPost(new ProgressSubscriber(listener, this, true, false, "登录中..."), params));
    }
}
