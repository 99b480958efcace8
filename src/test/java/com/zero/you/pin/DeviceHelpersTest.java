/*
 * Tests the bridge calls that a web page makes to device features: location, calendar, picture
 * saving, step count and widget pinning. Each test opens a bridged page from a signed-in launch
 * against a local backend. A call is sent with send, which returns a callback id, and its result
 * is awaited with answer. Permission prompts are resolved in between through
 * AppHost.answerPermissions. Robolectric shadows drive location, sensors, the media scanner and
 * the widget manager. The nested CalendarProvider keeps inserted rows in a static map keyed by
 * table, which the calendar test reads back.
 */
package com.zero.you.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;

import com.zero.you.vip.cache.SpUtils;
import com.zero.you.vip.step.StepCounter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

/** The device helpers that pages reach through the bridge: location, calendar, pictures, steps, widget. */
@RunWith(RobolectricTestRunner.class)
public class DeviceHelpersTest {
    // Each test class runs in a JVM of its own: the backend starts before its first test.
    private static final String BASE = AppHost.startBackend();
    /**
     * The content of the first savePic call in base64 form. The test expects it to decode and be
     * saved, unlike the malformed string used later.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    /** The device's calendar provider: the rows that the app inserts, by table. */
    public static class CalendarProvider extends ContentProvider {
        /**
         * Static so that the test can read the rows after the app has written them through a
         * resolver. It is shared by every instance of the provider.
         */
        static final Map<String, List<ContentValues>> TABLES = new HashMap<>();

        @Override
        public boolean onCreate() {
            // Robolectric.setupContentProvider creates and starts a new instance, so each
            // registration begins with empty tables.
            TABLES.clear();
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The table is the URI's last path segment, so inserts into .../events and
            // .../reminders land in separate lists.
            List<ContentValues> rows = TABLES.computeIfAbsent(uri.getLastPathSegment(), k -> new ArrayList<>());
            // The _id is the row's 1-based position in its table: the first events row gets 1, the
            // second gets 2. The caller's ContentValues object itself is stored, carrying this
            // _id.
            values.put("_id", rows.size() + 1);
            rows.add(values);
            // Any query is stripped before the id is appended. A first insert into .../events?x=y
            // answers .../events/1, which the app can read as the new row's id.
            return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), rows.size());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Only the _id column is offered. A table with no inserted rows yields an empty cursor
            // rather than null.
            MatrixCursor cursor = new MatrixCursor(new String[] {"_id"});
            for (ContentValues row : TABLES.getOrDefault(uri.getLastPathSegment(), new ArrayList<>())) {
                cursor.addRow(new Object[] {row.getAsLong("_id")});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Builds a fix with 20 m accuracy and the current wall-clock time, for simulateLocation to
     * hand to the location listeners.
     */
    private static Location fix(String provider, double lat, double lon) {
        Location location = new Location(provider);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAccuracy(20);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Test
    public void locationAskedFromAPageArrivesOnceThePromptIsAllowed() throws Exception {
        BridgePage page = BridgePage.open(AppHost.launchSignedIn("tok-1001-fixed"), BASE + "/page/location");
        String cb = page.send("getCurrentPosition", "{}");
        // answer waits up to the given time and returns null when the callback has not fired. So
        // the position request must stay pending while the permission prompt is open.
        assertNull("no answer before the prompt is answered", page.answer(cb, 500));
        AppHost.answerPermissions(page.activity, true);
        LocationManager locations = (LocationManager) page.activity.getSystemService(Context.LOCATION_SERVICE);
        // The simulated fix is the one the page must receive. The answer is checked for latitude
        // 31.23 and success code 0.
        shadowOf(locations).simulateLocation(fix(LocationManager.GPS_PROVIDER, 31.23, 121.47));
        String answer = page.answer(cb, 2000);
        assertNotNull(answer);
        assertTrue(answer, answer.contains("\"latitude\":31.23") && answer.contains("\"code\":0"));
    }

    @Test
    public void locationDeniedGpsOffAndTimeoutAnswers() throws Exception {
        BridgePage page = BridgePage.open(AppHost.launchSignedIn("tok-1001-fixed"), BASE + "/page/location");
        String cb = page.send("getCurrentPosition", "{}");
        AppHost.answerPermissions(page.activity, false);
        // Refusing the prompt answers the first request with code 1001.
        assertTrue(page.answer(cb, 2000).contains("\"code\":1001"));

        // Allowed with GPS off: the GPS dialog, and declining it answers 1002.
        LocationManager locations = (LocationManager) page.activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        cb = page.send("getCurrentPosition", "{}");
        AppHost.answerPermissions(page.activity, true);
        // Lets the app react to the allowed permission and show its GPS dialog before the test
        // reads the latest dialog.
        AppHost.settle(page.activity, 300);
        AlertDialog gps = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(gps.isShowing());
        // Declining that dialog answers with 1002 instead of a position.
        gps.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(page.answer(cb, 2000).contains("\"code\":1002"));

        // Already allowed, GPS on, no fix within the 3 s and none known: a timeout.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        cb = page.send("getCurrentPosition", "{}");
        // No fix is simulated this time, so nothing arrives within the first second. The 4-second
        // wait that follows covers the 3-second limit, which answers with 510.
        assertNull(page.answer(cb, 1000));
        assertTrue(page.answer(cb, 4000).contains("\"code\":510"));
    }

    @Test
    public void calendarEventIsWrittenOnceAllowedAndDeniedAfterThePrompt() throws Exception {
        // The authority is the platform calendar provider's, so the app's resolver calls land in
        // CalendarProvider. The tables are also emptied here.
        Robolectric.setupContentProvider(CalendarProvider.class, "com.android.calendar");
        BridgePage page = BridgePage.open(AppHost.launchSignedIn("tok-1001-fixed"), BASE + "/page/calendar");
        // The times are in milliseconds. End minus start is 1700003600000 − 1700000000000 =
        // 3600000 ms, which becomes duration P3600S. A previousTime of 900000 ms is 900 s, which
        // becomes a 15-minute reminder.
        String params = "{\"title\":\"lucky draw\",\"desc\":\"at ten\",\"startTime\":1700000000000,\"endTime\":1700003600000,"
                + "\"previousTime\":900000,\"repeatMode\":\"WEEKLY\",\"repeatInterval\":2,\"repeatCount\":4}";
        String cb = page.send("addCalendarEvent", params);
        // Nothing is written or answered until the calendar permission is resolved.
        assertNull(page.answer(cb, 300));
        AppHost.answerPermissions(page.activity, true);
        assertTrue(page.answer(cb, 2000).contains("\"code\":0"));
        // Besides the event, the app inserts exactly one row into the calendars table.
        assertEquals(1, CalendarProvider.TABLES.get("calendars").size());
        ContentValues event = CalendarProvider.TABLES.get("events").get(0);
        assertEquals("lucky draw", event.getAsString("title"));
        // The repeat fields are combined into one recurrence rule: mode WEEKLY, interval 2 and
        // count 4.
        assertEquals("FREQ=WEEKLY;INTERVAL=2;COUNT=4", event.getAsString("rrule"));
        assertEquals("P3600S", event.getAsString("duration"));
        assertEquals(15L, (long) CalendarProvider.TABLES.get("reminders").get(0).getAsLong("minutes"));

        cb = page.send("addCalendarEvent", params);
        AppHost.answerPermissions(page.activity, false);
        String denied = page.answer(cb, 2000);
        // A refused prompt answers with code 500 and a "permission deny" message.
        assertTrue(denied, denied.contains("\"code\":500") && denied.contains("permission deny"));
        // The events table still holds the single earlier row, so the refusal wrote no event.
        assertEquals(1, CalendarProvider.TABLES.get("events").size());
    }

    @Test
    public void savedPicturesReachTheMediaStore() throws Exception {
        BridgePage page = BridgePage.open(AppHost.launchSignedIn("tok-1001-fixed"), BASE + "/page/picture");
        // Saved pictures are expected in a Screenshots folder under the public Pictures directory.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Screenshots");

        // This callback id is not kept. Success is checked through the media scanner, which
        // records the path of every file it is asked to scan.
        page.send("savePic", "{\"type\":\"base64\",\"content\":\"" + PNG + "\"}");
        AppHost.answerPermissions(page.activity, true);
        AppHost.settle(page.activity, 200);
        // Exactly one path, so a single save scans a single file.
        assertEquals(1, ShadowMediaScannerConnection.getSavedPaths().size());
        assertTrue(new File(ShadowMediaScannerConnection.getSavedPaths().iterator().next()).getParentFile().equals(dir));

        String cb = page.send("savePic", "{\"type\":\"base64\",\"content\":\"@@not base64@@\"}");
        AppHost.answerPermissions(page.activity, true);
        String bad = page.answer(cb, 2000);
        // Content that fails to decode answers code 500 with savePic as its domain, and no scanned
        // path is checked.
        assertTrue(bad, bad.contains("\"code\":500") && bad.contains("\"domain\":\"savePic\""));

        // Clears the paths recorded so far, so the next read gets the downloaded picture's path
        // and not the earlier one.
        ShadowMediaScannerConnection.reset();
        page.send("savePic", "{\"type\":\"url\",\"content\":\"" + BASE + "/img/saved.png\"}");
        AppHost.answerPermissions(page.activity, true);
        // The picture is fetched from the backend asynchronously. This polls for up to 100 × 20 ms
        // = 2 s until a path is scanned.
        for (int i = 0; i < 100 && ShadowMediaScannerConnection.getSavedPaths().isEmpty(); i++) {
            AppHost.settle(page.activity, 20);
        }
        // If nothing was scanned by then, next() throws and the test fails here.
        String saved = ShadowMediaScannerConnection.getSavedPaths().iterator().next();
        assertTrue(new File(saved).length() > 0);

        cb = page.send("savePic", "{\"type\":\"url\",\"content\":\"" + BASE + "/img/other.png\"}");
        AppHost.answerPermissions(page.activity, false);
        // For a URL save, a refused prompt answers with 1001 rather than the 500 that the calendar
        // call gives.
        assertTrue(page.answer(cb, 2000).contains("\"code\":1001"));
    }

    @Test
    public void stepCountAndWidgetFromAPage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // The step sensor must be registered with the sensor manager before the app looks it up.
        Sensor stepSensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensors).addSensor(stepSensor);
        BridgePage page = BridgePage.open(AppHost.launchSignedIn("tok-1001-fixed"), BASE + "/page/steps");
        // What the Application's full SDK start does (BcBuyApplication.initFullSdks); once only.
        StepCounter.getInstance().register(app);
        // The counter receives 4321.6 steps. The page reads "4321", so the fraction is dropped,
        // not rounded up to 4322.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(stepSensor).setValues(new float[] {4321.6f}).build());
        assertTrue(page.call("getDeviceStepCount", "{}").contains("\"stepCount\":\"4321\""));

        // Pinning must be reported as supported, or there is no pin prompt to ask for.
        shadowOf(AppWidgetManager.getInstance(app)).setRequestPinAppWidgetSupported(true);
        assertFalse(SpUtils.getBoolean(app, "hasAddedWidget", false));
        assertTrue(page.call("addAppWidget", "{}").contains("\"code\":0"));
        // The stored flag changes from false to true after one call, so a later call can see that
        // the prompt was already asked.
        assertTrue("the pin prompt is asked once", SpUtils.getBoolean(app, "hasAddedWidget", false));
    }
}
