/*
 * Drives the real MainActivity under Robolectric and empties LotteryState.drawHistory before each
 * test. It checks the game screen through its public fields: how many numbers each game draws and
 * from which range, the result and rules texts, saving to the sets file and the saved-sets list,
 * marking balls, and the controls that open the game list and help.
 */
package app.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.text.DateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.IntStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowListPopupWindow;

@RunWith(RobolectricTestRunner.class)
public class LotteryFragmentTest {
    private MainActivity activity;
    private LotteryFragment game;

    static MainActivity start() {
        // setup runs the activity through its start-up lifecycle; the short idle then lets work
        // posted to the main looper run before a test reads the views.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        // Advances the main looper's clock by 50 ms and runs everything due by then, delayed
        // callbacks within that time included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static String dialogMessage() {
        // Reads the latest alert dialog shown, so each check must come right after the dialog it
        // means.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Before
    public void startApp() {
        // The map is static and would keep one test's sets in the next, so it is emptied before
        // the activity starts.
        LotteryState.drawHistory.clear();
        activity = start();
        game = activity.lottery;
    }

    private void choose(String name) {
        // Uses the name's index in R.array.games, the same array the game spinner is filled from.
        game.gameSpinner.setSelection(Arrays.asList(activity.getResources().getStringArray(R.array.games)).indexOf(name));
        idle();
    }

    /** The numbers on the shown balls of a row. */
    private static int[] shown(ViewGroup row) {
        // Only VISIBLE balls count, so hidden balls holding old text are left out; every shown
        // ball must hold a number, or parseInt throws.
        return IntStream.range(0, row.getChildCount()).mapToObj(row::getChildAt).filter(ball -> ball.getVisibility() == View.VISIBLE)
                .mapToInt(ball -> Integer.parseInt(((TextView) ball).getText().toString())).toArray();
    }

    private static void assertDrawn(int[] numbers, int count, int lowest, int highest, boolean distinct) {
        assertEquals(count, numbers.length);
        // Both bounds are inclusive.
        assertTrue(Arrays.stream(numbers).allMatch(number -> number >= lowest && number <= highest));
        if (distinct) {
            // Distinctness is checked only when asked, since digit games may repeat.
            assertEquals(count, Arrays.stream(numbers).distinct().count());
        }
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    @Test
    public void choosingAGameShowsItsPickAndOpensOnItAtTheNextStart() {
        choose("Powerball");
        assertEquals(R.drawable.logo_powerball, shadowOf(game.logoView.getDrawable()).getCreatedFromResId());
        assertEquals("Pick 5 numbers from 1 to 69 and 1 from 1 to 26.", game.rangeInfo);
        assertEquals(game.ballsText(new TextView[] {game.ball1, game.ball2, game.ball3, game.ball4, game.ball5}) + " + " + game.bonusBall.getText(), game.resultText);
        // A second start reads the selection file the first activity wrote, so its spinner opens
        // on the game chosen here.
        assertEquals("Powerball", start().lottery.gameSpinner.getSelectedItem());
    }

    @Test
    public void eachGameDrawsItsCountOfNumbersFromItsRange() {
        // game, first row: count, lowest, highest, without repetition; bonus ball's highest (0: none)
        Object[][] games = {
            {"Powerball", 5, 1, 69, true, 26}, {"Mega Millions", 5, 1, 70, true, 25}, {"SuperLotto Plus", 5, 1, 47, true, 27},
            {"Fantasy 5", 5, 1, 39, true, 0}, {"Daily 4", 4, 0, 9, false, 0}, {"Daily 3 Midday", 3, 0, 9, false, 0},
            {"Daily 3 Evening", 3, 0, 9, false, 0}, {"Daily Derby", 3, 1, 12, true, 0}, {"Hot Spot", 1, 1, 80, true, 0}};
        for (Object[] rule : games) {
            choose((String) rule[0]);
            assertDrawn(shown(game.firstRow), (int) rule[1], (int) rule[2], (int) rule[3], (boolean) rule[4]);
            int bonusMax = (int) rule[5];
            assertEquals(bonusMax > 0, game.bonusBall.getVisibility() == View.VISIBLE);
            if (bonusMax > 0) {
                assertDrawn(new int[] {Integer.parseInt(game.bonusBall.getText().toString())}, 1, 1, bonusMax, true);
            }
            // Only the game named Daily Derby shows a second row, three digits from 0 to 9; every
            // other game must hide that row.
            assertDrawn(shown(game.secondRow), rule[0].equals("Daily Derby") ? 3 : 0, 0, 9, false);
            // The result text must begin with the space that ballsText adds. It must not contain
            // ">", which separates game from numbers in a saved entry, or the character used as
            // the sets file's separator.
            assertTrue(game.resultText.startsWith(" ") && !game.resultText.contains(">") && !game.resultText.contains("\u2588"));
        }
    }

    @Test
    public void generateDrawsNewNumbersForTheGameShown() {
        // With no saved selection, the game shown first is the one whose range is 1 to 47 with a
        // bonus ball.
        String before = game.resultText;
        click(R.id.generate);
        // Texts are compared, so an identical draw would fail this check; with five numbers from
        // 47 that is unlikely.
        assertNotEquals(before, game.resultText);
        assertEquals(game.ballsText(new TextView[] {game.ball1, game.ball2, game.ball3, game.ball4, game.ball5}) + " + " + game.bonusBall.getText(), game.resultText);
        assertDrawn(shown(game.firstRow), 5, 1, 47, true);
    }

    @Test
    public void hotSpotDrawsAsManyNumbersAsTheSpotCount() {
        choose("Hot Spot");
        // Position 8 holds the label "9", since the counts start at 1.
        game.countSpinner.setSelection(8);
        idle();
        // Nine spots fill seven balls on the first row and two on the second, so both rows are
        // joined before the check.
        assertDrawn(IntStream.concat(Arrays.stream(shown(game.firstRow)), Arrays.stream(shown(game.secondRow))).toArray(), 9, 1, 80, true);
        // trim drops the leading space, so split yields exactly one piece per number.
        assertEquals(9, game.resultText.trim().split(" ").length);
    }

    @Test
    public void rulesShowTheGameNameAndItsRules() {
        click(R.id.rules);
        // The dialog shows the game name in capitals, a blank line, then rangeInfo.
        assertEquals("SUPERLOTTO PLUS\n\nPick 5 numbers from 1 to 47 and 1 from 1 to 27.", dialogMessage());
        assertEquals(View.GONE, game.rulesHint.getVisibility());
    }

    @Test
    public void savingStoresTheNumbersOnceUnderTodayAndShowsThemOnTheSavedScreen() throws Exception {
        click(R.id.save);
        // The date key is the long date format in LotteryState.usLocale, which the save must use
        // for today's key.
        String today = DateFormat.getDateInstance(DateFormat.LONG, LotteryState.usLocale).format(new Date());
        String entry = "SuperLotto Plus>" + game.resultText;
        assertEquals(List.of(entry), LotteryState.drawHistory.get(today));
        // A file line is the key, the first separator, then the entry; with a single entry no
        // second separator appears.
        assertEquals(List.of(today + "\u25881\u2588" + entry), Files.readAllLines(new File(activity.getFilesDir(), LotteryState.setsFileName).toPath()));
        assertEquals(View.GONE, game.saveHint.getVisibility());
        click(R.id.tab_sets);
        ListView sets = activity.findViewById(R.id.sets);
        // The list shows the saved numbers at position 1, without the game prefix.
        assertEquals(game.resultText, sets.getItemAtPosition(1));

        click(R.id.tab_game);
        // Saving the same draw again on the same day is refused with a dialog, and the list keeps
        // one entry.
        click(R.id.save);
        assertEquals("These numbers for 'SuperLotto Plus' are already saved today.", dialogMessage());
        assertEquals(1, ((List<?>) LotteryState.drawHistory.get(today)).size());
    }

    @Test
    public void savingBeforeAnyNumbersAsksForThemFirst() {
        // Empty balls make the save refuse, and nothing reaches drawHistory.
        game.resetBalls();
        click(R.id.save);
        assertEquals("Generate numbers first, then save them.", dialogMessage());
        assertTrue(LotteryState.drawHistory.isEmpty());
    }

    @Test
    public void clickingABallMarksItAndClickingAgainUnmarksIt() {
        game.ball2.performClick();
        assertTrue(game.ball2.getAlpha() < 1);
        game.ball2.performClick();
        // The delta of 0 requires the unmark to restore exactly 1.
        assertEquals(1, game.ball2.getAlpha(), 0);
    }

    @Test
    public void logoGamesAndHintOpenTheGameListAndHelpShowsItsMessage() {
        // Each of the three controls must open the game spinner's popup; dismissing it leaves the
        // next control to open it afresh.
        for (View control : new View[] {game.logoView, activity.findViewById(R.id.games), game.gamesHint}) {
            control.performClick();
            assertTrue(game.gameSpinner.isPopupShowing());
            ShadowListPopupWindow.getLatestListPopupWindow().dismiss();
        }
        assertEquals(View.GONE, game.gamesHint.getVisibility());
        click(R.id.help);
        assertEquals(View.GONE, game.helpHint.getVisibility());
        assertTrue(dialogMessage().startsWith("Tap the logo or Games to choose a game"));
    }
}
