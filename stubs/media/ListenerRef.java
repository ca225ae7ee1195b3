// Stand-in for the media player's network type observer callback: observer plus weak listener (outside code).
package media;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import bandwidth.SignalListener;

import java.lang.ref.WeakReference;

public class ListenerRef {
    public static class Monitor {
        private final Context context;

        public Monitor(Context context) {
            this.context = context;
        }

        /** 0 unknown, 1 offline, 2 wifi, 3 2G, 4 3G, 5 4G, 7 ethernet, 8 other, 9 5G. */
        public int detectNetworkType() {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null) {
                return 0;
            }
            NetworkInfo info = manager.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return 1;
            }
            switch (info.getType()) {
                case ConnectivityManager.TYPE_WIFI:
                    return 2;
                case ConnectivityManager.TYPE_ETHERNET:
                    return 7;
                case ConnectivityManager.TYPE_MOBILE:
                    switch (info.getSubtype()) {
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                        case TelephonyManager.NETWORK_TYPE_GSM:
                            return 3;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            return 5;
                        case TelephonyManager.NETWORK_TYPE_NR:
                            return 9;
                        // Here every other mobile subtype, unknown ones included, gives 4 (3G);
                        // the media player's observer gives 6 (unknown cellular) for an unknown
                        // subtype.
                        default:
                            return 4;
                    }
                default:
                    return 8;
            }
        }
    }

    public final Monitor monitor;
    public final WeakReference<SignalListener> listener;

    public ListenerRef(Monitor monitor, SignalListener listener) {
        this.monitor = monitor;
        this.listener = new WeakReference<>(listener);
    }
}
