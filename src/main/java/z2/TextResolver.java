/*
 * Looks up a phone number through the contacts PhoneLookup filter URI and returns the first
 * matching display name, giving an empty string on every failure path.
 */
package z2;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

/** Finds the contact name saved for a phone number. */
public final class TextResolver {
    private TextResolver() {
    }

    /** The contact's display name, or "" when there is none or contacts may not be read. */
    public static String resolve(Context context, String phone) {
        // Without READ_CONTACTS the query would throw SecurityException, so the method returns
        // early.
        if (context.checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        // Uri.encode escapes characters such as spaces or + before the number becomes the last
        // path segment.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phone));
        // Only DISPLAY_NAME is projected, so column 0, read below, is that name.
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);
        // The resolver can return null, for example from a provider with no match, and that counts
        // as no name.
        if (cursor == null) {
            return "";
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : "";
        } finally {
            cursor.close();
        }
    }
}
