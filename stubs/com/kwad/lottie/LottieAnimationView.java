// Stand-in for the Lottie view copied inside the Kuaishou content SDK (not served by any registry; obfuscated member
// names kept as the callers write them): an ImageView whose animator runs for the length of a Lottie JSON file
// ((op - ip) / fr seconds) divided by the speed, showing the colour of the file's solid layers (ty 1) as its image
// and rendering nothing else. pU() plays, pV() cancels, a(listener) adds an animator listener.
package com.kwad.lottie;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Scanner;

public class LottieAnimationView extends ImageView {
    public final LottiePlayer aII = new LottiePlayer();
    private long duration;
    private float speed = 1f;

    public LottieAnimationView(Context context) {
        super(context);
    }

    public void setAnimation(int rawRes) {
        try (Scanner scanner = new Scanner(getResources().openRawResource(rawRes), "UTF-8")) {
            JSONObject json = new JSONObject(scanner.useDelimiter("\\A").next());
            duration = (long) ((json.getDouble("op") - json.getDouble("ip")) * 1000 / json.getDouble("fr"));
            JSONArray layers = json.getJSONArray("layers");
            for (int i = 0; i < layers.length(); i++) {
                JSONObject layer = layers.getJSONObject(i);
                if (layer.optInt("ty") == 1) {
                    setImageDrawable(new ColorDrawable(Color.parseColor(layer.getString("sc"))));
                }
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException("not a Lottie file: " + rawRes, e);
        }
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void a(Animator.AnimatorListener listener) {
        aII.aJk.addListener(listener);
    }

    public void pU() {
        // Only the size of speed counts here, and the animator always runs from 0 to 1, so a
        // negative speed does not play backwards as it does in Lottie.
        aII.aJk.setDuration((long) (duration / Math.abs(speed)));
        aII.aJk.start();
    }

    public void pV() {
        aII.aJk.cancel();
    }
}
