/*
 * Checks, for each of five push actions, that a broadcast aimed at this package resolves to
 * exactly one receiver, MeizuTestReceiver, and that an instance made by reflection from the
 * resolved class name takes the intent without throwing. The action is the assertion message, so a
 * failure names the action that was not declared.
 */
package com.alrarix.merchant.manufacturer;

import static org.junit.Assert.assertEquals;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MeizuTestReceiverTest {

    @Test
    public void declaredForMeizuPushActionsAndTakesThem() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String[] actions = {"com.meizu.flyme.push.intent.MESSAGE",
                "com.meizu.flyme.push.intent.REGISTER.FEEDBACK",
                "com.meizu.flyme.push.intent.UNREGISTER.FEEDBACK",
                "com.meizu.c2dm.intent.REGISTRATION", "com.meizu.c2dm.intent.RECEIVE"};
        for (String action : actions) {
            // setPackage limits the query to this app's receivers, so receivers of other packages
            // are never counted.
            Intent intent = new Intent(action).setPackage(context.getPackageName());
            List<ResolveInfo> found = context.getPackageManager().queryBroadcastReceivers(intent, 0);
            assertEquals(action, 1, found.size());
            assertEquals(MeizuTestReceiver.class.getName(), found.get(0).activityInfo.name);
            ((BroadcastReceiver) Class.forName(found.get(0).activityInfo.name).newInstance())
                    .onReceive(context, intent);
        }
    }
}
