package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the Baidu OCR SDK's camera screen (not served by any registry here). Callers start
 * it with the extras "contentType" and "outputFilePath"; with no camera to take the picture it
 * writes nothing and answers RESULT_CANCELED at once.
 */
public class CameraActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
