/*
 * Drives the ID card flow under Robolectric with native graphics: the main screen's ID card tile
 * opens the camera screen, each picture passes through a crop stage and a filter stage, and the
 * two sides end up in the static CaptureAllTypeActivity.idcardImgList, which the compose screen
 * AdjustIDCardActivity reads. The remaining tests open the compose screen directly and exercise
 * its rotate, flip, background colour, premium adjust, edit, add, back and save actions, checking
 * pixels of the results. Static state is reset around each test because it outlives the
 * activities: the image list, the premium flag, the discard flag, the card type and the current
 * camera view. Helpers build two-colour bitmaps, write them as JPEG files, and pump the main
 * looper until asynchronous work has settled.
 */
package com.pelreria.pdfscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.otaliastudios.cameraview.CameraView;
import com.pelreria.pdfscanner.activity.AdjustIDCardActivity;
import com.pelreria.pdfscanner.activity.CaptureAllTypeActivity;
import com.pelreria.pdfscanner.activity.MainActivity;
import com.pelreria.pdfscanner.db.DBHelper;
import com.pelreria.pdfscanner.imagepicker.model.Image;
import com.pelreria.pdfscanner.main_utils.Constant;
import com.pelreria.pdfscanner.models.DBModel;
import com.pelreria.pdfscanner.scrapbook.StickerHolderView;
import com.pelreria.pdfscanner.scrapbook.StickerView;
import com.pelreria.pdfscanner.utils.GlobalConstans;
import com.telriro.premiumhelper.Premium;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IdCardTest {
    /**
     * The Robolectric application, used to grant permissions, to read strings and the cache
     * directory, and to read the queue of activities started through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Clears the shared list so leftovers from an earlier test cannot count toward the two-side
     * size check, and turns the purchase flag off so the adjust test starts locked.
     */
    @Before
    public void setUp() {
        CaptureAllTypeActivity.idcardImgList.clear();
        Premium.setActivePurchase(false);
        GlobalConstans.INSTANCE.setIsdiscarded(false);
        Constant.INSTANCE.setCard_type("");
    }

    /**
     * Restores the static camera view setting, because open() and the single-side test switch it
     * to the ID card view and the setting outlives the test.
     */
    @After
    public void backToDocuments() {
        Constant.INSTANCE.setCurrent_camera_view("Document");
    }

    @Test
    public void idCardTileTakesFrontAndBackThroughCropAndFilterAndOpensTheComposeScreen() throws Exception {
        // Camera permission is granted before the tile is tapped, so the camera screen it leads to
        // finds the permission already held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.idcard).performClick();
        // The camera screen is built from the intent the tile actually started, so any extras the
        // tile set reach it.
        CaptureAllTypeActivity capture = Robolectric.buildActivity(CaptureAllTypeActivity.class,
                nextStarted(CaptureAllTypeActivity.class)).setup().get();
        assertEquals(View.VISIBLE, capture.binding.idcardlayout.getVisibility());
        assertEquals("Front side", capture.binding.tvIdCard.getText().toString());

        // The front is a 200 by 120 all-red picture. After the shutter the crop stage shows;
        // ivDone accepts the crop, and bwImage starts the black and white filter, which finishes
        // asynchronously.
        take(capture, picture("front", 200, 120, Color.RED, Color.RED));
        assertEquals(View.VISIBLE, capture.binding.lyCrop.getVisibility());
        capture.binding.ivDone.performClick();
        capture.binding.bwImage.performClick();
        waitFor(() -> capture.binding.filterLoading.getVisibility() == View.GONE);
        capture.binding.ivDoneFilter.performClick();
        // Accepting the filter on the front returns to the camera for the second side, with the
        // label switched to the back.
        assertEquals(View.VISIBLE, capture.binding.lyCamera.getVisibility());
        assertEquals("Back side", capture.binding.tvIdCard.getText().toString());

        // The back is portrait, 120 by 200. rotateLay gives it a quarter turn in the crop stage,
        // nextLay leaves crop, and the filter stage is accepted without picking a filter.
        take(capture, picture("back", 120, 200, Color.BLUE, Color.BLUE));
        capture.binding.rotateLay.performClick();
        capture.binding.nextLay.performClick();
        capture.binding.ivDoneFilter.performClick();

        // nextStarted checks that the compose screen was started. The camera screen finishes and
        // leaves both bitmaps in the list: front at index 0, back at index 1.
        nextStarted(AdjustIDCardActivity.class);
        assertTrue(capture.isFinishing());
        assertEquals(2, CaptureAllTypeActivity.idcardImgList.size());
        Bitmap front = CaptureAllTypeActivity.idcardImgList.get(0);
        // (100, 60) is the centre of the 200 by 120 front. Pure red would give a red-minus-blue
        // gap of 255, while a gray result keeps the gap under 10.
        int gray = front.getPixel(100, 60);
        assertTrue("black and white front", Math.abs(Color.red(gray) - Color.blue(gray)) < 10);
        Bitmap back = CaptureAllTypeActivity.idcardImgList.get(1);
        // The quarter turn changes the back's 120 by 200 size to 200 wide. A blue channel above
        // 200 at (100, 60) shows that no filter changed it.
        assertEquals("the back turned in the crop stage", 200, back.getWidth());
        assertTrue(Color.blue(back.getPixel(100, 60)) > 200);
    }

    @Test
    public void twoSidesRotatedFlippedAndRecolouredSaveAsAGroupPage() throws Exception {
        // front: red left, yellow right; back: blue left, green right
        AdjustIDCardActivity screen = open(halves(200, 120, Color.RED, Color.YELLOW), halves(200, 120, Color.BLUE, Color.GREEN));
        // The holder's children are the stickers in the order they were added: child 0 is the
        // front and child 1 is the back.
        StickerHolderView holder = screen.activityIdcardPreviewBinding.stickerHolderView;
        // the back was added last and is selected: a quarter turn, a mirror and a quarter turn
        // leave it mirrored left to right
        screen.activityIdcardPreviewBinding.rotateRightLay.performClick();
        screen.activityIdcardPreviewBinding.horizontalFlipLay.performClick();
        screen.activityIdcardPreviewBinding.rotateRightLay.performClick();
        // a touch selects the front: turned left its red half is at the bottom, flipped at the top
        touch(holder, holder.getWidth() / 2f, holder.getHeight() / 4f);
        assertEquals(holder.getChildAt(0), holder.getCurrentStickerView());
        screen.activityIdcardPreviewBinding.rotateLeftLay.performClick();
        screen.activityIdcardPreviewBinding.verticalFlipLay.performClick();

        // The picker's swatches are matched by content description; clicking the one labelled
        // #00FFFF and confirming should leave rlMain with a plain cyan ColorDrawable background.
        screen.activityIdcardPreviewBinding.colorLay.performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ArrayList<View> cyan = new ArrayList<>();
        picker.getWindow().getDecorView().findViewsWithText(cyan, "#00FFFF", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        cyan.get(0).performClick();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work that the dialog's positive button posted to the main looper, so the
        // background is set before it is read.
        idle();
        assertEquals(Color.CYAN, ((ColorDrawable) screen.activityIdcardPreviewBinding.rlMain.getBackground()).getColor());

        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        screen.activityIdcardPreviewBinding.saveLay.performClick();
        // A one-slot array lets the lambda keep the intent it polls for. Saving finishes
        // asynchronously, so the started-activity queue is polled until the group screen appears.
        Intent[] group = new Intent[1];
        waitFor(() -> (group[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals("com.pelreria.pdfscanner.activity.GroupActivity", group[0].getComponent().getClassName());
        assertTrue(screen.isFinishing());
        DBHelper db = new DBHelper(app);
        // The group named in the "current_group" extra is read back from the database. A single
        // page means both sides were merged into one image.
        List<DBModel> pages = db.getGroupDocs(group[0].getStringExtra("current_group"));
        db.close();
        assertEquals(1, pages.size());

        Bitmap page = BitmapFactory.decodeFile(pages.get(0).group_doc_img);
        int w = page.getWidth();
        int h = page.getHeight();
        // The probe offsets are a tenth of the width and a twentieth of the height. For a 1000 by
        // 2000 page the front is probed at x 500 and y 400 and 600, and the back at y 1500 and x
        // 400 and 600.
        int d = w / 10;
        int dy = h / 20;
        // the front on top: red above, yellow below
        assertColor(Color.RED, page.getPixel(w / 2, h / 4 - dy));
        assertColor(Color.YELLOW, page.getPixel(w / 2, h / 4 + dy));
        // the back below, mirrored: green left, blue right
        assertColor(Color.GREEN, page.getPixel(w / 2 - d, 3 * h / 4));
        assertColor(Color.BLUE, page.getPixel(w / 2 + d, 3 * h / 4));
        // no selection frame, and the chosen background
        assertColor(Color.CYAN, page.getPixel(2, 2));
    }

    @Test
    public void adjustIsPremiumAndWithAPurchaseSetsTheSideBrightness() throws Exception {
        AdjustIDCardActivity screen = open(halves(200, 120, Color.GRAY, Color.GRAY), halves(200, 120, Color.GRAY, Color.GRAY));
        // Without a purchase the premium badge shows, and tapping adjust does not open the
        // lyScrapView panel.
        assertEquals(View.VISIBLE, screen.activityIdcardPreviewBinding.adjustIvPrem.getVisibility());
        screen.activityIdcardPreviewBinding.adjustLay.performClick();
        // no reward is ever earned with the ads stand-in, so the panel stays shut
        assertEquals(View.GONE, screen.activityIdcardPreviewBinding.lyScrapView.getVisibility());

        Premium.setActivePurchase(true);
        // A fresh screen is opened after the purchase flag is set; it shows adjustIv and opens the
        // panel on tap.
        AdjustIDCardActivity premium = open(halves(200, 120, Color.GRAY, Color.GRAY), halves(200, 120, Color.GRAY, Color.GRAY));
        assertEquals(View.VISIBLE, premium.activityIdcardPreviewBinding.adjustIv.getVisibility());
        premium.activityIdcardPreviewBinding.adjustLay.performClick();
        assertEquals(View.VISIBLE, premium.activityIdcardPreviewBinding.lyScrapView.getVisibility());
        SeekBar brightness = premium.findViewById(R.id.sb_brightness);
        // A progress of 255 + 100 is expected to read as brightness 100, so the bar's progress is
        // offset by 255 from the brightness value it sets.
        brightness.setProgress(255 + 100);
        // The current sticker is the back, because it was added last and stays selected.
        StickerView back = premium.activityIdcardPreviewBinding.stickerHolderView.getCurrentStickerView();
        assertEquals(100f, back.getBrightness(), 0f);
    }

    @Test
    public void editSendsTheSideThroughTheCameraScreensCropAndFilter() throws Exception {
        AdjustIDCardActivity screen = open(halves(200, 120, Color.RED, Color.RED), halves(200, 120, Color.BLUE, Color.BLUE));
        // Edit starts the camera screen for a result, tagged with the "value" extra set to "edit".
        // Built from that intent, the camera screen opens straight at the crop stage.
        screen.activityIdcardPreviewBinding.editLay.performClick();
        Intent edit = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("edit", edit.getStringExtra("value"));
        CaptureAllTypeActivity capture = Robolectric.buildActivity(CaptureAllTypeActivity.class, edit).setup().get();
        assertEquals(View.VISIBLE, capture.binding.lyCrop.getVisibility());
        capture.binding.ivDone.performClick();
        capture.binding.bwImage.performClick();
        waitFor(() -> capture.binding.filterLoading.getVisibility() == View.GONE);
        capture.binding.ivDoneFilter.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());

        // The result comes back with null data, yet the current sticker's bitmap changes, so the
        // edited picture reaches the compose screen without passing through the result intent.
        shadowOf(screen).receiveResult(edit, Activity.RESULT_OK, null);
        Bitmap edited = screen.activityIdcardPreviewBinding.stickerHolderView.getCurrentStickerView().getBitmap();
        int pixel = edited.getPixel(100, 60);
        // The back started pure blue, so a red-minus-blue gap under 10 can only come from the
        // black and white filter.
        assertTrue("the back now black and white", Math.abs(Color.red(pixel) - Color.blue(pixel)) < 10);
    }

    @Test
    public void addPutsAPickedImageOnThePage() throws Exception {
        AdjustIDCardActivity screen = open(halves(200, 120, Color.RED, Color.RED), halves(200, 120, Color.BLUE, Color.BLUE));
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // Add starts the image picker for a result; the reply lists one 60 by 40 green JPEG under
        // the "ImagePickerImages" key.
        screen.activityIdcardPreviewBinding.addLay.performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("com.pelreria.pdfscanner.imagepicker.ui.imagepicker.ImagePickerActivity", pick.getComponent().getClassName());
        ArrayList<Image> images = new ArrayList<>();
        images.add(new Image(Uri.fromFile(picture("photo", 60, 40, Color.GREEN, Color.GREEN))));
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ImagePickerImages", images));
        StickerHolderView holder = screen.activityIdcardPreviewBinding.stickerHolderView;
        // The picked image is loaded asynchronously, so the test waits for the holder to grow from
        // two stickers to three. The new one keeps its 60-pixel width.
        waitFor(() -> holder.getChildCount() == 3);
        assertEquals(60, ((StickerView) holder.getChildAt(2)).getBitmap().getWidth());
    }

    @Test
    public void backAsksToDiscardAndExitClosesTheScreen() throws Exception {
        AdjustIDCardActivity screen = open(halves(200, 120, Color.RED, Color.RED), halves(200, 120, Color.BLUE, Color.BLUE));
        // A system back press shows a confirmation dialog instead of finishing the screen.
        screen.getOnBackPressedDispatcher().onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(screen.isFinishing());
        dialog.findViewById(R.id.iv_close).performClick();
        // Advances the main looper clock by one second, so any delayed work behind the close tap
        // runs before the dialog is checked.
        idleFor(1000);
        assertFalse(dialog.isShowing());
        assertFalse(screen.isFinishing());

        // The toolbar back icon brings up the dialog again; exit finishes the screen without
        // starting any other activity.
        screen.activityIdcardPreviewBinding.ivBackIdPreview.performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.iv_exit).performClick();
        assertTrue(screen.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void singleSideCardOpensTheComposeScreenWithItsOneSide() throws Exception {
        // The camera screen is set to the ID card view, and tvsingle switches it to a one-sided
        // card.
        Constant.INSTANCE.setCurrent_camera_view(app.getString(R.string.idCard));
        CaptureAllTypeActivity capture = Robolectric.buildActivity(CaptureAllTypeActivity.class,
                new Intent(app, CaptureAllTypeActivity.class)).setup().get();
        capture.binding.tvsingle.performClick();
        take(capture, picture("card", 200, 120, Color.RED, Color.RED));
        capture.binding.ivDone.performClick();
        capture.binding.ivDoneFilter.performClick();
        AdjustIDCardActivity screen = Robolectric.buildActivity(AdjustIDCardActivity.class,
                nextStarted(AdjustIDCardActivity.class)).setup().get();
        // The compose screen shows exactly one sticker while the shared list stays empty, so a
        // single side reaches the screen without going through idcardImgList.
        assertEquals(1, screen.activityIdcardPreviewBinding.stickerHolderView.getChildCount());
        assertEquals(0, CaptureAllTypeActivity.idcardImgList.size());
    }

    /** The compose screen as the camera screen opens it after a two-sided card. */
    private AdjustIDCardActivity open(Bitmap front, Bitmap back) {
        // Sets the static view to the ID card view and fills the shared list with exactly two
        // bitmaps, front first, which is how the compose screen finds its sides.
        Constant.INSTANCE.setCurrent_camera_view(app.getString(R.string.idCard));
        CaptureAllTypeActivity.idcardImgList.clear();
        CaptureAllTypeActivity.idcardImgList.add(front);
        CaptureAllTypeActivity.idcardImgList.add(back);
        // visible() attaches the window, so views get laid out; holder sizes and touch coordinates
        // depend on that layout. The following idle runs the posted work that places the stickers.
        AdjustIDCardActivity screen = Robolectric.buildActivity(AdjustIDCardActivity.class,
                new Intent(app, AdjustIDCardActivity.class)).setup().visible().get();
        idle();
        return screen;
    }

    /**
     * Fills the whole bitmap with the right colour, then overwrites columns 0 to width/2 - 1 with
     * the left colour. For width 200 that is columns 0 to 99 left and 100 to 199 right; an odd
     * width of 201 gives 100 left and 101 right.
     */
    private static Bitmap halves(int width, int height, int left, int right) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(right);
        for (int x = 0; x < width / 2; x++) {
            for (int y = 0; y < height; y++) bitmap.setPixel(x, y, left);
        }
        return bitmap;
    }

    private File picture(String name, int width, int height, int left, int right) throws Exception {
        // The JPEG goes into the cache directory under the given name, so reusing a name
        // overwrites the earlier file. JPEG is lossy even at quality 100, which is why colours are
        // compared with a tolerance.
        File file = new File(app.getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            halves(width, height, left, right).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    /** The camera stand-in takes the picture that the setting names. */
    private void take(CaptureAllTypeActivity capture, File picture) {
        System.setProperty(CameraView.PICTURE_PROPERTY, picture.getPath());
        capture.binding.ivTakePicture.performClick();
        // Runs the main-looper work queued by the shutter tap, so the next stage is showing when
        // take returns.
        idle();
    }

    /**
     * A down and an up at the same point and time make a tap with no movement. Coordinates are
     * relative to the view, because the events are dispatched to it directly.
     */
    private static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Each channel must be within 40 of the expected value; for example, a JPEG red of (250, 8, 5)
     * passes as RED. The message prints both colours as six hex digits, with alpha masked off.
     */
    private static void assertColor(int expected, int actual) {
        assertTrue(String.format("#%06X near #%06X", actual & 0xFFFFFF, expected & 0xFFFFFF),
                Math.abs(Color.red(expected) - Color.red(actual)) < 40
                        && Math.abs(Color.green(expected) - Color.green(actual)) < 40
                        && Math.abs(Color.blue(expected) - Color.blue(actual)) < 40);
    }

    private Intent nextStarted(Class<?> screen) {
        // Each call removes one intent from the application's started queue, so calls must follow
        // the order in which activities were started.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void idle() {
        // Runs every task on the main looper that is due at the current looper time, without
        // advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(long millis) {
        // Moves the main looper clock forward and runs whatever becomes due along the way.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    private static void waitFor(BooleanSupplier condition) {
        // Polls for at most 10 seconds of wall-clock time. Each round advances the looper by 50 ms
        // and sleeps 10 ms, giving background threads time to post results. On timeout it fails
        // with "timed out".
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            idleFor(50);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
