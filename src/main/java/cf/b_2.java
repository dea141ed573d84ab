package cf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Store pages of the app: g opens the store's subscription page (for one product, or all
 * subscriptions when the id is empty), k the app's own store page.
 */
public final class b_2 {
    public static void g(Context context, String productId) {
        String url = "https://play.google.com/store/account/subscriptions";
        if (!productId.isEmpty()) {
            url = url + "?sku=" + productId + "&package=" + context.getPackageName();
        }
        open(context, url);
    }

    public static void k(Context context) {
        open(context, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
    }

    private static void open(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
