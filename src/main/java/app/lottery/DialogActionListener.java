package app.lottery;

import android.content.DialogInterface;

import java.util.List;

/**
 * Runs a confirmed delete. Mode 1 clears everything and mode 0 removes the selected group, with
 * owner the DeleteMenuListener. Any other mode removes the sets under a game line, with owner the
 * fragment itself.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener
{
	public final int mode;
	public final Object owner;
	public final String title;
	public final String subtitle;
	public final String detailOne;
	public final String detailTwo;
	public final String footer;

	public DialogActionListener(final Object owner, final String title, final String subtitle, final String detailOne, final String detailTwo, final String footer, final int mode)
	{
		this.mode = mode;
		this.owner = owner;
		this.title = title;
		this.subtitle = subtitle;
		this.detailOne = detailOne;
		this.detailTwo = detailTwo;
		this.footer = footer;
	}

	@Override
	public final void onClick(final DialogInterface dialogInterface, final int which) {
		switch (this.mode)
		{
		case 1: {
			// History is cleared before saving, so saveAndRefresh writes an empty file.
			LotteryState.drawHistory.clear();
			final DeleteMenuListener action = (DeleteMenuListener)this.owner;
			final NumberSetsFragment fragment = action.fragment;
			fragment.showToast(this.title + "\n\n" + this.subtitle + this.detailOne + "\n" + this.detailTwo + this.detailOne + "\n" + this.footer + this.detailOne);
			action.fragment.saveAndRefresh();
			break;
		}
		case 0: {
			final DeleteMenuListener action = (DeleteMenuListener)this.owner;
			LotteryState.drawHistory.remove(action.fragment.selectedGroup);
			final NumberSetsFragment fragment = action.fragment;
			fragment.showToast("" + this.title + "\n\n" + this.subtitle + fragment.selectedGroup + "\n" + this.detailOne + this.detailTwo + "\n" + this.footer + this.detailTwo);
			fragment.saveAndRefresh();
			break;
		}
		default: {
			final NumberSetsFragment fragment = (NumberSetsFragment)this.owner;

			// Count the indented set lines that follow the selected game line
			int j = fragment.selectedIndex + 1;
			int setCount = 0;

			// Stops at the end of the list, at a blank separator, or at the next line that does
			// not start with a space, which is the next game.
			while (j < fragment.listView.getCount() && !fragment.listView.getItemAtPosition(j).toString().equals("") && fragment.listView.getItemAtPosition(j).toString().substring(0, 1).equals(" ")) {
				++setCount;
				++j;
			}

			String entry = "";

			// Rebuilds each "game>set" key exactly as stored in drawHistory, so remove can match
			// it.
			for (int i = fragment.selectedIndex + 1; i <= fragment.selectedIndex + setCount; ++i) {
				entry = fragment.selectedItem + ">" + fragment.listView.getItemAtPosition(i).toString();
				((List)LotteryState.drawHistory.get(fragment.selectedGroup)).remove(entry);

			}
			// When no sets are left, the group itself is dropped so saveData never writes an empty
			// group.
			if (((List)LotteryState.drawHistory.get(fragment.selectedGroup)).size() == 0) {
				LotteryState.drawHistory.remove(fragment.selectedGroup);
			}

			fragment.showToast(this.title + "\n\n" + this.subtitle + fragment.selectedGroup + "\n" + this.detailOne + fragment.selectedItem + "\n" + this.detailTwo + this.footer);
			fragment.saveAndRefresh();
			break;
		}
		}
	}
}
