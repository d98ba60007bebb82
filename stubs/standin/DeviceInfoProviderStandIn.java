/*
 * Answers every query with the usbAmounts rows whose model equals selectionArgs[0], ignoring the
 * Uri, projection, selection text and sort order; writes throw.
 */
package standin;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the set's content://model/device_info provider, which Robolectric lacks: one row
 * per device model with its usb_amount, queried by "device_model=?". Read-only.
 */
public class DeviceInfoProviderStandIn extends ContentProvider {

    /** usb_amount by device_model. */
    public final Map<String, String> usbAmounts = new HashMap<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[] {"device_model", "usb_amount"});
        for (Map.Entry<String, String> row : usbAmounts.entrySet()) {
            if (row.getKey().equals(selectionArgs[0])) {
                cursor.addRow(new Object[] {row.getKey(), row.getValue()});
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
