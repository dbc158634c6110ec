package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.Word;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import standin.QrPicture;

/**
 * Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk), which no registry here serves. Instead of
 * calling Baidu's service it reads the card's fields from a QR code in the picture, e.g.
 * "BANKCARD;number=6222...;bank=...;type=1", "IDCARD;side=front;name=..;number=..;address=.." or
 * "IDCARD;side=back;signDate=20200101;expiryDate=20400101". Results arrive on the main thread.
 */
public class OCR {
    private static OCR instance;

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) instance = new OCR();
        return instance;
    }

    /** Nothing to fetch here: the token is local and always granted. */
    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        AccessToken token = new AccessToken("local");
        onMain(() -> listener.onResult(token));
    }

    public String getLicense() {
        return "local";
    }

    /** A picture without a bank card code gives the Unknown type and an empty number. */
    public void recognizeBankCard(BankCardParams params, OnResultListener<BankCardResult> listener) {
        Map<String, String> card = readCard(params.getImageFile(), "BANKCARD", listener);
        if (card == null) return;
        String type = card.get("type");
        BankCardResult result = new BankCardResult(card.getOrDefault("number", ""),
                "1".equals(type) ? BankCardResult.BankCardType.Debit
                : "2".equals(type) ? BankCardResult.BankCardType.Credit
                : BankCardResult.BankCardType.Unknown);
        onMain(() -> listener.onResult(result));
    }

    /** Fields are filled only from a code of the asked side; otherwise they stay null. */
    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        Map<String, String> card = readCard(params.getImageFile(), "IDCARD", listener);
        if (card == null) return;
        if (!Objects.equals(params.getIdCardSide(), card.get("side"))) card.clear();
        IDCardResult result = new IDCardResult(word(card.get("name")), word(card.get("number")),
                word(card.get("signDate")), word(card.get("expiryDate")));
        onMain(() -> listener.onResult(result));
    }

    public void release() {
    }

    /**
     * The fields of the card code of the given kind (empty when the picture holds none), or null
     * after reporting an error when the file is no readable picture.
     */
    private Map<String, String> readCard(File file, String kind, OnResultListener<?> listener) {
        android.graphics.Bitmap bitmap = file == null || !file.isFile() ? null
                : QrPicture.load(file.getPath());
        if (bitmap == null) {
            onMain(() -> listener.onError(new OCRError(216630, "识别错误")));
            return null;
        }
        Map<String, String> fields = new HashMap<>();
        String text = QrPicture.read(bitmap);
        String[] parts = text == null ? new String[0] : text.split(";");
        if (parts.length == 0 || !kind.equals(parts[0].trim())) return fields;
        for (int i = 1; i < parts.length; i++) {
            int eq = parts[i].indexOf('=');
            if (eq > 0) fields.put(parts[i].substring(0, eq).trim(), parts[i].substring(eq + 1).trim());
        }
        return fields;
    }

    private static void onMain(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    private static Word word(String words) {
        return words == null ? null : new Word(words);
    }
}
