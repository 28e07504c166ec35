/*
 * Ten named colour modes; the constants carry no data or behaviour.
 */
package unnamed;

public enum ColorMode {
    NONE(),
    DOMINANT(),
    CONTRAST(),
    CONTRAST_LIGHT(),
    CONTRAST_DEEP(),
    ANALOGOUS(),
    ANALOGOUS_40(),
    ANALOGOUS_45(),
    COPY_FIRST_DEC(),
    CUSTOM_COLOR(),
}
