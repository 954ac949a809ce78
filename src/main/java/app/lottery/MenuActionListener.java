package app.lottery;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.p_2;

/**
 * One listener class serves all six menu buttons. action selects the behaviour and must match the
 * index LotteryMenuFragment passes.
 */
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
                // Composes an email through a chooser, offering apps that handle the
                // message/rfc822 type.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("message/rfc822");
                intent.putExtra("android.intent.extra.EMAIL", new String[]{"devteam@mail.example"});
                p_2 host = this.fragment;
                intent.putExtra("android.intent.extra.SUBJECT", host.m().getString(2131820577));
                intent.putExtra("android.intent.extra.TEXT", host.m().getString(2131820770));
                try {
                    host.N(Intent.createChooser(intent, host.m().getString(2131820780)));
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(host.h(), host.m().getString(2131820785), 0).show();
                    return;
                }
            case 1:
                // Cases 1 and 2 open fixed web links, while cases 3 to 5 read their link from
                // string resources.
                Uri blogUri = Uri.parse("http://devteam.example");
                Intent blogIntent = new Intent("android.intent.action.VIEW", blogUri);
                LotteryMenuFragment blogHost = this.fragment;
                blogHost.N(blogIntent);
                return;
            case 2:
                Uri followUri = Uri.parse("https://twitter.com/intent/follow?screen_name=devteam");
                Intent followIntent = new Intent("android.intent.action.VIEW", followUri);
                LotteryMenuFragment followHost = this.fragment;
                followHost.N(followIntent);
                return;
            case 3:
                p_2 firstLinkHost = this.fragment;
                Uri firstLinkUri = Uri.parse(firstLinkHost.m().getString(2131820750));
                Intent firstLinkIntent = new Intent("android.intent.action.VIEW", firstLinkUri);
                firstLinkHost.N(firstLinkIntent);
                return;
            case 4:
                p_2 secondLinkHost = this.fragment;
                Uri secondLinkUri = Uri.parse(secondLinkHost.m().getString(2131820753));
                Intent secondLinkIntent = new Intent("android.intent.action.VIEW", secondLinkUri);
                secondLinkHost.N(secondLinkIntent);
                return;
            // Every action above 4 lands here.
            default:
                p_2 thirdLinkHost = this.fragment;
                Uri thirdLinkUri = Uri.parse(thirdLinkHost.m().getString(2131820811));
                Intent thirdLinkIntent = new Intent("android.intent.action.VIEW", thirdLinkUri);
                thirdLinkHost.N(thirdLinkIntent);
                return;
        }
    }
}
