/*
 * Turns an Android Bitmap into printer-ready bytes and returns them as a lowercase hex string. The
 * public method delegates the conversion to Utils.convertGreyImg and encodes the result with
 * toHexString. A private path, originalBmpToPrintByte, does its own thresholding into rows of
 * framed bytes. No state is kept between calls.
 */
package com.ralvevia.printer;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.ralvevia.printer.bean.PrintImageSettingOptionsType;
import com.ralvevia.printer.bean.SprtPrinterConstants;
import com.ralvevia.printer.sprt.PrinterConstants;
import com.ralvevia.printer.sprt.Utils;

import io.sentry.android.core.SentryLogcatAdapter;

public class SprtBitmapPrinter implements IBitmapPrinter {
    @Override
    public String originalBmpToPrintHexString(Bitmap bitmap, PrintImageSettingOptionsType options) {
        // The result depends only on the bitmap and these fixed arguments: no alignment, zero
        // offset.
        byte[] mPrintImageBytes = Utils.convertGreyImg(bitmap, PrinterConstants.PAlign.NONE, 0, 198, true, true);
        return toHexString(mPrintImageBytes);
    }


    private byte[] originalBmpToPrintByte(Bitmap bitmap, SprtPrinterConstants.PAlign align, int offset, int threshold) {
        // Thresholds outside 0..254 fall back to 128, so 255 or -3 both become 128; pixels darker
        // than the threshold become printed dots.
        if (threshold < 0 | threshold > 255 | threshold == 255) {
            threshold = 128;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        //图片偏移量
        if (align == SprtPrinterConstants.PAlign.START) {
            offset = 0;
        } else if (align == SprtPrinterConstants.PAlign.CENTER) {
            // Each padding byte covers 8 dots, so the offset is rounded down to a multiple of 8; a
            // computed 13 becomes 8.
            offset = (SprtPrinterConstants.paperWidth - w) / 2;
            if (offset % 8 != 0) {
                offset = offset / 8;
                offset = offset * 8;
            }
        } else if (align == SprtPrinterConstants.PAlign.END) {
            offset = SprtPrinterConstants.paperWidth - w;
            if (offset % 8 != 0) {
                offset = offset / 8;
                offset = offset * 8;
            }
        } else if(align == SprtPrinterConstants.PAlign.NONE) {
            if (offset % 8 != 0) {
                offset = offset / 8;
                offset = offset * 8;
            }
        } else {
            if (offset % 8 != 0) {
                offset = offset / 8;
                offset = offset * 8;
            }
        }
        // Bytes per row round up, so w=20 gives 3 data bytes; because offset is now a multiple of
        // 8, offsetWidth equals offset/8.
        int dataWidth = w % 8 != 0 ? (w / 8) + 1 : w / 8;
        int offsetWidth = offset % 8 != 0 ? (offset / 8) + 1 : offset / 8;
        int width = dataWidth + offsetWidth;
        // each row: 0x16, byte count, left padding, pixel data, 0x15 0x01
        byte head[] = new byte[(width + 4) * h];
        // Holds the 0/1 dots for one output byte and is reused for every byte.
        int[] pixels = new int[8];
        int pixel;
        int grey;
        int i;
        int j;
        int n;
        int pos = 0;
        try {
            for (i = 0; i < h; i++) {
                byte data[] = new byte[dataWidth];
                for (j = 0; j < w / 8; j++) {
                    for (n = 0; n < 8; n++) {
                        pixel = bitmap.getPixel(j * 8 + n, i);
                        // Luminance uses 0.299/0.587/0.114 weights; pure red (255,0,0) gives 76,
                        // which prints under the default threshold of 128.
                        grey = (int) (Color.red(pixel) * 0.299 + Color.green(pixel) * 0.587 + Color.blue(pixel) * 0.114);
                        if (grey < threshold) {
                            pixels[n] = 1;
                        } else {
                            pixels[n] = 0;
                        }
                    }
                    // The leftmost pixel goes into bit 7, so dots are packed most significant bit
                    // first.
                    data[j] = (byte) ((pixels[0] << 7) | (pixels[1] << 6) | (pixels[2] << 5) | (pixels[3] << 4)
                            | (pixels[4] << 3) | (pixels[5] << 2) | (pixels[6] << 1) | (pixels[7]));
                }
                if (w % 8 > 0) {
                    int k = 0;
                    for (n = 0; n < w % 8; n++) {
                        // After the loop above, j equals w/8, so the last w%8 pixels, starting at
                        // x = w - w%8, fill the high bits of the final data byte.
                        pixel = bitmap.getPixel(w - (w % 8 - n), i);
                        grey = (int) (Color.red(pixel) * 0.299 + Color.green(pixel) * 0.587 + Color.blue(pixel) * 0.114);
                        if (grey < threshold) {
                            pixels[n] = 1;
                        } else {
                            pixels[n] = 0;
                        }
                        k = (pixels[0] << 7) | (pixels[1] << 6) | (pixels[2] << 5) | (pixels[3] << 4)
                                | (pixels[4] << 3) | (pixels[5] << 2) | (pixels[6] << 1) | (pixels[7]);
                    }
                    data[j] = (byte) k;
                }
                // The first row writes at index 0 and later rows pre-increment, so rows sit back
                // to back with no gap; each row takes width+4 bytes, which fills head exactly.
                if (i != 0) {
                    head[++pos] = 0x16;
                } else {
                    head[pos] = 0x16;
                }
                head[++pos] = (byte) width;
                // The offset/8 zero bytes shift the image right before its data bytes.
                for (int m = 0; m < offset / 8; m++) {
                    head[++pos] = 0x00;
                }
                for (int l = 0; l < dataWidth; l++) {
                    head[++pos] = data[l];
                }
                head[++pos] = 0x15;
                head[++pos] = 0x01;
            }
        } catch (Exception e) {
            // Any exception is logged, and the partly filled array is still returned.
            SentryLogcatAdapter.e("Utils", e.toString());
        }
        return head;
    }

    private static String toHexString(byte[] b) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < b.length; ++i) {
            buffer.append(toHexString(b[i]));
        }
        return buffer.toString();
    }

    private static String toHexString(byte b) {
        // Masking with 0xFF maps the signed byte to 0..255, and single digits get a leading zero,
        // so -1 gives "ff" and 5 gives "05"; every byte yields two characters.
        String s = Integer.toHexString(b & 0xFF);
        if (s.length() == 1) {
            return "0" + s;
        } else {
            return s;
        }
    }
}
