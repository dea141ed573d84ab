// Stand-in for Unity's SCAR signals collector (GMA is not served): it only holds the storage that the
// collected ads go into.
package signals;

import com.android.billingclient.api.j0_2;

public class SignalCollector {
    public final j0_2 storage;

    public SignalCollector(j0_2 storage) {
        this.storage = storage;
    }
}
