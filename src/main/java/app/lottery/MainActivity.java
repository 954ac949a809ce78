/*
 * Loads the saved number sets into LotteryState.drawHistory before any screen is made. It then
 * adds the game, saved-sets and menu fragments to the same container in one transaction, leaving
 * only the game screen visible. Each tab click hides all three and shows its own, so the fragments
 * and their views live as long as the activity and keep their state between tabs.
 */
package app.lottery;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The start: reads the saved number sets, then makes the three screens at once (the game screen's
 * save uses the saved-sets screen) and shows one of them at a time, chosen by the tabs above.
 */
public class MainActivity extends Activity {
    /**
     * Created with the activity and reached through it: persistSelection gets the saved-sets
     * screen through numberSets.
     */
    public final LotteryFragment lottery = new LotteryFragment();
    public final NumberSetsFragment numberSets = new NumberSetsFragment();
    public final LotteryMenuFragment menu = new LotteryMenuFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The file that NumberSetsFragment.saveData writes: "group█1█entry█2█entry" a line.
        try {
            for (String line : Files.readAllLines(new File(getFilesDir(), LotteryState.setsFileName).toPath())) {
                // Each line is cut on the first separator: group[0] is the date key and group[1]
                // holds the entries joined by the second separator. Example: "D█1█a█2█b" gives key
                // D with entries a and b. Every line must contain the first separator.
                String[] group = line.split("\u25881\u2588");
                // A later line with the same key replaces the earlier list. The ArrayList copy
                // turns the fixed-size Arrays.asList view into a list that entries can be added to
                // and removed from.
                LotteryState.drawHistory.put(group[0], new ArrayList<>(Arrays.asList(group[1].split("\u25882\u2588"))));
            }
        } catch (IOException e) {
            // Nothing saved yet.
        }
        setContentView(R.layout.main);
        // commitNow runs the transaction at once, before the tab listeners are set, so all three
        // fragments are attached by the end of onCreate.
        getFragmentManager().beginTransaction().add(R.id.screen, this.lottery).add(R.id.screen, this.numberSets)
                .add(R.id.screen, this.menu).hide(this.numberSets).hide(this.menu).commitNow();
        findViewById(R.id.tab_game).setOnClickListener(view -> show(this.lottery));
        findViewById(R.id.tab_sets).setOnClickListener(view -> show(this.numberSets));
        findViewById(R.id.tab_menu).setOnClickListener(view -> show(this.menu));
    }

    private void show(Fragment screen) {
        // Hiding all three first means the caller doesn't need to know which screen is currently
        // shown.
        getFragmentManager().beginTransaction().hide(this.lottery).hide(this.numberSets).hide(this.menu).show(screen).commitNow();
    }
}
