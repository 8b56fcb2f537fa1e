// Stand-in for the Kuaishou content SDK's like button presenter (not served by any registry): finds the page's like
// button, shows the item's like count and tells of likes.
package com.kwad.components.ct.detail.photo.like;

import android.util.Log;

import com.kwad.components.ct.detail.DetailPresenterBase;
import com.kwad.sdk.R;

public class LikeButtonPresenter extends DetailPresenterBase {
    public LikeButton likeButton;
    public long likeCount;
    public Object likeData;

    @Override
    protected void onCreate() {
        likeButton = (LikeButton) findViewById(R.id.ksad_photo_like_button);
    }

    @Override
    protected void onBind() {
        likeData = callerContext.mAdTemplate;
        likeButton.setLikeCount(likeCount);
    }

    public static class LikeNotifier {
        public static void notifyLiked(Object likeData) {
            Log.i("LikeNotifier", "liked " + likeData);
        }
    }
}
