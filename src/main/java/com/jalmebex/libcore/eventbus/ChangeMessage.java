/*
 * Immutable: both fields are final and set in the constructor. The one-argument form delegates
 * with an empty value, so getValue is not null for messages built that way.
 */
package com.jalmebex.libcore.eventbus;

/**
 * An EventBus event: what changed (for example "RefreshUserInfo" or "PaySuccessApp") and a value.
 */
public class ChangeMessage {
    private final String isChange;
    private final String value;

    public ChangeMessage(String isChange) {
        this(isChange, "");
    }

    public ChangeMessage(String isChange, String value) {
        this.isChange = isChange;
        this.value = value;
    }

    public String getIsChange() {
        return isChange;
    }

    public String getValue() {
        return value;
    }
}
