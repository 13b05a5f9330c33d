package com.obvadex.common.http;

import com.obvadex.utilslibrary.base.AppContext;
import com.obvadex.utilslibrary.utils.ChannelUtils;
import com.obvadex.utilslibrary.utils.SPUtils;

/**
 * The JSON body a rule request sends: who asks, from which build and channel.
 */
public class CommonBody {
    public final String packageName = AppContext.getContext().getPackageName();
    public final String channel = ChannelUtils.getChannel();
    public final String userId = SPUtils.getString("userId", "");
    public final String deviceId = SPUtils.getString("share_util_oaid", "");
}
