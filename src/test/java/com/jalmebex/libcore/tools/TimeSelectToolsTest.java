/*
 * Checks that the hour-minute time dialog, opened on a view inside a real Robolectric activity,
 * reports through its submit callback the same day it was given as epoch milliseconds.
 */
package com.jalmebex.libcore.tools;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import com.mivalor.photoshop.AppTestRunner;
import com.mivalor.photoshop.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The time picker starts at the time it is given, which its submit button reports. */
@RunWith(AppTestRunner.class)
public class TimeSelectToolsTest {
    @Test
    public void thePickerStartsAtTheGivenDayAndSubmitReportsIt() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout anchor = new FrameLayout(activity);
        activity.setContentView(anchor);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // The dialog takes its start time as a string of epoch milliseconds, so the parsed
        // midnight, in the JVM's default time zone, is passed as text.
        String given = String.valueOf(day.parse("2024-03-15").getTime());
        // A one-element array lets the lambda store the reported value, since a lambda can only
        // capture effectively final locals.
        String[] picked = new String[1];

        TimeSelectTools.showTimeHourMinuteSelectDialog(anchor, given, value -> picked[0] = value);
        anchor.getRootView().findViewById(R.id.btnSubmit).performClick();
        // Only the day is compared, formatted with the same format, so any hour and minute the
        // dialog adds to the reported milliseconds do not matter.
        assertEquals("2024-03-15", day.format(new Date(Long.parseLong(picked[0]))));
    }
}
