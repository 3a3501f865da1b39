/*
 * Holds one guide article's title, two descriptions and image as an immutable value, made
 * Parcelable by @Parcelize so it can be passed between Android components.
 */
package com.dorlerel.gays.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GuideArticle(
        val id : Int,
        val title : String,
        val description1 : String,
        val description2 : String,
        val image : String
) : Parcelable
