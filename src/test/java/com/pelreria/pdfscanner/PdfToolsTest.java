/*
 * Runs the watermark, e-sign, compress, print and send-to-mail tools, each started from its tile
 * on the main screen. Group-based tools get pages seeded by makeGroup into the database; the test
 * then opens the AllScanGroupActivity hub and taps the group's row. File-based tools receive a
 * generated PDF as the result of the system picker. The output PDFs are read back with iText to
 * check extracted text, page counts and per-page image objects. Asynchronous work is awaited
 * through TestHost.waitFor with a 15-second limit.
 */
package com.pelreria.pdfscanner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.print.IPrintManager;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfDictionary;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.pelreria.pdfscanner.activity.AllScanGroupActivity;
import com.pelreria.pdfscanner.activity.CompressPdfActivity;
import com.pelreria.pdfscanner.activity.MainActivity;
import com.pelreria.pdfscanner.activity.PdfViewerActivity;
import com.pelreria.pdfscanner.db.DBHelper;
import com.pelreria.pdfscanner.esign.digital_signer.DigitalSignatureActivity;
import com.pelreria.pdfscanner.esign.signature.FreeHandActivity;
import com.pelreria.pdfscanner.esign.signature.SignatureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Random;
import java.util.function.BooleanSupplier;

/** PDF tools II: watermark, e-sign, compress, print and send to mail, each from its tools tile. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PdfToolsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Opened fresh in each setUp. It seeds groups and pages, and the tests also read groups back
     * through it.
     */
    private DBHelper db;

    @Before
    public void setUp() throws Exception {
        TestHost.prepareStorage();
        TestHost.runSplash();
        db = new DBHelper(app);
    }

    private void makeGroup(String name, int pages) throws Exception {
        // Each page is a 60 by 80 JPEG whose green channel is 90 + 40 times its index (90, then
        // 130), so the pages differ. Each is stored as name_i, and page 0 also becomes the group's
        // first image.
        db.addOneFolder(name, "All Docs");
        for (int i = 0; i < pages; i++) {
            File page = new File(app.getFilesDir(), name + i + ".jpg");
            Bitmap bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(200, 90 + 40 * i, 60));
            try (FileOutputStream out = new FileOutputStream(page)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            db.addGroupDoc(name, page.getPath(), name + "_" + i);
            if (i == 0) db.updateGroupFirstImg(name, page.getPath());
        }
    }

    /** A PDF of noisy page images stored losslessly, as iText stores a PNG. */
    private File imagePdf(String name, int pages) throws Exception {
        File file = new File(app.getFilesDir(), name + ".pdf");
        // Square 300-point pages match the 300 by 300 images placed at the origin, so each image
        // fills its page.
        Document document = new Document(new Rectangle(300, 300));
        PdfWriter.getInstance(document, new FileOutputStream(file));
        document.open();
        // A fixed seed makes the noise the same on every run, so the file sizes the compress test
        // compares can be repeated.
        Random random = new Random(7);
        for (int p = 0; p < pages; p++) {
            Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
            // A gradient plus up to 39 of random red noise per pixel makes the lossless PNG large,
            // leaving a lossy re-encode plenty of room to shrink it.
            for (int y = 0; y < 300; y++) for (int x = 0; x < 300; x++) bitmap.setPixel(x, y, Color.rgb(x / 2 + random.nextInt(40), y / 2, 120));
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            document.newPage();
            Image image = Image.getInstance(png.toByteArray());
            image.setAbsolutePosition(0, 0);
            document.add(image);
        }
        document.close();
        return file;
    }

    private static void waitFor(BooleanSupplier condition) {
        // Every wait in this class shares the 15-second limit.
        TestHost.waitFor(15_000, condition);
    }


    /** The path of the PDF whose preview opens next; the pickers started before it are passed over. */
    private String previewedPdf() {
        // Intents without a component, and any screen other than FilePreviewActivity, are consumed
        // and skipped. The previewed file's path is read from the "share" extra.
        Intent started = TestHost.nextStarted();
        while (started.getComponent() == null || !started.getComponent().getClassName().endsWith("FilePreviewActivity")) {
            started = TestHost.nextStarted();
        }
        return started.getStringExtra("share");
    }

    private static RecyclerView list(View root, int id) {
        // Measuring and laying out at 720 by 4000 makes the RecyclerView create its rows without a
        // real window, so getChildCount and getChildAt see them.
        RecyclerView rv = root.findViewById(id);
        rv.measure(0, 0);
        rv.layout(0, 0, 720, 4000);
        return rv;
    }

    /** Opens the tools hub from its tile and taps the group. */
    private AllScanGroupActivity tapGroupInTool(int tile, String group) {
        // Builds the main screen, taps the tile, and builds the hub from the intent the tile
        // started. It waits until rows are laid out, then lays out again before searching, because
        // rows may have loaded after the last layout.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(tile).performClick();
        AllScanGroupActivity hub = Robolectric.buildActivity(AllScanGroupActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        waitFor(() -> list(hub.getWindow().getDecorView(), R.id.scan_group_rv).getChildCount() > 0);
        RecyclerView rv = list(hub.getWindow().getDecorView(), R.id.scan_group_rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            // Only rows that have been laid out are searched. If no group name matches, an
            // AssertionError is thrown.
            if (((TextView) row.findViewById(R.id.tv_group_name)).getText().toString().equals(group)) {
                row.findViewById(R.id.rl_group).performClick();
                return hub;
            }
        }
        throw new AssertionError("no row " + group);
    }

    /** Picks the file in the system picker that the tools tile opens. */
    private void pickFromTile(MainActivity main, int tile, File picked) {
        main.findViewById(tile).performClick();
        // The tile must start a picker for the PDF MIME type; the reply returns the file as a file
        // URI in the intent data.
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("application/pdf", picker.getType());
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
    }

    /** Reads the whole file first: the watermark output is rewritten in place. */
    private static PdfReader read(String path) throws Exception {
        return new PdfReader(Files.readAllBytes(new File(path).toPath()));
    }

    private static String text(PdfReader reader, int page) throws Exception {
        return PdfTextExtractor.getTextFromPage(reader, page);
    }

    @Test
    public void watermarkPutsTheTextOnEveryPageAndItsEditKeepsPremiumColoursForPurchasers() throws Exception {
        makeGroup("Memo", 2);
        tapGroupInTool(R.id.watermark, "Memo");
        // The watermark tile hands the output path to the viewer in the "filepdf" extra, and the
        // default text is expected on both pages.
        Intent viewerIntent = TestHost.nextStarted();
        PdfReader first = read(viewerIntent.getStringExtra("filepdf"));
        assertTrue(text(first, 1).contains("CONFIDENTIAL"));
        assertTrue(text(first, 2).contains("CONFIDENTIAL"));

        PdfViewerActivity viewer = Robolectric.buildActivity(PdfViewerActivity.class, viewerIntent).setup().get();
        assertEquals(2, viewer.binding.pdfview.getPageCount());
        viewer.binding.editWatermark.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_watermark_text)).setText("DRAFT");
        // The second colour is premium: without a purchase it is not taken.
        list(dialog.getWindow().getDecorView(), R.id.color_rv).getChildAt(1).performClick();
        dialog.findViewById(R.id.tv_done).performClick();
        // The shown file is re-read on each poll; a read that fails while the file is being
        // rewritten counts as not yet done.
        waitFor(() -> {
            try { return text(read(viewer.shownFile.getPath()), 2).contains("DRAFT"); } catch (Exception e) { return false; }
        });
        // The stored "wcolor" preference is still black, so the premium colour tap was not taken.
        assertEquals(Color.BLACK, app.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).getInt("wcolor", 0));

        viewer.binding.saveWatermark.performClick();
        PdfReader saved = new PdfReader(previewedPdf());
        assertEquals(2, saved.getNumberOfPages());
        assertTrue(text(saved, 1).contains("DRAFT"));
        // The saved copy has the new text and not the old one, so an edit replaces the watermark
        // rather than adding a second one.
        assertFalse(text(saved, 1).contains("CONFIDENTIAL"));
    }

    @Test
    public void signingPutsTheDrawnSignatureOnTheChosenPage() throws Exception {
        makeGroup("Lease", 2);
        tapGroupInTool(R.id.esign, "Lease");
        DigitalSignatureActivity signer = Robolectric.buildActivity(DigitalSignatureActivity.class, TestHost.nextStarted()).setup().get();
        // The page adapter is set asynchronously; once it is there, index 1 selects the second
        // page for signing.
        waitFor(() -> signer.binding.viewpager.getAdapter() != null);
        assertEquals(2, signer.binding.viewpager.getAdapter().getCount());
        signer.binding.viewpager.setCurrentItem(1);

        // drawSign opens the signature list for a result, and its add button opens the free-hand
        // pad, also for a result.
        signer.binding.drawSign.performClick();
        Intent listIntent = shadowOf(signer).getNextStartedActivityForResult().intent;
        SignatureActivity signatures = Robolectric.buildActivity(SignatureActivity.class, listIntent).setup().get();
        signatures.binding.createSignatureFab.performClick();
        Intent drawIntent = shadowOf(signatures).getNextStartedActivityForResult().intent;
        FreeHandActivity freeHand = Robolectric.buildActivity(FreeHandActivity.class, drawIntent).setup().get();
        View pad = freeHand.signatureView;
        // The pad is laid out at 400 by 200 so that the down, move and up points all fall inside
        // it and draw one stroke.
        pad.layout(0, 0, 400, 200);
        long now = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 100, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 200, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 380, 160, 0));
        freeHand.binding.icBack.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(freeHand).getResultCode());

        // Telling the list its pad returned OK refreshes it; tapping row 0 picks the new
        // signature, and the list's result intent is passed on to the signer.
        shadowOf(signatures).receiveResult(drawIntent, Activity.RESULT_OK, null);
        list(signatures.binding.getRoot(), R.id.main_recycle_view).getChildAt(0).performClick();
        shadowOf(signer).receiveResult(listIntent, Activity.RESULT_OK, shadowOf(signatures).getResultIntent());
        signer.binding.savesign.performClick();

        PdfReader signed = new PdfReader(previewedPdf());
        // Page 1 holds its scan only; page 2 also the signature (with its transparency mask).
        assertEquals(1, images(signed, 1));
        assertTrue(images(signed, 2) > 1);
    }

    @Test
    public void signingLeavesOutAnUnreadablePageAndAFailedGroupEndsItsLoading() throws Exception {
        makeGroup("Mixed", 1);
        File unreadable = TestHost.unreadableImage();
        // The group's second page points at an unreadable image; the adapter holds one page, so
        // the bad page is left out.
        db.addGroupDoc("Mixed", unreadable.getPath(), "Mixed_1");
        tapGroupInTool(R.id.esign, "Mixed");
        DigitalSignatureActivity signer = Robolectric.buildActivity(DigitalSignatureActivity.class, TestHost.nextStarted()).setup().get();
        waitFor(() -> signer.binding.viewpager.getAdapter() != null);
        assertEquals(1, signer.binding.viewpager.getAdapter().getCount());

        // No page opens: the loading dialog closes.
        db.addOneFolder("Blank", "All Docs");
        db.addGroupDoc("Blank", unreadable.getPath(), "Blank_0");
        tapGroupInTool(R.id.esign, "Blank");
        // The latest dialog is captured before the wait, so only a newer dialog that has already
        // closed ends it.
        Dialog before = ShadowDialog.getLatestDialog();
        waitFor(() -> ShadowDialog.getLatestDialog() != before && !ShadowDialog.getLatestDialog().isShowing());

        // A name with a slash cannot be a file name: the PDF is not written, and the user is told.
        db.addOneFolder("Q1/Q2", "All Docs");
        // The slash group reuses Mixed's readable page, so the failure can only come from the
        // name. The toast record is reset on each round, so a toast from the previous tool cannot
        // satisfy the wait.
        db.addGroupDoc("Q1/Q2", db.getGroupDocs("Mixed").get(0).group_doc_img, "Q_0");
        for (int tool : new int[]{R.id.esign, R.id.watermark}) {
            ShadowToast.reset();
            tapGroupInTool(tool, "Q1/Q2");
            waitFor(() -> app.getString(R.string.error).equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    private static int images(PdfReader reader, int page) {
        // Counts the entries in the page's XObject resources: a scanned page holds one image.
        PdfDictionary xobjects = reader.getPageN(page).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.XOBJECT);
        return xobjects.size();
    }

    @Test
    public void compressWritesASmallerPdfWithTheSamePages() throws Exception {
        File original = imagePdf("big", 3);
        pickFromTile(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.compress, original);
        CompressPdfActivity screen = Robolectric.buildActivity(CompressPdfActivity.class, TestHost.nextStarted()).setup().get();
        // Runs the screen's posted start-up work before Next is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        screen.binding.next.performClick();
        File compressed = new File(previewedPdf());
        // The output must be under half the original size while keeping all three pages.
        assertTrue(compressed.length() + " < " + original.length(), compressed.length() < original.length() / 2);
        assertEquals(3, new PdfReader(compressed.getPath()).getNumberOfPages());
    }

    @Test
    public void printHandsThePickedPdfToThePrintManager() throws Exception {
        File picked = imagePdf("print", 1);
        Object[] job = new Object[2];
        // The host has no print service: a recording one stands in, on the activity's print manager.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Reflection points the print manager's context at this activity and its service at a
        // proxy. The proxy records the job name and the document adapter wrapper passed to print,
        // and returns null from every call.
        PrintManager printManager = (PrintManager) main.getSystemService(Context.PRINT_SERVICE);
        Field context = PrintManager.class.getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(printManager, main);
        Field service = PrintManager.class.getDeclaredField("mService");
        service.setAccessible(true);
        service.set(printManager, Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{IPrintManager.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("print")) { job[0] = args[0]; job[1] = args[1]; }
                    return null;
                }));
        pickFromTile(main, R.id.print_pdf, picked);
        // The print job is named after the app.
        assertEquals(app.getString(R.string.app_name), job[0]);
        // The recorded wrapper holds the app's own PrintDocumentAdapter in mDocumentAdapter; the
        // test calls that adapter directly.
        Field delegate = job[1].getClass().getDeclaredField("mDocumentAdapter");
        delegate.setAccessible(true);
        PrintDocumentAdapter adapter = (PrintDocumentAdapter) delegate.get(job[1]);

        PrintDocumentInfo[] info = new PrintDocumentInfo[1];
        // The layout call gets null for the old attributes, the cancellation signal and the
        // extras; it must report the content as a document.
        adapter.onLayout(null, new PrintAttributes.Builder().build(), null, new PrintDocumentAdapter.LayoutResultCallback() {
            @Override public void onLayoutFinished(PrintDocumentInfo i, boolean changed) { info[0] = i; }
        }, null);
        assertEquals(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT, info[0].getContentType());
        File written = new File(app.getCacheDir(), "printed.pdf");
        boolean[] finished = new boolean[1];
        // The write callback must run before onWrite returns, as the check follows immediately.
        // The written bytes must equal the picked file byte for byte, so the file is passed
        // through unchanged.
        adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES},
                ParcelFileDescriptor.open(written, ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE),
                null, new PrintDocumentAdapter.WriteResultCallback() {
                    @Override public void onWriteFinished(PageRange[] pages) { finished[0] = true; }
                });
        assertTrue(finished[0]);
        assertArrayEquals(Files.readAllBytes(picked.toPath()), Files.readAllBytes(written.toPath()));
    }

    @Test
    public void sendToMailAttachesTheGroupsPdf() throws Exception {
        makeGroup("Invoice", 2);
        AllScanGroupActivity hub = tapGroupInTool(R.id.send_to_mail, "Invoice");
        // In mail mode the hub hides its import button.
        assertEquals(View.GONE, hub.findViewById(R.id.importpdf).getVisibility());
        Intent chooser = TestHost.nextStarted();
        // The chooser wraps an ACTION_SEND aimed at a fixed mail app package, with the group name
        // as its subject.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("com.google.android.gm", mail.getPackage());
        assertEquals("Invoice", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        Uri attached = mail.getParcelableExtra(Intent.EXTRA_STREAM);
        // The attachment is read through the content resolver from its stream URI and must be the
        // group's two-page PDF.
        PdfReader reader = new PdfReader(app.getContentResolver().openInputStream(attached));
        assertEquals(2, reader.getNumberOfPages());
    }
}
