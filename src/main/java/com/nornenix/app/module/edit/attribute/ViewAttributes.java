package com.nornenix.app.module.edit.attribute;

import com.nornenix.app.module.edit.activity.NewActivity;

/**
 * The attribute panels of the label editor, one per element type, built once on the activity's
 * layout.
 */
public class ViewAttributes {
    public TextAttributes textAttributes;
    public B1DAttr b1DAttr;
    public QRCodeAttr qrCodeAttr;
    public TableAttr tableAttr;
    public TimeAttr timeAttr;
    public LineAttr lineAttr;
    public ImageAttr imageAttr;
    public LogoAttr logoAttr;
    public RectAttr rectAttr;
    private final NewActivity _context;

    public ViewAttributes(NewActivity context) {
        _context = context;
        textAttributes = new TextAttributes(context);
        b1DAttr = new B1DAttr(context);
        qrCodeAttr = new QRCodeAttr(context);
        tableAttr = new TableAttr(context);
        timeAttr = new TimeAttr(context);
        lineAttr = new LineAttr(context);
        imageAttr = new ImageAttr(context);
        logoAttr = new LogoAttr(context);
        rectAttr = new RectAttr(context);
    }

    /**
     * Nothing is selected any more: every panel lets go of its element, so the next binding
     * reloads its controls, and the element menu takes the panel's place.
     */
    public void clearElement() {
        for (BaseAttr attr : new BaseAttr[]{textAttributes, b1DAttr, qrCodeAttr, tableAttr, timeAttr,
                lineAttr, imageAttr, logoAttr, rectAttr}) {
            attr._element = null;
        }
        _context.showElementSelect();
    }
}
