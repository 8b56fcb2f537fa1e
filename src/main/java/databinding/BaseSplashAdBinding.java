/*
 * Abstract binding that exposes the splash ad frame and the picture view. Both are set once by the
 * implementing subclass's constructor and never change.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.xuexiang.xui.widget.layout.XUIFrameLayout;

// Binding of layout binding_splash_ad: ConstraintLayout > ImageView iv_pic + XUIFrameLayout fl_ad.
public abstract class BaseSplashAdBinding extends ViewDataBinding {
    @NonNull
    public final XUIFrameLayout flAd;

    @NonNull
    public final ImageView ivPic;

    protected BaseSplashAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
            XUIFrameLayout flAd, ImageView ivPic) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flAd = flAd;
        this.ivPic = ivPic;
    }
}
