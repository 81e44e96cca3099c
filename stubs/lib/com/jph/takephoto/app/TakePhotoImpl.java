/*
 * Stand-in for TakePhoto's implementation: starts the system capture (ACTION_IMAGE_CAPTURE into
 * the given file) or pick (ACTION_PICK of an image) intent from its activity or fragment, and
 * hands the file path back to the listener; a picked content URI is copied to a cache file.
 */
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoImpl implements TakePhoto {
    static final int CAPTURE = 1001;
    static final int PICK = 1002;

    private final Activity activity;
    private final Fragment fragment;
    private final TakeResultListener listener;
    /**
     * Kept only in memory, where the library saves and restores it through onSaveInstanceState
     * when the activity is recreated.
     */
    private Uri outPutUri;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.fragment = null;
        this.listener = listener;
    }

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        this.activity = null;
        this.fragment = fragment;
        this.listener = listener;
    }

    private void start(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    private Context context() {
        return fragment != null ? fragment.getActivity() : activity;
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        this.outPutUri = outPutUri;
        start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, outPutUri), CAPTURE);
    }

    @Override
    public void onPickFromGallery() {
        start(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*"), PICK);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != CAPTURE && requestCode != PICK) return;
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        Uri uri = requestCode == CAPTURE ? outPutUri : (data == null ? null : data.getData());
        try {
            listener.takeSuccess(TResult.of(TImage.of(path(uri))));
        } catch (Exception e) {
            listener.takeFail(null, "获取图片失败");
        }
    }

    private String path(Uri uri) throws Exception {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        File copy = new File(context().getCacheDir(), "take_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        return copy.getPath();
    }
}
