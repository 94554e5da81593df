/*
 * Holds one weight step: its kg, the pounds derived from it, a display color and an index, and can
 * be passed between Android components as a Parcelable.
 */
package com.syredor.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Any Weight Category that is able to color itself.
 */
public class WeightCategory implements Parcelable {
    private int color = 0;
    private int kg = 0;
    private double lbs;
    private int categoryIndex;

    public WeightCategory(int categoryIndex, int color, int kg) {
        this.categoryIndex = categoryIndex;
        this.color = color;
        this.kg = kg;
        // Pounds are fixed here from kg, so 10 kg gives 22.0462262 lbs; setColor later leaves them
        // alone.
        this.lbs = kg * 2.20462262;
    }

    public int getColor() {
        return color;
    }

    public int getKg() {
        return kg;
    }

    public double getLbs() {
        return lbs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as index, color, kg, pounds, and the Parcel constructor must read
        // them back in exactly that order.
        dest.writeInt(this.categoryIndex);
        dest.writeInt(this.color);
        dest.writeInt(this.kg);
        dest.writeDouble(this.lbs);
    }

    WeightCategory(Parcel in) {
        this.categoryIndex = in.readInt();
        this.color = in.readInt();
        this.kg = in.readInt();
        this.lbs = in.readDouble();
    }

    public static final Parcelable.Creator<WeightCategory> CREATOR = new Parcelable.Creator<WeightCategory>() {
        @Override
        public WeightCategory createFromParcel(Parcel source) {
            return new WeightCategory(source);
        }

        @Override
        public WeightCategory[] newArray(int size) {
            return new WeightCategory[size];
        }
    };

    public void setColor(int color) {
        this.color = color;
    }
}
