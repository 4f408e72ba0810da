package androidx.databinding;

/**
 * The app's data-binding component, which the data-binding compiler normally generates into the
 * app. The app's binding adapters are all static, so there is no adapter instance to hand out.
 */
public interface DataBindingComponent {
}
