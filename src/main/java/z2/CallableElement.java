package z2;

/** Something that can be called: a property or function (mirrors kotlin.reflect.KCallable). */
public interface CallableElement {
}
