package standin;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.EnumMap;
import java.util.Map;

/**
 * Shared by the stand-ins in stubs/android (Baidu OCR, BGAQRCode): reads the QR code in a picture
 * file with ZXing. Not a library class; the stand-ins exist because no registry here serves those
 * libraries.
 */
public final class QrPicture {
    private QrPicture() {
    }

    /** The picture in the file, or null when the file is missing or is no picture. */
    public static Bitmap load(String path) {
        return path == null ? null : BitmapFactory.decodeFile(path);
    }

    /** The text of the QR code in the picture, or null when it holds none. */
    public static String read(Bitmap bitmap) {
        if (bitmap == null) return null;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels))), hints).getText();
        } catch (Exception e) {
            return null;
        }
    }
}
