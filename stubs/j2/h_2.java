/* Stand-in for the Google Mobile Ads SDK's load error, kept under its obfuscated name (the SDK is
 * not served here). */
package j2;

public class h_2 {
    private final int code;
    private final String message;

    public h_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "Code: " + code + ", Message: " + message;
    }
}
