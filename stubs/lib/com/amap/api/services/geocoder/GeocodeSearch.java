/*
 * Stand-in for the map service's geocoder (its servers cannot be reached here). A non-empty query
 * is answered with code 1000 and one address whose point is derived from the query text (inside
 * mainland China's latitude and longitude range), so the same address always gives the same
 * point; an empty one with code 1800 and no address. Answers arrive on the main thread.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GeocodeSearch {
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        final List<GeocodeAddress> found = new ArrayList<>();
        String text = query.city + query.locationName;
        if (!text.trim().isEmpty()) {
            int hash = text.hashCode() & 0x7fffffff;
            // Latitude is 20 plus (hash % 2000) hundredths, so 20.00 to 39.99; longitude is 100
            // plus the next slice of 2000 hundredths, so 100.00 to 119.99.
            found.add(new GeocodeAddress(new LatLonPoint(20 + hash % 2000 / 100.0, 100 + hash / 2000 % 2000 / 100.0)));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onGeocodeSearched(new GeocodeResult(Collections.unmodifiableList(found)), found.isEmpty() ? 1800 : 1000);
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
