/*
 * Immutable ID-photo spec that can be passed in an intent as a Parcelable. writeToParcel writes
 * the name and then the four sizes, and the Parcel constructor reads them back in the same order
 * through the main constructor. CREATOR is how Android rebuilds the object, for example when
 * PhotographActivity1 reads it from its intent.
 */
package com.cybelio.iodomn.translate.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An ID-photo spec: its name, the electronic size in px and the printed size in mm.
 */
public class IdPhotoModel implements Parcelable {
    private String name;
    private int electronicWidth;
    private int electronicHeight;
    private int printingWidth;
    private int printingHeight;

    public IdPhotoModel(String name, int electronicWidth, int electronicHeight, int printingWidth, int printingHeight) {
        this.name = name;
        this.electronicWidth = electronicWidth;
        this.electronicHeight = electronicHeight;
        this.printingWidth = printingWidth;
        this.printingHeight = printingHeight;
    }

    protected IdPhotoModel(Parcel in) {
        // The reads must follow the write order exactly: name, electronic width and height, then
        // printing width and height. A mismatch would silently swap the sizes.
        this(in.readString(), in.readInt(), in.readInt(), in.readInt(), in.readInt());
    }

    /**
     * Android finds this static field by name when it unparcels the object, so it must stay public
     * and named CREATOR.
     */
    public static final Creator<IdPhotoModel> CREATOR = new Creator<IdPhotoModel>() {
        @Override
        public IdPhotoModel createFromParcel(Parcel in) {
            return new IdPhotoModel(in);
        }

        @Override
        public IdPhotoModel[] newArray(int size) {
            return new IdPhotoModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(electronicWidth);
        dest.writeInt(electronicHeight);
        dest.writeInt(printingWidth);
        dest.writeInt(printingHeight);
    }

    @Override
    public int describeContents() {
        // 0 because the object holds no file descriptors.
        return 0;
    }

    public String getName() {
        return name;
    }

    public int getElectronicWidth() {
        return electronicWidth;
    }

    public int getElectronicHeight() {
        return electronicHeight;
    }

    public int getPrintingWidth() {
        return printingWidth;
    }

    public int getPrintingHeight() {
        return printingHeight;
    }
}
