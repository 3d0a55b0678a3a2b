/*
 * Wraps each android.util.Log level, using APP_TAG when no tag is given. Every message passes
 * through getMsgFormat, which appends the caller's thread, class, method, file and line. That
 * location comes from getFunctionName walking the current thread's stack trace.
 */
package com.nornenix.app.uitls;

public class Xlog {
	// ====================================自定义Log，方便使用================================
	private static final String APP_TAG = "PUTY";

	public static void v(String msg) {
		
		android.util.Log.v(APP_TAG, getMsgFormat(msg));
	}

	public static void v(String tag, String msg) {
		android.util.Log.v(tag, getMsgFormat(msg));
	}

	public static void d(String msg) {
		android.util.Log.d(APP_TAG, getMsgFormat(msg));
	}

	public static void d(String tag, String msg) {
		android.util.Log.d(tag, getMsgFormat(msg));
	}

	public static void i(String msg) {
		
		android.util.Log.i(APP_TAG, getMsgFormat(msg));
	}

	public static void i(String tag, String msg) {
		android.util.Log.i(tag, getMsgFormat(msg));
	}

	public static void w(String msg) {
		android.util.Log.w(APP_TAG, getMsgFormat(msg));
	}

	public static void w(String tag, String msg, Throwable tr) {
		android.util.Log.w(tag, getMsgFormat(msg), tr);
	}
	
	public static void w(String tag, String msg) {
		android.util.Log.w(tag, getMsgFormat(msg));
	}

	public static void e(String msg) {
		android.util.Log.e(APP_TAG, getMsgFormat(msg));
	}

	public static void e(String tag, String msg) {
		android.util.Log.e(tag, getMsgFormat(msg));
	}

	public static void e(String tag, String msg, Throwable tr) {
		android.util.Log.e(tag, getMsgFormat(msg), tr);
	}

	/** * Get The Current Function Name */
	private static String getFunctionName() {
		// Native frames, Thread frames and Xlog's own frames are skipped, so the first frame left
		// is the code that called Xlog. For example, Xlog.d("x") from Foo.bar on the main thread
		// yields "x ;位置：[ Thread:main, at Foo.bar(Foo.java:line) ]".
		StackTraceElement[] sts = Thread.currentThread().getStackTrace();
		if (sts != null) {
			for (StackTraceElement st : sts) {
				if (st.isNativeMethod()) {
					continue;
				}
				if (st.getClassName().equals(Thread.class.getName())) {
					continue;
				}
				if (st.getClassName().equals(Xlog.class.getName())) {
					continue;
				}
				return "位置：[ " + "Thread:" + Thread.currentThread().getName() + ", at " + st.getClassName() + "." + st.getMethodName() + "(" + st.getFileName() + ":" + st.getLineNumber()
						+ ") ]";
			}
		}
		// Reached only if every frame was skipped; getMsgFormat then appends the text "null".
		return null;
	}
	

	private static String getMsgFormat( String msg ){
		return msg + " ;"+getFunctionName();
	}

}
