package com.common.net.subscribers;

import android.app.ProgressDialog;
import android.content.Context;

import com.common.net.listener.HttpOnNextListener;
import com.common.net.util.JSONUtils;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * Hands a request's answer to its listener, showing a progress dialog with the given words while
 * it runs when told to. A cancelable dialog drops the request when cancelled.
 */
public class ProgressSubscriber extends Subscriber<Object> {
    private final HttpOnNextListener listener;
    private ProgressDialog dialog;

    public ProgressSubscriber(HttpOnNextListener listener, Context context, boolean showProgress, boolean cancel, String msg) {
        this.listener = listener;
        if (showProgress) {
            dialog = new ProgressDialog(context);
            dialog.setMessage(msg);
            dialog.setCancelable(cancel);
            dialog.setOnCancelListener(d -> unsubscribe());
        }
    }

    @Override
    public void onStart() {
        if (dialog != null) {
            dialog.show();
        }
        listener.onStart();
    }

    @Override
    public void onNext(Object o) {
        listener.onNext(o);
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        listener.onFail(message(e));
    }

    @Override
    public void onCompleted() {
        dismiss();
        listener.onComplete();
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** The server's "msg" where it answered an error with one, else the failure's own words. */
    private static String message(Throwable e) {
        if (e instanceof HttpException) {
            try {
                return JSONUtils.getAsJsonObject(((HttpException) e).response().errorBody().string()).get("msg").getAsString();
            } catch (Exception ignored) {
                // not the server's JSON: fall back to the HTTP status
            }
        }
        return e.getMessage();
    }
}
