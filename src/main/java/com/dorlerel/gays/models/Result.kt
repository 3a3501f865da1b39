/*
 * Carries a single boolean outcome, made Parcelable by @Parcelize so it can be passed in a Bundle.
 */
package com.dorlerel.gays.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Result(
        val result : Boolean
) : Parcelable
