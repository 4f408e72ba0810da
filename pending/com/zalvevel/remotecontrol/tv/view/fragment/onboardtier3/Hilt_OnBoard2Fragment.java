/*
 * Gives the onboarding fragment subclass a wrapped context and fills its sharedDependencies field
 * on attach. Each onAttach overload runs initContextWrapper and then its own injection block,
 * which reads the provider through the component returned by c(). getContext and
 * onGetLayoutInflater hand out wrapped contexts in place of the host one.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.onboardtier3;

import I7.u0_2;

import R0.q_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import b5.r_2;

import ca.SingletonComponentImpl;

import com.zalvevel.remotecontrol.tv.di.SharedDependencies;

import dc.f_2;
import dc.i;

import fc.b_2;

import tb.OnBoard2FragmentComponent;

public abstract class Hilt_OnBoard2Fragment<Binding extends q_2> extends BaseFragmentOnBoard<Binding> implements b_2 {
    public i contextWrapper;
    public boolean contextFixEnabled;
    /**
     * Volatile so that a read outside the lock in c() sees a fully built manager.
     */
    public volatile f_2 componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Shared by both onAttach overloads and set before the lookup, so injection runs at most once
     * per instance.
     */
    public boolean injected = false;

    public Hilt_OnBoard2Fragment(ld.q_2 bindingInflater) {
        super(bindingInflater);
    }

    // Creates the component manager once, using double-checked locking.
    @Override
    public final Object c() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.c();
    }

    @Override
    public final Context getContext() {
        // Null only while there is no host context and the flag is unset; once the flag is true,
        // the existing wrapper is returned even after the host context is gone.
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return u0_2.m(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Built once from the first host context seen, and the flag is fixed at that same
            // moment.
            contextWrapper = new i(super.getContext(), this);
            contextFixEnabled = u0_2.p(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            // Both casts assume the concrete subclass is OnBoard2Fragment and the component a
            // SingletonComponentImpl; otherwise a ClassCastException is thrown.
            OnBoard2FragmentComponent component = (OnBoard2FragmentComponent) c();
            OnBoard2Fragment fragment = (OnBoard2Fragment) this;
            fragment.sharedDependencies = (SharedDependencies) ((SingletonComponentImpl) component).singletonComponent.sharedDependenciesProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone get a new i built from the base inflater and this
        // fragment instead of the host context.
        return inflater.cloneInContext(new i(inflater, this));
    }

    // A wrapper made for another activity means the fragment was retained.
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        i wrapper = contextWrapper;
        // The condition holds when no wrapper exists yet or when the wrapper's f_2.b value is this
        // same activity.
        r_2.a(wrapper == null || f_2.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Skipped if the Context overload already injected, since both overloads share the flag.
        if (!injected) {
            injected = true;
            OnBoard2FragmentComponent component = (OnBoard2FragmentComponent) c();
            OnBoard2Fragment fragment = (OnBoard2Fragment) this;
            fragment.sharedDependencies = (SharedDependencies) ((SingletonComponentImpl) component).singletonComponent.sharedDependenciesProvider.get();
        }
    }
}
