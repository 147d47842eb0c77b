package androidx.databinding;

/**
 * The component interface that the data binding build generates for the app. Every binding
 * adapter of the project is static, so no adapter getters are needed and the interface is empty.
 */
public interface DataBindingComponent {
}
