// Stand-in for Anko's sdk27 listener helpers (org.jetbrains.anko.sdk27.coroutines): onClick and
// textChangedListener, written from how this app calls them. The handlers run directly on the
// thread that delivers the event (the main thread), not in a coroutine.
package org.jetbrains.anko.sdk27.coroutines

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import android.view.View

fun View.onClick(handler: (v: View?) -> Unit) {
    setOnClickListener { v -> handler(v) }
}

/** Collects the text-change callbacks set in [init] and adds them to the view as one TextWatcher. */
class TextWatcherBuilder : TextWatcher {
    private var onTextChanged: ((CharSequence?, Int, Int, Int) -> Unit)? = null

    fun onTextChanged(listener: (CharSequence?, Int, Int, Int) -> Unit) { onTextChanged = listener }

    /**
     * Empty here, though Anko's builder also lets init set handlers for beforeTextChanged and
     * afterTextChanged.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        onTextChanged?.invoke(s, start, before, count)
    }

    override fun afterTextChanged(s: Editable?) {}
}

fun TextView.textChangedListener(init: TextWatcherBuilder.() -> Unit) {
    addTextChangedListener(TextWatcherBuilder().apply(init))
}
