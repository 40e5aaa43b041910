/*
 * Describes one edit region: its type, an optional rectangle or path, shape, text and brush width,
 * with a random UUID as the default id.
 */
package com.mivalor.photoshop.bean

import android.graphics.Path
import android.graphics.RectF
import java.util.UUID

data class EditAreaBean(
    val id: String = UUID.randomUUID().toString(),
    val type: EditAreaType,
    val rect: RectF? = null,
    var rectShape: EditRectShape = EditRectShape.RECT,
    val path: Path? = null,
    var text: String = "",
    //画笔粗细
    var strokeWidth: Float = 30f
) {
    /**
     * Builds a new Path from path, so edits to the copy leave this bean's path unchanged; gives
     * null when path is null.
     */
    fun copyPath(): Path? = path?.let { Path(it) }
}
