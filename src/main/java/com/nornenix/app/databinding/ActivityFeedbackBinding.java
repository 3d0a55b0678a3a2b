/*
 * Binds the feedback screen's layout to typed view fields so callers reach each widget without
 * repeated lookups. Either inflate overload builds the view tree from R.layout.activity_feedback
 * and passes its root to bind. bind looks up each required child by id, stops at the first one
 * that is absent, and builds an instance only when all are present. The root must be a
 * LinearLayout, and it is held twice: as the private root returned by getRoot and as the public
 * feedbackSet field. Every field is final and set once in the private constructor, so an instance
 * always reflects one fixed tree.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * Same object as feedbackSet; kept private so getRoot can return it already typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout below the root, found by its own id, so it is a different view from the root
   * held in feedbackSet.
   */
  @NonNull
  public final LinearLayout activityMain;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText editContact;

  @NonNull
  public final EditText etText;

  @NonNull
  public final LinearLayout feedbackSet;

  @NonNull
  public final WebView feedbackWebview;

  @NonNull
  public final TextView modelName;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout selectModel;

  @NonNull
  public final TextView textNumber;

  @NonNull
  public final TextView tvProblemSuggestion;

  @NonNull
  public final TextView tvSelectModel;

  /**
   * Private so instances come only from bind, which has already checked that none of these views
   * is null.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityMain, @NonNull Button btnSubmit, @NonNull EditText editContact,
      @NonNull EditText etText, @NonNull LinearLayout feedbackSet, @NonNull WebView feedbackWebview,
      @NonNull TextView modelName, @NonNull RecyclerView recycler,
      @NonNull RelativeLayout selectModel, @NonNull TextView textNumber,
      @NonNull TextView tvProblemSuggestion, @NonNull TextView tvSelectModel) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.btnSubmit = btnSubmit;
    this.editContact = editContact;
    this.etText = etText;
    this.feedbackSet = feedbackSet;
    this.feedbackWebview = feedbackWebview;
    this.modelName = modelName;
    this.recycler = recycler;
    this.selectModel = selectModel;
    this.textNumber = textNumber;
    this.tvProblemSuggestion = tvProblemSuggestion;
    this.tvSelectModel = tvSelectModel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false: the parent only supplies the root's layout parameters, and attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so when a break leaves this block id names the first
    // view not found; if btn_submit is absent, for example, the message reports btn_submit and not
    // activity_main.
    missingId: {
      id = R.id.activity_main;
      LinearLayout activityMain = ViewBindings.findChildViewById(rootView, id);
      if (activityMain == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.editContact;
      EditText editContact = ViewBindings.findChildViewById(rootView, id);
      if (editContact == null) {
        break missingId;
      }

      id = R.id.et_text;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      // Not a lookup, because the root itself is this view; a root that is not a LinearLayout
      // throws ClassCastException here instead of the missing-id message.
      LinearLayout feedbackSet = (LinearLayout) rootView;

      id = R.id.feedback_webview;
      // A view under this id that is not a WebView also fails with ClassCastException, since the
      // generic result is cast on assignment.
      WebView feedbackWebview = ViewBindings.findChildViewById(rootView, id);
      if (feedbackWebview == null) {
        break missingId;
      }

      id = R.id.modelName;
      TextView modelName = ViewBindings.findChildViewById(rootView, id);
      if (modelName == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.selectModel;
      RelativeLayout selectModel = ViewBindings.findChildViewById(rootView, id);
      if (selectModel == null) {
        break missingId;
      }

      id = R.id.text_number;
      TextView textNumber = ViewBindings.findChildViewById(rootView, id);
      if (textNumber == null) {
        break missingId;
      }

      id = R.id.tv_problem_suggestion;
      TextView tvProblemSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvProblemSuggestion == null) {
        break missingId;
      }

      id = R.id.tv_select_model;
      TextView tvSelectModel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectModel == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((LinearLayout) rootView, activityMain, btnSubmit,
          editContact, etText, feedbackSet, feedbackWebview, modelName, recycler, selectModel,
          textNumber, tvProblemSuggestion, tvSelectModel);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
