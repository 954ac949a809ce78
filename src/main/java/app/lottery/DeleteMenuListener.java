/*
 * Turns a choice in the delete popup into a confirmation dialog. The clicked item picks between
 * the shown date and everything. The message is built from string resources and the fragment's
 * selectedGroup. A confirmed delete is handed to DialogActionListener with the labels and mode it
 * needs, while cancel closes the dialog through NoOpDialogListener.
 */
package app.lottery;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.view.MenuItem;
import android.widget.PopupMenu;

/**
 * The delete popup's item-click listener (mode 9, the only one) of the saved-sets screen.
 */
public final class DeleteMenuListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * Kept, but not read in this class.
     */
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
        // Any item other than delete_all counts as deleting the shown date, mode 0.
        int deleteMode = item.getItemId() == R.id.delete_all ? 1 : 0;
        Resources resources = this.fragment.getResources();
        String all = resources.getString(R.string.all);
        String date = resources.getString(R.string.label_date);
        String game = resources.getString(R.string.label_game);
        String numbers = resources.getString(R.string.label_numbers);
        // In mode 0 the date line names fragment.selectedGroup, so that field must be set before
        // the popup opens; the game and numbers lines always read the all text.
        String dates = deleteMode == 1 ? all : this.fragment.selectedGroup;
        AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getContext(), R.style.Dialog);
        builder.setMessage(resources.getString(R.string.confirm_delete) + "\n\n" + date + dates + "\n" + game + all + "\n" + numbers + all + "\n\n" + resources.getString(R.string.cannot_undo));
        // The third and fourth labels swap with the mode: mode 1 passes all then game, and mode 0
        // passes game then all.
        builder.setPositiveButton(resources.getString(R.string.delete), new DialogActionListener(this, resources.getString(R.string.deleted), date, deleteMode == 1 ? all : game, deleteMode == 1 ? game : all, numbers, deleteMode));
        builder.setNegativeButton(resources.getString(R.string.cancel), new NoOpDialogListener(0));
        builder.create().show();
        // Returning true marks the click as handled, so it goes no further.
        return true;
    }
}
