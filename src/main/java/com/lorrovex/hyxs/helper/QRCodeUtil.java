/*
 * Encodes text as a QR code and draws it as a black-on-white ARGB bitmap, optionally with a logo
 * scaled to one fifth of the width pasted over the centre. The file overload calls the bitmap
 * overload, which calls addLogo only when a logo is passed, then writes the result as full-quality
 * JPEG. Failures are reported as null or false instead of being thrown.
 */
package com.lorrovex.hyxs.helper;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import kotlin.text.Charsets;

public class QRCodeUtil {

    public static boolean createQRImage(String content, int widthPix, int heightPix, Bitmap logoBm, File filePath) {
        try {
            // A null result means the content was null or empty, or encoding threw a
            // WriterException.
            Bitmap bitmap = QRCodeUtil.createQRImage(content, widthPix, heightPix, logoBm);
            if (bitmap == null) {
                return false;
            }
            // 以JPEG格式写入文件
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, new FileOutputStream(filePath));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static Bitmap createQRImage(String content, int widthPix, int heightPix, Bitmap logoBm) {
        try {
            if (content == null || "".equals(content)) {
                return null;
            }
            // 配置参数
            Map<EncodeHintType, Object> hints = new HashMap<>(2);
            hints.put(EncodeHintType.CHARACTER_SET, Charsets.UTF_8);
            // Level H tolerates the largest damaged area, which leaves room for a logo covering
            // the centre.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
            // Row-major pixel buffer: index is y * widthPix + x, so in a 200-wide image point (3,
            // 2) lands at 403.
            int[] pixels = new int[widthPix * heightPix];
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    // Set bits are dark modules and become opaque black; all others become opaque
                    // white.
                    if (bitMatrix.get(x, y)) {
                        pixels[y * widthPix + x] = 0xff000000;
                    } else {
                        pixels[y * widthPix + x] = 0xffffffff;
                    }
                }
            }
            Bitmap res = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            res.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            if (logoBm != null)
                return addLogo(res, logoBm);
            return res;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 在二维码中间添加Logo图案
     */
    private static Bitmap addLogo(Bitmap src, Bitmap logo) {
        if (src == null) {
            return null;
        }
        if (logo == null) {
            return src;
        }
        //获取图片的宽高
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        // An empty source gives null, while an empty logo just returns the plain code.
        if (srcWidth == 0 || srcHeight == 0) {
            return null;
        }
        if (logoWidth == 0 || logoHeight == 0) {
            return src;
        }
        //logo大小为二维码整体大小的1/5
        float scaleFactor = srcWidth * 1.0f / 5 / logoWidth;
        //logo位于宽高的中间
        float logoWidthPosX = srcWidth / 2;
        float logoHeightPosY = srcHeight / 2;
        Bitmap result = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(result);
            // The code is drawn before the scale is set, so only the logo is scaled.
            canvas.drawBitmap(src, 0, 0, null);
            //二维码居中显示logo图形
            canvas.scale(scaleFactor, scaleFactor, logoWidthPosX, logoHeightPosY);
            canvas.drawBitmap(logo, (srcWidth - logoWidth) / 2, (srcHeight - logoHeight) / 2, null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            e.getStackTrace();
            result = null;
        }
        return result;
    }
}
