/*
 * Handles the clicks wired up in NumberSetsFragment.onCreateView by switching on a fixed mode,
 * reading and changing the shared LotteryState.drawHistory map and the fragment's selectedGroup,
 * selectedItem and selectedIndex. Paths that remove data change drawHistory first and then call
 * the fragment's saveAndRefresh, which redraws the spinner and list and rewrites the sets file
 * from the map, so the order matters. Deleting a whole game line goes through a confirmation
 * dialog that hands off to DialogActionListener, and the delete menu hands off to
 * DeleteMenuListener.
 */
package app.lottery;

import android.app.AlertDialog;
import android.content.Context;
import android.view.MenuInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupMenu;

import java.util.List;

/**
 * This is the click handler for NumberSetsFragment. The modes match the wiring in onCreateView():
 * 0 share, 1 edit, 2 delete row, 3 delete menu, 4 add, 5 empty text, and 6 (default) sort.
 */
public final class ButtonClickListener implements View.OnClickListener
{
	/**
	 * Fixed per view in onCreateView; any value outside 0 to 5 falls to the sort branch.
	 */
	public final int mode;
	public final NumberSetsFragment owner;

	public ButtonClickListener(final NumberSetsFragment owner, final int mode)
	{
		this.mode = mode;
		this.owner = owner;
	}

	@Override
	public final void onClick(final View view)
	{
		switch (this.mode)
		{
		case 0:
			// Re-selects the group position last stored by ItemSelectListener mode 1; drawHistory
			// is not touched.
			this.owner.groupSpinner.setSelection(LotteryState.selectedPosition);
			break;
		case 1:
			NumberSetsFragment.animatePress(owner, owner.editButton);
			NumberSetsFragment.showAlert(owner, owner.getResources().getString(R.string.edit_message));
			break;
		case 2: {
			NumberSetsFragment owner = this.owner;
			View deleteRowButton = owner.deleteRowButton;
			Context context = owner.getContext();
			int animationId = 2130771983;
			Animation animation = AnimationUtils.loadAnimation(context, animationId);
			// Uses its own animation resource and a factor of 1.0, unlike animatePress, which the
			// other buttons share.
			DampedCosineInterpolator interpolator = new DampedCosineInterpolator(1.0);
			animation.setInterpolator(interpolator);
			deleteRowButton.startAnimation(animation);

			String confirmDelete = owner.getResources().getString(R.string.confirm_delete);
			String dateLabel = owner.getResources().getString(R.string.label_date);
			String gameLabel = owner.getResources().getString(R.string.label_game);
			String numbersLabel = owner.getResources().getString(R.string.label_numbers);
			String all = owner.getResources().getString(R.string.all);
			String deleted = owner.getResources().getString(R.string.deleted);
			String cannotUndo = owner.getResources().getString(R.string.cannot_undo);

			// Items starting with a space are single sets below a game line
			if (owner.selectedItem.substring(0, 1).equals(" ")) {
				// selectedItem must hold at least one character for substring(0, 1). If no game
				// line is found above, parentItem stays empty and the key built below starts with
				// ">".
				String parentItem = "";

				// Walks up from the selected row to the nearest game line. That game rebuilds the
				// stored key, e.g. "A" and " 1 2" give "A> 1 2".
				for (int i = owner.selectedIndex; i >= 0; --i) {
					if (!owner.listView.getItemAtPosition(i).toString().substring(0, 1).equals(" ")) {
						parentItem = owner.listView.getItemAtPosition(i).toString();
						break;
					}
				}

				// A group with one stored entry is dropped whole instead of being left as an empty
				// list, so saveAndRefresh then finds selectedGroup gone and selects the last
				// group.
				if (((List)LotteryState.drawHistory.get(owner.selectedGroup)).size() == 1) {
					LotteryState.drawHistory.remove(owner.selectedGroup);
				}
				else {
					String str = parentItem + ">" + owner.selectedItem;
					((List)LotteryState.drawHistory.get(owner.selectedGroup)).remove(str);
				}

				// A single set is deleted at once, but a game line goes through the confirmation
				// dialog below.
				owner.showToast(deleted + "\n\n" + dateLabel + owner.selectedGroup + "\n" + gameLabel + parentItem + "\n" + numbersLabel + owner.selectedItem);
				// Runs after the map change, so both the redrawn list and the saved file no longer
				// hold the removed set.
				owner.saveAndRefresh();
				break;
			}

			// Reached only for rows that do not start with a space, which are game lines; nothing
			// is removed until the positive button fires.
			AlertDialog.Builder builder = new AlertDialog.Builder(owner.getContext(), R.style.Dialog);
			builder.setMessage(confirmDelete + "\n\n" + dateLabel + owner.selectedGroup + "\n" + gameLabel + owner.selectedItem + "\n" + numbersLabel + all + "\n\n" + cannotUndo);
			// DialogActionListener mode 2 removes every set listed under the selected game line.
			builder.setPositiveButton(owner.getResources().getString(R.string.delete), new DialogActionListener(owner, deleted, dateLabel, gameLabel, numbersLabel, all, 2));
			builder.setNegativeButton(owner.getResources().getString(R.string.cancel), new NoOpDialogListener(0));
			builder.create().show();
			break;
		}
		case 3: {
			NumberSetsFragment.animatePress(owner, owner.deleteButton);

			final Context context = owner.getContext();
			// The popup is anchored on the clicked view, and DeleteMenuListener gets the fragment
			// with mode 9.
			final PopupMenu popup = new PopupMenu(context, view);
			new MenuInflater(context).inflate(R.menu.delete, popup.getMenu());
			popup.setOnMenuItemClickListener(new DeleteMenuListener(owner, 9));
			popup.show();
			break;
		}
		case 4:
			NumberSetsFragment.animatePress(owner, owner.addButton);

			// With no groups there is nothing to pick, so an alert is shown in place of opening
			// the spinner dropdown.
			if (LotteryState.drawHistory.size() == 0) {
				NumberSetsFragment.showAlert(owner, owner.getResources().getString(R.string.no_dates));
			}
			else {
				owner.groupSpinner.performClick();
			}
			break;
		case 5: {
			final View emptyText = owner.emptyText;
			final Context context = owner.getContext();
			int animationId = 2130771982;
			final Animation animation = AnimationUtils.loadAnimation(context, animationId);
			DampedCosineInterpolator interpolator = new DampedCosineInterpolator(80.0);
			animation.setInterpolator(interpolator);
			emptyText.startAnimation(animation);

			if (LotteryState.drawHistory.size() == 0) {
				NumberSetsFragment.showAlert(owner, owner.getResources().getString(R.string.no_dates));
			}
			else {
				owner.groupSpinner.performClick();
			}
			break;
		}
		default:
			// The delete menu button is shown only while at least one group exists.
			if (LotteryState.drawHistory.size() > 0) {
				owner.refreshGroups();
				owner.deleteButton.setVisibility(View.VISIBLE);
			}
			else {
				owner.emptyText.setText(owner.getResources().getString(R.string.no_sets));
				owner.deleteButton.setVisibility(View.INVISIBLE);
			}
			break;
		}
	}
}
