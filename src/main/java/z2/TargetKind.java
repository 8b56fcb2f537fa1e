/*
 * Single-constant enum; CLASS is the only target kind that AllowedTargets can list.
 */
package z2;

/** Kinds of annotated element (mirrors kotlin.annotation.AnnotationTarget). */
public enum TargetKind {
    CLASS
}
