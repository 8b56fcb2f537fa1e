/*
 * Marker annotation with no members for classes. It is recorded in the class file but is not
 * readable through reflection at runtime.
 */
package z2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
@AllowedTargets(allowedTargets = TargetKind.CLASS)
@RetainedAs(RetentionLevel.BINARY)
@SinceVersion(version = "1.3")
public @interface ExperimentalMarker {
}
