/*
 * A dialog button listener whose click does nothing, given as the cancel button in
 * ButtonClickListener's delete confirmation.
 */
package app.lottery;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener
{
	public final int mode;

	public NoOpDialogListener(int mode)
	{
		this.mode = mode;
	}

	private void ignoreFirstClick(final DialogInterface dialogInterface, final int n)
	{
	}

	private void ignoreSecondClick(final DialogInterface dialogInterface, final int n)
	{
	}

	private void ignoreThirdClick(final DialogInterface dialogInterface, final int n)
	{
	}

	private void ignoreFourthClick(final DialogInterface dialogInterface, final int n)
	{
	}

	@Override
	public final void onClick(final DialogInterface dialogInterface, final int which) {
		// Mode 0 and any other mode leave the click with no effect, so closing is left to the
		// dialog.
		switch (this.mode) {
		case 0:
			break;
		}
	}
}
