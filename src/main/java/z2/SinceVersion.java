/*
 * Annotation with a required version string, allowed on types, fields, constructors and methods,
 * kept in class files but not readable through runtime reflection.
 */
package z2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The version the element first appeared in (mirrors kotlin.SinceKotlin). */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.FIELD, ElementType.CONSTRUCTOR, ElementType.METHOD})
public @interface SinceVersion {
    String version();
}
