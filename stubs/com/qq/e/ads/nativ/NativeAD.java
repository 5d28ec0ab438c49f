/*
 * Stand-in for the GDT (Tencent) ad SDK's native ad loader (an ad service that is not here):
 * it answers from the inventory that the host fills in place of the ad server.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeAD {
    public static final int NO_AD = 5004;
    public static final List<NativeADDataRef> inventory = new ArrayList<NativeADDataRef>();

    private final NativeAdListener listener;

    public interface NativeAdListener {
        void onADLoaded(List<NativeADDataRef> ads);

        void onNoAD(AdError error);

        void onADStatusChanged(NativeADDataRef ad);

        void onADError(NativeADDataRef ad, AdError error);
    }

    public NativeAD(Context context, String appId, String posId, NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAD(final int count) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (inventory.isEmpty()) {
                    listener.onNoAD(new AdError(NO_AD, "no ad"));
                } else {
                    listener.onADLoaded(new ArrayList<NativeADDataRef>(
                            inventory.subList(0, Math.min(count, inventory.size()))));
                }
            }
        });
    }
}
