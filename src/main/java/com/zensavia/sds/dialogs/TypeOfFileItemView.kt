/*
 * Inflates a file-type row layout into itself at full width and, on each bind, sets its label from
 * a string resource, its icon from a drawable resource and its container's background from the
 * toggled flag.
 */
package com.zensavia.sds.dialogs

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.zensavia.sds.R

/**
 * List row showing a file type's icon and name, highlighted when toggled.
 */
class TypeOfFileItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )

        LayoutInflater.from(context).inflate(R.layout.view_type_of_file_item, this, true)
    }

    fun bind(typeOfFile: TypeOfFile, itemViewToggled: Boolean){
        findViewById<TextView>(R.id.item_tv).text = context.getString(typeOfFile.name)
        findViewById<ImageView>(R.id.file_iv).setImageResource(typeOfFile.drawable)
        if(itemViewToggled){
            // Both branches set a colour, so binding the same view again with false clears an
            // earlier highlight instead of leaving it in place.
            findViewById<View>(R.id.container).setBackgroundColor(Color.parseColor("#33000000"))
        }else{
            findViewById<View>(R.id.container).setBackgroundColor(Color.parseColor("#00000000"))
        }
    }

}
