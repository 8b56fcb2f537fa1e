// Stand-in for the Kuaishou content SDK's content reporter (not served by any registry): records each like report and
// logs it; nothing is sent.
package com.kwad.components.ct.report;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class ContentReporter {
    private static final ContentReporter INSTANCE = new ContentReporter();
    public final List<LikeReport> likeReports = new ArrayList<>();

    public static ContentReporter getInstance() {
        return INSTANCE;
    }

    public static void reportLike(Object adTemplate, int likeType, int likeFrom) {
        INSTANCE.likeReports.add(new LikeReport(adTemplate, likeType, likeFrom));
        Log.i("ContentReporter", "like type=" + likeType + " from=" + likeFrom + " item=" + adTemplate);
    }

    public static final class LikeReport {
        public final Object adTemplate;
        public final int likeType;
        public final int likeFrom;

        LikeReport(Object adTemplate, int likeType, int likeFrom) {
            this.adTemplate = adTemplate;
            this.likeType = likeType;
            this.likeFrom = likeFrom;
        }
    }
}
