package com.baidu.ocr.sdk.model;

/** Stand-in for the Baidu OCR SDK's bank card result (not served by any registry here). */
public class BankCardResult {
    public enum BankCardType { Unknown, Debit, Credit }

    private final String bankCardNumber;
    private final BankCardType bankCardType;

    public BankCardResult(String bankCardNumber, BankCardType bankCardType) {
        this.bankCardNumber = bankCardNumber;
        this.bankCardType = bankCardType;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public BankCardType getBankCardType() {
        return bankCardType;
    }
}
