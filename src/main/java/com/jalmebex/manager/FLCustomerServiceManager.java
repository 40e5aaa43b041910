package com.jalmebex.manager;

import android.content.Context;
import android.net.Uri;

import com.jalmebex.libcore.AppContext;

import java.util.HashMap;
import java.util.Map;

/**
 * The customer-service glue: it keeps the registration (the delegate that is told of unread
 * messages) and the user's tags, and hands out the configured customer-service page, with the
 * tags as its query, as the chat link.
 */
public class FLCustomerServiceManager {
    private static final FLCustomerServiceManager INSTANCE = new FLCustomerServiceManager();
    private final Map<String, String> userTags = new HashMap<>();
    private FLCustomerServiceDelegate delegate;

    public static FLCustomerServiceManager getInstance() {
        return INSTANCE;
    }

    public static void registerCustomerService(Context context, String appKey, boolean debug,
                                               FLCustomerServiceDelegate delegate, Object options) {
        INSTANCE.delegate = delegate;
    }

    public static void updateUser(Context context, HashMap<String, String> tags) {
        INSTANCE.userTags.putAll(tags);
    }

    /** The customer-service page, with the user's tags as query parameters. */
    public String getChatExtra(Context context) {
        Uri.Builder url = Uri.parse(AppContext.getInstance().getSPHelper().getSysConfigBean().getKf()).buildUpon();
        for (Map.Entry<String, String> tag : userTags.entrySet()) {
            url.appendQueryParameter(tag.getKey(), tag.getValue());
        }
        return url.build().toString();
    }
}
