/*
 * Finishes itself and the activities below it in the task that share its affinity right after
 * setting its layout, with a fade for the transition.
 */
package com.pelreria.pdfscanner.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelreria.pdfscanner.R;

public class ExiterActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_exiter);

        finishAffinity();

        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
