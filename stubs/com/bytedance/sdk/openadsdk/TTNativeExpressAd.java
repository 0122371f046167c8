// Stand-in for the ad SDK's express ad, which no registry serves: a plain view, rendered at once and
// shown in a dialog over the activity.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public class TTNativeExpressAd {
    private final View mView;
    private final AdSlot mSlot;
    private ExpressAdInteractionListener mListener;

    TTNativeExpressAd(View view, AdSlot slot) {
        mView = view;
        mSlot = slot;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        mListener = listener;
    }

    public void render() {
        Log.i("TTNativeExpressAd", "render");
        mListener.onRenderSuccess(mView, mSlot.expressWidth, mSlot.expressHeight);
    }

    public void showInteractionExpressAd(Activity activity) {
        Log.i("TTNativeExpressAd", "showInteractionExpressAd");
        TTAdNative.showOver(activity, mView);
        mListener.onAdShow(mView, 0);
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
