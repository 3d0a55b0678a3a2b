// Stand-in for okhttputils: a callback that saves the response body as destFileDir/destFileName, with its progress.
package com.zhy.http.okhttp.callback;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class FileCallBack extends Callback<File> {

    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response, final int id) throws Exception {
        File dir = new File(destFileDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, destFileName);
        ResponseBody body = response.body();
        final long total = body.contentLength();
        long current = 0;
        int percent = -1;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                current += n;
                // reported on the main thread, once per percent (or per chunk when the size is unknown)
                int now = total > 0 ? (int) (current * 100 / total) : percent + 1;
                if (now != percent) {
                    percent = now;
                    // okhttputils calls inProgress after every chunk and, with an unknown length
                    // of -1, passes current / -1, a negative fraction; this stub throttles the
                    // calls and passes 0.
                    final float progress = total > 0 ? (float) current / total : 0;
                    new Handler(Looper.getMainLooper()).post(() -> inProgress(progress, total, id));
                }
            }
        }
        return file;
    }
}
