/*
 * Redraws the lottery screen's balls whenever a game is picked in the game spinner. Each pick
 * plays the select animation, saves the selection through LotteryFragment.saveSelection, clears
 * the balls with resetBalls and then runs the branch for the picked name. That branch sets the
 * logo and ball styling, stores a range description in rangeInfo, fills the balls with new picks
 * and finally stores resultText. The countAdapter given to the constructor is put on the count
 * spinner only by the spot-count branch.
 */
package app.lottery;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.io.IOException;

public final class GameSpinnerListener implements AdapterView.OnItemSelectedListener
{
	public final LotteryFragment fragment;
	/**
	 * Kept only so the spot-count branch can install it; other branches leave the count spinner's
	 * adapter as it is.
	 */
	public final ArrayAdapter countAdapter;

	public GameSpinnerListener(final LotteryFragment fragment, final ArrayAdapter countAdapter)
	{
		this.fragment = fragment;
		this.countAdapter = countAdapter;
	}

	@Override
	public final void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id)
	{
		final LotteryFragment fragment = this.fragment;
		fragment.animationTarget.startAnimation(fragment.selectAnimation);

		// A failed save is only logged, and the balls are still redrawn for the new game.
		try {
			LotteryFragment.saveSelection(fragment);
		}
		catch (IOException e) {
			e.printStackTrace();
		}

		// getChildAt(0) is null until the spinner has laid out its selected view, and such early
		// callbacks skip the redraw.
		if (fragment.gameSpinner != null && fragment.gameSpinner.getChildAt(0) != null) {
			final String gameName = fragment.gameSpinner.getSelectedItem().toString();
			// Parsed for every game before any branch runs, so the count spinner's selected item
			// must be an integer string even for games that hide it, or NumberFormatException
			// escapes. The spot-count branch uses this value, read before it swaps in
			// countAdapter.
			final int selection = Integer.parseInt(fragment.countSpinner.getSelectedItem().toString());
			// Clears the previous game's balls before any branch restyles them.
			fragment.resetBalls();

			// A name with no matching case does nothing more after resetBalls.
			switch (gameName) {
			// The three bonus-ball branches have the same shape and differ only in the logo, the
			// ball drawable and the two number ranges.
			case "SuperLotto Plus":
				LotteryFragment.setLogo(fragment, R.drawable.logo_superlotto);
				fragment.bonusBall.setBackgroundResource(R.drawable.ball_superlotto);
				fragment.bonusBall.setTextColor(Color.WHITE);
				LotteryFragment.showBonusBall(fragment);
				// The (47, 5) and (27, 1) pairs given here repeat in the two pickNumbers calls
				// below, so changing a range means changing both lines.
				fragment.rangeInfo = LotteryFragment.rangeText(fragment, 47, 5, 1, 27, 1);
				LotteryFragment.showMainAndBonus(fragment, LotteryFragment.pickNumbers(47, 5), LotteryFragment.pickNumbers(27, 1));
				// Taken after the show call, so it reads the fragment in its updated state; every
				// branch keeps this order.
				fragment.resultText = LotteryFragment.bonusResultText(fragment);
				break;
			case "Powerball":
				LotteryFragment.setLogo(fragment, R.drawable.logo_powerball);
				fragment.bonusBall.setBackgroundResource(R.drawable.ball_powerball);
				fragment.bonusBall.setTextColor(Color.WHITE);
				LotteryFragment.showBonusBall(fragment);
				fragment.rangeInfo = LotteryFragment.rangeText(fragment, 69, 5, 1, 26, 1);
				LotteryFragment.showMainAndBonus(fragment, LotteryFragment.pickNumbers(69, 5), LotteryFragment.pickNumbers(26, 1));
				fragment.resultText = LotteryFragment.bonusResultText(fragment);
				break;
			case "Mega Millions":
				LotteryFragment.setLogo(fragment, R.drawable.logo_mega);
				fragment.bonusBall.setBackgroundResource(R.drawable.ball_mega);
				fragment.bonusBall.setTextColor(Color.WHITE);
				LotteryFragment.showBonusBall(fragment);
				fragment.rangeInfo = LotteryFragment.rangeText(fragment, 70, 5, 1, 25, 1);
				LotteryFragment.showMainAndBonus(fragment, LotteryFragment.pickNumbers(70, 5), LotteryFragment.pickNumbers(25, 1));
				fragment.resultText = LotteryFragment.bonusResultText(fragment);
				break;
			case "Daily 4":
				LotteryFragment.setLogo(fragment, R.drawable.logo_daily4);
				// Fixed-count games hide the count spinner, and only the spot-count branch gives
				// it an adapter.
				fragment.countSpinner.setVisibility(View.INVISIBLE);
				fragment.showBallCount(fragment.firstRow, 4);
				fragment.resetBallStyle(new TextView[] { fragment.ball1, fragment.ball2, fragment.ball3, fragment.ball4 });
				fragment.rangeInfo = LotteryFragment.simpleRangeText(fragment, 0, 9, 4);
				LotteryFragment.showDaily4(fragment, LotteryFragment.pickDigits(fragment, 4));
				fragment.resultText = fragment.ballsText(new TextView[] { fragment.ball1, fragment.ball2, fragment.ball3, fragment.ball4 });
				break;
			case "Fantasy 5":
				LotteryFragment.setLogo(fragment, R.drawable.logo_fantasy5);
				fragment.countSpinner.setVisibility(View.INVISIBLE);
				fragment.showBallCount(fragment.firstRow, 5);
				fragment.resetBallStyle(new TextView[] { fragment.ball1, fragment.ball2, fragment.ball3, fragment.ball4, fragment.ball5 });
				fragment.rangeInfo = LotteryFragment.simpleRangeText(fragment, 1, 39, 5);
				LotteryFragment.showFantasy5(fragment, LotteryFragment.pickNumbers(39, 5));
				fragment.resultText = fragment.ballsText(new TextView[] { fragment.ball1, fragment.ball2, fragment.ball3, fragment.ball4, fragment.ball5 });
				break;
			// The midday and evening branches differ only in the logo drawable.
			case "Daily 3 Midday":
				LotteryFragment.setLogo(fragment, R.drawable.logo_daily3_midday);
				fragment.countSpinner.setVisibility(View.INVISIBLE);
				fragment.showBallCount(fragment.firstRow, 3);
				fragment.resetBallStyle(new TextView[] { fragment.ball1, fragment.ball2, fragment.ball3 });
				fragment.rangeInfo = LotteryFragment.simpleRangeText(fragment, 0, 9, 3);
				LotteryFragment.showDaily3(fragment, LotteryFragment.pickDigits(fragment, 3));
				fragment.resultText = LotteryFragment.daily3ResultText(fragment);
				break;
			case "Daily 3 Evening":
				LotteryFragment.setLogo(fragment, R.drawable.logo_daily3_evening);
				fragment.countSpinner.setVisibility(View.INVISIBLE);
				fragment.showBallCount(fragment.firstRow, 3);
				fragment.resetBallStyle(new TextView[] { fragment.ball1, fragment.ball2, fragment.ball3 });
				fragment.rangeInfo = LotteryFragment.simpleRangeText(fragment, 0, 9, 3);
				LotteryFragment.showDaily3(fragment, LotteryFragment.pickDigits(fragment, 3));
				fragment.resultText = LotteryFragment.daily3ResultText(fragment);
				break;
			case "Daily Derby":
				LotteryFragment.setLogo(fragment, R.drawable.logo_derby);
				// The second-row balls get their own drawable and white text before resetBallStyle
				// is given all six balls.
				fragment.ball8.setBackgroundResource(R.drawable.ball_mega);
				fragment.ball9.setBackgroundResource(R.drawable.ball_mega);
				fragment.ball10.setBackgroundResource(R.drawable.ball_mega);
				fragment.ball8.setTextColor(Color.WHITE);
				fragment.ball9.setTextColor(Color.WHITE);
				fragment.ball10.setTextColor(Color.WHITE);
				fragment.countSpinner.setVisibility(View.INVISIBLE);
				fragment.showBallCount(fragment.firstRow, 3);
				fragment.showBallCount(fragment.secondRow, 3);
				final TextView[] balls = { fragment.ball1, fragment.ball2, fragment.ball3, fragment.ball8, fragment.ball9, fragment.ball10 };
				fragment.resetBallStyle(balls);
				fragment.rangeInfo = LotteryFragment.rangeText(fragment, 12, 3, 0, 9, 3);
				LotteryFragment.showDerby(fragment, LotteryFragment.pickDerbyNumbers(fragment), LotteryFragment.pickDigits(fragment, 3));
				// The rows are passed separately: ball1 to ball3 first, then ball8 to ball10.
				fragment.resultText = fragment.twoRowText(new TextView[] { fragment.ball1, fragment.ball2, fragment.ball3 }, new TextView[] { fragment.ball8, fragment.ball9, fragment.ball10 });
				break;
			case "Hot Spot":
				LotteryFragment.setLogo(fragment, R.drawable.logo_hotspot);
				// Installing countAdapter here resets the count spinner's choices; selection was
				// already read from the spinner's earlier state.
				fragment.countSpinner.setAdapter(countAdapter);
				LotteryFragment.applySpotCount(fragment, selection);
				// Built by hand rather than by rangeText, after applySpotCount has run; with
				// hotSpotMin 1, hotSpotMax 10 and hotSpotCount 10 it reads "1-10 1 10 1 10 80".
				fragment.rangeInfo = "1-10 " + fragment.hotSpotMin + " " + fragment.hotSpotMax + " 1 " + fragment.hotSpotCount + " 80";
				LotteryFragment.showHotSpotNumbers(fragment, selection);
				fragment.resultText = LotteryFragment.hotSpotResultText(fragment, selection);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * When the selection goes away nothing is cleared, and the last drawn balls stay on screen.
	 */
	@Override
	public final void onNothingSelected(final AdapterView<?> parent) {}
}
