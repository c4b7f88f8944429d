/*
 * Stand-in for the Meizu push channel receiver of the agoo push SDK (org.android.agoo.mezu), an
 * outside push service that is not rebuilt here: a plain receiver base for the Meizu push
 * broadcasts that does nothing on its own.
 */
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MeizuPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
