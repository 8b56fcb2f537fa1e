package common;

/** GroMore template: the shared layout, whose call_to_action GroMore's view binder names. */
public class GroMoreNativeTemplate extends DefaultNativeTemplate {
}
