/*
 * Two bitmap colour-config preferences; DEFAULT picks the 8888 one.
 */
package unnamed;

public enum ImageConfig {
    PREFER_ARGB_8888, PREFER_RGB_565;

    public static final ImageConfig DEFAULT = PREFER_ARGB_8888;
}
