/*
 * Builds a two-page group in the database and on disk, opens the group screen, taps the second
 * page and checks the preview that opens: its page counter, its OCR and delete actions, and
 * editing through the filter screen. openPreview does all of this setup and keeps the group
 * screen's controller in a field, so a test can return to that screen after the preview has
 * finished. Page files are named by index: page0 is red and page1 is green.
 */
package com.pelreria.pdfscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pelreria.pdfscanner.activity.CurrentFilterActivity;
import com.pelreria.pdfscanner.activity.GroupActivity;
import com.pelreria.pdfscanner.activity.ImageToTextActivity;
import com.pelreria.pdfscanner.activity.SingleSavedImageAndBookDocumentPreviewActivity;
import com.pelreria.pdfscanner.db.DBHelper;
import com.pelreria.pdfscanner.viewmodels.GroupRowAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** The page preview as the group screen opens it from a page tap. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreviewTest {
    private static final String GROUP = "QuickScan_01020304";
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Set by openPreview; the first test pauses and resumes this screen after the delete so its
     * list reloads.
     */
    private ActivityController<GroupActivity> group;

    /** A group of a red and a green page, its screen open, and the preview of the green page opened by a tap. */
    private SingleSavedImageAndBookDocumentPreviewActivity openPreview() throws Exception {
        DBHelper db = new DBHelper(app);
        // The bare Activity only serves as a context, because the group screen is not built until
        // every row exists.
        db.createDocTable(Robolectric.buildActivity(Activity.class).get(), GROUP);
        int[] colours = {Color.RED, Color.GREEN};
        for (int i = 0; i < colours.length; i++) {
            File file = new File(app.getFilesDir(), "page" + i + ".jpg");
            // Each page is a flat 60x80 colour, so its centre pixel (30, 40) stands for the whole
            // page.
            Bitmap bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colours[i]);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            // The group gets one alldocs row, written on the first pass with the red page as
            // firstimage. Each page then gets a group-doc row named Doc_ plus its index.
            if (i == 0) {
                ContentValues values = new ContentValues();
                values.put("name", GROUP);
                values.put("date", "01-02-2025  10:00 AM");
                values.put("tag", "All Docs");
                values.put("firstimage", file.getPath());
                db.getWritableDatabase().insert("alldocs", null, values);
            }
            db.addGroupDoc(GROUP, file.getPath(), "Doc_" + i);
        }

        group = Robolectric.buildActivity(GroupActivity.class,
                new Intent(app, GroupActivity.class).putExtra("current_group", GROUP)).setup();
        // Runs the work the group screen posted during setup, so the adapter holds its rows before
        // layout.
        shadowOf(Looper.getMainLooper()).idle();
        // The RecyclerView creates view holders only after measure and layout. The 4000-pixel
        // height fits every item, so the lookup of adapter position 2 finds a holder; the "2 / 2"
        // counter confirms that this is the green page.
        group.get().binding.rvGroupDoc.measure(0, 0);
        group.get().binding.rvGroupDoc.layout(0, 0, 720, 4000);
        ((GroupRowAdapter.ViewHolder) group.get().binding.rvGroupDoc.findViewHolderForAdapterPosition(2))
                .getBinding().ivDoc.performClick();

        // The preview is built from the very intent the tap started, so it receives exactly the
        // extras the group screen sent.
        Intent started = shadowOf(group.get()).getNextStartedActivity();
        assertEquals(SingleSavedImageAndBookDocumentPreviewActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(SingleSavedImageAndBookDocumentPreviewActivity.class, started).setup().get();
    }

    @Test
    public void pageTapOpensPreviewWithCounterOcrAndDelete() throws Exception {
        SingleSavedImageAndBookDocumentPreviewActivity preview = openPreview();
        assertEquals("2 / 2", ((TextView) preview.findViewById(R.id.tv_page)).getText().toString());
        assertEquals(View.VISIBLE, preview.binding.ocrPremium.getVisibility());

        preview.binding.rlOcr.performClick();
        Intent ocr = shadowOf(preview).getNextStartedActivity();
        assertEquals(ImageToTextActivity.class.getName(), ocr.getComponent().getClassName());
        assertEquals(GROUP, ocr.getStringExtra("group_name"));

        preview.binding.rlDelete.performClick();
        // Delete only opens a confirmation dialog, and tv_delete confirms it. Idling then runs the
        // work the deletion posted.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Doc_0 is left, so the page removed is the one shown (Doc_1), not the first page.
        assertEquals(1, new DBHelper(app).getGroupDocs(GROUP).size());
        assertEquals("Doc_0", new DBHelper(app).getGroupDocs(GROUP).get(0).group_doc_name);
        assertTrue(preview.isFinishing());

        // back on the group screen: the new-scan tile and the one page left
        group.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, group.get().binding.rvGroupDoc.getAdapter().getItemCount());
    }

    @Test
    public void editFiltersThePageShownSaveWritesItBackAndBackDoesNot() throws Exception {
        SingleSavedImageAndBookDocumentPreviewActivity preview = openPreview();
        String path = new File(app.getFilesDir(), "page1.jpg").getPath();
        // The green file's centre pixel before any edit, kept to prove that leaving the filter
        // with back writes nothing.
        int before = BitmapFactory.decodeFile(path).getPixel(30, 40);

        preview.binding.rlEdit.performClick();
        Intent edit = shadowOf(preview).getNextStartedActivity();
        assertEquals(path, edit.getStringExtra("path"));
        CurrentFilterActivity filter = Robolectric.buildActivity(CurrentFilterActivity.class, edit).setup().get();
        filter.activityCurrentFilterBinding.ivSharpBlackFilter.performClick();
        // Back is pressed only once the latest dialog has closed.
        TestHost.waitFor(10_000, () -> !ShadowDialog.getLatestDialog().isShowing());
        filter.activityCurrentFilterBinding.ivBackCurrentFilter.performClick();
        assertEquals(before, BitmapFactory.decodeFile(path).getPixel(30, 40));

        // A new filter screen from the same edit intent, working on the file that the back press
        // left unchanged.
        filter = Robolectric.buildActivity(CurrentFilterActivity.class, edit).setup().get();
        filter.activityCurrentFilterBinding.ivOcvBlackFilter.performClick();
        assertEquals(View.VISIBLE, filter.activityCurrentFilterBinding.ivOcvBlackTickFilter.getVisibility());
        TestHost.waitFor(10_000, () -> !ShadowDialog.getLatestDialog().isShowing());
        filter.activityCurrentFilterBinding.ivSaveCurrentFilter.performClick();
        // a page of one colour is all above its mean luminance: OCV black makes it white
        assertEquals(Color.WHITE, BitmapFactory.decodeFile(path).getPixel(30, 40));
    }
}
