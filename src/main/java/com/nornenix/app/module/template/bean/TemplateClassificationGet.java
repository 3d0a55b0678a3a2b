package com.nornenix.app.module.template.bean;

import java.util.List;

/**
 * Server reply of the template classifications of a series.
 */
public class TemplateClassificationGet {
    public String code;
    public String msg;
    public List<HomeTemplateDetails> data;

    /**
     * A classification as the older classification list (template.classification.get) gave it.
     */
    public static class DataBean {
        public String classification_name;
        public boolean checked;

        public String getClassification_name() {
            return classification_name;
        }

        public boolean getChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public static class ChildrenBeanX {
            public String classification_name;

            public String getClassification_name() {
                return classification_name;
            }
        }
    }
}
