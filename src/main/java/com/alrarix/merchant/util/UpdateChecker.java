package com.alrarix.merchant.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.alrarix.merchant.R;
import com.alrarix.merchant.data.module.Version;

/**
 * Tells the user about a newer version: a dialog with its name and intro whose button opens the
 * download address.
 */
public class UpdateChecker {
    private Context mContext;

    public UpdateChecker(Context context) {
        mContext = context;
    }

    public void showUpdateDialog(final Version version) {
        new AlertDialog.Builder(mContext)
                .setTitle(mContext.getString(R.string.update_dialog_title) + version.getAndroidname())
                .setMessage(version.getAndroidintro())
                .setPositiveButton(R.string.update_dialog_download, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.getAndroidurl())));
                    }
                })
                .setNegativeButton(R.string.update_dialog_later, null)
                .show();
    }
}
