/*
 * Routes incoming links by their path. For VIEW intents, a /detail/, /chat/ or /inbound path
 * starts the target screen with MainActivity beneath it on the back stack. Any other case,
 * including a detail link without a numeric id, starts MainActivity and finishes the calling
 * activity.
 */
package com.zensavia.sds.utils

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.core.app.TaskStackBuilder
import com.zensavia.sds.mvp.Inventory.Inbound.InboundActivity
import com.zensavia.sds.mvp.main.MainActivity
import com.zensavia.sds.mvp.serviceOrderDetails.ServiceOrderDetailsActivity
import com.zensavia.sds.mvp.timelinechat.IncidentChatActivity

object DeepLinkHandler {
    fun handleDeepLink(activity: Activity, url: String?, action: String?) {
        // Only VIEW intents that carry data are matched, and the checks run in order, so a URL
        // containing both /detail/ and /chat/ opens the detail screen.
        if (Intent.ACTION_VIEW == action && url != null) {
            if (url.contains("/detail/")) {
                val soIdstr = url.substring(url.lastIndexOf("/detail/") + "/detail/".length)
                    .split("/")[0].uppercase()
                val soid = url.substring(url.lastIndexOf("/detail/") + "/detail/".length)
                    .split("/").getOrNull(1)?.toIntOrNull()
                Log.d("deeplink soid", soIdstr + "" + soid)
                // A link without a numeric order id opens the main screen below.
                if (soid != null) {
                    // MainActivity and its parents are placed under the details screen, so Back
                    // returns to the main screen; the return skips the fallback at the end.
                    TaskStackBuilder.create(activity)

                        .addParentStack(MainActivity::class.java)
                        .addNextIntent(Intent(activity, MainActivity::class.java)).addNextIntentWithParentStack(
                            ServiceOrderDetailsActivity.getIntent(
                                activity,
                                soIdstr,
                                soid
                            )
                        )
                        .startActivities()
                    return
                }
            } else if (url.contains("/chat/")) {
                // For chat/inc7/so12 the incident id is inc7 and the order number is SO12; without
                // a second segment the order number is an empty string.
                val incidentId =
                    url.substring(url.lastIndexOf("/chat/") + "/chat/".length).split("/")[0]
                val main =
                    url.substring(url.lastIndexOf("/chat/") + "/chat/".length).split("/").getOrElse(1) { "" }.uppercase()
                Log.d("deeplink inc", "$incidentId $main")
                TaskStackBuilder.create(activity)

                    .addParentStack(MainActivity::class.java)
                    .addNextIntent(Intent(activity, MainActivity::class.java)).addNextIntentWithParentStack(
                        IncidentChatActivity.getIntent(
                            activity,
                            incidentId,
                            incidentId,
                            main
                        )
                    )
                    .startActivities()

                return
            } else if (url.contains("/inbound")) {
                Log.d("", "inboundd")

                TaskStackBuilder.create(activity)

                    .addParentStack(MainActivity::class.java)
                    .addNextIntent(Intent(activity, MainActivity::class.java)).addNextIntentWithParentStack(
                        InboundActivity.getIntent(activity)
                    )
                    .startActivities()

                return
            }
        }
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()

    }
}
