package androidx.databinding;

/**
 * What the data-binding compiler generates for an app without binding adapters of its own: an
 * empty component type, passed through the Impl constructors and the mapper.
 */
public interface DataBindingComponent {
}
