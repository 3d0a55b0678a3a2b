package com.nornenix.sdk;

import com.nornenix.fastPrint.sdk.PrintTaskState;
import com.nornenix.fastPrint.sdk.PrinterError;
import com.nornenix.fastPrint.sdk.interfaces.IPrintTask;
import com.nornenix.sdk.bean.PrintStatus;

/**
 * Turns the state of a fast-print task into the PrintStatus the print screens read. printType is 0
 * (a status report) with the flag of the task's error set, except a timeout, which is printType 2;
 * currentPrintingNumber is the count of copies already printed, where a resumed job starts.
 */
public class PrintStatusConverter {

    public PrintStatus GetPrintStatus(IPrintTask printTask) {
        PrintStatus status = new PrintStatus();
        status.printType = 0;
        status.currentPrintingNumber = printTask.getPrintedCount();
        PrinterError error = printTask.getError();
        if (error == null) {
            // A fault with no error recorded
            status.isUnknownError = printTask.getPrintTaskState() == PrintTaskState.Fault;
            return status;
        }
        switch (error) {
            case None:
                break;
            case PrintHeadOverHeat:
                status.isPrintHeadOverheating = true;
                break;
            case PrintHeadUnlocked:
                status.isPrintHeadType = true;
                break;
            case PrintHeadMismatch:
            case Disconnected:
                status.isPrintError = true;
                break;
            case PaperRunOut:
                status.isPaper = true;
                break;
            case PaperUnDetected:
            case PaperUnidentified:
                status.isNotDetected = true;
                break;
            case GapUnDetected:
            case HoleUnDetected:
            case BlackMarkUnDetected:
                status.isNoGapDetected = true;
                break;
            case CarbonRibbonRunOut:
                status.isOutOfCarbonTape = true;
                break;
            case CarbonRibbonUnidentified:
                status.isUnrecognizedCarbonTape = true;
                break;
            case RotorLocked:
                status.isMovementType = true;
                break;
            case LidOpened:
                status.isUpperCoverOpen = true;
                break;
            case CutFailed:
                status.isCutterError = true;
                break;
            case BatteryLowLevel:
                status.isLowBattery = true;
                break;
            case BatteryOverHeat:
                status.isBatteryHighTemperature = true;
                break;
            case RFIDWriteFailed:
                status.isWriteFailure = true;
                break;
            case RFIDReadFailed:
                status.printType = 19;
                break;
            case PrintTaskAborted:
                status.isCancelPrinting = true;
                break;
            case LableHeightExceed:
                status.lableHeightExceed = true;
                break;
            case TIMEOUT:
                status.isTimeout = true;
                status.printType = 2;
                break;
            case Unknown:
            default:
                status.isUnknownError = true;
                break;
        }
        return status;
    }
}
