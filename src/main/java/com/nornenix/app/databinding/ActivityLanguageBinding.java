/*
 * Gives typed access to the views of the activity_language layout. These are three rows, each a
 * RelativeLayout, with three check boxes and three text views, under a LinearLayout root. The
 * inflate methods create the tree and pass the root to bind. bind finds every child in a fixed
 * order, then builds an immutable holder. If a child is absent, bind throws with that child's
 * resource name.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * checkBox1 to checkBox3, lang1 to lang3 and rlLang1 to rlLang3 share the numbers 1 to 3 by name
   * only. Nothing in this class ties a check box to its row.
   */
  @NonNull
  public final CheckBox checkBox1;

  @NonNull
  public final CheckBox checkBox2;

  @NonNull
  public final CheckBox checkBox3;

  @NonNull
  public final TextView lang1;

  @NonNull
  public final TextView lang2;

  @NonNull
  public final TextView lang3;

  /**
   * languageSet and rootView refer to the same LinearLayout object.
   */
  @NonNull
  public final LinearLayout languageSet;

  @NonNull
  public final RelativeLayout rlLang1;

  @NonNull
  public final RelativeLayout rlLang2;

  @NonNull
  public final RelativeLayout rlLang3;

  private ActivityLanguageBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox1,
      @NonNull CheckBox checkBox2, @NonNull CheckBox checkBox3, @NonNull TextView lang1,
      @NonNull TextView lang2, @NonNull TextView lang3, @NonNull LinearLayout languageSet,
      @NonNull RelativeLayout rlLang1, @NonNull RelativeLayout rlLang2,
      @NonNull RelativeLayout rlLang3) {
    this.rootView = rootView;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.checkBox3 = checkBox3;
    this.lang1 = lang1;
    this.lang2 = lang2;
    this.lang3 = lang3;
    this.languageSet = languageSet;
    this.rlLang1 = rlLang1;
    this.rlLang2 = rlLang2;
    this.rlLang3 = rlLang3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching is done by addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The check boxes and lang text views are looked up before the root is cast. A wrong root
      // type therefore surfaces as ClassCastException only after these six lookups succeed.
      id = R.id.checkBox1;
      CheckBox checkBox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox1 == null) {
        break missingId;
      }

      id = R.id.checkBox2;
      CheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = R.id.checkBox3;
      CheckBox checkBox3 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox3 == null) {
        break missingId;
      }

      id = R.id.lang1;
      TextView lang1 = ViewBindings.findChildViewById(rootView, id);
      if (lang1 == null) {
        break missingId;
      }

      id = R.id.lang2;
      TextView lang2 = ViewBindings.findChildViewById(rootView, id);
      if (lang2 == null) {
        break missingId;
      }

      id = R.id.lang3;
      TextView lang3 = ViewBindings.findChildViewById(rootView, id);
      if (lang3 == null) {
        break missingId;
      }

      // This cast needs no lookup, so it has no break path; a root that is not a LinearLayout
      // throws here.
      LinearLayout languageSet = (LinearLayout) rootView;

      id = R.id.rl_lang1;
      RelativeLayout rlLang1 = ViewBindings.findChildViewById(rootView, id);
      if (rlLang1 == null) {
        break missingId;
      }

      id = R.id.rl_lang2;
      RelativeLayout rlLang2 = ViewBindings.findChildViewById(rootView, id);
      if (rlLang2 == null) {
        break missingId;
      }

      // rl_lang3 is checked last, so it is reported only when every other id was found.
      id = R.id.rl_lang3;
      RelativeLayout rlLang3 = ViewBindings.findChildViewById(rootView, id);
      if (rlLang3 == null) {
        break missingId;
      }

      return new ActivityLanguageBinding((LinearLayout) rootView, checkBox1, checkBox2, checkBox3,
          lang1, lang2, lang3, languageSet, rlLang1, rlLang2, rlLang3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
