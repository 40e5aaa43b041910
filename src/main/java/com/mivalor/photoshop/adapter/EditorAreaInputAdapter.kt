/*
 * Keeps two LinearLayouts in step with a list of areas without a RecyclerView. bindAreas fills the
 * bottom list and bindEditAreas fills the optional overlay. Each remembers the ids it last built,
 * so a call with the same ids only refreshes texts and highlight. Row bindings are kept in maps
 * keyed by area id, and updateSelection, focusEditText and applyDisplayText use them to find
 * views. Typing leaves through onTextChanged; delete and edit taps leave through their callbacks,
 * and the owner is expected to call the bind methods again with the new list.
 */
package com.mivalor.photoshop.adapter

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import com.mivalor.photoshop.bean.EditAreaBean
import com.mivalor.photoshop.databinding.ItemEditorAreaInputBinding
import com.mivalor.photoshop.databinding.ItemEditorAreaInputDisplayBinding
import com.mivalor.photoshop.databinding.ItemEditorAreaInputEditBinding

/**
 * The text rows of the text editor, one per marked area: in the bottom list either a read-only
 * row that asks for the edit overlay or an editable row, and in the overlay an editable row each.
 * Rows are rebuilt only when the areas themselves change, so typing keeps its focus.
 */
class EditorAreaInputAdapter(
    private val inputsContainer: LinearLayout,
    private val editOverlayContainer: LinearLayout?,
    private val onRequestEdit: ((String) -> Unit)?,
    private val onTextChanged: (String, String) -> Unit,
    private val onDelete: (String) -> Unit,
    private val editInDisplay: Boolean,
) {
    private val inflater = LayoutInflater.from(inputsContainer.context)
    /**
     * Order counts: the same ids in another order are a change and rebuild the rows so their
     * numbers match.
     */
    private var boundIds: List<String> = emptyList()
    private var boundEditIds: List<String> = emptyList()
    /**
     * Only one of displayRows and inputRows is filled at a time, depending on usesDisplayRows.
     * editRows belongs to the overlay.
     */
    private val displayRows = LinkedHashMap<String, ItemEditorAreaInputDisplayBinding>()
    private val inputRows = LinkedHashMap<String, ItemEditorAreaInputBinding>()
    private val editRows = LinkedHashMap<String, ItemEditorAreaInputEditBinding>()

    /**
     * Read-only rows are used only when there is an onRequestEdit callback to ask for the overlay
     * and editInDisplay is false. Without onRequestEdit, editable rows are built even if
     * editInDisplay is false.
     */
    private val usesDisplayRows get() = onRequestEdit != null && !editInDisplay

    /** Fills the bottom list with a row per area. */
    fun bindAreas(areas: List<EditAreaBean>, selectedId: String?) {
        val ids = areas.map { it.id }
        // Ids are compared as lists. [a, b] followed by [a, b] keeps the existing rows and their
        // focus; [a, b] followed by [a] rebuilds every row.
        if (ids != boundIds) {
            boundIds = ids
            inputsContainer.removeAllViews()
            displayRows.clear()
            inputRows.clear()
            areas.forEachIndexed { index, area ->
                if (usesDisplayRows) {
                    val row = ItemEditorAreaInputDisplayBinding.inflate(inflater, inputsContainer, false)
                    // Numbers are 1-based positions, so after removing the first of three areas
                    // the remaining two show 1 and 2.
                    row.tvIndex.text = "${index + 1}"
                    row.root.setOnClickListener { onRequestEdit?.invoke(area.id) }
                    row.ivDelete.setOnClickListener { onDelete(area.id) }
                    displayRows[area.id] = row
                    inputsContainer.addView(row.root)
                } else {
                    val row = ItemEditorAreaInputBinding.inflate(inflater, inputsContainer, false)
                    row.tvIndex.text = "${index + 1}"
                    // The text is set before the watcher is attached, so filling the row does not
                    // echo back through onTextChanged.
                    row.etContent.setText(area.text)
                    watch(row.etContent, area.id)
                    row.ivDelete.setOnClickListener { onDelete(area.id) }
                    inputRows[area.id] = row
                    inputsContainer.addView(row.root)
                }
            }
        }
        // Runs on every call, rebuilt or not, so read-only rows pick up text typed in the overlay.
        // Editable rows are not rewritten here, which keeps their cursor where the user left it.
        areas.forEach { applyDisplayText(it.id, it.text) }
        updateSelection(selectedId)
    }

    /** Fills the edit overlay with an editable row per area; an empty list clears it. */
    fun bindEditAreas(areas: List<EditAreaBean>, selectedId: String? = null) {
        // Without an overlay container the call does nothing at all, not even a selection update.
        val container = editOverlayContainer ?: return
        val ids = areas.map { it.id }
        if (ids != boundEditIds) {
            boundEditIds = ids
            // The old EditTexts leave the container together with their watchers, and editRows is
            // cleared so lookups cannot reach them.
            container.removeAllViews()
            editRows.clear()
            areas.forEachIndexed { index, area ->
                val row = ItemEditorAreaInputEditBinding.inflate(inflater, container, false)
                row.tvIndex.text = "${index + 1}"
                row.etContent.setText(area.text)
                watch(row.etContent, area.id)
                row.ivDelete.setOnClickListener { onDelete(area.id) }
                editRows[area.id] = row
                container.addView(row.root)
            }
        }
        updateSelection(selectedId)
    }

    /** Marks the row of the selected area. */
    fun updateSelection(selectedId: String?) {
        // Overlay keys get an "edit:" prefix so that, in the merged map, they don't replace a
        // bottom-list row with the same area id. Area "a" thus yields keys "a" and "edit:a", and
        // both rows are highlighted.
        val rows = displayRows.mapValues { it.value.root } + inputRows.mapValues { it.value.root } +
                editRows.mapValues { it.value.root }.mapKeys { "edit:" + it.key }
        rows.forEach { (key, view) ->
            val id = key.removePrefix("edit:")
            // Every row is repainted, so the previous highlight is cleared. A null selectedId
            // clears all rows.
            view.setBackgroundColor(if (id == selectedId) Color.parseColor("#EFF6FF") else Color.TRANSPARENT)
        }
    }

    /** Focuses the area's editable row, puts the cursor at the end and shows the keyboard. */
    fun focusEditText(id: String) {
        // Prefers the overlay row, then the bottom list's editable row. Read-only rows have no
        // EditText, so an id found only among them does nothing.
        val edit = editRows[id]?.etContent ?: inputRows[id]?.etContent ?: return
        edit.requestFocus()
        // Puts the cursor after the last character; with text "abc" the selection index is 3.
        edit.setSelection(edit.text.length)
        val imm = edit.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may choose not to
        // show it.
        imm.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Shows the area's text in its read-only row, or a grey hint while it has none. */
    fun applyDisplayText(id: String, text: String) {
        // Only read-only rows are changed; an id that has only editable rows is ignored.
        val row = displayRows[id] ?: return
        if (text.isEmpty()) {
            row.tvContent.text = "请输入修改后的文字描述"
            row.tvContent.setTextColor(Color.parseColor("#999999"))
        } else {
            row.tvContent.text = text
            row.tvContent.setTextColor(Color.parseColor("#333333"))
        }
    }

    private fun watch(edit: EditText, id: String) {
        edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // A null Editable becomes an empty string, so the callback always gets the area id
                // and non-null text.
                onTextChanged(id, s?.toString().orEmpty())
            }
        })
    }
}
