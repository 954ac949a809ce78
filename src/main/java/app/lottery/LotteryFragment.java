/*
 * Builds the game screen from the game layout. It gathers the fourteen balls in row order and
 * wires each control to a GameActionListener with its own mode. It then fills the game and count
 * spinners and restores the last chosen game from a file in the app's files folder. The static
 * helpers are the toolkit the listeners share: they draw random numbers or digits, write them onto
 * the balls, build the result and rules texts, and show or hide balls, the bonus ball and the
 * count spinner. resetBalls returns the screen to five empty balls, and saveSelection writes the
 * game name back for the next start.
 */
package app.lottery;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;

/**
 * The game screen: random numbers for the game chosen in gameSpinner, shown on fourteen balls in
 * two rows of seven and a bonus ball. GameSpinnerListener fills it for the chosen game,
 * GameActionListener serves its controls and ItemSelectListener its Hot Spot spot count.
 */
public class LotteryFragment extends Fragment {
    /**
     * One generator is shared by every draw; being static, it is not tied to any one fragment
     * instance.
     */
    private static final Random random = new Random();

    public ImageView logoView;
    public Spinner gameSpinner;
    public Spinner countSpinner;
    public TextView ball1, ball2, ball3, ball4, ball5, ball6, ball7;
    public TextView ball8, ball9, ball10, ball11, ball12, ball13, ball14;
    public LinearLayout firstRow;
    public LinearLayout secondRow;
    public TextView bonusBall;
    public View gamesHint, helpHint, saveHint, rulesHint;
    public View resultView;
    public View animationTarget;
    public Animation resultAnimation;
    public Animation selectAnimation;
    public String resultText;
    /** The rules text of the game shown. */
    public String rangeInfo;
    /** The games whose number of balls follows the count spinner. */
    public final String countGames = "Hot Spot";
    public final int hotSpotMin = 1;
    public final int hotSpotMax = 10;
    /**
     * The spot count last passed to applySpotCount; the count spinner offers 1 to hotSpotMax.
     */
    public int hotSpotCount;
    /** ball1 to ball14 in order. */
    private TextView[] balls;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.game, container, false);
        this.logoView = view.findViewById(R.id.logo);
        this.gameSpinner = view.findViewById(R.id.game_spinner);
        this.countSpinner = view.findViewById(R.id.count_spinner);
        this.firstRow = view.findViewById(R.id.first_row);
        this.secondRow = view.findViewById(R.id.second_row);
        this.bonusBall = view.findViewById(R.id.bonus_ball);
        this.gamesHint = view.findViewById(R.id.games_hint);
        this.helpHint = view.findViewById(R.id.help_hint);
        this.saveHint = view.findViewById(R.id.save_hint);
        this.rulesHint = view.findViewById(R.id.rules_hint);
        // The balls area moves whenever new numbers appear.
        this.resultView = this.animationTarget = view.findViewById(R.id.balls);
        this.resultAnimation = AnimationUtils.loadAnimation(getContext(), 2130771983);
        this.selectAnimation = AnimationUtils.loadAnimation(getContext(), 2130771982);

        this.balls = new TextView[14];
        for (int i = 0; i < 14; i++) {
            // Balls 0 to 6 are the first row's children and 7 to 13 the second row's, taken by
            // position, so each row must hold at least seven children in that order. A ball's mode
            // is its index plus one, so balls[0] gets mode 1 and balls[13] gets mode 14.
            this.balls[i] = (TextView) (i < 7 ? this.firstRow : this.secondRow).getChildAt(i % 7);
            this.balls[i].setOnClickListener(new GameActionListener(this, i + 1));
        }
        // The named fields point at the same views as the array, for code that reaches a ball by
        // name.
        this.ball1 = this.balls[0];
        this.ball2 = this.balls[1];
        this.ball3 = this.balls[2];
        this.ball4 = this.balls[3];
        this.ball5 = this.balls[4];
        this.ball6 = this.balls[5];
        this.ball7 = this.balls[6];
        this.ball8 = this.balls[7];
        this.ball9 = this.balls[8];
        this.ball10 = this.balls[9];
        this.ball11 = this.balls[10];
        this.ball12 = this.balls[11];
        this.ball13 = this.balls[12];
        this.ball14 = this.balls[13];

        // GameActionListener's modes: 1 to 14 are the balls, 20 stands for its default.
        this.logoView.setOnClickListener(new GameActionListener(this, 0));
        view.findViewById(R.id.rules).setOnClickListener(new GameActionListener(this, 15));
        view.findViewById(R.id.generate).setOnClickListener(new GameActionListener(this, 16));
        view.findViewById(R.id.save).setOnClickListener(new GameActionListener(this, 17));
        view.findViewById(R.id.games).setOnClickListener(new GameActionListener(this, 18));
        this.gamesHint.setOnClickListener(new GameActionListener(this, 19));
        view.findViewById(R.id.help).setOnClickListener(new GameActionListener(this, 20));

        // The labels run from "1" to hotSpotMax: with 10, position 0 reads "1" and position 9
        // reads "10".
        String[] counts = new String[this.hotSpotMax];
        for (int i = 0; i < counts.length; i++) {
            counts[i] = String.valueOf(i + 1);
        }
        ArrayAdapter<String> countAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, counts);
        this.countSpinner.setAdapter(countAdapter);
        // Spinner positions follow R.array.games, and the saved name is looked up in the same
        // array.
        String[] games = getResources().getStringArray(R.array.games);
        this.gameSpinner.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, games));
        try {
            // Restores the position of the name found on the selection file's first line; a
            // missing file lands in the catch and leaves the spinner on its first game.
            this.gameSpinner.setSelection(Arrays.asList(games).indexOf(Files.readAllLines(selectionFile(this)).get(0)));
        } catch (IOException e) {
            // No game saved yet: the first one is shown.
        }
        this.gameSpinner.setOnItemSelectedListener(new GameSpinnerListener(this, countAdapter));
        this.countSpinner.setOnItemSelectedListener(new ItemSelectListener(this, 0));
        return view;
    }

    private static Path selectionFile(LotteryFragment fragment) {
        // The file named LotteryState.gameFileName in the app's private files folder;
        // saveSelection writes it and onCreateView reads it.
        return new File(fragment.getContext().getFilesDir(), LotteryState.gameFileName).toPath();
    }

    /** Keeps the chosen game for the next start. */
    public static void saveSelection(LotteryFragment fragment) throws IOException {
        // Overwrites the file with one line, the selected game's name, which onCreateView reads
        // back as line one.
        Files.write(selectionFile(fragment), Collections.singletonList(fragment.gameSpinner.getSelectedItem().toString()));
    }

    /** Writes the saved number sets to the app's file, as the saved-sets screen does. */
    public static void persistSelection(LotteryFragment fragment) throws IOException {
        ((MainActivity) fragment.getActivity()).numberSets.saveData();
    }

    /** Count different numbers from 1 to max, in ascending order. */
    public static int[] pickNumbers(int max, int count) {
        // Takes an endless stream of values from 1 to max, drops repeats, stops after count values
        // and then sorts them. count must not exceed max, or the stream never gathers enough
        // values. Example: pickNumbers(12, 3) may give 2, 7, 11.
        return random.ints(1, max + 1).distinct().limit(count).sorted().toArray();
    }

    /** Count digits from 0 to 9, which may repeat. */
    public static int[] pickDigits(LotteryFragment fragment, int count) {
        // Each digit is drawn on its own, so four digits can come out as 3, 3, 0, 9, and the order
        // is kept as drawn.
        return random.ints(count, 0, 10).toArray();
    }

    public static int[] pickDerbyNumbers(LotteryFragment fragment) {
        // Three different numbers from 1 to 12, sorted.
        return pickNumbers(12, 3);
    }

    private static void showRow(TextView[] balls, int first, int[] numbers) {
        // Writes numbers[i] onto balls[first + i]; first + numbers.length must stay within 14, and
        // balls after the last number keep their old text.
        for (int i = 0; i < numbers.length; i++) {
            balls[first + i].setText(String.valueOf(numbers[i]));
        }
    }

    public static void showMainAndBonus(LotteryFragment fragment, int[] numbers, int[] bonus) {
        showRow(fragment.balls, 0, numbers);
        // Only the first element of bonus is shown, so the array must hold at least one value.
        fragment.bonusBall.setText(String.valueOf(bonus[0]));
    }

    public static void showDaily4(LotteryFragment fragment, int[] digits) {
        showRow(fragment.balls, 0, digits);
    }

    public static void showDaily3(LotteryFragment fragment, int[] digits) {
        showRow(fragment.balls, 0, digits);
    }

    public static void showFantasy5(LotteryFragment fragment, int[] numbers) {
        showRow(fragment.balls, 0, numbers);
    }

    /** Numbers on the first row and digits on the second. */
    public static void showDerby(LotteryFragment fragment, int[] numbers, int[] digits) {
        showRow(fragment.balls, 0, numbers);
        // The digits start at index 7, the first ball of the second row, so three numbers and
        // three digits fill balls 1 to 3 and 8 to 10.
        showRow(fragment.balls, 7, digits);
    }

    public static void showHotSpotNumbers(LotteryFragment fragment, int count) {
        // Draws count different numbers from 1 to 80; count must stay within the 14 balls, and the
        // count spinner offers at most hotSpotMax.
        showRow(fragment.balls, 0, pickNumbers(80, count));
    }

    /** Shows as many balls as spots are chosen, and the count spinner. */
    public static void applySpotCount(LotteryFragment fragment, int count) {
        fragment.hotSpotCount = count;
        fragment.countSpinner.setVisibility(View.VISIBLE);
        // The second row gets count - 7 balls, which is zero or less for counts up to 7 and so
        // hides the whole row. Example: count 9 shows seven balls on the first row and two on the
        // second.
        fragment.showBallCount(fragment.firstRow, count);
        fragment.showBallCount(fragment.secondRow, count - 7);
    }

    /** The balls' numbers, each after a space. */
    public final String ballsText(TextView[] balls) {
        // Example: balls showing 3, 14 and 27 give " 3 14 27", and an empty ball adds only a
        // space.
        StringBuilder text = new StringBuilder();
        for (TextView ball : balls) {
            text.append(' ').append(ball.getText());
        }
        return text.toString();
    }

    public final String twoRowText(TextView[] first, TextView[] second) {
        // Joins the first row's text, " |" and the second row's text, for example " 4 9 11 | 2 0
        // 7".
        return ballsText(first) + " |" + ballsText(second);
    }

    public static String bonusResultText(LotteryFragment fragment) {
        // The first five balls, then " +", then the bonus ball with its own leading space, for
        // example " 5 12 30 41 66 + 9".
        return fragment.ballsText(Arrays.copyOf(fragment.balls, 5)) + " +" + fragment.ballsText(new TextView[] {fragment.bonusBall});
    }

    public static String daily3ResultText(LotteryFragment fragment) {
        // Only the first three balls count, whatever the others show.
        return fragment.ballsText(Arrays.copyOf(fragment.balls, 3));
    }

    public static String hotSpotResultText(LotteryFragment fragment, int count) {
        // count must be 14 or less; a larger count pads the copy with nulls, which ballsText
        // cannot read.
        return fragment.ballsText(Arrays.copyOf(fragment.balls, count));
    }

    public static String rangeText(LotteryFragment fragment, int max, int count, int bonusMin, int bonusMax, int bonusCount) {
        // Fills R.string.range_two with count, max, bonusCount, bonusMin and bonusMax in that
        // order; the format string supplies the words.
        return fragment.getResources().getString(R.string.range_two, count, max, bonusCount, bonusMin, bonusMax);
    }

    public static String simpleRangeText(LotteryFragment fragment, int min, int max, int count) {
        // The arguments go in as count, min, max, the order that range_one takes them in.
        return fragment.getResources().getString(R.string.range_one, count, min, max);
    }

    public static void setLogo(LotteryFragment fragment, int drawable) {
        fragment.logoView.setImageResource(drawable);
    }

    public static void showBonusBall(LotteryFragment fragment) {
        fragment.bonusBall.setVisibility(View.VISIBLE);
    }

    /** Shows the first count balls of the row and hides the others. */
    public final void showBallCount(ViewGroup row, int count) {
        // Works on every child of the row, so a count of 0 or less hides all of them and a count
        // at or above the child count shows all of them.
        for (int i = 0; i < row.getChildCount(); i++) {
            row.getChildAt(i).setVisibility(i < count ? View.VISIBLE : View.GONE);
        }
    }

    /** Empty plain balls: five on the first row, no bonus ball and no count spinner. */
    public final void resetBalls() {
        for (TextView ball : this.balls) {
            ball.setText("");
            // Background and text colour go back to the plain ball, undoing any style a game set.
            ball.setBackgroundResource(R.drawable.ball);
            ball.setTextColor(Color.BLACK);
        }
        // Puts alpha back to 1, removing marks made by toggleNumber.
        resetBallStyle(this.balls);
        showBallCount(this.firstRow, 5);
        showBallCount(this.secondRow, 0);
        this.bonusBall.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the spinner's space reserved in the layout.
        this.countSpinner.setVisibility(View.INVISIBLE);
    }

    /** Unmarks the balls. */
    public final void resetBallStyle(TextView[] balls) {
        for (TextView ball : balls) {
            ball.setAlpha(1);
        }
    }

    /** Marks a ball, or unmarks a marked one. */
    public static void toggleNumber(LotteryFragment fragment, TextView ball) {
        // An alpha below 1 means the ball is marked: a marked ball goes back to 1 and an unmarked
        // one drops to 0.3, so two clicks restore it.
        ball.setAlpha(ball.getAlpha() < 1 ? 1 : 0.3f);
    }

    public static void hidePanel(LotteryFragment fragment, View panel) {
        panel.setVisibility(View.GONE);
    }

    public final void showMessage(String message) {
        // Uses the saved-sets screen's alert helper, passing this fragment.
        NumberSetsFragment.showAlert(this, message);
    }
}
