/*
 * Small file helpers: they append a text line, read a .txt file, save a bitmap as JPEG and delete
 * a file. Paths are built by plain concatenation of filePath and fileName, so filePath must end
 * with a separator. writeTxtToFile and saveBitmap first call makeFilePath, which creates one
 * directory level via makeRootDirectory and then an empty file. Failures are logged, and the write
 * methods return "" instead of throwing.
 */
package com.nornenix.app.uitls.languagelib;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;

public class FileUtils {

    public static String writeTxtToFile(String strcontent, String filePath, String fileName) {
        // Null or empty content writes nothing and returns "".
        if(TextUtils.isEmpty(strcontent)) return "";

        //生成文件夹之后，再生成文件，不然会出错
        makeFilePath(filePath, fileName);

        // For example, "dir/" + "a.txt" gives "dir/a.txt", but "dir" + "a.txt" would give
        // "dira.txt".
        String strFilePath = filePath + fileName;
        // 每次写入时，都换行写
        String strContent = strcontent + "\n";
        try {
            File file = new File(strFilePath);
            if (!file.exists()) {
                Log.d("TestFile", "Create the file:" + strFilePath);
                // Creates every missing parent directory when makeFilePath could not create the
                // file, since makeRootDirectory's mkdir creates only the last level.
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            // Mode "rwd" writes content through to storage synchronously. Seeking to the current
            // length makes each call append after earlier lines.
            RandomAccessFile raf = new RandomAccessFile(file, "rwd");
            try {
                raf.seek(file.length());
                // Encodes with the platform default charset.
                raf.write(strContent.getBytes());
            } finally {
                raf.close();
            }
        } catch (Exception e) {
            Log.e("TestFile", "Error on write File:" + e);
            return "";
        }
        return strFilePath;
    }



    //生成文件
    public static File makeFilePath(String filePath, String fileName) {
        File file = null;
        makeRootDirectory(filePath);
        try {
            file = new File(filePath + fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    //生成文件夹
    public static void makeRootDirectory(String filePath) {
        File file = null;
        try {
            file = new File(filePath);
            if (!file.exists()) {
                file.mkdir();
            }
        } catch (Exception e) {
            Log.i("error:", e + "");
        }
    }


    /**
     * Returns "" for a directory, for a name not ending in "txt", or on any read error. Each line
     * read gets a trailing newline, so a file holding "a\nb" returns "a\nb\n".
     */
    public static String getFileContent(File file) {
        String content = "";
        if (!file.isDirectory()) {  //检查此路径名的文件是否是一个文件夹，不是文件夹时
            if (file.getName().endsWith("txt")) {//文件格式为txt文件
                try {
                    InputStream instream = new FileInputStream(file);
                    try {
                        InputStreamReader inputreader = new InputStreamReader(instream, "UTF-8");
                        BufferedReader buffreader = new BufferedReader(inputreader);
                        String line = "";
                        //分行读取
                        while ((line = buffreader.readLine()) != null) {
                            content += line + "\n";
                        }
                    } finally {
                        instream.close();//关闭输入流
                    }
                } catch (FileNotFoundException e) {
                    Log.d("TestFile", "The File doesn't not exist.");
                } catch (IOException e) {
                    Log.d("TestFile", e.getMessage());
                }
            }
        }
        return content;
    }



    // 保存bitmap到指定路径图片文件
    public static String saveBitmap(String filePath, String fileName,Bitmap bitmap) {

        //生成文件夹之后，再生成文件，不然会出错
        makeFilePath(filePath, fileName);

        String strFilePath = filePath + fileName;

        File file = new File(strFilePath);
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                // Always writes JPEG at quality 100, whatever extension fileName has.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            } finally {
                out.close();
            }
            Log.d("Save Bitmap", "The picture is save to your phone!");
        } catch (IOException e) {
            e.printStackTrace();
            // Returns "" on failure and the full path on success.
            return "";
        }

        return strFilePath;
    }


    public static boolean deleteFile(String strPath) {
        if(TextUtils.isEmpty(strPath)) return false;
        File file = new File(strPath);
        // Only existing regular files are deleted. Directories and missing paths return false.
        if (file.isFile() && file.exists()) {
            return file.delete();
        }
        return false;
    }

}
