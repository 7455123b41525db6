// Stand-in for Fabric, the crash-reporting SDK's starter (a service whose SDK is not served
// here): it does nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static Fabric with(Context context, Object... kits) {
        return new Fabric();
    }
}
