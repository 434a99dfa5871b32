/*
 * Draws three black sans-serif words on a white 900 by 220 bitmap, hands it to ImageToTextActivity
 * through the static Constant.original, and waits for the recognised text to appear in tv_ocr_txt.
 * The same text is then checked in the clipboard after copy and in the share chooser's wrapped
 * intent. Rescan must clear the text and then produce it again unchanged.
 */
package com.pelreria.pdfscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Looper;

import com.pelreria.pdfscanner.activity.ImageToTextActivity;
import com.pelreria.pdfscanner.main_utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** OCR of a page image with printed words: the recognised text, then copy, share and rescan. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageToTextActivityTest {

    /**
     * Polls up to 500 rounds of idling and sleeping 20 ms, about ten seconds. On timeout it
     * returns quietly, so the assertions that follow report the failure.
     */
    private static void waitForText(ImageToTextActivity activity) throws InterruptedException {
        for (int i = 0; i < 500 && activity.tv_ocr_txt.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void recognisesThePrintedWordsAndCopiesSharesAndRescansThem() throws InterruptedException {
        Bitmap page = Bitmap.createBitmap(900, 220, Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(64);
        paint.setTypeface(Typeface.SANS_SERIF);
        // Text size 64 with its baseline at y 130 and its start at x 40 keeps the words well
        // inside the 900 by 220 page.
        new Canvas(page).drawText("INVOICE PAID 2024", 40, 130, paint);
        // The page is set before the screen is built, and this static field is how the image
        // reaches it here.
        Constant.original = page;

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageToTextActivity.class)
                .putExtra("group_name", "QuickScan_01020304");
        ImageToTextActivity activity = Robolectric.buildActivity(ImageToTextActivity.class, intent).setup().get();
        // The "group_name" extra becomes the screen title.
        assertEquals("QuickScan_01020304", activity.tv_title.getText().toString());
        waitForText(activity);
        String text = activity.tv_ocr_txt.getText().toString();
        assertTrue(text, text.contains("INVOICE") && text.contains("PAID") && text.contains("2024"));

        activity.findViewById(R.id.iv_copy_txt).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        activity.findViewById(R.id.iv_share_txt).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Share starts a chooser that wraps the real send intent under EXTRA_INTENT; that inner
        // intent carries the recognised text as EXTRA_TEXT.
        assertEquals(text, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.iv_rescan_img).performClick();
        // Rescan clears the text at once and then fills it again, which is why waitForText runs a
        // second time.
        assertEquals("", activity.tv_ocr_txt.getText().toString());
        waitForText(activity);
        assertEquals(text, activity.tv_ocr_txt.getText().toString());
    }
}
