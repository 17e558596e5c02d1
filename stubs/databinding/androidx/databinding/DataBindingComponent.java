// Stand-in for the androidx.databinding runtime (databinding-runtime), which Maven Central does not serve.
package androidx.databinding;

/** Hands binding adapters to the bindings. The app declares no binding adapter, so it has no members. */
public interface DataBindingComponent {
}
