/*
 * Stand-in for androidx.databinding:databinding-runtime (not served): the component interface
 * that generated bindings pass along. This app's layouts use no binding adapters, so it is empty.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
