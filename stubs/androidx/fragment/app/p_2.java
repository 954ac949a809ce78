// Stand-in for the androidx fragment base class (androidx is not reachable here): hands on to the
// framework's android.app.Fragment.
package androidx.fragment.app;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class p_2 extends Fragment {
    /** Makes the screen's view. */
    public abstract View w(LayoutInflater inflater, ViewGroup container);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return w(inflater, container);
    }

    public final Context j() {
        return getContext();
    }

    public final Resources m() {
        return getResources();
    }

    public final Activity h() {
        return getActivity();
    }

    /** The context, which must be there. */
    public final Context H() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public final void N(Intent intent) {
        startActivity(intent);
    }
}
