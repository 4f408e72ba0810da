/*
 * Adds injection setup for HomeIPTVFragment on top of BaseFragment. On first attach it wraps the
 * host context into componentManager, which getContext returns. It also builds one
 * FragmentComponentManager and, in the once-only injection block, casts its component to
 * HomeIPTVEntryPoint and creates the fragment's PlayListAdapter. Layout inflation is redirected
 * through a wrapper bound to this fragment.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.cast.castiptv;

import components.GeneratedComponentManager;

import functions.Function3;

import di.FragmentComponentBuilder;

import androidx.databinding.ViewDataBinding;

import checks.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.iptv.adapter.PlayListAdapter;
import iptvfragments.HomeIPTVEntryPoint;

import com.bumptech.glide.e_2;
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseFragment;

import compat.ClassLoaderInstaller;

import fragmentcomponents.FragmentComponentManager;
import fragmentcomponents.FragmentContextWrapper;

// Hilt internal (generated) wrapper class.
public abstract class Hilt_HomeIPTVFragment<Binding extends ViewDataBinding> extends BaseFragment<Binding> implements GeneratedComponentManager {
    public FragmentContextWrapper componentManager;
    public volatile FragmentComponentManager component;
    public boolean componentManagerInjected;
    /**
     * Set before the injection block, so the adapter is created once per instance even when both
     * onAttach overloads run.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();

    /**
     * bindingFactory goes unchanged to BaseFragment; this class does not use it itself.
     */
    public Hilt_HomeIPTVFragment(Function3 bindingFactory) {
        super(bindingFactory);
    }

    /**
     * Uses super.getContext() since the getContext override calls this method and would otherwise
     * recurse. Only the first call with componentManager null builds the wrapper and records
     * canInject.
     */
    public final void initializeComponentContext() {
        if (componentManager == null) {
            componentManager = new FragmentContextWrapper(super.getContext(), this);
            componentManagerInjected = ClassLoaderInstaller.canInject(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // If two threads see null at once, componentLock lets one build the manager and the inner
        // test makes the other reuse it.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new FragmentComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: not yet attached, so the superclass context is null and the flag is false,
        // which returns null. After an injectable attach the wrapper is returned even with a null
        // superclass context.
        if (super.getContext() == null && !componentManagerInjected) {
            return null;
        }
        initializeComponentContext();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes this and the superclass factory to e_2.q and returns its result.
        return e_2.q(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            HomeIPTVEntryPoint injector = (HomeIPTVEntryPoint) generatedComponent();
            HomeIPTVFragment frag = (HomeIPTVFragment) this;
            ((FragmentComponentBuilder) injector).getClass();
            // The adapter is assigned at first attach, before the fragment's views are created,
            // and a reattach keeps the same instance.
            frag.playListAdapter = new PlayListAdapter();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Compared before initializeComponentContext, so a reattach must resolve to the same
        // activity as the stored wrapper or the check fails.
        FragmentContextWrapper wrapper = this.componentManager;
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            HomeIPTVEntryPoint injector = (HomeIPTVEntryPoint) generatedComponent();
            HomeIPTVFragment frag = (HomeIPTVFragment) this;
            ((FragmentComponentBuilder) injector).getClass();
            frag.playListAdapter = new PlayListAdapter();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Each call wraps the superclass inflater and this fragment in a new wrapper, separate
        // from componentManager.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }
}
