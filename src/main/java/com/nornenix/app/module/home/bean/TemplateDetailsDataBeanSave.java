/*
 * Holds one template's full detail record as a LitePal model, so instances can be saved to and
 * loaded from the local SQLite database, and as a Serializable object. It carries print layout
 * settings and image references, and links to an RFID settings bean, an additional-settings bean
 * and lists of machine and language beans.
 */
package com.nornenix.app.module.home.bean;

import java.io.Serializable;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class TemplateDetailsDataBeanSave extends LitePalSupport implements Serializable {
    public String tableName;
    /**
     * LitePal uses a long field named id as the row's primary key and fills it when the object is
     * saved.
     */
    public long id;
    public String templateId;
    public String templateIdentification;//模板唯一标识
    public String orderNum;
    public String classificationId;//模板分类
    public String clientType;
    public String createTime;
    public String createUser;
    public String updateTime;
    public String consumablesId;
    public int cableLabel;
    public int rfid;
    public String paperType;
    public int mirrorLabelType;
    public String printSpeed;
    public String printInterval;
    public String printDirection;//打印方向顺方向、逆方向
    public int printConcentration;
    public String tailDirection;//头尾方向
    public String tailLength;//拖尾长度
    public String gapLength;
    public String template_type;
    public int template_classification_machine_id;
    public String template_classification_id;
    public String template_classification_language_id;
    public String type;
    public String hot;
    public double height;
    public double width;
    public double offsetX;//水平偏移
    public double offsetY;//垂直偏移
    public String proportion;
    public int ddStep = 0;
    public String content;

    public String previewImage;
    public String displayImage;
    public String backgroundImage;
    public int sign_id;

    public float moveX;
    public float moveY;
    /**
     * Initialised to an empty string, so a new instance carries no null here until a caller
     * assigns one.
     */
    public String print_history_type = "";

    public TemplateDetailsDataBeanTemplateRfidBeanSave rfidBean;

    public TemplateDetailsDataBeanAdditionalBeanSave additional;

    /**
     * Both lists start as null because they have no initialiser, so callers must assign them
     * before iterating.
     */
    public List<TemplateMachineBeanSave> listMachine;
    public List<TemplateLanguagesBeanSave> listLanguages;
}
