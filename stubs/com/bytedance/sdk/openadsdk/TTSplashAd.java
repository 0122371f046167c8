// Stand-in for the ad SDK's splash ad, which no registry serves: a plain view that fills its parent;
// a click on it is the ad's click.
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;

public class TTSplashAd {
    private final View mView;
    private AdInteractionListener mListener;

    TTSplashAd(View view) {
        mView = view;
        mView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mView.setOnClickListener(v -> mListener.onAdClicked(v, 0));
    }

    public View getSplashView() {
        return mView;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        mListener = listener;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
