/*
 * Encodes text into a QR code bitmap with ZXing, can place a logo over the code's centre, and can
 * save the result as a JPEG. saveQrCode calls createQrCode, which builds the bit matrix and turns
 * it into black and white ARGB pixels. When a logo is given, createQrCode passes the bitmap to
 * overlayLogo for compositing. The create and overlay steps return null on failure, and saveQrCode
 * turns that null into false.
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

/**
 * 二维码生成与图片合成工具类
 */
public abstract class QrCodeHelper {

    /**
     * 将 Logo 图片合成到二维码图片的中心
     *
     * @param qrBitmap   二维码图片
     * @param logoBitmap Logo 图片
     * @return 合成后的二维码图片，Logo 为 null 时返回原二维码图片；合成失败返回 null
     */
    private static Bitmap overlayLogo(Bitmap qrBitmap, Bitmap logoBitmap) {
        if (qrBitmap == null) {
            return null;
        }
        Bitmap bitmap = qrBitmap;
        Bitmap logoMap = logoBitmap;
        if (logoMap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int logoWidth = logoMap.getWidth();
            int logoHeight = logoMap.getHeight();
            // A zero-sized code gives null, but a zero-sized logo returns the code unchanged.
            if (width == 0 || height == 0) {
                return null;
            }
            if (logoWidth == 0 || logoHeight == 0) {
                return bitmap;
            }
            // The scale makes the logo's drawn width one fifth of the code's width. For a
            // 500-pixel code and a 200-pixel logo, 500 / 5 / 200 = 0.5, so the logo is drawn 100
            // pixels wide, and the height uses the same factor.
            float scaleLogo = (width * 1.0f / 5F) / logoWidth;
            Bitmap newbmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            try {
                Canvas cv = new Canvas(newbmp);
                // The code is drawn at full size before the scale is applied, so only the logo is
                // scaled.
                cv.drawBitmap(bitmap, 0, 0, null);
                // The scale is taken about the canvas centre and the logo is drawn at centred
                // offsets, so the shrunk logo stays centred on the code.
                cv.scale(scaleLogo, scaleLogo, width / 2, height / 2);
                cv.drawBitmap(logoMap, (width - logoWidth) / 2, (height - logoHeight) / 2, null);
                cv.save();
                cv.restore();
                return newbmp;
            } catch (Exception e) {
                e.getStackTrace();
                return null;
            }
        }
        return bitmap;
    }

    /**
     * 生成二维码 Bitmap 对象
     *
     * @param content 二维码内容
     * @param width   二维码宽度（像素）
     * @param height  二维码高度（像素）
     * @param logo    Logo 图片，可为 null
     * @return 二维码 Bitmap，生成失败返回 null
     */
    public static Bitmap createQrCode(String content, int width, int height, Bitmap logo) {
        try {
            // Null or empty content returns null before any encoding is tried.
            if (content == null || "".equals(content)) {
                return null;
            }
            // 配置参数
            Map<EncodeHintType, Object> hints = new HashMap<>(2);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            // 设置二维码的容错性
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // 生成二维码矩阵
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // 定义数组长度为矩阵高度*矩阵宽度，用于记录矩阵中像素信息
            int[] pixels = new int[width * height];
            // The pixel index y * width + x is row-major, which matches the width stride passed to
            // setPixels below.
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        // 记录黑块信息
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            if (logo != null) {
                return overlayLogo(bitmap, logo);
            }
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 生成二维码并保存为 JPEG 文件
     *
     * @param content 二维码内容
     * @param width   二维码宽度（像素）
     * @param height  二维码高度（像素）
     * @param logo    Logo 图片，可为 null
     * @param file    保存的目标文件
     * @return true 保存成功，false 保存失败
     */
    public static boolean saveQrCode(String content, int width, int height, Bitmap logo, File file) {
        try {
            Bitmap bitmap = createQrCode(content, width, height, logo);
            // A null bitmap returns false before any file is opened. Otherwise the code is written
            // as JPEG at quality 100, and every pixel is opaque, so nothing is lost to JPEG's lack
            // of alpha.
            return bitmap != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, new FileOutputStream(file));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
