/*
 * Encodes text as a QR, Data Matrix, PDF417 or Aztec bitmap using ZXing. create2DImage chooses the
 * writer and its hints by format, then crops the matrix to its pattern with updateBit, using
 * codeWidth as the margin. It paints set modules opaque black on a transparent background and can
 * overlay a logo through addLogo. Data Matrix content is first checked with
 * judgeQrCodeRuleWithBarcodeFormatDATA_MATRIX, which callers can also use to show a toast. Two
 * small methods translate between select-format codes and server format codes for these types.
 */
package com.nornenix.app.view.stv.tool;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.aztec.AztecWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.DataMatrixWriter;
import com.google.zxing.pdf417.PDF417Writer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.nornenix.app.R;
import com.nornenix.app.base.PrintApplication;
import com.nornenix.app.module.edit2.activity.NewActivityYY;
import com.nornenix.app.uitls.ToastUtils;

import java.nio.charset.StandardCharsets;
import java.util.Hashtable;

public class B2d {

	public NewActivityYY _context;

	public static Bitmap create2DImage(String contents,
									   int height,int width,
									   BarcodeFormat barcodeFormat,String charSet,
									   int padding,ErrorCorrectionLevel errorCorrectionLevel,
									   boolean isAddLogo,
									   int codeWidth
									   ) {
		// Only these four formats are accepted; any other format returns null before encoding.
		if (barcodeFormat == BarcodeFormat.QR_CODE) {
		}else if (barcodeFormat ==BarcodeFormat.DATA_MATRIX) {
		} else if (barcodeFormat == BarcodeFormat.PDF_417) {
		}else if (barcodeFormat == BarcodeFormat.AZTEC) {
		} else {
			return null;
		}
		Bitmap bitmap = null;
		try {
			// Null or empty content gives null instead of reaching the encoder.
			if (contents == null || "".equals(contents) || contents.length() <1) {
				return null;
			}
			Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
			BitMatrix bitMatrix = null;
			if (barcodeFormat == BarcodeFormat.QR_CODE) {
				hints.put(EncodeHintType.CHARACTER_SET, "utf8");
				hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);
				// This put replaces "utf8" in the Hashtable, so charSet decides the encoding. The
				// quiet zone from MARGIN is cut away later when updateBit crops to the enclosing
				// rectangle.
				hints.put(EncodeHintType.CHARACTER_SET, charSet);
				hints.put(EncodeHintType.MARGIN, padding);

				QRCodeWriter qRCodeWriter = new QRCodeWriter();
				// height is passed in the writer's width position and width in its height
				// position.
				bitMatrix = qRCodeWriter.encode(contents, barcodeFormat, height, width,
						hints);

			}else if (barcodeFormat == BarcodeFormat.DATA_MATRIX) {
				//校验
				if (!judgeQrCodeRuleWithBarcodeFormatDATA_MATRIX(null,contents,false)) {
					return null;
				}
				// Reaching here means every character maps to ISO-8859-1, which matches this hint;
				// the check ran with no activity and showMsg false, so no toast was shown.
				hints.put(EncodeHintType.CHARACTER_SET, "iso-8859-1");
				DataMatrixWriter dataMatrixWriter = new DataMatrixWriter();
				bitMatrix = dataMatrixWriter.encode(contents, barcodeFormat, height, width,
						hints);
			} else if (barcodeFormat == BarcodeFormat.PDF_417) {
				hints.put(EncodeHintType.CHARACTER_SET, "utf8");
				// Compact mode makes the writer use compact PDF417.
				hints.put(EncodeHintType.PDF417_COMPACT, true);

				PDF417Writer pDF417Writer = new PDF417Writer();
				bitMatrix = pDF417Writer.encode(contents, barcodeFormat, height, width,
						hints);
			}else if (barcodeFormat == BarcodeFormat.AZTEC) {
				hints.put(EncodeHintType.CHARACTER_SET, "utf8");
				AztecWriter aztecWriter = new AztecWriter();
				bitMatrix = aztecWriter.encode(contents, barcodeFormat, height, width,
						hints);
			}

			// codeWidth becomes the blank border around the cropped pattern on every side.
			bitMatrix = B2d.updateBit(bitMatrix, codeWidth);
			int width2 = bitMatrix.getWidth();
			int height2 = bitMatrix.getHeight();
			int[] pixels = new int[width2 * height2];
			// 下面这里按照二维码的算法，逐个生成二维码的图片，
			// 两个for循环是图片横列扫描的结果
			for (int y = 0; y < height2; y++) {
				for (int x = 0; x < width2; x++) {
					if (bitMatrix.get(x, y)) {
						pixels[y * width2 + x] = 0xff000000;
					} else {
						pixels[y * width2 + x] = 0x00ffffff; // 背景颜色
					}
				}
			}
			// 生成二维码图片的格式，使用ARGB_8888
			bitmap = Bitmap.createBitmap(width2, height2, Bitmap.Config.ARGB_8888);
			bitmap.setPixels(pixels, 0, width2, 0, 0, width2, height2);

		} catch (WriterException e) {
			e.printStackTrace();
			return null;
		}

		// The logo is decoded from application resources on every call that asks for it.
		if (isAddLogo) {
			bitmap = B2d.addLogo(bitmap, BitmapFactory.decodeResource(PrintApplication.getInstance().getResources(), R.mipmap.ic_power_grid)); //添加logo图片
		}
		return bitmap;
	}


	/**
	 * 向二维码里添加图片
	 */
	private static Bitmap addLogo(Bitmap src, Bitmap logo) {
		// A null or zero-sized source gives null; a null or zero-sized logo returns the source
		// unchanged.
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

		if (srcWidth == 0 || srcHeight == 0) {
			return null;
		}

		if (logoWidth == 0 || logoHeight == 0) {
			return src;
		}

		//logo大小为二维码整体宽度的1/5
		float scaleFactor = srcWidth * 1.0f /5f /logoWidth;

		Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);

		try {
			Canvas canvas = new Canvas(bitmap);
			canvas.drawBitmap(src, 0, 0, null);
			// Scaling around the centre keeps the logo centred, because its draw offset centres it
			// before scaling. For example, a 500-wide code and a 200-wide logo give factor 0.5, so
			// the logo is drawn 100 wide in the middle.
			canvas.scale(scaleFactor, scaleFactor, srcWidth / 2, srcHeight / 2);
			canvas.drawBitmap(logo, (srcWidth - logoWidth)/2, (srcHeight - logoHeight) / 2, null);

			canvas.save();
			canvas.restore();
		} catch (Exception e) {
			// Any drawing failure makes the result null, so callers get no bitmap rather than a
			// partial one.
			bitmap = null;
			e.getStackTrace();
		}
		return bitmap;
	}


	/**
	 * Crops the matrix to its pattern and surrounds it with the given margin.
	 */
	static BitMatrix updateBit(BitMatrix matrix, int margin) {
		int tempM = margin * 2;
		int[] rec = matrix.getEnclosingRectangle(); // 获取二维码图案的属性

		// For example, rec {30, 30, 200, 200} with margin 8 gives a 216 by 216 matrix with the
		// pattern starting at (8, 8).
		int resWidth = rec[2] + tempM;
		int resHeight = rec[3] + tempM;

		BitMatrix resMatrix = new BitMatrix(resWidth, resHeight); // 按照自定义边框生成新的BitMatrix
		resMatrix.clear();
		for (int i = margin; i < resWidth - margin; i++) { // 循环，将二维码图案绘制到新的bitMatrix中
			for (int j = margin; j < resHeight - margin; j++) {
				if (matrix.get(i - margin + rec[0], j - margin + rec[1])) {
					resMatrix.set(i, j);
				}
			}
		}
		return resMatrix;
	}

	/**
	 * Returns false when the content has characters that cannot be encoded as ISO-8859-1.
	 */
	public static boolean judgeQrCodeRuleWithBarcodeFormatDATA_MATRIX(Activity activity, String readStr,boolean showMsg) {
		// Encoding as ISO-8859-1 turns an unmappable character into '?', so a '?' byte where the
		// string has no '?' marks one; "a€" fails at index 1. activity is only used when showMsg
		// is true.
		byte[] iso88591Bytes = readStr.getBytes(StandardCharsets.ISO_8859_1);
		for (int i = 0; i < iso88591Bytes.length; i++) {
			char ch = (char) (iso88591Bytes[i] & 0xFF);
			if (ch == '?' && readStr.charAt(i) != '?') {
				if (showMsg) {
					ToastUtils.show(activity,activity.getString(R.string.qrcode_error));
				}
				return false;
			}
		}
		return true;
	}


	/**
	 * Maps select codes 1, 2 and 3 to server codes 4, 5 and 6; anything else gives 0.
	 */
	public static int changeQrcodeToServerFormatFromSelectFormat(int SelectFormat){
		int format;
		switch (SelectFormat){
			case 1:
				format = 4;
				break;
			case 2:
				format = 5;
				break;
			case 3:
				format = 6;
				break;
			default:format = 0;
		}
		return format;
	}
	/**
	 * Inverse of the method above, so server codes 4, 5 and 6 give select codes 1, 2 and 3;
	 * anything else gives 0.
	 */
	public static int changeQrcodeToSelectFormatFromServerFormat(int serverFormat){
		int format;
		switch (serverFormat){
			case 4:
				format = 1;
				break;
			case 5:
				format = 2;
				break;
			case 6:
				format = 3;
				break;
			default:format = 0;
		}
		return format;
	}
}
