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
        View view = inflater.inflate(2131492892, container, false);
        // The ads SDK is initialized before the banner loads its request.
        MobileAds.initialize(getContext(), new AdInitListener());
        AdView mAdView = view.findViewById(2131296346);
        mAdView.loadAd(new AdRequest.Builder().build());

        this.firstGameButton = (Button) view.findViewById(2131296365);
        this.secondGameButton = (Button) view.findViewById(2131296370);
        this.thirdGameButton = (Button) view.findViewById(2131296369);
        this.fourthGameButton = (Button) view.findViewById(2131296368);
        this.fifthGameButton = (Button) view.findViewById(2131296367);
        this.sixthGameButton = (Button) view.findViewById(2131296366);
        TextView messageView = (TextView) view.findViewById(2131296807);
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
