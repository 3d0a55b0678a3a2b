/*
 * Persists per-element default attributes as JSON in shared preferences. Each ATTRS_ key selects
 * one attribute class and one static default instance: save serializes that instance with Gson and
 * stores it under the key, and load reads the same key back into a new object of the matching
 * class. load does not update the static fields, so a caller that wants the restored values must
 * assign the result itself.
 */
package com.nornenix.app.uitls;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.nornenix.app.attributes.Barcode1dAttributes;
import com.nornenix.app.attributes.Barcode2dAttriutes;
import com.nornenix.app.attributes.BaseAttributes;
import com.nornenix.app.attributes.ImageAttributes;
import com.nornenix.app.attributes.LabelAttributes;
import com.nornenix.app.attributes.RectAttributes;
import com.nornenix.app.attributes.TextAttributes;

public class DetaultLabelInfo {

	/**
	 * Each key is both the preference key and the switch label in load and save, so both switches
	 * must cover the same set of keys.
	 */
	public static final String ATTRS_LABEL = "attrs_label";
	public static final String ATTRS_BARCODE1D = "attrs_barcode1d";
	public static final String ATTRS_BARCODE2D = "attrs_barcode2d";
	public static final String ATTRS_TEXT = "attrs_text";
	public static final String ATTRS_IMAGE = "attrs_image";
	public static final String ATTRS_RECT = "attrs_rect";

	//标签属性
	public static LabelAttributes labelAttributes = new LabelAttributes();
	public static TextAttributes textAttributes = new TextAttributes();
	public static Barcode1dAttributes barcode1dAttributes = new Barcode1dAttributes();
	public static Barcode2dAttriutes barcode2dAttriutes = new Barcode2dAttriutes();
	public static ImageAttributes imageAttributes = new ImageAttributes();
	public static RectAttributes rectAttributes = new RectAttributes();

	public static BaseAttributes load(Context context, String key) {
		// Returns null when nothing is stored under the key or the key is not one of the six
		// constants; a stored value that is not valid JSON for the class makes Gson throw.
		String json = SharePreUtil.getString(key, "");
		BaseAttributes baseAttributes = null;
		if (!TextUtils.isEmpty(json)) {
			Gson gson = new Gson();
			switch (key) {
				case ATTRS_LABEL:
					baseAttributes = gson.fromJson(json, LabelAttributes.class);
					break;
				case ATTRS_BARCODE1D:
					baseAttributes = gson.fromJson(json, Barcode1dAttributes.class);
					break;
				case ATTRS_BARCODE2D:
					baseAttributes = gson.fromJson(json, Barcode2dAttriutes.class);
					break;
				case ATTRS_TEXT:
					baseAttributes = gson.fromJson(json, TextAttributes.class);
					break;
				case ATTRS_IMAGE:
					baseAttributes = gson.fromJson(json, ImageAttributes.class);
					break;
				case ATTRS_RECT:
					baseAttributes = gson.fromJson(json, RectAttributes.class);
					break;
				default:
					break;
			}

		}
		return baseAttributes;
	}

	public static void save(Context context, String key) {
		Gson gson = new Gson();
		String json = null;
		switch (key) {
			case ATTRS_LABEL:
				json = gson.toJson(labelAttributes);
				break;
			case ATTRS_BARCODE1D:
				json = gson.toJson(barcode1dAttributes);
				break;
			case ATTRS_BARCODE2D:
				json = gson.toJson(barcode2dAttriutes);
				break;
			case ATTRS_TEXT:
				json = gson.toJson(textAttributes);
				break;
			case ATTRS_IMAGE:
				json = gson.toJson(imageAttributes);
				break;
			case ATTRS_RECT:
				json = gson.toJson(rectAttributes);
				break;
			default:
				break;
		}
		// An unknown key leaves json null, and that null is passed straight to SharePreUtil.
		SharePreUtil.setString(key, json);
	}

}
