/*
 * Stand-in for PictureSelector's picked picture: its file path. The stand-in does not re-encode
 * pictures, so the "compressed" file is the picked file itself.
 */
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean isCompressed() {
        // Always true in this stub, whereas PictureSelector reports whether compression actually
        // ran.
        return true;
    }

    public String getCompressPath() {
        return path;
    }
}
