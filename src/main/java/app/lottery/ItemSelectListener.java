package app.lottery;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.DropDownListView;
import androidx.appcompat.widget.ListPopupWindow;

import java.util.ArrayList;
import java.util.Collection;

/**
 * One selection listener serves three owners, chosen by mode. Mode 0 expects a LotteryFragment,
 * mode 1 a NumberSetsFragment, and any other mode a ListPopupWindow. A target that does not match
 * its mode throws ClassCastException on cast.
 */
public final class ItemSelectListener implements AdapterView.OnItemSelectedListener
{
	public final int mode;
	public final Object target;

	public ItemSelectListener(final Object target, final int mode)
	{
		this.mode = mode;
		this.target = target;
	}

	private void ignoreFirst(final AdapterView<?> adapterView)
	{
	}

	private void ignoreSecond(final AdapterView<?> adapterView)
	{
	}

	private void ignoreThird(final AdapterView<?> adapterView)
	{
	}

	@Override
	public final void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
		switch (this.mode) {
		case 0:
			final LotteryFragment lotteryFragment = (LotteryFragment)this.target;
			lotteryFragment.animationTarget.startAnimation(lotteryFragment.selectAnimation);

			if (lotteryFragment.gameSpinner != null && lotteryFragment.gameSpinner.getChildAt(0) != null && lotteryFragment.countSpinner != null && lotteryFragment.countSpinner.getChildAt(0) != null) {
				final String selectedItem = lotteryFragment.gameSpinner.getSelectedItem().toString();
				// A count change matters only for games listed in countGames.
				if (lotteryFragment.countGames.indexOf(selectedItem) != -1) {
					final int selection = Integer.parseInt(lotteryFragment.countSpinner.getSelectedItem().toString());
					LotteryFragment.applySpotCount(lotteryFragment, selection);

					switch (selectedItem) {
					// Hot Spot falls through on purpose, so every count game gets its result text
					// rebuilt.
					case "Hot Spot":
						LotteryFragment.showHotSpotNumbers(lotteryFragment, selection);
					default:
						lotteryFragment.resultText = LotteryFragment.hotSpotResultText(lotteryFragment, selection);
						return;
					}
				}
			}

			return;
		case 1:
			final NumberSetsFragment setsFragment = (NumberSetsFragment)this.target;
			if (setsFragment.groupSpinner != null && setsFragment.groupSpinner.getChildAt(0) != null) {
				setsFragment.selectedGroup = setsFragment.groupSpinner.getSelectedItem().toString();
				// This position is reused when saveAndRefresh and the share button reselect the
				// group.
				LotteryState.selectedPosition = position;
				final ArrayList<String> entries = new ArrayList<String>((Collection<String>)LotteryState.drawHistory.get(setsFragment.selectedGroup));
				final ArrayList<String> rows = new ArrayList<String>();
				final ArrayList<String> shownGames = new ArrayList<String>();
				// Build a flat list: each game followed by its sets, games separated by an empty line
				for (String game : entries) {
					// Entries are stored as "game>set". For example, "A> 1 2" gives the game "A"
					// and the set " 1 2".
					game = game.split(">")[0];
					// shownGames records the games already written, so each game appears once even
					// when its entries are not adjacent.
					if (shownGames.contains(game)) {
						continue;
					}
					rows.add(game);

					for (final String entry : entries) {
						final String entryGame = entry.split(">")[0];
						final String set = entry.split(">")[1];
						if (game.equals(entryGame) && !shownGames.contains(entryGame)) {
							rows.add(set);
						}
					}

					rows.add("");
					shownGames.add(game);
				}
				// This drops the blank line added after the last game.
				rows.remove(rows.size() - 1);
				final ArrayAdapter<String> listAdapter = new ArrayAdapter<String>(setsFragment.getContext(), R.layout.set_row, android.R.id.text1, rows);
				setsFragment.listView.setAdapter(listAdapter);
				setsFragment.deleteRowButton.setVisibility(View.INVISIBLE);
				setsFragment.emptyText.setText(setsFragment.selectedGroup);
			}
			return;
		default:
			if (position != AdapterView.INVALID_POSITION) {
				final DropDownListView dropDown;
				if ((dropDown = ((ListPopupWindow)this.target).mDropDownList) != null) {
					dropDown.setListSelectionHidden(false);
				}
			}
			return;
		}
	}

	@Override
	public final void onNothingSelected(final AdapterView<?> adapterView)
	{
		// The cases fall through, but every method reached is empty.
		switch (this.mode)
		{
		default:
			this.ignoreSecond(adapterView);
		case 0:
			this.ignoreThird(adapterView);
		case 1:
			this.ignoreFirst(adapterView);
		}
	}
}
