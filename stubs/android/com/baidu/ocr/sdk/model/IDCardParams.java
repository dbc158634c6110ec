package com.baidu.ocr.sdk.model;

import java.io.File;

/** Stand-in for the Baidu OCR SDK's ID card request (not served by any registry here). */
public class IDCardParams {
    private File imageFile;
    private String idCardSide;

    public File getImageFile() {
        return imageFile;
    }

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    /** "front" or "back". */
    public String getIdCardSide() {
        return idCardSide;
    }

    public void setIdCardSide(String idCardSide) {
        this.idCardSide = idCardSide;
    }

    /** No effect: a QR code is read in any direction. */
    public void setDetectDirection(boolean detectDirection) {
    }

    /** No effect: the picture file is read as it is. */
    public void setImageQuality(int imageQuality) {
    }
}
