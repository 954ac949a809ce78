/*
 * Builds the menu screen: it inflates the layout, starts the mobile ads SDK, loads a banner, then
 * wires six buttons to MenuActionListener with action codes 0 to 5. Each listener holds this
 * fragment and reads its resources only when clicked.
 */
package app.lottery;

import android.app.Fragment;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class LotteryMenuFragment extends Fragment {
    public Button emailButton;
    public Button blogButton;
    public Button followButton;
    public Button firstLinkButton;
    public Button secondLinkButton;
    public Button thirdLinkButton;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.menu_screen, container, false);
        // Initialization is requested on every onCreateView; AdInitListener receives the
        // completion callback.
        MobileAds.initialize(getContext(), new AdInitListener());
        AdView mAdView = view.findViewById(R.id.menu_banner);
        mAdView.loadAd(new AdRequest.Builder().build());

        this.emailButton = view.findViewById(R.id.email);
        this.blogButton = view.findViewById(R.id.blog);
        this.followButton = view.findViewById(R.id.follow);
        this.firstLinkButton = view.findViewById(R.id.link_one);
        this.secondLinkButton = view.findViewById(R.id.link_two);
        this.thirdLinkButton = view.findViewById(R.id.link_three);
        TextView messageView = view.findViewById(R.id.message);
        // The code passed here picks the branch in MenuActionListener.onClick, so buttons and
        // codes must stay paired.
        this.emailButton.setOnClickListener(new MenuActionListener(this, 0));
        this.blogButton.setOnClickListener(new MenuActionListener(this, 1));
        this.followButton.setOnClickListener(new MenuActionListener(this, 2));
        this.firstLinkButton.setOnClickListener(new MenuActionListener(this, 3));
        this.secondLinkButton.setOnClickListener(new MenuActionListener(this, 4));
        this.thirdLinkButton.setOnClickListener(new MenuActionListener(this, 5));
        // ScrollingMovementMethod lets the message TextView scroll text longer than its visible
        // height.
        messageView.setMovementMethod(new ScrollingMovementMethod());
        return view;
    }
}
