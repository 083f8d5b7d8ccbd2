/*
 * Ties a request to a progress dialog: it opens when the subscription starts and closes on
 * completion or error; onNext still goes through BaseObserver's dispatch before onComplete closes
 * the dialog.
 */
package com.rallalio.mylibrary.net.observer;

import android.app.Activity;
import android.app.ProgressDialog;

import io.reactivex.disposables.Disposable;

/**
 * A BaseObserver that shows a progress dialog on the activity while the request runs.
 */
public abstract class MyObserver<T> extends BaseObserver<T> {
    private final Activity activity;
    private ProgressDialog dialog;

    public MyObserver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        dialog = new ProgressDialog(activity);
        dialog.show();
    }

    @Override
    public void onError(Throwable e) {
        hideDialog();
        super.onError(e);
    }

    @Override
    public void onComplete() {
        hideDialog();
    }

    private void hideDialog() {
        // Skips dismissing once the activity is destroyed, since its window is already gone.
        if (dialog.isShowing() && !activity.isDestroyed()) {
            dialog.dismiss();
        }
    }
}
