/*
 * Drives the group screen under Robolectric on a group that setUp stores directly in the database:
 * an alldocs row plus the group's own table holding three solid-colour PNG pages. Each test starts
 * GroupActivity with the group name in its intent. It then pumps the main looper and lays out the
 * RecyclerView by hand through idle(), so that row() can find bound view holders. Menu actions go
 * through choose(), which clicks an item of the newest AlertDialog. Their results are read back
 * either as the intent wrapped in a chooser, through nextSharedIntent(), or as files opened with
 * PdfReader once waitForAction() sees the progress dialog closed.
 */
package com.pelreria.pdfscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.itextpdf.text.exceptions.BadPasswordException;
import com.itextpdf.text.pdf.PdfReader;
import com.pelreria.pdfscanner.activity.GroupActivity;
import com.pelreria.pdfscanner.db.DBHelper;
import com.pelreria.pdfscanner.models.DBModel;
import com.pelreria.pdfscanner.utils.GlobalConstans;
import com.pelreria.pdfscanner.utils.ItemMoveCallback;
import com.pelreria.pdfscanner.viewmodels.GroupRowAdapter;

import org.junit.Before;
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
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The group screen as the home list opens it, on a group stored as the capture flow stores one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GroupActivityTest {
    /**
     * Serves as the alldocs row name and the group's table name; the tests also expect it as the
     * stem of the PDF files written, as GROUP + ".pdf" for the whole group and GROUP + "_1.pdf"
     * for a single page.
     */
    private static final String GROUP = "QuickScan_01020304";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Page image paths in insertion order: index i is page<i>.png, coloured red, green and blue in
     * turn, and is what savedOrder() is compared against.
     */
    private final List<String> pages = new ArrayList<>();
    /**
     * Replaced in the empty-group test by an activity opened on a different group.
     */
    private GroupActivity activity;

    @Before
    public void setUp() throws Exception {
        TestHost.prepareStorage();
        DBHelper db = new DBHelper(app);
        // createDocTable takes an Activity, and the GroupActivity under test does not exist yet,
        // so a plain throwaway Activity is built for the call.
        db.createDocTable(Robolectric.buildActivity(Activity.class).get(), GROUP);
        ContentValues values = new ContentValues();
        values.put("name", GROUP);
        values.put("date", "01-02-2025  10:00 AM");
        values.put("tag", "All Docs");
        int[] colours = {Color.RED, Color.GREEN, Color.BLUE};
        for (int i = 0; i < colours.length; i++) {
            File file = new File(app.getFilesDir(), "page" + i + ".png");
            Bitmap bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colours[i]);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            pages.add(file.getPath());
        }
        // The first page becomes the group's cover in the alldocs row; the drag test checks that
        // this value follows a reorder.
        values.put("firstimage", pages.get(0));
        db.getWritableDatabase().insert("alldocs", null, values);
        // Pages are added in list order, so the stored order starts as page0, page1, page2.
        for (int i = 0; i < pages.size(); i++) db.addGroupDoc(GROUP, pages.get(i), "Doc_" + i);

        // as DocumentsFragment.onListItemClicked starts it
        Intent intent = new Intent(app, GroupActivity.class).putExtra("current_group", GROUP);
        // setup() takes the activity through create, start and resume before any assertion runs.
        ActivityController<GroupActivity> controller = Robolectric.buildActivity(GroupActivity.class, intent).setup();
        activity = controller.get();
        // Runs the work posted during startup and performs a first layout so row views exist.
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        // RecyclerView binds rows only during layout, so without this pass
        // findViewHolderForAdapterPosition returns null. The 4000-pixel height leaves room for the
        // new-scan tile and all three pages.
        activity.binding.rvGroupDoc.measure(0, 0);
        activity.binding.rvGroupDoc.layout(0, 0, 720, 4000);
    }

    private void waitFor(BooleanSupplier done) {
        TestHost.waitFor(6_000, done);
    }

    /**
     * Adapter position 0 is the new-scan tile, and pages start at position 1; the cast holder is
     * null for any position that has not been laid out.
     */
    private GroupRowAdapter.ViewHolder row(int position) {
        return (GroupRowAdapter.ViewHolder) activity.binding.rvGroupDoc.findViewHolderForAdapterPosition(position);
    }

    /**
     * Reads the group table through a fresh DBHelper, which is closed afterwards, and keeps image
     * paths in the order getGroupDocs returns them.
     */
    private List<String> savedOrder() {
        List<String> order = new ArrayList<>();
        DBHelper db = new DBHelper(app);
        for (DBModel doc : db.getGroupDocs(GROUP)) order.add(doc.group_doc_img);
        db.close();
        return order;
    }

    /** Picks an item of the latest menu dialog; a text, when given, goes into the dialog that follows. */
    private void choose(int item, String text) {
        // The click passes a null view, with position and id both equal to the item index.
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(null, item, item);
        if (text != null) {
            AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
            // The input field is found by walking the dialog's decor view depth-first, and the
            // first EditText met receives the text.
            findEditText(ask.getWindow().getDecorView()).setText(text);
            ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
    }

    /**
     * Depth-first search that returns the first EditText, or null when the tree holds none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits until the action behind the progress dialog has finished (it dismisses the dialog). */
    private void waitForAction() throws InterruptedException {
        // Relies on the latest dialog at this moment being the progress dialog that the chosen
        // action opened.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * getNextStartedActivity removes one intent per call, so an intent seen during polling is kept
     * in the list instead of being lost between checks.
     */
    private Intent nextSharedIntent() throws InterruptedException {
        List<Intent> started = new ArrayList<>();
        waitFor(() -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) started.add(next);
            return !started.isEmpty();
        });
        assertEquals(Intent.ACTION_CHOOSER, started.get(0).getAction());
        // The chooser wraps the real share intent, which is what the callers inspect.
        return started.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void showsPagesInSavedOrderAfterTheNewScanTileAndBackReturnsHome() {
        assertEquals(GROUP, activity.binding.tvTitle.getText().toString());
        assertEquals(View.GONE, activity.binding.llEmptyMsg.getVisibility());
        // Four rows: the new-scan tile plus the three stored pages.
        assertEquals(4, activity.adapter.getItemCount());
        assertEquals(View.VISIBLE, row(0).getBinding().newScanLayout.getVisibility());
        assertEquals(View.GONE, row(0).getBinding().docLayout.getVisibility());
        for (int i = 1; i <= 3; i++) {
            assertEquals(View.VISIBLE, row(i).getBinding().docLayout.getVisibility());
            // Rows are labelled by position as "Page 1" to "Page 3", not by the Doc_ names stored
            // with addGroupDoc.
            assertEquals("Page " + i, row(i).getBinding().tvDocName.getText().toString());
        }

        activity.binding.ivBack.performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aGroupWithoutPagesShowsTheEmptyMessageAndOnlyTheNewScanTile() {
        // This group gets a table but no pages and no alldocs row.
        new DBHelper(app).createDocTable(Robolectric.buildActivity(Activity.class).get(), "Empty");
        Intent intent = new Intent(app, GroupActivity.class).putExtra("current_group", "Empty");
        activity = Robolectric.buildActivity(GroupActivity.class, intent).setup().get();
        idle();
        assertEquals(View.VISIBLE, activity.binding.llEmptyMsg.getVisibility());
        assertEquals(View.GONE, activity.binding.desctxt.getVisibility());
        // Only the new-scan tile remains when the table is empty.
        assertEquals(1, activity.adapter.getItemCount());
    }

    @Test
    public void draggingAPageSavesTheNewOrder() {
        RecyclerView rv = activity.binding.rvGroupDoc;
        // The callback is built directly around the adapter and not attached through an
        // ItemTouchHelper, so the test makes the helper's calls itself.
        ItemMoveCallback callback = new ItemMoveCallback(activity.adapter);
        // the calls ItemTouchHelper makes for a drag of page 3 onto page 1, then the drop
        assertTrue(callback.onMove(rv, row(3), row(1)));
        // A move onto position 0 is refused, which keeps the new-scan tile first.
        assertEquals(false, callback.onMove(rv, row(1), row(0)));
        // clearView stands for the drop, and it is where the new order gets saved.
        callback.clearView(rv, row(1));
        idle();

        // Moving position 3 (page2) onto position 1 turns [page0, page1, page2] into [page2,
        // page0, page1].
        assertEquals(List.of(pages.get(2), pages.get(0), pages.get(1)), savedOrder());
        assertEquals(View.VISIBLE, row(0).getBinding().newScanLayout.getVisibility());
        // the home list's cover follows the new first page
        assertEquals(pages.get(2), new DBHelper(app).getAllGroups().get(0).group_first_img);
    }

    @Test
    public void newScanTileAndCameraButtonOpenTheCaptureFlowForThisGroup() {
        row(0).getBinding().newScanLayout.performClick();
        Intent capture = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.pelreria.pdfscanner.activity.CaptureAllTypeActivity", capture.getComponent().getClassName());
        // Opening capture from the tile records this group as the current group.
        assertEquals(GROUP, GlobalConstans.INSTANCE.getCurrent_group());

        // The current group is reset, so the next assertion proves that the camera button sets it
        // again on its own.
        GlobalConstans.INSTANCE.setCurrent_group("");
        activity.binding.lyDocCamera.performClick();
        idle();
        capture = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.pelreria.pdfscanner.activity.CaptureAllTypeActivity", capture.getComponent().getClassName());
        assertEquals(GROUP, GlobalConstans.INSTANCE.getCurrent_group());
    }

    @Test
    public void pageActionsGiveTheirFileOrIntent() throws Exception {
        File documents = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "Quick Scanner");
        File pictures = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Quick Scanner");

        // Row 2 holds pages.get(1), which is why the outputs below are named "_1.pdf" and
        // "page1.jpg".
        row(2).getBinding().ivDocItemMore.performClick();
        // Item 0 shares the page as an image through a chooser.
        choose(0, null);
        Intent share = nextSharedIntent();
        assertEquals("image/*", share.getType());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));

        row(2).getBinding().ivDocItemMore.performClick();
        // Item 1 shares the page as a PDF.
        choose(1, null);
        share = nextSharedIntent();
        assertEquals("application/pdf", share.getType());

        row(2).getBinding().ivDocItemMore.performClick();
        // Item 2 saves a one-page PDF into the public Documents "Quick Scanner" folder.
        choose(2, null);
        waitForAction();
        File pdf = new File(documents, GROUP + "_1.pdf");
        assertEquals(1, new PdfReader(pdf.getPath()).getNumberOfPages());

        row(2).getBinding().ivDocItemMore.performClick();
        // Item 3 writes the same file again, protected with the entered password.
        choose(3, "secret");
        waitForAction();
        assertEquals(1, new PdfReader(pdf.getPath(), "secret".getBytes()).getNumberOfPages());
        // Opening the file without the password must throw BadPasswordException; any other outcome
        // fails the test.
        try {
            new PdfReader(pdf.getPath());
            throw new AssertionError("opened without the password");
        } catch (BadPasswordException expected) {
        }

        row(2).getBinding().ivDocItemMore.performClick();
        // Item 4 builds a mail intent aimed at a fixed package, with the entered address as the
        // first recipient.
        choose(4, "me@example.com");
        Intent mail = nextSharedIntent();
        assertEquals("com.google.android.gm", mail.getPackage());
        assertEquals("me@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        row(2).getBinding().ivDocItemMore.performClick();
        // Item 5 copies the page into the public Pictures folder as a JPEG named after its source
        // file.
        choose(5, null);
        waitForAction();
        assertTrue(new File(pictures, "page1.jpg").exists());
    }

    @Test
    public void groupActionsGiveTheirFileOrIntent() throws Exception {
        File documents = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "Quick Scanner");
        File pictures = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Quick Scanner");

        // The group-level menu acts on all three pages at once.
        activity.binding.ivDocMore.performClick();
        idle();
        choose(0, null);
        assertEquals("application/pdf", nextSharedIntent().getType());

        activity.binding.ivDocMore.performClick();
        idle();
        // The protected PDF that is shared is written to the app-specific Documents folder, not
        // the public one.
        choose(1, "secret");
        assertEquals("application/pdf", nextSharedIntent().getType());
        File shared = new File(new File(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "Quick Scanner"), GROUP + ".pdf");
        assertEquals(3, new PdfReader(shared.getPath(), "secret".getBytes()).getNumberOfPages());

        activity.binding.ivDocMore.performClick();
        idle();
        choose(2, null);
        Intent images = nextSharedIntent();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, images.getAction());
        // Three streams: one per stored page.
        assertEquals(3, images.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        activity.binding.ivDocMore.performClick();
        idle();
        choose(3, null);
        waitForAction();
        File pdf = new File(documents, GROUP + ".pdf");
        // The unprotected save writes the whole group as GROUP.pdf, one page per image.
        assertEquals(3, new PdfReader(pdf.getPath()).getNumberOfPages());

        activity.binding.ivDocMore.performClick();
        idle();
        choose(4, "secret");
        waitForAction();
        // The protected save overwrites the same file, so it now opens only with the password.
        assertEquals(3, new PdfReader(pdf.getPath(), "secret".getBytes()).getNumberOfPages());

        activity.binding.ivDocMore.performClick();
        idle();
        choose(5, null);
        waitForAction();
        // Checks the first and last pages, whose JPEG names follow their source files.
        assertTrue(new File(pictures, "page0.jpg").exists() && new File(pictures, "page2.jpg").exists());
    }
}
