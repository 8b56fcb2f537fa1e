/*
 * Abstract binding that exposes the animation view. Implementing subclasses pass in the view found
 * in the layout, and it is fixed for the binding's life.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

// Binding of layout binding_lottie: LinearLayout > LottieAnimationView lav_anim.
public abstract class BaseLottieBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView lavAnim;

    protected BaseLottieBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LottieAnimationView lavAnim) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lavAnim = lavAnim;
    }
}
