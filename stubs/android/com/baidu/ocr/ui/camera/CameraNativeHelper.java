package com.baidu.ocr.ui.camera;

import android.content.Context;

/**
 * Stand-in for the Baidu OCR SDK's native camera helper (not served by any registry here): there
 * is no native library to load, so init always succeeds and never calls the error callback.
 */
public class CameraNativeHelper {
    public interface CameraNativeInitCallback {
        void onError(int errorCode, Throwable e);
    }

    public static void init(Context context, String license, CameraNativeInitCallback callback) {
    }

    public static void release() {
    }
}
