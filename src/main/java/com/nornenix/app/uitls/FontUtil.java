/*
 * Keeps downloaded fonts in a folder under the app's files directory and turns them into
 * Typefaces, falling back to a font bundled in the assets. init must run first, because it sets
 * the folder path, the default typeface and the set of fonts in flight that the other methods
 * read. A download resumes from the local file's length with a Range request. After every buffer
 * it writes the status, saved length and total length to preferences and posts a progress event. A
 * font with a preference entry takes its state from that entry and is not rendered from its file.
 * downloadFontSingleFont runs queued fonts one at a time.
 */
package com.nornenix.app.uitls;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.alibaba.fastjson.util.IOUtils;
import com.blankj.utilcode.util.CloseUtils;
import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.base.PrintApplication;
import com.nornenix.app.module.my.bean.Font;
import com.nornenix.sdk.utils.LogUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import java.net.HttpURLConnection;

public class FontUtil {
    /**
     * Download states kept both on the Font and in preferences: 0 is idle, also set when a
     * download finishes; 1 is in progress; 2 is paused.
     */
    public static final int DOWNLOAD_IDEL = 0;
    public static final int DOWNLOAD_EXECUTE = 1;
    public static final int DOWNLOAD_PAUSE = 2;

    //默认字体
    private static final String DEFAULT_FONT_FILENAME = "PingFangSC-Regular.otf";

    /**
     * Ends with "/", so file names can be appended directly, as deleteFontFile does.
     */
    private static String fontPath;
    private static Typeface defaultTypeface;

    /**
     * Backed by a concurrent map because OkHttp callback threads remove entries while callers on
     * other threads add them. Membership uses Font equality, and removeDownloadFont falls back to
     * matching by name.
     */
    private static Set<Font> downloadingFonts;


    public static void init(Context context) {
        // The other methods read the set, the path and the default typeface, so init must run
        // before any of them.
        downloadingFonts = Collections.newSetFromMap(new ConcurrentHashMap<Font, Boolean>());

        fontPath = context.getFilesDir().getPath() + "/dfonts/";
        File f = new File(fontPath);
        if (!f.exists() || !f.isDirectory()) {
            f.mkdirs();
        }
        defaultTypeface = Typeface.createFromAsset(context.getAssets(), DEFAULT_FONT_FILENAME);

        // Runs after the folder exists. No download can be live this early, so a font still marked
        // in progress has a partial file left by an earlier process, and that file is removed.
        checkDownloadFile(context);
    }

    /**
     * 检查字体下载的文件,如果是下载执行中的，删除文件
     */
    private static void checkDownloadFile(Context context) {
        List<Font> fonts = loadAllFont(context);
        for (Font font : fonts) {
            LogUtils.i("font:" + font.getName() + "," + font.getDownloadProgress() + "," + font.getDownloadStatus());
            if (font.getDownloadStatus() == DOWNLOAD_EXECUTE) {
                deleteFontFile(font);
            }
        }
    }

    /**
     * 删除字体文件
     */
    public static void deleteFontFile(Font font) {
        if (font == null) {
            return;
        }
        File folder = new File(fontPath);
        if (folder.exists()) {
            // lpath is a file name relative to the font folder.
            String fontFilePath = fontPath + font.getLpath();
            File file = new File(fontFilePath);
            {
                // isInFontFolder rejects an lpath whose canonical form leaves the folder, for
                // example "../x.otf".
                if (file != null && file.exists() && isInFontFolder(file)) {
                    LogUtils.i("delete font file:" + file);
                    file.delete();
                }
            }
        }

        // The in-memory state is reset even when no file was deleted or the folder is missing.
        font.setExists(false);
        font.setContentLength(0);
        font.setSavedLength(0);

    }

    /**
     * Without a preference entry it returns at once and leaves the set and the status untouched.
     * Otherwise the entry is parsed as status, saved length and total length. The lengths are kept
     * and only the status is replaced with pause.
     */
    public static void setFontDownloadPause(Font font) {
        String fontName = font.getName();
        String statusStr = SharePreUtil.getFontDownloadStatus(fontName);
        if (TextUtils.isEmpty(statusStr)) {
            return;
        }
        LogUtils.i("font download pause:" + fontName);
        removeDownloadFont(font);
        String[] status = statusStr.split(",");
        int savedLength = Integer.parseInt(status[1]);
        long contentLength = Long.parseLong(status[2]);
        font.setDownloadStatus(DOWNLOAD_PAUSE);
        SharePreUtil.setFontDownloadStatus(fontName, DOWNLOAD_PAUSE, savedLength, contentLength);
    }

    /**
     * Same as setFontDownloadPause, but it stores idle instead of pause and also empties the
     * single-download queue. The font already being fetched by startDownload is not cancelled
     * here.
     */
    public static void setFontDownloadPauseOnDialog(Font font) {

        String fontName = font.getName();
        String statusStr = SharePreUtil.getFontDownloadStatus(fontName);
        if (TextUtils.isEmpty(statusStr)) {
            return;
        }
        LogUtils.i("font download pause:" + fontName);
        removeDownloadFont(font);
        clearDownloadQueue();
        String[] status = statusStr.split(",");
        int savedLength = Integer.parseInt(status[1]);
        long contentLength = Long.parseLong(status[2]);
        font.setDownloadStatus(DOWNLOAD_IDEL);
        SharePreUtil.setFontDownloadStatus(fontName, DOWNLOAD_IDEL, savedLength, contentLength);
    }

    /**
     * Equality-based removal fails when the caller holds a different Font instance, for example
     * one rebuilt by loadAllFont. Only then is the first font with the same name removed.
     */
    private static void removeDownloadFont(Font f) {
        if (!downloadingFonts.remove(f)) {
            Iterator<Font> iterable = downloadingFonts.iterator();
            if (iterable == null) {
                return;
            }
            while (iterable.hasNext()) {
                Font ft = iterable.next();
                if (TextUtils.equals(f.getName(), ft.getName())) {
                    iterable.remove();
                    break;
                }
            }
        }
    }

    public static void pauseAllDownload() {
        LogUtils.i("pauseAllDownload");
        // 遍历副本，暂停时会从集合中移除
        for (Font f : new ArrayList<>(downloadingFonts)) {
            // Cancels by the font name, which is the tag that downloadFont sets on the request.
            OkHttpUtils.getInstance().cancelTag(f.getName());
            setFontDownloadPause(f);
            // The event carries the paused font so listeners can redraw its progress.
            EventBus.getDefault().post(new EventMessage<Font>(EventMessage.CODE_DOWNLOAD_FONT_PROGRESS, f));
        }
    }


    /**
     * 加载所有字体
     */
    public static List<Font> loadAllFont(Context context) {
        List<Font> list = new ArrayList<>();
        // The default-font entry always comes first, so index 0 in getFontNames stands for the
        // default typeface.
        list.add(new Font(context.getString(R.string.default_font), true, ""));

        File folder = new File(fontPath);
        if (folder.exists()) {
            File files[] = folder.listFiles();

            if (files != null) {
                for (File file : files) {
                    String fileName = file.getName();
                    // Cuts at the last dot, so "Foo.Bold.ttf" becomes "Foo.Bold".
                    String fontName = fileName.substring(0, fileName.lastIndexOf("."));
                    Font f = new Font();
                    f.setName(fontName);
                    f.setLpath(fileName);

                    String statusStr = SharePreUtil.getFontDownloadStatus(fontName);
                    if (!TextUtils.isEmpty(statusStr)) {
                        String[] status = statusStr.split(",");
                        // When a preference entry exists, the state comes from it and exists keeps
                        // its default. When there is no entry, the file counts as a finished font.
                        f.setDownloadStatus(NumberUtil.convertInt(status[0]));
                        f.setSavedLength(NumberUtil.convertInt(status[1]));
                        f.setContentLength(NumberUtil.convertInt(status[2]));
                    } else {
                        f.setExists(true);
                    }
                    list.add(f);
                }
            }
        }
        return list;
    }

    /**
     * selectedPos stays 0, the default font, when no name matches. If names repeat, the last match
     * wins: for ["A","B","B"] and "B" it returns 2.
     */
    public static Pair<List<String>, Integer> getFontNames(List<Font> fonts, String fontNmae) {
        int selectedPos = 0;
        List<String> list = new ArrayList<>();

        for (int i = 0; i < fonts.size(); i++) {
            list.add(fonts.get(i).getName());
            if (TextUtils.equals(fontNmae, list.get(i))) {
                selectedPos = i;
            }
        }

        return Pair.create(list, selectedPos);
    }

    /**
     * 加载字体
     */
    public static Typeface createTypeface(String fontName) {
        // A null or empty name selects the default typeface.
        if (TextUtils.isEmpty(fontName)) {

            return defaultTypeface;
        }
        File folder = new File(fontPath);
        if (folder.exists() && folder.isDirectory()) {
            File files[] = folder.listFiles();
            if (files != null) {
                for (File file : files) {
                    String fileName = file.getName();
                    // Cuts at the first dot, so "Foo.Bold.ttf" is compared as "Foo". loadAllFont
                    // cuts at the last dot instead.
                    int postion = fileName.indexOf(".");
                    if (postion != -1) {
                        fileName = fileName.substring(0, fileName.indexOf("."));
                    }
                    if (fileName.equals(fontName)) {
                        String statusStr = SharePreUtil.getFontDownloadStatus(fontName);
                        // Any preference entry for the name makes this return the default typeface
                        // instead of reading the file.
                        if (!TextUtils.isEmpty(statusStr)) {
                            return defaultTypeface;
                        }
                        try {
                            return Typeface.createFromFile(file);
                        } catch (Exception e) {
                            Log.e("FontUtil", "Error creating typeface from file: " + file.getAbsolutePath(), e);
                            return defaultTypeface;
                        }
                    }
                }
            }
        }
        return defaultTypeface;
    }

    public static String getFontPath() {
        return fontPath;
    }

    private static boolean isInFontFolder(File file) {
        try {
            // Canonical paths resolve ".." and symbolic links. The separator is appended because
            // getCanonicalPath drops a trailing one, and without it a sibling folder such as
            // "dfonts2" would pass the prefix test.
            String base = new File(fontPath).getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            // Any failure to resolve a path counts as outside the folder.
            return false;
        }
    }

    public static Typeface getDefaultTypeface() {
        return defaultTypeface;
    }

    public static void downloadFont(final Font font) {
        try {
            LogUtils.i("downloadFont：" + font.getName());
            // Stops a second request for a font already in flight. The font is added before the
            // checks, so every early exit below removes it again.
            if (downloadingFonts.contains(font)) {
                return;
            }

            downloadingFonts.add(font);

            Context context = PrintApplication.getContext();
            if (!NetUtils.isNetworkConnected(context)) {
                ToastUtils.show(context.getString(R.string.please_check_the_network_and_try_again));
                removeDownloadFont(font);
                return;
            }

            // The extension is the text after the last dot of the URL: "fonts/a.ttf" gives "ttf",
            // so the file is "<name>.ttf".
            String[] fontfaceUrlSplit = font.getFontfaceUrl().split("\\.");

            //文件名
            String fileName = font.getName() + "." + fontfaceUrlSplit[fontfaceUrlSplit.length - 1];
            //下载路径
            String fontUrl = HttpUtil.httpsUrlPhoto + font.getFontfaceUrl();
            String rootPath = FontUtil.getFontPath();

            File file = new File(rootPath, fileName);
            // The name comes from the Font's name and URL, so the resolved file is checked to
            // still lie inside the font folder.
            if (!isInFontFolder(file)) {
                LogUtils.e("invalid font file name:" + fileName);
                removeDownloadFont(font);
                return;
            }
            if (!file.exists()) {
                // Creating an empty file makes the resume offset below 0 for a fresh download.
                file.createNewFile();
            }
            // Mode "rwd" writes each change to the file's content synchronously to storage.
            final RandomAccessFile outputStream = new RandomAccessFile(file, "rwd");

            // The bytes already on disk set the resume point: a 40960-byte file sends
            // "bytes=40960-".
            long localSize = file.length();
            final long savedLength = localSize;

            // The tag is the font name, so pauseAllDownload can cancel this call.
            Request request = new Request.Builder().url(fontUrl).tag(font.getName())
                    .addHeader("RANGE", "bytes=" + localSize + "-")
                    .build();

            OkHttpClient okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
            final Call call = okHttpClient.newCall(request);
            //异步请求
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogUtils.e("download error:" + e);
                    IOUtils.close(outputStream);
                    removeDownloadFont(font);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    ResponseBody body = response.body();
                    // On a non-2xx reply the body and file are released and the font leaves the
                    // set. The stored status is left as it was.
                    if (!response.isSuccessful()) {
                        IOUtils.close(body);
                        IOUtils.close(outputStream);
                        removeDownloadFont(font);
                        return;
                    }
                    // Without a partial-content answer the whole file is sent, so writing starts at 0.
                    final long startLength = response.code() == HttpURLConnection.HTTP_PARTIAL ? savedLength : 0;
                    try (InputStream in = body.byteStream();
                    ) {
                        //文件总大小
                        long contentLength = font.getContentLength();
                        // The length is taken from the response only when none is known yet. For a
                        // ranged response the body length counts only the remaining bytes, so the
                        // resume offset is added.
                        if (contentLength == 0) {
                            contentLength = startLength + body.contentLength();
                            font.setContentLength(contentLength);
                        }
                        font.setDownloadStatus(DOWNLOAD_EXECUTE);//下载执行
                        // The in-progress status is saved before any byte is written, so if the
                        // process dies mid-stream, checkDownloadFile deletes the partial file at
                        // the next init.
                        SharePreUtil.setFontDownloadStatus(font.getName(), DOWNLOAD_EXECUTE, startLength, contentLength);
                        LogUtils.i("contentLength:" + contentLength + ",已下载：" + startLength);

                        // 随机访问文件，可以指定断点续传的起始位置
                        outputStream.setLength(startLength);
                        outputStream.seek(startLength);
                        byte[] buffer = new byte[2 * 1024];//缓冲数组2kB
                        long totalLength = startLength;
                        int len;
                        //记录下载操作
                        while ((len = in.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, len);
                            totalLength += len;
                            // Each 2 KB chunk updates the Font, the preference entry and the
                            // listeners, so a restart can resume from the persisted length.
                            font.setSavedLength(totalLength);
                            SharePreUtil.setFontDownloadStatus(font.getName(), DOWNLOAD_EXECUTE, totalLength, contentLength);
                            EventBus.getDefault().post(new EventMessage<Font>(EventMessage.CODE_DOWNLOAD_FONT_PROGRESS, font));
                        }
                        LogUtils.i("字体下载完成：" + file.length());
                        // Completion marks the font present, records its file name and resets the
                        // status to idle before the final event.
                        font.setExists(true);
                        font.setLpath(fileName);
                        font.setDownloadStatus(DOWNLOAD_IDEL);
                        EventBus.getDefault().post(new EventMessage<Font>(EventMessage.CODE_DOWNLOAD_FONT_PROGRESS, font));
                        removeDownloadFont(font);
                    } catch (IOException e) {
                        LogUtils.i("error :" + e.getMessage());
                        // Only a failure after streaming began is turned into a pause. A cancel
                        // from pauseAllDownload has normally stored pause already, so the font is
                        // not paused twice.
                        if (font.getDownloadStatus() == DOWNLOAD_EXECUTE) {
                            setFontDownloadPause(font);
                            EventBus.getDefault().post(new EventMessage<Font>(EventMessage.CODE_DOWNLOAD_FONT_PROGRESS, font));
                        }
                        removeDownloadFont(font);
                    } finally {
                        // The file is closed on every path once the reply was successful.
                        IOUtils.close(outputStream);
                    }
                }
            });
        } catch (IOException e) {
            // Catches failures to create or open the local file before the request is sent.
            LogUtils.i("Exception: -------------:" + e.getMessage());
        }
    }

    /**
     * The queue and flag are read and changed inside the class-level lock held by the synchronized
     * methods. Callbacks advance the queue by calling startDownload again.
     */
    private static Queue<Font> downloadQueue = new LinkedList<>();
    private static boolean isDownloading = false; // 当前是否有下载任务在执行

    /**
     * 字体下载-同一时刻仅允许1个字体下载，多个字体按前后顺序执行
     */
    public static synchronized void downloadFontSingleFont(final Font font) {
        // The font currently downloading has already been polled, so it can be queued again while
        // it runs.
        if (downloadQueue.contains(font)) {
            return; // 已经在下载队列中，不需要再添加
        }
        downloadQueue.add(font);
        Log.i("TAG", "callBackWhenSuccess: font = " + font +" ,downloadQueue = "+downloadQueue);

        // When a download is running, its finishing callback starts the next queued font instead.
        if (!isDownloading) {
            startDownload();
        }
    }

    /**
     * Every exit clears the flag and calls itself again to move to the next font, and the chain
     * ends when the queue is empty. When offline, each queued font is polled and dropped in turn
     * with one toast each, draining the queue.
     */
    private static synchronized void startDownload() {
        if (downloadQueue.isEmpty()) {
            isDownloading = false;
            return;
        }
        isDownloading = true;
        Font font  =  downloadQueue.poll();
        Log.i("TAG", "111111111111112344: font = " + font +" ,downloadQueue = "+downloadQueue);

        try {
            LogUtils.i("downloadFont：" + font.getName());

            Context context = PrintApplication.getContext();
            if (!NetUtils.isNetworkConnected(context)) {
                ToastUtils.show(context.getString(R.string.please_check_the_network_and_try_again));
                isDownloading = false;
                startDownload(); // 继续下一个字体的下载
                return;
            }

            String[] fontfaceUrlSplit = font.getFontfaceUrl().split("\\.");

            //文件名
            String fileName = font.getName() + "." + fontfaceUrlSplit[fontfaceUrlSplit.length - 1];
            //下载路径
            String fontUrl = HttpUtil.httpsUrlPhoto + font.getFontfaceUrl();
            String rootPath = FontUtil.getFontPath();

            File file = new File(rootPath, fileName);
            if (!isInFontFolder(file)) {
                LogUtils.e("invalid font file name:" + fileName);
                isDownloading = false;
                startDownload(); // 继续下一个字体的下载
                return;
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            // Opened with "rwd" so each write reaches storage synchronously, as in downloadFont.
            final RandomAccessFile outputStream = new RandomAccessFile(file, "rwd");

            // The local length is the resume offset sent in the Range header below.
            long localSize = file.length();
            final long savedLength = localSize;

            Request request = new Request.Builder().url(fontUrl).tag(font.getName())
                    .addHeader("RANGE", "bytes=" + localSize + "-")
                    .build();

            OkHttpClient okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
            final Call call = okHttpClient.newCall(request);
            //异步请求
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogUtils.e("download error:" + e);
                    // A transport failure closes the file and moves on to the next queued font.
                    CloseUtils.closeIO(outputStream);
                    isDownloading = false;
                    startDownload(); // 继续下一个字体的下载
                }

                @Override
                public void onResponse(Call call, Response response) {
                    ResponseBody body = response.body();
                    // A non-2xx reply frees resources and moves the queue on without changing the
                    // stored status.
                    if (!response.isSuccessful()) {
                        IOUtils.close(body);
                        CloseUtils.closeIO(outputStream);
                        isDownloading = false;
                        startDownload(); // 继续下一个字体的下载
                        return;
                    }
                    // Without a partial-content answer the whole file is sent, so writing starts at 0.
                    final long startLength = response.code() == HttpURLConnection.HTTP_PARTIAL ? savedLength : 0;
                    try (InputStream in = body.byteStream();
                    ) {
                        //文件总大小
                        long contentLength = font.getContentLength();
                        // As in downloadFont, a total already known is kept; otherwise the resume
                        // offset plus the body length gives it.
                        if (contentLength == 0) {
                            contentLength = startLength + body.contentLength();
                            font.setContentLength(contentLength);
                        }
                        font.setDownloadStatus(DOWNLOAD_EXECUTE);//下载执行
                        SharePreUtil.setFontDownloadStatus(font.getName(), DOWNLOAD_EXECUTE, startLength, contentLength);
                        LogUtils.i("contentLength:" + contentLength + ",已下载：" + startLength);

                        // 随机访问文件，可以指定断点续传的起始位置
                        outputStream.setLength(startLength);
                        outputStream.seek(startLength);
                        byte[] buffer = new byte[2 * 1024];//缓冲数组2kB
                        long totalLength = startLength;
                        int len;
                        //记录下载操作
                        while ((len = in.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, len);
                            totalLength += len;
                            font.setSavedLength(totalLength);
                            SharePreUtil.setFontDownloadStatus(font.getName(), DOWNLOAD_EXECUTE, totalLength, contentLength);
                            EventBus.getDefault().post(new EventMessage<Font>(EventMessage.CODE_DOWNLOAD_FONT_PROGRESS, font));
                        }
                        LogUtils.i("字体下载完成：" + file.length());
                        font.setExists(true);
                        font.setLpath(fileName);
                        font.setDownloadStatus(DOWNLOAD_IDEL);
                        EventBus.getDefault().post(new EventMessage<Font>(EventMessage.CODE_DOWNLOAD_FONT_PROGRESS, font));
                        removeDownloadFont(font);
                    } catch (IOException e) {
                        // Here a stream error is only logged. The stored status keeps its last
                        // value, and the finally block moves to the next font.
                        LogUtils.i("error :" + e.getMessage());
                    } finally {
                        // Runs on success and on error alike, so the queue always advances after a
                        // reply.
                        CloseUtils.closeIO(outputStream);
                        isDownloading = false;
                        startDownload(); // 继续下一个字体的下载
                    }
                }
            });
        } catch (IOException e) {
            LogUtils.i("Exception: -------------:" + e.getMessage());
            isDownloading = false;
            startDownload(); // 继续下一个字体的下载
        }
    }

    /**
     * 清空下载队列
     */
    public static synchronized void clearDownloadQueue() {
        // Only waiting fonts are dropped. The running download carries on, and its callback then
        // finds the queue empty and clears the flag.
        if (downloadQueue.size() > 0) {
            downloadQueue.clear();
        }
    }
}
