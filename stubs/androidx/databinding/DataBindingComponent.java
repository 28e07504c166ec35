// Stand-in for androidx.databinding.DataBindingComponent (data-binding runtime, not served): the component interface bindings receive.
package androidx.databinding;

public interface DataBindingComponent {
}
