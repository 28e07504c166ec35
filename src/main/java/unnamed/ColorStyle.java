/*
 * Three color styles, with no fields or behavior of their own.
 */
package unnamed;

public enum ColorStyle {
    MULTI_HUE,

    MINIMALIST,

    GLASS,
}
