/*
 * Stand-in for the GDT (Tencent) ad SDK's native ad data (an ad service that is not here):
 * the host fills it in place of the ad server, and it records exposures and clicks.
 */
package com.qq.e.ads.nativ;

import android.view.View;

import java.util.Collections;
import java.util.List;

public class NativeADDataRef {
    private final String title;
    private final String desc;
    private final String iconUrl;
    private final String imgUrl;
    private boolean app = false;
    private int appStatus;
    private int progress;
    private int exposures;
    private int clicks;

    public NativeADDataRef(String title, String desc, String iconUrl, String imgUrl) {
        this.title = title;
        this.desc = desc;
        this.iconUrl = iconUrl;
        this.imgUrl = imgUrl;
    }

    // makes it an app ad in the given download state
    public void setAppState(int appStatus, int progress) {
        this.app = true;
        this.appStatus = appStatus;
        this.progress = progress;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public List<String> getImgList() {
        return Collections.singletonList(imgUrl);
    }

    public boolean isAPP() {
        return app;
    }

    public int getAPPStatus() {
        return appStatus;
    }

    public int getProgress() {
        return progress;
    }

    public void onExposured(View view) {
        exposures++;
    }

    public void onClicked(View view) {
        clicks++;
    }

    public int getExposures() {
        return exposures;
    }

    public int getClicks() {
        return clicks;
    }
}
