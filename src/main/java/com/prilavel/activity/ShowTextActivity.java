/*
 * Shows one help-and-support question with its answer, with a back button in the header that
 * closes the screen. It reads the "type" and "page" extras. Only type 1 fills the text views. For
 * that type it looks up the FAQ_Answered row whose faqID equals page, and puts its question and
 * answer into the two text views. A fallback question text is used when there is no page or no
 * matching row.
 */
package com.prilavel.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.BaseActivity;
import com.prilavel.q.b.a.FaqDatabaseHelper;
import com.prilavel.q.c.FaqAnswer;

public class ShowTextActivity extends BaseActivity implements View.OnClickListener
{

    private int page;
    private int type;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setLayoutView(R.layout.showtext, "View_ShowText");

        Bundle bundle = getIntent().getExtras();
        // type defaults to 1 and page to -1; -1 means no FAQ entry was chosen, so no database
        // lookup is made.
        type = bundle.getInt("type", 1);
        page = bundle.getInt("page", -1);

        ((TextView) rootView.findViewById(R.id.header_title)).setText(getString(R.string.HelpAndSupport));

        int[] headerIds = {R.id.header_action_navigation_back};
        for (int headerId : headerIds) {
            ImageView view = (ImageView) rootView.findViewById(headerId);
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(this);
        }
        // Only type 1 fills the text views; for any other type they keep whatever the layout gives
        // them.
        if (type == 1) {
            // value[0] holds the question and value[1] the answer. They start as the not-found
            // text and an empty answer, and they stay that way when page is -1 or no row matches.
            String[] value = {"", ""};
            value[0] = getString(R.string.notFoundQuestionInfo);
            if (page != -1) {


                FaqDatabaseHelper answerDatabase = new FaqDatabaseHelper(this);
                answerDatabase.openDatabase();
                // The int page is joined into the SQL text, e.g. page 7 gives "select * from
                // FAQ_Answered where faqID=7"; only the first returned row is read.
                String query = "select * from FAQ_Answered where faqID=" + page;
                Cursor cursor = answerDatabase.database.rawQuery(query, null);
                cursor.moveToFirst();

                FaqAnswer item = null;

                // A count of zero means no row matched, so item stays null and the defaults in
                // value are kept.
                if (cursor.getCount() > 0) {
                    int id = cursor.getInt(cursor.getColumnIndex("ID"));
                    int faqId = cursor.getInt(cursor.getColumnIndex("faqID"));
                    int groupNumber = cursor.getInt(cursor.getColumnIndex("groupNumber"));
                    String question = cursor.getString(cursor.getColumnIndex("question"));
                    String answer = cursor.getString(cursor.getColumnIndex("answer"));
                    item = new FaqAnswer(id, faqId, groupNumber, question, answer);
                }

                // The cursor and database are closed before item is used; item already holds
                // copies of the column values, so nothing is read after closing.
                cursor.close();
                answerDatabase.database.close();
                if (item != null) {
                    value[0] = item.question;
                    value[1] = item.answer;
                }
            } else
                value[1] = "";

            String question = value[0];
            String answer = value[1];

            ((TextView) rootView.findViewById(R.id.tvCompanyReply)).setText(answer);
            ((TextView) rootView.findViewById(R.id.tvUserOpinion)).setText(question);

        }
    }


    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.header_action_navigation_back) {
            finish();
        }
    }
}
