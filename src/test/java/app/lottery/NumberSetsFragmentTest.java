/*
 * Drives the saved-numbers screen under Robolectric. Each test writes the saved file, starts the
 * activity through LotteryFragmentTest and opens the sets tab. It then clicks the spinner, rows
 * and buttons, and checks the shown rows, dialogs and toasts, the static LotteryState.drawHistory
 * map and the file rewritten on disk. Clicks that post work are followed by idle, so the main
 * looper runs that work before the asserts.
 */
package app.lottery;

import static app.lottery.LotteryFragmentTest.dialogMessage;
import static app.lottery.LotteryFragmentTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NumberSetsFragmentTest {
    private static final String SAVED = "December 1, 2026\u25881\u2588Powerball> 1 2 3 4 5 + 6\u25882\u2588Powerball> 7 8 9 10 11 + 12"
            + "\u25882\u2588Daily 4> 1 2 3 4\nDecember 2, 2026\u25881\u2588Fantasy 5> 3 9 12 20 33";
    private MainActivity activity;
    private NumberSetsFragment sets;

    /**
     * drawHistory is static and outlives an activity, so it is cleared first and only the file
     * written here can fill it on launch.
     */
    private void start(String saved) throws Exception {
        LotteryState.drawHistory.clear();
        Files.writeString(savedFile().toPath(), saved);
        activity = LotteryFragmentTest.start();
        sets = activity.numberSets;
        activity.findViewById(R.id.tab_sets).performClick();
        idle();
    }

    private static File savedFile() {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), LotteryState.setsFileName);
    }

    @Before
    public void startWithSavedSets() throws Exception {
        start(SAVED);
    }

    /**
     * Reads every adapter item, so a game name, each of its number rows (with a leading space) and
     * the empty row between games all come back as separate entries.
     */
    private List<Object> rows() {
        return IntStream.range(0, sets.listView.getCount()).mapToObj(sets.listView::getItemAtPosition).toList();
    }

    /**
     * The item click only selects the row, which must show the delete-row button; pressing that
     * button acts on the selected row.
     */
    private void clickRow(int position) {
        sets.listView.performItemClick(null, position, position);
        assertEquals(View.VISIBLE, sets.deleteRowButton.getVisibility());
        sets.deleteRowButton.performClick();
        idle();
    }

    /**
     * Presses a button of the latest dialog, so the dialog meant must be the last one opened.
     */
    private static void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    @Test
    public void openingShowsTheLastDateAndAnotherDateOnChoice() {
        assertEquals(2, sets.groupSpinner.getCount());
        // The last date, position 1 of 2, is chosen on opening.
        assertEquals("December 2, 2026", sets.groupSpinner.getSelectedItem());
        assertEquals(List.of("Fantasy 5", " 3 9 12 20 33"), rows());
        assertEquals(View.VISIBLE, sets.deleteButton.getVisibility());
        assertEquals(View.INVISIBLE, sets.deleteRowButton.getVisibility());
        sets.groupSpinner.setSelection(0);
        idle();
        assertEquals(List.of("Powerball", " 1 2 3 4 5 + 6", " 7 8 9 10 11 + 12", "", "Daily 4", " 1 2 3 4"), rows());
        assertEquals("December 1, 2026", sets.emptyText.getText().toString());
        // Position 3 is the empty row between games, and selecting it keeps the delete-row button
        // hidden.
        sets.listView.performItemClick(null, 3, 3);
        assertEquals(View.INVISIBLE, sets.deleteRowButton.getVisibility());
        sets.addButton.performClick();
        assertTrue(sets.groupSpinner.isPopupShowing());
    }

    @Test
    public void withNothingSavedTheScreenSaysSoAndHasNoDatesToChoose() throws Exception {
        start("");
        assertEquals("No saved numbers yet. Save some from the game screen.", sets.emptyText.getText().toString());
        assertEquals(View.INVISIBLE, sets.deleteButton.getVisibility());
        for (View control : new View[] {sets.addButton, sets.emptyText}) {
            // Clearing the shadow's dialogs makes dialogMessage read the dialog this control
            // opened, not the one from the previous pass.
            ShadowAlertDialog.reset();
            control.performClick();
            assertEquals("There are no saved dates to choose from.", dialogMessage());
        }
    }

    @Test
    public void aSetIsDeletedAtOnceAndItsDateWithItsLastSet() throws Exception {
        sets.groupSpinner.setSelection(0);
        idle();
        // Row 1 is the set ' 1 2 3 4 5 + 6'; a number row is deleted with a toast and no
        // confirmation, and the file is rewritten.
        clickRow(1);
        assertEquals("Deleted\n\nDate: December 1, 2026\nGame: Powerball\nNumbers:  1 2 3 4 5 + 6", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Powerball> 7 8 9 10 11 + 12", "Daily 4> 1 2 3 4"), LotteryState.drawHistory.get("December 1, 2026"));
        assertTrue(Files.readString(savedFile().toPath()).contains("\u25881\u2588Powerball> 7 8 9 10 11 + 12\u25882\u2588Daily 4"));

        sets.groupSpinner.setSelection(1);
        idle();
        // December 2 holds a single set, so deleting it drops the whole date from the map.
        clickRow(1);
        assertEquals(List.of("December 1, 2026"), new ArrayList<>(LotteryState.drawHistory.keySet()));
    }

    @Test
    public void aGameLineAsksFirstThenDeletesAllItsSets() {
        sets.groupSpinner.setSelection(0);
        idle();
        clickRow(0);
        assertEquals("Delete these numbers?\n\nDate: December 1, 2026\nGame: Powerball\nNumbers: all\n\nThis cannot be undone.", dialogMessage());
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(3, ((List<?>) LotteryState.drawHistory.get("December 1, 2026")).size());
        clickRow(0);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("Daily 4> 1 2 3 4"), LotteryState.drawHistory.get("December 1, 2026"));
        assertEquals("Deleted\n\nDate: December 1, 2026\nGame: Powerball\nNumbers: all", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The delete button opens a two-item list popup, where item 0 removes the shown date and item
     * 1 removes everything; either choice is then confirmed.
     */
    private void chooseFromDeleteMenu(int item) {
        sets.deleteButton.performClick();
        ListView menu = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        assertEquals(2, menu.getCount());
        menu.performItemClick(null, item, item);
        answer(AlertDialog.BUTTON_POSITIVE);
    }

    @Test
    public void deleteMenuRemovesTheShownDateOrEverything() throws Exception {
        chooseFromDeleteMenu(0);
        assertEquals(List.of("December 1, 2026"), new ArrayList<>(LotteryState.drawHistory.keySet()));
        assertTrue(Files.readString(savedFile().toPath()).startsWith("December 1, 2026\u25881\u2588"));
        chooseFromDeleteMenu(1);
        assertTrue(LotteryState.drawHistory.isEmpty());
        assertEquals("", Files.readString(savedFile().toPath()));
        assertEquals("No saved numbers yet. Save some from the game screen.", sets.emptyText.getText().toString());
    }

    @Test
    public void editExplainsHowToChangeASet() {
        sets.editButton.performClick();
        assertEquals("To change a set, delete it and save a new one from the game screen.", dialogMessage());
    }

    @Test
    public void sortRefreshesTheDatesAndShareReselectsTheStoredOne() {
        LotteryState.drawHistory.put("December 3, 2026", new ArrayList<>(List.of("Daily 4> 0 0 0 0")));
        // Both buttons are static fields. Sort makes the spinner pick up the date put straight
        // into the map, and share reselects LotteryState.selectedPosition, which here is the new
        // third date.
        NumberSetsFragment.sortButton.performClick();
        LotteryState.selectedPosition = 2;
        NumberSetsFragment.shareButton.performClick();
        idle();
        assertEquals(3, sets.groupSpinner.getCount());
        assertEquals(List.of("Daily 4", " 0 0 0 0"), rows());
    }

    @Test
    public void savedSetsComeBackAfterARestart() throws Exception {
        // Deleting row 1 of December 2 removes that date, so the file now differs from SAVED.
        clickRow(1);
        Map<?, ?> before = new LinkedHashMap<>(LotteryState.drawHistory);
        LotteryState.drawHistory.clear();
        // Calls LotteryFragmentTest.start directly, because start would overwrite the file with
        // SAVED.
        LotteryFragmentTest.start();
        assertEquals(before, LotteryState.drawHistory);
    }
}
