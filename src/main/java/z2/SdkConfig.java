/*
 * Build constants: release type with DEBUG off, version name and code, and two identical tracking
 * keys, the older one deprecated.
 */
package z2;

public final class SdkConfig {
    public static final String BUILD_TYPE = "release";
    public static final String EMPTY = "";

    public static final boolean DEBUG = false;

    @Deprecated
    public static final String TRACK_KEY_OLD = "sdk.track.hm";
    public static final String TRACK_KEY = "sdk.track.hm";
    public static final String VERSION_NAME = "V9.1.11-beta";
    public static final int VERSION_CODE = 90111;
}
