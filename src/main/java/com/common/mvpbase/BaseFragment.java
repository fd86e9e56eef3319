package com.common.mvpbase;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the app's fragments: the subclass makes its presenter and its view, and may take key
 * presses before the activity does.
 */
public abstract class BaseFragment extends Fragment {
    protected View view;
    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initPresenter();
        view = initView(inflater, container, savedInstanceState);
        lazyload();
        return view;
    }

    protected abstract void lazyload();

    public abstract void initPresenter();

    public abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void showProgress();

    public abstract void hideProgress();

    public abstract void errorMsg(String msg);

    /** Returns true when the key press is used here, so the activity leaves it alone. */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
