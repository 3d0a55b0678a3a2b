// Stand-in for NewbieGuide (com.app.hubert.guide): the settings of one guide, keyed by its label.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.view.View;

import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class Builder {
    final Activity activity;
    String label;
    View anchor;
    boolean alwaysShow;
    final List<GuidePage> pages = new ArrayList<>();
    OnGuideChangedListener listener;

    public Builder(Activity activity) {
        this.activity = activity;
    }

    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    /** The view the guide covers (the whole window when none is given). */
    public Builder anchor(View anchor) {
        this.anchor = anchor;
        return this;
    }

    /** Shows the guide even when its label has been shown before. */
    public Builder alwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        pages.add(page);
        return this;
    }

    public Builder setOnGuideChangedListener(OnGuideChangedListener listener) {
        this.listener = listener;
        return this;
    }

    public Controller show() {
        Controller controller = new Controller(this);
        controller.show();
        return controller;
    }
}
