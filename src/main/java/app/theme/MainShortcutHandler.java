/*
 * Manages four home-screen shortcut slots. Each slot is a ResultHolder: code holds the assigned
 * type code (-1 when empty), success marks it filled, extra and error are its label and icon
 * TextViews, and meta is its remove icon. Tapping a filled slot opens its feature, and tapping an
 * empty one opens a bottom-sheet picker whose confirmed choice is assigned when pendingSelection
 * is 1. A long press shows the remove icons of filled slots, and each assignment or removal is
 * written to preferences by saveShortcuts. slots, optionLabels and pendingSelection must be set
 * before any clicks arrive.
 */
package app.theme;

import com.prilavel.babonnaeim.R;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.PermissionEventUtils;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.bottomSheets.ui.ListBottomSheetFragment;
import com.prilavel.download.ui.activity.DownloadActivity;
import com.prilavel.home.ui.activity.HomeActivity;
import com.prilavel.note.ui.NoteActivity;
import com.prilavel.support.ui.SupportActivity;
import com.prilavel.zekrCounter.ui.activity.ZekrActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.AppLinkHandler;
import app.dialog.SelectOptionListener;
import app.prefs.AppPreferences;
import app.reminder.db.RelationLoader;
import bottomsheet.model.ListBottomSheetModel;
import result.ResultHolder;

public final class MainShortcutHandler implements View.OnClickListener, View.OnLongClickListener, SelectOptionListener {
    /**
     * Icon glyph strings, one per option index, in the same order as optionTypeCodes.
     */
    public static final Integer[] optionTitleIds;
    /**
     * Stored code for each option index. For example, option 3 stores 13, which onClick opens as
     * the zekr counter.
     */
    public static final int[] optionTypeCodes;
    public final FragmentManager fragmentManager;
    /**
     * The four id arrays are each indexed by slot 0 to 3. Of these, only shortcutNameIds is read
     * in this class.
     */
    public final int[] shortcutLabelIds = new int[]{R.id.favorite_item1_icon, R.id.favorite_item2_icon, R.id.favorite_item3_icon, R.id.favorite_item4_icon};
    public final int[] shortcutNameIds = new int[]{R.id.favorite_item1_text, R.id.favorite_item2_text, R.id.favorite_item3_text, R.id.favorite_item4_text};
    public final int[] shortcutRemoveIds = new int[]{R.id.favorite_item1_action_icon, R.id.favorite_item2_action_icon, R.id.favorite_item3_action_icon, R.id.favorite_item4_action_icon};
    public final int[] shortcutViewIds = new int[]{R.id.favorite_item1, R.id.favorite_item2, R.id.favorite_item3, R.id.favorite_item4};
    public final View rootView;
    public final Context context;
    public final int defaultTextColor;
    public final int highlightColor;
    /**
     * Expected to hold four slots, because insertSlot writes indices 0 to 3 into an array of this
     * length.
     */
    public ResultHolder[] slots;
    public int pendingSelection;
    /**
     * Set by the last tap on a slot; assignShortcut fills this index.
     */
    public int selectedSlot;
    /**
     * Option display labels, indexed like optionTypeCodes.
     */
    public String[] optionLabels;
    /**
     * True while remove icons are shown.
     */
    public boolean selectionActive = false;
    public boolean selectionState = false;

    static {
        // Worked example: option 4 maps to code 8, which onClick sends to the namaz screen.
        optionTypeCodes = new int[]{0, 1, 3, 13, 8, 11, 12};
        optionTitleIds = new Integer[]{R.string.fi_add_list, R.string.fi_telralor, R.string.fi_bookmark, R.string.fi_zekr_counter, R.string.fi_namaz, R.string.fi_download, R.string.fi_support};
    }

    public MainShortcutHandler(FragmentActivity context, ConstraintLayout rootView, FragmentManager fragmentManager) {
        this.context = context;
        this.rootView = rootView;
        this.fragmentManager = fragmentManager;
        // Text colours for empty and filled slots.
        this.defaultTextColor = context.getResources().getColor(R.color.MainMenu_FavoriteItemUnSelected);
        this.highlightColor = context.getResources().getColor(R.color.MainMenu_FavoriteItem);
    }

    public static void logMainPage(String event) {
        PermissionEventUtils.logEvent("MainPage", event);
    }

    // Fills the first free (-1) entry, or starts a new key list when the given one is empty.
    public final int[] insertSlot(int value, int[] slotKeys) {
        int length = slotKeys.length;
        int index = 0;
        if (length > 0) {
            int count = slotKeys.length;

            while (true) {
                if (index >= count) {
                    break;
                }

                // The first -1 is replaced in place, so the caller's array is changed and
                // returned. If there is no -1, the value is dropped and the array is returned
                // unchanged.
                if (slotKeys[index] == -1) {
                    slotKeys[index] = value;
                    return slotKeys;
                }

                ++index;
            }
        } else {
            // Needs at least four slots, or the writes below throw. For example, insertSlot(8, {})
            // gives {8,-1,-1,-1}, and insertSlot(5, {3,-1,-1,-1}) gives {3,5,-1,-1}.
            int[] newKeys = new int[this.slots.length];
            newKeys[0] = value;
            newKeys[1] = -1;
            newKeys[2] = -1;
            newKeys[3] = -1;
            slotKeys = newKeys;
        }

        return slotKeys;
    }

    public final void assignShortcut(int option) {
        // An option outside 0 to 6 throws ArrayIndexOutOfBoundsException.
        int typeCode = MainShortcutHandler.optionTypeCodes[option];
        ResultHolder[] holders = this.slots;
        int count = holders.length;

        // A code already held by any slot shows a toast and changes nothing. Empty slots hold -1,
        // which no option uses, so they never match.
        for (int index = 0; index < count; ++index) {
            if (holders[index].code == typeCode) {
                Context context = this.context;
                Toast.makeText(context, context.getString(R.string.shortcut_already_added), Toast.LENGTH_LONG).show();
                return;
            }
        }

        ResultHolder slot = this.slots[this.selectedSlot];
        slot.success = true;
        slot.code = typeCode;
        ((TextView) slot.extra).setText(this.optionLabels[option]);
        ((TextView) this.slots[this.selectedSlot].error).setText(MainShortcutHandler.optionTitleIds[option].intValue());
        ((TextView) this.slots[this.selectedSlot].extra).setTextColor(this.highlightColor);
        ((TextView) this.slots[this.selectedSlot].error).setTextColor(this.highlightColor);
        this.saveShortcuts();
    }

    public final void clearSelection() {
        if (this.selectionActive) {
            this.selectionActive = false;
            ResultHolder[] holders = this.slots;
            int count = holders.length;

            // Icons are hidden only while the edit mode is on.
            for (int index = 0; index < count; ++index) {
                ((FontIconTextView) holders[index].meta).setVisibility(View.GONE);
            }
        }

    }

    public final void saveShortcuts() {
        AppPreferences preferences = AppPreferences.getInstance(this.context);
        // Keys are saved in slot order, and empty slots are saved as -1.
        int[] keys = new int[this.slots.length];
        int index = 0;

        while (true) {
            ResultHolder[] holders = this.slots;
            if (index >= holders.length) {
                break;
            }

            keys[index] = holders[index].code;
            ++index;
        }

        preferences.saveShortCutKeys(keys);
    }

    // Shortcut views open their feature (or the picker when empty); any other view clears a slot.
    @Override
    public final void onClick(View view) {
        int id = view.getId();
        Context context = this.context;
        // Stays 2 for the third remove icon. Any id not checked below, including the second, maps to slot 1.
        int slotIndex = 2;
        switch (id) {
            case R.id.favorite_item1:
            case R.id.favorite_item2:
            case R.id.favorite_item3:
            case R.id.favorite_item4: {
                logMainPage("Shortcut");
                // The slot index is remembered so that a later picker confirmation fills the slot
                // that was tapped.
                switch (view.getId()) {
                    case R.id.favorite_item1:
                        this.selectedSlot = 0;
                        break;
                    case R.id.favorite_item2:
                        this.selectedSlot = 1;
                        break;
                    case R.id.favorite_item3:
                        this.selectedSlot = 2;
                        break;
                    case R.id.favorite_item4:
                        this.selectedSlot = 3;
                        break;
                    default:
                        break;
                }

                ResultHolder slot = this.slots[this.selectedSlot];
                // Filled slots go straight to their feature. A code that matches no branch does
                // nothing.
                if (slot.success) {
                    int code = slot.code;
                    // Codes 0 and 3 both open NoteActivity, told apart only by re_type 1 or 0.
                    if (code == 0) {
                        logMainPage("ShortcutPersonallist");

                        Intent intent = new Intent(context, NoteActivity.class);
                        intent.putExtra("re_type", 1);
                        context.startActivity(intent);
                    } else if (code == 1) {
                        logMainPage("ShortcutTelralor");
                        (new AppLinkHandler(context)).openLink("babonnaeim://telralor?mode=1", context);
                    } else if (code == 3) {
                        logMainPage("ShortcutBookmark");

                        Intent intent = new Intent(context, NoteActivity.class);
                        intent.putExtra("re_type", 0);
                        context.startActivity(intent);
                    } else if (code == 8) {
                        logMainPage("ShortcutNamaz");

                        // Navigation works only when the context is a HomeActivity. Otherwise the
                        // exception is printed and the tap has no effect.
                        try {
                            ((HomeActivity) context).navigateToDratalor(4);
                        } catch (ClassCastException castException) {
                            castException.printStackTrace();
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    } else if (code == 11) {
                        logMainPage("ShortcutDownload");
                        context.startActivity(new Intent(context, DownloadActivity.class));
                    } else if (code == 12) {
                        logMainPage("ShortcutSupport");
                        context.startActivity(new Intent(context, SupportActivity.class));
                    } else if (code == 13) {
                        logMainPage("ShortcutZekrCounter");
                        context.startActivity(new Intent(context, ZekrActivity.class));
                    }
                    break;
                }

                // Builds the picker: all option labels, plus the names of slots whose text differs
                // from the empty-slot placeholder.
                List<String> optionList = Arrays.asList(this.optionLabels);
                ArrayList selected = new ArrayList();
                for (int nameId : this.shortcutNameIds) {
                    View root = this.rootView;
                    if (!((TextView) root.findViewById(nameId)).getText().toString().equals(context.getString(R.string.shortcut_empty_slot))) {
                        selected.add(((TextView) root.findViewById(nameId)).getText().toString());
                    }
                }

                // Option glyph strings are passed in the picker's icon position, in the same order
                // as the labels.
                List<Integer> iconIds = Arrays.asList(MainShortcutHandler.optionTitleIds);
                String title = context.getResources().getString(R.string.shortcut_empty_slot);
                RelationLoader listener = new RelationLoader(2, this);
                ListBottomSheetModel bottomSheetModel = new ListBottomSheetModel(optionList, selected, iconIds, -1, title, listener);
                (new ListBottomSheetFragment(bottomSheetModel)).show(this.fragmentManager, (String) null);
                break;
            }
            default: {
                int removeId = view.getId();
                if (removeId == R.id.favorite_item1_action_icon) {
                    slotIndex = 0;
                } else if (removeId == R.id.favorite_item4_action_icon) {
                    slotIndex = 3;
                } else if (removeId != R.id.favorite_item3_action_icon) {
                    slotIndex = 1;
                }

                ((FontIconTextView) this.slots[slotIndex].meta).setVisibility(View.GONE);
                ResultHolder slot = this.slots[slotIndex];
                slot.success = false;
                slot.code = -1;
                ((TextView) slot.error).setText(R.string.fi_add);
                ((TextView) this.slots[slotIndex].extra).setText(context.getString(R.string.shortcut_empty_slot));
                ((TextView) this.slots[slotIndex].extra).setTextColor(this.defaultTextColor);
                ((TextView) this.slots[slotIndex].error).setTextColor(this.defaultTextColor);
                // If any slot is still filled, selectionActive is set true so that clearSelection
                // hides every remove icon and leaves edit mode. With no slot filled, it stays
                // false and clearSelection does nothing.
                this.selectionActive = false;
                for (ResultHolder holder : this.slots) {
                    if (holder.success) {
                        this.selectionActive = true;
                        break;
                    }
                }

                this.clearSelection();
                this.saveShortcuts();
                break;
            }
        }
    }

    @Override
    public final boolean onLongClick(View view) {
        ResultHolder[] holders = this.slots;
        int count = holders.length;

        for (int index = 0; index < count; ++index) {
            ResultHolder slot = holders[index];
            if (slot.success) {
                this.selectionActive = true;
                ((FontIconTextView) slot.meta).setVisibility(View.VISIBLE);
            }
        }

        return this.selectionActive;
    }

    @Override
    public final void selectOptionBackPressed() {
    }

    @Override
    public final void selectOptionConfirmPressed(int option) {
        // Only a pending selection of 1 assigns the chosen option; other values ignore it.
        if (this.pendingSelection == 1) {
            this.assignShortcut(option);
        }

    }
}
