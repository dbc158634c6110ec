package com.baidu.ocr.sdk.model;

/**
 * Stand-in for the Baidu OCR SDK's ID card result (not served by any registry here). Fields the
 * picture does not give are null.
 */
public class IDCardResult {
    private final Word name;
    private final Word idNumber;
    private final Word signDate;
    private final Word expiryDate;

    public IDCardResult(Word name, Word idNumber, Word signDate, Word expiryDate) {
        this.name = name;
        this.idNumber = idNumber;
        this.signDate = signDate;
        this.expiryDate = expiryDate;
    }

    public Word getName() {
        return name;
    }

    public Word getIdNumber() {
        return idNumber;
    }

    public Word getSignDate() {
        return signDate;
    }

    /** "长期" for a card valid for life. */
    public Word getExpiryDate() {
        return expiryDate;
    }
}
