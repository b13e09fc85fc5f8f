/*
 * A ClassifyModel row that can travel in an Intent as a Parcelable; Lombok adds the getters and
 * Gson fills the fields.
 */
package com.yd.aqy.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;

@Getter
public class ClassifyModel implements Parcelable
{
    private String kid;
    private String name;
    private int shiti_count;

    protected ClassifyModel(Parcel in)
    {
        // Must read in the order writeToParcel writes: kid, name, then shiti_count.
        kid = in.readString();
        name = in.readString();
        shiti_count = in.readInt();
    }

    /**
     * Android looks up this static CREATOR to rebuild the model from a Parcel.
     */
    public static final Creator<ClassifyModel> CREATOR = new Creator<ClassifyModel>()
    {
        @Override
        public ClassifyModel createFromParcel(Parcel in)
        {
            return new ClassifyModel(in);
        }

        @Override
        public ClassifyModel[] newArray(int size)
        {
            return new ClassifyModel[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(kid);
        dest.writeString(name);
        dest.writeInt(shiti_count);
    }
}
