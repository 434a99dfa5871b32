package com.pelreria.pdfscanner.imagepicker.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/** One image of the device, by its content uri. */
class Image(val uri: Uri) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Image> {
            override fun createFromParcel(parcel: Parcel): Image =
                Image(parcel.readParcelable(Uri::class.java.classLoader)!!)

            override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
        }
    }
}
