/*
 * Stand-in (stubs/) for the dialog library that the app calls com.a.a, which no registry serves:
 * written from the app's calls, with only the members it calls, under the names its callers give
 * them.
 */
package com.a.a;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public final class a_2 {
    private a_2() {
    }

    /**
     * Told when the dialog's button is pressed.
     */
    public interface d {
        void a(Dialog dialog);
    }

    /**
     * Builds and shows a dialog with an icon, a title, a message and one button.
     */
    public static class a_3 {
        private final AlertDialog.Builder builder;

        private boolean cancelOnTouchOutside;

        public a_3(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        /**
         * The icon.
         */
        public a_3 a(int iconRes) {
            builder.setIcon(iconRes);
            return this;
        }

        /**
         * The message.
         */
        public a_3 b(String message) {
            builder.setMessage(message);
            return this;
        }

        /**
         * The title.
         */
        public a_3 a(String title) {
            builder.setTitle(title);
            return this;
        }

        /**
         * Whether Back and a touch outside the dialog cancel it.
         */
        public a_3 a(boolean cancelable, boolean cancelOnTouchOutside) {
            builder.setCancelable(cancelable);
            this.cancelOnTouchOutside = cancelOnTouchOutside;
            return this;
        }

        /**
         * The button and what it does.
         */
        public a_3 a(String text, final d listener) {
            builder.setPositiveButton(text, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.a((Dialog) dialog);
                }
            });
            return this;
        }

        /**
         * Shows the dialog.
         */
        public Dialog a() {
            AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
            dialog.show();
            return dialog;
        }
    }
}
