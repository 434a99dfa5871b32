/*
 * Drives the scanning flow end to end: camera capture, cropping, the editor's filters, rotate and
 * delete, saving into a new group, and gallery import through the image picker. Each test builds
 * the next screen from the intent the previous screen started, so control follows the app's own
 * navigation; helpers such as nextStarted, startCrop, nextToEditor and save chain those hand-offs.
 * The pages travel between screens in the singletons Constant.INSTANCE and GlobalConstans.INSTANCE
 * rather than in any activity, which is why newScan resets them before each test. Pictures are
 * real solid-colour JPEG files, and take points a system property at the file the capture button
 * should take.
 */
package com.pelreria.pdfscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;

import com.otaliastudios.cameraview.CameraView;
import com.pelreria.pdfscanner.activity.CaptureAllTypeActivity;
import com.pelreria.pdfscanner.activity.MainActivity;
import com.pelreria.pdfscanner.activity.CropActivity;
import com.pelreria.pdfscanner.activity.CropAndEditorDocumentActivity;
import com.pelreria.pdfscanner.activity.SingleItemCropActivity;
import com.pelreria.pdfscanner.db.DBHelper;
import com.pelreria.pdfscanner.imagepicker.ImagePickerKt;
import com.pelreria.pdfscanner.imagepicker.model.Image;
import com.pelreria.pdfscanner.imagepicker.model.ImagePickerConfig;
import com.pelreria.pdfscanner.imagepicker.ui.imagepicker.ImagePickerActivity;
import com.pelreria.pdfscanner.main_utils.Constant;
import com.pelreria.pdfscanner.models.DBModel;
import com.pelreria.pdfscanner.utils.DocumentFilters;
import com.pelreria.pdfscanner.utils.GlobalConstans;
import com.telriro.premiumhelper.Premium;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import me.pqpo.smartcropperlib.view.CropImageView;

/**
 * Native graphics mode gives bitmaps real pixels, so the getPixel, compress and decodeFile checks
 * on colours and sizes see actual image data.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest {
    /**
     * Through shadowOf(app) the tests grant permissions and read the queue of activities the app
     * started.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Clears the page lists, the crop bitmap and the purchase flag held in the singletons, so that
     * counts such as the 2 pages expected after two takes include nothing from an earlier test.
     */
    @Before
    public void newScan() {
        Constant.INSTANCE.getOriginalList().clear();
        Constant.INSTANCE.getCropedlist().clear();
        Constant.INSTANCE.getCropPointsList().clear();
        GlobalConstans.INSTANCE.setCropBitmap(null);
        // One test elsewhere turns the purchase on; off here, the editor shows its premium badge
        // and refuses premium filters.
        Premium.setActivePurchase(false);
        // what the home screen's openScanner() sets before it starts the camera
        Constant.INSTANCE.setInputType("Group");
        GlobalConstans.INSTANCE.setCurrent_group("");
        GlobalConstans.INSTANCE.setIsdiscarded(false);
    }

    /**
     * Pictures are 300x200 red and 200x300 blue. Only page 0 gets a narrower crop and the
     * black-and-white filter, so the saved pages differ: 150 wide and grey, then 200x300 and still
     * blue.
     */
    @Test
    public void cameraScanOfTwoPicturesEndsInANewGroupWithTheCropAndFilterApplied() throws Exception {
        // the home screen's scan tile opens the camera once the permission is granted
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.scan_new_doc).performClick();
        // The controller is kept so the camera screen can be paused and resumed after the save.
        ActivityController<CaptureAllTypeActivity> camera = Robolectric.buildActivity(CaptureAllTypeActivity.class,
                nextStarted(CaptureAllTypeActivity.class)).setup();
        CaptureAllTypeActivity capture = camera.get();
        take(capture, picture("a", 300, 200, Color.RED));
        take(capture, picture("b", 200, 300, Color.BLUE));
        // The counter reads "2" only if each take added one page.
        assertEquals("2", capture.binding.count.getText().toString());

        capture.binding.next.performClick();
        CropActivity crop = startCrop(nextStarted(CropActivity.class));
        // the user drags the first page's corners onto its left half
        CropImageView page0 = crop.adapter.getInstantiatedViews().get(0).findViewById(R.id.iv_preview_crop);
        // rectangle(150, 200) gives the corners (0,0), (150,0), (150,200), (0,200): the left half
        // of the 300x200 picture.
        page0.setCropPoints(rectangle(150, 200));
        CropAndEditorDocumentActivity editor = nextToEditor(crop);
        // The filter works off the main thread while filterLoading is visible; waitFor keeps
        // running the looper until it hides again.
        editor.binding.bwImage.performClick();
        waitFor(() -> editor.binding.filterLoading.getVisibility() == View.GONE);

        List<DBModel> pages = save(editor);
        assertEquals(2, pages.size());
        Bitmap first = BitmapFactory.decodeFile(pages.get(0).group_doc_img);
        assertEquals(150, first.getWidth());
        // (75, 100) is the centre of the 150x200 crop. Pure red has red 255 and blue 0, so a
        // difference under 10 shows the colour is gone, with room for JPEG rounding.
        int pixel = first.getPixel(75, 100);
        assertTrue("black and white", Math.abs(Color.red(pixel) - Color.blue(pixel)) < 10);
        Bitmap second = BitmapFactory.decodeFile(pages.get(1).group_doc_img);
        assertEquals(300, second.getHeight());
        // (100, 150) is the centre of the 200x300 page; blue above 200 shows no filter reached it.
        assertTrue("unfiltered", Color.blue(second.getPixel(100, 150)) > 200);
        // the camera screen below closes once the scan is saved
        camera.pause().resume();
        assertTrue(capture.isFinishing());
    }

    /**
     * With two pages taken, page 2 is retaken from the crop screen, and then the scan resumes from
     * the crop screen.
     */
    @Test
    public void retakeReplacesThePageAndKeepScanningReturnsToTheCamera() throws Exception {
        CaptureAllTypeActivity capture = Robolectric.buildActivity(CaptureAllTypeActivity.class,
                new Intent(app, CaptureAllTypeActivity.class)).setup().get();
        take(capture, picture("a", 300, 200, Color.RED));
        take(capture, picture("b", 200, 300, Color.BLUE));
        capture.binding.next.performClick();
        CropActivity crop = startCrop(nextStarted(CropActivity.class));
        // nextPage moves the crop screen to page index 1, so the retake that follows targets the
        // blue page.
        crop.binding.nextPage.performClick();
        crop.binding.retakeLay.performClick();

        Intent retakeIntent = nextStarted(CaptureAllTypeActivity.class);
        assertEquals("retake", retakeIntent.getStringExtra("value"));
        CaptureAllTypeActivity retake = Robolectric.buildActivity(CaptureAllTypeActivity.class, retakeIntent).setup().get();
        // The 100x100 green picture replaces page 1 instead of being appended: the list stays at 2
        // and its cropped copy is 100 wide, the picture's whole area.
        take(retake, picture("c", 100, 100, Color.GREEN));
        Intent again = nextStarted(CropActivity.class);
        // The retaken page's index comes back in "position", so the crop screen reopens on that
        // page.
        assertEquals(1, again.getIntExtra("position", 0));
        assertTrue(retake.isFinishing());
        assertEquals(2, Constant.INSTANCE.getOriginalList().size());
        assertEquals(100, Constant.INSTANCE.getCropedlist().get(1).getWidth());

        CropActivity cropAgain = startCrop(again);
        // The page label is one-based: position 1 shows "2".
        assertEquals("2", cropAgain.binding.currentpage.getText().toString());
        // Keep scanning closes the crop screen and leaves both pages in place for the camera
        // screen.
        cropAgain.binding.keepScanLay.performClick();
        assertTrue(cropAgain.isFinishing());
        assertEquals(2, Constant.INSTANCE.getOriginalList().size());

        // single mode: each picture opens the crop screen, whose back drops that picture
        capture.binding.single.performClick();
        take(capture, picture("d", 100, 100, Color.GREEN));
        Intent single = nextStarted(CropActivity.class);
        assertEquals("single", single.getStringExtra("value"));
        startCrop(single).binding.keepScanLay.performClick();
        // The list is expected to be empty afterwards, so neither the dropped picture nor the two
        // earlier pages remain.
        assertEquals(0, Constant.INSTANCE.getOriginalList().size());
    }

    /**
     * A 200x100 page is recropped to its left half, 100x100, through the single-page crop screen,
     * and the result reaches the editor.
     */
    @Test
    public void recropOfOnePageFromTheEditorReplacesItsCrop() {
        addPage(200, 100, Color.RED);
        CropAndEditorDocumentActivity editor = startEditor();
        editor.binding.cropLay.performClick();
        // The crop screen is started for a result, so its intent is read from the for-result
        // queue.
        Intent cropIntent = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(SingleItemCropActivity.class.getName(), cropIntent.getComponent().getClassName());

        SingleItemCropActivity single = Robolectric.buildActivity(SingleItemCropActivity.class, cropIntent).setup().get();
        ((CropImageView) single.findViewById(R.id.iv_preview_crop)).setCropPoints(rectangle(100, 100));
        single.findViewById(R.id.done_lay).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(single).getResultCode());
        // The crop screen's result intent is handed back to the editor as the system would do once
        // the crop screen finishes.
        shadowOf(editor).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(single).getResultIntent());
        waitFor(() -> editor.binding.filterLoading.getVisibility() == View.GONE);
        // Both the page the editor shows and the shared cropped list must hold the new 100-wide
        // crop.
        assertEquals(100, editor.adapter.imagePaths.get(0).image.getWidth());
        assertEquals(100, Constant.INSTANCE.getCropedlist().get(0).getWidth());
    }

    /**
     * Without a purchase, tapping the magic filter changes nothing. After a purchase and a resume,
     * the badge is gone and the filter applies.
     */
    @Test
    public void premiumFiltersApplyOnlyWithAPurchase() {
        addPage(40, 40, Color.RED);
        ActivityController<CropAndEditorDocumentActivity> controller = Robolectric.buildActivity(
                CropAndEditorDocumentActivity.class, new Intent(app, CropAndEditorDocumentActivity.class)).setup();
        CropAndEditorDocumentActivity editor = controller.get();
        assertEquals(View.VISIBLE, editor.binding.icMagicPremium.getVisibility());
        editor.binding.magicImage.performClick();
        // Without a purchase no filter work starts, so running the looper once is enough to see
        // the loader hidden and the page still ORIGINAL.
        idle();
        assertEquals(View.GONE, editor.binding.filterLoading.getVisibility());
        assertEquals(DocumentFilters.ORIGINAL, editor.adapter.imagePaths.get(0).getFilterposition());

        Premium.setActivePurchase(true);
        // The purchase is only seen after pause and resume, the point where the badge is found
        // hidden.
        controller.pause().resume();
        assertEquals(View.GONE, editor.binding.icMagicPremium.getVisibility());
        editor.binding.magicImage.performClick();
        waitFor(() -> editor.adapter.imagePaths.get(0).getFilterposition() == DocumentFilters.MAGIC);
    }

    /**
     * Pages are 30x20, 40x20 and 50x20. Deleting page 2 and rotating page 1 should save a 20x30
     * page and then the 50x20 page.
     */
    @Test
    public void deleteAndRotateChangeWhatIsSaved() throws Exception {
        addPage(30, 20, Color.RED);
        addPage(40, 20, Color.GREEN);
        addPage(50, 20, Color.BLUE);
        CropAndEditorDocumentActivity editor = startEditor();
        editor.binding.nextPage.performClick();
        // The page being shown is the 40-wide one, so it is the one deleted.
        editor.binding.deleteLay.performClick();
        idle();
        assertEquals("2", editor.binding.totalpages.getText().toString());
        editor.binding.backPage.performClick();
        // Going back returns to the 30x20 page; a quarter turn makes it 20x30, as the checks below
        // expect.
        editor.binding.rotateLay.performClick();

        List<DBModel> pages = save(editor);
        assertEquals(2, pages.size());
        Bitmap first = BitmapFactory.decodeFile(pages.get(0).group_doc_img);
        assertEquals(20, first.getWidth());
        assertEquals(30, first.getHeight());
        assertEquals(50, BitmapFactory.decodeFile(pages.get(1).group_doc_img).getWidth());
        // The cropped list is expected to be empty once the scan is saved.
        assertEquals(0, Constant.INSTANCE.getCropedlist().size());
    }

    /**
     * Two gallery images, 120x80 and 80x120, go through the picker and crop to become a two-page
     * group.
     */
    @Test
    public void galleryImportOfTwoImagesEndsInANewGroup() throws Exception {
        MediaStoreImages.files = new File[]{picture("g1", 120, 80, Color.YELLOW), picture("g2", 80, 120, Color.CYAN)};
        // Registering the provider under the "media" authority makes the picker's MediaStore
        // queries and image reads reach MediaStoreImages.
        Robolectric.setupContentProvider(MediaStoreImages.class, "media");
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // the home screen's import tile opens the picker
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.document).performClick();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        // The picker intent also sits at the head of the app's started queue; taking it here
        // leaves the next intent for the checks below.
        assertEquals(pick, shadowOf(app).getNextStartedActivity());
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pick).setup().get();
        // The picker loads its grid in the background, so the test waits for both rows before
        // tapping them.
        waitFor(() -> picker.recyclerView.getChildCount() == 2);
        picker.recyclerView.getChildAt(0).performClick();
        picker.recyclerView.getChildAt(1).performClick();
        picker.findViewById(R.id.imagepicker_toolbar_done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // the picked images go back to the home screen, which crops them and opens the capture screen
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The home screen loads and crops the images before it starts the capture screen, so the
        // test waits for that start.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent importIntent = nextStarted(CaptureAllTypeActivity.class);
        assertEquals("import", importIntent.getStringExtra("value"));
        Robolectric.buildActivity(CaptureAllTypeActivity.class, importIntent).setup();

        List<DBModel> pages = save(nextToEditor(startCrop(nextStarted(CropActivity.class))));
        assertEquals(2, pages.size());
        // the pages come in the order the images finish loading
        Set<String> sizes = new HashSet<>();
        for (DBModel page : pages) {
            Bitmap bitmap = BitmapFactory.decodeFile(page.group_doc_img);
            sizes.add(bitmap.getWidth() + "x" + bitmap.getHeight());
        }
        // A set of sizes is compared so the check holds whatever order the pages come in.
        assertEquals(Set.of("120x80", "80x120"), sizes);
    }

    /**
     * One readable 120x80 picture and one file that does not decode are returned as the picker's
     * result, without the picker screen.
     */
    @Test
    public void galleryImportGoesOnWithoutAPickedImageThatCannotBeLoaded() throws Exception {
        File unreadable = TestHost.unreadableImage();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.document).performClick();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(pick, shadowOf(app).getNextStartedActivity());
        ArrayList<Image> picked = new ArrayList<>(List.of(new Image(Uri.fromFile(picture("g1", 120, 80, Color.YELLOW))),
                new Image(Uri.fromFile(unreadable))));
        // "ImagePickerImages" is the extra the picker's own result carries, read back the same way
        // in pickerRefusesImagesPastTheSelectionLimit.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ImagePickerImages", picked));
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("import", nextStarted(CaptureAllTypeActivity.class).getStringExtra("value"));
        // The import goes on with only the readable image.
        assertEquals(1, Constant.INSTANCE.getOriginalList().size());
    }

    /**
     * With the selection limit set to 1, a second tap shows the snackbar and the result holds one
     * image.
     */
    @Test
    public void pickerRefusesImagesPastTheSelectionLimit() throws Exception {
        MediaStoreImages.files = new File[]{picture("g1", 20, 20, Color.YELLOW), picture("g2", 20, 20, Color.CYAN)};
        Robolectric.setupContentProvider(MediaStoreImages.class, "media");
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        ImagePickerConfig c = GlobalConstans.INSTANCE.getDefaultConfig();
        // Copies the default config field by field, passing 1 as the seventh argument in place of
        // the default value.
        ImagePickerConfig one = new ImagePickerConfig(c.getStatusBarColor(), c.getToolbarColor(), c.getToolbarTextColor(),
                c.isLightStatusBar(), c.isShowCamera(), c.isShowImage(), 1, c.getPortraitGrid(), c.getLandscapeGrid(),
                c.getDoneTitle(), c.getCustomTitle(), c.getTotalSelectionLimitTitle(), c.getNoSignature(), c.getMaxSize());
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class,
                ImagePickerKt.createImagePickerIntent(app, one)).setup().get();
        waitFor(() -> picker.recyclerView.getChildCount() == 2);
        picker.recyclerView.getChildAt(0).performClick();
        picker.recyclerView.getChildAt(1).performClick();
        // The second tap is over the limit, and the snackbar shows.
        assertEquals(View.VISIBLE, picker.binding.snackbar.getVisibility());
        picker.findViewById(R.id.imagepicker_toolbar_done).performClick();
        assertEquals(1, shadowOf(picker).getResultIntent().getParcelableArrayListExtra("ImagePickerImages").size());
    }

    /** Two images in the device's MediaStore, served from files. */
    public static class MediaStoreImages extends ContentProvider {
        /**
         * Static because Robolectric creates the provider itself; each test sets the files before
         * setupContentProvider.
         */
        static File[] files;

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Only an _id column is returned, numbered from 1. Projection, selection and sort
            // order are ignored, so every query lists every file.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id"});
            for (int i = 1; i <= files.length; i++) cursor.addRow(new Object[]{i});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // parseId reads the id at the end of the URI: id 1 opens files[0]. An id past the
            // array throws instead of returning a descriptor.
            return ParcelFileDescriptor.open(files[(int) ContentUris.parseId(uri) - 1], ParcelFileDescriptor.MODE_READ_ONLY);
        }

        /**
         * Every URI reports JPEG; inserts, deletes and updates change nothing.
         */
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Writes a solid-colour JPEG at quality 100 to the cache dir. A second call with the same name
     * overwrites the file.
     */
    private File picture(String name, int width, int height, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(app.getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    /** The camera stand-in takes the picture that the setting names. */
    private void take(CaptureAllTypeActivity capture, File picture) {
        // The property is JVM-wide, so each take replaces the path set by the one before.
        System.setProperty(CameraView.PICTURE_PROPERTY, picture.getPath());
        capture.binding.ivTakePicture.performClick();
        // Running the looper lets the capture's posted work add the page before the next step.
        idle();
    }

    /** A page as the camera screen leaves it: the picture, cropped to its whole area. */
    private void addPage(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // One Bitmap instance goes into both the original and the cropped list, with full-size
        // crop points, so the editor treats the page as already cropped.
        Constant.INSTANCE.getOriginalList().add(bitmap);
        Constant.INSTANCE.getCropedlist().add(bitmap);
        Constant.INSTANCE.getCropPointsList().add(rectangle(width, height));
    }

    /**
     * Corners go top-left, top-right, bottom-right, bottom-left; rectangle(40, 40) spans the whole
     * of a 40x40 page.
     */
    private static Point[] rectangle(int width, int height) {
        return new Point[]{new Point(0, 0), new Point(width, 0), new Point(width, height), new Point(0, height)};
    }

    private CropActivity startCrop(Intent intent) {
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, intent).setup().get();
        // Runs work posted during setup, such as building the pager's page views, before the test
        // reads them.
        idle();
        return crop;
    }

    private CropAndEditorDocumentActivity nextToEditor(CropActivity crop) {
        crop.binding.nextLay.performClick();
        idle();
        Intent intent = nextStarted(CropAndEditorDocumentActivity.class);
        // The looper runs again after setup so the editor's page list is in place when the test
        // returns.
        CropAndEditorDocumentActivity editor = Robolectric.buildActivity(CropAndEditorDocumentActivity.class, intent).setup().get();
        idle();
        return editor;
    }

    /**
     * Started with a bare intent, the editor shows whatever addPage put in the shared lists.
     */
    private CropAndEditorDocumentActivity startEditor() {
        CropAndEditorDocumentActivity editor = Robolectric.buildActivity(CropAndEditorDocumentActivity.class,
                new Intent(app, CropAndEditorDocumentActivity.class)).setup().get();
        idle();
        return editor;
    }

    /** Saves, checks that the new group opens and has its alldocs row, and returns its pages. */
    private List<DBModel> save(CropAndEditorDocumentActivity editor) {
        editor.binding.saveLay.performClick();
        // A one-element array lets the lambda store the intent it found, since a lambda cannot
        // assign a local variable.
        Intent[] group = new Intent[1];
        // The save finishes in the background; the test waits until it starts the group screen.
        waitFor(() -> (group[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals("com.pelreria.pdfscanner.activity.GroupActivity", group[0].getComponent().getClassName());
        String name = group[0].getStringExtra("current_group");
        DBHelper db = new DBHelper(app);
        // Row 0 of all groups is taken as the new group, so this expects no other group in the
        // database.
        DBModel row = db.getAllGroups().get(0);
        assertEquals(name, row.group_name);
        List<DBModel> pages = db.getGroupDocs(name);
        for (DBModel page : pages) assertTrue(new File(page.group_doc_img).isFile());
        // The group's cover image must be the first page's file.
        assertEquals(pages.get(0).group_doc_img, row.group_first_img);
        db.close();
        return pages;
    }

    /**
     * Takes the next started intent off the queue, so each call consumes one start, and fails if
     * it opens a different screen.
     */
    private Intent nextStarted(Class<?> screen) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void idle() {
        // Runs the tasks on the main looper that are due now. Work on other threads is not waited
        // for; waitFor covers that.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls for up to 10 seconds.
     */
    private static void waitFor(BooleanSupplier condition) {
        TestHost.waitFor(10_000, condition);
    }
}
