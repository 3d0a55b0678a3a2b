// Stand-in for the Feasycom SPP SDK: the label printer at the far end of the link, a simulated device.
package com.feasycom.spp.controler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;

/**
 * Reads the byte stream the app sends, in the order it arrives, and answers each query with one
 * packet on its own thread, in the formats com.nornenix.sdk.PrintUtils describes: the fast-print
 * protocol of com.nornenix.fastPrint.sdk.cmd (state 0x87, images 0x80 and 0x82, progress pushed
 * for each copy), the ESC-style labels (1D 28 50 and the template form 1D 28 51), status 10 06 n,
 * settings 1D 28 4B, queries 1D 28 48 and 1D 49 n, RFID writes 1D 28 52 (each RFID label gets a
 * UID of its own and holds up to 144 bytes), and firmware blocks. It prints at once.
 * Settings (Java system properties): printer.name, printer.address, printer.firmware (version
 * text), printer.battery (volts), printer.consumable (the loaded roll's id: a number up to 65535
 * or 16 hex digits; none by default), printer.label.height (the roll's label height in dots; 0,
 * untold, by default), printer.error (a fault code as PrinterError numbers it, e.g. 0x10 paper run
 * out; 0 by default: while it is set nothing prints).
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

    /**
     * One RFID tag as written: its UID (hex) and the bytes stored on it.
     */
    public static class Tag {
        public final String uid;
        public final byte[] data;

        Tag(String uid, byte[] data) {
            this.uid = uid;
            this.data = data;
        }
    }

    private static final List<Job> JOBS = Collections.synchronizedList(new ArrayList<Job>());
    private static final List<Tag> TAGS = Collections.synchronizedList(new ArrayList<Tag>());
    /** User memory of a label's tag, in bytes. */
    private static final int TAG_BYTES = 144;
    private static final byte[] ATQA = {0x00, 0x44};
    private static long tagCount;
    private static final int BUFFER_ROWS = 800;
    private static final String BOOT_VERSION = "101";
    /** Sent once the link is up (PrinterInstance.isConnectConfim). */
    private static final byte[] CONNECTED = {(byte) 0xAA, 0x55, 0x10, 0x06, 0x00, 0x08, 0x55, (byte) 0xAA};
    /** Fault codes and the status 10 06 02 bits (byte, mask) that tell the same fault. */
    private static final int[][] FAULT_BITS = {
            {0x13, 0, 0x02}, {0x10, 0, 0x04}, {0x40, 0, 0x08}, {0x30, 0, 0x10}, {0x01, 0, 0x20},
            {0x21, 0, 0x40}, {0x20, 0, 0x80}, {0x70, 1, 0x01}, {0x50, 1, 0x02}, {0x60, 1, 0x08},
            {0x11, 1, 0x10}, {0x61, 1, 0x20}};

    /**
     * Every image printed since the process started (or the list was cleared), oldest first.
     */
    public static List<Job> jobs() {
        return JOBS;
    }

    /**
     * Every RFID tag written since the process started (or the list was cleared), oldest first.
     */
    public static List<Tag> tags() {
        return TAGS;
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
    private List<byte[]> template;
    private boolean printed;
    private byte[] lastTag = {0};
    /** Kept by the printer across links. */
    private static volatile int powerOffMinutes = 30;

    SimulatedPrinter(FscSppCentralApiImp link, String address) {
        this.link = link;
        this.address = address;
    }

    String getAddress() {
        return address;
    }

    void linkOpened() {
        onWorker(new Runnable() {
            @Override
            public void run() {
                reply(CONNECTED);
            }
        });
    }

    void linkClosed() {
        worker.shutdownNow();
    }

    void receive(final byte[] data) {
        onWorker(new Runnable() {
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

    /**
     * Nothing runs once the link is closed.
     */
    private void onWorker(Runnable task) {
        try {
            worker.execute(task);
        } catch (RejectedExecutionException e) {
            // the link was closed meanwhile
        }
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

    private static byte[] lohi(int n) {
        return new byte[]{(byte) n, (byte) (n >> 8)};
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
            case 0x88:
                // cancel or continue after a fault: 88 00 0B 01 00 r c1 c2 98
                return left < 9 ? -1 : 9;
            case 0x10:
                if (left < 3) {
                    return -1;
                }
                if (b[p + 1] == 0x06) {
                    status(b[p + 2]);
                }
                return 3;
            case 0x1B:
            case 0x1C:
                if (left < 2) {
                    return -1;
                }
                return b[p + 1] == 0x40 ? 2 : left < 3 ? -1 : 3;
            case 0x1D:
                if (left < 3) {
                    return -1;
                }
                if (b[p + 1] == 0x49) {
                    identify(b[p + 2]);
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
                switch (b[p + 2]) {
                    case 0x4B:
                        set(b, p + 5, n - 5);
                        return n;
                    case 0x48:
                        query(b[p + 5]);
                        return n;
                    case 0x50:
                    case 0x51:
                        return label(b, p, n);
                    case 0x52:
                        writeTag(Arrays.copyOfRange(b, p + 6, p + n));
                        return n;
                    case 0x54:
                    case 0x55:
                        // firmware: its size and checksum, then its blocks; each taken
                        reply(new byte[]{0x01});
                        return n;
                    default:
                        return n;
                }
            default:
                // 0A, 0C and 0D feeds, 86 cancel, the 0 ending a run-length row, anything unknown
                return 1;
        }
    }

    private void status(byte which) {
        int fault = fault();
        switch (which) {
            case 1:
                reply(new byte[]{(byte) (0x01 | (fault != 0 ? 0x10 : 0) | (printed ? 0x08 : 0))});
                break;
            case 2:
                byte[] s = {0x01, 0};
                for (int[] f : FAULT_BITS) {
                    if (f[0] == fault) {
                        s[f[1]] |= f[2];
                    }
                }
                reply(s);
                break;
            case 3:
                reply(new byte[]{0x01});
                break;
            case 5:
            case 6:
                byte[] r = new byte[8];
                r[7] = (byte) fault;
                reply(r);
                break;
            default:
                break;
        }
    }

    /**
     * Settings 1D 28 4B: fn 30, then the value. Entering firmware update (3A) is answered.
     */
    private void set(byte[] b, int q, int len) {
        int fn = b[q] & 0xff;
        if (fn == 0x38 && len > 2) {
            powerOffMinutes = b[q + 2] & 0xff;
        } else if (fn == 0x3A) {
            reply(new byte[]{0x01});
        }
    }

    private void query(byte fn) {
        switch (fn) {
            case 0x32:
                String[] volts = System.getProperty("printer.battery", "7.9").split("\\.");
                reply(new byte[]{(byte) Integer.parseInt(volts[0]), (byte) (volts.length > 1 ? Integer.parseInt(volts[1]) : 0)});
                break;
            case 0x33:
                reply(new byte[]{(byte) powerOffMinutes});
                break;
            case 0x34:
                reply(new byte[]{0, 0, 0, 0, (byte) (BUFFER_ROWS >> 8), (byte) BUFFER_ROWS});
                break;
            case 0x35:
                reply(lohi(BUFFER_ROWS));
                break;
            case 0x36:
                reply(BOOT_VERSION.getBytes());
                break;
            case 0x3A:
                reply(lohi(Integer.parseInt(System.getProperty("printer.label.height", "0"))));
                break;
            case 0x3C:
                reply(lastTag);
                break;
            default:
                break;
        }
    }

    /**
     * Writes data (its type byte left out) to the next label's tag, which gets a UID of its own;
     * more than the tag holds is refused.
     */
    private void writeTag(byte[] data) {
        if (data.length > TAG_BYTES) {
            reply(new byte[]{0x00});
            return;
        }
        byte[] uid = new byte[7];
        uid[0] = 0x04;
        long n;
        synchronized (TAGS) {
            n = ++tagCount;
        }
        for (int i = 1; i < 7; i++) {
            uid[7 - i] = (byte) (n >> (8 * (i - 1)));
        }
        StringBuilder hex = new StringBuilder();
        for (byte u : uid) {
            hex.append(String.format("%02X", u & 0xff));
        }
        TAGS.add(new Tag(hex.toString(), data));
        byte[] tag = new byte[1 + uid.length + ATQA.length + data.length];
        tag[0] = (byte) uid.length;
        System.arraycopy(uid, 0, tag, 1, uid.length);
        System.arraycopy(ATQA, 0, tag, 1 + uid.length, ATQA.length);
        System.arraycopy(data, 0, tag, 1 + uid.length + ATQA.length, data.length);
        lastTag = tag;
        reply(new byte[]{0x01});
    }

    /**
     * 1D 49 41 version, 48 the roll's id, 49 the roll's length left (untold: its known-bit clear).
     */
    private void identify(byte which) {
        String id = System.getProperty("printer.consumable");
        if (which == 0x41) {
            reply(System.getProperty("printer.firmware", "Q20.1.0.CA0401").getBytes());
        } else if (which == 0x48 && id != null && id.length() == 16) {
            byte[] uid = new byte[8];
            for (int i = 0; i < 8; i++) {
                uid[i] = (byte) Integer.parseInt(id.substring(2 * i, 2 * i + 2), 16);
            }
            reply(uid);
        } else if (which == 0x48 && id != null && !id.isEmpty()) {
            int n = Integer.parseInt(id);
            reply(new byte[]{0x48, (byte) n, (byte) (n >> 8)});
        } else if (which == 0x48) {
            reply(new byte[8]);
        } else if (which == 0x49) {
            reply(new byte[3]);
        }
    }

    /**
     * ESC-style label at p, its header n bytes long. 1D 28 50: rows 15 n (blank) and 16 n d (one
     * row) follow in order after the blank top rows; 1D 28 51: rows 1E 1B y (blank) and 1E 16 y n
     * d set row y of the template or of a fresh image. Both end with 0C.
     */
    private int label(byte[] b, int p, int n) {
        boolean templated = b[p + 2] == 0x51;
        int height = u16(b, p + 5);
        int top = u16(b, p + 7);
        int width = b[p + 9] & 0xff;
        int offset = b[p + 10] & 0xff;
        List<byte[]> rows = new ArrayList<>();
        if (templated && b[p + 11] == 0 && template != null) {
            for (byte[] row : template) {
                rows.add(row.clone());
            }
        }
        while (rows.size() < (templated ? height : top)) {
            rows.add(new byte[width]);
        }
        while (templated && rows.size() > height) {
            rows.remove(rows.size() - 1);
        }
        int q = p + n;
        while (true) {
            if (q >= b.length) {
                return -1;
            }
            int c = b[q] & 0xff;
            if (c == 0x0C) {
                q++;
                break;
            } else if (c == 0x15 || c == 0x16) {
                if (b.length - q < 2 || (c == 0x16 && b.length - q < 2 + (b[q + 1] & 0xff))) {
                    return -1;
                }
                int count = b[q + 1] & 0xff;
                if (c == 0x15) {
                    for (int i = 0; i < count; i++) {
                        rows.add(new byte[width]);
                    }
                    q += 2;
                } else {
                    byte[] row = new byte[width];
                    if (offset < width) {
                        System.arraycopy(b, q + 2, row, offset, Math.min(count, width - offset));
                    }
                    rows.add(row);
                    q += 2 + count;
                }
            } else if (c == 0x1E) {
                if (b.length - q < 4 || (b[q + 1] == 0x16 && (b.length - q < 5 || b.length - q < 5 + (b[q + 4] & 0xff)))) {
                    return -1;
                }
                int y = u16(b, q + 2);
                byte[] row = new byte[width];
                if (b[q + 1] == 0x16) {
                    System.arraycopy(b, q + 5, row, 0, Math.min(b[q + 4] & 0xff, width));
                    q += 5 + (b[q + 4] & 0xff);
                } else {
                    q += 4;
                }
                if (y < rows.size()) {
                    rows.set(y, row);
                }
            } else {
                break;
            }
        }
        if (templated && b[p + 11] == 1) {
            template = rows;
        }
        print(-1, width, rows, templated ? u16(b, p + 16) : 1);
        return q - p;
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
        JOBS.add(new Job(width, rows, copies));
        printed = true;
        if (id < 0) {
            return;
        }
        lastImage = rows;
        for (int i = 1; i <= copies; i++) {
            reply(frame(new byte[]{0x02, (byte) id, (byte) (id >> 8), (byte) i, (byte) (i >> 8)}));
        }
    }
}
