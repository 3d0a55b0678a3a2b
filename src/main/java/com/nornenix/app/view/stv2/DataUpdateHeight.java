/*
 * Callback contract that receives an element's height as an int pixel value.
 */
package com.nornenix.app.view.stv2;

/**
 * @Des：元素高度监听
 */
public interface DataUpdateHeight {
    void dataUpdate(int height);
}
