// Stand-in for the ad SDK's TTAdConstant, which no registry serves: the constants the code names.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public static final int VERTICAL = 1;

    public enum RitScenes {
        GAME_GIFT_BONUS
    }
}
