// Stand-in (stubs/) for the interface the databinding compiler generates: empty, because every
// binding adapter the app uses is static.
package androidx.databinding;

public interface DataBindingComponent {
}
