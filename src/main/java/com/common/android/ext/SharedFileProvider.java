package com.common.android.ext;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Lets the mail and share apps that SystemFunction starts read its files by content:// address,
 * as Android 7 and later require. It is not exported: an app reads only the files it is granted.
 */
public class SharedFileProvider extends ContentProvider {

    /** The file's address under the authority that the manifest declares for this provider. */
    public static Uri getUri(Context context, File file) {
        ProviderInfo provider;
        try {
            // The authority is read from the manifest entry on every call, so the address follows
            // whatever the manifest declares; a missing entry becomes an unchecked
            // IllegalStateException.
            provider = context.getPackageManager().getProviderInfo(new ComponentName(context, SharedFileProvider.class), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("SharedFileProvider is not in the manifest", e);
        }
        return new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
                .authority(provider.authority).path(file.getAbsolutePath()).build();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Whatever mode the caller asks for, the descriptor is read-only; a file that is not there
        // throws FileNotFoundException to the reading app.
        return ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file = new File(uri.getPath());
        MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
        // These are the two columns a receiving app reads to name and size an attachment; for a
        // file that is not there File.length() gives 0.
        cursor.addRow(new Object[]{file.getName(), file.length()});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // The type comes from the extension at the end of the address, e.g. a.png gives image/png;
        // an unknown or absent extension gives null.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Writing is not supported: insert returns no address, and delete and update report zero
        // rows.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
