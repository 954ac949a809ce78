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

/**
 * Menu screen with a banner ad and six buttons wired to MenuActionListener actions 0 to 5.
 */
public class LotteryMenuFragment extends Fragment {
    public Button firstGameButton;
    public Button secondGameButton;
    public Button thirdGameButton;
    public Button fourthGameButton;
    public Button fifthGameButton;
    public Button sixthGameButton;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.menu_screen, container, false);
        // The ads SDK is initialized before the banner loads its request.
        MobileAds.initialize(getContext(), new AdInitListener());
        AdView mAdView = view.findViewById(R.id.menu_banner);
        mAdView.loadAd(new AdRequest.Builder().build());

        this.firstGameButton = view.findViewById(R.id.email);
        this.secondGameButton = view.findViewById(R.id.blog);
        this.thirdGameButton = view.findViewById(R.id.follow);
        this.fourthGameButton = view.findViewById(R.id.link_one);
        this.fifthGameButton = view.findViewById(R.id.link_two);
        this.sixthGameButton = view.findViewById(R.id.link_three);
        TextView messageView = view.findViewById(R.id.message);
        // Action numbers must stay in step with the switch in MenuActionListener.
        this.firstGameButton.setOnClickListener(new MenuActionListener(this, 0));
        this.secondGameButton.setOnClickListener(new MenuActionListener(this, 1));
        this.thirdGameButton.setOnClickListener(new MenuActionListener(this, 2));
        this.fourthGameButton.setOnClickListener(new MenuActionListener(this, 3));
        this.fifthGameButton.setOnClickListener(new MenuActionListener(this, 4));
        this.sixthGameButton.setOnClickListener(new MenuActionListener(this, 5));
        // Lets the message text scroll when it is longer than its view.
        messageView.setMovementMethod(new ScrollingMovementMethod());
        return view;
    }
}
