/*
 * Gson target for the JSON sent by page script, where the key "a" carries the requested ad type.
 */
package com.obvadex.h5game.adbridge;

import com.google.gson.annotations.SerializedName;

class AdPlayRequest {
    @SerializedName("a")
    public int adType; //0视频，2插屏广告
}
