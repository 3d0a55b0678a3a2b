// Stand-in for the Baidu OCR SDK: one recognized line of text.
package com.baidu.ocr.sdk.model;

public class WordSimple {
    private String words;

    public String getWords() {
        return words;
    }
}
