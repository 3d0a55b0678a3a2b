/*
 * Encodes print jobs into the byte stream sent to the printer. GetPrintCmdData writes a task
 * header and then the image row by row, folding runs of identical rows into one RepeatLastRow
 * count and compressing each distinct row with RleRow. GetChangPrintCmdData instead sends only the
 * listed rows as positioned RLE updates, followed by a print opcode. Every 16-bit field goes out
 * low byte first.
 */
package com.nornenix.fastPrint.sdk.cmd;

import com.nornenix.fastPrint.sdk.image.DifferentRowInfo;
import com.nornenix.fastPrint.sdk.image.PrintImageData;
import com.nornenix.fastPrint.sdk.interfaces.ICmdDataBuilder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

public class PutyCmdDataBuilder implements ICmdDataBuilder {

    // Run-length encodes one row: literal runs are prefixed by their count,
    // repeated runs by (count | 0x80) followed by the repeated byte.
    public byte[] RleRow(byte[] row) {
        // The row must hold at least one byte, since row[0] is read first. Example: {5,5,5,7}
        // encodes as 83 05 01 07 00, which is a three-byte repeat of 05, a one-byte literal 07 and
        // a closing 0.
        ByteArrayOutputStream pack = new ByteArrayOutputStream();
        byte lastPointer = row[0];
        // remainCount counts pending literal bytes starting at validIndex; sameCount is the length
        // of the current run of equal bytes.
        int remainCount = 0;
        int sameCount = 0;
        int validIndex = 0;
        int i = 0;

        for (byte currentByte : row) {
            int nextSameCount = 1;

            if (remainCount == 0 && sameCount == 0) {
                // When the last byte arrives with nothing pending, it is written as a one-byte
                // literal and the method returns without the trailing 0; e.g. {9} gives 01 09.
                if (i == row.length - 1) {
                    pack.write(1);
                    pack.write(currentByte);
                    return pack.toByteArray();
                }
                validIndex = i;
                remainCount = 1;
                sameCount = 1;
            } else {
                if (currentByte == lastPointer) {
                    // The new run's first byte was already counted as a literal, so it is taken
                    // back and only the bytes before it are flushed; e.g. {1,2,2} gives 01 01 82
                    // 02 00.
                    if (remainCount >= 2) {
                        remainCount--;
                        pack.write((byte) (remainCount));
                        for (int x = 0; x < remainCount; x++) {
                            pack.write(row[validIndex + x]);
                        }
                    }
                    sameCount++;
                    // Run counts stay below 0x80 so they never overlap the 0x80 repeat flag; a run
                    // that reaches 0x7F, or reaches the row end, is flushed here.
                    if (sameCount < 0x7F && i < row.length - 1) {
                        remainCount = 0;
                        nextSameCount = sameCount;
                    } else {
                        pack.write((byte) (sameCount |0x80));
                        pack.write(currentByte);
                        remainCount = 0;
                        nextSameCount = 0;
                    }
                } else {
                    // A different byte ends a pending repeat run, and the literal run then
                    // restarts at this byte.
                    if (sameCount >= 2) {
                        pack.write((byte) (sameCount|0x80));
                        pack.write(lastPointer);
                        validIndex = i;
                    }
                    remainCount++;
                    // Literal runs are flushed at 0x7F bytes or at the row end; e.g. {1,2,3} gives
                    // 03 01 02 03 00.
                    if (remainCount >= 0x7F || i == row.length - 1) {
                        pack.write((byte) (remainCount));
                        for (int x = 0; x < remainCount; x++) {
                            pack.write(row[validIndex + x]);
                        }
                        remainCount = 0;
                        nextSameCount = 0;
                    }
                }
                sameCount = nextSameCount;
            }
            i++;
            lastPointer = currentByte;
        }

        // A 0 byte follows the last run.
        pack.write(0);
        return pack.toByteArray();
    }

    /**
     * Null on either side counts as different, so the first row of an image is always encoded.
     */
    public boolean IsSameRow(byte[] oldRow, byte[] newRow) {
        if (oldRow == null || newRow == null) {
            return false;
        }
        if (oldRow.length != newRow.length) {
            return false;
        }

        for (int i = 0; i < oldRow.length; i++) {
            if (oldRow[i] != newRow[i]) {
                return false;
            }
        }

        return true;
    }

    @Override
    public byte[] GetPrintCmdData(int taskID, PrintImageData imageData, int repeatCount, boolean isChange) throws IOException {
        ByteArrayOutputStream pack = new ByteArrayOutputStream();
        int imgWidth = imageData.getWidth();
        int imgHeight = imageData.getHeight();

        pack.write(PutyPrintCmd.SetTaskInfo);

        // Header order is opcode, task ID, task type (0 normal, 1 change), width, height and
        // repeat count, each 16-bit value low byte first; e.g. a width of 384 goes out as 80 01.
        pack.write((byte) (taskID % 256));
        pack.write((byte) (taskID / 256));

        if (isChange) {
            pack.write((byte) (PrintTaskType.Change.ordinal()));
        } else {
            pack.write((byte) (PrintTaskType.Normal.ordinal()));
        }


        pack.write((byte) (imgWidth % 256));
        pack.write((byte) (imgWidth / 256));

        pack.write((byte) (imgHeight % 256));
        pack.write((byte) (imgHeight / 256));

        pack.write((byte) (repeatCount % 256));
        pack.write((byte) (repeatCount / 256));


        //Rows
        byte[] lastRow=null;
        byte[] currentRow=null;

        int sameRowCount=0;

        for (int i = 0; i < imgHeight; i++) {
            currentRow = imageData.Data[i];

            // Example: rows A A A B produce AddRleRow A, RepeatLastRow 02 00, AddRleRow B.
            if (IsSameRow(lastRow, currentRow)) {
                sameRowCount++;
                // A repeat run that reaches the last row has no later distinct row to flush it, so
                // it is written here.
                if (i == imgHeight - 1) {
                    pack.write(PutyPrintCmd.RepeatLastRow);
                    pack.write((byte) (sameRowCount % 256));
                    pack.write((byte) (sameRowCount / 256));
                }
            } else {
                if (sameRowCount > 0) {
                    pack.write(PutyPrintCmd.RepeatLastRow);
                    pack.write((byte) (sameRowCount % 256));
                    pack.write((byte) (sameRowCount / 256));
                    sameRowCount = 0;
                }

                pack.write(PutyPrintCmd.AddRleRow);
                pack.write(RleRow(currentRow));
            }


            lastRow = currentRow;
        }

        return pack.toByteArray();
    }

    @Override
    public byte[] GetChangPrintCmdData(int taskID, List<DifferentRowInfo> rowsInfo, int repeatCount) throws IOException {
        // Each listed row is RLE-encoded and sent as UpdateRleRow with a length field, its row
        // index and its X offset; PrintUpdatedImage is appended after all rows.
        ByteArrayOutputStream pack = new ByteArrayOutputStream();

        pack.write(PutyPrintCmd.SetChangePrintTaskInfo);

        pack.write((byte) (taskID % 256));
        pack.write((byte) (taskID / 256));


        //rows count
        pack.write((byte) (rowsInfo.size() % 256));
        pack.write((byte) (rowsInfo.size() / 256));

        pack.write((byte) (repeatCount % 256));
        pack.write((byte) (repeatCount / 256));

        for (int i = 0; i < rowsInfo.size(); i++) {
            DifferentRowInfo row = rowsInfo.get(i);
            byte[] rowCmdData = RleRow(row.Data);

            // dataLen is the RLE size plus 6; a 5-byte RLE row gives 11, written as 0B 00.
            int dataLen = rowCmdData.length + 6;
            pack.write(PutyPrintCmd.UpdateRleRow);
            pack.write(((byte) (dataLen % 256)));
            pack.write(((byte) (dataLen / 256)));

            pack.write(((byte) (row.RowIndex % 256)));
            pack.write(((byte) (row.RowIndex / 256)));

            pack.write(((byte) (row.OffsetX % 256)));
            pack.write(((byte) (row.OffsetX / 256)));

            pack.write(rowCmdData);
        }

        pack.write(PutyPrintCmd.PrintUpdatedImage);
        return pack.toByteArray();
    }

}
