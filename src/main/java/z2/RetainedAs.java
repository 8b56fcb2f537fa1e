/*
 * Runtime-retained meta-annotation that records one RetentionLevel as its value and applies only
 * to annotation types.
 */
package z2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** How long an annotation is kept (mirrors kotlin.annotation.Retention). */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
public @interface RetainedAs {
    RetentionLevel value();
}
