package com.nornenix.app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import butterknife.ButterKnife;

/**
 * Base for pages, the counterpart of BaseActivity: the page's layout is inflated (a page may
 * inflate its own view binding instead), its views are bound, then initViews and initData run.
 */
public abstract class BaseFragment extends Fragment {
    public Gson gson = new Gson();
    private View rootView;

    protected abstract int getLayoutResID();

    protected abstract void initViews();

    protected abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResID(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        // Bound here rather than in onCreateView, so pages inflating their own binding get their
        // click bindings too.
        ButterKnife.bind(this, view);
        initViews();
        initData();
    }

    /**
     * The page's root view.
     */
    public View getRootView() {
        return rootView;
    }
}
