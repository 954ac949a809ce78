/*
 * Records the tapped row of the saved-sets list in the owning fragment and shows or hides its
 * delete button, so later delete actions work on selectedItem and selectedIndex.
 */
package app.lottery;

import android.view.View;
import android.widget.AdapterView;

/**
 * The saved-sets list's item-click listener (mode 1, the only one): records the clicked row and
 * shows its delete button unless the row is a blank separator.
 */
public final class ListItemClickListener implements AdapterView.OnItemClickListener {
    public final NumberSetsFragment owner;
    /**
     * Kept, but not read in this class.
     */
    public final int mode;

    public ListItemClickListener(NumberSetsFragment owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows are told apart by their text: an empty string, as a blank separator has, hides the
        // button with INVISIBLE, which keeps its space in the layout.
        this.owner.selectedItem = parent.getItemAtPosition(position).toString();
        this.owner.selectedIndex = position;
        this.owner.deleteRowButton.setVisibility(this.owner.selectedItem.isEmpty() ? View.INVISIBLE : View.VISIBLE);
    }
}
