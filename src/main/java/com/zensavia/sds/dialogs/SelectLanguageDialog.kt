/*
 * Shows an alert dialog with four languages in a single-choice list, opening with the entry that
 * matches LocaleManager's current language already selected. onCreate passes the options list to
 * the adapter, and the set button reads the adapter's selected position back as an index into that
 * same list. It then passes that entry's code and country to LocaleManager.setNewLocale, while
 * cancel only closes the dialog.
 */
package com.zensavia.sds.dialogs

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.Button

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.github.stephenvinouze.advancedrecyclerview.core.enums.ChoiceMode
import com.zensavia.sds.R
import com.zensavia.sds.utils.LocaleManager

class SelectLanguageDialog(context: Context) : AlertDialog(context) {

    private lateinit var languagesAdapter: LanguageAdapter
    lateinit var recyclerView: RecyclerView
    lateinit var setLanguageBtn: Button
    lateinit var cancelBtn: Button


    /**
     * List order is display order, and the set button uses adapter positions as indices here, so
     * the adapter must receive exactly this list.
     */
    val options = mutableListOf(
        Language(
            LocaleManager.LANGUAGE_NAME_ENGLISH,
         LocaleManager.LANGUAGE_ENGLISH,LocaleManager.LANGUAGE_COUNTRY_ENGLISH,
         R.string.choose_language),
        Language(LocaleManager.LANGUAGE_NAME_THAI, LocaleManager.LANGUAGE_THAI,LocaleManager.LANGUAGE_COUNTRY_THAI,R.string.choose_language),
        Language(LocaleManager.LANGUAGE_NAME_CHINESE, LocaleManager.LANGUAGE_CHINESE,LocaleManager.LANGUAGE_COUNTRY_CHINESE,R.string.choose_language),
        Language(LocaleManager.LANGUAGE_NAME_MALAY, LocaleManager.LANGUAGE_MALAY,LocaleManager.LANGUAGE_COUNTRY_MALAY,R.string.choose_language)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.languages_dialog)


        recyclerView = findViewById(R.id.languages_recycler_view)!!
        setLanguageBtn = findViewById(R.id.set_lang)!!
        cancelBtn = findViewById(R.id.set_cancel)!!



        languagesAdapter = LanguageAdapter(context)
        languagesAdapter.setItems(options)
        languagesAdapter.setChoiceMode(ChoiceMode.SINGLE)
        recyclerView.adapter = languagesAdapter


        // Stays -1 when no entry's code equals the language LocaleManager reports, such as a code
        // outside these four.
        var checkedIndex = -1

        // Only the language code is compared, not the country, and the break keeps the first
        // match.
        for ((index, element) in languagesAdapter.items.withIndex()) {
            if (element.code == LocaleManager.getLanguage(context)){
                checkedIndex = index
                break;
            }
        }

        // Marks the current language as selected so the list opens with it checked.
        languagesAdapter.toggleItemView(checkedIndex)



        cancelBtn.setOnClickListener {
            dismiss()
        }
        setLanguageBtn.setOnClickListener {
            dismiss()
            // Single choice mode keeps at most one selection, so the first selected position
            // identifies the chosen entry in options. With none selected the language stays.
            val selected = languagesAdapter.selectedItemViews.firstOrNull() ?: return@setOnClickListener
            LocaleManager.setNewLocale(context,options[selected].code
            ,options[selected].country)
        }
    }


    companion object {

        /**
         * Uses the activity as the dialog's context, shows it at once and returns the shown
         * instance.
         */
        fun show(activity: Activity): SelectLanguageDialog {
            return SelectLanguageDialog(activity).also {
                it.show()
            }
        }
    }



}
