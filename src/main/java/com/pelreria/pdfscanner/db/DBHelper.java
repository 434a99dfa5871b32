package com.pelreria.pdfscanner.db;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.pelreria.pdfscanner.R;
import com.pelreria.pdfscanner.main_utils.Constant;
import com.pelreria.pdfscanner.models.DBModel;

import java.util.ArrayList;

/**
 * Keeps one index table, alldocs, with a row per group, plus one table per group named after the
 * group name with spaces removed. Most methods close the shared database when done, and the next
 * get*Database call reopens it.
 */
public final class DBHelper extends SQLiteOpenHelper {
    public DBHelper(Context context) {
        // Raising the version number runs onUpgrade on existing installs, and that clears alldocs.
        super(context, "DocumentDB", null, 3);
        // Opening the database here makes onCreate run when the helper is built rather than on
        // first use.
        getWritableDatabase();
    }

    public final void addGroupDoc(String tablename, String imgpath, String imgname) {
        SQLiteDatabase database = null;
        try {
            database = getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("imgpath", imgpath);
            contentValues.put("imgname", imgname);
            contentValues.put("imgnote", "Insert text here...");
            // quoted like the table's creation, so a name such as "2024_trip" stays one table name
            database.insert(quoteIdentifier(tablename.replace(" ", "")), null, contentValues);
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (database != null && database.isOpen()) {
                database.close();
            }
        }
    }

    public final void createDocTable(Activity activity, String tableName) {
        try {
            // The check looks at names in alldocs, ignoring case, not at existing tables. A name
            // already listed there creates no table and shows a toast.
            if (!isGroupNameExist(activity, tableName)) {
                // quotes inside the name are doubled so they stay part of the identifier
                getWritableDatabase().execSQL("CREATE TABLE '" + tableName.replace(" ", "").replace("'", "''") + "'(id INTEGER PRIMARY KEY,imgname TEXT,imgnote TEXT,imgpath TEXT)");
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public final void deleteGroup(String groupName) {
        if (groupName == null) return;

        SQLiteDatabase db = getWritableDatabase();
        try {
            // The row delete and the table drop commit together. If either throws, endTransaction
            // runs without the success flag and both are rolled back.
            db.beginTransaction();

            // exact name match
            int deleted = db.delete("alldocs", "name = ?", new String[]{groupName});

            // the group's table name is the group name without spaces
            String safeTable = groupName.replace(" ", "");
            // Spaces are stripped so the name matches the table created for the group. Single
            // quotes are doubled so they stay inside the quoted name.
            db.execSQL("DROP TABLE IF EXISTS '" + safeTable.replace("'", "''") + "'");

            db.setTransactionSuccessful();
            Log.d("DBHelper", "Deleted group " + groupName + " and associated table. Rows deleted: " + deleted);
        } catch (SQLiteException e) {
            Log.e("DBHelper", "SQLiteException: " + e.getMessage());
            e.printStackTrace();
        } finally {
            db.endTransaction();
            db.close();
        }
    }


    public final void deleteSingleDoc(String tableName, String docName) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        // String.valueOf turns a null docName into the text "null", so the query matches an image
        // literally named that, not a NULL column.
        writableDatabase.delete(tableName.replace(" ", ""), "imgname = ?", new String[]{String.valueOf(docName)});
        writableDatabase.close();
    }

    public final ArrayList<DBModel> getAllGroups() {
        ArrayList<DBModel> groups = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT  * FROM " + "alldocs", null);
        if (cursor.moveToFirst()) {
            do {
                DBModel group = new DBModel();
                // Columns are read by position in the order set by onCreate: id, name, date, tag,
                // firstimage.
                group.id = Integer.parseInt(cursor.getString(0));
                group.group_name = cursor.getString(1);
                group.group_date = cursor.getString(2);
                cursor.getString(3); // tag, unused
                group.group_first_img = cursor.getString(4);
                groups.add(group);
            } while (cursor.moveToNext());
        }
        return groups;
    }


    /** The groups the PDF tools list: every row of alldocs, as getAllGroups reads them. */
    public final ArrayList<DBModel> getAllSign() {
        return getAllGroups();
    }

    public final ArrayList<DBModel> getGroupDocs(String tableName) {
        ArrayList<DBModel> docs = new ArrayList<>();
        String query = "SELECT  * FROM " + quoteIdentifier(tableName.replace(" ", ""));

        SQLiteDatabase db = getReadableDatabase();


        Log.e("DBHelper", query);
        try (Cursor cursor = db.rawQuery(query, null)) {
            // An empty table gives an empty list. Any query error is logged, and the rows read so
            // far are returned.
            if (cursor.moveToFirst()) {
                do {
                    DBModel doc = new DBModel();
                    doc.id = Integer.parseInt(cursor.getString(0));
                    doc.group_doc_name = cursor.getString(1);
                    cursor.getString(2); // imgnote, unused
                    doc.group_doc_img = cursor.getString(3);
                    docs.add(doc);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.e("DBHelper", "getGroupDocs: "+e);
        }




        return docs;
    }



    public final boolean isFolder(String name) {
        boolean isFolder = false;

        try {
            // If firstimage is null or empty → folder
            Cursor cursor = getReadableDatabase().rawQuery(
                    "SELECT firstimage FROM alldocs WHERE name = ?",
                    new String[]{name}
            );
            try {
                if (cursor.moveToFirst()) {
                    String firstImage = cursor.getString(0);
                    // A group row with no first image counts as a folder. A name with no row
                    // returns false.
                    if (firstImage == null||firstImage.isEmpty()) {
                        isFolder = true;
                    }
                }

            } finally {
                if (cursor != null) cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isFolder;
    }
    public final boolean isGroupNameExist(Activity activity,String groupName) {
        SQLiteDatabase readableDatabase = getReadableDatabase();
        if (readableDatabase == null || !readableDatabase.isOpen()) {
            return false;
        }
        String query = "SELECT * FROM " + "alldocs" + " WHERE LOWER(name) = ?";

        boolean exists = false;
        // Both sides are lowercased, so "Scan" and "scan" count as the same name.
        try (Cursor cursor = readableDatabase.rawQuery(query, new String[]{groupName.toLowerCase()})) {

            if(cursor == null) {
                return false;
            }
            int count = cursor.getCount();
            Log.e("DBHelper", "isGroupNameExist: "+count );
            if(count > 0) {
                // The toast is posted to the UI thread because this check may run on a worker
                // thread.
                activity.runOnUiThread(() -> Toast.makeText(activity, R.string.document_name_already_exists, Toast.LENGTH_SHORT).show());
            }
            if (count >= 1) {
                exists = true;
                return exists;
            }

            return exists;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // This closes the shared connection even though callers may open another one straight
            // after.
            readableDatabase.close();
        }
    }

    public final long moveGroupDoc(String tableName, String imgPath, String imgName) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("imgpath", imgPath);
        contentValues.put("imgname", imgName);
        contentValues.put("imgnote", "Insert text here...");
        // SQLiteDatabase.insert returns the new row id, or -1 if the insert failed.
        long insert = writableDatabase.insert(tableName.replace(" ", ""), null, contentValues);
        writableDatabase.close();
        return insert;
    }

    /**
     * Moves every page of the group into the folder's table and deletes the group. The folder
     * keeps its empty first image, so it stays a folder.
     */
    public final void moveGroup(String folderName, DBModel group) {
        for (DBModel doc : getGroupDocs(group.group_name)) {
            moveGroupDoc(folderName, doc.group_doc_img, doc.group_doc_name);
        }
        deleteGroup(group.group_name);
    }

    /** Adds a folder: an alldocs row with no first image, and its empty table. */
    public final void addOneFolder(String folderName, String tag) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("name", folderName);
        contentValues.put("date", Constant.INSTANCE.getDateTime("dd-MM-yyyy  hh:mm a"));
        contentValues.put("tag", tag);
        contentValues.put("firstimage", "");
        writableDatabase.insert("alldocs", null, contentValues);
        writableDatabase.execSQL("CREATE TABLE IF NOT EXISTS " + quoteIdentifier(folderName.replace(" ", "")) + "(id INTEGER PRIMARY KEY,imgname TEXT,imgnote TEXT,imgpath TEXT)");
        writableDatabase.close();
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE alldocs(id INTEGER PRIMARY KEY,name TEXT,date TEXT,tag TEXT,firstimage TEXT)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Only alldocs is recreated, so every group row is lost. The per-group tables are left in
        // place.
        database.execSQL("DROP TABLE IF EXISTS alldocs");
        database.execSQL("CREATE TABLE alldocs(id INTEGER PRIMARY KEY,name TEXT,date TEXT,tag TEXT,firstimage TEXT)");
    }

    public final void updateGroupFirstImg(String groupName, String firstImage) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("firstimage", firstImage);
        writableDatabase.update("alldocs", contentValues, "name = ?", new String[]{String.valueOf(groupName)});
        writableDatabase.close();
    }

    public final void updateGroupListDoc(String tableName, String docName, String newImgPath) {
        Log.d("MarloDataBaseUpdate", "updateGroupListDoc: " + tableName);
        Log.d("MarloDataBaseUpdate", "updateGroupListDoc: " + docName);
        Log.d("MarloDataBaseUpdate", "updateGroupListDoc: " + newImgPath);
        SQLiteDatabase database = null;

        // Validate table name to prevent SQL injection
        String sanitizedTableName = tableName.replace(" ", "").replaceAll("[^a-zA-Z0-9_]", "");
        if (sanitizedTableName.isEmpty()) {
            Log.e("MarloDataBaseUpdate", "Invalid table name: " + tableName);
            return;
        }

        try {
            database = getWritableDatabase();

            // Prepare the update query
            String whereClause = "imgname = ?";
            // Every row whose imgname matches gets the new path, so duplicate names are all
            // updated.
            String[] whereArgs = {String.valueOf(docName)};

            ContentValues contentValues = new ContentValues();
            contentValues.put("imgpath", newImgPath);

            // Perform the update
            int rowsUpdated = database.update(sanitizedTableName, contentValues, whereClause, whereArgs);

            if (rowsUpdated == 0) {
                Log.w("MarloDataBaseUpdate", "No rows updated for docName: " + docName);
            } else {
                Log.d("MarloDataBaseUpdate", "Rows updated: " + rowsUpdated);
            }

        } catch (SQLiteException e) {
            Log.e("MarloDataBaseUpdate", "SQLiteException: " + e.getMessage(), e);
        } finally {
            if (database != null && database.isOpen()) {
                database.close();
            }
        }
    }



    public final void updateGroupListDocs(String tableName, ArrayList<DBModel> dataList) {
        Log.d("MarloMVVMTesting", "observeViewModel: updateGroupItemsDBhelper"+dataList.size());
        SQLiteDatabase database = null;

        // Sanitize table name to prevent SQL injection
        String sanitizedTableName = tableName.replace(" ", "")
                .replaceAll("[^\\p{L}\\p{N}_]", "");
        if (sanitizedTableName.isEmpty()) {
            Log.e("DBHelper", "Invalid table name: " + tableName);
            return;
        }

        try {
            // Open writable database
            database = getWritableDatabase();

            // Start a database transaction
            database.beginTransaction();

            // Replace the table's rows with the items that have an image path
            if (!dataList.isEmpty()) {
                // Clearing the table and re-inserting the rows happen in one transaction, so a
                // failure part way keeps the old rows.
                database.delete(sanitizedTableName,null,null);
                for (DBModel item : dataList) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("imgname", item.group_doc_name);
                    contentValues.put("imgnote", "new NOTE");
                    contentValues.put("imgpath", item.group_doc_img);
                    // Items without an image path are dropped from the rewritten table.
                    if (item.group_doc_img!=null){
                        database.insert(sanitizedTableName, null, contentValues);
                    }

                }

            } else {
                Log.d("DBHelperMarlo", "No data to insert for table: " + tableName);
            }

            // Commit the transaction
            database.setTransactionSuccessful();

        } catch (SQLiteException e) {
            Log.e("DBHelperMarlo", "SQLiteException: " + e.getMessage(), e);
            Log.d("DBHelperMarlo", "updateGroupListDocs: "+e.getMessage());
        } finally {
            // End transaction and close database
            if (database != null) {
                database.endTransaction();
                if (database.isOpen()) {
                    database.close();
                }
            }
        }
    }
    /**
     * Nothing changes if newName is already listed, ignoring case. Otherwise the alldocs row is
     * renamed first and then the table, each with spaces stripped.
     */
    public final void updateGroupName(FragmentActivity fragmentActivity, String oldName, String newName) {
        if (!isGroupNameExist(fragmentActivity, newName)) {
            SQLiteDatabase writableDatabase = getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("name", newName);
            String[] whereArgs = new String[]{oldName};
            writableDatabase.update("alldocs", contentValues, "name = ?", whereArgs);
            writableDatabase.execSQL("ALTER TABLE " + quoteIdentifier(oldName.replace(" ", "")) + " RENAME TO " + quoteIdentifier(newName.replace(" ", "")));
            writableDatabase.close();
        }
    }

    private static String quoteIdentifier(String name) {
        // Double quotes inside the name are doubled to keep it one identifier. For example, a"b
        // becomes "a""b".
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }
}
