/*
 * Holds one verification outcome: a pass flag, the label model, and RFID content as both text and
 * raw bytes, in package-private fields behind getters and setters. setRfidBytes keeps the caller's
 * array and getRfidBytes returns that same array, so changes to it are shared.
 */
package com.nornenix.sdk.bean;

public class VerificationResults {
    boolean results;
    String labelModel;
    String rfidContent;
    byte[] rfidBytes;

    public boolean isResults() {
        return results;
    }

    public void setResults(boolean results) {
        this.results = results;
    }

    public String getLabelModel() {
        return labelModel;
    }

    public void setLabelModel(String labelModel) {
        this.labelModel = labelModel;
    }

    public String getRfidContent() {
        return rfidContent;
    }

    public void setRfidContent(String rfidContent) {
        this.rfidContent = rfidContent;
    }

    public byte[] getRfidBytes() {
        return rfidBytes;
    }

    public void setRfidBytes(byte[] rfidBytes) {
        this.rfidBytes = rfidBytes;
    }
}
