// Stand-in for the Kuaishou content SDK's like button (not served by any registry): a text view that shows the like
// count and is selected while liked (state 2).
package com.kwad.components.ct.detail.photo.like;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.kwad.sdk.R;

public class LikeButton extends TextView {
    public static final int STATE_LIKED = 2;
    private int likeState;

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isLiked() {
        return likeState == STATE_LIKED;
    }

    public void setLikeState(int state) {
        likeState = state;
        setSelected(isLiked());
    }

    public void setLikeCount(long count) {
        setText(getResources().getString(R.string.ksad_like_count, count));
    }
}
