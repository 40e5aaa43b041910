/*
 * Stand-in for the ad-statistics SDK's entry class (an ad service that can't be had here): it
 * keeps the app, channel, user and device it is given and the ad events it is told of, and sends
 * nothing.
 */
package com.elronia.adstatistics;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class FengliAdSDK {
    private static final FengliAdSDK INSTANCE = new FengliAdSDK();
    private final List<String> events = new ArrayList<>();
    private String app = "", channel = "", userId = "", deviceId = "";

    public static FengliAdSDK getInstance() {
        return INSTANCE;
    }

    public void initBDConvert(Context context, Activity activity, String app, String channel, String userId,
                              String deviceId) {
        init(activity, app, channel, userId, deviceId);
    }

    public void init(Activity activity, String app, String channel, String userId, String deviceId) {
        this.app = app;
        this.channel = channel;
        this.userId = userId;
        this.deviceId = deviceId;
    }

    public void setUserID(String userId) {
        this.userId = userId;
    }

    public void adEvent(AdEventOne place, AdEventTwo event) {
        events.add(place.getConstant() + "/" + event.getConstant());
    }
}
