/*
 * Named image scaling choices; DEFAULT is declared first, so its ordinal is zero.
 */
package z2;

public enum ImageScaleType {
    DEFAULT,
    CENTER_CROP,
    CENTER_INSIDE,
    FIT_CENTER,
    CIRCLE_CROP
}
