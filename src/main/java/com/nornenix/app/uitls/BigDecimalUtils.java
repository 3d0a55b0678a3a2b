package com.nornenix.app.uitls;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 数学运算工具<br>
 */
public class BigDecimalUtils {

	/** 默认除法运算精度 */
	private static final int DEF_DIV_SCALE = 10;

	/**
	 * 加法
	 * 
	 * @param v1
	 *            被加数
	 * @param v2
	 *            加数
	 * @return 两个参数的和
	 */
	public static String add(String v1, String v2) {
		// The String overloads parse the text exactly as given. Null throws NullPointerException,
		// and text that is not a number throws NumberFormatException.
		BigDecimal b1 = new BigDecimal(v1);
		BigDecimal b2 = new BigDecimal(v2);
		return b1.add(b2).toString();
	}

	/**
	 * 加法
	 * 
	 * @param v1
	 *            被加数
	 * @param v2
	 *            加数
	 * @return 两个参数的和
	 */
	public static double add(double v1, double v2) {
		// Going through Double.toString keeps the short decimal form, so add(0.1, 0.2) returns 0.3
		// rather than 0.30000000000000004. NaN or infinity prints as text that BigDecimal rejects
		// with NumberFormatException.
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.add(b2).doubleValue();
	}

	/**
	 * 加法
	 * 
	 * @param v1
	 *            被加数
	 * @param v2
	 *            加数
	 * @return 两个参数的和
	 */
	public static float add(float v1, float v2) {
		BigDecimal b1 = new BigDecimal(Float.toString(v1));
		BigDecimal b2 = new BigDecimal(Float.toString(v2));
		return b1.add(b2).floatValue();
	}

	/**
	 * Sums left to right starting from 0, so an empty argument list returns 0. Each step rounds
	 * back to float through add(float, float).
	 */
	public static float add(float... v) {
		float result = 0;
		for (float v1 : v) {
			result = add(result, v1);
		}
		return result;
	}

	/**
	 * 加法
	 * 
	 * @param v1
	 *            被加数
	 * @param v2
	 *            加数
	 * @param scale
	 *            精确到小数点以后的位数（大于等于零）
	 * @return 两个参数的和
	 */
	public static double add(double v1, double v2, int scale) {
		// Zero is accepted as a scale; only negative values are rejected.
		if (scale < 0) {
			throw new IllegalArgumentException("保留的小数位数必须大于零");
		}
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		// Rounds HALF_UP after the exact sum: add(1.004, 0.001, 2) gives 1.005, which becomes
		// 1.01.
		return b1.add(b2).setScale(scale, RoundingMode.HALF_UP).doubleValue();
	}

	/**
	 * 减法
	 * 
	 * @param v1
	 *            被减数
	 * @param v2
	 *            减数
	 * @return 两个参数的差
	 */
	public static String sub(String v1, String v2) {
		BigDecimal b1 = new BigDecimal(v1);
		BigDecimal b2 = new BigDecimal(v2);
		return b1.subtract(b2).toString();
	}

	/**
	 * 减法
	 * 
	 * @param v1
	 *            被减数
	 * @param v2
	 *            减数
	 * @return 两个参数的差
	 */
	public static double sub(double v1, double v2) {
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.subtract(b2).doubleValue();
	}

	/**
	 * 减法
	 * 
	 * @param v1
	 *            被减数
	 * @param v2
	 *            减数
	 * @return 两个参数的差
	 */
	public static float sub(float v1, float v2) {
		BigDecimal b1 = new BigDecimal(Float.toString(v1));
		BigDecimal b2 = new BigDecimal(Float.toString(v2));
		return b1.subtract(b2).floatValue();
	}

	/**
	 * 减法
	 * 
	 * @param v1
	 *            被减数
	 * @param v2
	 *            减数
	 * @param scale
	 *            精确到小数点以后的位数（大于等于零）
	 * @return 两个参数的差
	 */
	public static double sub(double v1, double v2, int scale) {
		if (scale < 0) {
			throw new IllegalArgumentException("保留的小数位数必须大于零");
		}
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.subtract(b2).setScale(scale, RoundingMode.HALF_UP).doubleValue();
	}

	/**
	 * 乘法
	 *
	 * @param v1
	 *            被乘数
	 * @param v2
	 *            乘数
	 * @return 两个参数的积
	 */
	public static String mul(String v1, String v2) {
		BigDecimal b1 = new BigDecimal(v1);
		BigDecimal b2 = new BigDecimal(v2);
		return b1.multiply(b2).toString();
	}

	/**
	 * 乘法
	 * 
	 * @param v1
	 *            被乘数
	 * @param v2
	 *            乘数
	 * @return 两个参数的积
	 */
	public static float mul(float v1, float v2) {
		BigDecimal b1 = new BigDecimal(Float.toString(v1));
		BigDecimal b2 = new BigDecimal(Float.toString(v2));
		return b1.multiply(b2).floatValue();
	}

	/**
	 * A null array returns 0 and a single value is returned unchanged. Otherwise the product is
	 * kept exact and rounded to float only once at the end, unlike add(float...).
	 */
	public static float mul(float... v) {
		if (v == null) {
			return 0;
		}
		if (v.length == 1) {
			return v[0];
		}
		BigDecimal bigDecimal = new BigDecimal(Float.toString(v[0]));
		for (int i = 1; i < v.length; i++) {
			bigDecimal = bigDecimal.multiply(new BigDecimal(Float.toString(v[i])));
		}
		return bigDecimal.floatValue();
	}

	/**
	 * 乘法
	 * 
	 * @param v1
	 *            被乘数
	 * @param v2
	 *            乘数
	 * @return 两个参数的积
	 */
	public static double mul(double v1, double v2) {
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.multiply(b2).doubleValue();
	}

	/**
	 * 乘法
	 *
	 * @param v1
	 *            被乘数
	 * @param v2
	 *            乘数
	 * @param scale
	 *            精确到小数点以后的位数（大于等于零）
	 * @return 两个参数的积
	 */
	public static double mulDouble(double v1, double v2, int scale) {
		if (scale < 0) {
			throw new IllegalArgumentException("保留的小数位数必须大于零");
		}
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.multiply(b2).setScale(scale, RoundingMode.HALF_UP).doubleValue();
	}

	/**
	 * 除法
	 * 
	 * @param v1
	 *            被除数
	 * @param v2
	 *            除数
	 * @return 默认精确到小数点以后10位,以后数据四舍五入.
	 */
	public static String div(String v1, String v2) {
		// Uses DEF_DIV_SCALE, so the result has 10 decimal places rounded HALF_UP.
		return div(v1, v2, DEF_DIV_SCALE);
	}

	/**
	 * 除法
	 * 
	 * @param v1
	 *            被除数
	 * @param v2
	 *            除数
	 * @param scale
	 *            表示表示需要精确到小数点以后几位
	 * @return 两个参数的商
	 */
	public static String div(String v1, String v2, int scale) {
		if (scale < 0) {
			throw new IllegalArgumentException("The scale must be a positive integer or zero");
		}
		BigDecimal b1 = new BigDecimal(v1);
		BigDecimal b2 = new BigDecimal(v2);

		// A zero dividend returns "0" before dividing, so div("0", "0") does not throw. This
		// result has no trailing decimal places. A zero divisor with a non-zero dividend still
		// throws ArithmeticException.
		if (b1.compareTo(BigDecimal.ZERO) == 0) {
			return BigDecimal.ZERO.toString();
		} else {
			// Example: div("2", "3", 4) gives "0.6667".
			return b1.divide(b2, scale, RoundingMode.HALF_UP).toString();
		}
	}

	/**
	 * 除法
	 * 
	 * @param v1
	 *            被除数
	 * @param v2
	 *            除数
	 * @return 默认精确到小数点以后10位,以后数据四舍五入.
	 */
	public static float div(float v1, float v2) {
		return div(v1, v2, DEF_DIV_SCALE);
	}

	/**
	 * 除法
	 * 
	 * @param v1
	 *            被除数
	 * @param v2
	 *            除数
	 * @param scale
	 *            表示表示需要精确到小数点以后几位
	 * @return 两个参数的商
	 */
	public static float div(float v1, float v2, int scale) {
		if (scale < 0) {
			throw new IllegalArgumentException("保留的小数位数必须大于零");
		}

		BigDecimal b1 = new BigDecimal(Float.toString(v1));
		BigDecimal b2 = new BigDecimal(Float.toString(v2));
		// There is no zero-dividend shortcut here, so any zero divisor, including 0/0, throws
		// ArithmeticException.
		return b1.divide(b2, scale, RoundingMode.HALF_UP).floatValue();
	}

	/**
	 * 除法
	 * 
	 * @param v1
	 *            被除数
	 * @param v2
	 *            除数
	 * @return 默认精确到小数点以后10位,以后数据四舍五入.
	 */
	public static double div(double v1, double v2) {
		return div(v1, v2, DEF_DIV_SCALE);
	}

	/**
	 * 除法
	 * 
	 * @param v1
	 *            被除数
	 * @param v2
	 *            除数
	 * @param scale
	 *            表示表示需要精确到小数点以后几位
	 * @return 两个参数的商
	 */
	public static double div(double v1, double v2, int scale) {
		if (scale < 0) {
			throw new IllegalArgumentException("保留的小数位数必须大于零");
		}

		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.divide(b2, scale, RoundingMode.HALF_UP).doubleValue();
	}

	/**
	 * 除法
	 *
	 * @param v1
	 *            被除数
	 * @param v2
	 *            除数
	 * @param scale
	 *            表示表示需要精确到小数点以后几位
	 * @return 两个参数的商
	 */
	public static double divDown(String v1, String v2, int scale) {
		if (scale < 0) {
			throw new IllegalArgumentException("保留的小数位数必须大于零");
		}

		BigDecimal b1 = new BigDecimal(v1);
		BigDecimal b2 = new BigDecimal(v2);
		// DOWN truncates toward zero: 2/3 at scale 2 gives 0.66, and -2/3 gives -0.66.
		return b1.divide(b2, scale, RoundingMode.DOWN).doubleValue();
	}

	/**
	 * 提供精确的小数位四舍五入处理。
	 * 
	 * @param v
	 *            需要四舍五入的数字
	 * @param scale
	 *            小数点后保留几位
	 * @return 四舍五入后的结果
	 */
	public static String round(String v, int scale) {
		if (scale < 0) {
			throw new IllegalArgumentException("保留的小数位数必须大于零");
		}
		BigDecimal b = new BigDecimal(v);
		// setScale also pads, so round("2", 2) gives "2.00" and round("2.345", 2) gives "2.35".
		return b.setScale(scale, RoundingMode.HALF_UP).toString();
	}

	/**
	 * 提供精确的小数位四舍五入处理。
	 * 
	 * @param v
	 *            需要四舍五入的数字
	 * @param scale
	 *            小数点后保留几位
	 * @return 四舍五入后的结果
	 */
	public static double round(double v, int scale) {
		if (scale < 0) {
			throw new IllegalArgumentException("保留的小数位数必须大于零");
		}
		BigDecimal b = new BigDecimal(Double.toString(v));
		// Because the value goes through Double.toString, round(2.675, 2) gives 2.68. Rounding the
		// raw binary value of 2.675 would give 2.67.
		return b.setScale(scale, RoundingMode.HALF_UP).doubleValue();
	}

	/**
	 * 余法
	 * 
	 * @param v1
	 *            被除数
	 * @param v2
	 *            除数
	 * @param scale
	 *            小数点后保留几位
	 * @return 两个参数的余数
	 */
	public static String remainder(String v1, String v2, int scale) {
		if (scale < 0) {
			throw new IllegalArgumentException("保留的小数位数必须大于零");
		}
		BigDecimal b1 = new BigDecimal(v1);
		BigDecimal b2 = new BigDecimal(v2);
		// The remainder takes the sign of the dividend: "-7" and "3" give "-1" at scale 0. A zero
		// divisor throws ArithmeticException.
		return b1.remainder(b2).setScale(scale, RoundingMode.HALF_UP).toString();
	}

	/**
	 * 比较大小
	 *
	 * @param v1
	 * @param v2
	 * @return v1 > v2 返回true, 其余返回false
	 */
	public static boolean compare(String v1, String v2) {
		// Returns true only when v1 is strictly greater. compareTo ignores scale, so "1.0" against
		// "1.00" gives false.
		BigDecimal b1 = new BigDecimal(v1);
		BigDecimal b2 = new BigDecimal(v2);
		// ==0 相等 ,<0 小于, >0 大于
		return (b1.compareTo(b2) > 0) ? true : false;
	}

	/**
	 * 根据位数格式化数据
	 *
	 * @param num
	 * @param scale
	 *            小数点后保留几位
	 * @return
	 */
	public static String roundByScale(double num, int scale) {
		// 保留几位
		if (scale < 0) {
			throw new IllegalArgumentException("保留的小数位数必须大于等于零");
		}
		// 保留0位
		if (scale == 0) {
			DecimalFormat decimalFormat = new DecimalFormat("0");
			// 四舍五入模式
			decimalFormat.setRoundingMode(RoundingMode.HALF_UP);

			return decimalFormat.format(num);
		}

		// 格式数字
		StringBuilder sb = new StringBuilder();
		// Builds "0." followed by scale zeros. For example, scale 3 gives "0.000", so 0.5 prints
		// as "0.500". The separator follows the default locale.
		sb.append("0.");
		for (int i = 0; i < scale; i++) {
			sb.append("0");
		}

		DecimalFormat decimalFormat = new DecimalFormat(sb.toString());
		// 四舍五入模式
		decimalFormat.setRoundingMode(RoundingMode.HALF_UP);

		return decimalFormat.format(num);
	}

	/**
	 * 格式化输出价格为四舍五入保留两位小数
	 * 
	 * @param price
	 * @return
	 */
	public static String formatPrice(double price) {
		// Example: 1234.5 gives "1,234.50" and 0.5 gives "0.50". Grouping and decimal symbols
		// follow the default locale.
		DecimalFormat decimalFormat = new DecimalFormat(",##0.00");
		// 四舍五入模式
		decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
		return decimalFormat.format(price);
	}

	public static int compare(float v1, float v2) {
		// Both values are floored to two decimals before comparing, so 1.239f and 1.231f compare
		// as equal (0). FLOOR moves negative values down, so -1.231 becomes -1.24.
		BigDecimal b1 = new BigDecimal(Float.toString(v1)).setScale(2, RoundingMode.FLOOR);
		BigDecimal b2 = new BigDecimal(Float.toString(v2)).setScale(2, RoundingMode.FLOOR);
		// ==0 相等 ,<0 小于, >0 大于
		return b1.compareTo(b2);
	}

	/**
	 * 比较两个float浮点数是否相等
	 * 
	 * @param f1
	 * @param f2
	 * @return
	 */
	public static boolean equalFloat(float f1, float f2) {
		// This is an exact comparison of the printed float values with no tolerance. Scale is
		// ignored, so 1.0f equals 1f.
		BigDecimal b1 = new BigDecimal(Float.toString(f1));
		BigDecimal b2 = new BigDecimal(Float.toString(f2));
		// ==0 相等 ,<0 小于, >0 大于
		return b1.compareTo(b2) == 0;
	}
}
