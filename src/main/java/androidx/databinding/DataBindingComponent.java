package androidx.databinding;

/** Data binding's generated component interface; the app's layouts use no instance binding adapters, so it is empty. */
public interface DataBindingComponent {
}
