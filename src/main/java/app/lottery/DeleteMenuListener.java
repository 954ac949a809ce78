package app.lottery;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.view.MenuItem;
import android.widget.PopupMenu;

/**
 * The delete popup's item-click listener (mode 9, the only one) of the saved-sets screen.
 */
public final class DeleteMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final int mode;
    public final NumberSetsFragment fragment;

    public DeleteMenuListener(NumberSetsFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    /**
     * Asks before deleting the shown date (DialogActionListener mode 0) or everything (mode 1).
     */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int deleteMode = item.getItemId() == R.id.delete_all ? 1 : 0;
        Resources resources = this.fragment.getResources();
        String all = resources.getString(2131820763);
        String date = resources.getString(2131820767);
        String game = resources.getString(2131820771);
        String numbers = resources.getString(2131820788);
        String dates = deleteMode == 1 ? all : this.fragment.selectedGroup;
        AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getContext(), 2131886082);
        builder.setMessage(resources.getString(2131820799) + "\n\n" + date + dates + "\n" + game + all + "\n" + numbers + all + "\n\n" + resources.getString(2131820766));
        builder.setPositiveButton(resources.getString(2131820800), new DialogActionListener(this, resources.getString(2131820769), date, deleteMode == 1 ? all : game, deleteMode == 1 ? game : all, numbers, deleteMode));
        builder.setNegativeButton(resources.getString(2131820764), new NoOpDialogListener(0));
        builder.create().show();
        return true;
    }
}
