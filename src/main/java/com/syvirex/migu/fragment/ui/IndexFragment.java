/*
 * Runs a home screen whose clickable views all route through onViewClicked: depending on the view,
 * a click swaps in a BillFragment through MainActivity, opens another activity, or records a mode
 * number in the static current and opens a single-image picker through SelectPicUtil. Most buttons
 * first require a non-empty stored "token" and redirect to LoginActivity otherwise, and the
 * buttons that act also require PermissUtil's permissions. onActivityResult takes the first picked
 * Uri for request code INPUT_FILE_REQUEST_CODE, turns it into a file path with getRealFilePath,
 * then logs and toasts it. login sends fixed credentials through HttpManager and stores the
 * returned uid and token in SPUtils, under the same key the click checks read.
 */
package com.syvirex.migu.fragment.ui;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.common.mvpbase.BaseFragment;
import com.common.net.entity.SubjectPost;
import com.common.net.listener.HttpOnNextListener;
import com.common.net.subscribers.ProgressSubscriber;
import com.common.net.util.JSONUtils;
import com.common.util.LogUtil;
import com.common.util.SPUtils;
import com.common.util.StartActivityUtil;
import com.common.util.ToastUtil;
import com.google.gson.JsonObject;
import com.syvirex.migu.MainActivity;
import com.syvirex.migu.R;
import com.syvirex.migu.http.HttpManager;
import com.syvirex.migu.util.PermissUtil;
import com.syvirex.migu.util.SelectPicUtil;
import com.syvirex.migu.view.ui.BanShenDemoActivity;
import com.syvirex.migu.view.ui.LoginActivity;
import com.syvirex.migu.view.ui.TempActivity;
import com.syvirex.migu.view.ui.WorkDemoActivity;
import com.zhihu.matisse.Matisse;

import java.util.HashMap;
import java.util.Map;

/**
 * Extends BaseFragment, from which it reads mContext and fills the inherited view field; the
 * lifecycle hooks lazyload, initPresenter, showProgress, hideProgress and errorMsg do nothing
 * here.
 */
public class IndexFragment extends BaseFragment {

    /**
     * Filled by IndexFragment_ViewBinding with the R.id.img view, whose clicks also go to
     * onViewClicked under case R.id.img.
     */
    ImageView mzBannerView;
    private FragmentManager fm;
    private FragmentTransaction ft;

    private Fragment billFragment, fragment;
    private OnButtonClick onButtonClick;
    /**
     * Public and static, so it outlives this fragment instance and any class can read it; this
     * class only writes it, setting a value from 1 to 10 according to the button pressed before
     * the picker opens, and never resets it.
     */
    public static int current;
    private WebView mWebView;
    /**
     * The only request code onActivityResult acts on; any other code gets just the superclass
     * call.
     */
    public static final int INPUT_FILE_REQUEST_CODE = 1;
    private ValueCallback<Uri[]> mFilePathCallback;
    private String mCameraPhotoPath;
    private ValueCallback<Uri> mUploadMessage;
    private final static int FILECHOOSER_RESULTCODE = 2;
    private FragmentManager fragmentManager;
    private String flag = "1";
    String urlDemo;
    String saveImageUrl;

    @Override
    protected void lazyload() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public View initView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflates with a null parent, so container's layout params are not applied; the result
        // goes into the inherited view field that ButterKnife binds against next.
        view = inflater.inflate(R.layout.fragment_index, null);
        // Creates IndexFragment_ViewBinding, which fills mzBannerView and attaches a click
        // listener to every clickable id, each one calling onViewClicked.
        ButterKnife.bind(this, view);
        mWebView = view.findViewById(R.id.webview_bill);
        // An empty token only shows an error toast here; unlike the click handlers, it does not
        // open LoginActivity.
        if ("".equals(SPUtils.get(mContext, "token", "").toString())) {
            ToastUtil.getInstance().showErrorMsg("请先登录");
        }

        return view;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void errorMsg(String msg) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Switches on the clicked view's id; an id with no case does nothing.
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.rlhc:
                // The same checkPermissions call serves as the test and is repeated in the else
                // branch; when it returns false nothing else runs, so the user must click again
                // once permissions are granted.
                if (PermissUtil.checkPermissions(getActivity(), PermissUtil.appNeedPermissions)) {

                    // A new BillFragment is built on every click and passed to
                    // MainActivity.switchFragments, and the returned transaction is committed at
                    // once; the cast throws ClassCastException if the host activity is not a
                    // MainActivity.
                    billFragment = new BillFragment();
                    ((MainActivity) getActivity()).switchFragments(billFragment).commit();
                } else {
                    PermissUtil.checkPermissions(getActivity(), PermissUtil.appNeedPermissions);
                }
                break;
            case R.id.txkt:
                // Token gate shared by most cases: an empty token shows a toast, opens
                // LoginActivity and returns, so the permission check and break are skipped.
                if ("".equals(SPUtils.get(mContext, "token", "").toString())) {
                    ToastUtil.getInstance().showErrorMsg("请先登录");
                    StartActivityUtil.startActivity(mContext, LoginActivity.class);
                    return;
                }
                if (PermissUtil.checkPermissions(getActivity(), PermissUtil.appNeedPermissions)) {
                    // Picker cases differ only in the number stored: 10 here, 7 for img, 9 for
                    // wpkt, 8 for txt_change_bg, 6 for txt_color, and 1, 3, 4, 2 and 5 for
                    // txt_cut, txt_size, txt_compress, txt_format and txt_paiban; selectPic always
                    // gets the host activity and the arguments 1, 1.
                    current = 10;
                    SelectPicUtil.selectPic(getActivity(), 1, 1);
                } else {
                    PermissUtil.checkPermissions(getActivity(), PermissUtil.appNeedPermissions);
                }
                break;
            case R.id.img:
                if ("".equals(SPUtils.get(mContext, "token", "").toString())) {
                    ToastUtil.getInstance().showErrorMsg("请先登录");
                    StartActivityUtil.startActivity(mContext, LoginActivity.class);
                    return;
                }
                if (PermissUtil.checkPermissions(getActivity(), PermissUtil.appNeedPermissions)) {
                    current = 7;
                    SelectPicUtil.selectPic(getActivity(), 1, 1);
                } else {
                    PermissUtil.checkPermissions(getActivity(), PermissUtil.appNeedPermissions);
                }
                break;
            case R.id.wpkt:
                if ("".equals(SPUtils.get(mContext, "token", "").toString())) {
                    ToastUtil.getInstance().showErrorMsg("请先登录");
                    StartActivityUtil.startActivity(mContext, LoginActivity.class);
                    return;
                }
                if (PermissUtil.checkPermissions(getActivity(), PermissUtil.appNeedPermissions)) {
                    current = 9;
                    SelectPicUtil.selectPic(getActivity(), 1, 1);
                } else {
                    PermissUtil.checkPermissions(getActivity(), PermissUtil.appNeedPermissions);
                }
                break;
            case R.id.txt_id_photo:
                if ("".equals(SPUtils.get(mContext, "token", "").toString())) {
                    ToastUtil.getInstance().showErrorMsg("请先登录");
                    StartActivityUtil.startActivity(mContext, LoginActivity.class);
                    return;
                }
                if (PermissUtil.checkPermissions(getActivity(), PermissUtil.appNeedPermissions)) {
                    // This case, like txt_work and txt_banshen, opens a fixed activity and leaves
                    // current unchanged.
                    StartActivityUtil.startActivity(mContext, TempActivity.class);

                } else {
                    PermissUtil.checkPermissions(getActivity(), PermissUtil.appNeedPermissions);
                }
                break;
            case R.id.txt_change_bg:
                if ("".equals(SPUtils.get(mContext, "token", "").toString())) {
                    ToastUtil.getInstance().showErrorMsg("请先登录");
                    StartActivityUtil.startActivity(mContext, LoginActivity.class);
                    return;
                }
                if (PermissUtil.checkPermissions(getActivity(), PermissUtil.appNeedPermissions)) {
                    current = 8;
                    SelectPicUtil.selectPic(getActivity(), 1, 1);
                } else {
                    PermissUtil.checkPermissions(getActivity(), PermissUtil.appNeedPermissions);
                }
                break;
            case R.id.txt_work:
                if ("".equals(SPUtils.get(mContext, "token", "").toString())) {
                    ToastUtil.getInstance().showErrorMsg("请先登录");
                    StartActivityUtil.startActivity(mContext, LoginActivity.class);
                    return;
                }

                if (PermissUtil.checkPermissions(getActivity(), PermissUtil.appNeedPermissions)) {
                    StartActivityUtil.startActivity(mContext, WorkDemoActivity.class);
                } else {
                    PermissUtil.checkPermissions(getActivity(), PermissUtil.appNeedPermissions);
                }
                break;
            case R.id.txt_color:
                if ("".equals(SPUtils.get(mContext, "token", "").toString())) {
                    ToastUtil.getInstance().showErrorMsg("请先登录");
                    StartActivityUtil.startActivity(mContext, LoginActivity.class);
                    return;
                }
                if (PermissUtil.checkPermissions(getActivity(), PermissUtil.appNeedPermissions)) {
                    current = 6;
                    SelectPicUtil.selectPic(getActivity(), 1, 1);
                } else {
                    PermissUtil.checkPermissions(getActivity(), PermissUtil.appNeedPermissions);
                }
                break;
            case R.id.txt_dapian:
                if ("".equals(SPUtils.get(mContext, "token", "").toString())) {
                    ToastUtil.getInstance().showErrorMsg("请先登录");
                    StartActivityUtil.startActivity(mContext, LoginActivity.class);
                    return;
                }
                break;
            case R.id.txt_banshen:
                if ("".equals(SPUtils.get(mContext, "token", "").toString())) {
                    ToastUtil.getInstance().showErrorMsg("请先登录");
                    StartActivityUtil.startActivity(mContext, LoginActivity.class);
                    return;
                }
                if (PermissUtil.checkPermissions(getActivity(), PermissUtil.appNeedPermissions)) {
                    StartActivityUtil.startActivity(mContext, BanShenDemoActivity.class);
                } else {
                    PermissUtil.checkPermissions(getActivity(), PermissUtil.appNeedPermissions);
                }
                break;
            // This case and the four after it have no token gate, so they work without login as
            // long as permissions are granted.
            case R.id.txt_cut:
                if (PermissUtil.checkPermissions(getActivity(), PermissUtil.appNeedPermissions)) {
                    current = 1;
                    SelectPicUtil.selectPic(getActivity(), 1, 1);
                } else {
                    PermissUtil.checkPermissions(getActivity(), PermissUtil.appNeedPermissions);
                }
                break;
            case R.id.txt_size:
                if (PermissUtil.checkPermissions(getActivity(), PermissUtil.appNeedPermissions)) {
                    current = 3;
                    SelectPicUtil.selectPic(getActivity(), 1, 1);
                } else {
                    PermissUtil.checkPermissions(getActivity(), PermissUtil.appNeedPermissions);
                }
                break;
            case R.id.txt_compress:
                if (PermissUtil.checkPermissions(getActivity(), PermissUtil.appNeedPermissions)) {
                    current = 4;
                    SelectPicUtil.selectPic(getActivity(), 1, 1);
                } else {
                    PermissUtil.checkPermissions(getActivity(), PermissUtil.appNeedPermissions);
                }
                break;
            case R.id.txt_format:
                if (PermissUtil.checkPermissions(getActivity(), PermissUtil.appNeedPermissions)) {
                    current = 2;
                    SelectPicUtil.selectPic(getActivity(), 1, 1);
                } else {
                    PermissUtil.checkPermissions(getActivity(), PermissUtil.appNeedPermissions);
                }
                break;
            case R.id.txt_paiban:
                if (PermissUtil.checkPermissions(getActivity(), PermissUtil.appNeedPermissions)) {
                    current = 5;
                    SelectPicUtil.selectPic(getActivity(), 1, 1);
                } else {
                    PermissUtil.checkPermissions(getActivity(), PermissUtil.appNeedPermissions);
                }
                break;
        }
    }


    public OnButtonClick getOnButtonClick() {
        return onButtonClick;
    }

    /**
     * Replaces any earlier listener; null is stored as given.
     */
    public void setOnButtonClick(OnButtonClick onButtonClick) {
        this.onButtonClick = onButtonClick;
    }

    public interface OnButtonClick {
        void onClick(View v);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a RESULT_OK result with request code 1; a cancelled pick or another code
        // ends after the super call.
        if (resultCode == Activity.RESULT_OK && requestCode == INPUT_FILE_REQUEST_CODE) {
            // obtainResult reads the picked Uris from the result Intent and get(0) takes the
            // first, so only one pick is used and an empty list throws IndexOutOfBoundsException.
            Uri result = Matisse.obtainResult(data).get(0);

            // The path is null when getRealFilePath cannot resolve the Uri, and it is passed to
            // both the log and the toast as it is.
            String absolutePath = getRealFilePath(mContext, result);
            LogUtil.d("dsafasdf", absolutePath);
            ToastUtil.getInstance().showErrorMsg(absolutePath);
        }
    }

    public static String getRealFilePath(final Context context, final Uri uri) {
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.ImageColumns.DATA},
                    null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (columnIndex > -1) {
                        data = cursor.getString(columnIndex);
                    }
                }
                // Closes every non-null cursor after the read, whether or not a row was found.
                cursor.close();
            }
        }
        return data;
    }

    /*
    登录功能
     */
    private void login() {
        // The request body holds fixed openid, type, nickname and avatar values; onNext stores
        // those same fixed values again, and only uid and token come from the server response.
        Map<String, Object> map = new HashMap<>();
        map.put("openid", "123465789465789465");
        map.put("type", "wx");
        map.put("nickname", "测试用户");
        map.put("avatar", "https://ss0.bdstatic.com/-0U0b8Sm1A5BphGlnYG/kmarketingadslogo/6221504f043b7c57e64cfcb785f0f1a4_259_194.jpg");
        LogUtil.d("sdfsad", map.toString());
        // The listener is wrapped in a ProgressSubscriber that carries mContext and the loading
        // text, and SubjectPost pairs it with the map; HttpManager.userLogin sends the request,
        // and the outcome arrives through onNext or onFail.
        SubjectPost subjectPost = new SubjectPost(new ProgressSubscriber(new HttpOnNextListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Object resulte) {
                // The response must be a JSON object with uid and token members; Gson's get
                // returns null for a missing member, so getAsString would then throw.
                JsonObject user = JSONUtils.getAsJsonObject(resulte);

                SPUtils.put(mContext, "openId", "123465789465789465");
                SPUtils.put(mContext, "nickname", "测试用户");
                SPUtils.put(mContext, "av", "https://ss0.bdstatic.com/-0U0b8Sm1A5BphGlnYG/kmarketingadslogo/6221504f043b7c57e64cfcb785f0f1a4_259_194.jpg");
                SPUtils.put(mContext, "login_type", "wx");
                SPUtils.put(mContext, "uid", user.get("uid").getAsString());
                // This is the value every token check in this class reads, so after a successful
                // login the click handlers no longer redirect to LoginActivity.
                SPUtils.put(mContext, "token", user.get("token").getAsString());
                ToastUtil.getInstance().showSuccessMsg("登录成功");
            }

            @Override
            public void onFail(Object resulte) {
                // On failure nothing is written, so any earlier SPUtils values stay in place.
                ToastUtil.getInstance().showErrorMsg(resulte.toString());
            }

        }, mContext, true, false, "登录中..."), map);
        HttpManager.getInstance().userLogin(subjectPost);
    }

    /**
     * Always returns false, telling the caller the key event was not consumed here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
