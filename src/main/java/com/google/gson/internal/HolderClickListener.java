package com.google.gson.internal;

import android.view.View;

import app.ui4.EntryDetailsHolder;

/**
 * Click on a detail row of the store item dialog (kind 9): runs the holder's dismiss action, which
 * the dialog set before building its rows, so the dialog closes.
 */
public final class HolderClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public HolderClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        ((EntryDetailsHolder) this.target).dismissAction.onAction();
    }
}
