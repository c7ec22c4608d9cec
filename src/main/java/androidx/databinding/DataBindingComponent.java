package androidx.databinding;

/**
 * The component that the data-binding compiler writes for an app. All of this app's binding
 * adapters are static, so it declares no getters.
 */
public interface DataBindingComponent {
}
