// Stand-in for the ads SDK's ad request (the SDK is not reachable here): it carries nothing.
package o1;

import androidx.fragment.app.S_2;

public final class d {
    public d(S_2 builder) {
    }
}
