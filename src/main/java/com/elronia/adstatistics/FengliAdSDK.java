/*
 * A process-wide singleton that stores identity strings set through init or setUserID and posts
 * one JSON record for each ad event. adEvent reads the server address from private preferences on
 * every call. It does nothing until init has supplied a context and a non-empty address has been
 * stored.
 */
package com.elronia.adstatistics;

import android.app.Activity;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ad-statistics entry: it keeps the app, channel, user and device, and sends each ad event to
 * the statistics server, encrypted, through HttpUtils. The server's address is the setting
 * "server_url" of the preferences file "fengli_ad_sdk"; while it is empty, events stay unsent.
 */
public class FengliAdSDK {
    static final String PREFS = "fengli_ad_sdk";
    private static final FengliAdSDK INSTANCE = new FengliAdSDK();
    private final HttpUtils http = new HttpUtils();
    private Context context;
    /**
     * These stay empty strings until init runs. After that, setUserID can replace userId on its
     * own.
     */
    private String app = "", channel = "", userId = "", deviceId = "";

    public static FengliAdSDK getInstance() {
        return INSTANCE;
    }

    public void initBDConvert(Context context, Activity activity, String app, String channel, String userId,
                              String deviceId) {
        init(activity, app, channel, userId, deviceId);
    }

    public void init(Activity activity, String app, String channel, String userId, String deviceId) {
        // Keeps the application context rather than the activity, so the singleton does not hold
        // the activity alive.
        this.context = activity.getApplicationContext();
        this.app = app;
        this.channel = channel;
        this.userId = userId;
        this.deviceId = deviceId;
    }

    public void setUserID(String userId) {
        this.userId = userId;
    }

    public void adEvent(AdEventOne place, AdEventTwo event) {
        String server = context == null ? "" : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getString("server_url", "");
        // Before init the context is null, which yields the empty address, and the method returns
        // here.
        if (server.isEmpty()) return;
        try {
            JSONObject body = new JSONObject()
                    .put("app", app)
                    .put("channel", channel)
                    .put("user_id", userId)
                    .put("device_id", deviceId)
                    .put("place", place.getConstant())
                    .put("event", event.getConstant());
            http.post(body, server + "/ad/event", null);
        } catch (JSONException ignored) {
        }
    }
}
