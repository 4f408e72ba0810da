/*
 * Routes key events through KeyEventDispatcher so decor-level handlers see each key before the
 * view hierarchy, and lets the dispatcher fall back to the platform Activity dispatch through
 * superDispatchKeyEvent. It also holds a registry built from this activity and passes it
 * Lifecycle.State.CREATED when instance state is saved, before the superclass saves its own state.
 */
package app.base

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.g_2
import androidx.lifecycle.v_2
import androidx.lifecycle.x_2
import androidx.core.view.KeyEventDispatcher

abstract class LifecycleActivity : Activity(), v_2, KeyEventDispatcher.Component {

    @JvmField
    val lifecycleRegistry = x_2(this)

    /**
     * Decor-level handlers see the key first; if none consumes it, this activity is passed as the
     * KeyEventDispatcher.Component so the dispatcher can call back into superDispatchKeyEvent.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val decor = window.decorView
        return KeyEventDispatcher.dispatchBeforeHierarchy(decor, event) || KeyEventDispatcher.dispatchKeyEvent(this, decor, this, event)
    }

    /**
     * Shortcut keys also go to decor-level handlers first, but then go straight to the default
     * Activity handling instead of through the dispatcher component.
     */
    final override fun dispatchKeyShortcutEvent(event: KeyEvent): Boolean {
        val decor = window.decorView
        return KeyEventDispatcher.dispatchBeforeHierarchy(decor, event) || super.dispatchKeyShortcutEvent(event)
    }

    /**
     * Exposes the platform key dispatch to KeyEventDispatcher; calling this.dispatchKeyEvent here
     * instead would loop back into the override above.
     */
    final override fun superDispatchKeyEvent(event: KeyEvent): Boolean {
        return super.dispatchKeyEvent(event)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        g_2.j(this)
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        lifecycleRegistry.g(Lifecycle.State.CREATED)
        super.onSaveInstanceState(outState)
    }
}
