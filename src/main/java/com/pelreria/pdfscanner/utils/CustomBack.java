package com.pelreria.pdfscanner.utils;

import androidx.activity.OnBackPressedCallback;

/**
 * The type Custom back.
 */
public final class CustomBack extends OnBackPressedCallback {
    public final Runnable onBackPressedAction;

    /**
     * Instantiates a new Custom back.
     *
     * @param action the action
     */
    public CustomBack(Runnable action) {
        // Passing true registers the callback as enabled, so once added it takes over every back
        // press until disabled or removed.
        super(true);
        onBackPressedAction = action;
    }

    @Override
    public void handleOnBackPressed() {
        // Runs on the main thread for each back press; a null action given to the constructor
        // fails here, not at construction.
        onBackPressedAction.run();
    }
}
