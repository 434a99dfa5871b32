/*
 * Startup screen built on PHSplashActivity that, before showing its layout, empties the app's
 * Quick Scanner folder and pins the font scale to 1. PrivatePath is set to the app-specific
 * Documents directory and kept in a public static field. Cleanup runs only when external storage
 * is mounted, stops at the first file that fails to delete, and logs each failure under one tag.
 * The font step rewrites the resource configuration, so text ignores the system font size setting.
 */
package com.pelreria.pdfscanner.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.pelreria.pdfscanner.databinding.SplashAcvtivityBinding;
import com.telriro.premiumhelper.ui.splash.PHSplashActivity;

import java.io.File;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends PHSplashActivity {
    public static File PrivatePath;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The title feature and fullscreen flags are set before super.onCreate, because window
        // features must be requested before any content is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        // Can be null when shared storage is unavailable, and it is set even when the cleanup
        // below is skipped.
        PrivatePath = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);

        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Log.e("SampleSignature", "External storage is not available");
        } else {
            // Retrieve the external files directory
            File baseDir = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);

            if (baseDir == null) {
                Log.e("SampleSignature", "Failed to access external files directory");
            } else {
                // Define the target directory (Documents/Quick Scanner)
                File targetDir = new File(baseDir, "Quick Scanner");

                // Create Documents directory if it doesn't exist
                if (!baseDir.exists() && !baseDir.mkdirs()) {
                    Log.e("SampleSignature", "Failed to create Documents directory");
                } else {
                    // Create Quick Scanner directory if it doesn't exist
                    if (!targetDir.exists() && !targetDir.mkdirs()) {
                        Log.e("SampleSignature", "Failed to create Quick Scanner directory");
                    } else {
                        boolean deleteFailed = false;
                        // Delete files in the directory if it exists
                        if (targetDir.exists()) {
                            // listFiles returns null on an I/O error or when the path is not a
                            // directory. Both null and an empty array take the "no files" branch.
                            File[] files = targetDir.listFiles();
                            if (files != null && files.length > 0) {
                                // Only a plain delete is tried, so a subdirectory that still holds
                                // files fails and ends the loop. Files deleted before that failure
                                // stay deleted, and the rest are kept.
                                for (File file : files) {
                                    try {
                                        if (!file.delete()) {
                                            Log.e("SampleSignature", "Failed to delete file: " + file.getAbsolutePath());
                                            deleteFailed = true;
                                            break;
                                        }
                                    } catch (Exception e) {
                                        Log.e("SampleSignature", "Exception while deleting file: " + e.getMessage());
                                        deleteFailed = true;
                                        break;
                                    }
                                }
                            } else {
                                Log.d("SampleSignature", "No files to delete in directory: " + targetDir.getAbsolutePath());
                            }
                            if (!deleteFailed) {
                                Log.d("SampleSignature", "Files deleted successfully");
                            }
                        } else {
                            Log.e("SampleSignature", "Directory doesn't exist: " + targetDir.getAbsolutePath());
                            deleteFailed = true;
                        }

                        // One summary error follows any earlier failure log.
                        if (deleteFailed) {
                            Log.e("SampleSignature", "Failed to delete files");
                        }
                    }
                }
            }

        }

        Configuration configuration = getResources().getConfiguration();
        // Any user scale other than exactly 1 is reset. The float is compared against the double
        // 1.0.
        if (configuration.fontScale != 1.0) {
            configuration.fontScale = 1f;
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                wm.getDefaultDisplay().getMetrics(metrics);
                // scaledDensity is recomputed from density so sp sizes match dp. For example,
                // density 2.75 with the scale forced to 1 gives scaledDensity 2.75.
                metrics.scaledDensity = configuration.fontScale * metrics.density;
                // Applied before the binding below inflates the layout, so the splash views
                // already use the reset scale.
                getResources().updateConfiguration(configuration, metrics);
            }
        }
        SplashAcvtivityBinding splashacvtivityBinding = SplashAcvtivityBinding.inflate(getLayoutInflater());
        setContentView(splashacvtivityBinding.getRoot());

    }

    /**
     * Only forwards to PHSplashActivity. Being final, neither this nor onResume can be overridden
     * by subclasses.
     */
    @Override
    public final void onPause() {

        super.onPause();


    }

    @Override
    public final void onResume() {
        super.onResume();


    }




}
