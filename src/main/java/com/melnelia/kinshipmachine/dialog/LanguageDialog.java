/*
 * Shows LANGUAGES in a ListView that forms the fragment's whole view. The tapped row's position,
 * an index into LANGUAGES, goes to the listener.
 */
package com.melnelia.kinshipmachine.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.melnelia.kinshipmachine.R;

/**
 * The app's languages, each in its own tongue. A tap hands its position to the listener (0
 * Chinese, 1 English, 2 German, 3 French, 4 Japanese, 5 Italian) and closes.
 */
public class LanguageDialog extends DialogFragment {
    private static final String[] LANGUAGES = {"简体中文", "English", "Deutsch", "Français", "日本語", "Italiano"};
    private onButtonClick mOnButtonClick;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must be a ListView for this cast; attachToRoot is false, so the
        // DialogFragment places the view itself.
        ListView listView = (ListView) inflater.inflate(R.layout.dialog_language, container, false);
        listView.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, LANGUAGES));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The dialog is dismissed before the listener runs; with no listener set, a tap only
            // closes it.
            dismiss();
            if (mOnButtonClick != null) mOnButtonClick.confirm(position);
        });
        return listView;
    }

    public void setOnButtonClick(onButtonClick onButtonClick) {
        mOnButtonClick = onButtonClick;
    }

    public interface onButtonClick {
        void confirm(int postion);
    }
}
