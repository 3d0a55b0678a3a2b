/*
 * Holds a consumable template's size, page type and cable-label tail settings, and tells whether a
 * new set of values differs from the stored one. The six-argument isChanged only looks at tail
 * direction and length when the stored label is a cable label, that is when isCableLabel is 1.
 */
package com.nornenix.app.module.edit.bean;

public class ConsumableTemplateAttribute {
    public int templateWidth;
    public int templateHeight;
    public int pageType;
    public int isCableLabel;
    public int cableLabelTailDirection;
    public double cableLabelTailLength;

    public ConsumableTemplateAttribute(int templateWidth, int templateHeight, int pageType, int isCableLabel, int cableLabelTailDirection, double cableLabelTailLength) {
        this.templateWidth = templateWidth;
        this.templateHeight = templateHeight;
        this.pageType = pageType;
        this.isCableLabel = isCableLabel;
        this.cableLabelTailDirection = cableLabelTailDirection;
        this.cableLabelTailLength = cableLabelTailLength;
    }

    /**
     * Cable fields keep their defaults here: isCableLabel 0, tail direction 0 and tail length 0.0.
     */
    public ConsumableTemplateAttribute(int templateWidth, int templateHeight, int pageType) {
        this.templateWidth = templateWidth;
        this.templateHeight = templateHeight;
        this.pageType = pageType;
    }

    public boolean isChanged(int templateWidth, int templateHeight, int pageType, int isCableLabel, int cableLabelTailDirection, double cableLabelTailLength) {
        if (this.templateWidth != templateWidth || this.templateHeight != templateHeight || this.pageType != pageType || this.isCableLabel != isCableLabel) {
            return true;
        } else if (this.isCableLabel == 1 && (this.cableLabelTailDirection != cableLabelTailDirection || this.cableLabelTailLength != cableLabelTailLength)) {
            return true;
        }
        return false;
    }

    public boolean isChanged(int templateWidth, int templateHeight, int pageType) {
        if (this.templateWidth != templateWidth || this.templateHeight != templateHeight || this.pageType != pageType) {
            return true;
        }
        return false;
    }
}
