/* Stand-in for the runtime-permission helper's callback, kept under its obfuscated name (the helper
 * is not served here): b goes on, a declines. */
package m4;

public interface b_2 {
    void a();

    void b();
}
