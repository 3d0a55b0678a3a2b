/*
 * Resizes a Bitmap by separable filtering. The public overloads only choose a Kernel: a box, a
 * tent, or a Lanczos window of half width a. The private rescale filters each source row to the
 * target width into a double buffer, then each column of that buffer to the target height.
 * resample unpacks one line into four channel arrays, and filter forms normalized weighted sums.
 * Values are rounded and clamped only at the end.
 */
package com.nornenix.app.uitls;

import android.graphics.Bitmap;

/**
 * Smooth rescaling of a label picture for the printer: a separable filter over each row and then
 * each column, so small text keeps its strokes when the picture shrinks.
 */
public class Smooth {

    public enum Algo {
        /**
         * Averages the source pixels each target pixel covers.
         */
        BOX,
        /**
         * Linear weights over the covered pixels and their neighbours.
         */
        BILINEAR
    }

    public enum AlgoParametrized1 {
        /**
         * Windowed sinc; the parameter is the window's half width in source pixels.
         */
        LANCZOS
    }

    private interface Kernel {
        double support();

        double weight(double x);
    }

    public static Bitmap rescale(Bitmap src, int width, int height, Algo algo) {
        // Any Algo other than BOX, that is BILINEAR, gets the tent kernel of support 1.
        Kernel kernel = algo == Algo.BOX ? new Kernel() {
            public double support() {
                return 0.5;
            }

            public double weight(double x) {
                return Math.abs(x) <= 0.5 ? 1 : 0;
            }
        } : new Kernel() {
            public double support() {
                return 1;
            }

            public double weight(double x) {
                return Math.max(0, 1 - Math.abs(x));
            }
        };
        return rescale(src, width, height, kernel);
    }

    public static Bitmap rescale(Bitmap src, int width, int height, AlgoParametrized1 algo, final double a) {
        return rescale(src, width, height, new Kernel() {
            public double support() {
                return a;
            }

            public double weight(double x) {
                // x of 0 is taken apart because the formula divides by px squared, which would
                // give 0/0 there.
                if (x == 0) return 1;
                if (Math.abs(x) >= a) return 0;
                double px = Math.PI * x;
                // The weight equals sinc(x)·sinc(x/a); it can be negative, which is why clamp runs
                // later.
                return a * Math.sin(px) * Math.sin(px / a) / (px * px);
            }
        });
    }

    private static Bitmap rescale(Bitmap src, int width, int height, Kernel kernel) {
        // A zero or negative target size becomes 1 pixel.
        width = Math.max(1, width);
        height = Math.max(1, height);
        int sw = src.getWidth(), sh = src.getHeight();
        int[] in = new int[sw * sh];
        src.getPixels(in, 0, sw, 0, 0, sw, sh);
        // Rows first (sw -> width), then columns (sh -> height); four channels each.
        double[][] rows = new double[4][width * sh];
        for (int y = 0; y < sh; y++) {
            // Each row of sw pixels is filtered into width samples written from y*width, giving a
            // width×sh buffer per channel.
            resample(in, y * sw, 1, sw, width, kernel, rows, y * width, 1);
        }
        int[] out = new int[width * height];
        double[][] cols = new double[4][width * height];
        for (int x = 0; x < width; x++) {
            // Column x of that buffer is read and written with step width, so cols ends up
            // row-major like out.
            resample(rows, x, width, sh, height, kernel, cols, x, width);
        }
        for (int i = 0; i < out.length; i++) {
            // Channel 0 is alpha and goes to the top byte, the order resample unpacked it in.
            out[i] = clamp(cols[0][i]) << 24 | clamp(cols[1][i]) << 16 | clamp(cols[2][i]) << 8 | clamp(cols[3][i]);
        }
        return Bitmap.createBitmap(out, width, height, Bitmap.Config.ARGB_8888);
    }

    private static void resample(int[] in, int start, int step, int n, int m, Kernel kernel, double[][] out, int outStart, int outStep) {
        double[][] channels = new double[4][n];
        for (int i = 0; i < n; i++) {
            int c = in[start + i * step];
            // The unsigned shift keeps alpha in 0..255; a signed shift would make alpha above 127
            // negative.
            channels[0][i] = c >>> 24;
            channels[1][i] = (c >> 16) & 0xff;
            channels[2][i] = (c >> 8) & 0xff;
            channels[3][i] = c & 0xff;
        }
        filter(channels, n, m, kernel, out, outStart, outStep);
    }

    private static void resample(double[][] in, int start, int step, int n, int m, Kernel kernel, double[][] out, int outStart, int outStep) {
        double[][] channels = new double[4][n];
        for (int ch = 0; ch < 4; ch++) {
            for (int i = 0; i < n; i++) {
                channels[ch][i] = in[ch][start + i * step];
            }
        }
        filter(channels, n, m, kernel, out, outStart, outStep);
    }

    /**
     * Filters one line of n samples into m samples; when shrinking, the kernel is widened by the
     * scale so every source sample counts.
     */
    private static void filter(double[][] channels, int n, int m, Kernel kernel, double[][] out, int outStart, int outStep) {
        // For n 400 and m 100, scale and stretch are 4, and a box support of 0.5 widens to 2.
        // Target 0 is centred at 2 and weighs source samples 0 to 3 equally. When enlarging,
        // stretch stays 1.
        double scale = n / (double) m;
        double stretch = Math.max(1, scale);
        double support = kernel.support() * stretch;
        for (int j = 0; j < m; j++) {
            double center = (j + 0.5) * scale;
            int from = Math.max(0, (int) Math.floor(center - support));
            int to = Math.min(n - 1, (int) Math.ceil(center + support));
            double total = 0;
            double[] sum = new double[4];
            for (int i = from; i <= to; i++) {
                // Dividing by stretch widens the kernel's shape, not just its range.
                double w = kernel.weight((i + 0.5 - center) / stretch);
                total += w;
                for (int ch = 0; ch < 4; ch++) {
                    sum[ch] += w * channels[ch][i];
                }
            }
            int nearest = Math.min(n - 1, (int) center);
            for (int ch = 0; ch < 4; ch++) {
                // Dividing by the total weight means the weights need not sum to 1; a zero total
                // copies the nearest source sample instead.
                out[ch][outStart + j * outStep] = total != 0 ? sum[ch] / total : channels[ch][nearest];
            }
        }
    }

    private static int clamp(double v) {
        return (int) Math.max(0, Math.min(255, Math.round(v)));
    }
}
