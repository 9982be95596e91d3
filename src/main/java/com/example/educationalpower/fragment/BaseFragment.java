/*
 * Subclasses supply a layout id and an init step and must declare fetchData; the framework
 * attaches the returned view itself.
 */
package com.example.educationalpower.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Inflates setLayoutId(), binds the @BindView fields and then calls init.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching to the fragment machinery; attaching here as well would
        // give the view a parent twice.
        View view = inflater.inflate(setLayoutId(), container, false);
        // Binding must come before init, or the subclass's @BindView fields are still null when
        // init runs.
        ButterKnife.bind(this, view);
        init(view, savedInstanceState);
        return view;
    }

    protected abstract int setLayoutId();

    protected abstract void init(View view, Bundle savedInstanceState);

    public abstract void fetchData();
}
