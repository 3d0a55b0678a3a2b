/*
 * Carries one template's details as a plain Serializable object: page size, print settings,
 * images, content, RFID data and extra settings, plus the machines and languages that apply to it.
 * The object has public fields and matching accessors that add no logic. Four static nested
 * classes hold the sub-parts. MachineBean and LanguagesBean each hold an id and a name,
 * AdditionalBean holds the template extras, and TemplateRfidBean holds the RFID data settings. The
 * outer class and TemplateRfidBean implement only Serializable. MachineBean, LanguagesBean and
 * AdditionalBean can also be written to an Android Parcel, and their write and read methods must
 * keep the same field order. Instances share no state.
 */
package com.nornenix.app.module.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so the implicit public no-arg constructor is the only one, and every
 * field without an initializer starts at null, 0 or 0.0.
 */
public class TemplateDetailsDataBean implements Serializable {

    /**
     * The initializer runs only when an instance is built with the constructor; Java
     * deserialization restores the stored value instead of re-running it.
     */
    public int ddStep = 0;
    /**
     * Starts as the empty string rather than null, so a freshly built instance returns "" from
     * getPrint_history_type until something stores null.
     */
    public String print_history_type = "";
    public String createTime;
    public String createUser;
    public long id;
    public String type;
    public String templateIdentification;
    public String paperType;
    public String tableName;
    /**
     * Width and height are doubles while scale is a float; arithmetic mixing them widens scale to
     * double, so a result assigned back to scale needs an explicit cast.
     */
    public double width;
    public double height;
    public float scale;
    public String printDirection;
    public String classificationId;
    public String classificationName;
    public String content;
    public String backgroundImage;
    public String previewImage;
    public int cableLabel;
    public String tailDirection;
    /**
     * Kept as text, like proportion, printSpeed, gapLength and printInterval, so any numeric use
     * must parse it first and handle null or non-numeric content.
     */
    public String tailLength;
    public int mirrorLabelType;
    public String proportion;
    public int printConcentration;
    public String displayImage;
    public String printSpeed;
    public String gapLength;
    /**
     * offsetX and offsetY are doubles but moveX and moveY are floats, so assigning an offset to a
     * move field needs a cast and may round, for example 0.1 becomes the nearest float 0.1f.
     */
    public double offsetX;
    public String consumablesId;
    public double offsetY;
    public float moveX;
    public float moveY;
    public String clientType;

    public String orderNum;
    public String hot;
    /**
     * rfid and templateRfid are set independently; nothing in this class ties one to the other,
     * and templateRfid stays null until assigned.
     */
    public int rfid;
    public TemplateRfidBean templateRfid;
    public AdditionalBean additional;
    public String updateTime;
    /**
     * Both lists start as null, not empty, so code that iterates machine or languages has to check
     * for null first.
     */
    public List<MachineBean> machine;
    public List<LanguagesBean> languages;
    public String printInterval;
    public String classificationParentId;
    public String folderId;
    public String consumableIdentification;
    public float leftRightBlank;


    /**
     * Each accessor below only reads or writes the matching public field, with no checks or
     * conversion, so accessor calls and direct field access are interchangeable.
     */
    public int getDdStep() {
        return ddStep;
    }

    public void setDdStep(int ddStep) {
        this.ddStep = ddStep;
    }

    public String getPrint_history_type() {
        return print_history_type;
    }

    public void setPrint_history_type(String print_history_type) {
        this.print_history_type = print_history_type;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public String getClassificationName() {
        return classificationName;
    }

    public void setClassificationName(String classificationName) {
        this.classificationName = classificationName;
    }

    public String getClassificationParentId() {
        return classificationParentId;
    }

    public void setClassificationParentId(String classificationParentId) {
        this.classificationParentId = classificationParentId;
    }

    public String getPrintInterval() {
        return printInterval;
    }

    public void setPrintInterval(String printInterval) {
        this.printInterval = printInterval;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }


    public int getMirrorLabelType() {
        return mirrorLabelType;
    }

    public void setMirrorLabelType(int mirrorLabelType) {
        this.mirrorLabelType = mirrorLabelType;
    }

    public float getMoveX() {
        return moveX;
    }

    public void setMoveX(float moveX) {
        this.moveX = moveX;
    }

    public float getMoveY() {
        return moveY;
    }

    public void setMoveY(float moveY) {
        this.moveY = moveY;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    /**
     * The outer id is a long, while MachineBean and LanguagesBean use int ids and AdditionalBean a
     * String id, so ids from different levels need conversion before comparison.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTemplateIdentification() {
        return templateIdentification;
    }

    public void setTemplateIdentification(String templateIdentification) {
        this.templateIdentification = templateIdentification;
    }

    public String getPaperType() {
        return paperType;
    }

    public void setPaperType(String paperType) {
        this.paperType = paperType;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public String getPrintDirection() {
        return printDirection;
    }

    public void setPrintDirection(String printDirection) {
        this.printDirection = printDirection;
    }

    public String getClassificationId() {
        return classificationId;
    }

    public void setClassificationId(String classificationId) {
        this.classificationId = classificationId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public String getPreviewImage() {
        return previewImage;
    }

    public void setPreviewImage(String previewImage) {
        this.previewImage = previewImage;
    }

    public int getCableLabel() {
        return cableLabel;
    }

    public void setCableLabel(int cableLabel) {
        this.cableLabel = cableLabel;
    }

    public String getTailDirection() {
        return tailDirection;
    }

    public void setTailDirection(String tailDirection) {
        this.tailDirection = tailDirection;
    }

    public String getTailLength() {
        return tailLength;
    }

    public void setTailLength(String tailLength) {
        this.tailLength = tailLength;
    }

    public String getProportion() {
        return proportion;
    }

    public void setProportion(String proportion) {
        this.proportion = proportion;
    }

    public int getPrintConcentration() {
        return printConcentration;
    }

    public void setPrintConcentration(int printConcentration) {
        this.printConcentration = printConcentration;
    }

    public String getDisplayImage() {
        return displayImage;
    }

    public void setDisplayImage(String displayImage) {
        this.displayImage = displayImage;
    }

    public String getPrintSpeed() {
        return printSpeed;
    }

    public void setPrintSpeed(String printSpeed) {
        this.printSpeed = printSpeed;
    }

    public String getGapLength() {
        return gapLength;
    }

    public void setGapLength(String gapLength) {
        this.gapLength = gapLength;
    }

    public double getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(double offsetX) {
        this.offsetX = offsetX;
    }

    public String getConsumablesId() {
        return consumablesId;
    }

    public void setConsumablesId(String consumablesId) {
        this.consumablesId = consumablesId;
    }

    public double getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(double offsetY) {
        this.offsetY = offsetY;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public int getRfid() {
        return rfid;
    }

    public void setRfid(int rfid) {
        this.rfid = rfid;
    }

    public TemplateRfidBean getTemplateRfid() {
        return templateRfid;
    }

    /**
     * Keeps the passed object by reference, so later edits made through another reference to it
     * show through this bean as well.
     */
    public void setTemplateRfid(TemplateRfidBean templateRfid) {
        this.templateRfid = templateRfid;
    }

    public AdditionalBean getAdditional() {
        return additional;
    }

    public void setAdditional(AdditionalBean additional) {
        this.additional = additional;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public List<MachineBean> getMachine() {
        return machine;
    }

    /**
     * Stores the caller's list itself, not a copy, so later adds or removals on that list are
     * visible here, and getMachine returns the same list object.
     */
    public void setMachine(List<MachineBean> machine) {
        this.machine = machine;
    }

    public List<LanguagesBean> getLanguages() {
        return languages;
    }

    /**
     * Same reference semantics as setMachine: the bean and the caller share one list.
     */
    public void setLanguages(List<LanguagesBean> languages) {
        this.languages = languages;
    }

    public String getFolderId() {
        return folderId;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public String getConsumableIdentification() {
        return consumableIdentification;
    }

    public void setConsumableIdentification(String consumableIdentification) {
        this.consumableIdentification = consumableIdentification;
    }

    public float getLeftRightBlank() {
        return leftRightBlank;
    }

    public void setLeftRightBlank(float leftRightBlank) {
        this.leftRightBlank = leftRightBlank;
    }

    /**
     * Builds a one-line dump by string concatenation: null fields print as null and string fields
     * are wrapped in single quotes. The lists print through List.toString, which uses the
     * MachineBean or LanguagesBean toString for each element. additional prints in Object's
     * default class-name-and-hash form because AdditionalBean does not override toString.
     */
    @Override
    public String toString() {
        return "TemplateDetailsDataBean{" +
                "ddStep=" + ddStep +
                ", print_history_type='" + print_history_type + '\'' +
                ", createTime='" + createTime + '\'' +
                ", createUser='" + createUser + '\'' +
                ", id=" + id +
                ", type='" + type + '\'' +
                ", templateIdentification='" + templateIdentification + '\'' +
                ", paperType='" + paperType + '\'' +
                ", tableName='" + tableName + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", scale=" + scale +
                ", printDirection='" + printDirection + '\'' +
                ", classificationId='" + classificationId + '\'' +
                ", classificationName='" + classificationName + '\'' +
                ", content='" + content + '\'' +
                ", backgroundImage='" + backgroundImage + '\'' +
                ", previewImage='" + previewImage + '\'' +
                ", cableLabel=" + cableLabel +
                ", tailDirection='" + tailDirection + '\'' +
                ", tailLength='" + tailLength + '\'' +
                ", mirrorLabelType=" + mirrorLabelType +
                ", proportion='" + proportion + '\'' +
                ", printConcentration=" + printConcentration +
                ", displayImage='" + displayImage + '\'' +
                ", printSpeed='" + printSpeed + '\'' +
                ", gapLength='" + gapLength + '\'' +
                ", offsetX=" + offsetX +
                ", consumablesId='" + consumablesId + '\'' +
                ", offsetY=" + offsetY +
                ", moveX=" + moveX +
                ", moveY=" + moveY +
                ", clientType='" + clientType + '\'' +
                ", orderNum='" + orderNum + '\'' +
                ", hot='" + hot + '\'' +
                ", rfid=" + rfid +
                ", templateRfid=" + templateRfid +
                ", additional=" + additional +
                ", updateTime='" + updateTime + '\'' +
                ", machine=" + machine +
                ", languages=" + languages +
                ", printInterval='" + printInterval + '\'' +
                ", classificationParentId='" + classificationParentId + '\'' +
                ", folderId='" + folderId + '\'' +
                ", consumableIdentification='" + consumableIdentification + '\'' +
                '}';
    }

    /**
     * Machine entry with an int id and a name, usable through either a Parcel or Java
     * serialization; its parcel layout is the int id followed by the string name.
     */
    public static class MachineBean implements Parcelable, Serializable {

        public int id;
        public String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "MachineBean{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    '}';
        }

        /**
         * Declared explicitly because adding the Parcel constructor removes Java's implicit no-arg
         * constructor.
         */
        public MachineBean() {
        }

        /**
         * Reads in exactly the order writeToParcel writes, int then string; for id 3 and name "A"
         * the parcel holds 3 then "A", and swapping the reads would misplace both values.
         */
        public MachineBean(Parcel in) {
            id = in.readInt();
            name = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
        }

        /**
         * Returns 0 because the parcel carries only an int and a string, with no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcel-reading code uses this creator to rebuild instances; createFromParcel delegates
         * to the Parcel constructor.
         */
        public static final Creator<MachineBean> CREATOR = new Creator<MachineBean>() {
            @Override
            public MachineBean createFromParcel(Parcel in) {
                return new MachineBean(in);
            }

            @Override
            public MachineBean[] newArray(int size) {
                return new MachineBean[size];
            }
        };
    }

    /**
     * Same shape and parcel layout as MachineBean: the int id, then the string name.
     */
    public static class LanguagesBean implements Parcelable, Serializable {

        public int id;
        public String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "LanguagesBean{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    '}';
        }

        public LanguagesBean() {
        }

        /**
         * Must stay in step with writeToParcel below; adding a field means adding its write and
         * its read at the same position in both methods.
         */
        public LanguagesBean(Parcel in) {
            id = in.readInt();
            name = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Rebuilds LanguagesBean instances from a parcel through the Parcel constructor; newArray
         * likewise returns only empty slots.
         */
        public static final Creator<LanguagesBean> CREATOR = new Creator<LanguagesBean>() {
            @Override
            public LanguagesBean createFromParcel(Parcel in) {
                return new LanguagesBean(in);
            }

            @Override
            public LanguagesBean[] newArray(int size) {
                return new LanguagesBean[size];
            }
        };
    }


    /**
     * Extra template settings, usable through a Parcel or Java serialization. Only the fifteen
     * fields from id through tdownloadNum go into a parcel. machineName, cutterflag and the three
     * image fields are not written, so an instance rebuilt from a parcel has them null, while Java
     * serialization carries all fields.
     */
    public static class AdditionalBean implements Parcelable, Serializable {

        /**
         * Writes thirteen strings and two ints in declaration order; blankArea and alignment, the
         * tenth and eleventh values, are the only ints, and the Parcel constructor must read back
         * in this same sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(templateId);
            dest.writeString(orderNum);
            dest.writeString(hot);
            dest.writeString(isCreateQrcode);
            dest.writeString(excelContent);
            dest.writeString(excelState);
            dest.writeString(excelName);
            dest.writeString(fixedLength);
            dest.writeInt(blankArea);
            dest.writeInt(alignment);
            dest.writeString(paperDirection);
            dest.writeString(stopFlag);
            dest.writeString(delFlag);
            dest.writeString(tdownloadNum);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * id is a String here, unlike the long id of the outer bean.
         */
        public String id;
        public String templateId;
        public String orderNum;
        public String hot;
        public String isCreateQrcode;
        public String excelContent;
        public String excelState;
        public String excelName;
        /**
         * Starts as "0" only for instances from the no-arg constructor; the Parcel constructor
         * overwrites it with whatever was written, null included.
         */
        public String fixedLength = "0";
        public int blankArea;
        public int alignment;
        public String paperDirection;
        public String stopFlag;
        public String delFlag;
        public String tdownloadNum;

        /**
         * These five fields sit outside the parcel layout, so adding any of them to writeToParcel
         * needs the matching read at the same position in the Parcel constructor.
         */
        public String machineName;
        public String cutterflag;
        public String backgroundImageBase64;
        public String previewImageBase64;
        public String previewImageBase64Url;

        public String getMachineName() {
            return machineName;
        }

        public void setMachineName(String machineName) {
            this.machineName = machineName;
        }

        public String getCutterflag() {
            return cutterflag;
        }

        public void setCutterflag(String cutterflag) {
            this.cutterflag = cutterflag;
        }

        public String getBackgroundImageBase64() {
            return backgroundImageBase64;
        }

        public void setBackgroundImageBase64(String backgroundImageBase64) {
            this.backgroundImageBase64 = backgroundImageBase64;
        }

        public String getPreviewImageBase64() {
            return previewImageBase64;
        }

        public void setPreviewImageBase64(String previewImageBase64) {
            this.previewImageBase64 = previewImageBase64;
        }

        public String getPreviewImageBase64Url() {
            return previewImageBase64Url;
        }

        public void setPreviewImageBase64Url(String previewImageBase64Url) {
            this.previewImageBase64Url = previewImageBase64Url;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTemplateId() {
            return templateId;
        }

        public void setTemplateId(String templateId) {
            this.templateId = templateId;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getHot() {
            return hot;
        }

        public void setHot(String hot) {
            this.hot = hot;
        }

        public String getIsCreateQrcode() {
            return isCreateQrcode;
        }

        public void setIsCreateQrcode(String isCreateQrcode) {
            this.isCreateQrcode = isCreateQrcode;
        }

        public String getExcelContent() {
            return excelContent;
        }

        public void setExcelContent(String excelContent) {
            this.excelContent = excelContent;
        }

        public String getExcelState() {
            return excelState;
        }

        public void setExcelState(String excelState) {
            this.excelState = excelState;
        }

        public String getExcelName() {
            return excelName;
        }

        public void setExcelName(String excelName) {
            this.excelName = excelName;
        }

        public String getFixedLength() {
            return fixedLength;
        }

        public void setFixedLength(String fixedLength) {
            this.fixedLength = fixedLength;
        }

        public int getBlankArea() {
            return blankArea;
        }

        public void setBlankArea(int blankArea) {
            this.blankArea = blankArea;
        }

        public int getAlignment() {
            return alignment;
        }

        public void setAlignment(int alignment) {
            this.alignment = alignment;
        }

        public String getPaperDirection() {
            return paperDirection;
        }

        public void setPaperDirection(String paperDirection) {
            this.paperDirection = paperDirection;
        }

        public String getStopFlag() {
            return stopFlag;
        }

        public void setStopFlag(String stopFlag) {
            this.stopFlag = stopFlag;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public String getTdownloadNum() {
            return tdownloadNum;
        }

        public void setTdownloadNum(String tdownloadNum) {
            this.tdownloadNum = tdownloadNum;
        }

        /**
         * Declared explicitly because the Parcel constructor would otherwise leave the class
         * without a no-arg constructor.
         */
        public AdditionalBean() {

        }

        /**
         * Mirrors writeToParcel step for step: after fixedLength "0", blankArea 2 and alignment 1
         * are written, the reads return "0", 2 and 1 in that order. A skipped read, or a read of
         * the wrong type, misaligns every later field.
         */
        public AdditionalBean(Parcel in) {
            id = in.readString();
            templateId = in.readString();
            orderNum = in.readString();
            hot = in.readString();
            isCreateQrcode = in.readString();
            excelContent = in.readString();
            excelState = in.readString();
            excelName = in.readString();
            fixedLength = in.readString();
            blankArea = in.readInt();
            alignment = in.readInt();
            paperDirection = in.readString();
            stopFlag = in.readString();
            delFlag = in.readString();
            tdownloadNum = in.readString();
        }

        /**
         * Rebuilds AdditionalBean instances from a parcel through the Parcel constructor, and
         * newArray returns an array of null slots of the requested size.
         */
        public static final Creator<AdditionalBean> CREATOR = new Creator<AdditionalBean>() {
            @Override
            public AdditionalBean createFromParcel(Parcel in) {
                return new AdditionalBean(in);
            }

            @Override
            public AdditionalBean[] newArray(int size) {
                return new AdditionalBean[size];
            }
        };
    }

    /**
     * RFID settings held as ints for id, mode, data mode, step and the source column and cell
     * indexes, plus text content and a column name. It implements only Serializable and has no
     * Parcel support of its own, unlike the other nested beans.
     */
    public static class TemplateRfidBean implements  Serializable{

        public int id;
        public int rfidMode;
        public int rfidDataMode;
        public int rfidDataStep;//步长
        public String rfidContent;
        /**
         * Both an index and a name are kept for the source column, and nothing here keeps the two
         * in agreement.
         */
        public int rfidDataSourceColIndex;//列索引
        public String rfidDataSourceColName;//列名
        public int rfidDataSourceCellIndex;//单元格索引

        public int getRfidDataSourceCellIndex() {
            return rfidDataSourceCellIndex;
        }

        public void setRfidDataSourceCellIndex(int rfidDataSourceCellIndex) {
            this.rfidDataSourceCellIndex = rfidDataSourceCellIndex;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getRfidMode() {
            return rfidMode;
        }

        public void setRfidMode(int rfidMode) {
            this.rfidMode = rfidMode;
        }

        public int getRfidDataMode() {
            return rfidDataMode;
        }

        public void setRfidDataMode(int rfidDataMode) {
            this.rfidDataMode = rfidDataMode;
        }

        public int getRfidDataStep() {
            return rfidDataStep;
        }

        public void setRfidDataStep(int rfidDataStep) {
            this.rfidDataStep = rfidDataStep;
        }

        public String getRfidContent() {
            return rfidContent;
        }

        public void setRfidContent(String rfidContent) {
            this.rfidContent = rfidContent;
        }

        public int getRfidDataSourceColIndex() {
            return rfidDataSourceColIndex;
        }

        public void setRfidDataSourceColIndex(int rfidDataSourceColIndex) {
            this.rfidDataSourceColIndex = rfidDataSourceColIndex;
        }

        public String getRfidDataSourceColName() {
            return rfidDataSourceColName;
        }

        public void setRfidDataSourceColName(String rfidDataSourceColName) {
            this.rfidDataSourceColName = rfidDataSourceColName;
        }

        /**
         * Quotes every value, ints included, so an id of 7 prints as id='7'.
         */
        @Override
        public String toString() {
            return "TemplateRfidBean{" +
                    "id='" + id + '\'' +
                    ", rfidMode='" + rfidMode + '\'' +
                    ", rfidDataMode='" + rfidDataMode + '\'' +
                    ", rfidDataStep='" + rfidDataStep + '\'' +
                    ", rfidContent='" + rfidContent + '\'' +
                    ", rfidDataSourceColIndex='" + rfidDataSourceColIndex + '\'' +
                    ", rfidDataSourceColName='" + rfidDataSourceColName + '\'' +
                    '}';
        }
    }

}
