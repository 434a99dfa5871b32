/*
 * Runs text recognition on the bitmap held in Constant.original and shows the text with copy,
 * share and rescan actions. onCreate finds the views, sets the title from the group_name extra,
 * registers a back callback that finishes the activity, and starts a scan if a bitmap exists.
 * doOCR detects text on a background thread and posts the joined text back to the UI thread, using
 * the dialogs field to tell whether that scan is still current. onDestroy clears dialogs, so a
 * scan that ends afterwards changes nothing.
 */
package com.pelreria.pdfscanner.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelreria.pdfscanner.R;
import com.pelreria.pdfscanner.main_utils.Constant;
import com.pelreria.pdfscanner.utils.CustomBack;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;
import com.telriro.premiumhelper.PremiumHelper;

public class ImageToTextActivity extends BaseActivity implements View.OnClickListener {

    public TextView tv_title, tv_ocr_txt;
    public ImageView iv_preview_img;
    public AlertDialog dialogs;
    public CustomBack customBackButtonHandler;


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back:
                customBackButtonHandler.handleOnBackPressed();
                break;
            case R.id.iv_rescan_img:
                // Clears the old text so the view stays empty while the new scan runs. A rescan
                // reads Constant.original again rather than the preview view.
                tv_ocr_txt.setText("");
                if (Constant.original != null) {
                    doOCR(Constant.original);
                }
                break;
            case R.id.iv_copy_txt:
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever the text view holds at the moment, which is empty while a scan
                // is still running.
                ClipData clip = ClipData.newPlainText("text", tv_ocr_txt.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(this, getResources().getString(R.string.copied_to_clipborad), Toast.LENGTH_SHORT).show();
                break;
            case R.id.iv_share_txt:
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/*");
                intent.putExtra(Intent.EXTRA_SUBJECT, "OCR Text");
                intent.putExtra(Intent.EXTRA_TEXT, tv_ocr_txt.getText().toString());
                // Asks PremiumHelper to ignore the next app start, which comes when the user
                // returns from the share chooser.
                PremiumHelper.Companion.getInstance().ignoreNextAppStart();
                startActivity(Intent.createChooser(intent, "Share text using"));
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img_to_text);

        customBackButtonHandler = new CustomBack(() -> {
            this.finish();
        });
        // Because the callback is bound to this activity as lifecycle owner, it is removed when
        // the activity is destroyed.
        this.getOnBackPressedDispatcher().addCallback(this, customBackButtonHandler);

        ImageView iv_back, iv_rescan_img, iv_share_txt, iv_copy_txt;

        iv_back = findViewById(R.id.iv_back);
        iv_rescan_img = findViewById(R.id.iv_rescan_img);
        iv_preview_img = findViewById(R.id.iv_preview_img);
        tv_title = findViewById(R.id.tv_title);
        iv_share_txt = findViewById(R.id.iv_share_txt);
        iv_copy_txt = findViewById(R.id.iv_copy_txt);
        tv_ocr_txt = findViewById(R.id.tv_ocr_txt);


        tv_title.setText(getIntent().getStringExtra("group_name"));

        // A null bitmap leaves the preview empty and skips the scan below.
        iv_preview_img.setImageBitmap(Constant.original);

        if (Constant.original != null) {
            doOCR(Constant.original);
        }
    }

    /**
     * Each call builds a new recognizer, released once it has read the bitmap, and a new dialog
     * that replaces the dialogs field; a scan whose dialog was replaced drops its result.
     */
    public final void doOCR(Bitmap bitmap) {
        TextRecognizer textRecognizer = new TextRecognizer.Builder(getApplicationContext()).build();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        @SuppressLint("InflateParams") View v = getLayoutInflater().inflate(R.layout.progress_dialog, null);
        builder.setView(v);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialogs = dialog;
        // Back can cancel the dialog but outside touches cannot. Cancelling does not stop the
        // thread, whose text still lands if no newer scan has replaced this dialog.
        dialogs.setCanceledOnTouchOutside(false);
        dialogs.show();
        Thread thread = new Thread(() -> {
            Frame frame = new Frame.Builder().setBitmap(bitmap).build();
            SparseArray<TextBlock> sparseArray = textRecognizer.detect(frame);
            // Released right after detection, since each call builds its own recognizer.
            textRecognizer.release();
            runOnUiThread(() -> {
                // Example: scan A makes dialog A, then a rescan makes dialog B; when A's thread
                // ends, dialogs is B, so A's text is dropped and only B's scan fills the view and
                // dismisses B.
                if (dialogs != dialog) {
                    return;
                }
                StringBuilder builder1 = new StringBuilder();
                for (int i = 0; i < sparseArray.size(); ++i) {
                    TextBlock tBlock = sparseArray.valueAt(i);
                    // Block texts are joined in the array's index order, each followed by a
                    // newline. With no blocks, the view is set to an empty string.
                    builder1.append(tBlock.getValue()).append("\n");
                }
                tv_ocr_txt.setText(builder1.toString());
                if (dialogs != null && dialogs.isShowing()) {
                    dialogs.dismiss();
                }
            });
        });
        thread.start();
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog window from outliving the activity. Nulling the field
        // makes any pending scan drop its result through the check in doOCR.
        if (dialogs != null && dialogs.isShowing()) {
            dialogs.dismiss();
        }
        dialogs = null;
    }




}
