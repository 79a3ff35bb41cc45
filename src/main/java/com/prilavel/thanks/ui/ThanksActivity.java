/*
 * Shows the thanks screen: it sets the header text, makes the back icon close the activity, and
 * fills the verse view with text read from a bundled asset. onCreate must set the layout before
 * initView, because initView finds every view through currView. The asset is opened into the
 * stream field of the PartDataLoader instance, whose closeStream and shortsToString finish the
 * read.
 */
package com.prilavel.thanks.ui;

import com.prilavel.babonnaeim.R;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.prilavel.base.BaseActivity;
import com.prilavel.base.customview.customtextview.FontIconTextView;

import java.io.DataInputStream;
import java.io.InputStream;

import app.page.PartDataLoader;

public class ThanksActivity extends BaseActivity implements View.OnClickListener {

    private void initView() {
        int[] idList;

        idList = new int[]{
                R.id.txt_header_top,
                R.id.thanks_title,
                R.id.txt_thanks_calligraphy
        };
        for (int id : idList) {
            TextView textView = currView.findViewById(id);
        }
        ((TextView) currView.findViewById(R.id.txt_header_top)).setText(getString(R.string.thanksTitle));
        ((FontIconTextView) currView.findViewById(R.id.img_back)).setOnClickListener(this);
        PartDataLoader dataLoader = PartDataLoader.getInstance(this);
        String thanksText;
        try {
            dataLoader.stream = dataLoader.context.getAssets().open("mth.da/mth.he/mth.thnk");
            DataInputStream stream = new DataInputStream(dataLoader.stream);
            InputStream inputStream = dataLoader.stream;
            thanksText = " ";
            if (inputStream != null) {
                int partCount = stream.readInt();
                // Text is read only when the leading count is at least 2, so both offsets exist;
                // otherwise the verse stays a single space.
                if (1 <= partCount - 1) {
                    dataLoader.stream.skip(0);
                    int start = stream.readInt();
                    // Offsets count shorts, and the part runs from the first offset up to the
                    // second, so offsets 10 and 30 give 20 shorts.
                    int length = stream.readInt() - start;
                    partCount -= 2;
                    // skip the index table and the data before the first part
                    stream.skip(start * 2 + partCount * 4);
                    short[] data = new short[length];
                    for (int i = 0; i < length; i++) {
                        data[i] = stream.readShort();
                    }
                    dataLoader.closeStream();
                    thanksText = PartDataLoader.shortsToString(data);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            dataLoader.closeStream();
            // Any read failure, such as a truncated asset ending readInt early, leaves the verse
            // empty instead of ending the screen.
            thanksText = "";
        }
        ((TextView) currView.findViewById(R.id.txt_thanks_verse)).setText(thanksText);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_thank, "View_Thanks");
        initView();
    }
}
