/*
 * Shows the thanks page: a fixed header title, a back button that finishes, and body text read
 * from a packaged asset. The asset is read with a big-endian DataInputStream: an int entry count,
 * int offsets, then text stored as shorts, which ThanksTextReader decodes to a String. A file with
 * fewer than two offsets shows a single space, and any exception shows an empty body.
 */
package com.prilavel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.BaseActivity;
import com.prilavel.base.customview.customtextview.FontIconTextView;

import java.io.DataInputStream;

import assetreader.ThanksTextReader;

public class ThanksActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.thanks_page, "View_Thanks");
        initView();
    }

    private void initView() {
        // Only index 0 is used afterwards, to set the header title.
        int titleId[] = {R.id.header_title, R.id.thanks_subject_text, R.id.thanks_moje_name_text};
        TextView [] mTextViews = new TextView[titleId.length];
        for (int index = 0; index < titleId.length; index++) {
            mTextViews[index] = currView.findViewById(titleId[index]);
        }
        mTextViews[0].setText(getString(R.string.thansFrom));
        ((FontIconTextView) currView.findViewById(R.id.header_action_navigation_back)).
                                                        setOnClickListener(this);

        //set text
        ThanksTextReader reader = ThanksTextReader.getInstance(this);
        String text;
        try {
            reader.inputStream = reader.context.getAssets().open("mth.da/mth.he/mth.thnk");
            DataInputStream dataStream = new DataInputStream(reader.inputStream);
            // Kept as the body when the entry below is not read.
            text = " ";
            if (reader.inputStream != null) {
                // header: entry count, then start offsets; the text is stored as shorts
                int count = dataStream.readInt();
                // True only when count is at least 2, since the first two offsets are needed to
                // derive a length.
                if (1 <= count - 1) {
                    reader.inputStream.skip(0);
                    int start = dataStream.readInt();
                    // Length in shorts is the next offset minus the start; e.g. offsets 0 and 10
                    // give 10 shorts.
                    int length = dataStream.readInt() - start;
                    // After count, start and the next offset (12 bytes), this skips the remaining
                    // count - 2 offset ints and start * 2 bytes of earlier text; e.g. count 3 and
                    // start 0 skip 4 bytes.
                    dataStream.skip(start * 2 + (count - 1 - 1) * 4);
                    short[] textData = new short[length];
                    for (int index = 0; index < length; index++) {
                        textData[index] = dataStream.readShort();
                    }
                    reader.close();
                    text = reader.decode(textData);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reader.close();
            // Any read or decode failure leaves the body empty.
            text = "";
        }
        ((TextView) currView.findViewById(R.id.thanks_details_text))
                              .setText(text);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.header_action_navigation_back) {
            finish();
        }
    }
}
