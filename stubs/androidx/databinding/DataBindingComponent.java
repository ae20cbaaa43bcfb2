// Stand-in for androidx.databinding's DataBindingComponent (runtime not served): the holder of
// binding adapters; this app declares none.
package androidx.databinding;

public interface DataBindingComponent {
}
