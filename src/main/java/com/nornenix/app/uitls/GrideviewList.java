/*
 * Supplies the image and title resource ids for the insert grid as two parallel arrays: entry i of
 * the images goes with entry i of the titles, and both hold 13 entries, so any new item must go
 * into both arrays at the same index.
 */
package com.nornenix.app.uitls;

import com.nornenix.app.R;

public class GrideviewList {
    //宫格图片
    private static int tab_insert_imgs_yy[] = new int[]{
            R.mipmap.ic_template_yy, R.mipmap.ic_text_yy, R.mipmap.ic_new_material_button,
            R.mipmap.ic_frame_yy,R.mipmap.ic_new_line_button, R.mipmap.ic_picture_yy, R.mipmap.ic_new_shape_button,
            R.mipmap.ic_time_yy, R.mipmap.ic_graffiti_yy, R.mipmap.ic_br_yy,R.mipmap.ic_qr_yy,
            R.mipmap.ic_form, R.mipmap.ic_ocr};
    //宫格标题
    private static int tab_insert_titles_yy[] = new int[]{
            R.string.template,R.string.text,R.string.material,R.string.frame,R.string.line,
            R.string.bimap,R.string.crey,R.string.time,R.string.graffiti,R.string.onbCode,R.string.qr,
            R.string.fram, R.string.ocr};

    public static int[] getTabInsertImgsYY() {
        // Returns the shared array itself, so a caller that writes into it changes what every
        // later caller gets.
        return tab_insert_imgs_yy;
    }

    public static int[] getTabInsertTitlesYY() {
        return tab_insert_titles_yy;
    }
}
