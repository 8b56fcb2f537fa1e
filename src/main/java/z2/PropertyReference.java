/*
 * Base for mutable property references. The constructors pass their arguments up to
 * PropertyReference0. The delegate, getter and setter calls all forward to the reflected object,
 * which computeReflected builds through ReflectionSupport.mutableProperty0 and which must be a
 * MutableProperty. invoke simply returns get().
 */
package z2;

public abstract class PropertyReference extends PropertyReference0 implements MutableProperty {
    public PropertyReference() {
        super();
    }

    @SinceVersion(version = "1.1")
    public PropertyReference(Object receiver) {
        super(receiver);
    }

    @SinceVersion(version = "1.4")
    public PropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    public CallableElement computeReflected() {
        return ReflectionSupport.mutableProperty0(this);
    }

    @Override
    @SinceVersion(version = "1.1")
    public Object getDelegate() {
        return ((MutableProperty) getReflected()).getDelegate();
    }

    @Override
    public ReadableProperty.Getter getGetter() {
        return ((MutableProperty) getReflected()).getGetter();
    }

    @Override
    public MutableProperty.Setter getSetter() {
        return ((MutableProperty) getReflected()).getSetter();
    }

    public Object invoke() {
        return get();
    }
}
