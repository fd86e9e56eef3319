/*
 * Receives WeChat SDK callbacks. onCreate passes the launching intent to the application's shared
 * IWXAPI, naming this activity as the handler for the resulting requests and responses. For a
 * login, onResp saves the outcome under "wx_code" in shared preferences for other code to read.
 * Payment results are only shown as a toast. The activity then closes itself.
 */
package com.syvirex.migu.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.common.util.SPUtils;
import com.common.util.ToastUtil;
import com.syvirex.migu.app.TimeControlApplication;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
  private IWXAPI api;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    TimeControlApplication.getIwxapi().handleIntent(getIntent(), this);
  }

  @Override public void onReq(BaseReq baseReq) {
  }

  @Override
  public void onResp(BaseResp baseResp) {
    // A pay response only shows the code and message and never writes wx_code.
    if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
      ToastUtil.getInstance().showErrorMsg(baseResp.errCode + " " + baseResp.errStr);
      finish();
    } else {
      // Only cancel and success are handled; any other error code writes nothing, so "wx_code"
      // keeps its earlier value.
      switch (baseResp.errCode) {
        case BaseResp.ErrCode.ERR_USER_CANCEL:
          //发送取消
          if ("login".equals(baseResp.transaction)) {
            SPUtils.put(this, "wx_code", "cancle");
          }
          break;
        case BaseResp.ErrCode.ERR_OK:
          if ("login".equals(baseResp.transaction)) {
            // Casts on the assumption that a successful "login" response is an auth response; the
            // code field carries the authorization code.
            SPUtils.put(this, "wx_code", ((SendAuth.Resp) baseResp).code);
          }
          break;
      }
      // Every non-payment path closes the activity, whatever the result.
      finish();
    }
  }
}
