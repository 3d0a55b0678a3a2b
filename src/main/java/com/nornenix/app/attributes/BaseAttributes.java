/*
 * Fields shared by every element attribute class: a type code, an ID and content.
 */
package com.nornenix.app.attributes;

public class BaseAttributes {
    public int Type = -1;
    public String ID;
    public String Content = "";
}
