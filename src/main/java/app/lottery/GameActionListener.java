/*
 * Handles clicks on the lottery screen, picking a branch by the mode fixed at construction and
 * reading or writing views and fields of the owning LotteryFragment. Modes 1 to 14 toggle one of
 * fourteen number balls. Mode 16 draws numbers for the game selected in gameSpinner and stores
 * their text in fragment.resultText. Mode 17 saves that text under today's date in
 * LotteryState.drawHistory, persists it, then clicks NumberSetsFragment's sort and share buttons.
 * Mode 17 saves whatever resultText holds once ball1 shows text, so it depends on an earlier mode
 * 16 draw. The remaining modes hide hint panels, open the game dropdown or show messages.
 */
package app.lottery;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

public final class GameActionListener implements View.OnClickListener {
    /**
     * Owning screen; every branch of onClick reads or writes its views and fields.
     */
    public final LotteryFragment gameFragment;

    public GameActionListener(LotteryFragment gameFragment, int mode) {
        this.mode = mode;
        this.gameFragment = gameFragment;
    }

    /**
     * Selects the branch in onClick; 0 to 19 have their own cases and any other value falls to the
     * help message.
     */
    public final int mode;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int gameIndex;
        LotteryFragment fragment;
        String resultText;
        fragment = this.gameFragment;
        switch (this.mode) {
            case 0:
                // Animates logoView with the damped interpolator at frequency 80, then opens the
                // game dropdown.
                View logoView = fragment.logoView;
                Animation animation = AnimationUtils.loadAnimation(fragment.getContext(), 2130771982);
                // With frequency 80 the cosine runs about 12.7 cycles over input 0 to 1, but the
                // envelope is already e^−2 ≈ 0.14 at input 0.1, so nearly all visible swing
                // happens early.
                animation.setInterpolator(new DampedCosineInterpolator(80.0d));
                logoView.startAnimation(animation);
                // startAnimation returns at once, so the dropdown opens while the logo is still
                // animating.
                fragment.gameSpinner.performClick();
                return;

            case 1:
                // Cases 1 to 14 map one-to-one onto ball1 to ball14.
                LotteryFragment.toggleNumber(fragment, fragment.ball1);
                return;
            case 2:
                LotteryFragment.toggleNumber(fragment, fragment.ball2);
                return;
            case 3:
                LotteryFragment.toggleNumber(fragment, fragment.ball3);
                return;
            case 4:
                LotteryFragment.toggleNumber(fragment, fragment.ball4);
                return;
            case 5:
                LotteryFragment.toggleNumber(fragment, fragment.ball5);
                return;
            case 6:
                LotteryFragment.toggleNumber(fragment, fragment.ball6);
                return;
            case 7:
                LotteryFragment.toggleNumber(fragment, fragment.ball7);
                return;
            case 8:
                LotteryFragment.toggleNumber(fragment, fragment.ball8);
                return;
            case 9:
                LotteryFragment.toggleNumber(fragment, fragment.ball9);
                return;
            case 10:
                LotteryFragment.toggleNumber(fragment, fragment.ball10);
                return;
            case 11:
                LotteryFragment.toggleNumber(fragment, fragment.ball11);
                return;
            case 12:
                LotteryFragment.toggleNumber(fragment, fragment.ball12);
                return;
            case 13:
                LotteryFragment.toggleNumber(fragment, fragment.ball13);
                return;
            case 14:
                LotteryFragment.toggleNumber(fragment, fragment.ball14);
                return;
            case 15:
                LotteryFragment.hidePanel(fragment, fragment.rulesHint);
                // The game name is upper-cased in the US locale so the result does not depend on
                // the device locale, then a blank line and rangeInfo follow.
                resultText = String.valueOf(fragment.gameSpinner.getSelectedItem().toString().toUpperCase(LotteryState.usLocale)) + "\n\n" + fragment.rangeInfo;
                fragment.showMessage(resultText);
                return;
            case 16:
                // The result animation plays even when the spinner check below fails and nothing
                // is drawn.
                fragment.resultView.startAnimation(fragment.resultAnimation);
                ViewGroup viewGroup = fragment.gameSpinner;
                if (viewGroup != null && viewGroup.getChildAt(0) != null) {
                    String gameName = fragment.gameSpinner.getSelectedItem().toString();
                    // countSpinner's selection must parse as an int, or NumberFormatException is
                    // thrown; its value is used only by the Hot Spot branch.
                    int item = Integer.parseInt(fragment.countSpinner.getSelectedItem().toString());
                    // Names are first turned into an index, so a name that matches no case gives
                    // -1 and the second switch returns without touching resultText.
                    switch (gameName) {
                        case "SuperLotto Plus":
                            gameIndex = 0;
                            break;
                        case "Powerball":
                            gameIndex = 1;
                            break;
                        case "Daily 4":
                            gameIndex = 2;
                            break;
                        case "Hot Spot":
                            gameIndex = 3;
                            break;
                        case "Daily Derby":
                            gameIndex = 4;
                            break;
                        case "Daily 3 Evening":
                            gameIndex = 5;
                            break;
                        case "Daily 3 Midday":
                            gameIndex = 6;
                            break;
                        case "Fantasy 5":
                            gameIndex = 7;
                            break;
                        case "Mega Millions":
                            gameIndex = 8;
                            break;
                        default:
                            gameIndex = -1;
                            break;
                    }
                    switch (gameIndex) {
                        case 0:
                            // The jackpot games share showMainAndBonus and bonusResultText and
                            // differ only in the bounds passed to pickNumbers.
                            LotteryFragment.showMainAndBonus(fragment, LotteryFragment.pickNumbers(47, 5), LotteryFragment.pickNumbers(27, 1));
                            resultText = LotteryFragment.bonusResultText(fragment);
                            break;
                        case 1:
                            LotteryFragment.showMainAndBonus(fragment, LotteryFragment.pickNumbers(69, 5), LotteryFragment.pickNumbers(26, 1));
                            resultText = LotteryFragment.bonusResultText(fragment);
                            break;
                        case 2:
                            // The show call must come before the text is built, because ballsText
                            // reads the numbers back from ball1 to ball4.
                            LotteryFragment.showDaily4(fragment, LotteryFragment.pickDigits(fragment, 4));
                            resultText = fragment.ballsText(new TextView[]{fragment.ball1, fragment.ball2, fragment.ball3, fragment.ball4});
                            break;
                        case 3:
                            LotteryFragment.showHotSpotNumbers(fragment, item);
                            resultText = LotteryFragment.hotSpotResultText(fragment, item);
                            break;
                        case 4:
                            // The text is read back from ball1 to ball3 and ball8 to ball10, so it
                            // reflects what showDerby wrote into those two rows.
                            LotteryFragment.showDerby(fragment, LotteryFragment.pickDerbyNumbers(fragment), LotteryFragment.pickDigits(fragment, 3));
                            resultText = fragment.twoRowText(new TextView[]{fragment.ball1, fragment.ball2, fragment.ball3}, new TextView[]{fragment.ball8, fragment.ball9, fragment.ball10});
                            break;
                        case 5:
                        // Evening and midday Daily 3 share one branch and draw the same way.
                        case 6:
                            LotteryFragment.showDaily3(fragment, LotteryFragment.pickDigits(fragment, 3));
                            resultText = LotteryFragment.daily3ResultText(fragment);
                            break;
                        case 7:
                            LotteryFragment.showFantasy5(fragment, LotteryFragment.pickNumbers(39, 5));
                            resultText = fragment.ballsText(new TextView[]{fragment.ball1, fragment.ball2, fragment.ball3, fragment.ball4, fragment.ball5});
                            break;
                        case 8:
                            LotteryFragment.showMainAndBonus(fragment, LotteryFragment.pickNumbers(70, 5), LotteryFragment.pickNumbers(25, 1));
                            resultText = LotteryFragment.bonusResultText(fragment);
                            break;
                        default:
                            // For an unknown game the previous resultText stays in place.
                            return;
                    }
                    // resultText stays on the fragment between clicks and is what mode 17 saves.
                    fragment.resultText = resultText;
                    return;
                }
                return;
            case 17:

                LotteryFragment.hidePanel(fragment, fragment.saveHint);

                // An empty ball1 is taken to mean nothing has been drawn yet, and the else branch
                // reports that instead of saving.
                if (!fragment.ball1.getText().toString().isEmpty()) {
                    String game = fragment.gameSpinner.getSelectedItem().toString();
                    Integer.parseInt(fragment.countSpinner.getSelectedItem().toString());
                    // The stored entry joins game name and numbers with '>', for example
                    // "Powerball>" followed by resultText.
                    String result = game + ">" + fragment.resultText;

                    DateFormat df = DateFormat.getDateInstance(DateFormat.LONG, LotteryState.usLocale);
                    Date date = new Date();
                    // parsing an empty string fails, so the current date is kept
                    try {
                        date = df.parse("");

                    } catch (ParseException e1) {
                        e1.printStackTrace();
                    }
                    // The key is the date in long US format, so all saves made on one calendar day
                    // share a key.
                    String dateString = df.format(date);

                    LinkedHashMap map = LotteryState.drawHistory;
                    // An identical game-and-numbers string already saved today is rejected with a
                    // message and nothing is persisted; a different draw on the same day is
                    // appended to that day's list.
                    if (map.containsKey(dateString)) {

                        int found = ((List) map.get(dateString)).indexOf(result);
                        if (found != -1) {
                            resultText = fragment.getResources().getString(R.string.already_saved) + "'" + game + "'" + fragment.getResources().getString(R.string.already_saved_end);
                            fragment.showMessage(resultText);
                            return;
                        }
                        ((List) map.get(dateString)).add(result);
                    } else {
                        ArrayList today = new ArrayList();
                        today.add(result);
                        // A new date key goes after the existing ones in the map's insertion
                        // order.
                        map.put(dateString, today);
                    }

                    // If persisting throws IOException, the entry is taken out of drawHistory
                    // again and the user is told.
                    try {
                        // Persisting runs after drawHistory is updated, so the new entry is
                        // included.
                        LotteryFragment.persistSelection(fragment);

                        resultText = fragment.getResources().getString(R.string.saved) + "\n\n" + fragment.getResources().getString(R.string.label_date)
                                + dateString + "\n" + fragment.getResources().getString(R.string.label_game) + game + "\n" + fragment.getResources().getString(R.string.label_numbers)
                                + fragment.resultText;

                        Toast.makeText(fragment.getActivity(), resultText, Toast.LENGTH_SHORT).show();
                        // Sort is clicked before the index is taken, so selectedPosition matches
                        // drawHistory's key order after sorting; share is clicked last, with that
                        // position set.
                        NumberSetsFragment.sortButton.performClick();
                        ArrayList dates = new ArrayList(map.keySet());
                        LotteryState.selectedPosition = dates.indexOf(dateString);
                        NumberSetsFragment.shareButton.performClick();

                    } catch (IOException e) {
                        e.printStackTrace();
                        ((List) map.get(dateString)).remove(result);
                        // The date key is dropped only when its list is left empty, so earlier
                        // saves from the same day remain.
                        if (((List) map.get(dateString)).isEmpty()) {
                            map.remove(dateString);
                        }
                        fragment.showMessage(fragment.getResources().getString(R.string.save_failed));
                    }

                } else {
                    resultText = fragment.getResources().getString(R.string.nothing_to_save);
                    fragment.showMessage(resultText);
                }


                return;
            case 18:
                // Mode 18 only opens the game dropdown, while mode 19 first hides gamesHint.
                fragment.gameSpinner.performClick();
                return;
            case 19:
                LotteryFragment.hidePanel(fragment, fragment.gamesHint);
                fragment.gameSpinner.performClick();

                return;
            default:
                // Any other mode hides helpHint and shows a fixed message.
                LotteryFragment.hidePanel(fragment, fragment.helpHint);
                fragment.showMessage(fragment.getResources().getString(R.string.help));
                return;
        }
    }
}
