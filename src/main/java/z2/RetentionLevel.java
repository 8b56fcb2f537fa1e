/*
 * Single-constant enum; BINARY is the only retention level that RetainedAs can hold.
 */
package z2;

/** Annotation retention (mirrors kotlin.annotation.AnnotationRetention). */
public enum RetentionLevel {
    BINARY
}
