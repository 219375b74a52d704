/*
 * Wraps Spinner for lists of server rows. setComboBox shows one name per row through a standard
 * ArrayAdapter, getSelectedName reads back the shown string, and the listener overload hides
 * onNothingSelected from callers.
 */
package com.soltanex.inout_pda.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Spinner filled from server rows: each row shows its value under the name key.
 */
public class ComboBox extends Spinner {

    public interface OnItemSelectedListener {
        void onItemSelected(AdapterView<?> parent, View view, int position, long id);
    }

    public ComboBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setComboBox(String codeKey, String nameKey, List<HashMap<String, String>> rows) {
        List<String> names = new ArrayList<>();
        for (HashMap<String, String> row : rows) {
            // A row without nameKey adds null, which keeps list positions aligned with rows.
            names.add(row.get(nameKey));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
    }

    public String getSelectedName() {
        // After setComboBox the items are the name strings, so this cast holds. It returns null
        // while nothing is selected.
        return (String) getSelectedItem();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        // Each call replaces the previous listener. Selection events are passed on unchanged, and
        // onNothingSelected is dropped.
        super.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                listener.onItemSelected(parent, view, position, id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
