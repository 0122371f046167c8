// Stand-in for the ad SDK's full-screen video ad, which no registry serves: a plain view in a dialog
// over the activity; dismissing the dialog closes the ad.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.util.Log;

public class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener mListener;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        mListener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        Log.i("TTFullScreenVideoAd", "showFullScreenVideoAd " + scene);
        TTAdNative.showOver(activity, TTAdNative.plainView(activity, 0xFFFB8C00))
                .setOnDismissListener(dialog -> mListener.onAdClose());
        mListener.onAdShow();
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
