/*
 * Drives each PDF tool as a user reaches it. A tile on the main screen records the tool name in
 * GlobalConstans and opens the AllScanGroupActivity hub, whose rows are groups written beforehand
 * through DBHelper. Tool screens finish by starting a preview whose "share" extra is the written
 * file. iText then reads that file for page and image sizes, and PDFBox renders it to sample each
 * page's colour. setUp prepares storage before the splash creates the app's folder, and clears the
 * singleton image lists that pass pages between screens.
 */
package com.pelreria.pdfscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PRStream;
import com.itextpdf.text.pdf.PdfDictionary;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfWriter;
import com.pelreria.pdfscanner.activity.AllScanGroupActivity;
import com.pelreria.pdfscanner.activity.GroupPagesActivity;
import com.pelreria.pdfscanner.activity.ImageToPdfActivity;
import com.pelreria.pdfscanner.activity.MainActivity;
import com.pelreria.pdfscanner.activity.PdfPagesActivity;
import com.pelreria.pdfscanner.activity.ReorderPagesActivity;
import com.pelreria.pdfscanner.activity.ReorderPdfActivity;
import com.pelreria.pdfscanner.db.DBHelper;
import com.pelreria.pdfscanner.models.DBModel;
import com.pelreria.pdfscanner.utils.GlobalConstans;
import com.pelreria.pdfscanner.utils.ItemMoveCallbackReorder;
import com.telriro.premiumhelper.Premium;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The PDF tools, each started as its tools tile starts it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Opened fresh in setUp; the tests write groups through it and read back what the tools saved.
     */
    private DBHelper db;

    @Before
    public void setUp() throws Exception {
        // This runs first so that storage paths and FileProvider roots point at this test's
        // folders before the splash creates its folder there.
        TestHost.prepareStorage();
        TestHost.runSplash();
        db = new DBHelper(app);
        // The selected images and extracted bitmaps carry pages between screens, so they start
        // empty in each test.
        GlobalConstans.INSTANCE.getSelectedImages().clear();
        GlobalConstans.INSTANCE.getExtractedBitmaps().clear();
    }

    /**
     * Several tests turn the purchase on, and this turns it off for the next test.
     */
    @After
    public void noPurchase() {
        Premium.setActivePurchase(false);
    }

    /** A page image whose size tells it apart from the others. */
    private File image(String name, int width, int height) throws Exception {
        File file = new File(app.getFilesDir(), name + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The colour comes from the size: a 50x70 page is rgb(50, 90, 70).
        bitmap.eraseColor(Color.rgb(width, 90, height % 256));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** A group as the app stores one; page i is 40 + 10 * i pixels wide. */
    private void makeGroup(String name, int pages, int height) throws Exception {
        db.addOneFolder(name, "All Docs");
        for (int i = 0; i < pages; i++) {
            File page = image(name + i, 40 + 10 * i, height);
            // Page names are the group name plus "_" and the index, e.g. "Book_0"; the reorder
            // test checks them.
            db.addGroupDoc(name, page.getPath(), name + "_" + i);
            // Page 0 becomes the group's cover image, as on a saved scan.
            if (i == 0) db.updateGroupFirstImg(name, page.getPath());
        }
    }

    private static void waitFor(BooleanSupplier condition) {
        TestHost.waitFor(15_000, condition);
    }


    /** Opens the tools hub from its tile on the tools tab. */
    private AllScanGroupActivity startTool(String tool) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(main.getResources().getIdentifier(tool, "id", app.getPackageName())).performClick();
        assertEquals(tool, GlobalConstans.INSTANCE.getCurrentTool());
        AllScanGroupActivity hub = Robolectric.buildActivity(AllScanGroupActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        if (!db.getAllGroups().isEmpty()) waitFor(() -> list(hub, R.id.scan_group_rv).getChildCount() > 0);
        return hub;
    }

    private static RecyclerView list(Activity activity, int id) {
        RecyclerView rv = activity.findViewById(id);
        // Lays the list out in a 720 by 4000 box so every row of these small lists exists as a
        // child; taps by child index depend on this.
        rv.measure(0, 0);
        rv.layout(0, 0, 720, 4000);
        return rv;
    }

    private static void tapGroup(AllScanGroupActivity hub, String name) {
        RecyclerView rv = list(hub, R.id.scan_group_rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_group_name)).getText().toString().equals(name)) {
                row.findViewById(R.id.rl_group).performClick();
                return;
            }
        }
        // Reaching here means no row shows that group name.
        throw new AssertionError("no row " + name);
    }

    /** Drags a page as the touch helper does: a move, then the drop. */
    private static void drag(RecyclerView rv, int from, int to) {
        // The adapter must implement the touch contract, or the cast fails. Both positions must
        // have laid-out holders, or the callback gets null.
        ItemMoveCallbackReorder callback =
                new ItemMoveCallbackReorder((ItemMoveCallbackReorder.ItemTouchHelperContract) rv.getAdapter());
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(from);
        callback.onMove(rv, holder, rv.findViewHolderForAdapterPosition(to));
        // clearView after onMove is the drop that makes the screen act on the new order.
        callback.clearView(rv, holder);
    }

    private static PdfReader pdfOf(Intent preview) throws Exception {
        assertEquals("com.pelreria.pdfscanner.activity.FilePreviewActivity", preview.getComponent().getClassName());
        // The "share" extra is the path of the written PDF.
        return new PdfReader(preview.getStringExtra("share"));
    }

    private static List<String> pageSizes(PdfReader reader) {
        List<String> sizes = new ArrayList<>();
        // iText numbers pages from 1; sizes are in points, cut to whole numbers.
        for (int p = 1; p <= reader.getNumberOfPages(); p++) {
            sizes.add((int) reader.getPageSize(p).getWidth() + "x" + (int) reader.getPageSize(p).getHeight());
        }
        return sizes;
    }

    private static List<Integer> pageWidths(PdfReader reader) {
        List<Integer> widths = new ArrayList<>();
        for (int p = 1; p <= reader.getNumberOfPages(); p++) widths.add((int) reader.getPageSize(p).getWidth());
        return widths;
    }

    /** The pixel width of the image drawn on each page. */
    private static List<Integer> imageWidths(PdfReader reader) {
        List<Integer> widths = new ArrayList<>();
        for (int p = 1; p <= reader.getNumberOfPages(); p++) {
            PdfDictionary xobjects = reader.getPageN(p).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.XOBJECT);
            // Takes the first XObject of each page as its image; its WIDTH entry is the image's
            // pixel width, not the page's width.
            PRStream image = (PRStream) PdfReader.getPdfObject(xobjects.get(xobjects.getKeys().iterator().next()));
            widths.add(image.getAsNumber(PdfName.WIDTH).intValue());
        }
        return widths;
    }

    private File pdf(String name, String password) throws Exception {
        File file = new File(app.getFilesDir(), name + ".pdf");
        Document document = new Document();
        PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(file));
        // With a password, the user and owner passwords are the same, printing is allowed, and
        // 128-bit standard encryption is used; a null password writes a plain one-page PDF.
        if (password != null) {
            writer.setEncryption(password.getBytes(), password.getBytes(), PdfWriter.ALLOW_PRINTING, PdfWriter.STANDARD_ENCRYPTION_128);
        }
        document.open();
        document.add(new Paragraph("page one"));
        document.close();
        return file;
    }

    /** The PDF picked from the device: three pages filled red, green and blue. */
    private File colourPdf() throws Exception {
        File file = new File(app.getFilesDir(), "colours.pdf");
        // Each page is 200 by 300 points and filled whole, so any point on a page has that page's
        // colour; the tests expect three pages.
        Document document = new Document(new Rectangle(200, 300));
        PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(file));
        document.open();
        for (BaseColor colour : new BaseColor[]{BaseColor.RED, BaseColor.GREEN, BaseColor.BLUE}) {
            document.newPage();
            writer.getDirectContent().setColorFill(colour);
            writer.getDirectContent().rectangle(0, 0, 200, 300);
            writer.getDirectContent().fill();
        }
        document.close();
        return file;
    }

    /** The colour at the middle of each page of the previewed PDF: "r", "g", "b", or "rgb" for white. */
    private static List<String> pageColours(Intent preview) throws Exception {
        assertEquals("com.pelreria.pdfscanner.activity.FilePreviewActivity", preview.getComponent().getClassName());
        List<String> colours = new ArrayList<>();
        try (PDDocument document = Loader.loadPDF(new File(preview.getStringExtra("share")))) {
            for (int p = 0; p < document.getNumberOfPages(); p++) {
                BufferedImage page = new PDFRenderer(document).renderImage(p);
                int rgb = page.getRGB(page.getWidth() / 2, page.getHeight() / 2);
                // A channel above 128 adds its letter: red (255,0,0) gives "r", white gives "rgb",
                // and black would give "".
                colours.add((Color.red(rgb) > 128 ? "r" : "") + (Color.green(rgb) > 128 ? "g" : "") + (Color.blue(rgb) > 128 ? "b" : ""));
            }
        }
        return colours;
    }

    /** Picks the PDF in the picker that the hub's import button opens. */
    private void importPdf(AllScanGroupActivity hub) throws Exception {
        hub.findViewById(R.id.importpdf).performClick();
        // The picker is answered with the colour PDF's URI as the result data, as a single pick
        // returns it.
        shadowOf(hub).receiveResult(shadowOf(app).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(colourPdf())));
    }

    /**
     * Three images (50, 60 and 70 wide) are dragged into the order 70, 50, 60. Conversion needs a
     * network and refuses MAX without a purchase; the low-quality conversion then saves a group
     * and an A4 PDF.
     */
    @Test
    public void imageToPdfMakesAGroupAndAnA4PdfInTheDraggedOrder() throws Exception {
        // The tile opens the picker; the picked images are the selected images.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.img_to_pdf).performClick();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        // The result intent is empty; the screen reads the images from the selected list, which is
        // filled before answering.
        GlobalConstans.INSTANCE.getSelectedImages().add(Uri.fromFile(image("a", 50, 70)));
        GlobalConstans.INSTANCE.getSelectedImages().add(Uri.fromFile(image("b", 60, 70)));
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent());
        // The first started intent is skipped; the screen under test is the second.
        shadowOf(app).getNextStartedActivity();
        ImageToPdfActivity screen = Robolectric.buildActivity(ImageToPdfActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();

        // Add more: the picker adds to the selected images and answers OK.
        screen.findViewById(R.id.add_more).performClick();
        Intent picker = shadowOf(app).getNextStartedActivity();
        GlobalConstans.INSTANCE.getSelectedImages().add(Uri.fromFile(image("c", 70, 70)));
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent());
        RecyclerView rv = list(screen, R.id.imgtopdfrec);
        assertEquals(3, rv.getAdapter().getItemCount());
        // Dragging the third item to the top turns a, b, c into c, a, b, which the image widths
        // 70, 50, 60 check.
        drag(rv, 2, 0);

        // With no active network, convert only shows the toast.
        shadowOf(app.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        screen.findViewById(R.id.convert).performClick();
        assertEquals("No internet", ShadowToast.getTextOfLatestToast());
        shadowOf(app.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(
                org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                        android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        screen.findViewById(R.id.convert).performClick();
        Dialog quality = ShadowDialog.getLatestDialog();
        // MAX is premium: it opens the (stand-in) purchase screen and converts nothing.
        quality.findViewById(R.id.circle_max).performClick();
        assertFalse(quality.isShowing());
        // The quality stays at 80, so MAX did not take effect.
        assertEquals(80, screen.getQuality());

        screen.findViewById(R.id.convert).performClick();
        quality.findViewById(R.id.circle_low).performClick();
        // spaces and the slash become underscores; the name may start with a digit
        ((EditText) quality.findViewById(R.id.et_pdf_name)).setText("2024/25 Holiday pics");
        quality.findViewById(R.id.converttopdf).performClick();
        assertEquals("com.pelreria.pdfscanner.activity.ImageToPdfEditActivity", TestHost.nextStarted().getComponent().getClassName());

        // The group takes the cleaned-up name and holds all three images.
        assertEquals(3, db.getGroupDocs("2024_25_Holiday_pics").size());
        PdfReader reader = new PdfReader(new File(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                "Quick Scanner/2024_25_Holiday_pics.pdf").getPath());
        // 595 points is the width of an A4 page.
        assertEquals(List.of(595, 595, 595), pageWidths(reader));
        assertEquals(List.of(70, 50, 60), imageWidths(reader));
        // a user without a purchase has this conversion counted against the three free ones
        assertEquals(1, GlobalConstans.INSTANCE.getNumberOfConversionsfromPreference(app));
    }

    /**
     * The screen starts with no selected images and lists what the picker adds. With the free
     * conversions used up, the conversion runs after a MAX purchase.
     */
    @Test
    public void imageToPdfShowsAddedImagesAndConvertsAfterMax() throws Exception {
        // Opened with no image selected, the list shows the images the picker adds.
        ActivityController<ImageToPdfActivity> controller = Robolectric.buildActivity(ImageToPdfActivity.class).setup();
        ImageToPdfActivity screen = controller.get();
        screen.findViewById(R.id.add_more).performClick();
        Intent picker = shadowOf(app).getNextStartedActivity();
        GlobalConstans.INSTANCE.getSelectedImages().add(Uri.fromFile(image("a", 50, 70)));
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent());
        assertEquals(1, list(screen, R.id.imgtopdfrec).getChildCount());

        // Past the free conversions the ad comes first; MAX opens the offer, and once it is
        // bought the conversion runs on return under the name entered.
        app.getSharedPreferences("MyPreferences", 0).edit().putInt("numberOfConversions", 3).apply();
        screen.findViewById(R.id.convert).performClick();
        Dialog quality = ShadowDialog.getLatestDialog();
        ((EditText) quality.findViewById(R.id.et_pdf_name)).setText("Trip");
        quality.findViewById(R.id.circle_max).performClick();
        Premium.setActivePurchase(true);
        // The purchase is seen on resume, where the waiting conversion runs and closes the dialog.
        controller.pause().resume();
        waitFor(() -> !screen.convertDialog.isShowing());
        assertEquals(1, db.getGroupDocs("Trip").size());
    }

    /**
     * First has pages 40x80 and 50x80, Second has 40x90. Tapping Second then First puts its page
     * first: 40x90, 40x80, 50x80.
     */
    @Test
    public void mergeJoinsTheSelectedGroupsInTapOrderIntoANewGroupAndPdf() throws Exception {
        makeGroup("First", 2, 80);
        makeGroup("Second", 1, 90);
        AllScanGroupActivity hub = startTool("merge");
        assertEquals(app.getString(R.string.merge_pdf), ((TextView) hub.findViewById(R.id.title)).getText().toString());
        tapGroup(hub, "Second");
        tapGroup(hub, "First");
        hub.findViewById(R.id.next).performClick();

        PdfReader reader = pdfOf(TestHost.nextStarted());
        assertEquals(List.of("40x90", "40x80", "50x80"), pageSizes(reader));
        // Row 2 is taken to be the group made by the merge, after the two groups made here.
        DBModel merged = db.getAllGroups().get(2);
        assertTrue(merged.group_name.startsWith("MergedScan"));
        assertEquals(3, db.getGroupDocs(merged.group_name).size());
    }

    /**
     * Book's pages are 40, 50 and 60 wide. Checking the third page and then the first writes 40
     * and 60, in page order rather than tap order.
     */
    @Test
    public void splitWritesTheCheckedPagesOfAGroupOrOfAnImportedPdf() throws Exception {
        makeGroup("Book", 3, 80);
        AllScanGroupActivity hub = startTool("split");
        tapGroup(hub, "Book");
        GroupPagesActivity pages = Robolectric.buildActivity(GroupPagesActivity.class, TestHost.nextStarted()).setup().get();
        RecyclerView rv = list(pages, R.id.pages_rec);
        rv.getChildAt(2).performClick();
        rv.getChildAt(0).performClick();
        pages.findViewById(R.id.next).performClick();
        assertEquals(List.of(40, 60), pageWidths(pdfOf(TestHost.nextStarted())));

        // A PDF picked from the device: its pages are rendered, and the checked ones written in order.
        importPdf(hub);
        PdfPagesActivity pdfPages = Robolectric.buildActivity(PdfPagesActivity.class, TestHost.nextStarted()).setup().get();
        rv = list(pdfPages, R.id.pages_rec);
        assertEquals(3, rv.getChildCount());
        rv.getChildAt(2).performClick();
        rv.getChildAt(0).performClick();
        pdfPages.findViewById(R.id.next).performClick();
        Intent preview = TestHost.nextStarted();
        assertTrue(new File(preview.getStringExtra("share")).getName().startsWith("Split_"));
        assertEquals(List.of("r", "b"), pageColours(preview));
    }

    /**
     * Pages are 40, 50 and 60 wide and 100 high. Dragging page 0 to the end makes the order 50,
     * 60, 40.
     */
    @Test
    public void reorderSavesTheDraggedOrderAndWritesItsPdf() throws Exception {
        // a hyphen and a dot in the name: the order is saved to the group's own table
        makeGroup("Deck-2.b", 3, 100);
        AllScanGroupActivity hub = startTool("reorder");
        tapGroup(hub, "Deck-2.b");
        ReorderPagesActivity screen = Robolectric.buildActivity(ReorderPagesActivity.class, TestHost.nextStarted()).setup().get();
        drag(list(screen, R.id.pages_rec), 0, 2);
        // The first export makes its folder.
        File folder = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "Quick Scanner");
        // Deleting the folder first shows that the export creates it again; delete only succeeds
        // once the folder is empty.
        for (File file : folder.listFiles()) file.delete();
        assertTrue(folder.delete());
        screen.findViewById(R.id.next).performClick();

        // Pages are 1000 wide, so a page 50 px wide by 100 high becomes 1000 x 2000.
        PdfReader reader = pdfOf(TestHost.nextStarted());
        List<Integer> heights = new ArrayList<>();
        for (int p = 1; p <= 3; p++) heights.add((int) reader.getPageSize(p).getHeight());
        // Heights are 1000 / width * 100: 2000 for 50, 1666 for 60 with the fraction cut, and 2500
        // for 40.
        assertEquals(List.of(2000, 1666, 2500), heights);
        assertEquals("Deck-2.b_1", db.getGroupDocs("Deck-2.b").get(0).group_doc_name);
        // The stored order matches the drag: the page named "Deck-2.b_1" is now first and
        // "Deck-2.b_0" is third.
        assertEquals("Deck-2.b_0", db.getGroupDocs("Deck-2.b").get(2).group_doc_name);

        importPdf(hub);
        ReorderPdfActivity pdfScreen = Robolectric.buildActivity(ReorderPdfActivity.class, TestHost.nextStarted()).setup().get();
        drag(list(pdfScreen, R.id.pages_rec), 2, 0);
        pdfScreen.findViewById(R.id.next).performClick();
        // Dragging the blue page to the top gives b, r, g.
        assertEquals(List.of("b", "r", "g"), pageColours(TestHost.nextStarted()));
    }

    /**
     * Two locked one-page PDFs are picked together. A wrong password leaves the dialog open with
     * an error; the second file's dialog is cancelled.
     */
    @Test
    public void importingProtectedPdfsAsksForThePasswordAndRefusesAWrongOne() throws Exception {
        AllScanGroupActivity hub = startTool("merge");
        hub.findViewById(R.id.importpdf).performClick();
        Intent picker = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // The import asks the system picker for content and allows more than one file.
        assertTrue(picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        pickTwo(hub, picker, pdf("locked1", "s3cret"), pdf("locked2", "s3cret"));

        // A wrong password is refused and the same dialog takes another try.
        Dialog unlock = unlock("wrong");
        EditText password = unlock.findViewById(R.id.password);
        // The password is checked in the background, so the test waits for the error to appear.
        waitFor(() -> password.getError() != null);
        assertEquals(app.getString(R.string.incorrect_password_please_try_again), password.getError().toString());
        assertTrue(unlock.isShowing());
        password.setText("s3cret");
        unlock.findViewById(R.id.ok).performClick();

        // The second file asks again; cancelling it merges the first file's page alone.
        Dialog second = unlockDialog(unlock);
        second.findViewById(R.id.cancel).performClick();
        // Only the first file's single white page is merged, so one page reads "rgb".
        assertEquals(List.of("rgb"), pageColours(TestHost.nextStarted()));
        assertEquals(1, db.getGroupDocs(db.getAllGroups().get(0).group_name).size());
    }

    /** Answers the picker with two files, as a multiple pick does. */
    private static void pickTwo(AllScanGroupActivity hub, Intent picker, File first, File second) {
        // The picked files are returned as clip data, which is how a multiple pick answers.
        ClipData picked = ClipData.newRawUri("pdfs", Uri.fromFile(first));
        picked.addItem(new ClipData.Item(Uri.fromFile(second)));
        Intent result = new Intent();
        result.setClipData(picked);
        shadowOf(hub).receiveResult(picker, Activity.RESULT_OK, result);
    }

    /** Types the password into the first unlock dialog and taps OK. */
    private static Dialog unlock(String password) {
        Dialog unlock = unlockDialog(null);
        ((EditText) unlock.findViewById(R.id.password)).setText(password);
        // Returns the dialog so the caller can type into it again if it stays open.
        unlock.findViewById(R.id.ok).performClick();
        return unlock;
    }

    /** The password dialog that opens after the given one. */
    private static Dialog unlockDialog(Dialog previous) {
        waitFor(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            // A null previous accepts any showing dialog with a password field; otherwise it must
            // be a new one.
            return latest != null && latest != previous && latest.isShowing() && latest.findViewById(R.id.password) != null;
        });
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The picker opens with the hub. The three colour pages plus the unlocked one-page PDF make
     * four pages, r, g, b and white.
     */
    @Test
    public void importPdfTileMakesAGroupOfThePickedPdfsPagesUnlockingAProtectedOne() throws Exception {
        // The hub opens with the picker; the second PDF opens with its password.
        AllScanGroupActivity hub = startTool("importpdf");
        pickTwo(hub, shadowOf(app).getNextStartedActivity(), colourPdf(), pdf("locked", "s3cret"));
        unlock("s3cret");
        assertEquals(List.of("r", "g", "b", "rgb"), pageColours(TestHost.nextStarted()));
        assertEquals(4, db.getGroupDocs(db.getAllGroups().get(0).group_name).size());
    }

    /**
     * The picked PDF goes where the tool needs it. Split refuses a locked file with a toast and
     * starts nothing; esign passes the URI on; watermark opens a viewer on the file's path.
     */
    @Test
    public void importedPdfsGoToTheirTool() throws Exception {
        Uri locked = Uri.fromFile(pdf("locked", "s3cret"));
        AllScanGroupActivity hub = startTool("split");
        hub.findViewById(R.id.importpdf).performClick();
        shadowOf(hub).receiveResult(shadowOf(app).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(locked));
        waitFor(() -> app.getString(R.string.this_item_cannot_be_selected_because_it_is_either_protected_or_corrupted)
                .equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the progress dialog is closed, and no screen is started.
        assertFalse(hub.ProcessDialog.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());

        Uri plain = Uri.fromFile(pdf("plain", null));
        hub = startTool("esign");
        hub.findViewById(R.id.importpdf).performClick();
        shadowOf(hub).receiveResult(shadowOf(app).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(plain));
        Intent sign = TestHost.nextStarted();
        assertEquals("com.pelreria.pdfscanner.esign.digital_signer.DigitalSignatureActivity", sign.getComponent().getClassName());
        // The signing screen gets the URI string in "file_data".
        assertEquals(plain.toString(), sign.getStringExtra("file_data"));

        hub = startTool("watermark");
        hub.findViewById(R.id.importpdf).performClick();
        shadowOf(hub).receiveResult(shadowOf(app).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(plain));
        Intent viewer = TestHost.nextStarted();
        assertEquals("com.pelreria.pdfscanner.activity.PdfViewerActivity", viewer.getComponent().getClassName());
        // The viewer gets a path in "filepdf" that opens as the one-page PDF.
        assertEquals(1, new PdfReader(viewer.getStringExtra("filepdf")).getNumberOfPages());
    }
}
