/*
 * Shows saved number sets by group: a group spinner over the keys of LotteryState.drawHistory, a
 * list of game lines each followed by its indented sets, and buttons for add, sort, share, edit
 * and delete. onCreateView inflates the layout, starts the ad banner, selects the last group if
 * any exist and gives each view a listener with a fixed mode. Those listeners change drawHistory
 * and the selection fields here, then call saveAndRefresh, which redraws the spinner and list and
 * rewrites the sets file through saveData.
 */
package app.lottery;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Set;

public class NumberSetsFragment extends Fragment
{
	public ListView listView;
	public Spinner groupSpinner;
	public ImageButton deleteRowButton;
	public ImageButton addButton;
	/**
	 * Static, so each onCreateView overwrites it and every instance shares the last inflated
	 * button; sortButton works the same way.
	 */
	public static ImageButton shareButton;
	public ImageButton editButton;
	public ImageButton deleteButton;
	public TextView emptyText;
	/**
	 * Text of the clicked list row; a leading space marks an indented set, anything else a game
	 * line.
	 */
	public String selectedItem;
	/**
	 * Position of that row, where the walk up to its game line or down over its sets begins.
	 */
	public int selectedIndex;
	public String selectedGroup;
	public File dataFile;
	public static ImageButton sortButton;

	public static void animatePress(final NumberSetsFragment fragment, final ImageButton button) {
		final Animation animation = AnimationUtils.loadAnimation(fragment.getContext(), 2130771982);
		final DampedCosineInterpolator interpolator = new DampedCosineInterpolator(80.0);
		animation.setInterpolator(interpolator);
		button.startAnimation(animation);
	}

	/**
	 * Needs only a Fragment's context and resources; the null listener on OK lets the button just
	 * close the dialog.
	 */
	public static void showAlert(final Fragment fragment, final String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext(), R.style.Dialog);
		builder.setMessage(message);
		builder.setPositiveButton(fragment.getResources().getString(R.string.ok), null);
		builder.setCancelable(true);
		builder.create().show();
	}

	public final void refreshGroups() {
		// Keys come in the map's own iteration order, which fixes the spinner positions that
		// selectedPosition and getCount() - 1 refer to.
		final ArrayList<String> list = new ArrayList<String>(LotteryState.drawHistory.keySet());
		final ArrayAdapter adapter = new ArrayAdapter(this.getContext(), R.layout.group_row, list);
		final Spinner groupSpinner = this.groupSpinner;
		// A new adapter replaces the old one, so callers that need a given group select it again
		// afterwards, as saveAndRefresh and onCreateView do.
		groupSpinner.setAdapter(adapter);
	}

	/**
	 * The views are refreshed first, then the file is written. If that throws IOException, the
	 * user is told.
	 */
	public final void saveAndRefresh() {
		try {
			this.refreshGroups();

			// With no groups left, both adapters are cleared and both delete buttons hidden, so no
			// stale rows stay on screen.
			if (LotteryState.drawHistory.size() == 0) {
				this.listView.setAdapter(null);
				this.groupSpinner.setAdapter(null);
				this.emptyText.setText(this.getResources().getString(R.string.no_sets));
				this.deleteButton.setVisibility(View.INVISIBLE);
				this.deleteRowButton.setVisibility(View.INVISIBLE);
			}
			else {
				this.deleteButton.setVisibility(View.VISIBLE);
				// A surviving group gets its stored position back; otherwise, as after deleting a
				// whole group, the last group is chosen, e.g. position 2 of 3.
				if (LotteryState.drawHistory.containsKey(this.selectedGroup)) {
					this.groupSpinner.setSelection(LotteryState.selectedPosition);
				}
				else {
					this.groupSpinner.setSelection(this.groupSpinner.getCount() - 1);
				}
			}
			this.saveData();
		}
		catch (IOException e) {
			e.printStackTrace();
			showAlert(this, this.getResources().getString(R.string.save_failed));
		}
	}

	public final void showToast(final String text) {
		Toast.makeText(this.getActivity(), text, Toast.LENGTH_SHORT).show();
	}

	public final void saveData() throws IOException {
		// FileWriter truncates the file, so each save replaces the whole file in the app's files
		// directory.
		this.dataFile = new File(this.getContext().getFilesDir(), LotteryState.setsFileName);
		final StringBuilder sb = new StringBuilder();

		// One line per group: name, then its entries joined by separators
		for (final String key : (Set<String>)LotteryState.drawHistory.keySet()) {
			final String line = key + "\u25881\u2588" + TextUtils.join("\u25882\u2588", (Iterable)LotteryState.drawHistory.get(key));
			sb.append(line + "\n");
		}

		final String trim = sb.toString().trim();

		// try-with-resources closes the writer even when write fails; the IOException still
		// reaches the caller, which in saveAndRefresh shows the save-failed alert.
		try (final Writer writer = new FileWriter(this.dataFile)) {
			writer.write(trim);
		}
	}

	@Override
	public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle savedInstanceState) {
		final View view = layoutInflater.inflate(R.layout.sets_screen, viewGroup, false);
		final Context context = this.getContext();
		final AdInitListener initListener = new AdInitListener();
		MobileAds.initialize(context, initListener);

		AdView adView = view.findViewById(R.id.sets_banner);
		adView.loadAd(new AdRequest.Builder().build());

		this.groupSpinner = view.findViewById(R.id.groups);
		this.listView = view.findViewById(R.id.sets);
		(this.deleteRowButton = view.findViewById(R.id.delete_row)).setVisibility(View.INVISIBLE);
		this.addButton = view.findViewById(R.id.add);
		sortButton = view.findViewById(R.id.sort);
		shareButton = view.findViewById(R.id.share);
		this.editButton = view.findViewById(R.id.edit);
		this.deleteButton = view.findViewById(R.id.delete_menu);
		this.emptyText = view.findViewById(R.id.empty);
		// Starts on the last group, the same fallback saveAndRefresh uses when the selected group
		// is gone.
		if (LotteryState.drawHistory.size() > 0) {
			this.refreshGroups();
			this.groupSpinner.setSelection(this.groupSpinner.getCount() - 1);
			this.deleteButton.setVisibility(View.VISIBLE);
		}
		else {
			this.emptyText.setText(this.getResources().getString(R.string.no_sets));
			this.deleteButton.setVisibility(View.INVISIBLE);
		}

		final ListItemClickListener itemClickListener = new ListItemClickListener(this, 1);
		this.listView.setOnItemClickListener(itemClickListener);

		// ItemSelectListener mode 1 casts its target to this class and fills the list when a group
		// is selected.
		this.groupSpinner.setOnItemSelectedListener(new ItemSelectListener(this, 1));

		this.addButton.setOnClickListener(new ButtonClickListener(this, 4));

		this.emptyText.setOnClickListener(new ButtonClickListener(this, 5));

		sortButton.setOnClickListener(new ButtonClickListener(this, 6));

		shareButton.setOnClickListener(new ButtonClickListener(this, 0));

		this.editButton.setOnClickListener(new ButtonClickListener(this, 1));

		this.deleteRowButton.setOnClickListener(new ButtonClickListener(this, 2));

		this.deleteButton.setOnClickListener(new ButtonClickListener(this, 3));

		return view;
	}
}
