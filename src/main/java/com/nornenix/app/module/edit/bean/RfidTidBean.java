/*
 * Plain string holder for one RFID tag reading, paired with the header row used when such readings
 * are written out as a spreadsheet.
 */
package com.nornenix.app.module.edit.bean;

public class RfidTidBean {
    private String time;
    private String serialNumber;
    private String record;
    private String atqa;
    private String size;

    /**
     * Headers follow the field order: time, serial number, record, ATQA, size. The array is static
     * and shared, and getExcelColumnNames returns this same instance.
     */
    public static  String[] excelColumnNames = new String[]{"Time", "Serial Number", "Record", "ATQA", "Size"};

    public String[] getExcelColumnNames() {
        return excelColumnNames;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getRecord() {
        return record;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public String getAtqa() {
        return atqa;
    }

    public void setAtqa(String atqa) {
        this.atqa = atqa;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
