/*
 * Provides the same injection plumbing for the choose-cast-media fragment. The fragment's context
 * is wrapped, one component manager is created lazily under a lock, and injection happens only on
 * the first attach through either onAttach overload. Views and context lookups get fragment-aware
 * wrappers from getContext and onGetLayoutInflater. The inflate function and binding type are
 * handed unchanged to the base cast fragment.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.cast.castmedia;

import hilt.GeneratedComponentManager;

import functions.Function3;

import androidx.databinding.ViewDataBinding;

import util.CollectionUtils;

import injection.ChooseCastMediaFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseCastFragment;

import components.FragmentComponentManager;
import components.FragmentContextWrapper;

import contextfix.GetContextFix;

public abstract class Hilt_ChooseCastMediaFragment<Binding extends ViewDataBinding> extends BaseCastFragment<Binding> implements GeneratedComponentManager {
    /**
     * Built lazily by ensureContextWrapper and kept afterwards. A non-null value tells
     * onAttach(Activity) that an earlier attach happened.
     */
    public FragmentContextWrapper contextWrapper;
    /**
     * Set alongside the wrapper. When true, getContext returns the wrapper even though the
     * underlying context is null.
     */
    public boolean disableContextWrapper;
    /**
     * Marked volatile because generatedComponent reads it outside the lock before deciding whether
     * to synchronize.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_ChooseCastMediaFragment(Function3  inflate) {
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
                // Rechecked under the lock so that concurrent first calls end up sharing a single
                // manager.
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
        // A null base context means the fragment is not attached. null is returned then, unless
        // the disable flag captured with the wrapper says otherwise.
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
        // Both onAttach overloads test and set this flag, so whichever runs first performs the
        // injection and the other skips it.
        if (!this.injected) {
            this.injected = true;
            ChooseCastMediaFragmentInjector component = (ChooseCastMediaFragmentInjector) this.generatedComponent();
            ChooseCastMediaFragment fragment = (ChooseCastMediaFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the freshly obtained inflater in its own new wrapper, separate from
        // contextWrapper.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Passes on a first attach, when the wrapper is null. Throws if a retained wrapper belongs
        // to a different activity than the one now attaching.
        CollectionUtils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ChooseCastMediaFragmentInjector component = (ChooseCastMediaFragmentInjector) this.generatedComponent();
            ChooseCastMediaFragment fragment = (ChooseCastMediaFragment) this;
            component.getClass();
        }
    }
}
