/*
 * Handles menu button clicks by the action code given at construction. Code 0 builds an email
 * intent and shows it through a chooser. Codes 1 and 2 open fixed web addresses, codes 3 and 4
 * open addresses read from string resources, and any other code opens a third resource address.
 * Each branch starts the activity from the owning fragment.
 */
package app.lottery;

import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

public final class MenuActionListener implements View.OnClickListener {
    public final int action;
    public final LotteryMenuFragment fragment;

    public MenuActionListener(LotteryMenuFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Intent intent = new Intent(Intent.ACTION_SEND);
                // The message/rfc822 type limits the chooser to apps that handle email; subject
                // and body come from string resources.
                intent.setType("message/rfc822");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"devteam@mail.example"});
                Fragment host = this.fragment;
                intent.putExtra(Intent.EXTRA_SUBJECT, host.getResources().getString(R.string.email_subject));
                intent.putExtra(Intent.EXTRA_TEXT, host.getResources().getString(R.string.email_body));
                try {
                    host.startActivity(Intent.createChooser(intent, host.getResources().getString(R.string.email_chooser)));
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(host.getActivity(), host.getResources().getString(R.string.no_email_app), Toast.LENGTH_SHORT).show();
                    return;
                }
            case 1:
                Uri blogUri = Uri.parse("http://devteam.example");
                Intent blogIntent = new Intent(Intent.ACTION_VIEW, blogUri);
                LotteryMenuFragment blogHost = this.fragment;
                blogHost.startActivity(blogIntent);
                return;
            case 2:
                Uri followUri = Uri.parse("https://twitter.com/intent/follow?screen_name=devteam");
                Intent followIntent = new Intent(Intent.ACTION_VIEW, followUri);
                LotteryMenuFragment followHost = this.fragment;
                followHost.startActivity(followIntent);
                return;
            case 3:
                Fragment firstLinkHost = this.fragment;
                // The address is read from a string resource at click time, so it follows the
                // current resource configuration.
                Uri firstLinkUri = Uri.parse(firstLinkHost.getResources().getString(R.string.link_one));
                Intent firstLinkIntent = new Intent(Intent.ACTION_VIEW, firstLinkUri);
                firstLinkHost.startActivity(firstLinkIntent);
                return;
            case 4:
                Fragment secondLinkHost = this.fragment;
                Uri secondLinkUri = Uri.parse(secondLinkHost.getResources().getString(R.string.link_two));
                Intent secondLinkIntent = new Intent(Intent.ACTION_VIEW, secondLinkUri);
                secondLinkHost.startActivity(secondLinkIntent);
                return;
            default:
                Fragment thirdLinkHost = this.fragment;
                Uri thirdLinkUri = Uri.parse(thirdLinkHost.getResources().getString(R.string.link_three));
                Intent thirdLinkIntent = new Intent(Intent.ACTION_VIEW, thirdLinkUri);
                thirdLinkHost.startActivity(thirdLinkIntent);
                return;
        }
    }
}
