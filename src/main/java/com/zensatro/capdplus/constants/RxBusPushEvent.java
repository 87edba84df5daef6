/*
 * Immutable holder for a push message's code, start time and period, built by PushHelper from the
 * Umeng extras, where any of them may be null. It implements Parcelable so it can be put in an
 * Intent or Bundle and rebuilt on the other side.
 */
package com.zensatro.capdplus.constants;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A push message as posted on the RxBus (and handed over AcceptMessageListener): its code, and
 * the StartTime and Period extras that came with it.
 */
public class RxBusPushEvent implements Parcelable {
    private final String code;
    private final String startTime;
    private final String period;

    public RxBusPushEvent(String code, String startTime, String period) {
        this.code = code;
        this.startTime = startTime;
        this.period = period;
    }

    /**
     * Reads code, startTime and period in the order writeToParcel writes them; changing one order
     * without the other swaps fields.
     */
    protected RxBusPushEvent(Parcel in) {
        code = in.readString();
        startTime = in.readString();
        period = in.readString();
    }

    public String getCode() {
        return code;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(startTime);
        dest.writeString(period);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by its name when it rebuilds events from a Parcel.
     */
    public static final Creator<RxBusPushEvent> CREATOR = new Creator<RxBusPushEvent>() {
        @Override
        public RxBusPushEvent createFromParcel(Parcel in) {
            return new RxBusPushEvent(in);
        }

        @Override
        public RxBusPushEvent[] newArray(int size) {
            return new RxBusPushEvent[size];
        }
    };
}
