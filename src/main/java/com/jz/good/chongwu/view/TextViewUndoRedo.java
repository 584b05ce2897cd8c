/*
 * The watcher records the replaced text in beforeTextChanged and the inserted text in
 * onTextChanged, then adds one EditItem per change to history. undo removes the newest item and
 * reverses it with replace. The isUndoing flag keeps that reverse change out of history.
 */
package com.jz.good.chongwu.view;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.TextView;

import java.util.LinkedList;

/**
 * Records every edit of a TextView so that undo can take the edits back one by one, latest first.
 * For example typing "ab" and then "c" gives two edits; one undo leaves "ab".
 */
public class TextViewUndoRedo {

    private final TextView textView;
    /**
     * Oldest edit first; it grows by one entry per change and is trimmed only by undo.
     */
    private final LinkedList<EditItem> history = new LinkedList<>();
    /**
     * Set while undo changes the text, so that change is not recorded as a new edit.
     */
    private boolean isUndoing = false;

    public TextViewUndoRedo(TextView textView) {
        this.textView = textView;
        textView.addTextChangedListener(new EditTextChangeListener());
    }

    /**
     * Puts back the text the latest edit replaced and moves the cursor to the end of it. Does
     * nothing when no edit is left.
     */
    public void undo() {
        if (history.isEmpty()) {
            return;
        }
        EditItem edit = history.removeLast();
        Editable text = textView.getEditableText();
        // The flag is set only around replace, because replace calls the watcher callbacks
        // synchronously, in the same call.
        isUndoing = true;
        // Removes the inserted text and puts the old text back. For example, an edit at start 2
        // with before "" and after "c" on "abc" becomes replace(2, 3, "") and gives "ab".
        text.replace(edit.start, edit.start + edit.after.length(), edit.before);
        isUndoing = false;
        // The cursor goes after the restored text; in that example, 2 + 0 puts it at 2.
        Selection.setSelection(text, edit.start + edit.before.length());
    }

    /**
     * One edit: at start, the text before was replaced by the text after.
     */
    static class EditItem {
        final int start;
        final CharSequence before;
        final CharSequence after;

        EditItem(int start, CharSequence before, CharSequence after) {
            this.start = start;
            this.before = before;
            this.after = after;
        }
    }

    class EditTextChangeListener implements TextWatcher {
        /**
         * Set in beforeTextChanged and read by the following onTextChanged, which the TextView
         * calls in that order for each change.
         */
        private CharSequence beforeChange;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (isUndoing) {
                return;
            }
            // toString takes a fixed String copy, because s is the live buffer, which changes
            // right after this call.
            beforeChange = s.subSequence(start, start + count).toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (isUndoing) {
                return;
            }
            // The count characters from start are the text that the change inserted.
            history.add(new EditItem(start, beforeChange, s.subSequence(start, start + count).toString()));
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
