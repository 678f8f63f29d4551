/*
 * Photo helpers. createPublicImageFile makes a new JPEG file in the app's external pictures
 * folder, and addPhotoToAlbum asks the media scanner to index a photo at a path. getSmallBitmap
 * decodes a file scaled down. The getPath methods turn a picked image's Uri into a file path,
 * either straight from a file Uri or through the media store's data column.
 */
package com.daldeto.taizhou.utils;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Files for the page's photos: a new file for the camera, and the file behind a picked image.
 */
public class FileUtils {

    public static File createPublicImageFile(Context context) throws IOException {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // dir is null when external storage is unavailable. Because && binds tighter than ||,
        // mkdirs runs only when the folder is missing, and the method throws if it can't be
        // created.
        if (dir == null || !dir.exists() && !dir.mkdirs()) {
            throw new IOException("can't create " + dir);
        }
        String name = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        // The name has a timestamp to the second, and createTempFile inserts a random part between
        // the prefix and .jpg, so two calls in the same second still get different files.
        return File.createTempFile(name, ".jpg", dir);
    }

    /**
     * Tells the media store about a new photo.
     */
    public static void addPhotoToAlbum(String path, Context context) {
        Intent scan = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scan.setData(Uri.fromFile(new File(path)));
        context.sendBroadcast(scan);
    }

    /**
     * Decodes the image at a sample size that keeps it at least w by h.
     */
    public static Bitmap getSmallBitmap(String path, int w, int h) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions into options and does not allocate pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // The sample doubles while halving again would keep both sides at least w and h. For a
        // 4000×3000 image with w=1000 and h=700: 2000×1500 fits, so 2; 1000×750 fits, so 4;
        // 500×375 doesn't, so the image decodes at about 1000×750.
        while (options.outWidth / (sample * 2) >= w && options.outHeight / (sample * 2) >= h) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    public static String getPath_above19(Context context, Uri uri) {
        // Only document Uris from the media provider are resolved by id; every other Uri goes
        // through getFilePath_below19.
        if (DocumentsContract.isDocumentUri(context, uri)
                && "com.android.providers.media.documents".equals(uri.getAuthority())) {
            // Expects a document id of the form type:number; the number is used as the row id in
            // the external images table.
            String id = DocumentsContract.getDocumentId(uri).split(":")[1];
            return getDataColumn(context, ContentUris.withAppendedId(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.parseLong(id)));
        }
        return getFilePath_below19(context, uri);
    }

    public static String getFilePath_below19(Context context, Uri uri) {
        // A file Uri already holds the path; any other Uri is looked up through the content
        // resolver.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return getDataColumn(context, uri);
    }

    private static String getDataColumn(Context context, Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        // Returns null when the query gives no cursor or no row, and try-with-resources closes the
        // cursor in every case.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        }
        return null;
    }
}
