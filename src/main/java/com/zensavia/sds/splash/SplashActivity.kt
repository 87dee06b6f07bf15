/*
 * Entry screen with no UI of its own: each launch or new intent passes its action and lowercased
 * data URL to DeepLinkHandler, which starts the matching screens.
 */
package com.zensavia.sds.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zensavia.sds.utils.DeepLinkHandler
import java.util.Locale

class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A cold start takes the same path as a new intent, so both are routed the same way.
        onNewIntent(intent)

    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val action = intent.action
        val url = intent.dataString

        DeepLinkHandler.handleDeepLink(this, url?.lowercase(Locale.ROOT), action)


    }


}
