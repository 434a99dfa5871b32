/*
 * Drives the QR tools under Robolectric with native graphics: the tools tab and its pro badges,
 * the generator form for each code type, the result screen's save, share and done actions, and the
 * camera reader with its result dialog. Generated images are read back with a ZXing reader, so the
 * checks look at the text really encoded. generate keeps one generator screen in a field across
 * calls and drains the intents it starts. For the reader, frameOf turns a QR bitmap into a camera
 * frame, and openedCamera opens the scanner's camera again after every resume.
 */
package com.pelreria.pdfscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.pelreria.pdfscanner.activity.MainActivity;
import com.pelreria.pdfscanner.activity.QRGenerateActivity;
import com.pelreria.pdfscanner.activity.QRReaderActivity;
import com.pelreria.pdfscanner.activity.ScanResultActivity;
import com.pelreria.pdfscanner.databinding.ActivityQrgenerateBinding;
import com.pelreria.pdfscanner.databinding.FragmentToolsBinding;
import com.pelreria.pdfscanner.qrcode_reader.ZXingScannerView;
import com.pelreria.pdfscanner.utils.EncodeScannedQrToBitmap;
import com.pelreria.pdfscanner.utils.GlobalConstans;
import com.telriro.premiumhelper.Premium;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.time.Duration;
import java.util.Map;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrCodeTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The purchase state is set through a static call, so it is cleared after every test.
     * Otherwise the purchase turned on in the tools-tab test would hide the badges in tests run
     * later in the same process.
     */
    @After
    public void noPurchase() {
        Premium.setActivePurchase(false);
    }

    private void idle() {
        // Moves the main looper's clock 500 ms forward and runs everything that falls due,
        // including delayed posts, not only what is queued now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private FragmentToolsBinding openToolsTab(MainActivity main) {
        // Selecting the bottom-navigation item and idling lets the tab's fragment attach. Its root
        // view is then the container's first child, which is bound to read the tiles.
        main.binding.bottomNavigationView.setSelectedItemId(R.id.nav_tools);
        idle();
        return FragmentToolsBinding.bind(main.binding.containerTools.getChildAt(0));
    }

    private Intent clickTile(View tile) {
        // Returns the start request recorded on the application's shadow, or null if the click
        // started nothing.
        tile.performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Copies the ARGB pixels row by row (stride equals width) into a luminance source for ZXing.
     * The PURE_BARCODE hint tells the reader that the image holds only an upright code, which fits
     * the generated bitmaps. If no code is found, the reader throws and the test fails.
     */
    private static String decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)),
                Map.of(DecodeHintType.PURE_BARCODE, true)).getText();
    }

    /**
     * Reused by successive generate calls so one screen tries several cards; it is rebuilt only
     * when null or finishing.
     */
    private QRGenerateActivity generator;

    /** Picks a type card on the generator screen (opened anew once it has closed), fills its form and presses Generate. */
    private Intent generate(Intent start, String card, Consumer<ActivityQrgenerateBinding> fill) throws Exception {
        if (generator == null || generator.isFinishing()) {
            generator = Robolectric.buildActivity(QRGenerateActivity.class, start).setup().get();
        }
        ActivityQrgenerateBinding binding = generator.getBinding();
        ((View) ActivityQrgenerateBinding.class.getField(card).get(binding)).performClick();
        fill.accept(binding);
        binding.generate.performClick();
        Intent started;
        Intent screen = null;
        // Drains every recorded start, so no leftover intent can reach a later call. The last
        // start with a component is kept. It stays null when Generate refuses the form, which
        // emptyFieldsAreRefused relies on.
        while ((started = shadowOf(app).getNextStartedActivity()) != null) {
            if (started.getComponent() != null) { // not the storage permission request
                screen = started;
            }
        }
        return screen;
    }

    private Bitmap imageAt(Uri uri) throws Exception {
        // Reads the image through the content resolver, whether it came from the media store or
        // from a share's stream extra.
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    private ScanResultActivity show(Intent result) {
        // The result intent must target the scan result screen, and that screen is then built from
        // it to reach the image shown.
        assertEquals(ScanResultActivity.class.getName(), result.getComponent().getClassName());
        return Robolectric.buildActivity(ScanResultActivity.class, result).setup().get();
    }

    @Test
    public void toolsTabOpensTheQrScreensAndShowsProBadgesWithoutPremium() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        FragmentToolsBinding tools = openToolsTab(controller.get());
        assertEquals(View.VISIBLE, controller.get().binding.containerTools.getVisibility());
        assertEquals(View.VISIBLE, tools.proCompress.getVisibility());
        assertEquals(View.VISIBLE, tools.proSign.getVisibility());
        assertEquals(View.VISIBLE, tools.proSplit.getVisibility());
        assertEquals(View.VISIBLE, tools.rlPurchase.getVisibility());

        assertEquals(QRGenerateActivity.class.getName(), clickTile(tools.qrGenerate).getComponent().getClassName());
        assertEquals(QRReaderActivity.class.getName(), clickTile(tools.qrScan).getComponent().getClassName());

        // With a purchase set, a pause and resume is enough for the tab to hide the pro badge and
        // the purchase row, so visibility is refreshed on resume.
        Premium.setActivePurchase(true);
        controller.pause().resume();
        assertEquals(View.GONE, tools.proCompress.getVisibility());
        assertEquals(View.GONE, tools.rlPurchase.getVisibility());
    }

    @Test
    public void eachQrTypeEncodesItsSchemaString() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent generator = clickTile(openToolsTab(main).qrGenerate);
        // Each case holds the card's binding-field name, a form filler and the text the code must
        // decode to. All of them run on one generator screen, one after another.
        Object[][] cases = {
            {"textcard", (Consumer<ActivityQrgenerateBinding>) b -> b.editText.setText("Hello QR"), "Hello QR"},
            {"messagecard", (Consumer<ActivityQrgenerateBinding>) b -> {
                b.smsnumber.setText("+15550100");
                b.smsmessage.setText("Hi there");
            }, "sms:+15550100:Hi there"},
            {"phonecard", (Consumer<ActivityQrgenerateBinding>) b -> b.phoneedittext.setText("+15550101"), "tel:+15550101"},
            {"websitecard", (Consumer<ActivityQrgenerateBinding>) b -> {
                b.wbhttps.performClick();
                b.webText.append("example.com/page");
            }, "https://example.com/page"},
            {"contactcard", (Consumer<ActivityQrgenerateBinding>) b -> {
                b.cname.setText("Jane Doe");
                b.cpnum.setText("+15550102");
                b.cemail.setText("jane@example.com");
                b.cadress.setText("1 Main St");
            }, "BEGIN:VCARD\nVERSION:3.0\nN:Jane Doe\nTEL:+15550102\nEMAIL:jane@example.com\nADR:1 Main St\nEND:VCARD"},
            {"eventcard", (Consumer<ActivityQrgenerateBinding>) b -> {
                b.eventname.setText("Launch");
                b.eventsubject.setText("Team");
                b.statdate.setText("2024-03-03");
                b.starttime.setText("09:30");
                b.enddate.setText("2024-03-03");
                b.endtime.setText("10:00");
            }, "UID:Launch\nDTSTAMP:Team\nDTSTART:2024-03-03T09:30\nDTEND:2024-03-03T10:00\n"},
            {"wificard", (Consumer<ActivityQrgenerateBinding>) b -> {
                b.wifissid.setText("Home");
                b.wifipass.setText("secret1");
            }, "WIFI:S:Home;T:WPA;P:secret1;H:false;"},
            {"emailcard", (Consumer<ActivityQrgenerateBinding>) b -> {
                b.emailedittext.setText("jane@example.com");
                b.emailsubject.setText("Hello");
                b.emailbody.setText("See you");
            }, "TO:jane@example.com\nSUB:Hello\nBODY:See you\n"},
            {"whatsappCard", (Consumer<ActivityQrgenerateBinding>) b -> b.whatsappedittext.setText("5550103"),
                "whatsapp://send?phone=+15550103"},
            {"instaCard", (Consumer<ActivityQrgenerateBinding>) b -> b.instaedittext.setText("jane"),
                "https://www.instagram.com/jane"},
            {"twittercard", (Consumer<ActivityQrgenerateBinding>) b -> b.twitteredittext.setText("jane"),
                "twitter://user?screen_name=jane"},
            {"skypecard", (Consumer<ActivityQrgenerateBinding>) b -> b.skypedittext.setText("jane"), "skype:jane?chat"},
            {"linkedincard", (Consumer<ActivityQrgenerateBinding>) b -> b.linkedinedittext.setText(
                "https://www.linkedin.com/in/jane"), "https://www.linkedin.com/in/jane"},
            {"tiktokcard", (Consumer<ActivityQrgenerateBinding>) b -> b.tiktokedittext.setText(
                "https://www.tiktok.com/@jane"), "https://www.tiktok.com/@jane"},
            {"snapchatcard", (Consumer<ActivityQrgenerateBinding>) b -> b.snapedittext.setText("jane"),
                "https://www.snapchat.com/add/jane"},
            {"facebokcard", (Consumer<ActivityQrgenerateBinding>) b -> b.facebookedittext.setText("jane"),
                "https://www.facebook.com/jane"},
        };
        for (Object[] c : cases) {
            @SuppressWarnings("unchecked")
            Consumer<ActivityQrgenerateBinding> fill = (Consumer<ActivityQrgenerateBinding>) c[1];
            ScanResultActivity result = show(generate(generator, (String) c[0], fill));
            Bitmap shown = ((BitmapDrawable) result.activityScanResultBinding.imageView4.getDrawable()).getBitmap();
            // The card name is the assertion message, so a failure names the type that encoded the
            // wrong text.
            assertEquals((String) c[0], c[2], decode(shown));
        }
    }

    @Test
    public void emptyFieldsAreRefused() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent generator = clickTile(openToolsTab(main).qrGenerate);
        // A one-element array lets the lambdas, which can only capture effectively final locals,
        // hand the form's binding back.
        final ActivityQrgenerateBinding[] form = new ActivityQrgenerateBinding[1];
        assertNull(generate(generator, "messagecard", b -> {
            form[0] = b;
            b.smsmessage.setText("Hi");
        }));
        // With only the message filled, Generate starts no screen and the missing number gets an
        // error.
        assertNotNull(form[0].smsnumber.getError());
        assertNull(generate(generator, "wificard", b -> {
            form[0] = b;
            b.wifissid.setText("Home");
        }));
        // Only the empty field is marked: the filled SSID has no error, the empty password does.
        assertNull(form[0].wifissid.getError());
        assertNotNull(form[0].wifipass.getError());
        assertNull(generate(generator, "websitecard", b -> form[0] = b));
        assertNotNull(form[0].webText.getError());
    }

    @Test
    public void generatedCodeIsSavedToTheGallerySharedAndDoneReturnsToTools() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent generator = clickTile(openToolsTab(main).qrGenerate);
        ScanResultActivity result = show(generate(generator, "phonecard",
                b -> b.phoneedittext.setText("+15550101")));
        result.activityScanResultBinding.saveimage.performClick();
        Uri saved = null;
        // Scans every image row and keeps the last one saved under the app's folder in Pictures.
        // Its id is appended to the collection URI to read the stored file back.
        try (Cursor rows = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.RELATIVE_PATH}, null, null, null)) {
            while (rows.moveToNext()) {
                if (rows.getString(1).startsWith("Pictures/Quick Scanner")) {
                    saved = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, rows.getLong(0));
                }
            }
        }
        assertEquals("tel:+15550101", decode(imageAt(saved)));
        // After one save, the button is no longer clickable.
        assertFalse("one save per result", result.activityScanResultBinding.saveimage.isClickable());

        result.activityScanResultBinding.shareimage.performClick();
        // Share starts a chooser; the ACTION_SEND intent sits in its EXTRA_INTENT, and the PNG is
        // read back from EXTRA_STREAM.
        Intent send = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertEquals("tel:+15550101", decode(imageAt(send.getParcelableExtra(Intent.EXTRA_STREAM))));

        result.activityScanResultBinding.done.performClick();
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // Done starts the main screen. Built from that intent, it opens on the tools tab, and the
        // tool flag is cleared.
        MainActivity again = Robolectric.buildActivity(MainActivity.class, back).setup().get();
        assertEquals(R.id.nav_tools, again.binding.bottomNavigationView.getSelectedItemId());
        assertEquals(View.VISIBLE, again.binding.containerTools.getVisibility());
        assertFalse(GlobalConstans.INSTANCE.isTool());
    }

    /** An NV21 camera frame of the preview size that shows the image on white. */
    private static byte[] frameOf(Bitmap image, int width, int height) {
        // The frame is NV21: a luma plane of width*height bytes, then half as many interleaved
        // chroma bytes. Luma is filled with 255 (white) and chroma with 128 (no colour). For a
        // 640x480 preview that is 460800 bytes.
        byte[] frame = new byte[width * height * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 255);
        java.util.Arrays.fill(frame, width * height, frame.length, (byte) 128);
        // The code is scaled to a square 40 pixels shorter than the height and centred across the
        // width. For 640x480 it is 440x440 with left = 100, and the 20-pixel row offset leaves a
        // white band at top and bottom.
        Bitmap scaled = Bitmap.createScaledBitmap(image, height - 40, height - 40, false);
        int left = (width - scaled.getWidth()) / 2;
        for (int y = 0; y < scaled.getHeight(); y++) {
            for (int x = 0; x < scaled.getWidth(); x++) {
                int c = scaled.getPixel(x, y);
                // Only luma is written, as the mean of the three channels. A black module gives 0
                // and a white one gives 255.
                frame[(y + 20) * width + left + x] = (byte) ((Color.red(c) + Color.green(c) + Color.blue(c)) / 3);
            }
        }
        return frame;
    }

    /** Runs the scanner's camera thread and lets the host create the preview's drawing surface. */
    private Camera openedCamera(ZXingScannerView scanner) {
        // The camera opens on the scanner's handler thread, so that looper is idled first and the
        // main looper after it. The fake surface holder creates no surface itself, so each
        // callback gets surfaceCreated by hand and the preview can start.
        shadowOf(scanner.mCameraHandlerThread.getLooper()).idle();
        idle();
        SurfaceHolder holder = scanner.mPreview.getHolder();
        for (SurfaceHolder.Callback callback : shadowOf(scanner.mPreview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        return scanner.mCameraWrapper.mCamera;
    }

    @Test
    public void readerShowsTheScannedTextAndItsActionsWork() throws Exception {
        // Registers a back camera at orientation 90, so the scanner has a camera to open.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent reader = clickTile(openToolsTab(main).qrScan);
        ActivityController<QRReaderActivity> controller = Robolectric.buildActivity(QRReaderActivity.class, reader).setup();
        QRReaderActivity activity = controller.get();
        ZXingScannerView scanner = activity.getZXingScannerView();
        Camera camera = openedCamera(scanner);
        // The frame must match the preview size the camera reports, or its planes would not line
        // up.
        Camera.Size size = camera.getParameters().getPreviewSize();
        byte[] frame = frameOf(EncodeScannedQrToBitmap.encodeAsBitmap("tel:+15550100", activity, BarcodeFormat.QR_CODE),
                size.width, size.height);

        // Hands the frame to the preview callback as if the camera had captured it.
        shadowOf(camera).invokePreviewCallback(frame);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("tel:+15550100", ((TextView) dialog.findViewById(R.id.tv_result)).getText().toString());
        // For a tel: text, the dialog's action reads Call.
        assertEquals("Call", ((TextView) dialog.findViewById(R.id.tv_search)).getText().toString());

        dialog.findViewById(R.id.tv_share).performClick();
        idle();
        Intent send = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("tel:+15550100", send.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(dialog.isShowing());

        controller.pause();
        // Pausing releases the camera, so after resume openedCamera is needed again and returns a
        // new one.
        assertTrue("the camera is released while paused", shadowOf(camera).isReleased());
        controller.resume();
        camera = openedCamera(scanner);
        shadowOf(camera).invokePreviewCallback(frame);
        idle();
        // The same dialog instance is shown again for the second scan.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_search).performClick();
        idle();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:+15550100"), dial.getData());

        controller.pause().resume();
        camera = openedCamera(scanner);
        shadowOf(camera).invokePreviewCallback(frame);
        idle();
        // iv_close copies the text to the clipboard and closes the dialog.
        dialog.findViewById(R.id.iv_close).performClick();
        idle();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("tel:+15550100", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(dialog.isShowing());
        // A frame on the same camera, with no pause or resume, shows the dialog again.
        shadowOf(camera).invokePreviewCallback(frame);
        idle();
        assertTrue("copying resumes scanning", dialog.isShowing());

        controller.pause().stop().destroy();
        assertTrue(shadowOf(camera).isReleased());
    }
}
