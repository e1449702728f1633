// Stand-in for the TouchImageView library (not served): a plain image view, without pinch zoom.
package com.ortiz.touchview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Has no setZoom, resetZoom or double-tap zoom, unlike the library.
 */
class TouchImageView : AppCompatImageView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
