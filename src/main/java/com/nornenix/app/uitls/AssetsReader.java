/*
 * Reads files from the app's assets in three ways: one property from a properties file, a whole
 * text file in the default charset, and a whole text file in a named charset. The text readers
 * join lines with no separator. Failures return the caller's default or an empty string, and each
 * stream is closed on the way out.
 */
package com.nornenix.app.uitls;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

public class AssetsReader {

    public static String getConfig(Context context, String filename, String key, String defaultValue) {
        InputStream is = null;
        try {
            is = context.getAssets().open(filename);
            Properties prop = new Properties();
            prop.load(is);
            // A missing key returns null, not defaultValue. defaultValue is returned only when
            // opening or loading the file throws.
            return prop.getProperty(key);
        } catch (Exception e) {
            return defaultValue;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                }
            }
        }
    }

    public static String getFromAssets(Context context, String fileName) {

        // Try-with-resources closes both readers. The default charset is used, and line breaks are
        // dropped, so "a\nb" becomes "ab".
        try (InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open(fileName));
             BufferedReader bufReader = new BufferedReader(inputReader)) {
            String line = "";
            String Result = "";
            while ((line = bufReader.readLine()) != null) {
                Result += line;
            }
            return Result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure is logged and turned into an empty string, so callers cannot tell a missing
        // file from an empty one.
        return "";

    }

    public static String getTextFromFile(Context context, String filename, String charset, String defaultValue) {
        InputStream assetsr = null;
        try {
            assetsr = context.getAssets().open(filename);
            // An unknown charset name throws while building the reader. That is caught and returns
            // defaultValue, and the finally block still closes the asset stream.
            BufferedReader readerAssets = new BufferedReader(new InputStreamReader(assetsr, charset));
            StringBuilder builder = new StringBuilder();
            String s = "";
            while ((s = readerAssets.readLine()) != null) {
                builder.append(s);
            }
            return builder.toString();
        } catch (Exception e) {
            return defaultValue;
        } finally {
            try {
                if (assetsr != null) {
                    assetsr.close();
                }
            } catch (Exception e) {
            }
        }
    }
}
