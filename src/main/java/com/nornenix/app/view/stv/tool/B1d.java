/*
 * Turns text into one-dimensional barcode bitmaps using ZXing, and prepares that text first. A
 * caller validates the content with getNewContentWithjudgeContentRule. For EAN-13, EAN-8 and UPC-A
 * codes, that method pads or cuts the digits through interceptData and appends a computed check
 * digit. The same integer server format is mapped to a ZXing BarcodeFormat by
 * getBarcodeFormatFromServerFormat and passed to create1DImage. create1DImage encodes the text,
 * crops the result to its bars plus padding through updateBit, and paints it into a bitmap. The
 * last two methods translate between server format codes and select-format codes.
 */
package com.nornenix.app.view.stv.tool;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.nornenix.app.R;
import com.nornenix.app.uitls.FormatUtil;
import com.nornenix.app.uitls.ToastUtils;

import java.util.Hashtable;

public class B1d{

	/**
	 * Codabar content may start with one of - : / . + $, then has a start letter A to D, one or
	 * more digits and a stop letter A to D, and may end with one of those symbols; for example
	 * "A12345B" and "$A9D+" both fit.
	 */
	public static final String REGEX_CODEBAR = "^[\\-\\:\\/\\.\\+\\$]?[A-D]{1}[0-9]+[A-D]{1}[\\-\\:\\/\\.\\+\\$]?$";

	/**
	 * Returns null when encoding or painting throws, so callers must check the result; padding
	 * becomes the blank border kept around the bars after cropping.
	 */
	public static Bitmap create1DImage(String contents, int width, int height, BarcodeFormat barcodeFormat, int padding) {
		// Sizes are raised to at least 200 by 50 before encoding, so a width of 120 is encoded as
		// 200.
		if(width<200) width = 200;
		if(height<50) height = 50;
		Bitmap bitmap = null;
		try {
			Hashtable<EncodeHintType, String> hints = new Hashtable<>();
			hints.put(EncodeHintType.CHARACTER_SET, "utf-8");

			BitMatrix bitMatrix = new MultiFormatWriter().encode(
					contents,barcodeFormat, width, height, hints);
			bitMatrix = updateBit(bitMatrix, padding);
			bitmap = B1d.toBufferedimage(bitMatrix);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return bitmap;
	}

	private static Bitmap toBufferedImage(BitMatrix matrix) {
		int width = matrix.getWidth();
		int height = matrix.getHeight();
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		for (int x = 0; x < width; x++) {
			for (int y = 0; y < height; y++) {
				bitmap.setPixel(x, y, matrix.get(x, y) ? 0xff000000 : 0x00ffffff);
			}
		}
		return bitmap;
	}

	/**
	 * Fills a row-major array at index y * width + x and writes it with a single setPixels call;
	 * set bits become opaque black and clear bits become white with alpha 0, so the background is
	 * transparent.
	 */
	private static Bitmap toBufferedimage(BitMatrix matrix) {
		int width = matrix.getWidth();
		int height = matrix.getHeight();
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		int[] rawData = new int[width * height];
		for (int i = 0; i < height; i++) {
			for (int j = 0; j < width; j++) {
				rawData[i * width + j] = matrix.get(j, i) ? 0xff000000 : 0x00ffffff;
			}
		}
		bitmap.setPixels(rawData, 0, width, 0, 0, width, height);
		return bitmap;
	}

	/**
	 * rec holds left, top, width and height of the pattern's enclosing rectangle. The new matrix
	 * is one column wider than the pattern plus two margins; for example, margin 10 and rec {20,
	 * 5, 190, 40} give 211 by 60, and source (20, 5) lands at (10, 10).
	 */
	static BitMatrix updateBit(BitMatrix matrix, int margin){
		int tempM = margin*2;
		int[] rec = matrix.getEnclosingRectangle();
		int resWidth = rec[2] + tempM +1;
		int resHeight = rec[3] + tempM;
		BitMatrix resMatrix = new BitMatrix(resWidth, resHeight); // 按照自定义边框生成新的BitMatrix
		resMatrix.clear();
		for(int i= margin; i <resWidth- margin; i++){   //循环，将条码图案绘制到新的bitMatrix中
			for(int j=margin;j < resHeight-margin;j++){
				if(matrix.get(i-margin + rec[0], j-margin + rec[1])){
					resMatrix.set(i,j);
				}
			}
		}
		return resMatrix;
	}
  /**
 * Validates the content for the given server barcode format and returns the content to encode,
 * or an empty string when the content is not valid.
 */
public static String getNewContentWithjudgeContentRule(int type, final Activity activity, final Context ctx, String content, final boolean showmsg) {
		// Every rejected input returns this empty string, optionally after a toast.
		String result = "";
		// type uses the same server format codes as getBarcodeFormatFromServerFormat, so 2 is Code
		// 39, 0 is Code 128, 4 is Codabar, 6 and 10 are EAN-13, 5 is EAN-8 and 7 is UPC-A.
		switch (type){
			// Code 39 content is tested against a pattern of letters, digits, space and + - * / %
			// $ . before being returned unchanged.
			case 2:
				if (!FormatUtil.isRegular(content,"^[A-Za-z0-9 \\+\\-*/%\\$\\.]+$")) {
					if (showmsg){
						// The toast is posted with runOnUiThread, so this method can be called
						// from any thread.
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								ToastUtils.show(ctx,ctx.getString(R.string.bzcywmgs));
							}
						});
					}
					return result;
				}
				return content;
			// Code 128 content must be 1 to 50 characters, and all of them must be in the 7-bit
			// ASCII range.
			case 0:
				if (TextUtils.isEmpty(content) || content.length() > 50) {
					if (showmsg) {
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								ToastUtils.show(ctx,ctx.getString(R.string.code_128_show));
							}
						});
					}
					return result;
				}
				if (!FormatUtil.isRegular(content, "^[\\x00-\\x7f]+$")) {
					if (showmsg) {
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								ToastUtils.show(ctx,ctx.getString(R.string.code_128_show));
							}
						});
					}
					return result;
				}

				return content;
			case 4:
				if ( ! FormatUtil.isRegular(content, B1d.REGEX_CODEBAR) ) {
					if (showmsg) {
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								ToastUtils.show(ctx,ctx.getString(R.string.bzcywmgs));
							}
						});
					}
					return result;
				}
				return content;
			// Codes 10 and 6 share the EAN-13 path; code 10 also needs content that starts with 45
			// or 49.
			case 10:
			case 6:
			{
				if (!FormatUtil.isRegular(content, "^[0-9]+$")) {
					if (showmsg) {
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								ToastUtils.show(ctx,ctx.getResources().getString(R.string.neb_ean13));
							}
						});
					}
					return result;
				}
				if (type == 10) {
					// The prefix test is skipped for content shorter than 3 or longer than 50
					// characters.
					if (!TextUtils.isEmpty(content) && content.length() >= 3 && content.length() <= 50
							) {
						String startVal = content.substring(0, 2);
						if (!startVal.equals("45") && !startVal.equals("49")) {
							if (showmsg) {
								activity.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										ToastUtils.show(ctx,ctx.getResources().getString(R.string.code_jan_13));
									}
								});
							}
							return result;
						}
					}
				}
				//------------------------校验方式-----------------------------------------
				int odd_strs = 0;      // 奇数位
				int even_strs = 0;     // 偶数位
				int checkBit = 0;     // 校验位
				// interceptData yields exactly 12 digits, and the check digit appended below makes
				// the 13 that EAN-13 needs.
				content = interceptData(activity, ctx, content, 12, R.string.neb_ean13_12, showmsg);
				if (!FormatUtil.isNumeric(content)) {
					return content;
				}
				// Positions 1 to 12 alternate weights 1 and 3; for example, "123456789012" gives
				// odd sum 26 and even sum 22, so 26 + 66 = 92, remainder 2 and check digit 8,
				// producing "1234567890128".
				for (int j = 1; j < 13; j++) {
					if (j % 2 == 1) {
						odd_strs =odd_strs + Integer.valueOf(content.substring(j - 1, j)).intValue();
					} else {
						even_strs = even_strs + Integer.valueOf(content.substring(j - 1, j)).intValue();
					}
				}
				int sum = odd_strs + even_strs * 3;
				int tenInt = sum % 10; //取个位数
				// A remainder of 0 yields check digit 0 rather than 10.
				if (tenInt == 0) {
					checkBit = 0;
				} else {
					checkBit = 10 - tenInt;
				}
				result = content + checkBit; //checkBit为校验码
				//------------------------END 校验方式-----------------------------------------
			}
			break;
			// EAN-8 takes 7 digits with weight 3 on odd positions; "1234567" gives 16 * 3 + 12 =
			// 60, then 10 - 0 = 10, which the % 10 turns into 0, producing "12345670".
			case 5:
				if (!FormatUtil.isRegular(content, "^[0-9]+$")) {
					if (showmsg) {
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								ToastUtils.show(ctx,ctx.getResources().getString(R.string.neb_ean8));
							}
						});
					}
					return result;
				}
				int odd_strs =0;
				int even_strs =0;
				content=interceptData(activity, ctx, content, 7,R.string.neb_ean8_7, showmsg);
				if (!FormatUtil.isNumeric(content)) {
					return content;
				}
				for (int index = 1; index < 8; index++) {
					if (index % 2 == 1) {
						odd_strs = odd_strs + Integer.valueOf(content.substring(index - 1, index)).intValue();
					} else {
						even_strs = even_strs + Integer.valueOf(content.substring(index - 1, index)).intValue();
					}
				}
				int sum=odd_strs * 3 +even_strs;
				int checkBit2=10-(sum%10);
				checkBit2=checkBit2%10;
				result = content + checkBit2;
				break;
			// UPC-A takes 11 digits with weight 3 on odd positions; "03600029145" gives 14 * 3 +
			// 16 = 58, remainder 8 and check digit 2, producing "036000291452".
			case 7:
				if (!FormatUtil.isRegular(content, "^[0-9]+$")) {
					if (showmsg) {
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								ToastUtils.show(ctx,ctx.getResources().getString(R.string.neb_upc));
							}
						});
					}
					return result;
				}
				int odd_strs0 =0;
				int even_strs0 =0;
				int checkBit0 = 0;
				content=interceptData(activity, ctx, content, 11, R.string.neb_upc_11,showmsg);
				if (!FormatUtil.isNumeric(content)) {
					return content;
				}
				for (int i = 1; i <12; i++) {
					if (i %2 ==1) {
						odd_strs0 =  odd_strs0 + Integer.valueOf(content.substring(i - 1, i)).intValue();
					} else {
						even_strs0 = even_strs0 + Integer.valueOf(content.substring(i - 1, i)).intValue();
					}
				}
				int count = odd_strs0 * 3 + even_strs0;
				int tenInt0 = count % 10;

				if (tenInt0 ==0) {
					checkBit0 = 0;
				} else {
					checkBit0 = 10 - tenInt0;
				}
				checkBit0=checkBit0%10;
				result=content+checkBit0;
				break;
			// Any other type, such as 1 or 3, returns the content unchanged without checks.
			default:
				return content;
		}
		return result;
	}
	/**
	 * Pads the content with zeros or truncates it to the given length.
	 */
    public static String interceptData(final Activity activity, final Context ctx, String content, int length, final int resId, final boolean showmsg) {
		// For example, "12345" with length 7 becomes "1234500", and "123456789" with length 7
		// becomes "1234567".
		String result=content;
		if (content.length() < length) {
			int value = content.length();
			for (int index8 = value; index8 < length; index8 ++) {
				result = result + "0";
			}
			// The runnable is posted whenever padding happens, but showmsg is checked inside it,
			// so the toast appears only when showmsg is true.
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (showmsg){
						ToastUtils.show(ctx,ctx.getString(resId));

					}
				}
			});

		} else if(content.length() >= length){
			String subString = content.substring(0, length);
			result=subString;
		}
		return result;
	}

	/**
	 * Codes 6 and 10 both give EAN_13; 0 and any unknown code fall back to CODE_128.
	 */
	public static BarcodeFormat getBarcodeFormatFromServerFormat(int serverFormat){
		BarcodeFormat barcodeFormat;
		switch (serverFormat) {
			case 2:
				barcodeFormat = BarcodeFormat.CODE_39;
				break;
			case 4:
				barcodeFormat = BarcodeFormat.CODABAR;
				break;
			case 5:
				barcodeFormat = BarcodeFormat.EAN_8;
				break;
			case 6:case 10:
				barcodeFormat = BarcodeFormat.EAN_13;
				break;
			case 7:
				barcodeFormat = BarcodeFormat.UPC_A;
				break;
			default:
				barcodeFormat = BarcodeFormat.CODE_128;
		}
		return barcodeFormat;
	}

	/**
	 * Maps server codes 2, 4, 5, 6, 7 and 10 to select codes 1 through 6 in that order; any other
	 * value gives 0.
	 */
	public static int changeBarcodeToSelectFormatFromServerFormat(int serverFormat){
		int format;
		switch (serverFormat){
			case 2:
				format = 1;
				break;
			case 4:
				format = 2;
				break;
			case 5:
				format = 3;
				break;
			case 6:
				format = 4;
				break;
			case 7:
				format = 5;
				break;
			case 10:
				format = 6;
				break;
			default:
				format =0;
		}
		return format;
	}
	/**
	 * Inverse of changeBarcodeToSelectFormatFromServerFormat, so each of the six codes
	 * round-trips; select 0 or an unknown value gives server 0, which
	 * getBarcodeFormatFromServerFormat treats as CODE_128.
	 */
	public static int changeBarcodeToServerFormatFromSelectFormat(int SelectFormat){
		int format;
		switch (SelectFormat){
			case 1:
				format = 2;
				break;
			case 2:
				format = 4;
				break;
			case 3:
				format = 5;
				break;
			case 4:
				format = 6;
				break;
			case 6:
				format = 10;
				break;
			case 5:
				format = 7;
				break;
			default:format = 0;
		}
		return format;
	}
}
