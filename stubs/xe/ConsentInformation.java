// Stand-in for the ads consent SDK's consent-information update (the SDK is not served). The
// update needs a network: with a connected network it answers success, without one it answers a
// network error. The answer comes later on the main thread, as the SDK's does.
package xe;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public final class ConsentInformation {
    public static final int ERROR_NETWORK = 2;

    public static void requestConsentInfoUpdate(Activity activity, a_2 onSuccess, b_2 onFailure) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        boolean connected = network != null && network.isConnected();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (connected) {
                onSuccess.a();
            } else {
                onFailure.a(new e_2(ERROR_NETWORK, "No network to update the consent information."));
            }
        });
    }
}
