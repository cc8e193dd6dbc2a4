/*
 * Base class for the app's activities. onCreate sets mActivity and mContext, sets the layout from
 * getLayoutId, binds ButterKnife views, then calls init, so subclasses do their setup in init with
 * views already bound. It keeps one loading dialog, created on first use, and passes a successful
 * uCrop result to onUriReceived.
 */
package com.cybelio.iodomn.translate.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.yalantis.ucrop.UCrop;

import butterknife.ButterKnife;

public abstract class BaseActivity extends FragmentActivity {
    protected Activity mActivity;
    protected Context mContext;
    /**
     * One dialog per activity: later showLoading calls only change its message and show it again.
     */
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        // The layout must be set before ButterKnife.bind, and init runs last, so the views it
        // looks up already exist.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        init();
    }

    protected abstract int getLayoutId();

    protected abstract void init();

    public void showLoading(String message) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            // A non-cancelable dialog cannot be dismissed with Back, so every caller must end with
            // hideLoading.
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    public void hideLoading() {
        // hideLoading before any showLoading does nothing, because the dialog has not been created
        // yet.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Only shows a toast; the view argument is not used here.
     */
    public void showErrorTip(View view, String tip) {
        Toast.makeText(this, tip, Toast.LENGTH_SHORT).show();
    }

    public void goBack() {
        finish();
    }

    protected boolean isSwipeBackEnabled() {
        return true;
    }

    // Receives the cropped picture when the crop screen returns
    protected void onUriReceived(Uri uri) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled crops are ignored, and UCrop.getOutput takes the
        // cropped picture's Uri from the result intent.
        if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            onUriReceived(UCrop.getOutput(data));
        }
    }
}
