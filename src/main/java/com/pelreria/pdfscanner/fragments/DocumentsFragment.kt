/*
 * Shows the home screen's list of document groups (folders) and runs the actions on them: sorting,
 * searching, opening, renaming, moving, deleting, saving to the gallery, exporting to PDF and
 * sharing. onCreateView binds the views, builds a reusable progress dialog, reads the "mypref"
 * preferences and calls setAllGroupAdapter, which loads all groups from DBHelper off the main
 * thread into groupList and passes them to updateUI. The search box, each edit and onResume all go
 * back through that same load-and-render path. The per-group bottom sheets open dialogs that hand
 * heavy work to Thread subclasses; these read image paths from dbHelper, decode bitmaps, write
 * PDFs with iText and report back on the main thread. Those threads share the fragment's dialogs
 * progress dialog and its dbHelper, so onCreateView must have run before any of them starts.
 */
package com.pelreria.pdfscanner.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityOptions
import android.app.AlertDialog
import android.app.Dialog
import android.app.UiModeManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.util.Patterns
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelreria.pdfscanner.R
import com.pelreria.pdfscanner.activity.AllPDFActivty
import com.pelreria.pdfscanner.activity.CaptureAllTypeActivity
import com.pelreria.pdfscanner.activity.GroupActivity
import com.pelreria.pdfscanner.activity.QRReaderActivity
import com.pelreria.pdfscanner.activity.PrivacyPolicyActivity
import com.pelreria.pdfscanner.adapter.AllGroupAdapter
import com.pelreria.pdfscanner.appSubcription.RatingDialogFinal
import com.pelreria.pdfscanner.databinding.FragmentDocumentsBinding
import com.pelreria.pdfscanner.db.DBHelper
import com.pelreria.pdfscanner.imagepicker.createImagePickerIntent
import com.pelreria.pdfscanner.main_utils.Constant
import com.pelreria.pdfscanner.models.DBModel
import com.pelreria.pdfscanner.utils.DialogAnimation
import com.pelreria.pdfscanner.utils.FirebaseEventsLog
import com.pelreria.pdfscanner.utils.GlobalConstans
import com.pelreria.pdfscanner.utils.GroupClick
import com.pelreria.pdfscanner.utils.OnFragmentInteractionListener
import com.pelreria.pdfscanner.viewmodels.GroupViewModel
import com.pelreria.pdfscanner.viewmodels.PreferencesHelper
import com.pelreria.pdfscanner.viewmodels.ViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bumptech.glide.Glide
import com.itextpdf.text.Document
import com.itextpdf.text.DocumentException
import com.itextpdf.text.Element
import com.itextpdf.text.Image
import com.itextpdf.text.PageSize
import com.itextpdf.text.Phrase
import com.itextpdf.text.Rectangle
import com.itextpdf.text.pdf.ColumnText
import com.itextpdf.text.pdf.PdfPageEventHelper
import com.itextpdf.text.pdf.PdfWriter
import com.fennotia.midrawer.MIDrawerView
import com.telriro.premiumhelper.Premium
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.ui.relaunch.RelaunchCoordinator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

/**
 * Implements View.OnClickListener for the toolbar icons registered with `this` in onCreateView,
 * and GroupClick so each AllGroupAdapter built in updateUI can call back into MenuOnGrid,
 * MenuOnList, RenameGroup, ShareGroup and onListItemClicked.
 */
class DocumentsFragment : Fragment(), View.OnClickListener, GroupClick {
    /**
     * Set in onCreateView and read with !! throughout, so any method that touches it needs the
     * view to have been created first.
     */
    @JvmField
    var _binding: FragmentDocumentsBinding? = null
    /**
     * Assigned in onAttach once the host is checked to implement the interface, and cleared in
     * onDetach.
     */
    private var listener: OnFragmentInteractionListener? = null
    private val TAG = "MainActivity"
    private val TAGbilal = "MainActivityDev"
    /**
     * Copy of the "sortBy" preference, read again on each updateUI call.
     */
    private var selected_sorting: String? = null
    /**
     * Replaced on each updateUI call: a two-column GridLayoutManager in grid mode, otherwise a
     * LinearLayoutManager.
     */
    var layoutManager: LinearLayoutManager? = null
    var tv_empty: TextView? = null
    var ly_empty: LinearLayout? = null
    var rv_group: RecyclerView? = null
    var iv_clear_txt: ImageView? = null
    /**
     * Holds the name of the last group opened through onListItemClicked.
     */
    private var current_group: String? = null
    /**
     * Activity-scoped, because it comes from ViewModelProvider(requireActivity()), so fragments in
     * the same activity get one shared instance; it is handed to each new AllGroupAdapter.
     */
    lateinit var viewModel: GroupViewModel

    /**
     * Lazy, so requireContext runs only on first use, which must come after the fragment is
     * attached. It is a separate DBHelper instance from the dbHelper field that the dialogs and
     * threads use.
     */
    private val dataBaseHelper by lazy { DBHelper(requireContext()) }


    /**
     * Shows either the group list or the empty state. It builds a new adapter and layout manager
     * from the current "sortBy" and "ViewMode" preferences on each call, so it serves both the
     * full load and search filtering. A NullPointerException, for example from preferences not yet
     * being assigned, is caught and printed, and the update stops at that point.
     */
    @Suppress("deprecation")
    private fun updateUI(groupList: ArrayList<DBModel>) {
        try {
            if (!groupList.isEmpty()) {
                rv_group?.visibility = View.VISIBLE
                tools_info?.visibility = View.VISIBLE
                ly_empty?.visibility = View.GONE
                // Make a mutable copy of groupList to sort
                val sortedList = groupList.toMutableList()
                // Sorting by date or name based on preferences
                this.selected_sorting = preferences!!.getString(
                    "sortBy", Constant.descending_date
                )
                // A missing or unknown sort value leaves the list in database order. group_date is
                // compared as text, so the order follows the stored string rather than a parsed
                // date.
                if (this.selected_sorting == Constant.descending_date) {
                    sortedList.sortByDescending { it.group_date }
                } else if (this.selected_sorting == Constant.ascending_name) {
                    // Names compare by character code, so uppercase sorts before lowercase:
                    // "apple" and "Banana" become "Banana", "apple", since 'B' is 66 and 'a' is
                    // 97.
                    sortedList.sortBy { it.group_name }
                } else if (this.selected_sorting == Constant.descending_name) {
                    sortedList.sortByDescending { it.group_name }
                } else if (this.selected_sorting == Constant.ascending_date) {
                    sortedList.sortBy { it.group_date }
                }
                // Only the exact value "grid" gives two columns; any other value, including the
                // "list" default for a missing key, gives a single linear column.
                val selected_mode = preferences!!.getString("ViewMode", "list")
                if (selected_mode == "grid") {
                    layoutManager = GridLayoutManager(requireContext(), 2)
                } else {
                    layoutManager = LinearLayoutManager(requireContext())
                }
                rv_group?.let {
                    it.setHasFixedSize(true) // if each child in recyclerView have same size
                    it.layoutManager = layoutManager
                    // ArrayList(sortedList) copies the items, so the adapter holds its own list
                    // and later changes to groupList do not alter what it shows.
                    allGroupAdapter = AllGroupAdapter(requireActivity(), viewModel, ArrayList(sortedList), selected_mode!!, this)
                    it.adapter = allGroupAdapter
                }
            } else {
                // Empty input, whether from an empty database or a search with no match, shows the
                // empty-state layout and hides the list and its tools row.
                rv_group?.visibility = View.GONE
                tools_info?.visibility = View.GONE
                ly_empty?.visibility = View.VISIBLE
                tv_empty?.setText(R.string.no_recent_docs)
                if (Constant.current_tag == resources.getString(R.string.all_doc)) {
                    tv_empty?.setText(R.string.no_recent_docs)
                }
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }


    /**
     * Receives clicks only from views registered with setOnClickListener(this) in onCreateView;
     * any other id falls through the when and does nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_drawer -> _binding!!.drawerLy.openDrawer()
            R.id.openpdfs -> {
                val option =
                    ActivityOptions.makeCustomAnimation(requireContext(), android.R.anim.fade_in,
                        android.R.anim.fade_out)
                startActivity(Intent(requireContext(), AllPDFActivty::class.java), option.toBundle())
            }

            // Swaps the search icon for the search bar; the keyboard is requested only if the
            // EditText actually took focus, since showSoftInput needs a focused view.
            R.id.iv_search -> {
                iv_search!!.visibility = View.GONE
                rl_search_bar!!.visibility = View.VISIBLE
                if (et_search!!.requestFocus()) {
                    val imm: InputMethodManager =
                        requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(et_search, InputMethodManager.SHOW_IMPLICIT)
                }
            }

            // Setting empty text fires afterTextChanged, which restores the full list as well.
            R.id.iv_clear_txt -> {
                et_search!!.setText("")
                iv_clear_txt!!.visibility = View.GONE
            }
            // Shows the purchase offering only while the fragment is attached to an activity.
            R.id.purchase -> {
                val activity = getActivity()
                if (activity != null) {
                    PremiumHelper.getInstance()
                    RelaunchCoordinator.showOffering(activity, "documents-fragment-menu-purchase", -1)
                }
            }
        }
    }

    /**
     * Binds the layout and wires the controls. preferences, dbHelper and the cached view fields
     * are all assigned before setAllGroupAdapter runs at the end, and updateUI depends on them
     * when the load finishes.
     */
    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDocumentsBinding.inflate(inflater, container, false)
        val language = Locale.getDefault().language
        // Mirror the arrow icons for right-to-left languages
        if (language.startsWith("fa") || language.startsWith("iw") ||
            language.startsWith("ar") || language.startsWith("ur")
        ) {
            // A scaleX of -1 mirrors the view about its centre, so arrow icons point the other way
            // in right-to-left layouts.
            _binding!!.ivPro.scaleX = -1.0f
            _binding!!.ivCircle.scaleX = -1.0f
        }
        val preferencesHelper = PreferencesHelper(requireContext())
        val factory = ViewModelFactory(dataBaseHelper, preferencesHelper)
        viewModel = ViewModelProvider(requireActivity(), factory)[GroupViewModel::class.java]

        // Builds the shared progress dialog once; SaveGroupAsPDFThread, ShareGroupAsPDFThread and
        // ShareAllGroupThread all show and dismiss this same instance. Back can cancel it, but a
        // tap outside cannot.
        val builder = AlertDialog.Builder(requireContext())
        val dialogView = requireActivity().layoutInflater.inflate(R.layout.progress_dialog, null)
        val progressBar = dialogView.findViewById<ProgressBar>(R.id.progress_bar)
        builder.setView(dialogView)
        builder.setCancelable(true)
        dialogs = builder.create()
        dialogs?.setCanceledOnTouchOutside(false)

        val sharedPreferences = requireContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        sharedPreferences.getInt("counter", 1)

        _binding!!.main.more.setOnClickListener { }
        // The document tile goes straight to the image picker through launchImagePicker.
        _binding!!.main.document.setOnClickListener {
            launchImagePicker()
        }
        _binding!!.main.rlPurchase.setOnClickListener {
            RelaunchCoordinator.showOffering(requireActivity(), "documents-fragment-menu-purchase", -1)
        }
        // The ID card tile opens the camera in its ID card mode, the scan tile in its document mode.
        _binding!!.main.idcard.setOnClickListener {
            Constant.current_camera_view = getString(R.string.idCard)
            // permissionList is lateinit and must be assigned before requestPermissionsForCamera
            // reads it; both camera tiles set it just before the call.
            permissionList = arrayOf(Manifest.permission.CAMERA)
            requestPermissionsForCamera()
        }
        _binding!!.main.scanNewDoc.setOnClickListener {
            Constant.current_camera_view = "Document"
            permissionList = arrayOf(Manifest.permission.CAMERA)
            requestPermissionsForCamera()
        }
        _binding!!.drawerLy.setMIDrawerListener(object : MIDrawerView.MIDrawerEvents {
            override fun onDrawerOpened() {}
            override fun onDrawerClosed() {}
        })
        // Opens the rating dialog on top of the hosting activity.
        _binding!!.rateLayout.setOnClickListener { RatingDialogFinal(requireActivity()).show() }
        _binding!!.main.icQr.setOnClickListener {
            startActivity(Intent(requireContext(), QRReaderActivity::class.java))
        }
        _binding!!.rateShare.setOnClickListener { }
        _binding!!.proLayout.setOnClickListener {
            RelaunchCoordinator.showOffering(requireActivity(), "documents-fragment-menu-purchase", -1)
        }
        _binding!!.feedLayout.setOnClickListener { }
        _binding!!.policyLayout.setOnClickListener {
            val intent = Intent(requireContext(), PrivacyPolicyActivity::class.java)
            intent.putExtra("link", "https://app.example/privacy.htm")
            startActivity(intent)
        }
        _binding!!.settingsLayout.setOnClickListener { }
        _binding!!.main.filterIc.setOnClickListener { }
        // Hides the toolbar purchase button for subscribers when the view is created; onResume
        // separately toggles the drawer and banner purchase views.
        if (Premium.hasActivePurchase()) {
            _binding!!.main.purchase.visibility = View.GONE
        }

        val inputMethodManager =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Field instance used by the menus, dialogs and worker threads; separate from the lazy
        // dataBaseHelper that the loader uses.
        dbHelper = DBHelper(requireContext())
        // "mypref" holds the "sortBy" and "ViewMode" keys that updateUI reads.
        preferences = requireContext().getSharedPreferences("mypref", Context.MODE_PRIVATE)
        // Caches the binding's views in fields; several handlers use them with !!, so they must be
        // set before the first click can arrive.
        iv_drawer = _binding!!.main.ivDrawer
        iv_search = _binding!!.main.ivSearch
        openpdfs = _binding!!.main.openpdfs
        iv_more = _binding!!.main.ivMore
        rl_search_bar = _binding!!.main.rlSearchBar
        iv_close_search = _binding!!.main.ivCloseSearch
        et_search = _binding!!.main.etSearch
        iv_clear_txt = _binding!!.main.ivClearTxt
        rv_group = _binding!!.main.rvGroup
        tools_info = _binding!!.main.toolsInfo
        ly_empty = _binding!!.main.lyEmpty
        tv_empty = _binding!!.main.tvEmpty
        val uiModeManager = requireContext().getSystemService(Context.UI_MODE_SERVICE) as UiModeManager

        iv_more!!.setOnClickListener { }
        // Closing the search empties the text, and afterTextChanged then shows the full list
        // again.
        iv_close_search!!.setOnClickListener {
            rl_search_bar?.visibility = View.GONE
            iv_search?.visibility = View.VISIBLE
            et_search?.setText("")
        }
        iv_drawer!!.setOnClickListener(this)
        iv_search!!.setOnClickListener(this)
        iv_clear_txt!!.setOnClickListener(this)
        openpdfs!!.setOnClickListener(this)
        _binding!!.main.purchase.setOnClickListener(this)
        et_search!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Filters the folder list by the typed name
            override fun afterTextChanged(s: Editable?) {
                // An empty query matches each non-null name because contains("") is true, so
                // clearing the box shows all groups; a group whose name is null never matches,
                // even for an empty query.
                val query = s.toString()
                iv_clear_txt?.visibility = if (query.isEmpty()) View.GONE else View.VISIBLE
                val filtered = ArrayList<DBModel>()
                // Filters groupList, the last full load, not what is currently shown, so each
                // keystroke starts again from all groups.
                for (model in groupList) {
                    if (model.group_name?.contains(query, ignoreCase = true) == true) {
                        filtered.add(model)
                    }
                }
                // updateUI sorts the filtered result again and shows the empty-state layout when
                // nothing matches.
                updateUI(filtered)
            }
        })
        // First load of the groups; onResume runs the load again.
        setAllGroupAdapter()
        return _binding!!.root
    }

    /**
     * Replaced by updateUI on each render, so it always reflects the last list passed there.
     */
    var allGroupAdapter: AllGroupAdapter? = null

    var editor: SharedPreferences.Editor? = null
    var preferences: SharedPreferences? = null
    var et_search: EditText? = null
    /**
     * The permissions the next request checks; set by the ID card and scan tiles.
     */
    private lateinit var permissionList: Array<String>
    /**
     * Characters that the filter InputFilter rejects in folder and rename fields.
     */
    private val blockCharacterSet = "~#^|$%&*!-.';:"
    /**
     * Set by ShareGroupAsPDFThread to the last PDF it built for sharing.
     */
    private lateinit var pdfFile: File
    /**
     * Progress dialog built in onCreateView and shared by the PDF and share threads.
     */
    private var dialogs: AlertDialog? = null
    var dbHelper: DBHelper? = null
    var iv_drawer: ImageView? = null
    var iv_search: ImageView? = null
    var iv_more: ImageView? = null
    var openpdfs: ImageView? = null
    var rl_search_bar: RelativeLayout? = null
    var iv_close_search: ImageView? = null
    var tools_info: RelativeLayout? = null
    private val PREFS_NAME = "MyPrefsFile"

    // Rejects typed characters that are in blockCharacterSet
    private val filter = InputFilter { source, _, _, _, _, _ ->
        if (source != null && blockCharacterSet.contains("" + source)) "" else null
    }


    /**
     * Collects the permissions from permissionList that are not yet granted; if any are missing it
     * asks through requestPermissionLauncherCamera, otherwise it opens the scanner at once.
     */
    @SuppressLint("InvalidPermissionCheck")
    private fun requestPermissionsForCamera() {
        val permissionsToRequest = permissionList.filter { permission ->
            ContextCompat.checkSelfPermission(requireContext(),
                permission) != PackageManager.PERMISSION_GRANTED
        }
        if (permissionsToRequest.isNotEmpty()) {
            requestPermissionLauncherCamera.launch(permissionList)
        } else {
            openScanner()
        }
    }

    /**
     * Registered as a property initializer because Activity Result launchers must be registered
     * while the fragment is being created, before it reaches the created state.
     */
    private val requestPermissionLauncherStorage =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val allPermissionsGranted = permissions.all { (_, isGranted) -> isGranted }

            if (allPermissionsGranted) {
                launchImagePicker()
            } else {
                val denied = permissions.filterValues { !it }.keys

                // A denied permission counts as permanent when
                // shouldShowRequestPermissionRationale returns false after the request; only then
                // is the settings dialog shown, and a plain denial does nothing.
                val anyDeniedPermanently = denied.any { permission ->
                    !shouldShowRequestPermissionRationale(permission)
                }

                if (anyDeniedPermanently) {
                    openSettingDialog()
                }
            }
        }


    /**
     * Same pattern as the storage launcher: all granted opens the scanner, and a permission denied
     * with no rationale to show leads to the settings dialog.
     */
    private val requestPermissionLauncherCamera = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val allPermissionsGranted = permissions.all { (_, isGranted) -> isGranted }

        if (allPermissionsGranted) {
            openScanner()
        } else {
            // Keeps only entries that were denied and for which the system would no longer show a
            // rationale.
            val permanentlyDenied = permissions.filter { (permission, isGranted) ->
                isGranted.not() && shouldShowRequestPermissionRationale(permission).not()
            }

            if (permanentlyDenied.isNotEmpty()) {
                openSettingDialog()
            }
        }
    }

    /**
     * Receives the image picker's result; registered at construction for the same reason as the
     * permission launchers.
     */
    private val imagePickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // The picker returns the picked images as the list extra "ImagePickerImages"; each is
            // loaded and cropped by ImagePickerCropTarget, which opens the capture screen.
            val images = result.data?.getParcelableArrayListExtra<com.pelreria.pdfscanner.imagepicker.model.Image>("ImagePickerImages")
            // A cancelled picker or an empty selection leaves the screen unchanged.
            if (result.resultCode == Activity.RESULT_OK && !images.isNullOrEmpty()) {
                val path = ArrayList<Uri>()
                for (image in images) path.add(image.uri)
                // Not cancelable, so the user cannot leave while the images load; the same dialog
                // is handed to each crop target.
                val progressDialog = androidx.appcompat.app.AlertDialog.Builder(requireContext())
                    .setView(layoutInflater.inflate(R.layout.progress_dialog, null))
                    .setCancelable(false)
                    .create()
                progressDialog.show()
                val bitmaps = ArrayList<Bitmap>()
                // One asynchronous Glide load per URI; each target receives the same bitmaps list,
                // the full URI list and the dialog. Glide.with(this) ties the loads to the
                // fragment's lifecycle.
                for (uri in path) {
                    Glide.with(this).asBitmap().load(uri)
                        .into(ImagePickerCropTarget(bitmaps, this, path, progressDialog))
                }
            }
        }


    /**
     * Sets the shared static values before startActivity, so they are already in place when the
     * capture activity starts, then opens it with a fade.
     */
    private fun openScanner() {
        Constant.inputType = "Group"
        GlobalConstans.current_group = ""
        GlobalConstans.isdiscarded = false
        val intent = Intent(requireContext(), CaptureAllTypeActivity::class.java)
        val option =
            ActivityOptions.makeCustomAnimation(this.requireContext(), android.R.anim.fade_in,
                android.R.anim.fade_out)
        startActivity(intent, option.toBundle())
    }

    /**
     * Last full load from setAllGroupAdapter; read by the search filter and by
     * ShareAllGroupThread.
     */
    var groupList = ArrayList<DBModel>()
    /**
     * The move targets listed in the last move-folder dialog.
     */
    var modelArrayList = ArrayList<DBModel>()
    /**
     * Name of the folder checked in the move dialog; empty means none chosen.
     */
    private var selectedFolderName = ""


    /**
     * Reads all groups on Dispatchers.IO, then back on the main thread updates the count and
     * renders the list. It runs in viewLifecycleOwner's scope, so a load still running when the
     * view is destroyed is cancelled before it reaches _binding. Calling it when no view exists
     * throws, since viewLifecycleOwner is only available while a view is present.
     */
    private fun setAllGroupAdapter() {
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                groupList = withContext(Dispatchers.IO) {
                    dataBaseHelper.getAllGroups()
                }
                // The count is the total number of groups and does not change while a search
                // filters the list.
                _binding!!.main.fileCount.text = groupList.size.toString()
                updateUI(groupList)
            } catch (e: Exception) {
                // Any failure, including one from the database read, is printed and the list on
                // screen stays as it was.
                e.printStackTrace()
            }
        }
    }


    /**
     * initImagePickerConfig must run first because the picker intent is built from
     * GlobalConstans.defaultConfig.
     */
    private fun launchImagePicker() {
        GlobalConstans.initImagePickerConfig(15)
        val context = requireContext()
        val intent = createImagePickerIntent(context, GlobalConstans.defaultConfig)
        imagePickerLauncher.launch(intent)
    }


    /**
     * Shows a non-cancelable dialog that sends the user to this app's details page in system
     * settings, where the permission can be granted by hand.
     */
    private fun openSettingDialog() {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.permission_dialog)
        val window = dialog.window
        if (window != null) {
            val lp = WindowManager.LayoutParams()
            lp.copyFrom(window.attributes)
            // The dialog takes 85% of the screen width: on a 1080 px wide screen that is 918 px.
            lp.width = (resources.displayMetrics.widthPixels * 0.85).toInt()
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = lp
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        val permission_layout = dialog.findViewById<LinearLayout>(R.id.permission_layout)
        val open_setting = dialog.findViewById<RelativeLayout>(R.id.open_setting)
        val cancel = dialog.findViewById<RelativeLayout>(R.id.cancel)
        open_setting.setOnClickListener {
            DialogAnimation.scaleDownAnimation(permission_layout) { dialog.dismiss() }
            // ACTION_APPLICATION_DETAILS_SETTINGS with a "package:" URI for this app's package
            // name opens its system settings page.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", requireContext().packageName, null))
            startActivity(intent)
        }
        cancel.setOnClickListener {
            DialogAnimation.scaleDownAnimation(permission_layout) { dialog.dismiss() }
        }
        DialogAnimation.scaleAnimation(permission_layout)
        DialogAnimation.alphaInAnimation(permission_layout)
        dialog.show()
    }


    /**
     * Builds the grid-mode bottom sheet for one group. Each action dismisses the sheet first and
     * then runs its dialog or thread by group name, except move, which opens its dialog before
     * dismissing the sheet.
     */
    override fun MenuOnGrid(model: DBModel, group_name: String, group_date: String) {
        val mBottomSheetDialog = BottomSheetDialog(this.requireContext())
        val sheetView: View =
            View.inflate(this.requireContext(), R.layout.group_bottomsheet_dialog, null)
        sheetView.setBackgroundResource(R.drawable.rounded_corner_bottom_sheet)

        val tv_dialog_title = sheetView.findViewById<TextView>(R.id.tv_dialog_title)
        tv_dialog_title.text = group_name
        val tv_dialog_date = sheetView.findViewById<TextView>(R.id.tv_dialog_date)
        tv_dialog_date.text = group_date
        val rl_save_as_pdf = sheetView.findViewById<RelativeLayout>(R.id.rl_save_as_pdf)
        val rl_share = sheetView.findViewById<RelativeLayout>(R.id.rl_share)
        val rl_save_to_gallery = sheetView.findViewById<RelativeLayout>(R.id.rl_save_to_gallery)
        val rl_send_to_mail = sheetView.findViewById<RelativeLayout>(R.id.rl_send_to_mail)
        val rl_move_folder = sheetView.findViewById<RelativeLayout>(R.id.rl_move_folder)

        // Only an empty string hides the export, gallery, mail and move rows; a null
        // group_first_img leaves them shown, because null?.length == 0 is false. Rename and delete
        // stay visible in either case.
        if (model.group_first_img?.length == 0) {
            rl_save_as_pdf.visibility = View.GONE
            rl_share.visibility = View.GONE
            rl_save_to_gallery.visibility = View.GONE
            rl_send_to_mail.visibility = View.GONE
            rl_move_folder.visibility = View.GONE
        }
        rl_move_folder.setOnClickListener { v: View? ->
            openMoveFolderDialog(model)
            mBottomSheetDialog.dismiss()
        }

        rl_save_as_pdf.setOnClickListener(View.OnClickListener {
            mBottomSheetDialog.dismiss()
            // The title text was set to group_name just above, so the group name is also the
            // suggested PDF name.
            saveGroupAsPDFDialog(group_name,
                tv_dialog_title.getText().toString())
        })
        rl_share.setOnClickListener(View.OnClickListener {
            mBottomSheetDialog.dismiss()
            shareGroup(group_name)
        })
        val rl_rename = sheetView.findViewById<RelativeLayout>(R.id.rl_rename)
        rl_rename.setOnClickListener(View.OnClickListener {
            mBottomSheetDialog.dismiss()
            RenameGroup(group_name)
        })
        rl_save_to_gallery.setOnClickListener(View.OnClickListener {
            mBottomSheetDialog.dismiss()
            // Runs on its own thread because it copies each image file; the thread sends its UI
            // work back with runOnUiThread.
            val saver: SaveGroupToGalleryThread = SaveGroupToGalleryThread(group_name)
            saver.start()
        })
        rl_send_to_mail.setOnClickListener(View.OnClickListener {
            mBottomSheetDialog.dismiss()
            sendTomail(group_name)
        })
        val rl_delete = sheetView.findViewById<RelativeLayout>(R.id.rl_delete)
        // Opens a confirm dialog sized to 85% of the screen width; only the yes button deletes.
        rl_delete.setOnClickListener(View.OnClickListener {
            mBottomSheetDialog.dismiss()
            val dialog = Dialog(requireContext())
            dialog.setContentView(R.layout.delete_group_dialog)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            val lp = WindowManager.LayoutParams()
            lp.copyFrom(dialog.window!!.attributes)
            lp.width = (resources.displayMetrics.widthPixels * 0.85).toInt()
            lp.gravity = Gravity.CENTER
            dialog.window!!.attributes = lp
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val delete_group_layout = dialog.findViewById<LinearLayout>(R.id.delete_group_layout)
            val tv_group_name = dialog.findViewById<TextView>(R.id.tv_group_name)
            tv_group_name.text = group_name
            val tv_no = dialog.findViewById<TextView>(R.id.tv_no)
            tv_no.setOnClickListener {
                DialogAnimation.scaleDownAnimation(delete_group_layout) { dialog.dismiss() }
            }
            val tv_yes = dialog.findViewById<TextView>(R.id.tv_yes)
            tv_yes.setOnClickListener {
                // Image files are deleted before the database rows, while getGroupDocs can still
                // return their paths; files that are already gone are skipped.
                val groupDocs = dbHelper!!.getGroupDocs(group_name)
                // Both branches delete the same files; the stream version needs API 24 (N), the
                // loop covers older versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    groupDocs.stream()
                        .map { File(it.group_doc_img) }
                        .filter { it.exists() }
                        .forEach { it.delete() }
                } else {
                    for (i in 0 until groupDocs.size) {
                        val file = File(groupDocs[i].group_doc_img)
                        if (file.exists()) {
                            file.delete()
                        }
                    }
                }
                // Removes the group from the database and reloads the list so it disappears from
                // the screen.
                dbHelper!!.deleteGroup(group_name)
                setAllGroupAdapter()
                DialogAnimation.scaleDownAnimation(delete_group_layout) { dialog.dismiss() }
            }
            DialogAnimation.scaleAnimation(delete_group_layout)
            DialogAnimation.alphaInAnimation(delete_group_layout)
            dialog.show()
        })
        mBottomSheetDialog.setContentView(sheetView)
        mBottomSheetDialog.show()
    }

    /**
     * Same actions as MenuOnGrid using the list-mode sheet, which adds a cancel icon; for an empty
     * folder it explicitly keeps rename visible while hiding the export and move rows.
     */
    override fun MenuOnList(model: DBModel, group_name: String, group_date: String) {
        val mBottomSheetDialog = BottomSheetDialog(this.requireContext())
        val sheetView: View =
            View.inflate(this.requireContext(), R.layout.group_bottomsheet_dialog_2, null)
        sheetView.setBackgroundResource(R.drawable.rounded_corner_bottom_sheet)
        val tv_dialog_title = sheetView.findViewById<TextView>(R.id.tv_dialog_title)
        tv_dialog_title.text = group_name
        val tv_dialog_date = sheetView.findViewById<TextView>(R.id.tv_dialog_date)
        tv_dialog_date.text = group_date
        val ivCancel = sheetView.findViewById<ImageView>(R.id.ivCancel)
        val rl_save_as_pdf = sheetView.findViewById<RelativeLayout>(R.id.rl_save_as_pdf)
        val rl_share = sheetView.findViewById<RelativeLayout>(R.id.rl_share)
        val rl_rename = sheetView.findViewById<RelativeLayout>(R.id.rl_rename)
        val rl_save_to_gallery = sheetView.findViewById<RelativeLayout>(R.id.rl_save_to_gallery)
        val rl_send_to_mail = sheetView.findViewById<RelativeLayout>(R.id.rl_send_to_mail)
        val rl_move_folder = sheetView.findViewById<RelativeLayout>(R.id.rl_move_folder)

        ivCancel.setOnClickListener {
            mBottomSheetDialog.dismiss()
        }

        if (model.group_first_img?.length == 0) {
            rl_save_as_pdf.visibility = View.GONE
            rl_share.visibility = View.GONE
            rl_save_to_gallery.visibility = View.GONE
            rl_rename.visibility = View.VISIBLE
            rl_send_to_mail.visibility = View.GONE
            rl_move_folder.visibility = View.GONE
        }
        rl_move_folder.setOnClickListener {
            openMoveFolderDialog(model)
            mBottomSheetDialog.dismiss()
        }
        rl_save_as_pdf.setOnClickListener {
            mBottomSheetDialog.dismiss()
            // Reads the title text shown on the sheet, which was set to group_name above, as the
            // suggested PDF name.
            val currenttext = tv_dialog_title.text.toString()
            saveGroupAsPDFDialog(group_name, currenttext)
        }
        rl_share.setOnClickListener {
            mBottomSheetDialog.dismiss()
            shareGroup(group_name)
        }
        rl_rename.setOnClickListener {
            mBottomSheetDialog.dismiss()
            RenameGroup(group_name)
        }
        rl_save_to_gallery.setOnClickListener {
            mBottomSheetDialog.dismiss()
            val saver = SaveGroupToGalleryThread(group_name)
            saver.start()
        }
        rl_send_to_mail.setOnClickListener {
            mBottomSheetDialog.dismiss()
            sendTomail(group_name)
        }
        val rl_delete = sheetView.findViewById<View>(R.id.rl_delete)
        rl_delete.setOnClickListener {
            mBottomSheetDialog.dismiss()
            val dialog = Dialog(requireContext())
            dialog.setContentView(R.layout.delete_group_dialog)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            val lp = WindowManager.LayoutParams()
            lp.copyFrom(dialog.window!!.attributes)
            lp.width = (resources.displayMetrics.widthPixels * 0.85).toInt()
            lp.gravity = Gravity.CENTER
            dialog.window!!.attributes = lp
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val delete_group_layout = dialog.findViewById<LinearLayout>(R.id.delete_group_layout)
            val tv_group_name = dialog.findViewById<TextView>(R.id.tv_group_name)
            tv_group_name.text = group_name
            val tv_no = dialog.findViewById<TextView>(R.id.tv_no)
            tv_no.setOnClickListener {
                DialogAnimation.scaleDownAnimation(delete_group_layout) { dialog.dismiss() }
            }
            val tv_yes = dialog.findViewById<TextView>(R.id.tv_yes)
            tv_yes.setOnClickListener {
                val groupDocs = dbHelper!!.getGroupDocs(group_name)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    groupDocs.stream()
                        .map { File(it.group_doc_img) }
                        .filter { it.exists() }
                        .forEach { it.delete() }
                } else {
                    for (i in 0 until groupDocs.size) {
                        val file = File(groupDocs[i].group_doc_img)
                        if (file.exists()) {
                            file.delete()
                        }
                    }
                }
                dbHelper?.deleteGroup(group_name)
                setAllGroupAdapter()
                DialogAnimation.scaleDownAnimation(delete_group_layout) { dialog.dismiss() }
            }
            DialogAnimation.scaleAnimation(delete_group_layout)
            DialogAnimation.alphaInAnimation(delete_group_layout)
            dialog.show()
        }
        mBottomSheetDialog.setContentView(sheetView)
        mBottomSheetDialog.show()
    }

    override fun RenameGroup(group_name: String) {
        updateGroupName(group_name)
    }

    override fun ShareGroup(group_name: String) {
        shareGroup(group_name)
    }

    /**
     * Writes one A4 page per bitmap with iText. A destination of "temp", in any letter case,
     * writes into the app's own external Documents/Quick Scanner folder, which ShareAllGroupThread
     * then shares; any other value writes into the public Documents/Quick Scanner folder. Each
     * page gets a page-number footer from HeaderAndFooterOfPDf. DocumentException and IOException
     * are logged and end the write.
     */
    fun createPDFtoTempAndDevice(pdfName: String, list: ArrayList<out Bitmap?>, destination: String?) {
        Log.d("DevStorageReform", "createPDFfromBitmap: home")
        // equals on a nullable String returns false for null, so a null destination goes to the
        // public folder.
        val isTemp = destination.equals("temp", false)
        val rectangle = PageSize.A4
        if (!isTemp) {
            val document = Document()
            try {
                val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                    .toString() + "/Quick Scanner")
                if (!file.exists()) {
                    file.mkdirs()
                }
                val outputFile = File(file, "$pdfName.pdf")
                // In the public folder an existing file of the same name is removed before
                // writing.
                if (outputFile.exists()) {
                    outputFile.delete()
                }
                try {
                    // The page event is attached when the writer is created, so
                    // HeaderAndFooterOfPDf sees each page as it ends.
                    PdfWriter.getInstance(document, FileOutputStream(outputFile))
                        .setPageEvent(HeaderAndFooterOfPDf())
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                document.open()
                document.addCreationDate()
                document.addAuthor(resources.getString(R.string.app_name))
                document.addCreator(resources.getString(R.string.app_name))
                val iterator = list.iterator()
                if (!list.isEmpty()) {
                    if (iterator.hasNext()) {
                        while (iterator.hasNext()) {
                            // setPageSize applies from the next newPage, so it is set before the
                            // page is started.
                            document.setPageSize(rectangle)
                            document.newPage()
                            val stream = ByteArrayOutputStream()
                            val bitmap = iterator.next()
                            // Re-encodes each bitmap as JPEG at quality 100 with no downscaling,
                            // so large scans give large PDFs.
                            bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                            val image = Image.getInstance(stream.toByteArray())
                            // scaleToFit keeps the aspect ratio within A4's 595 x 842 points.
                            // Example: a 1000 x 1000 bitmap becomes 595 x 595, giving x = 0 and y
                            // = (842 - 595) / 2 = 123.5, so it sits centred vertically.
                            image.scaleToFit(rectangle.width, rectangle.height)
                            val x = (rectangle.width - image.scaledWidth) / 2.0f
                            val y = (rectangle.height - image.scaledHeight) / 2.0f
                            image.setAbsolutePosition(x, y)
                            document.add(image)
                        }
                        // The PDF is complete on disk only after close flushes the writer and its
                        // stream.
                        document.close()
                    } else {
                        Handler(Looper.getMainLooper()).post {
                            Toast.makeText(requireContext(), "No images found", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            } catch (e: DocumentException) {
                Log.e(TAG, "Make Folder to PDF: " + e.message)
            } catch (e: IOException) {
                Log.e(TAG, "Make Folder to PDF: " + e.message)
            }
        } else {
            // Temp branch: same pages, but an existing file is overwritten, since FileOutputStream
            // truncates it, rather than deleted first.
            val document = Document()
            try {
                val externalFilesDir = requireActivity().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
                val file = File(externalFilesDir, "Quick Scanner")
                if (!file.exists()) {
                    file.mkdirs()
                }
                val outputFile = File(file, "$pdfName.pdf")
                try {
                    PdfWriter.getInstance(document, FileOutputStream(outputFile))
                        .setPageEvent(HeaderAndFooterOfPDf())
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                document.open()
                document.addCreationDate()
                document.addAuthor(resources.getString(R.string.app_name))
                document.addCreator(resources.getString(R.string.app_name))
                val iterator = list.iterator()
                if (!list.isEmpty()) {
                    if (iterator.hasNext()) {
                        while (iterator.hasNext()) {
                            document.setPageSize(rectangle)
                            document.newPage()
                            val stream = ByteArrayOutputStream()
                            val bitmap = iterator.next()
                            bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                            val image = Image.getInstance(stream.toByteArray())
                            image.scaleToFit(rectangle.width, rectangle.height)
                            val x = (rectangle.width - image.scaledWidth) / 2.0f
                            val y = (rectangle.height - image.scaledHeight) / 2.0f
                            image.setAbsolutePosition(x, y)
                            document.add(image)
                        }
                        document.close()
                    } else {
                        Handler(Looper.getMainLooper()).post {
                            Toast.makeText(requireContext(), "No images found", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            } catch (e: DocumentException) {
                Log.e(TAG, "Make Folder to PDF: " + e.message)
            } catch (e: IOException) {
                Log.e(TAG, "Make Folder to PDF: " + e.message)
            }
        }
    }

    /**
     * Writes an encrypted A4 PDF of the bitmaps into the app's own external Documents/Quick
     * Scanner folder and returns that File for sharing. The same password serves as both user and
     * owner password, printing is the only permission granted, and 128-bit standard encryption is
     * used.
     */
    fun createProtectedPDFfromBitmapShare(context: Context, fileName: String, list: ArrayList<Bitmap>, password: String): File {
        Log.d("DevStorageReform", "createPDFfromBitmap: home2")
        val document = Document()
        var file: File? = null
        try {
            val externalFilesDir = requireActivity().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
            val pdfParent = File(externalFilesDir, "Quick Scanner")
            pdfParent.mkdirs()
            file = File(pdfParent, "$fileName.pdf")
            Log.d("DevpdfPass", "createnonProtectedPDFfromBitmap: " + file.path)
            val writer = PdfWriter.getInstance(document, FileOutputStream(file))
            val charset = Charsets.UTF_8
            val bytes = password.toByteArray(charset)
            val bytes1 = password.toByteArray(charset)
            // Encryption is set on the writer before document.open, which iText requires for it to
            // apply to the whole file.
            writer.setEncryption(bytes, bytes1, PdfWriter.ALLOW_PRINTING, PdfWriter.STANDARD_ENCRYPTION_128)
            document.open()
            document.addCreationDate()
            document.addAuthor(context.getString(R.string.app_name))
            document.addCreator(context.getString(R.string.app_name))
            val iterator = list.iterator()
            if (iterator.hasNext()) {
                while (iterator.hasNext()) {
                    // Pages are placed exactly as in createPDFtoTempAndDevice, one centred image
                    // per A4 page, but with no page-number footer.
                    val rectangle = PageSize.A4
                    document.setPageSize(rectangle)
                    document.newPage()
                    val stream = ByteArrayOutputStream()
                    iterator.next().compress(Bitmap.CompressFormat.JPEG, 100, stream)
                    val image = Image.getInstance(stream.toByteArray())
                    image.scaleToFit(rectangle.width, rectangle.height)
                    val x = (rectangle.width - image.scaledWidth) / 2.0f
                    val y = (rectangle.height - image.scaledHeight) / 2.0f
                    image.setAbsolutePosition(x, y)
                    document.add(image)
                }
                document.close()
            } else {
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(context, "No images found", Toast.LENGTH_SHORT).show()
                }
            }
        } catch (e: DocumentException) {
            Log.e(TAG, "Make Folder to PDF: " + e.message)
        } catch (e: IOException) {
            Log.e(TAG, "Make Folder to PDF: " + e.message)
        }
        return file!!
    }

    /**
     * Copies each image of a group into the public gallery on a worker thread, showing a progress
     * dialog it creates itself; its dialogs field is separate from the fragment's shared one.
     */
    inner class SaveGroupToGalleryThread(private val groupName: String) :
        Thread() {
        var dialogs: AlertDialog? = null
        var progressBar: ProgressBar? = null

        override fun run() {
            val activity = requireActivity()
            val context = requireContext()
            // The dialog is built in a posted block, so the copy loop may start before it exists;
            // progressBar?. turns any early progress update into a no-op.
            activity.runOnUiThread {
                val builder = AlertDialog.Builder(context)
                val dialogView = activity.layoutInflater.inflate(R.layout.progress_dialog, null)
                progressBar = dialogView.findViewById(R.id.progress_bar)
                builder.setView(dialogView)
                builder.setCancelable(false)
                dialogs = builder.create()
                dialogs?.show()
            }
            try {
                // Collects the image paths of the group in database order before copying.
                val imagePaths =
                    dbHelper!!.getGroupDocs(groupName).map { it.group_doc_img }
                imagePaths.forEachIndexed { i, img_url ->
                    saveImageToGallery(img_url!!, context)
                    activity.runOnUiThread {
                        // Progress is the share of images done: with 4 images, i = 0 gives 25 and
                        // i = 3 gives 100.
                        progressBar?.setProgress((((i + 1).toDouble() / imagePaths.size) * 100).toInt())
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                // The finally block runs whether the loop finished or an IOException ended it.
                activity.runOnUiThread {
                    dialogs?.dismiss()
                    PremiumHelper.getInstance().onHappyMoment(activity as AppCompatActivity, 555)
                    Toast.makeText(context, context.resources.getString(R.string.save_succesfully),
                        Toast.LENGTH_SHORT).show()
                }
            }
        }
    }


    /**
     * Asks for a file name, prefilled with pdfName, and on done starts SaveGroupAsPDFThread in
     * "PDF" mode with no password; an empty name keeps the dialog open and shows a toast.
     */
    private fun saveGroupAsPDFDialog(groupName: String, pdfName: String) {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.save_pdf_dialog_sub)
        val width = (resources.displayMetrics.widthPixels * 0.85).toInt()
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(dialog.window!!.attributes)
        lp.width = width
        lp.gravity = Gravity.CENTER
        dialog.window!!.attributes = lp
        val window: Window? = dialog.window
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setDimAmount(0.5f)
        }
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        val tv_title = dialog.findViewById<TextView>(R.id.tv_title)
        val et_pdf_name = dialog.findViewById<EditText>(R.id.et_pdf_name)
        dialog.findViewById<ImageView>(R.id.clear_rename).setOnClickListener(View.OnClickListener { v: View? ->
            et_pdf_name.setText("")
        })
        tv_title.text = "Save as PDF"
        et_pdf_name.setText(pdfName)
        val save_dialog_lay = dialog.findViewById<LinearLayout>(R.id.save_dialog_lay)
        val value: String = et_pdf_name.getText().toString()
        // Puts the cursor at the length of the trimmed name; for "Scan" that is 4, the end of the
        // text.
        et_pdf_name.setSelection(value.trim { it <= ' ' }.length)
        dialog.findViewById<View>(R.id.tv_cancel).setOnClickListener {
            DialogAnimation.scaleDownAnimation(save_dialog_lay) { dialog.dismiss() }
        }
        dialog.findViewById<View>(R.id.tv_done)
            .setOnClickListener { v: View? ->
                if (et_pdf_name.text.toString() != "") {
                    SaveGroupAsPDFThread(groupName, "PDF", "", et_pdf_name.text.toString()).start()
                    DialogAnimation.scaleDownAnimation(save_dialog_lay) { dialog.dismiss() }
                } else {
                    et_pdf_name.requestFocus()
                    Toast.makeText(requireContext(),
                        resources.getString(R.string.empty_name), Toast.LENGTH_SHORT).show()
                }
            }
        DialogAnimation.scaleAnimation(save_dialog_lay)
        DialogAnimation.alphaInAnimation(save_dialog_lay)
        dialog.show()
    }

    /**
     * Checks the address against Patterns.EMAIL_ADDRESS, then starts ShareGroupAsPDFThread with no
     * password, the address as recipient and the "gmail" share type, which pins the send intent to
     * a single mail app package.
     */
    @SuppressLint("InflateParams")
    private fun sendTomail(group_name: String) {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.enter_email_dialog)
        val width = (resources.displayMetrics.widthPixels * 0.85).toInt()
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(dialog.window!!.attributes)
        lp.width = width
        lp.gravity = Gravity.CENTER
        dialog.window!!.attributes = lp
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        val et_emailId = dialog.findViewById<EditText>(R.id.et_emailId)
        val mail_layout = dialog.findViewById<LinearLayout>(R.id.mail_layout)
        dialog.findViewById<View>(R.id.tv_done)
            .setOnClickListener { v: View? ->
                if (Patterns.EMAIL_ADDRESS.matcher(et_emailId.text.toString()).matches()) {
                    ShareGroupAsPDFThread(group_name,
                        "",
                        et_emailId.text.toString(),
                        "gmail").start()
                    DialogAnimation.scaleDownAnimation(mail_layout) { dialog.dismiss() }
                } else {
                    // An invalid address shows an error on the field and leaves the dialog open.
                    et_emailId.error = "Enter Valid Mail"
                }
            }
        dialog.findViewById<View>(R.id.tv_cancel)
            .setOnClickListener {
                DialogAnimation.scaleDownAnimation(mail_layout) { dialog.dismiss() }
            }
        DialogAnimation.scaleAnimation(mail_layout)
        DialogAnimation.alphaInAnimation(mail_layout)
        dialog.show()
    }

    /**
     * Lists the possible target folders as radio buttons and moves the group into the one chosen
     * through DBHelper.moveGroup; the dialog can also switch to creating a new folder.
     */
    private fun openMoveFolderDialog(model: DBModel) {
        // Resets the choice so a folder picked in an earlier dialog does not carry over.
        selectedFolderName = ""
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.move_folder_dialog)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val width = (resources.displayMetrics.widthPixels * 0.85).toInt()
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(dialog.window!!.attributes)
        lp.width = width
        lp.gravity = Gravity.CENTER
        dialog.window!!.attributes = lp
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // This local DBHelper shadows the field and is closed after a move.
        val dbHelper = DBHelper(requireContext())
        modelArrayList.clear()
        val groups_list = ArrayList<DBModel>()
        // Reads the alldocs table directly by column position: 0 is the id, 1 the name, 2 the date
        // and 4 the first image; column 3 is read and not used.
        val query = "SELECT  * FROM alldocs"
        dbHelper.getReadableDatabase().rawQuery(query, null).use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    val group = DBModel()
                    group.id = cursor.getString(0).toInt()
                    group.group_name = cursor.getString(1)
                    group.group_date = cursor.getString(2)
                    cursor.getString(3)
                    group.group_first_img = cursor.getString(4)
                    // Only empty folders are offered as move targets
                    if (group.group_first_img.isEmpty()) groups_list.add(group)
                } while (cursor.moveToNext())
            }
        }
        modelArrayList = groups_list
        val radioGroup = dialog.findViewById<RadioGroup>(R.id.radio_group)
        val move_folder_lay = dialog.findViewById<LinearLayout>(R.id.move_folder_lay)
        val ll_new_folder_add = dialog.findViewById<LinearLayout>(R.id.ll_new_folder_add)
        val tf = Typeface.createFromAsset(resources.assets, "poppins.ttf")
        // One radio button per target, labelled with the folder name in the app's poppins font.
        for (i in modelArrayList.indices) {
            val radioButton = RadioButton(requireContext())
            radioButton.setText(modelArrayList[i].group_name)
            radioButton.typeface = tf
            radioButton.textSize = 13.0f
            radioButton.setTextColor(ContextCompat.getColorStateList(requireContext(),
                R.color.dialog_des_color))
            radioGroup.addView(radioButton)
        }
        // Stores the checked button's label, which is the folder name, so moveGroup receives a
        // name rather than an index.
        radioGroup.setOnCheckedChangeListener { group: RadioGroup, checkedId: Int ->
            val selectedRadioButton = group.findViewById<RadioButton>(checkedId)
            selectedFolderName = selectedRadioButton.text.toString()
        }
        dialog.findViewById<View>(R.id.tv_done)
            .setOnClickListener { v: View? ->
                if (!selectedFolderName.isEmpty()) {
                    dbHelper.moveGroup(selectedFolderName, model)
                    dbHelper.close()
                    DialogAnimation.scaleDownAnimation(move_folder_lay) { dialog.dismiss() }
                    Toast.makeText(requireContext(),
                        resources.getString(R.string.folder_selected), Toast.LENGTH_SHORT).show()
                    // Reloads the list so the moved group shows its new place.
                    setAllGroupAdapter()
                } else {
                    Toast.makeText(requireContext(),
                        resources.getString(R.string.select_group), Toast.LENGTH_SHORT).show()
                }
            }
        dialog.findViewById<View>(R.id.tv_cancel)
            .setOnClickListener {
                DialogAnimation.scaleDownAnimation(move_folder_lay) { dialog.dismiss() }
            }
        // Closes this dialog and opens the new-folder dialog, passing the moved group's name as
        // its type argument.
        ll_new_folder_add.setOnClickListener { v: View ->
            DialogAnimation.scaleDownAnimation(move_folder_lay) { dialog.dismiss() }
            openNewFolderDialog(model.group_name)
        }

        DialogAnimation.alphaInAnimation(move_folder_lay)
        DialogAnimation.scaleAnimation(move_folder_lay)
        dialog.show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // R.id.home opens the drawer; other items get the default handling.
            R.id.home -> {
                _binding!!.drawerLy.openDrawer()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Reloads the groups each time the fragment resumes, so database changes made elsewhere
     * appear, and switches the purchase views and support text by subscription state.
     */
    override fun onResume() {
        setAllGroupAdapter()
        if (!Premium.hasActivePurchase()) {
            _binding!!.proLayout.visibility = View.VISIBLE
            _binding!!.main.rlPurchase.visibility = View.VISIBLE
            val text = getString(R.string.ph_customer_support)
            _binding!!.tvSupport.text = text
        } else {
            _binding!!.proLayout.visibility = View.GONE
            // INVISIBLE keeps the banner's space in the layout, unlike GONE.
            _binding!!.main.rlPurchase.visibility = View.INVISIBLE
            val text = getString(R.string.ph_vip_customer_support)
            _binding!!.tvSupport.text = text
        }
        super.onResume()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement OnFragmentInteractionListener; otherwise attaching fails at once
        // with a RuntimeException.
        if (context !is OnFragmentInteractionListener) {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }

        listener = context
    }

    override fun onDetach() {
        super.onDetach()
        this.listener = null
    }


    /**
     * Opens GroupActivity for the tapped group, passing its name in the "current_group" extra,
     * with a fade animation.
     */
    override fun onListItemClicked(group_name: String) {
        this.current_group = group_name
        val intent = Intent(requireActivity(), GroupActivity::class.java)
        intent.putExtra("current_group", this.current_group)
        val options =
            ActivityOptions.makeCustomAnimation(requireContext(), android.R.anim.fade_in,
                android.R.anim.fade_out)
        startActivity(intent, options.toBundle())
    }


    /**
     * Creates a folder through DBHelper.addOneFolder, passing type through unchanged; when called
     * from openMoveFolderDialog it is the name of the group being moved.
     */
    private fun openNewFolderDialog(type: String) {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.create_folder_dialog)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val width = (resources.displayMetrics.widthPixels * 0.85).toInt()
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(dialog.window!!.attributes)
        lp.width = width
        lp.gravity = Gravity.CENTER
        dialog.window!!.attributes = lp
        val create_dir_lay = dialog.findViewById<LinearLayout>(R.id.create_dir_lay)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        val et_folder_name: EditText = dialog.findViewById(R.id.et_folder_name)
        // On API 24 and up the default is the quickScan string plus Constant.getDateTime with the
        // pattern "_ddMMmmss"; older versions append "_" and the current epoch milliseconds.
        val default =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) resources.getString(R.string.quickScan) + Constant.getDateTime("_ddMMmmss")
            else resources.getString(R.string.quickScan) + "_" + System.currentTimeMillis()
        et_folder_name.setText(default)
        // The filter drops a typed character listed in blockCharacterSet, so typing "#" adds
        // nothing, while a pasted "a#" is kept because only inserted text that is wholly a
        // substring of the set is rejected.
        et_folder_name.filters = arrayOf(filter)
        dialog.findViewById<View>(R.id.clear_rename).setOnClickListener(View.OnClickListener { v: View? ->
            et_folder_name.setText("")
        })
        dialog.findViewById<View>(R.id.tv_create)
            .setOnClickListener { v: View? ->
                val targetFolder = et_folder_name.getText().toString()
                // An empty name sets an error on the field and leaves the dialog open.
                if (!targetFolder.isEmpty()) {
                    DialogAnimation.scaleDownAnimation(create_dir_lay) { dialog.dismiss() }
                    val dbhandler = DBHelper(requireContext())
                    dbhandler.addOneFolder(targetFolder, type)
                    dbhandler.close()
                    setAllGroupAdapter()
                } else {
                    et_folder_name.error = "Invalid Name"
                }
            }
        dialog.findViewById<View>(R.id.txtCancel)
            .setOnClickListener {
                DialogAnimation.scaleDownAnimation(create_dir_lay) { dialog.dismiss() }
            }
        DialogAnimation.scaleAnimation(create_dir_lay)
        DialogAnimation.alphaInAnimation(create_dir_lay)
        dialog.show()
    }


    /**
     * Renames a group through DBHelper.updateGroupName and reloads the list. The field starts with
     * group_name with each space turned into an underscore, for example "My Scan 2" becomes
     * "My_Scan_2".
     */
    private fun updateGroupName(group_name: String) {
        FirebaseEventsLog.logEvents(requireContext(), "UpdateGroupNameDialog")
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.update_group_name)
        val width = (resources.displayMetrics.widthPixels * 0.85).toInt()
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(dialog.window!!.attributes)
        lp.width = width
        lp.gravity = Gravity.CENTER
        dialog.window!!.attributes = lp
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val rename_lay = dialog.findViewById<LinearLayout>(R.id.rename_lay)
        val tv_cancel = dialog.findViewById<TextView>(R.id.tv_cancel)
        val tv_update = dialog.findViewById<TextView>(R.id.tv_done)
        val etUpdateName = dialog.findViewById<EditText>(R.id.et_group_name)
        val clear_rename = dialog.findViewById<ImageView>(R.id.clear_rename)
        // Filters also run on setText, but a whole name is only dropped if the entire name is a
        // substring of blockCharacterSet.
        etUpdateName.filters = arrayOf(filter)
        etUpdateName.setText(group_name)
        if (!group_name.isEmpty() && group_name.contains(" ")) {
            val output =
                Pattern.compile(" ").matcher(etUpdateName.text.toString()).replaceAll("_")
            etUpdateName.setText(output)
            val text = etUpdateName.text.toString()
            // Puts the cursor at the trimmed length, which is the end of the name after the spaces
            // were replaced.
            etUpdateName.setSelection(text.trim { it <= ' ' }.length)
        }
        clear_rename.setOnClickListener { v: View? ->
            etUpdateName.setText("")
        }
        dialog.setCancelable(true)
        tv_cancel.setOnClickListener {
            DialogAnimation.scaleDownAnimation(rename_lay) { dialog.dismiss() }
        }
        tv_update.setOnClickListener {
            DialogAnimation.scaleDownAnimation(rename_lay) { dialog.dismiss() }
            if (!etUpdateName.text.toString().isEmpty()) {
                val renameFolder = DBHelper(requireContext())
                // Passes the old name to find the group and the edited text as its new name.
                renameFolder.updateGroupName(requireActivity(), group_name, etUpdateName.text.toString())
                renameFolder.close()
                Toast.makeText(requireContext(),
                    resources.getString(R.string.name_updated),
                    Toast.LENGTH_SHORT).show()
                setAllGroupAdapter()
                etUpdateName.setText("")
            } else {
                etUpdateName.error = "Invalid Name"
            }
        }
        DialogAnimation.scaleAnimation(rename_lay)
        DialogAnimation.alphaInAnimation(rename_lay)
        dialog.show()
    }


    /**
     * Offers three ways to share a group: as a plain PDF, as the raw images, or as a
     * password-protected PDF.
     */
    @SuppressLint("InflateParams")
    private fun shareGroup(group: String) {
        FirebaseEventsLog.logEvents(requireContext(), "ShareGroupDialog")
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.share_group_doc)
        val window = dialog.window
        if (window != null) {
            val lp = WindowManager.LayoutParams()
            lp.copyFrom(window.attributes)
            val width = (resources.displayMetrics.widthPixels * 0.85).toInt()
            lp.width = width
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = lp
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        val share_lay = dialog.findViewById<LinearLayout>(R.id.share_lay)
        dialog.findViewById<View>(R.id.rl_share_pdf)
            .setOnClickListener {
                DialogAnimation.scaleDownAnimation(share_lay) { dialog.dismiss() }
                // An empty password makes ShareGroupAsPDFThread build a plain PDF with pages sized
                // to each image.
                ShareGroupAsPDFThread(group, "", "", "PDF").start()
            }
        dialog.findViewById<View>(R.id.rl_share_img)
            .setOnClickListener {
                DialogAnimation.scaleDownAnimation(share_lay) { dialog.dismiss() }
                val uris = ArrayList<Uri>()
                // Each image path becomes a content URI through FileProvider; the authority must
                // match a provider declared for the app, or getUriForFile throws.
                for (model in dbHelper!!.getGroupDocs(group)) {
                    uris.add(FileProvider.getUriForFile(requireContext(),
                        "com.pelreria.pdfscanner.provider", File(model.group_doc_img)))
                }
                val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
                intent.type = "image/*"
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                startActivity(Intent.createChooser(intent, null))
            }
        dialog.findViewById<View>(R.id.rl_share_pdf_pswrd)
            .setOnClickListener {
                DialogAnimation.scaleDownAnimation(share_lay) { dialog.dismiss() }
                shareGroupPDFWithPswrd(group)
            }
        dialog.findViewById<View>(R.id.iv_close)
            .setOnClickListener {
                DialogAnimation.scaleDownAnimation(share_lay) { dialog.dismiss() }
            }
        DialogAnimation.scaleAnimation(share_lay)
        DialogAnimation.alphaInAnimation(share_lay)
        dialog.show()
    }


    /**
     * Collects a name, a password and its confirmation, and on done starts ShareGroupAsPDFThread
     * in "PDFWithPassword" mode.
     */
    @SuppressLint("InflateParams")
    private fun shareGroupPDFWithPswrd(group_name: String) {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.set_pdf_pswrd_with_name)
        val width = (resources.displayMetrics.widthPixels * 0.85).toInt()
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(dialog.window!!.attributes)
        lp.width = width
        lp.gravity = Gravity.CENTER
        dialog.window!!.attributes = lp
        val window: Window? = dialog.window
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setDimAmount(0.5f)
        }
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val et_name = dialog.findViewById<EditText>(R.id.et_pdf_name)
        val et_pswrd = dialog.findViewById<EditText>(R.id.et_enter_pswrd)
        val et_cnf_pswrd = dialog.findViewById<EditText>(R.id.et_confirm_pswrd)
        val iv_cnf_pswrd_show = dialog.findViewById<ImageView>(R.id.iv_confirm_pswrd_show)
        val clear_name = dialog.findViewById<ImageView>(R.id.clear_name)
        val iv_cnf_pswrd_hide = dialog.findViewById<ImageView>(R.id.iv_confirm_pswrd_hide)
        val iv_enter_pswrd_show = dialog.findViewById<ImageView>(R.id.iv_enter_pswrd_show)
        val iv_enter_pswrd_hide = dialog.findViewById<ImageView>(R.id.iv_enter_pswrd_hide)
        val savepwd_lay = dialog.findViewById<LinearLayout>(R.id.savepwd_lay)
        val tfregular = Typeface.createFromAsset(resources.assets, "font/inter_medium.ttf")
        et_pswrd.typeface = tfregular
        et_cnf_pswrd.typeface = tfregular
        et_name.typeface = tfregular
        et_name.setText(group_name)
        // Both password fields start masked.
        et_pswrd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        et_cnf_pswrd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        // The show icon masks the text and swaps in the hide icon; the hide icon switches the
        // field to visible-password text and swaps back.
        iv_enter_pswrd_show.setOnClickListener { v: View? ->
            iv_enter_pswrd_hide.visibility = View.VISIBLE
            iv_enter_pswrd_show.visibility = View.GONE
            et_pswrd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        iv_enter_pswrd_hide.setOnClickListener { v: View? ->
            iv_enter_pswrd_hide.visibility = View.GONE
            iv_enter_pswrd_show.visibility = View.VISIBLE
            et_pswrd.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        }
        iv_cnf_pswrd_show.setOnClickListener { v: View? ->
            iv_cnf_pswrd_hide.visibility = View.VISIBLE
            iv_cnf_pswrd_show.visibility = View.GONE
            et_cnf_pswrd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        iv_cnf_pswrd_hide.setOnClickListener { v: View? ->
            iv_cnf_pswrd_hide.visibility = View.GONE
            iv_cnf_pswrd_show.visibility = View.VISIBLE
            et_cnf_pswrd.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        }
        clear_name.setOnClickListener { v: View? ->
            et_name.setText("")
        }
        dialog.findViewById<View>(R.id.tv_done)
            .setOnClickListener {
                // An empty name keeps the dialog open and moves focus to the name field.
                if (et_name.text.toString() == "") {
                    et_name.requestFocus()
                    Toast.makeText(requireContext(),
                        resources.getString(R.string.empty_name),
                        Toast.LENGTH_SHORT).show()
                } else if (et_pswrd.text.toString() != et_cnf_pswrd.text.toString()
                ) {
                    et_cnf_pswrd.requestFocus()
                    Toast.makeText(requireContext(),
                        resources.getString(R.string.wrong_password),
                        Toast.LENGTH_SHORT).show()
                } else {
                    // The thread receives group_name, so the shared PDF is named after the group.
                    ShareGroupAsPDFThread(group_name,
                        et_pswrd.text.toString(),
                        "",
                        "PDFWithPassword").start()
                    DialogAnimation.scaleDownAnimation(savepwd_lay) { dialog.dismiss() }
                }
            }
        dialog.findViewById<View>(R.id.tv_cancel)
            .setOnClickListener {
                DialogAnimation.scaleDownAnimation(savepwd_lay) { dialog.dismiss() }
            }
        DialogAnimation.scaleAnimation(savepwd_lay)
        DialogAnimation.alphaInAnimation(savepwd_lay)
        dialog.show()
    }


    /**
     * Decodes a group's images and writes a PDF named pdfName into the public Documents/Quick
     * Scanner folder. inputType "PDF" goes through createPDFtoTempAndDevice; any other value
     * writes an encrypted A4 PDF here.
     */
    inner class SaveGroupAsPDFThread(
        private val groupName: String,
        private val inputType: String?,
        private val password: String,
        private val pdfName: String
    ) : Thread() {

        private var dialogs: AlertDialog? = null

        override fun run() {
            // Shows the fragment's shared progress dialog. The local field is assigned inside this
            // posted block, and the final dismiss block is posted later to the same main looper,
            // so it always runs after this one.
            Handler(Looper.getMainLooper()).post {
                dialogs = this@DocumentsFragment.dialogs
                dialogs?.show()
            }

            val imageList = ArrayList<Bitmap>()
            val groupDocsList = dbHelper!!.getGroupDocs(this.groupName)

            for (model in groupDocsList) {
                val imagePath = model.group_doc_img
                try {
                    val options = BitmapFactory.Options()
                    // ARGB_8888 uses 4 bytes per pixel, so a 3000 x 4000 scan takes 48,000,000
                    // bytes, and each decoded bitmap stays in imageList until the PDF is written.
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888
                    val fis = FileInputStream(imagePath)
                    // An undecodable file gives no bitmap and is left out of the PDF.
                    val bitmap = BitmapFactory.decodeStream(fis, null, options)
                    if (bitmap != null) imageList.add(bitmap)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            if (this.inputType == "PDF") {
                Log.d("DevpdfPass", "run: saving")

                // "save" is not "temp", so the PDF goes to the public folder and replaces any file
                // of the same name.
                createPDFtoTempAndDevice(pdfName, imageList, "save")
            } else {
                Log.d("DevpdfPass", "run: saving with pass")
                val context = requireContext()
                Log.d("DevStorageReform", "createPDFfromBitmap: home1")
                val document = Document()
                try {
                    val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                        .toString() + "/Quick Scanner")
                    if (!file.exists()) {
                        file.mkdirs()
                    }
                    val outputFile = File(file, "$pdfName.pdf")
                    // The encrypted file is written only when no file of that name already exists;
                    // otherwise nothing is written.
                    if (!outputFile.exists()) {
                        Log.d("DevpdfPass", "createProtectedPDFfromBitmap: " + outputFile.path)
                        val writer = PdfWriter.getInstance(document, FileOutputStream(outputFile))
                        val charset = Charsets.UTF_8
                        val bytes = password.toByteArray(charset)
                        val bytes1 = password.toByteArray(charset)
                        // Same encryption settings as createProtectedPDFfromBitmapShare: one
                        // password for user and owner, printing allowed, 128-bit standard
                        // encryption.
                        writer.setEncryption(bytes, bytes1, PdfWriter.ALLOW_PRINTING, PdfWriter.STANDARD_ENCRYPTION_128)
                        document.open()
                        document.addCreationDate()
                        document.addAuthor(context.getString(R.string.app_name))
                        document.addCreator(context.getString(R.string.app_name))
                        val iterator = imageList.iterator()
                        if (iterator.hasNext()) {
                            while (iterator.hasNext()) {
                                val rectangle = PageSize.A4
                                document.setPageSize(rectangle)
                                document.newPage()
                                val stream = ByteArrayOutputStream()
                                iterator.next().compress(Bitmap.CompressFormat.JPEG, 100, stream)
                                val image = Image.getInstance(stream.toByteArray())
                                image.scaleToFit(rectangle.width, rectangle.height)
                                val x = (rectangle.width - image.scaledWidth) / 2.0f
                                val y = (rectangle.height - image.scaledHeight) / 2.0f
                                image.setAbsolutePosition(x, y)
                                document.add(image)
                            }
                            document.close()
                        } else {
                            Handler(Looper.getMainLooper()).post {
                                Toast.makeText(context, "No images found", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                } catch (e: DocumentException) {
                    Log.e(TAG, "Make Folder to PDF: " + e.message)
                } catch (e: IOException) {
                    Log.e(TAG, "Make Folder to PDF: " + e.message)
                }
            }
            // Dismiss the dialog and show completion of the thread
            Handler(Looper.getMainLooper()).post {
                dialogs?.dismiss()
                Toast.makeText(requireContext(),
                    resources.getString(R.string.save_succesfully), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Builds a PDF for a group in the app's own folder and opens a share chooser for it. An empty
     * password gives createPdfFile's pages sized to each image; otherwise
     * createProtectedPDFfromBitmapShare encrypts A4 pages. mailId fills EXTRA_EMAIL, and shareType
     * "gmail" restricts the intent to one package.
     */
    inner class ShareGroupAsPDFThread(
        private val groupName: String,
        private val password: String,
        private val mailId: String,
        private val shareType: String?
    ) : Thread() {
        override fun run() {
            // Shows the fragment's shared progress dialog; the finally block below dismisses it
            // whatever happens.
            requireActivity().runOnUiThread { dialogs?.show() }
            try {
                // With no dbHelper it dismisses the dialog and returns, and the finally block then
                // runs its dismiss as well.
                val listGroupDocs = dbHelper?.getGroupDocs(groupName) ?: run {
                    requireActivity().runOnUiThread { dialogs?.dismiss() }
                    return
                }

                val imageList = ArrayList<Bitmap>()
                for (model in listGroupDocs) {
                    try {
                        val options = BitmapFactory.Options()
                        options.inPreferredConfig = Bitmap.Config.ARGB_8888
                        val imageFile = File(model.group_doc_img)

                        // Missing or undecodable image files are skipped silently, so the PDF holds
                        // only the pages whose files still exist and decode.
                        if (imageFile.exists()) {
                            val bitmap = BitmapFactory.decodeFile(imageFile.path, options)
                            if (bitmap != null) imageList.add(bitmap)
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }

                val sharedFile =
                    if (password.isEmpty()) {
                        createPdfFile(groupName, imageList)
                    } else {
                        createProtectedPDFfromBitmapShare(
                            requireContext(),
                            groupName,
                            imageList,
                            password
                        )
                    }
                // Stores the result in the fragment's pdfFile field before the URI is made from
                // it.
                pdfFile = sharedFile
                // Wraps the file in a content URI using the provider authority; the file lies in
                // the app's external files folder.
                val uri: Uri = FileProvider.getUriForFile(
                    requireContext(),
                    "com.pelreria.pdfscanner.provider",
                    pdfFile
                )
                val Email = Intent(Intent.ACTION_SEND)
                Email.type = "application/pdf"
                Email.putExtra(Intent.EXTRA_STREAM, uri)
                Email.putExtra(Intent.EXTRA_SUBJECT, groupName)
                // EXTRA_EMAIL always gets a one-element array; when called from shareGroup that
                // element is empty.
                Email.putExtra(Intent.EXTRA_EMAIL, arrayOf(mailId))

                // Pins the intent to one fixed mail app package only for the "gmail" share type.
                if (shareType == "gmail") Email.setPackage("com.google.android.gm")
                startActivity(Intent.createChooser(Email, null))
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                requireActivity().runOnUiThread { dialogs?.dismiss() }
            }
        }

        /**
         * Page size equals the JPEG's pixel size in points, so a 1200 x 1600 bitmap gives a 1200 x
         * 1600 pt page with the image at its natural size, with no footer and no encryption. Any
         * exception is printed and the File is still returned.
         */
        fun createPdfFile(filename: String, imageList: ArrayList<Bitmap>): File {
            val pdfParent = File(
                requireActivity().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                "Quick Scanner"
            )
            pdfParent.mkdirs()
            val pdfFile = File(pdfParent, "$filename.pdf")

            try {
                val outputStream = FileOutputStream(pdfFile)
                val document = Document()
                PdfWriter.getInstance(document, outputStream)
                document.open()

                // Each page takes the size of its image
                for (bitmap in imageList) {
                    val baos = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                    val itextim = Image.getInstance(baos.toByteArray())
                    // setPageSize is set before newPage, which applies it to the page being
                    // started; iText also applies it to the first, still empty page.
                    document.setPageSize(Rectangle(itextim.plainWidth, itextim.plainHeight))
                    document.newPage()
                    document.add(itextim)
                }

                document.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return pdfFile
        }
    }


    /**
     * A static nested class, not inner, so it holds no reference to the fragment and can be
     * created anywhere a PdfWriter is set up.
     */
    class HeaderAndFooterOfPDf : PdfPageEventHelper() {
        // Writes the page number centred near the bottom of each page
        override fun onEndPage(pdfWriter: PdfWriter, document: Document) {
            val cb = pdfWriter.directContent
            // Page numbers start at 1, so the first page shows "1".
            val footerText = String.format("%d", pdfWriter.pageNumber)
            val phrase = Phrase(footerText)
            // x = 300 lies close to the middle of an A4 page's 595-point width, y = 62 is 62
            // points above the bottom edge, and the rotation is 0.
            ColumnText.showTextAligned(cb, Element.ALIGN_CENTER, phrase, 300f, 62f, 0f)
        }
    }


    /**
     * Copies one image file byte for byte into Pictures/<app name>. From API 29 it inserts a
     * MediaStore row with RELATIVE_PATH and writes through the returned URI; below that it writes
     * a real file and registers its path in the DATA column.
     */
    fun saveImageToGallery(img_url: String, context: Context) {
        var outputStream: OutputStream? = null
        try {
            // Each call reads the companion getter again, so it gets a new second-resolution
            // timestamp. Two images saved within the same second get the same display name;
            // MediaStore numbers the later one on API 29+, and the older branch below does.
            val fileName = filename
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val contentValues = ContentValues()
                contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                contentValues.put(MediaStore.Images.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES + "/" + context.resources.getString(R.string.app_name))
                val contentResolver = context.contentResolver
                val uri =
                    contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                // If the insert returns null, no stream is opened and the copy is skipped without
                // an error.
                if (uri != null) {
                    outputStream = contentResolver.openOutputStream(uri)
                }
            } else {
                val externalStorage =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                val targetDir = File(externalStorage, context.resources.getString(R.string.app_name))
                if (!targetDir.exists()) {
                    targetDir.mkdirs()
                }
                // Finds a free name: if IMG_yyyyMMdd_HHmmss.jpg exists it tries the same name with
                // _1, then _2, because n++ yields 1 first.
                var outPutFile = File(targetDir, fileName)
                var n = 1
                while (outPutFile.exists()) outPutFile = File(targetDir, fileName.removeSuffix(".jpg") + "_" + n++ + ".jpg")
                outputStream = FileOutputStream(outPutFile)
                val contentValues = ContentValues()
                contentValues.put(MediaStore.MediaColumns.DATA, outPutFile.absolutePath)
                context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            }
            if (outputStream != null) {
                FileInputStream(img_url).use { fis ->
                    val buffer = ByteArray(1024)
                    var bytesRead: Int
                    while (fis.read(buffer).also { bytesRead = it } != -1) {
                        outputStream.write(buffer, 0, bytesRead)
                    }
                    outputStream.flush()
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Closed in finally so the stream is released even when the copy fails.
            outputStream?.close()
        }
    }


    /**
     * Builds a temporary PDF for each group in groupList that has at least one decodable image,
     * then shares all of them in one ACTION_SEND_MULTIPLE chooser on the UI thread; groups with no
     * decodable image are left out.
     */
    inner class ShareAllGroupThread : Thread() {
        private var dialog: AlertDialog? = null
        private val allPDFList = ArrayList<Uri>()
        override fun run() {
            requireActivity().runOnUiThread {
                // Uses the fragment's shared progress dialog, keeping its own reference for the
                // dismiss at the end.
                dialog = dialogs
                dialog?.show()
            }
            for (model in groupList) {
                Log.d("DevStorageReform", "createPDFfromBitmap: home4")

                Log.d(TAGbilal, "run: ")
                val groupName = model.group_name
                val listGroupDocs: List<DBModel> = dbHelper?.getGroupDocs(groupName) ?: emptyList()
                val imageList = ArrayList<Bitmap>()
                for (doc in listGroupDocs) {
                    try {
                        Log.d(TAGbilal, "run: $doc")
                        val options = BitmapFactory.Options()
                        options.inPreferredConfig = Bitmap.Config.ARGB_8888
                        val fis = FileInputStream(doc.group_doc_img)
                        val bitmap = BitmapFactory.decodeStream(fis, null, options)
                        if (bitmap != null) {
                            imageList.add(bitmap)
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                if (imageList.isNotEmpty()) {
                    Log.d(TAGbilal, "run: empty")
                    // "temp" sends the PDF to the app's own folder, the place the path below
                    // points to.
                    createPDFtoTempAndDevice(groupName!!, imageList, "temp")
                    // Get pdf for share
                    val shareFilePath = File(
                        requireContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                        "Quick Scanner"
                    ).toString() + "/" + groupName + ".pdf"
                    val context = requireActivity()
                    val uri =
                        FileProvider.getUriForFile(context,
                            context.packageName + ".provider",
                            File(shareFilePath))
                    allPDFList.add(uri)
                }

                Log.d(TAGbilal, "run: ${allPDFList.size}")
            }
            // Close Dialog and run Share Intent on UI Thread
            requireActivity().runOnUiThread {
                dialog?.dismiss()
                val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
                intent.type = "application/pdf"
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, allPDFList)
                // Grants read access on the URIs to the app the user picks in the chooser.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivity(Intent.createChooser(intent, null))
            }
        }
    }

    companion object {
        /**
         * A getter rather than a stored value, so each read formats the current time again, giving
         * names of the form IMG_yyyyMMdd_HHmmss.jpg.
         */
        private val filename: String
            get() {
                val fpart = "IMG_"
                val epart = ".jpg"
                val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
                return fpart + timeStamp + epart
            }
    }
}
