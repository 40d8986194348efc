package com.rentefen.ticketapp.host

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import java.io.File
import java.io.FileNotFoundException

/**
 * The phone's gallery, a part of the host: its media provider (authority "media"), which answers a
 * picture picker's queries (SQL over the pictures' columns, as Android's does) and opens the
 * pictures put into it by Host.gallery.
 */
class Gallery : ContentProvider() {
    private val db by lazy {
        SQLiteDatabase.create(null).apply {
            execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, mime_type TEXT, media_type INTEGER, width INTEGER, height INTEGER, duration INTEGER, _size INTEGER, bucket_id INTEGER, bucket_display_name TEXT, _display_name TEXT, date_added INTEGER, date_modified INTEGER, orientation INTEGER)")
        }
    }

    override fun onCreate() = true

    /** Takes in the picture file named by values' _data, as the media scanner does: its type and size read from it. */
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val file = File(values?.getAsString(MediaStore.MediaColumns.DATA) ?: error("no file"))
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, bounds)
        val seconds = file.lastModified() / 1000
        val id = db.insert("files", null, ContentValues().apply {
            put("_data", file.path)
            put("mime_type", bounds.outMimeType ?: "image/jpeg")
            put("media_type", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
            put("width", bounds.outWidth)
            put("height", bounds.outHeight)
            put("duration", 0)
            put("_size", file.length())
            put("bucket_id", file.parent.hashCode())
            put("bucket_display_name", file.parentFile?.name)
            put("_display_name", file.name)
            put("date_added", seconds)
            put("date_modified", seconds)
            put("orientation", 0)
        })
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor =
        query(uri, projection, ContentResolver.createSqlQueryBundle(selection, selectionArgs, sortOrder), null)

    /** The pictures that match the query's SQL selection, in its order and limit; one picture for a URI that ends in its id. */
    override fun query(uri: Uri, projection: Array<String>?, queryArgs: Bundle?, cancellationSignal: CancellationSignal?): Cursor {
        val where = ArrayList<String>()
        val args = ArrayList<String>()
        queryArgs?.getString(ContentResolver.QUERY_ARG_SQL_SELECTION)?.let {
            where += "($it)"
            args += queryArgs.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS).orEmpty()
        }
        uri.lastPathSegment?.toLongOrNull()?.let {
            where += "_id = ?"
            args += it.toString()
        }
        val sql = "SELECT " + (projection?.joinToString() ?: "*") + " FROM files" +
            (if (where.isEmpty()) "" else " WHERE " + where.joinToString(" AND ")) +
            (queryArgs?.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER)?.let { " ORDER BY $it" } ?: "") +
            (queryArgs?.getString(ContentResolver.QUERY_ARG_SQL_LIMIT)?.let { " LIMIT $it" } ?: "")
        return db.rawQuery(sql, args.toTypedArray())
    }

    private fun column(uri: Uri, name: String): String? =
        query(uri, arrayOf(name), null, null, null).use { if (it.moveToFirst()) it.getString(0) else null }

    override fun getType(uri: Uri): String? = column(uri, "mime_type")

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(column(uri, "_data") ?: throw FileNotFoundException(uri.toString())), ParcelFileDescriptor.MODE_READ_ONLY)

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
}

/** Puts a picture file into the phone's gallery (its camera folder), as taking a photo does: pickers list it. */
fun Host.gallery(file: File) {
    val copy = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/" + file.name)
    copy.parentFile?.mkdirs()
    file.copyTo(copy, overwrite = true)
    app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply { put(MediaStore.MediaColumns.DATA, copy.path) })
    settle()
}
