package app.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.game.fast.recycle.master.R;

/**
 * The app's ad entry point. No ad service is connected here: a banner is a plain placeholder in
 * its container, and an interstitial has nothing to show, so it finishes at once.
 */
public final class AdManager {
    public static AdManager instance;
    public boolean initialized;
    public Context context;

    public AdManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager(context);
        }
        return instance;
    }

    /** The ad slot the screens use; there is one banner slot. */
    public static String currentSlot() {
        return "banner";
    }

    public static AdModel modelFor(String slot) {
        return new AdModel(slot);
    }

    public void showBanner(Activity activity, ViewGroup container, AdModel model, String placement) {
        TextView placeholder = new TextView(activity);
        placeholder.setText(R.string.ad_banner_placeholder);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.DKGRAY);
        placeholder.setBackgroundColor(Color.LTGRAY);
        placeholder.setMinHeight((int) (50 * activity.getResources().getDisplayMetrics().density));
        container.removeAllViews();
        container.addView(placeholder, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void showInterstitial(Activity activity, FinishCallback callback) {
        callback.onFinish();
    }

    /** The banner to show for one slot. */
    public static final class AdModel {
        public final String slot;

        public AdModel(String slot) {
            this.slot = slot;
        }
    }

    public interface FinishCallback {
        void onFinish();
    }

    public interface EventCallback {
    }
}
