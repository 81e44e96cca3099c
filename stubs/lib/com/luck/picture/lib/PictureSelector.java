/*
 * Stand-in for PictureSelector (the gallery is the device): opens the system picker for several
 * images under request code 188, and turns its answer into the picked files' paths (a content URI
 * is copied to a cache file), at most the number the last request asked for.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.app.ActivityThread;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    public static final int CHOOSE_REQUEST = 188;
    private static int maxSelectNum = Integer.MAX_VALUE;
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * Here the argument is the picture limit and the picker starts at once; the library's
     * openGallery takes a media type and returns a model that needs forResult.
     */
    public void openGallery(int maxSelectNum) {
        PictureSelector.maxSelectNum = maxSelectNum;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
        activity.startActivityForResult(intent, CHOOSE_REQUEST);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<LocalMedia> result = new ArrayList<>();
        for (Uri uri : uris) {
            if (result.size() == maxSelectNum) break;
            try {
                result.add(new LocalMedia(path(uri)));
            } catch (Exception e) {
                // an unreadable picture is left out
            }
        }
        return result;
    }

    private static String path(Uri uri) throws Exception {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        Context context = ActivityThread.currentApplication();
        File copy = new File(context.getCacheDir(), "pick_" + System.nanoTime() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        return copy.getPath();
    }
}
