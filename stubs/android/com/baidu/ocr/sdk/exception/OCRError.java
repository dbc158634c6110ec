package com.baidu.ocr.sdk.exception;

/** Stand-in for the Baidu OCR SDK's error (not served by any registry here). */
public class OCRError extends Exception {
    private final int errorCode;

    public OCRError(String message) {
        this(0, message);
    }

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
