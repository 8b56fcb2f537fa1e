/*
 * Robolectric tests of DialerActivity: open builds and sets up the activity from an intent and
 * drains the main looper, text reads a TextView, and click presses a button, requires the screen
 * to be finishing and returns the next intent the application started. The tests cover start, the
 * four buttons, the contact-name title, the call permission gate and the feed ad's close button,
 * with Contacts registered as a provider that knows one number.
 */
package app.dialer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.splash.activity.SplashActivity;
import com.androidcall.projects.fingertip.R;
import com.blankj.utilcode.util.Utils;
import com.fun.ad.sdk.FunAdSdk;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DialerActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Utils.init(app); // utilcodex keeps the first test's Application otherwise
        FunAdSdk.init(app);
    }

    private DialerActivity open(String number) {
        return open(new Intent(app, DialerActivity.class).putExtra("", number));
    }

    private DialerActivity open(Intent intent) {
        DialerActivity activity = Robolectric.buildActivity(DialerActivity.class, intent).setup().get();
        // Setup alone leaves posted work queued; idling lets the lookup and the ad finish before
        // the assertions run.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Every button pressed through this helper must finish the screen.
        assertTrue(a.isFinishing());
        // getNextStartedActivity takes the oldest recorded start, so each call consumes one
        // intent.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void startOpensScreenWhoseButtonsWork() {
        // start is given the application rather than an activity, so the recorded intent has to
        // carry FLAG_ACTIVITY_NEW_TASK.
        DialerActivity.start(app, "Title", "5551234", DialerActivity.MODE_TWO);
        Intent start = shadowOf(app).getNextStartedActivity();
        assertEquals(DialerActivity.class.getName(), start.getComponent().getClassName());
        assertTrue((start.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // one hidden key: the mode, written last, replaces title and phone
        DialerActivity a = open(start);
        assertEquals("", text(a, R.id.titleView));
        // The content is four spaces before the phone value, so a missing value shows as null.
        assertEquals("    null", text(a, R.id.contentView));
        Intent next = click(a, R.id.nextButton);
        // nextButton starts SplashActivity with a true boolean extra.
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("", false));
        // Each click needs a fresh activity because the previous one is finishing; callButton
        // gives an smsto: URI with nothing after it.
        assertEquals("smsto:", click(open(start), R.id.callButton).getDataString());
        click(open(start), R.id.closeButton);
    }

    @Test
    public void numberCallNeedsPermission() {
        DialerActivity a = open("5551234");
        // Without READ_CONTACTS no name is found, so the title is the number itself.
        assertEquals("5551234", text(a, R.id.titleView));
        assertEquals("    5551234", text(a, R.id.contentView));
        // Without the call permission the back button only shows a toast and the screen stays
        // open.
        a.findViewById(R.id.backButton).performClick();
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(a.isFinishing());
        // the permission's name is hidden (""): only a host grant lets the call through
        shadowOf(app).grantPermissions("");
        // After the grant the same button finishes the screen and dials tel: followed by the
        // number.
        assertEquals("tel:5551234", click(a, R.id.backButton).getDataString());
    }

    @Test
    public void titleIsContactName() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Registers Contacts under the contacts authority so that PhoneLookup queries reach it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // With READ_CONTACTS granted, the contact's name replaces the number as the title.
        assertEquals("Ann", text(open("5551234"), R.id.titleView));
    }

    @Test
    public void feedAdShowsAndCloses() {
        // An intent with no extras still shows the ad container.
        ViewGroup ad = open(new Intent()).findViewById(R.id.adContainer);
        assertEquals(View.VISIBLE, ad.getVisibility());
        ((ViewGroup) ad.getChildAt(0)).getChildAt(1).performClick();
        // Pressing child 1 of the ad view hides the container and removes all of its children.
        assertEquals(View.GONE, ad.getVisibility());
        assertEquals(0, ad.getChildCount());
    }

    /**
     * Contacts provider for the tests: every query builds a one-row cursor holding Ann in the
     * requested projection, and writes change nothing.
     */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String s, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"Ann"});
            // The last segment is the encoded number that TextResolver appends, so 5551234 matches
            // and any other number gets null, which TextResolver treats as no name.
            return uri.getLastPathSegment().equals("5551234") ? cursor : null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String s, String[] args) {
            return 0;
        }
    }
}
