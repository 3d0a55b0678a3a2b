/*
 * Runs a real PrinterBase print job against a scripted Device that answers from its own threads
 * with frames built like the printer's. It then turns the first reported task state into a
 * PrintStatus through PrintStatusConverter. Device decides the outcome: the fault code, how many
 * images succeed first, or, in subclasses, staying silent or dropping the link. print() builds a
 * one- or two-page task, starts it, and blocks on a latch until a state change arrives, so each
 * test reads the status made for that change.
 */
package com.nornenix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.nornenix.fastPrint.sdk.PrintTask;
import com.nornenix.fastPrint.sdk.PrintTaskState;
import com.nornenix.fastPrint.sdk.PrinterBase;
import com.nornenix.fastPrint.sdk.cmd.PutyCallbackDataParser;
import com.nornenix.fastPrint.sdk.interfaces.IBluetoothDevice;
import com.nornenix.fastPrint.sdk.interfaces.IBluetoothEventCallbackHandler;
import com.nornenix.fastPrint.sdk.interfaces.IPrintImageProvider;
import com.nornenix.fastPrint.sdk.interfaces.IPrintProgressChangedCallbackHandler;
import com.nornenix.fastPrint.sdk.interfaces.IPrintTask;
import com.nornenix.fastPrint.sdk.interfaces.IPrintTaskStateChangedCallbackHandler;
import com.nornenix.sdk.bean.PrintStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The printer's state frames, parsed by PutyCallbackDataParser and handled by PrinterBase, end as
 * the PrintStatus the print screens read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PrintStatusConverterTest {

    /**
     * Answers like a fast-print printer: the state query with the given fault code (after okPages
     * pages, before that with none) and each image with one progress frame, on its own thread.
     */
    static class Device implements IBluetoothDevice {
        /**
         * Code pushed in the fault frame; 0 is what the device sends before okPages images have
         * gone out.
         */
        final int fault;
        /**
         * Number of images answered with a progress frame before the fault frame is sent instead.
         */
        final int okPages;
        /**
         * Counts the images seen by SendBytes; it is written from the printer's sending thread.
         */
        int images;
        IBluetoothEventCallbackHandler handler;

        Device(int fault, int okPages) {
            this.fault = fault;
            this.okPages = okPages;
        }

        static byte[] frame(int... body) {
            // Layout: 0x0A, the length of the rest (the body plus three), a zero byte, the body,
            // then a last byte holding the sum of all earlier bytes. For frame(0x01, 0x10) this
            // gives 0A 05 00 01 10 20, since 0x0A + 0x05 + 0x01 + 0x10 = 0x20.
            byte[] f = new byte[body.length + 4];
            f[0] = 0x0A;
            f[1] = (byte) (body.length + 3);
            for (int i = 0; i < body.length; i++) {
                f[3 + i] = (byte) body[i];
            }
            for (int i = 0; i < f.length - 1; i++) {
                // The compound += narrows back to byte, so the sum wraps modulo 256.
                f[f.length - 1] += f[i];
            }
            return f;
        }

        void push(final byte[] frame) {
            // A new thread delivers the answer after SendByte or SendBytes has returned, so
            // PrinterBase is not called back from inside its own send.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    handler.OnDataCallback(PutyCallbackDataParser.getPushCmdData(frame));
                }
            }).start();
        }

        @Override
        public void SetCallbackHandler(IBluetoothEventCallbackHandler handler) {
            this.handler = handler;
        }

        @Override
        public void StartListen() {
        }

        @Override
        public void StopListen() {
        }

        @Override
        public void setTimeInterval(int milliseconds) {
        }

        @Override
        public boolean SendByte(byte value) {
            if (value == (byte) 0x87) {
                // Answers byte 0x87 with code 0 while fewer than okPages images have been sent,
                // and with the fault code after that; with okPages 0 the fault comes at once.
                push(frame(0x01, images < okPages ? 0 : fault));
            }
            return true;
        }

        @Override
        public boolean SendBytes(byte[] data) {
            // Only sends starting with 0x80 or 0x82 count as images. With Device(0x40, 1) and two
            // pages, the first image gets the 0x02 frame echoing its bytes 1 and 2, and the second
            // gets the 0x40 fault frame.
            if (data[0] == (byte) 0x80 || data[0] == (byte) 0x82) {
                images++;
                if (images > okPages) {
                    push(frame(0x01, fault));
                } else {
                    push(frame(0x02, data[1], data[2], 1, 0));
                }
            }
            return true;
        }

        @Override
        public void setSpeedMode(int speedMode) {
        }
    }

    private static PrintStatus print(Device device, int pages) throws Exception {
        return print(device, pages, 100);
    }

    private static PrintStatus print(Device device, int pages, int bufferRows) throws Exception {
        // A one-element array lets the anonymous callback hand the status back to the test thread.
        final PrintStatus[] result = new PrintStatus[1];
        final CountDownLatch done = new CountDownLatch(1);
        IPrintTask task = new PrintTask();
        task.setRepeatCount(1);
        // Any page count other than 1 gives pages 0 and 1.
        task.setPages(pages == 1 ? Arrays.asList(0) : Arrays.asList(0, 1));
        task.setPrintImageProvider(new IPrintImageProvider() {
            @Override
            public Bitmap GenerateBitmap(int page) {
                Bitmap bitmap = Bitmap.createBitmap(64, 16, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                // The black dot moves with the page index, so each page's bitmap differs.
                bitmap.setPixel(page, 3, Color.BLACK);
                return bitmap;
            }
        });
        task.setPrintProgressChangedCallbackHandler(new IPrintProgressChangedCallbackHandler() {
            @Override
            public void OnPrintProgressChangedCallback(IPrintTask printTask, int printed) {
            }
        });
        task.setPrintTaskStateChangedCallbackHandler(new IPrintTaskStateChangedCallbackHandler() {
            @Override
            public void OnPrintTaskStateChangedCallback(IPrintTask printTask, PrintTaskState state) {
                // Only a Fault state produces a status, but the latch opens on the first state
                // change of any kind, so a null result means that change was not Fault.
                if (state == PrintTaskState.Fault) {
                    result[0] = new PrintStatusConverter().GetPrintStatus(printTask);
                }
                done.countDown();
            }
        });
        PrinterBase printer = new PrinterBase(device);
        printer.setMaxRowDataWidth(8);
        printer.setMaxBufferRowCount(bufferRows);
        printer.print(task);
        // The test fails rather than hangs if no state change arrives within 30 seconds; the
        // silent-printer case relies on PrinterBase giving up before then.
        assertTrue(done.await(30, TimeUnit.SECONDS));
        return result[0];
    }

    @Test
    public void faultBeforePrintingIsReportedAsItsFlag() throws Exception {
        PrintStatus status = print(new Device(0x10, 0), 1); // paper run out
        assertNotNull(status);
        assertEquals(0, status.printType);
        assertTrue(status.isPaper);
        // With okPages 0 the fault arrives before any image is acknowledged, so no copy counts as
        // printed.
        assertEquals(0, status.currentPrintingNumber);
    }

    @Test
    public void faultDuringAJobKeepsTheCopiesAlreadyPrinted() throws Exception {
        PrintStatus status = print(new Device(0x40, 1), 2); // lid opened after the first page
        assertNotNull(status);
        assertEquals(0, status.printType);
        assertTrue(status.isUpperCoverOpen);
        assertFalse(status.isPaper);
        // The first page got its progress frame, so one copy is counted before the fault.
        assertEquals(1, status.currentPrintingNumber);
    }

    @Test
    public void silentPrinterIsATimeOut() throws Exception {
        // Overriding SendByte to send nothing back leaves PrinterBase waiting until it times out,
        // which is reported as printType 2.
        PrintStatus status = print(new Device(0, 0) {
            @Override
            public boolean SendByte(byte value) {
                return true;
            }
        }, 1);
        assertNotNull(status);
        assertEquals(2, status.printType);
        assertTrue(status.isTimeout);
    }

    @Test
    public void aLinkLostDuringASlowPrintIsReportedAsItIs() throws Exception {
        // The 16-row pages are taller than the 8-row buffer, so each is sent alone and waited for.
        PrintStatus status = print(new Device(0, 0) {
            @Override
            public boolean SendBytes(byte[] data) {
                // Each send starting with 0x80 triggers OnDisconnected from another thread, so the
                // link is lost mid-job instead of the printer merely staying silent.
                if (data[0] == (byte) 0x80) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            handler.OnDisconnected();
                        }
                    }).start();
                }
                return true;
            }
        }, 2, 8);
        assertNotNull(status);
        assertTrue(status.isPrintError);
        // The loss must be told apart from a timeout, even though no progress frame ever arrives.
        assertFalse(status.isTimeout);
    }
}
