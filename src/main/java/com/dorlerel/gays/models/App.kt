/*
 * Holds one app entry's text, image, rating and package fields as an immutable value; @Parcelize
 * generates its Parcelable code from the constructor properties, so it can be passed in a Bundle
 * or Intent.
 */
package com.dorlerel.gays.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class App(
        val id : Int,
        val title : String,
        val logo : String,
        val image1 : String,
        val image2 : String,
        val note : Float,
        val votes : Int,
        val packageName : String,
        val introduction : String,
        val howItWorks : String,
        val advantages : String,
        val disadvantages : String
) : Parcelable
