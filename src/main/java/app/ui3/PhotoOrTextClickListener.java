/*
 * Runs one of two click actions chosen by kind. Kind 0 hands the photo form entity to the form
 * adapter's listener; any other kind submits the search text field to the adapter's debouncer and
 * then moves the cursor of the payload binding's field to its end.
 */
package app.ui3;

import android.view.View;
import android.widget.EditText;

import ui.binding.SearchBarBinding;
import app.ui4.TextInputAdapter;

import net.dordaren.data.entities.PhotoFormEntity;

public final class PhotoOrTextClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public PhotoOrTextClickListener(int kind, Object target, Object payload) { this.kind = kind; this.target = target; this.payload = payload; }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: { FormAdapter.PhotoViewHolder photoHolder = (FormAdapter.PhotoViewHolder) target; PhotoFormEntity entity = (PhotoFormEntity) payload;
                ((FormAdapter.Listener) photoHolder.listener).onEntitySelected(entity); return;
            }
            default: { TextInputAdapter adapter = (TextInputAdapter) target; SearchBarBinding binding = (SearchBarBinding) payload;
                // The field submitted is the one in adapter.binding, while the cursor is moved in
                // the payload's binding.
                adapter.debouncer.submit(((SearchBarBinding) adapter.binding).editText); EditText editText = binding.editText;
                // Keep the cursor at the end of the text
                editText.setSelection(editText.getText().length()); return;
            }
        }
    }
}
