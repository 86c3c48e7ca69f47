/* Stand-in for an obfuscated part of the app whose code is not here: the photo URIs of numbers that
 * the phone's contacts do not have, by number. */
package p5;

import java.util.HashMap;
import java.util.Map;

public class a_2 {
    public static final Map<String, String> c = new HashMap<>();
}
