/*
 * Runnable that does one of five jobs picked by action, with target cast to the type that job
 * needs: finish HomeActivity, update a share thread's UI, handle back on the document editor,
 * close the save dialog after a group save, or show a progress dialog for a rotation. The editor
 * back path checks its tool panels in a fixed order and handles only the first visible one, mostly
 * by undoing that tool's edits. With no panel open it shows an exit dialog instead of leaving at
 * once.
 */
package com.pelreria.pdfscanner.activity

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.Toast

import androidx.activity.`FullyDrawnReporter$$ExternalSyntheticOutline0`
import androidx.core.content.ContextCompat

import com.pelreria.pdfscanner.R
import com.pelreria.pdfscanner.main_utils.AdjustUtil
import com.pelreria.pdfscanner.main_utils.Constant
import com.pelreria.pdfscanner.utils.FirebaseEventsLog

/**
 * The caller must pair action and target, because a target of the wrong type makes the cast throw
 * ClassCastException when run.
 */
class HomeActivityLambda15(
	// selects which task this runnable performs
	val action: Int,
	val target: Any
) : Runnable {

	override fun run() {
		when (action) {
			0 -> (target as HomeActivity).finish()
			// The share thread's own updateUi does the work, and this only carries the call.
			1 -> GroupDocumentActivity.ShareAsPDFThread.updateUi(target as GroupDocumentActivity.ShareAsPDFThread)
			2 -> {
				val documentEditorActivity = target as DocumentEditorActivity
				FirebaseEventsLog.logEvents(documentEditorActivity, "onBackPressedDocumentEditorActivity")
				// Panels are tested in this order and only the first visible one is handled, so if
				// two are open a second back press deals with the next.
				if (documentEditorActivity.ly_color_filter.getVisibility() == View.VISIBLE) {
					// Setting filterPosition back to 0 and putting the bitmap held in
					// Constant.original back on the image undoes the filter preview.
					Constant.filterPosition = 0
					documentEditorActivity.ly_edit_tools.setVisibility(View.VISIBLE)
					documentEditorActivity.iv_done.setVisibility(View.VISIBLE)
					documentEditorActivity.slideDownAnimation(documentEditorActivity.ly_color_filter)
					documentEditorActivity.iv_editImg.getSource().setImageBitmap(Constant.original)
				} else if (documentEditorActivity.ly_adjust.getVisibility() == View.VISIBLE) {
					Constant.filterPosition = 0
					documentEditorActivity.iv_brightness.setImageResource(R.drawable.ic_brightness_selection)
					documentEditorActivity.iv_contrast.setImageResource(R.drawable.ic_contrast)
					documentEditorActivity.iv_saturation.setImageResource(R.drawable.ic_saturation)
					documentEditorActivity.iv_exposure.setImageResource(R.drawable.ic_exposure)
					documentEditorActivity.txtBrightness.setTextColor(ContextCompat.getColor(documentEditorActivity, R.color.black))
					documentEditorActivity.txtContrast.setTextColor(ContextCompat.getColor(documentEditorActivity, R.color.white))
					documentEditorActivity.txtSaturation.setTextColor(ContextCompat.getColor(documentEditorActivity, R.color.white))
					documentEditorActivity.txtExposure.setTextColor(ContextCompat.getColor(documentEditorActivity, R.color.white))
					documentEditorActivity.adjustPosition = 0
					// tv_progress is filled from the bar's progress read back, so the bar must be
					// set to 128 first or the label would show the old value.
					documentEditorActivity.sb_adjust.setProgress(128)
					documentEditorActivity.tv_progress.setText("" + Constant.getProgressPercentage(documentEditorActivity.sb_adjust.getProgress(), 255))
					// Row 0 gets the same 128 as the seek bar, matching adjustPosition 0. The
					// table lives in Constant, so any code that reads it sees the reset.
					Constant.adjustProgressArray[0][1] = 128
					Constant.adjustProgressArray[1][1] = 78
					Constant.adjustProgressArray[2][1] = 66
					Constant.adjustProgressArray[3][1] = 0
					documentEditorActivity.iv_editImg.getSource().setColorFilter(AdjustUtil.setBrightness(100))
					documentEditorActivity.contrast = 0.975976f
					documentEditorActivity.saturation = 9.0f
					documentEditorActivity.ly_edit_tools.setVisibility(View.VISIBLE)
					documentEditorActivity.iv_done.setVisibility(View.VISIBLE)
					documentEditorActivity.slideDownAnimation(documentEditorActivity.ly_adjust)
				} else if (documentEditorActivity.ly_highlight.getVisibility() == View.VISIBLE) {
					// Highlighting is cancelled by turning brush mode off and clearing every view
					// the photo editor added.
					documentEditorActivity.photoEditor.setBrushDrawingMode(false)
					documentEditorActivity.photoEditor.clearAllViews()
					documentEditorActivity.ly_edit_tools.setVisibility(View.VISIBLE)
					documentEditorActivity.iv_done.setVisibility(View.VISIBLE)
					documentEditorActivity.slideDownAnimation(documentEditorActivity.ly_highlight)
				} else if (documentEditorActivity.ly_opacity.getVisibility() == View.VISIBLE) {
					// Only a selected sticker has its alpha reset to 255 and the slider moved to
					// match; with none selected the panel just closes.
					if (documentEditorActivity.stickerView.getCurrentSticker() != null) {
						documentEditorActivity.stickerView.getCurrentSticker().setAlpha(255)
						documentEditorActivity.stickerView.invalidate()
						documentEditorActivity.sb_opacity.setProgress(255)
					}
					documentEditorActivity.ly_edit_tools.setVisibility(View.VISIBLE)
					documentEditorActivity.iv_done.setVisibility(View.VISIBLE)
					documentEditorActivity.slideDownAnimation(documentEditorActivity.ly_opacity)
				} else if (documentEditorActivity.rl_signature.getVisibility() == View.VISIBLE) {
					// The signature canvas is cleared and its layout hidden directly, without the
					// slide animation the other panels use.
					documentEditorActivity.signature_view.clearCanvas()
					documentEditorActivity.ly_edit_tools.setVisibility(View.VISIBLE)
					documentEditorActivity.iv_done.setVisibility(View.VISIBLE)
					documentEditorActivity.rl_signature.setVisibility(View.GONE)
				} else if (documentEditorActivity.rl_watermark.getVisibility() == View.VISIBLE) {
					// The watermark branch does not close the panel. It hides the keyboard, keeps
					// the watermark controls visible and shows a dialog asking whether to leave.
					documentEditorActivity.hideSoftKeyboard(documentEditorActivity.et_watermark_txt)
					documentEditorActivity.ly_edit_tools.setVisibility(View.VISIBLE)
					documentEditorActivity.iv_done.setVisibility(View.VISIBLE)
					documentEditorActivity.rv_watermark_font.setVisibility(View.VISIBLE)
					documentEditorActivity.rl_watermark_color.setVisibility(View.VISIBLE)
					documentEditorActivity.rl_watermark_opacity.setVisibility(View.VISIBLE)
					documentEditorActivity.rl_watermark.setVisibility(View.VISIBLE)
					val dialog = Dialog(documentEditorActivity, R.style.ThemeWithRoundShape)
					// The title feature must be requested before setContentView.
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
					dialog.setContentView(R.layout.water_mark_screen_exit_dailog)
					dialog.getWindow().setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
					dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
					// Neither back nor an outside tap closes this dialog, so the user must pick
					// one of its two buttons.
					dialog.setCanceledOnTouchOutside(false)
					dialog.setCancelable(false)
					val window: Window? = dialog.getWindow()
					if (window != null) {
						// The screen behind is dimmed by half.
						window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
						window.setDimAmount(0.5f)
					}
					dialog.findViewById<View>(R.id.iv_exit).setOnClickListener(WatermarkExitClickListener(documentEditorActivity, dialog))
					dialog.findViewById<View>(R.id.iv_close).setOnClickListener(QRGenerateActivityLambda13(dialog, 2))
					// iv_done is hidden and iv_done1 shown, unlike the other branches, which show
					// iv_done.
					documentEditorActivity.iv_done.setVisibility(View.GONE)
					documentEditorActivity.iv_done1.setVisibility(View.VISIBLE)
					dialog.show()
				} else if (documentEditorActivity.ly_text.getVisibility() == View.VISIBLE) {
					// Leaving text editing removes the currently selected sticker and hides the
					// font, colour and alignment controls.
					documentEditorActivity.stickerView.removeCurrentSticker()
					documentEditorActivity.rv_font.setVisibility(View.GONE)
					documentEditorActivity.rl_txt_color.setVisibility(View.GONE)
					documentEditorActivity.ly_alignment.setVisibility(View.GONE)
					documentEditorActivity.ly_edit_tools.setVisibility(View.VISIBLE)
					documentEditorActivity.iv_done.setVisibility(View.VISIBLE)
					documentEditorActivity.slideDownAnimation(documentEditorActivity.ly_text)
				} else if (documentEditorActivity.ly_overlay.getVisibility() == View.VISIBLE) {
					// Cancelling the overlay hides the overlay image view rather than deleting
					// anything.
					documentEditorActivity.iv_overlayImg.setVisibility(View.GONE)
					documentEditorActivity.ly_edit_tools.setVisibility(View.VISIBLE)
					documentEditorActivity.iv_done.setVisibility(View.VISIBLE)
					documentEditorActivity.slideDownAnimation(documentEditorActivity.ly_overlay)
				} else if (documentEditorActivity.ly_color_effect.getVisibility() == View.VISIBLE) {
					// Colour effects are undone by applying entry 0 of Constant.coloreffect to the
					// image.
					documentEditorActivity.iv_editImg.getSource().setColorFilter(Constant.coloreffect[0])
					documentEditorActivity.ly_edit_tools.setVisibility(View.VISIBLE)
					documentEditorActivity.iv_done.setVisibility(View.VISIBLE)
					documentEditorActivity.slideDownAnimation(documentEditorActivity.ly_color_effect)
				} else {
					// With no tool panel open, back shows the editor exit dialog. It is built like
					// the watermark one but uses its own layout and an exit listener that takes
					// only the activity.
					val dialog2 = Dialog(documentEditorActivity, R.style.ThemeWithRoundShape)
					dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE)
					dialog2.setContentView(R.layout.editor_screen_exit_dailog)
					dialog2.getWindow().setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
					dialog2.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
					dialog2.setCanceledOnTouchOutside(false)
					dialog2.setCancelable(false)
					val window2: Window? = dialog2.getWindow()
					if (window2 != null) {
						window2.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
						window2.setDimAmount(0.5f)
					}
					dialog2.findViewById<View>(R.id.iv_exit).setOnClickListener(EditorExitClickListener(documentEditorActivity))
					dialog2.findViewById<View>(R.id.iv_close).setOnClickListener(GroupDocumentActivityLambda11(dialog2, 1))
					dialog2.show()
				}
			}
			3 -> {
				// Runs after a group save: the dialogs field on the thread's activity is dismissed
				// and a success toast is shown.
				val homeActivity = (target as HomeActivity.SaveGroupToGalleryThread).activity
				homeActivity.dialogs.dismiss()
				Toast.makeText(homeActivity, homeActivity.getResources().getString(R.string.save_succesfully), Toast.LENGTH_SHORT).show()
			}
			else -> {
				// For a rotation, the activity's dialogs field is replaced by a new dialog built
				// from the progress_dialog layout.
				val rotateDoc = target as SingleSavedImageAndBookDocumentPreviewActivity.RotateDoc
				val singleSavedImageAndBookDocumentPreviewActivity = rotateDoc.activity
				val builder = AlertDialog.Builder(singleSavedImageAndBookDocumentPreviewActivity)
				val view = singleSavedImageAndBookDocumentPreviewActivity.getLayoutInflater().inflate(R.layout.progress_dialog, null)
				val progressBar = view.findViewById<ProgressBar>(R.id.progress_bar)
				singleSavedImageAndBookDocumentPreviewActivity.dialogs = `FullyDrawnReporter$$ExternalSyntheticOutline0`.m(builder, view, true)
				// Outside taps do not dismiss it, so it stays up until it is dismissed through
				// dialogs.
				singleSavedImageAndBookDocumentPreviewActivity.dialogs.setCanceledOnTouchOutside(false)
				singleSavedImageAndBookDocumentPreviewActivity.dialogs.show()
			}
		}
	}
}
