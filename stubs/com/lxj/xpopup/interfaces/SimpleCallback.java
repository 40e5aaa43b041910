/*
 * Stand-in for XPopup (not served here): a popup is a view laid over the whole activity window,
 * built with the options the app sets, and its callback hears when it closes.
 */
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback implements XPopupCallback {
    @Override
    public void onDismiss(BasePopupView popupView) {
    }
}
