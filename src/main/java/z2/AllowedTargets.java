/*
 * Runtime-retained meta-annotation holding an array of TargetKind values; it can be placed only on
 * annotation types.
 */
package z2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The kinds of element an annotation applies to (mirrors kotlin.annotation.Target). */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
public @interface AllowedTargets {
    TargetKind[] allowedTargets();
}
