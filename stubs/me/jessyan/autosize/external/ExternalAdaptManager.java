/*
 * Stand-in for AndroidAutoSize (not served here): it keeps the design size and the activities
 * left out of adaptation that the app configures, and reports the status bar height; it does not
 * rescale screens.
 */
package me.jessyan.autosize.external;

import java.util.ArrayList;
import java.util.List;

public class ExternalAdaptManager {
    /**
     * Only filled and never read here, unlike the library, which consults it to skip adapting the
     * listed activities.
     */
    private final List<String> cancelAdaptList = new ArrayList<>();

    public synchronized ExternalAdaptManager addCancelAdaptOfActivity(Class<?> targetClass) {
        cancelAdaptList.add(targetClass.getCanonicalName());
        return this;
    }
}
