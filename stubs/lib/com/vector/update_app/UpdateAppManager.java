/*
 * Stand-in for the update library's manager (the library is not served). It asks the update URL
 * through the app's HttpManager, hands the answer to the callback's parser and, for a newer
 * version, calls hasNewApp; showDialogFragment shows a plain dialog. Downloading and installing
 * the APK is the device's part: the dialog's button hands the APK URL to the system.
 */
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;

public class UpdateAppManager {
    private final Activity activity;
    private final HttpManager httpManager;
    private final String updateUrl;
    private final boolean post;
    private UpdateAppBean bean;

    private UpdateAppManager(Builder builder) {
        activity = builder.activity;
        httpManager = builder.httpManager;
        updateUrl = builder.updateUrl;
        post = builder.post;
    }

    public void checkNewApp(final UpdateCallback callback) {
        callback.onBefore();
        HttpManager.Callback answer = new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                callback.onAfter();
                bean = callback.parseJson(result);
                if (bean != null && bean.isUpdate()) {
                    callback.hasNewApp(bean, UpdateAppManager.this);
                }
            }

            @Override
            public void onError(String error) {
                callback.onAfter();
            }
        };
        if (post) {
            httpManager.asyncPost(updateUrl, new HashMap<String, String>(), answer);
        } else {
            httpManager.asyncGet(updateUrl, new HashMap<String, String>(), answer);
        }
    }

    public void showDialogFragment() {
        if (bean == null || activity.isFinishing()) {
            return;
        }
        final String apk = bean.apkFileUrl;
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity)
                .setTitle("是否升级到" + bean.newVersion + "版本？")
                .setMessage(bean.updateLog + "\n" + bean.targetSize)
                .setCancelable(!bean.constraint)
                .setPositiveButton("升级", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apk)));
                    }
                });
        if (!bean.constraint) {
            dialog.setNegativeButton("取消", null);
        }
        dialog.show();
    }

    public static class Builder {
        private Activity activity;
        private HttpManager httpManager;
        private String updateUrl;
        private boolean post;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder setPost(boolean post) {
            this.post = post;
            return this;
        }

        public Builder setThemeColor(int themeColor) {
            // The colour is ignored in this stub, whereas the update library uses it to tint its
            // update dialog.
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
