package androidx.databinding;

/**
 * The app's binding component that the data-binding build generates here; the layouts use no
 * binding adapters that need an instance, so it declares no getters.
 */
public interface DataBindingComponent {
}
