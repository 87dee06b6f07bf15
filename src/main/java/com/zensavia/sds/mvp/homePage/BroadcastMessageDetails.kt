/*
 * Screen that shows one broadcast message passed in the intent extra textContent and handles
 * leaving it. The toolbar up arrow and the back key both go through onBackPressed, which starts
 * MainActivity when this screen is alone in its task, or else navigates up to the declared parent;
 * both intents carry a fromActivity extra.
 */
package com.zensavia.sds.mvp.homePage

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NavUtils

import com.zensavia.sds.R
import com.zensavia.sds.mvp.main.MainActivity
import com.zensavia.sds.utils.bind

class BroadcastMessageDetails : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_broadcast_message_details)

        //setup toolbar
        setSupportActionBar(bind(R.id.toolbar))
        // Clearing the built-in title leaves the toolbar_title TextView as the only visible
        // heading.
        supportActionBar?.title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.broadcast_message_details_activity_title)

        //Retrieving data passed to BroadcastMessageDetails class
        val myBundle=intent.extras
        // The extra may be of any type and toString turns it into text; when it is missing, the
        // TextView keeps its layout text.
        if(myBundle?.get("textContent")!=null){
            findViewById<TextView>(R.id.broadcast_message_activity_textview).text=intent.extras!!.get("textContent").toString()
        }
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home-> {
                onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        if (isTaskRoot) {
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("fromActivity", "BroadcastMessageDetails")
            startActivity(intent)
            finish()
        } else {
            // The !! throws if no parent activity is declared; CLEAR_TOP with SINGLE_TOP returns
            // to an existing parent instead of stacking a new one.
            val upIntent = NavUtils.getParentActivityIntent(this)!!
            upIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            upIntent.putExtra("fromActivity", "BroadcastMessageDetails")
            NavUtils.navigateUpTo(this, upIntent)
        }
    }
}
