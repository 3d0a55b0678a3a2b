// Stand-in for the Baidu OCR SDK: why a recognition failed.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    public OCRError() {
    }

    public OCRError(String message) {
        super(message);
    }
}
