// Stand-in for the Baidu OCR SDK: the recognition, which runs in Baidu's cloud, runs here in Debian's tesseract (the
// `tesseract` command, English data): each non-empty line it reads is one word of the result.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.WordSimple;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class OCR {
    private static OCR instance;

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    /**
     * Reads the params' image file on a thread of its own and answers on the main thread, as a network request does:
     * the lines read, or an error when there are none or tesseract fails (a missing file among them).
     */
    public void recognizeGeneralBasic(GeneralBasicParams params, final OnResultListener<GeneralResult> listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<WordSimple> words = new ArrayList<>();
                String failure = null;
                try {
                    ProcessBuilder tesseract = new ProcessBuilder("tesseract", params.getImageFile().getPath(), "stdout")
                            .redirectError(ProcessBuilder.Redirect.DISCARD);
                    // one thread: on a busy machine tesseract's OpenMP threads wait on each other for seconds
                    tesseract.environment().put("OMP_THREAD_LIMIT", "1");
                    Process process = tesseract.start();
                    try (BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                        for (String line; (line = out.readLine()) != null; ) {
                            if (!line.trim().isEmpty()) {
                                words.add(new WordSimple(line));
                            }
                        }
                    }
                    int exit = process.waitFor();
                    if (exit != 0) {
                        failure = "tesseract failed (exit " + exit + ")";
                    } else if (words.isEmpty()) {
                        failure = "no text in the picture";
                    }
                } catch (Exception e) {
                    failure = "tesseract could not run: " + e;
                }
                final String error = failure;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (error != null) {
                            listener.onError(new OCRError(error));
                        } else {
                            listener.onResult(new GeneralResult(words));
                        }
                    }
                });
            }
        }, "ocr").start();
    }
}
