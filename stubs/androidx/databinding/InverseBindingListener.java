// Stand-in for androidx.databinding's InverseBindingListener (runtime not served).
package androidx.databinding;

public interface InverseBindingListener {
    void onChange();
}
