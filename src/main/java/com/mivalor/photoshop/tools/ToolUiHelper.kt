/*
 * Supplies the aspect ratio options and wires a horizontal RecyclerView to a RatioChipAdapter that
 * shows them with one option preselected. Both ratio lists hold the same thirteen entries. The
 * short overload uses aspectRatios with "3:4" selected.
 */
package com.mivalor.photoshop.tools

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivalor.photoshop.R
import com.mivalor.photoshop.adapter.RatioChipAdapter

object ToolUiHelper {

    /** 输出比例选项。 */
    val aspectRatios: List<String> = listOf(
        "1:1", "2:3", "3:2", "3:4", "4:3", "4:5", "5:4", "9:16", "16:9", "1:2", "2:1", "9:21", "21:9"
    )

    /** 全功能编辑器默认比例项（1:1 … 21:9）。 */
    val editorAspectRatios: List<String> = listOf(
        "1:1", "2:3", "3:2", "3:4", "4:3", "4:5", "5:4", "9:16", "16:9", "1:2", "2:1", "9:21", "21:9"
    )

    /** 默认选中 3:4 的横向比例列表。 */
    fun setupRatioList(rv: RecyclerView, onSelect: (String) -> Unit = {}): RatioChipAdapter =
        setupRatioList(rv, aspectRatios, "3:4", onSelect)

    /**
     * 默认选中 [defaultSelected]；列表项由 [ratios] 决定，点击时回调 [onSelect]。
     */
    fun setupRatioList(
        rv: RecyclerView,
        ratios: List<String>,
        defaultSelected: String,
        onSelect: (String) -> Unit = {},
    ): RatioChipAdapter {
        // Each chip click forwards the chosen ratio string to onSelect.
        val adapter = RatioChipAdapter(R.layout.item_ratio_chip) { onSelect(it) }
        // The selection is set before the data is submitted, so the first bind already highlights
        // the default; no check is made that the default appears in ratios.
        adapter.selected = defaultSelected
        rv.layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.HORIZONTAL, false)
        rv.adapter = adapter
        // toMutableList makes a new list, so the adapter never changes the shared ratio lists.
        adapter.setNewInstance(ratios.toMutableList())
        return adapter
    }
}
