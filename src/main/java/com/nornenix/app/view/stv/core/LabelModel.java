/*
 * Holds a label template's id, name, content, images, size, print and paper settings, and cable
 * tail values. find and save hand off to SqliteHelper, and find returns whatever GetLabelInfo
 * builds. save passes only lid, template_name, width, height, a fixed 0, content and base64, so
 * that call does not write the image, print direction, paper, adaptation or cable fields.
 */
package com.nornenix.app.view.stv.core;

import com.nornenix.app.global.SqliteHelper;

public class LabelModel {
    //模版id
    public String lid;
    //模板名称
    public String template_name;
    //模板内容
    public String content;
    //模板背景图片
    public String background_image;
    //模板宽
    public float width;
    //模板高
    public float height;
    public String base64;
    //预览图
    public String preview_image;
    //打印机头方向
    public String print_direction = "0";
    //纸张类型
    public int paper_type = 2;
    //客户端类型
    public String client_type = "1";
    //适配型号
    public int adaptation_model = 0;

    //电缆标签
    public int cableLabel = 0;
    //尾巴方向
    public int tailDirection = 0;
    //尾巴长度
    public double tailLength = 0;

    /**
     * Leaves the field defaults in place: print_direction "0", paper_type 2, client_type "1",
     * numbers zero and other strings null.
     */
    public LabelModel(){}
    public LabelModel(String lid, String template_name, String content, String background_image, float width, float height, String base64, String preview_image, String print_direction, int paper_type, int adaptation_model, int cableLabel, int tailDirection, double tailLength) {
        this.lid = lid;
        this.template_name = template_name;
        this.content = content;
        this.background_image = background_image;
        this.width = width;
        this.height = height;
        this.base64 = base64;
        this.preview_image = preview_image;
        this.print_direction = print_direction;
        this.paper_type = paper_type;
        // No parameter feeds this field; every object built here gets "1".
        this.client_type = "1";
        this.adaptation_model = adaptation_model;
        this.cableLabel = cableLabel;
        this.tailDirection = tailDirection;
        this.tailLength = tailLength;
    }

    public static LabelModel find(String lid) {
        return SqliteHelper.GetLabelInfo(lid);
    }

    public static void save(LabelModel labelModel) {
        // The fifth argument is always the constant 0, whatever the model holds.
        SqliteHelper.Save(labelModel.lid,labelModel.template_name, labelModel.width, labelModel.height, 0,labelModel.content,labelModel.base64);
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers are not; a null string prints as
        // 'null'.
        return "LabelModel{" +
                "lid='" + lid + '\'' +
                ", template_name='" + template_name + '\'' +
                ", content='" + content + '\'' +
                ", background_image='" + background_image + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", base64='" + base64 + '\'' +
                ", preview_image='" + preview_image + '\'' +
                ", print_direction='" + print_direction + '\'' +
                ", paper_type=" + paper_type +
                ", client_type='" + client_type + '\'' +
                ", adaptation_model=" + adaptation_model +
                ", cableLabel=" + cableLabel +
                ", tailDirection=" + tailDirection +
                ", tailLength=" + tailLength +
                '}';
    }
}
