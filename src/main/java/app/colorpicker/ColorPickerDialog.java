/*
 * Shows a color-circle picker with a title, OK and Cancel, and hands the chosen color to a
 * ColorChangeListener. Callers set title, initialColor and listener before calling initViews,
 * which shows the dialog and then looks up and wires its views. The dialog registers itself with
 * the circle as its ColorPickerCallback. OK dismisses and reports selectedColor with the stored
 * mode, while Cancel and Back only dismiss.
 */
package app.colorpicker;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.AbstractDialog;
import com.prilavel.setting.ui.dialog.ColorCircle;

import app.prefs.ColorPickerCallback;

public final class ColorPickerDialog extends AbstractDialog implements View.OnClickListener, ColorPickerCallback
{
    public String title;
    public int initialColor;
    public int selectedColor;
    public ColorChangeListener listener = null;
    public int mode = 1;

    public ColorPickerDialog(Context context)
    {
        super(context, R.layout.dialog_color_picker);
    }

    @Override
    public final void onBackPressed()
    {
        dismissDialog();
    }

    public final void initViews(int mode)
    {
        show2();
        this.mode = mode;
        ColorCircle colorCircle = view.findViewById(R.id.colorCircle);
        colorCircle.setColor(initialColor);
        // selectedColor starts equal to initialColor, so pressing OK before the circle reports any
        // change returns the initial color.
        selectedColor = initialColor;
        colorCircle.setOnColorChangedListener(this);
        TextView textView = view.findViewById(R.id.title);
        textView.setText(title);
        Button btnOk = view.findViewById(R.id.bt_ok);
        btnOk.setOnClickListener(this);
        Button btnCancel = view.findViewById(R.id.bt_cancel);
        btnCancel.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view)
    {
        int id = view.getId();
        // Clicks from views other than the two buttons fall through with no effect.
        if (id != R.id.bt_cancel)
        {
            if (id == R.id.bt_ok)
            {
                // The dialog is dismissed before the listener runs. listener starts as null, so it
                // must be assigned before OK is pressed.
                dismissDialog();
                listener.OnClickChangeColor(selectedColor, this.mode);
            }
        }
        else
        {
            dismissDialog();
        }
    }
}
