/*
 * Anything implementing this marker must be Parcelable; the marker adds no members.
 */
package app.model2

import android.os.Parcelable

interface ParcelableMarker : Parcelable
