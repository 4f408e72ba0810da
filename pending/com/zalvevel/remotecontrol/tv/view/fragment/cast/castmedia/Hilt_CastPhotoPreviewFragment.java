/*
 * Supplies dependency-injection plumbing for the cast photo preview fragment. It wraps the
 * fragment's context, builds a single component manager on first use, and runs the injection step
 * on the first attach only. Both onAttach overloads make sure the wrapper exists before injecting,
 * and they share one flag so only the first of them injects. getContext and onGetLayoutInflater
 * hand out fragment-aware wrappers, so lookups and inflated views see the wrapped context. The
 * binding type and the inflate function pass straight through to the base cast fragment.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.cast.castmedia;

import hilt.GeneratedComponentManager;

import functions.Function3;

import androidx.databinding.ViewDataBinding;

import util.CollectionUtils;

import injection.CastPhotoPreviewFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseCastFragment;

import components.FragmentComponentManager;
import components.FragmentContextWrapper;

import contextfix.GetContextFix;

public abstract class Hilt_CastPhotoPreviewFragment<Binding extends ViewDataBinding> extends BaseCastFragment<Binding> implements GeneratedComponentManager {
    /**
     * Created on first need and reused afterwards. The activity check in onAttach(Activity)
     * compares against it, so its presence marks an earlier attach.
     */
    public FragmentContextWrapper contextWrapper;
    /**
     * Read once, when the wrapper is created. When true, getContext keeps returning the wrapper
     * even after the base context has gone null.
     */
    public boolean disableContextWrapper;
    /**
     * Volatile so that the first null check in generatedComponent, made outside the lock, sees a
     * fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_CastPhotoPreviewFragment(Function3 inflate) {
        super(inflate);
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            this.disableContextWrapper = GetContextFix.isDisabled(super.getContext());
        }

    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized(lock) {
                // This second check inside the lock stops two threads that both saw null from each
                // building a manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.bumptech.glide.e_2.q(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Before attach or after detach the base context is null. In that case null is returned
        // unless the disable flag was set when the wrapper was made.
        if (super.getContext() == null && !this.disableContextWrapper) {
            return null;
        } else {
            this.ensureContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        // This flag is shared with the Activity overload, so injection runs at most once per
        // instance even if both overloads are called.
        if (!this.injected) {
            this.injected = true;
            CastPhotoPreviewFragmentInjector component = (CastPhotoPreviewFragmentInjector) this.generatedComponent();
            CastPhotoPreviewFragment fragment = (CastPhotoPreviewFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is built around the inflater instead of reusing contextWrapper, so views
        // inflated through it resolve against the fragment.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.contextWrapper;
        // A first attach passes because no wrapper exists yet. A later attach fails if the earlier
        // wrapper's activity differs from this one.
        CollectionUtils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            CastPhotoPreviewFragmentInjector component = (CastPhotoPreviewFragmentInjector) this.generatedComponent();
            CastPhotoPreviewFragment fragment = (CastPhotoPreviewFragment) this;
            component.getClass();
        }
    }
}
