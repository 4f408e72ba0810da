package app.databinding;

import androidx.databinding.ViewDataBinding;

/**
 * The runtime's include table (ViewDataBinding.IncludedLayouts, a protected nested type) under a
 * public name, so a Kotlin binding can keep its table in a public field that the app mapper reads.
 */
public abstract class BindingTables extends ViewDataBinding {
    private BindingTables() {
        super(null, null, 0);
    }

    public static final class Includes extends IncludedLayouts {
        public Includes(int bindingCount) {
            super(bindingCount);
        }
    }
}
