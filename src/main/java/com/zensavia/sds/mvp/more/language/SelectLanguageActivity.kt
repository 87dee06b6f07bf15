/*
 * Lets the user pick the app language from a single-choice sectioned list. onCreate wires the
 * toolbar, fills LanguageAdapter2 with the fixed options list, pre-selects the row whose code
 * matches LocaleManager.getLanguage, and on the button click hands the chosen option's code and
 * country to LocaleManager.setNewLocale. Selection state lives in the adapter while options
 * supplies the data, so both must keep the same order.
 */
package com.zensavia.sds.mvp.more.language

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.github.stephenvinouze.advancedrecyclerview.core.enums.ChoiceMode
import com.google.android.material.appbar.AppBarLayout
import com.zensavia.sds.R
import com.zensavia.sds.base.BaseActivity
import com.zensavia.sds.utils.LocaleManager
import com.zensavia.sds.utils.bind

class SelectLanguageActivity : BaseActivity() {
    companion object {
        val TAG = javaClass.simpleName

        fun show(activity: Activity) {
            activity.startActivity(Intent(activity, SelectLanguageActivity::class.java))
        }
    }

    /**
     * All four entries share R.string.choose_language, so the list shows one header above every
     * language.
     */
    val options = mutableListOf(
            Language2(
                    name = LocaleManager.LANGUAGE_NAME_ENGLISH,
                    code = LocaleManager.LANGUAGE_ENGLISH,
                    country = LocaleManager.LANGUAGE_COUNTRY_ENGLISH,
                    section = R.string.choose_language
            )
    ,
            Language2(
                    name = LocaleManager.LANGUAGE_NAME_THAI,
                    code = LocaleManager.LANGUAGE_THAI,
                    country = LocaleManager.LANGUAGE_COUNTRY_THAI,
                    section = R.string.choose_language
            )
            ,
            Language2(
                    name = LocaleManager.LANGUAGE_NAME_CHINESE,
                    code = LocaleManager.LANGUAGE_CHINESE,
                    country = LocaleManager.LANGUAGE_COUNTRY_CHINESE,
                    section = R.string.choose_language
            )
            ,
            Language2(
                    name = LocaleManager.LANGUAGE_NAME_MALAY,
                    code = LocaleManager.LANGUAGE_MALAY,
                    country = LocaleManager.LANGUAGE_COUNTRY_MALAY,
                    section = R.string.choose_language
            )
    )

    lateinit var recyclerView: RecyclerView
    lateinit var setLanguageBtn: Button

    lateinit var appBar: AppBarLayout
    private lateinit var languagesAdapter: LanguageAdapter2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language)
        recyclerView = findViewById<RecyclerView>(R.id.languages_recycler_view)!!
        setLanguageBtn = findViewById<Button>(R.id.set_lang)!!
        setSupportActionBar(bind<Toolbar>(R.id.toolbar))
        supportActionBar?.title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val v: TextView = findViewById(R.id.toolbar_title)
        v.text = getString(R.string.language)
        appBar = bind(R.id.app_bar)

        languagesAdapter = LanguageAdapter2(this)
        languagesAdapter.setItems(options)
        // SINGLE mode keeps at most one toggled row, so the click handler only reads the first
        // selected position.
        languagesAdapter.setChoiceMode(ChoiceMode.SINGLE)
        recyclerView.adapter = languagesAdapter

        // Pre-selects the current language; for example, if getLanguage returns the LANGUAGE_THAI
        // code, index is 1 and the second row gets its tick.
        val index: Int = languagesAdapter.items.indexOfFirst { it.code == LocaleManager.getLanguage(this) }
        languagesAdapter.toggleItemView(index)

        setLanguageBtn.setOnClickListener {
            // With nothing selected the click does nothing.
            val selected = languagesAdapter.selectedItemViews.firstOrNull() ?: return@setOnClickListener
            // selected is an adapter position reused as an index into options, which works because
            // setItems received this same list in this order.
            LocaleManager.setNewLocale(this, options[selected].code, options[selected].country)
        }

    }

    /**
     * The toolbar up arrow behaves like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun attachPresenter(recreated: Boolean) {
    }

    override fun deattachPresenter() {
    }

}
