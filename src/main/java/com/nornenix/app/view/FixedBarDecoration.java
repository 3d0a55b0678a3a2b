/*
 * A RecyclerView item decoration that adds nothing to the inherited default behavior.
 */
package com.nornenix.app.view;

import androidx.recyclerview.widget.RecyclerView;

public class FixedBarDecoration extends RecyclerView.ItemDecoration {
}
