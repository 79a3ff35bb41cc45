/*
 * Shows a list of options in a RecyclerView with optional confirm and cancel buttons. setOptions
 * supplies the listener, items and mode, and it has to come before show2, which reads them to
 * build the DialogListCustomAdapter and choose the buttons. Mode 2 passes the multi-select state
 * in selectedStates, while other modes start from initialSelection and checkedStates. Confirm
 * reports selectedIndex to the SelectOptionListener, and both cancel and back report
 * selectOptionBackPressed.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavel.base.AbstractDialog;
import com.prilavel.general.dialog.adapter.DialogListCustomAdapter;
import com.prilavel.general.dialog.adapter.DialogListener;

import com.prilavel.babonnaeim.R;
public final class SelectOptionDialog extends AbstractDialog implements View.OnClickListener, DialogListener
{
    public TextView titleView;
    public Button confirmButton;
    public Button cancelButton;
    public Button neutralButton;
    public String[] items;
    public int[] itemIds;
    public DialogListCustomAdapter adapter;
    public SelectOptionListener listener;
    public String title;
    public int mode;
    public boolean[] checkedStates;
    public View divider;
    public int selectedIndex;
    public boolean[] selectedStates;
    /**
     * Position a single-select list opens on and scrolls to. It is -1 by default.
     */
    public int initialSelection;

    public SelectOptionDialog(Context context)
	{
		super(context, R.layout.dialog_select_option);
		this.listener = null;
		this.title = null;
		this.initialSelection = -1;
	}

	//region view init
	@Override
	public final void onBackPressed()
	{
		dismissDialog();
		if (this.listener != null)
			this.listener.selectOptionBackPressed();
	}

	@Override
	public final void show2()
	{
		super.show2();

		this.divider = view.findViewById(R.id.layout_button_ok_ca_rl_root);
		this.titleView = view.findViewById(R.id.dialog_title_tv);
		this.confirmButton = view.findViewById(R.id.confirm_btn);
		this.cancelButton = view.findViewById(R.id.cancel_btn);
		this.neutralButton = view.findViewById(R.id.neutral_btn);

		// Modes 1, 2 and 3 get working confirm and cancel buttons. Every other mode hides both.
		if (this.mode == 3 || this.mode == 1 || this.mode == 2)
		{
			this.cancelButton.setOnClickListener(this);
			this.confirmButton.setOnClickListener(this);
		}
		else
		{
			this.cancelButton.setVisibility(View.GONE);
			this.confirmButton.setVisibility(View.GONE);
		}

		this.neutralButton.setVisibility(View.GONE);
		this.neutralButton.setOnClickListener(null);

		// Modes 0 and 4 also hide the layout_button_ok_ca_rl_root view. Other button-less modes,
		// such as 5, keep it.
		if (this.mode == 4 || this.mode == 0)
			this.divider.setVisibility(View.GONE);

		RecyclerView listChooseDialog = view.findViewById(R.id.list);
		listChooseDialog.setLayoutManager(new LinearLayoutManager(this.context));
		listChooseDialog.setItemAnimator(new DefaultItemAnimator());

		// mode 2 allows several items to be selected
		if (this.mode == 2)
			listChooseDialog.setAdapter(this.adapter = new DialogListCustomAdapter(this.context, this, this.items, this.selectedStates, this.mode, this.itemIds));
		else
		{
			listChooseDialog.setAdapter(this.adapter = new DialogListCustomAdapter(this.context, this, this.items, this.initialSelection, this.mode, this.itemIds, this.checkedStates));
			// Brings the initial selection into view, so item 30 of a long list opens already
			// scrolled to it.
			listChooseDialog.scrollToPosition(this.initialSelection);
		}

		// A null or empty title keeps the layout's default title text.
		if (this.title != null && !this.title.equals(""))
			this.titleView.setText(this.title);
	}
	//endregion

	//region init params
	public final void setOptions(SelectOptionListener listener, String[] items, int mode)
	{
		this.listener = listener;
		this.items = items;
		this.mode = mode;
	}
	//endregion

	@Override
	public final void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.neutral_btn:
				dismissDialog();
				break;
			case R.id.confirm_btn:
				dismissDialog();
				if (this.listener != null)
					this.listener.selectOptionConfirmPressed(this.selectedIndex);
				break;
			case R.id.cancel_btn:
				dismissDialog();
				if (this.listener != null)
					this.listener.selectOptionBackPressed();
				break;
		}
	}
}
