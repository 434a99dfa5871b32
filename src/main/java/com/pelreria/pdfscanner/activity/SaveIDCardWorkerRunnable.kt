/*
 * Its last step posts to the UI thread with runOnUiThread, so the work before it runs off that
 * thread. It copies the layout's drawing cache, writes it as a JPEG at quality 100 to the app's
 * Documents folder, then creates the group's doc table, inserts the group row into alldocs with
 * that image as firstimage, adds the image as the group's page and makes it the current group
 * before openGroupAfterSave takes over.
 */
package com.pelreria.pdfscanner.activity

import android.app.Activity
import android.content.ContentValues
import android.graphics.Bitmap
import android.os.Environment

import com.pelreria.pdfscanner.db.DBHelper
import com.pelreria.pdfscanner.main_utils.Constant
import com.pelreria.pdfscanner.utils.GlobalConstans

import java.io.File
import java.io.FileOutputStream

/**
 * The worker half of saving an ID card: the composed page (aspectRatioLayout as drawn) is written
 * to a JPEG file, which becomes the one page of a new group; then the group opens.
 */
internal class SaveIDCardWorkerRunnable(
    private val saveIDCard: AdjustIDCardActivity.SaveIDCard,
    private val activity: Activity
) : Runnable {
    override fun run() {
        val owner = activity as AdjustIDCardActivity
        // A copy of the cache is taken, so later redraws of the layout do not change the saved
        // image.
        val card = Bitmap.createBitmap(owner.aspectRatioLayout!!.drawingCache)
        val file = File(activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "IDCard_${System.currentTimeMillis()}.jpg")
        FileOutputStream(file).use { card.compress(Bitmap.CompressFormat.JPEG, 100, it) }

        // The group name carries a day, month, minute and second stamp; the date string is the one
        // stored for display.
        saveIDCard.group_name = "IDCard" + Constant.getDateTime("_ddMMmmss")
        saveIDCard.group_date = Constant.getDateTime("dd-MM-yyyy  hh:mm a")
        saveIDCard.current_doc_name = "Doc_" + System.currentTimeMillis()
        val dbHelper = owner.dbHelper!!
        // The group's table is created before its row and page are added.
        dbHelper.createDocTable(activity, saveIDCard.group_name)
        val database = dbHelper.writableDatabase
        val values = ContentValues()
        values.put("name", saveIDCard.group_name)
        values.put("date", saveIDCard.group_date)
        values.put("tag", Constant.current_tag)
        values.put("firstimage", file.absolutePath)
        database.insert("alldocs", null, values)
        dbHelper.addGroupDoc(saveIDCard.group_name, file.absolutePath, saveIDCard.current_doc_name)
        // Set before posting so the group screen opened next reads the new group.
        GlobalConstans.current_group = saveIDCard.group_name!!
        activity.runOnUiThread { saveIDCard.openGroupAfterSave(saveIDCard) }
    }
}
