/*
 * Adds photo capture and gallery picking to BaseActivity through the TakePhoto library.
 * showBottomDialog offers camera, gallery and cancel, and the chosen action goes through a
 * TakePhoto proxy that first asks invoke whether permissions are granted. When a request must wait
 * for the user, its parameters are kept and handed back from onRequestPermissionsResult. Activity
 * results are forwarded to TakePhoto so it can report takeSuccess, takeFail or takeCancel.
 */
package com.pellemex.futurehotelmerchant.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.pellemex.futurehotelmerchant.R;

import java.io.File;

/**
 * 需要拍照或从相册选图的界面基类（CameraFragment 的 Activity 版）：底部弹窗选择拍照、相册或取消，
 * 得到的图片路径交给 onPhotoTaken
 */
public abstract class CameraBaseActvity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    /**
     * Created lazily in getTakePhoto and reused for every later pick.
     */
    private TakePhoto takePhoto;
    /**
     * Set only when a permission check returns WAIT, and read when the permission answer arrives.
     */
    private InvokeParam invokeParam;
    private Dialog bottomDialog;

    /**
     * Receives the original image path; the returned string is not used in this class.
     */
    public abstract String onPhotoTaken(String path);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Creating the proxy before super.onCreate means it already exists when BaseActivity runs
        // the subclass's initData.
        getTakePhoto();
        super.onCreate(savedInstanceState);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // TakePhotoImpl reports results to this activity. The invocation handler wraps it so
            // that each call is routed through invoke below for permission checks.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    public void showBottomDialog() {
        // A new dialog is built on every call and stored in the field that the button handlers
        // dismiss.
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.bottom_dialog, null);
        root.findViewById(R.id.btn_open_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each capture writes to a new file in the external cache directory, named after
                // the current time in milliseconds.
                File file = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
                getTakePhoto().onPickFromCapture(Uri.fromFile(file));
                bottomDialog.dismiss();
            }
        });
        root.findViewById(R.id.btn_choose_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getTakePhoto().onPickFromGallery();
                bottomDialog.dismiss();
            }
        });
        root.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        // The content gets the full screen width and its own height, and the window is pinned to
        // the bottom.
        bottomDialog.setContentView(root, new ViewGroup.LayoutParams(getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT));
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.show();
    }

    @Override
    public void takeSuccess(TResult result) {
        // Only the original path is forwarded.
        onPhotoTaken(result.getImage().getOriginalPath());
    }

    @Override
    public void takeFail(TResult result, String msg) {
        showToast(msg);
    }

    /**
     * Cancelling leaves the screen unchanged, with no toast or callback.
     */
    @Override
    public void takeCancel() {
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(this, invokeParam);
        // Only a WAIT result needs the parameters kept; all other results are simply returned.
        if (type == PermissionManager.TPermissionType.WAIT) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto gets the result first, so capture and gallery returns reach takeSuccess,
        // takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the stored invokeParam back, so a request that waited on the user can continue
        // once the permission result is known.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }
}
