/* Stand-in for the Google Mobile Ads SDK's ad listener base, kept under its obfuscated name (the SDK
 * is not served here): E loaded, G opened, r closed, w clicked, x failed to load. */
package androidx.fragment.app;

public class r_2 {
    public void E() {
    }

    public void G() {
    }

    public void r() {
    }

    public void w() {
    }

    public void x(j2.h_2 error) {
    }
}
