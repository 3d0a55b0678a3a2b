/*
 * Caches strings as Java-serialized objects, one file per key, in a NetworkCache folder under the
 * app's files directory. Each file is named by the key plus ".config". saveTemplate writes or
 * overwrites a key's file and getTemplateData reads it back. The delete methods remove one key or
 * every file, and getTemplateDataList reads every cached value. Read failures are logged and give
 * "" or skip the file, and write failures return false.
 */
package com.nornenix.app.uitls;

import com.nornenix.app.base.PrintApplication;
import com.nornenix.sdk.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

/**
 * 网络缓存数据写入保存到本地
 */
public class NetworkCache {
    private static final String TAG = "NetworkCache";
    /**
     * The folder path is worked out once, when the class loads, so the application instance must
     * already exist the first time this class is used.
     */
    private static final String CACHE_FOLER_NAME = PrintApplication.getInstance().getFilesDir() + "/NetworkCache/";
    private static final String CACHE_SUFFIX = ".config";

    /**
     * 获取本地保存数据
     */
    public static String getTemplateData(String url) {
        LogUtils.i(TAG, "开始从本地缓存获取数据");
        // The key is used as the file name as given, so saves, reads and deletes must pass the
        // exact same string.
        File file = new File(CACHE_FOLER_NAME + url + CACHE_SUFFIX);
        String s = file.getAbsolutePath();
        LogUtils.e(TAG, s);
        if (file.exists()) {
            try {
                LogUtils.e(TAG, "从本地加载数据");
                try (FileInputStream fis = new FileInputStream(file);
                     ObjectInputStream ois = new ObjectInputStream(fis)) {
                    Object obj = ois.readObject();
                    ois.close();
                    // The stored object is turned into text. Values written by saveTemplate are
                    // strings already, so they come back unchanged.
                    return String.valueOf(obj);
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e(TAG, "获取数据异常" + e.toString());
            }
        }
        return "";
    }

    /**
     * 删除本地数据
     *
     * @param url
     */
    public static boolean deleteTemplateData(String url) {
        File file = new File(CACHE_FOLER_NAME + url + CACHE_SUFFIX);
        if (file.exists()) {
            return file.delete();
        }
        // It also returns true when there was nothing to delete, so false means only that an
        // existing file could not be removed.
        return true;
    }

    /**
     * 删除全部本地数据
     */
    public static void deleteTemplateDataAll() {
        File file = new File(CACHE_FOLER_NAME);
        if (file.exists()) {
            // Only the direct entries of the folder are deleted, and the folder itself stays.
            File[] file1 = file.listFiles();
            for (File f : file1) {
                f.delete();
            }
        }
    }

    public static ArrayList<String> getTemplateDataList() {
        File file = new File(CACHE_FOLER_NAME);
        ArrayList<String> list = new ArrayList<String>();
        if (file.exists()) {
            File[] file1 = file.listFiles();
            // Each file is read on its own: one that cannot be read is left out and the rest still
            // load. The list follows listFiles order, which is not sorted.
            for (File f : file1) {
                try {
                    LogUtils.e(TAG, "从本地加载数据");
                    try (FileInputStream fis = new FileInputStream(f);
                         ObjectInputStream ois = new ObjectInputStream(fis)) {
                        Object obj = ois.readObject();
                        ois.close();
                        list.add(String.valueOf(obj));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        }
        return list;
    }

    /**
     * 数据存入缓存
     */
    public static boolean saveTemplate(String template_data, String template_id) {
        File file = new File(CACHE_FOLER_NAME);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                return false;
            }
        }

        File file1 = new File(CACHE_FOLER_NAME + template_id + CACHE_SUFFIX);

        try {
            if (!file1.exists()) {
                if (!file1.createNewFile()) {
                    return false;
                }
            }
            // false opens the file to overwrite it, so a new save replaces the whole old value.
            try (FileOutputStream fos = new FileOutputStream(file1, false);
                 ObjectOutputStream oos = new ObjectOutputStream(fos)) {
                oos.writeObject(template_data);
                oos.flush();
                oos.close();
                return true;
            }
        } catch (Exception e) {
            // Any error while creating or writing the file ends in the false return below.
            LogUtils.e(TAG, "缓存数据异常" + e.toString());
        }

        return false;

    }
}
