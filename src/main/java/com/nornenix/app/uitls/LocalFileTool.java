/*
 * Lists local files of the given MIME types by querying Android's MediaStore Files table, and gets
 * extensions from paths. readFile builds an SQL selection from the type arrays declared here. If
 * an Excel type is asked for, it adds .xls and .xlsx path matches. It then runs the query on an io
 * thread and reads each row's path into a FileBean holding the path and its last segment. The list
 * reaches the caller through IReadCallBack on the main thread. getExtensionByPath is separate
 * string handling on a single path.
 */
package com.nornenix.app.uitls;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.nornenix.app.module.edit.bean.FileBean;
import com.nornenix.sdk.utils.LogUtils;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class LocalFileTool {
    private static final String TAG = "LocalFileTool";
    /**
     * picType 图片类型
     */
    public final static String[] picType = new String[]{"image/bmp", "image/jpeg", "image/png",};
    /**
     * aviType 视频类型
     */
    public final static String[] aviType = new String[]{"video/3gpp", "video/x-ms-asf", "video/x-msvideo", "video/vnd.mpegurl", "video/x-m4v"
            , "video/quicktime", "video/mp4", "video/mpeg"};
    /**
     * volumType 音乐类型
     */
    public final static String[] volumType = new String[]{"audio/x-mpegurl", "audio/mp4a-latm", "audio/x-mpeg", "audio/mpeg", "audio/ogg"
            , "audio/x-wav", "audio/x-ms-wma"};
    /**
     * docType 文档类型
     */
    public final static String[] docType = new String[]{"application/msword", "application/pdf", "application/vnd.ms-powerpoint",
            "text/plain", "application/vnd.ms-works"};
    /**
     * excelType Excel类型
     */
    public final static String[] excelType = new String[]{"application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"};
    /**
     * zipType 压缩文件类型
     */
    public final static String[] zipType = new String[]{"application/x-gtar", "application/x-gzip", "application/x-compress",
            "application/zip"};

    /**
     * The query runs on an io thread and the callback runs on the main thread. A thrown exception
     * is logged and the callback is called with an empty list.
     */
    public static void readFile(final String[] mimeType, final Context context, final IReadCallBack iIReadCallBack) {

        // Nothing runs until subscribe is called below, and the query then runs once for each
        // readFile call.
        Single.create(new SingleOnSubscribe<List<FileBean>>() {
            @Override
            public void subscribe(SingleEmitter<List<FileBean>> emitter) throws Exception {
                List<FileBean> fileBeans = new ArrayList<>();
                // Only the external volume's Files table is queried, so the loop below over this
                // one-entry array runs once.
                Uri[] uri = new Uri[]{MediaStore.Files.getContentUri("external")};
                String[] columns = new String[]{MediaStore.Files.FileColumns.DATA};
                String selectionMimeTypes = "";
                // Each type becomes a suffix match joined by OR. For excelType this builds
                // "mime_type LIKE '%application/vnd.ms-excel' OR mime_type LIKE
                // '%application/vnd.openxmlformats-officedocument.spreadsheetml.sheet'".
                for (int j = 0; j < mimeType.length; j++) {
                    if (j != 0) {
                        selectionMimeTypes += " OR ";
                    }
                    selectionMimeTypes += MediaStore.Files.FileColumns.MIME_TYPE
                            + " LIKE '%" + mimeType[j] + "'";
                }
                // Path matches for .xls and .xlsx are appended when an Excel type is asked for, so
                // Excel files the store lists under another MIME type are found too.
                List<String> s = new ArrayList<>();
                s.add(".xls");
                s.add(".xlsx");
                // This is true when at least one requested type equals an entry of excelType.
                // Passing excelType adds the two path clauses, and passing picType adds none.
                if (!Collections.disjoint(Arrays.asList(mimeType), Arrays.asList(excelType))) {
                    for(int i=0;i<s.size();i++){
                        selectionMimeTypes+=" OR ";
                        selectionMimeTypes+=MediaStore.Files.FileColumns.DATA+ " LIKE '%"+s.get(i)+"'";
                    }
                }
                ContentResolver contentResolver = context.getContentResolver();
                for (int i = 0; i < 1; i++) {
                    Cursor cursor = contentResolver.query(uri[i], columns, selectionMimeTypes,
                            null, null);
                    // A null cursor is not treated as an error: the caller gets the empty list
                    // through the success path.
                    if (cursor == null) {
                        emitter.onSuccess(fileBeans);
                        return;
                    }
                    LogUtils.i("fff", "=========================================================================>");
                    LogUtils.i("fff", "cursor.getColumnCount():" + cursor.getColumnCount());
                    LogUtils.i("fff", "cursor.getCount():" + cursor.getCount());
                    long time0 = System.currentTimeMillis();
                    // The cursor is walked from last to first with no sort order given, so the
                    // list is the provider's default order reversed.
                    if (cursor.moveToLast()) {
                        do {
                            String data = cursor.getString(0);
                            String fileName = "";
                            // The name is the text after the last "/", so "/sdcard/a/b.xls" gives
                            // "b.xls". An empty path still adds a bean with an empty name.
                            if (!TextUtils.isEmpty(data)) {
                                String[] segments = data.split("/");
                                fileName = segments[segments.length - 1];
                            }
                            fileBeans.add(new FileBean(fileName, data));
                        } while (cursor.moveToPrevious());

                    }
                    cursor.close();
                    // Logs how many milliseconds it took to read the cursor.
                    LogUtils.e(TAG, (System.currentTimeMillis() - time0) + "");
                }
                emitter.onSuccess(fileBeans);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Consumer<List<FileBean>>() {
                    @Override
                    public void accept(List<FileBean> fileBeans) throws Exception {
                        iIReadCallBack.callBack(fileBeans);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(TAG, throwable.toString());
                        iIReadCallBack.callBack(new ArrayList<FileBean>());
                    }
                });
    }

    /**
     * Each readFile call passes exactly one list here, either the results or an empty list after
     * an error.
     */
    public interface IReadCallBack {
        public void callBack(List<FileBean> list);
    }

    /**
     * 根据文件路径获取文件扩展名
     */
    public static String getExtensionByPath(String filePath) {
        // Returned when there is no dot in the file name, or the only dot is at index 0. "a/b.txt"
        // gives "txt", ".xls" gives "%20", and "a.b/c" gives "%20".
        String extension = "%20";
        int pointIndex = filePath.lastIndexOf('.');
        // The dot must come after the last "/", so a dot inside a folder name does not count as an
        // extension.
        if (pointIndex > 0 && pointIndex > filePath.lastIndexOf('/')) {
            extension = filePath.substring(pointIndex + 1);
        }
        return extension;
    }
}
