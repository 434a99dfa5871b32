/*
 * Exercises the home screen under Robolectric end to end. Each test stores groups through DBHelper
 * with makeGroup, starts or resumes MainActivity, then drives list rows, their option sheets and
 * the dialogs that follow. It checks the database, files in public storage, started intents and
 * toasts. Work finished off the click is awaited by polling with waitFor. Dialogs that open
 * straight from a click are reached by idling the main looper and taking ShadowDialog's latest
 * dialog. shownNames lays out the RecyclerView by hand before reading rows, and Gallery stands in
 * for the media store so save-to-gallery output can be inspected.
 */
package com.pelreria.pdfscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.widget.RatingBar;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennotia.midrawer.MIDrawerView;
import com.itextpdf.text.pdf.PdfReader;
import com.pelreria.pdfscanner.activity.AllPDFActivty;
import com.pelreria.pdfscanner.activity.MainActivity;
import com.pelreria.pdfscanner.db.DBHelper;
import com.pelreria.pdfscanner.models.DBModel;
import com.telriro.premiumhelper.Premium;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private DBHelper db;
    /**
     * Kept so tests can pause and resume the activity to make it reload the list, or make it
     * visible.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestHost.prepareStorage();
        // Storage preparation and the splash step both run before the DBHelper is opened.
        TestHost.runSplash();
        db = new DBHelper(app);
    }

    /** Makes a group the way the app stores one: an alldocs row, its table and its page files. */
    private void makeGroup(String name, int pages) throws Exception {
        db.addOneFolder(name, "All Docs");
        for (int i = 0; i < pages; i++) {
            File page = new File(app.getFilesDir(), name + "_" + i + ".jpg");
            Bitmap bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
            // The red channel is 40 * i, so the pages differ: page 0 is rgb(0, 90, 160) and page 1
            // is rgb(40, 90, 160).
            bitmap.eraseColor(Color.rgb(40 * i, 90, 160));
            try (FileOutputStream out = new FileOutputStream(page)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            db.addGroupDoc(name, page.getPath(), name + "_" + i);
            // The first page becomes the group's cover in its alldocs row.
            if (i == 0) db.updateGroupFirstImg(name, page.getPath());
        }
    }

    private void startHome() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // An empty database never gets an adapter, so the wait also ends once the empty layout is
        // showing.
        waitFor(() -> list().getAdapter() != null || view(R.id.ly_empty).getVisibility() == View.VISIBLE);
    }

    private static void waitFor(BooleanSupplier condition) {
        TestHost.waitFor(10_000, condition);
    }

    private View view(int id) {
        return main.findViewById(id);
    }

    private RecyclerView list() {
        return main.findViewById(R.id.rv_group);
    }

    /**
     * Measures and lays out the list at 720x2000 so rows are bound, then returns the names of the
     * laid-out children in display order; only rows that fit in that height are returned.
     */
    private List<String> shownNames() {
        RecyclerView rv = list();
        rv.measure(0, 0);
        rv.layout(0, 0, 720, 2000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            names.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_group_name)).getText().toString());
        }
        return names;
    }

    /**
     * shownNames is called only for its layout pass, so the children exist before the search.
     */
    private View row(String name) {
        RecyclerView rv = list();
        shownNames();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            if (((TextView) child.findViewById(R.id.tv_group_name)).getText().toString().equals(name)) return child;
        }
        throw new AssertionError("no row " + name);
    }

    /** Opens the group's menu and taps one of its rows; returns the dialog that opens, if any. */
    private Dialog menu(String group, int rowId) {
        // Opens the row's option sheet, which becomes the latest dialog.
        row(group).findViewById(R.id.iv_group_more).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(rowId).performClick();
        // Idling lets a dialog opened by the tapped row get shown before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog next = ShadowDialog.getLatestDialog();
        // Returns null when the tap opened no new dialog and the sheet is still the latest, as
        // with save to gallery.
        return next == sheet ? null : next;
    }

    private Intent nextChooserTarget() {
        // Peeking leaves the intent queued; the next call is what removes it.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /**
     * The public Documents "Quick Scanner" folder is where save-as-PDF writes its output.
     */
    private static File publicPdf(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                "Quick Scanner/" + name + ".pdf");
    }

    @Test
    public void listFollowsSavedSortAndModeShowsCountFoldersAndEmptyState() throws Exception {
        // Started before any group exists, so the empty layout must be showing.
        startHome();
        assertEquals(View.VISIBLE, view(R.id.ly_empty).getVisibility());

        makeGroup("Beta", 1);
        makeGroup("Alpha", 2);
        // A folder with no pages still counts and is listed.
        db.addOneFolder("Gamma", "All Docs");
        // commit() writes the sort and view mode synchronously, so they are in place when the
        // resume reloads the list.
        app.getSharedPreferences("mypref", 0).edit()
                .putString("sortBy", "descending_name").putString("ViewMode", "grid").commit();
        controller.pause().resume();
        waitFor(() -> list().getAdapter() != null);

        // The count includes the empty folder: Beta, Alpha and Gamma make 3.
        assertEquals("3", ((TextView) view(R.id.file_count)).getText().toString());
        assertTrue(list().getLayoutManager() instanceof GridLayoutManager);
        // Sorting by descending name orders the three rows Gamma, Beta, Alpha.
        assertEquals(List.of("Gamma", "Beta", "Alpha"), shownNames());
        assertEquals(View.VISIBLE, row("Gamma").findViewById(R.id.iv_group_folder_img).getVisibility());
        // Alpha was made with two pages.
        assertEquals("2", ((TextView) row("Alpha").findViewById(R.id.pageno)).getText().toString());
    }

    @Test
    public void searchFiltersByNameAndClosingRestoresTheList() throws Exception {
        makeGroup("Invoices", 1);
        makeGroup("Letters", 1);
        startHome();
        view(R.id.iv_search).performClick();
        assertEquals(View.VISIBLE, view(R.id.rl_search_bar).getVisibility());
        ((EditText) view(R.id.et_search)).setText("INV");
        assertEquals(List.of("Invoices"), shownNames());
        view(R.id.iv_close_search).performClick();
        // Closing the search brings back both groups.
        assertEquals(2, shownNames().size());
        assertEquals(View.VISIBLE, view(R.id.iv_search).getVisibility());
    }

    @Test
    public void tappingAGroupOpensTheGroupScreenAndTheQrIconTheReader() throws Exception {
        makeGroup("Receipts", 1);
        startHome();
        // Tapping the row opens GroupActivity with the group name under "current_group", which is
        // the extra the group screen reads.
        row("Receipts").findViewById(R.id.rl_group).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("com.pelreria.pdfscanner.activity.GroupActivity", intent.getComponent().getClassName());
        assertEquals("Receipts", intent.getStringExtra("current_group"));
        view(R.id.ic_qr).performClick();
        assertEquals("com.pelreria.pdfscanner.activity.QRReaderActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void renameAndDeleteChangeTheRows() throws Exception {
        makeGroup("Old", 1);
        makeGroup("Gone", 1);
        startHome();
        Dialog rename = menu("Old", R.id.rl_rename);
        // Opening the rename dialog must log its event under the analytics log tag, read back
        // through ShadowLog.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(log -> log.msg.startsWith("event UpdateGroupNameDialog ")));
        ((EditText) rename.findViewById(R.id.et_group_name)).setText("New Q-1.\u00e9");
        rename.findViewById(R.id.tv_done).performClick();
        waitFor(() -> shownNames().contains("New Q-1.\u00e9"));
        // a name with a space, hyphen, dot or other letter keeps its pages and takes new ones
        db.addGroupDoc("New Q-1.\u00e9", "added.jpg", "added");
        // The page keeps its doc name "Old_0" from makeGroup through the rename, so it can still
        // be looked up by that name and given a new image.
        db.updateGroupListDoc("New Q-1.\u00e9", "Old_0", "moved.jpg");
        List<DBModel> docs = db.getGroupDocs("New Q-1.\u00e9");
        assertEquals(2, docs.size());
        assertEquals("moved.jpg", docs.get(0).group_doc_img);

        // The page path is read before deletion so the test can check that the file is gone from
        // disk too.
        File page = new File(db.getGroupDocs("Gone").get(0).group_doc_img);
        // Delete asks for confirmation, and tv_yes confirms it.
        menu("Gone", R.id.rl_delete).findViewById(R.id.tv_yes).performClick();
        waitFor(() -> !shownNames().contains("Gone"));
        assertFalse(page.exists());
        // Only the renamed group remains.
        assertEquals(1, db.getAllGroups().size());
    }

    @Test
    public void renameToATakenTableNameChangesNothing() throws Exception {
        makeGroup("AB", 1);
        makeGroup("Other", 2);
        startHome();
        // "A B" is not listed, but its table name "AB" is taken: the group keeps its name and pages
        Dialog rename = menu("Other", R.id.rl_rename);
        ((EditText) rename.findViewById(R.id.et_group_name)).setText("A B");
        // After the refused rename, the group must still be listed under its old name.
        rename.findViewById(R.id.tv_done).performClick();
        waitFor(() -> shownNames().contains("Other"));
        // Both pages of "Other" are still in its table.
        assertEquals(2, db.getGroupDocs("Other").size());
    }

    @Test
    public void moveIntoANewFolderCarriesThePages() throws Exception {
        makeGroup("Scan1", 2);
        startHome();
        Dialog move = menu("Scan1", R.id.rl_move_folder);
        // A new folder can be created from inside the move dialog.
        move.findViewById(R.id.ll_new_folder_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog create = ShadowDialog.getLatestDialog();
        ((EditText) create.findViewById(R.id.et_folder_name)).setText("Work");
        create.findViewById(R.id.tv_create).performClick();
        waitFor(() -> shownNames().contains("Work"));
        assertTrue(db.isFolder("Work"));

        move = menu("Scan1", R.id.rl_move_folder);
        RadioGroup folders = move.findViewById(R.id.radio_group);
        ((RadioButton) folders.getChildAt(0)).setChecked(true);
        move.findViewById(R.id.tv_done).performClick();
        waitFor(() -> !shownNames().contains("Scan1"));
        // Moving the group carries both of its pages into the Work folder.
        assertEquals(2, db.getGroupDocs("Work").size());
        // still a folder, so it is offered again as a target
        assertTrue(db.isFolder("Work"));
        makeGroup("Scan2", 1);
        // Resuming reloads the list so Scan2 appears.
        controller.pause().resume();
        waitFor(() -> shownNames().contains("Scan2"));
        folders = menu("Scan2", R.id.rl_move_folder).findViewById(R.id.radio_group);
        // The folder is offered again as the first move target.
        assertEquals("Work", ((RadioButton) folders.getChildAt(0)).getText().toString());
    }

    @Test
    public void saveAsPdfWritesOnePagePerImageAndAllPdfsOpensIt() throws Exception {
        makeGroup("Report", 3);
        startHome();
        Dialog save = menu("Report", R.id.rl_save_as_pdf);
        ((EditText) save.findViewById(R.id.et_pdf_name)).setText("");
        save.findViewById(R.id.tv_done).performClick();
        assertEquals(app.getString(R.string.empty_name), ShadowToast.getTextOfLatestToast());
        ((EditText) save.findViewById(R.id.et_pdf_name)).setText("ReportOut");
        save.findViewById(R.id.tv_done).performClick();
        // The save finishes after the click returns, so the test waits for the success toast.
        waitFor(() -> app.getString(R.string.save_succesfully).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, new PdfReader(publicPdf("ReportOut").getPath()).getNumberOfPages());

        // Robolectric records started activities without launching them, so AllPDFActivty is built
        // by hand from the recorded intent.
        view(R.id.openpdfs).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        AllPDFActivty all = Robolectric.buildActivity(AllPDFActivty.class, open).setup().get();
        RecyclerView pdfs = all.findViewById(R.id.lv_pdf);
        // The PDF list needs its own layout pass before its rows exist.
        pdfs.measure(0, 0);
        pdfs.layout(0, 0, 720, 1000);
        View first = pdfs.getChildAt(0);
        // The first row holds ReportOut.pdf.
        assertEquals("ReportOut.pdf", ((TextView) first.findViewById(R.id.tv_pdf_name)).getText().toString());
        first.performClick();
        // Tapping the row opens the PDF through a chooser wrapping a view intent.
        Intent view = nextChooserTarget();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
    }

    @Test
    public void shareAsPdfProtectedPdfImagesAndMailCarryTheDocument() throws Exception {
        makeGroup("Trip", 2);
        startHome();
        menu("Trip", R.id.rl_share).findViewById(R.id.rl_share_pdf).performClick();
        Intent send = nextChooserTarget();
        assertEquals("application/pdf", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The PDF goes out through the app's content provider and is read back through the content
        // resolver.
        assertEquals("com.pelreria.pdfscanner.provider", uri.getAuthority());
        assertEquals(2, new PdfReader(app.getContentResolver().openInputStream(uri)).getNumberOfPages());

        menu("Trip", R.id.rl_share).findViewById(R.id.rl_share_pdf_pswrd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog pswrd = ShadowDialog.getLatestDialog();
        ((EditText) pswrd.findViewById(R.id.et_enter_pswrd)).setText("s3cret");
        ((EditText) pswrd.findViewById(R.id.et_confirm_pswrd)).setText("other");
        // Mismatched password entries are refused with a toast.
        pswrd.findViewById(R.id.tv_done).performClick();
        assertEquals(app.getString(R.string.wrong_password), ShadowToast.getTextOfLatestToast());
        ((EditText) pswrd.findViewById(R.id.et_confirm_pswrd)).setText("s3cret");
        pswrd.findViewById(R.id.tv_done).performClick();
        uri = nextChooserTarget().getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared file opens only with the password and is reported as encrypted.
        PdfReader reader = new PdfReader(app.getContentResolver().openInputStream(uri), "s3cret".getBytes());
        assertTrue(reader.isEncrypted());
        assertEquals(2, reader.getNumberOfPages());

        menu("Trip", R.id.rl_share).findViewById(R.id.rl_share_img).performClick();
        Intent images = nextChooserTarget();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, images.getAction());
        assertEquals(2, images.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        Dialog mail = menu("Trip", R.id.rl_send_to_mail);
        ((EditText) mail.findViewById(R.id.et_emailId)).setText("not-a-mail");
        // An invalid address sets an error on the field and does not send.
        mail.findViewById(R.id.tv_done).performClick();
        assertNotNull(((EditText) mail.findViewById(R.id.et_emailId)).getError());
        ((EditText) mail.findViewById(R.id.et_emailId)).setText("me@example.com");
        mail.findViewById(R.id.tv_done).performClick();
        Intent email = nextChooserTarget();
        assertEquals("me@example.com", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // The mail subject is the group name.
        assertEquals("Trip", email.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void saveAndShareAsPdfLeaveOutAnUndecodablePageWithoutTheAppFolder() throws Exception {
        makeGroup("Mixed", 2);
        File unreadable = TestHost.unreadableImage();
        // The unreadable image is added as the group's third page.
        db.addGroupDoc("Mixed", unreadable.getPath(), "Mixed_2");
        // the app's own "Quick Scanner" folder is missing (as when the splash did not make it)
        assertTrue(new File(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "Quick Scanner").delete());
        startHome();
        Dialog save = menu("Mixed", R.id.rl_save_as_pdf);
        ((EditText) save.findViewById(R.id.et_pdf_name)).setText("MixedOut");
        save.findViewById(R.id.tv_done).performClick();
        waitFor(() -> app.getString(R.string.save_succesfully).equals(ShadowToast.getTextOfLatestToast()));
        // The undecodable page is left out: three stored pages give a two-page PDF.
        assertEquals(2, new PdfReader(publicPdf("MixedOut").getPath()).getNumberOfPages());

        menu("Mixed", R.id.rl_share).findViewById(R.id.rl_share_pdf).performClick();
        Uri uri = nextChooserTarget().getParcelableExtra(Intent.EXTRA_STREAM);
        // Sharing as PDF leaves out the same page.
        assertEquals(2, new PdfReader(app.getContentResolver().openInputStream(uri)).getNumberOfPages());
    }

    /** The device's gallery: keeps each inserted image as a file. */
    public static class Gallery extends ContentProvider {
        /**
         * Files are kept in insert order, and each one's index doubles as the id in its URI.
         */
        final List<File> images = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri uri, ContentValues values) {
            // The file name is the display name plus the current count, so repeated names stay
            // distinct: the first insert of name n gets file n0 and id 0.
            images.add(new File(getContext().getCacheDir(), values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) + images.size()));
            // The returned URI carries the file's list index as its id.
            return ContentUris.withAppendedId(uri, images.size() - 1);
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // openFile ignores the requested mode and opens the file write-only, creating it if
            // needed.
            return ParcelFileDescriptor.open(images.get((int) ContentUris.parseId(uri)),
                    ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_WRITE_ONLY);
        }
        /**
         * Queries, types, deletes and updates are not used by these tests and report nothing.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void saveToGalleryCopiesEveryPage() throws Exception {
        // Registering under the MediaStore authority routes the app's gallery inserts to this
        // stub.
        Gallery gallery = Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        makeGroup("Photos", 2);
        startHome();
        // Save to gallery opens no follow-up dialog, so the returned dialog is not used.
        menu("Photos", R.id.rl_save_to_gallery);
        waitFor(() -> app.getString(R.string.save_succesfully).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, gallery.images.size());
        // Equal byte lengths for the second page show it was copied as stored.
        assertEquals(new File(db.getGroupDocs("Photos").get(1).group_doc_img).length(), gallery.images.get(1).length());
    }

    @Test
    public void drawerOpensRatingAndPremiumControlsFollowThePurchase() throws Exception {
        startHome();
        // The activity is made visible before opening the drawer.
        controller.visible();
        view(R.id.iv_drawer).performClick();
        // Idling for a second lets the drawer finish opening.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(((MIDrawerView) view(R.id.drawer_ly)).isDrawerOpen());
        view(R.id.rate_layout).performClick();
        Dialog rating = ShadowDialog.getLatestDialog();
        ((RatingBar) rating.findViewById(R.id.rtb)).setRating(5);
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
        assertFalse(rating.isShowing());

        view(R.id.pro_layout).performClick();
        // With no purchase, the purchase panel shows.
        assertFalse(Premium.hasActivePurchase());
        assertEquals(View.VISIBLE, view(R.id.rl_purchase).getVisibility());
        // The purchase flag is reset in finally so it does not leak into other tests.
        Premium.setActivePurchase(true);
        try {
            // Resuming makes the screen read the purchase state again.
            controller.pause().resume();
            assertEquals(View.GONE, view(R.id.pro_layout).getVisibility());
            assertEquals(View.INVISIBLE, view(R.id.rl_purchase).getVisibility());
        } finally {
            Premium.setActivePurchase(false);
        }
    }
}
