// Stand-in for the Feasycom SPP SDK: the label printer at the far end of the link, a simulated device.
package com.feasycom.spp.controler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Reads the byte stream the app sends, in the order it arrives, and answers on its own thread.
 * Settings (Java system properties): printer.name, printer.address, printer.consumable (the
 * label roll's id: a number up to 65535 or 16 hex digits; none by default) and printer.error (a
 * fault code as the fast-print state reply carries it, e.g. 0x10 for paper run out; 0 by default).
 * <p>
 * Fast-print protocol (frames it sends start with 0x0A, then a 16-bit little-endian length L,
 * then L-3 bytes starting with a command, then a checksum: the byte sum of the first L bytes):
 * 0x87 asks the state, answered 01 + fault code; 0x80 id(2) type width(2, bytes a row) height(2)
 * copies(2) then rows: 0x18 run-length row (count|0x80 + byte repeats it, a count alone is
 * followed by that many bytes, a 0 count ends the row early), 0x81 n(2) repeats the last row,
 * 0x16 n bytes a plain row, 0x15 n empty rows; 0x82 id(2) rows(2) copies(2) then per row 0x84
 * len(2) row(2) offset(2) run-length bytes (len counts from len on), closed by 0x85, changes rows
 * of the last image. Each copy printed is told by a frame 02 id(2) copies so far(2).
 * ESC-style: 10 06 n status (n=1: 1 byte, bit0 always, 0x08 done, 0x10 fault; n=2: the fault's
 * bits), 1D 28 fn pL pH + pL bytes (fn 'H' 34 30 asks the row buffer: 6 bytes, rows in bytes 4-5),
 * 1D 49 48 label id (2 bytes, id in byte 1), 1B 40 resets, other settings are taken silently.
 */
public class SimulatedPrinter {

    /**
     * One printed image: rows of dots, eight a byte, the leftmost dot in bit 7.
     */
    public static class Job {
        public final int widthBytes;
        public final List<byte[]> rows;
        public final int copies;

        Job(int widthBytes, List<byte[]> rows, int copies) {
            this.widthBytes = widthBytes;
            this.rows = Collections.unmodifiableList(rows);
            this.copies = copies;
        }
    }

    private static final List<Job> JOBS = Collections.synchronizedList(new ArrayList<Job>());
    private static final int BUFFER_ROWS = 800;
    /** Fast-print fault codes and the ESC status-2 bits (byte, mask) that tell the same fault. */
    private static final int[][] FAULT_BITS = {
            {0x13, 0, 0x02}, {0x10, 0, 0x04}, {0x40, 0, 0x08}, {0x30, 0, 0x10}, {0x01, 0, 0x20},
            {0x21, 0, 0x40}, {0x20, 0, 0x80}, {0x70, 1, 0x01}, {0x50, 1, 0x02}, {0x60, 1, 0x08}};

    /**
     * Every image printed since the process started (or the list was cleared), oldest first.
     */
    public static List<Job> jobs() {
        return JOBS;
    }

    public static String name() {
        return System.getProperty("printer.name", "Q20_12343");
    }

    public static String address() {
        return System.getProperty("printer.address", "C0:00:00:00:00:01");
    }

    private static int fault() {
        return Integer.decode(System.getProperty("printer.error", "0")) & 0xff;
    }

    private final FscSppCentralApiImp link;
    private final String address;
    private final ExecutorService worker = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "printer " + name());
            t.setDaemon(true);
            return t;
        }
    });
    private byte[] pending = new byte[0];
    private List<byte[]> lastImage;
    private boolean printedSinceReset;

    SimulatedPrinter(FscSppCentralApiImp link, String address) {
        this.link = link;
        this.address = address;
    }

    String getAddress() {
        return address;
    }

    /**
     * A printer with an identified label roll tells its id as soon as the link is up.
     */
    void linkOpened() {
        final String id = System.getProperty("printer.consumable");
        if (id == null || id.isEmpty()) {
            return;
        }
        worker.execute(new Runnable() {
            @Override
            public void run() {
                if (id.length() == 16) {
                    byte[] uid = new byte[9];
                    uid[0] = 0x48;
                    for (int i = 0; i < 8; i++) {
                        uid[i + 1] = (byte) Integer.parseInt(id.substring(2 * i, 2 * i + 2), 16);
                    }
                    reply(frame(uid));
                } else {
                    int n = Integer.parseInt(id);
                    reply(frame(new byte[]{0x48, 0, (byte) n, (byte) (n >> 8)}));
                }
            }
        });
    }

    void linkClosed() {
        worker.shutdownNow();
    }

    void receive(final byte[] data) {
        if (worker.isShutdown()) {
            return;
        }
        worker.execute(new Runnable() {
            @Override
            public void run() {
                byte[] b = Arrays.copyOf(pending, pending.length + data.length);
                System.arraycopy(data, 0, b, pending.length, data.length);
                int p = 0;
                while (p < b.length) {
                    int n = command(b, p);
                    if (n < 0) {
                        break;
                    }
                    p += n;
                }
                pending = Arrays.copyOfRange(b, p, b.length);
            }
        });
    }

    private void reply(byte[] value) {
        link.packetFromPeer(this, value);
    }

    private static byte[] frame(byte[] body) {
        int len = body.length + 3;
        byte[] f = new byte[len + 1];
        f[0] = 0x0A;
        f[1] = (byte) len;
        f[2] = (byte) (len >> 8);
        System.arraycopy(body, 0, f, 3, body.length);
        byte sum = 0;
        for (int i = 0; i < len; i++) {
            sum += f[i];
        }
        f[len] = sum;
        return f;
    }

    private static int u16(byte[] b, int p) {
        return (b[p] & 0xff) + (b[p + 1] & 0xff) * 256;
    }

    /**
     * Acts on the command at p. Returns the bytes it took, or -1 while it has not all arrived.
     */
    private int command(byte[] b, int p) {
        int left = b.length - p;
        switch (b[p] & 0xff) {
            case 0x87:
                reply(frame(new byte[]{0x01, (byte) fault()}));
                return 1;
            case 0x80:
                return fastImage(b, p);
            case 0x82:
                return changedImage(b, p);
            case 0x10:
                if (left < 3) {
                    return -1;
                }
                if (b[p + 1] == 0x06) {
                    reply(status(b[p + 2]));
                }
                return 3;
            case 0x1B:
                if (left < 2) {
                    return -1;
                }
                if (b[p + 1] == 0x40) {
                    printedSinceReset = false;
                    return 2;
                }
                return left < 3 ? -1 : 3;
            case 0x1C:
                return left < 3 ? -1 : 3;
            case 0x1D:
                if (left < 3) {
                    return -1;
                }
                if (b[p + 1] == 0x49) {
                    labelId(b[p + 2]);
                    return 3;
                }
                if (b[p + 1] != 0x28) {
                    return 3;
                }
                if (left < 5) {
                    return -1;
                }
                int n = 5 + u16(b, p + 3);
                if (left < n) {
                    return -1;
                }
                if (b[p + 2] == 0x48 && n == 7 && b[p + 5] == 0x34 && b[p + 6] == 0x30) {
                    reply(new byte[]{0, 0, 0, 0, (byte) (BUFFER_ROWS >> 8), (byte) BUFFER_ROWS});
                }
                return n;
            default:
                // 0x86 cancel, 0x0C/0x0D feeds, the 0 ending a run-length row, anything unknown
                return 1;
        }
    }

    private byte[] status(byte which) {
        int fault = fault();
        if (which == 1) {
            return new byte[]{(byte) (0x01 | (fault != 0 ? 0x10 : 0) | (printedSinceReset ? 0x08 : 0))};
        }
        byte[] s = {0x01, 0};
        for (int[] f : FAULT_BITS) {
            if (f[0] == fault) {
                s[f[1]] |= f[2];
            }
        }
        return s;
    }

    private void labelId(byte which) {
        String id = System.getProperty("printer.consumable");
        if (which == 0x48 && id != null && id.matches("\\d{1,3}") && Integer.parseInt(id) < 256) {
            reply(new byte[]{0x48, (byte) Integer.parseInt(id)});
        }
    }

    /**
     * Decodes one run-length row into out from q. Returns the position after it, or -1 while
     * incomplete. Stops at the end of out, at a 0 count or at end.
     */
    private static int unpackRow(byte[] b, int q, int end, byte[] out) {
        int n = 0;
        while (n < out.length && q < end) {
            int c = b[q] & 0xff;
            if (c == 0) {
                return q + 1;
            }
            if ((c & 0x80) != 0) {
                if (q + 2 > end) {
                    return -1;
                }
                Arrays.fill(out, n, Math.min(out.length, n + (c & 0x7f)), b[q + 1]);
                n += c & 0x7f;
                q += 2;
            } else {
                if (q + 1 + c > end) {
                    return -1;
                }
                System.arraycopy(b, q + 1, out, n, Math.min(c, out.length - n));
                n += c;
                q += 1 + c;
            }
        }
        return n < out.length && end == b.length ? -1 : q;
    }

    private int fastImage(byte[] b, int p) {
        if (b.length - p < 10) {
            return -1;
        }
        int id = u16(b, p + 1);
        int width = u16(b, p + 4);
        int height = u16(b, p + 6);
        int copies = u16(b, p + 8);
        List<byte[]> rows = new ArrayList<>();
        int q = p + 10;
        while (rows.size() < height) {
            if (q >= b.length) {
                return -1;
            }
            int c = b[q] & 0xff;
            if (c == 0x18) {
                byte[] row = new byte[width];
                q = unpackRow(b, q + 1, b.length, row);
                if (q < 0) {
                    return -1;
                }
                rows.add(row);
            } else if (c == 0x81 || c == 0x15) {
                if (b.length - q < (c == 0x81 ? 3 : 2)) {
                    return -1;
                }
                int n = c == 0x81 ? u16(b, q + 1) : b[q + 1] & 0xff;
                byte[] row = c == 0x81 && rows.size() > 0 ? rows.get(rows.size() - 1) : new byte[width];
                for (int i = 0; i < n && rows.size() < height; i++) {
                    rows.add(row);
                }
                q += c == 0x81 ? 3 : 2;
            } else if (c == 0x16) {
                if (b.length - q < 2 || b.length - q < 2 + (b[q + 1] & 0xff)) {
                    return -1;
                }
                byte[] row = new byte[width];
                System.arraycopy(b, q + 2, row, 0, Math.min(width, b[q + 1] & 0xff));
                rows.add(row);
                q += 2 + (b[q + 1] & 0xff);
            } else if (c == 0) {
                q++;
            } else {
                break;
            }
        }
        print(id, width, rows, copies);
        return q - p;
    }

    private int changedImage(byte[] b, int p) {
        if (b.length - p < 7) {
            return -1;
        }
        int id = u16(b, p + 1);
        int count = u16(b, p + 3);
        int copies = u16(b, p + 5);
        List<byte[]> rows = new ArrayList<>();
        if (lastImage != null) {
            for (byte[] row : lastImage) {
                rows.add(row.clone());
            }
        }
        int q = p + 7;
        for (int i = 0; i < count; i++) {
            if (b.length - q < 7) {
                return -1;
            }
            int len = u16(b, q + 1);
            if (b.length - q < 1 + len) {
                return -1;
            }
            int index = u16(b, q + 3);
            int offset = u16(b, q + 5);
            if (index < rows.size()) {
                byte[] row = rows.get(index);
                byte[] part = Arrays.copyOfRange(row, Math.min(offset, row.length), row.length);
                unpackRow(b, q + 7, q + 1 + len, part);
                System.arraycopy(part, 0, row, row.length - part.length, part.length);
            }
            q += 1 + len;
        }
        if (q >= b.length) {
            return -1;
        }
        if ((b[q] & 0xff) == 0x85 && lastImage != null) {
            print(id, lastImage.get(0).length, rows, copies);
        }
        return q + 1 - p;
    }

    private void print(int id, int width, List<byte[]> rows, int copies) {
        if (fault() != 0 || rows.isEmpty()) {
            return;
        }
        lastImage = rows;
        JOBS.add(new Job(width, rows, copies));
        printedSinceReset = true;
        for (int i = 1; i <= copies; i++) {
            reply(frame(new byte[]{0x02, (byte) id, (byte) (id >> 8), (byte) i, (byte) (i >> 8)}));
        }
    }
}
