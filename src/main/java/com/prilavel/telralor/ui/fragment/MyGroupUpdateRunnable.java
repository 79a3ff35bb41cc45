/*
 * Runnable that updates MyGroupTelralorFragment by type. Type 0 empties the search and title
 * inputs. Any other type tells the adapter about new items, advances the end-of-list position to
 * the list size and dismisses the fragment's dialog.
 */
package com.prilavel.telralor.ui.fragment;

public final class MyGroupUpdateRunnable implements Runnable {


    /**
     * 0 clears the two inputs; every other value is handled as a loaded page.
     */
    public final int type;
    public final MyGroupTelralorFragment fragment;

    public MyGroupUpdateRunnable(MyGroupTelralorFragment myGroupTelralorFragment, int type) {
        this.type = type;
        this.fragment = myGroupTelralorFragment;
    }

    public final void run() {
        MyGroupTelralorFragment myGroupTelralorFragment;
        switch (this.type) {
            case 0:
                myGroupTelralorFragment = this.fragment;
                MyGroupTelralorFragment.getSearchInput(myGroupTelralorFragment).setText("");
                MyGroupTelralorFragment.getTitleInput(myGroupTelralorFragment).setText("");
                break;

            default:
                myGroupTelralorFragment = this.fragment;
                // Items appended since the last update, e.g. 25 items with an end position of 20
                // means 5 inserted from position 20.
                int sizeList = MyGroupTelralorFragment.getDataList(myGroupTelralorFragment).size() - MyGroupTelralorFragment.getPositionEndOfList(myGroupTelralorFragment);

                // An end position of 0 means the list was empty before, so a full redraw is used
                // instead of a range insert.
                if (MyGroupTelralorFragment.getPositionEndOfList(myGroupTelralorFragment) == 0) {
                    MyGroupTelralorFragment.getAdapter(myGroupTelralorFragment).notifyDataSetChanged();
                } else {
                    MyGroupTelralorFragment.getAdapter(myGroupTelralorFragment).notifyItemRangeInserted(MyGroupTelralorFragment.getPositionEndOfList(myGroupTelralorFragment), sizeList);
                }

                // The new size becomes the start of the next inserted range.
                MyGroupTelralorFragment.setPositionEndOfList(myGroupTelralorFragment, MyGroupTelralorFragment.getDataList(myGroupTelralorFragment).size());
                MyGroupTelralorFragment.callDismissMyDialog(myGroupTelralorFragment);
                break;
        }
    }
}
