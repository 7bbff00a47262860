package com.cyralin.aiyouma.util;

import com.cyralin.aiyouma.AppApplication;

import java.io.File;

/**
 * Where a picked photo is cropped to before it is uploaded.
 */
public class CameraUtil {

    private static final String CROP_FILE_NAME = "crop_image.jpg";

    /**
     * The file the crop screen writes and the upload reads: one fixed file in the app's cache
     * (external when available), so each crop replaces the last one.
     */
    public static File getImageFile() {
        File dir = AppApplication.app.getExternalCacheDir();
        if (dir == null) {
            dir = AppApplication.app.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, CROP_FILE_NAME);
    }
}
