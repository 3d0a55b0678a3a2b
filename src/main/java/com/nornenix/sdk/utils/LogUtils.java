/*
 * Static logger gated by one DEBUG flag: init sets the flag, deletes files older than 30 days from
 * the app's external "log" directory and opens a new file named after the current time. Each
 * message call then prefixes the text with thread name, time and the calling class, method, file
 * and line, sends it to Logcat and appends it to the file when a writer is open. init must run
 * first; until then DEBUG is false and every call does nothing. The Throwable variants skip the
 * prefix and write the stack trace instead.
 */
package com.nornenix.sdk.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LogUtils {
    /**
     * Every public logging method returns at once while this is false.
     */
    private static boolean DEBUG = false;
    private static final String TAG = "QiQiLog";

    /**
     * Null until init opens a file; writeFile skips the file when null, so debug mode without a
     * log directory still logs to Logcat.
     */
    private static FileWriter logWriter;
    /**
     * SimpleDateFormat is not thread-safe, which is why formatTime locks on this shared instance.
     */
    private static final DateFormat LOGTIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");

    private LogUtils() {

    }

    private static String formatTime(Date date) {
        synchronized (LOGTIME_FORMAT) {
            return LOGTIME_FORMAT.format(date);
        }
    }

    /**
     * @param debug   是否开启日志
     */
    public static void init(Context context, boolean debug) {
        // Set before the directory checks, so Logcat output follows the flag even when no log file
        // can be opened.
        DEBUG = debug;
        // getExternalFilesDir returns null when external storage is unavailable; then no file is
        // opened and old logs are not pruned.
        File logDir = context.getExternalFilesDir("log");
        if (logDir == null) {
            return;
        }
        clearOldLog(logDir);
        try {
            // When the directory is missing, logWriter keeps whatever writer an earlier init left
            // open.
            if (!logDir.exists()) {
                return;
            }
            if (!logDir.exists()) {
                return;
            }
            // The name is the current time to the millisecond in LOGTIME_FORMAT's pattern, so two
            // init calls in the same millisecond target the same file.
            File logFile = new File(logDir, formatTime(new Date()) + ".txt");
            // An existing file is reused, but FileWriter without the append flag truncates it.
            if (logFile.exists() || logFile.createNewFile()) {
                // The new writer is stored before the old one is closed, so logWriter never refers
                // to a closed writer.
                FileWriter oldWriter = logWriter;
                logWriter = new FileWriter(logFile);
                if (oldWriter != null) {
                    oldWriter.close();
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "error", e);
        }
    }


    /**
     * 清除历史日志，只保留最近30天记录
     */
    private static void clearOldLog(File logDir) {
        if (!logDir.exists()) {
            return;
        }
        File[] files = logDir.listFiles();
        if (files == null || files.length == 0) {
            return;
        }
        long now = System.currentTimeMillis();
        for (File file : files) {
            // 30 days is 1000 × 60 × 60 × 24 × 30 = 2,592,000,000 ms, above the int maximum of
            // 2,147,483,647; the 1000L keeps the product in long.
            if ((now - file.lastModified()) > 1000L * 60 * 60 * 24 * 30) {
                file.delete();
            }
        }
    }


    public static void v(String tag, String msg) {
        if (DEBUG) {
            String wrapmsg = wrapMsg(msg);
            Log.v(tag, wrapmsg);
            writeFile(tag, wrapmsg);
        }
    }

    public static void d(String tag, String msg) {
        if (!DEBUG) {
            return;
        }
        String wrapmsg = wrapMsg(msg);
        Log.d(tag, wrapmsg);
        writeFile(tag, wrapmsg);
    }

    /**
     * Converts the list to an array and appends its hex form straight after msg with no separator;
     * a null list logs msg followed by "bytes = null".
     */
    public static void d(String tag, String msg, List<Byte> bytes) {
        if (DEBUG) {
            if (null == bytes) {
                String wrapmsg = wrapMsg(msg + "bytes = null");
                Log.d(tag, wrapmsg);
                writeFile(tag, wrapmsg);
                return;
            }
            //byte 转 byte[]
            byte[] newBt = new byte[bytes.size()];
            for (int i = 0; i < bytes.size(); i++) {
                newBt[i] = bytes.get(i);
            }
            String wrapmsg = wrapMsg(msg + BytesUtils.bytes2HexStringLog(newBt));
            Log.d(tag, wrapmsg);
            writeFile(tag, wrapmsg);
        }
    }

    public static void i(String tag, String msg) {
        if (DEBUG) {
            String wrapmsg = wrapMsg(msg);
            Log.i(tag, wrapmsg);
            writeFile(tag, wrapmsg);
        }
    }

    public static void w(String tag, String msg) {
        if (DEBUG) {
            String wrapmsg = wrapMsg(msg);
            Log.w(tag, wrapmsg);
            writeFile(tag, wrapmsg);
        }
    }

    public static void e(String tag, String msg) {
        if (DEBUG) {
            String wrapmsg = wrapMsg(msg);
            Log.e(tag, wrapmsg);
            writeFile(tag, wrapmsg);
        }
    }

    public static void d(String msg) {
        if (DEBUG) {
            String wrapmsg = wrapMsg(msg);
            Log.d(TAG, wrapmsg);
            writeFile(TAG, wrapmsg);
        }
    }

    public static void i(String msg) {
        if (DEBUG) {
            String wrapmsg = wrapMsg(msg);
            Log.i(TAG, wrapmsg);
            writeFile(TAG, wrapmsg);
        }
    }

    public static void e(String msg) {
        if (DEBUG) {
            String wrapmsg = wrapMsg(msg);
            Log.e(TAG, wrapmsg);
            writeFile(TAG, wrapmsg);
        }
    }

    /**
     * Unlike the message variants, the Throwable variants add no caller prefix; Logcat and the
     * file get "error" plus the stack trace.
     */
    public static void e(Throwable throwable) {
        if (DEBUG) {
            Log.e(TAG, "error", throwable);
            writeFile(TAG, "error", throwable);
        }
    }

    public static void e(String tag, Throwable throwable) {
        if (DEBUG) {
            Log.e(tag, "error", throwable);
            writeFile(tag, "error", throwable);
        }
    }

    /**
     * The fixed index counts frames from getStackTrace through wrapMsg and the public LogUtils
     * method, so putting another layer between a caller and wrapMsg shifts which frame is
     * reported.
     */
    private static String wrapMsg(String msg) {
        StackTraceElement[] traces = Thread.currentThread().getStackTrace();
        if (traces.length > 1) {

            /**
             * 通过LogUtils调用时，调用者的栈下标为4
             */
            StackTraceElement trace = traces[4];
            String fileName = trace.getFileName();
            String className = trace.getClassName();
            // Keeps only the simple class name: "com.nornenix.sdk.utils.LogUtils" gives
            // "LogUtils"; a name with no dot gives lastIndexOf -1, so substring(0) keeps it whole.
            className = className.substring(className.lastIndexOf(".") + 1);
            String method = trace.getMethodName();
            int line = trace.getLineNumber();
            // The message follows the closing parenthesis directly, e.g.
            // "Printer.connect(Printer.java:42)hello" after the thread name and time separated by
            // tabs.
            msg = Thread.currentThread().getName() + "\t" + formatTime(new Date()) + "\t" + className + "." + method + "(" + fileName + ":" + line + ")" + msg;
        }
        return msg;
    }

    /**
     * Flushes after every line so entries reach the file even if the process ends without closing
     * the writer.
     */
    private static void writeFile(String tag, String msg) {
        if (null == logWriter) {
            return;
        }
        try {
            logWriter.write(tag + "\t" + msg + "\n");
            logWriter.flush();
        } catch (IOException e) {
            Log.e(tag, "write log error", e);
        }

    }

    /**
     * PrintWriter swallows its own write errors, so the catch below only sees failures from the
     * direct write and flush calls.
     */
    private static void writeFile(String tag, String desc, Throwable throwable) {
        if (null == logWriter) {
            return;
        }
        try {
            logWriter.write("\t\t" + tag + "\t" + desc + "\t");
            throwable.printStackTrace(new PrintWriter(logWriter));
            logWriter.flush();
        } catch (IOException e) {
            Log.e(tag, "write log error", e);
        }

    }
}
