/*
 * decode is an identity function: it returns the same string reference, null included.
 */
package z2;

/** Decoder of the app's hidden strings; the strings stay hidden, so it hands its argument back. */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String s) {
        return s;
    }
}
