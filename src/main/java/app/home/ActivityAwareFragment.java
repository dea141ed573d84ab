/*
 * Fragment base that casts its attaching context to Activity in onAttach and keeps it;
 * getMActivity returns that field, null before attachment.
 */
package app.home;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class ActivityAwareFragment extends Fragment {
    public Activity activity;

    public Activity getMActivity() {
        return activity;
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }
}
