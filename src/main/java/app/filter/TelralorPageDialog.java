/*
 * Collects a page count, limiting what can be typed through NumberRangeFilter and checking the
 * value again on save before handing it to a TelralorPageCountListener. show2 builds the prompt,
 * clears the field, and attaches the filter and both button listeners; onClick then either
 * dismisses or validates and reports.
 */
package app.filter;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.factory.StringHelper;

import com.prilavel.base.AbstractDialog;

import com.prilavel.babonnaeim.R;
/**
 * Asks for a page count from 1 to maxPages. Set listener, maxPages and telralorName before show2,
 * because the prompt text and the filter bounds read them there.
 */
public final class TelralorPageDialog extends AbstractDialog implements View.OnClickListener {
    public TelralorPageCountListener listener;
    public int maxPages;
    public String telralorName;

    public TelralorPageDialog(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public final void onBackPressed() {
        dismissDialog();
    }

    @Override
    public final void show2() {
        super.show2();

        // The prompt joins prompt_1, maxPages, prompt_2, telralorName and prompt_3 with single
        // spaces; with maxPages 604 the number appears as " 604 " between the first two strings.
        TextView prompt = (TextView) view.findViewById(new int[]{R.id.tvPageRead}[0]);
        prompt.setText(StringHelper.newBuilderTwo(StringHelper.newBuilderTwo(context.getString(R.string.khatm_page_prompt_1), " ").append(maxPages).append(" ").append(context.getString(R.string.khatm_page_prompt_2)).toString(), " ").append(telralorName).append(" ").append(context.getString(R.string.khatm_page_prompt_3)).toString());

        int mark = 1;
        int page_count_min = mark;
        int page_count_max = maxPages;
        int[] arrRes = {R.id.etAyeNumber};

        EditText pageCountView = (EditText) view.findViewById(arrRes[0]);
        // Removes text left from an earlier showing of the dialog.
        pageCountView.setText("");
        // Each insertion is tested on the text it would produce, so a leading 0 or a value above
        // maxPages is refused. Deleting down to an empty field still goes through, because the
        // filter's empty replacement matches the empty deletion.
        NumberRangeFilter filter = new NumberRangeFilter();
        filter.min = page_count_min;
        filter.max = page_count_max;
        pageCountView.setFilters(new InputFilter[]{filter});
        pageCountView.setSelection(pageCountView.getText().length());

        for (int id : new int[]{R.id.btnSave, R.id.btnCancel}) {
            ((Button) view.findViewById(id)).setOnClickListener(this);
        }
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
                dismissDialog();
                break;
            case R.id.btnSave:
                int[] arr = {R.id.etAyeNumber};
                EditText pageCountView = (EditText) this.view.findViewById(arr[0]);
                String strPageCount = pageCountView.getText().toString();
                // An empty field becomes 0, which then fails the range check below and shows the
                // error toast instead of letting parseInt throw.
                if (strPageCount.length() == 0) {
                    strPageCount = "0";
                }
                int mark = Integer.parseInt(strPageCount);
                // Needed even with the filter, since the field can be empty; with maxPages 604,
                // "12" is reported while empty text, read as 0, is refused.
                if (mark >= 1 && mark <= maxPages) {
                    // listener has no null check, so it must be set before Save is tapped.
                    listener.setPageCountTelralor(mark);
                    dismissDialog();
                } else
                    Toast.makeText(context, context.getString(R.string.khatm_page_count_error), Toast.LENGTH_LONG).show();
                break;
        }
    }
}
