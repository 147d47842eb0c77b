package com.obratia.core_ui.utility;

import android.graphics.Bitmap;

import io.nayuki.qrcodegen.QrCode;

/**
 * Turns text into a QR code bitmap with a light border.
 */
public class QRUtility {

    private static int BORDER = 3;
    private static int MIN_VALUE = 0;
    private static int DARK_COLOR = 0xFF000000;
    private static int LIGHT_COLOR = 0xFFFFFFFF;
    private static int SCALE = 25;
    /**
     * The border is added on both sides, which is why it is multiplied by two.
     */
    private static int SCALE_FACTOR = 2;

    /**
     * Generate a bitmap QR Code based for a given string
     *
     * @param origMsg text to encode
     * @return the QR code bitmap
     */
    public static Bitmap convertTextToQr(String origMsg) {

        // Medium error correction; the library picks the smallest version that fits the text.
        QrCode qrCode = QrCode.encodeText(origMsg, QrCode.Ecc.MEDIUM);
        Bitmap bitmap = QRUtility.qrToBitmap(qrCode, SCALE, BORDER, LIGHT_COLOR, DARK_COLOR);

        return bitmap;
    }

    /**
     * Create a bitmap from a QRCode
     *
     * @param qr         the QR code
     * @param scale      pixels per module
     * @param border     border width in modules
     * @param lightColor color of light modules
     * @param darkColor  color of dark modules
     * @return the QR code bitmap
     */

    private static Bitmap qrToBitmap(QrCode qr, int scale, int border, int lightColor, int darkColor) {
        if (scale <= MIN_VALUE || border < MIN_VALUE)
            throw new IllegalArgumentException("Value out of range");
        // Guards the side length (size + 2 * border) * scale against int overflow before the
        // bitmap is allocated.
        if (border > Integer.MAX_VALUE / SCALE_FACTOR || qr.size + SCALE_FACTOR * border > Integer.MAX_VALUE / scale)
            throw new IllegalArgumentException("Scale or border too large");

        // For example, a 25-module code with border 3 and scale 25 gives (25 + 6) * 25 = 775
        // pixels per side.
        Bitmap result = Bitmap.createBitmap((qr.size + border * SCALE_FACTOR) * scale, (qr.size + border * SCALE_FACTOR) * scale, Bitmap.Config.RGB_565);
        for (int y = MIN_VALUE; y < result.getHeight(); y++) {
            for (int x = MIN_VALUE; x < result.getWidth(); x++) {
                // Coordinates outside the code land in the border; getModule returns false for
                // them, so they are painted light.
                boolean color = qr.getModule(x / scale - border, y / scale - border);
                result.setPixel(x, y, color ? darkColor : lightColor);
            }
        }
        return result;
    }
}
