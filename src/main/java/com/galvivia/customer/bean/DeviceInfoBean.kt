/*
 * Carries one bound device's details as nullable strings and makes them Parcelable, so the object
 * can be written into a Parcel and rebuilt from one. writeToParcel and the nested Creator must
 * agree on field order. CREATOR exposes that Creator where the framework expects it.
 */
package com.galvivia.customer.bean

import android.os.Parcel
import android.os.Parcelable
import com.galvivia.customer.R

/**
 * The customer's bound device with its rates and totals. The server sends every field as a string;
 * amounts and rates arrive already formatted.
 */
data class DeviceInfoBean(
    val bindSN: String?,
    val realName: String?,
    val customerNo: String?,
    val depositAmtFormat: String?,
    val totalTxnCount: String?,
    val totalTxnAmtFormat: String?,
    val rate: String?,
    val debitFeeRate: String?,
    val feeFormat: String?,
    val rate3: String?,
    val rate6: String?,
    val rate12: String?,
    val rate24: String?,
    /**
     * "1" activated, anything else not yet activated.
     */
    val actnState: String?
) : Parcelable {

    /**
     * Maps the activation flag to a drawable. Exactly "1" gives the activated icon; null, blank or
     * any other value gives the inactive one.
     */
    fun getActnStateImageRes(): Int {
        return when (actnState) {
            "1" -> R.drawable.ic_device_activated
            else -> R.drawable.ic_device_inactive
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fourteen fields in constructor order, and createFromParcel reads them back by
     * position. Adding, removing or reordering a field must therefore change both places in the
     * same way. Null fields survive, because writeString stores nulls and readString returns them.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(bindSN)
        out.writeString(realName)
        out.writeString(customerNo)
        out.writeString(depositAmtFormat)
        out.writeString(totalTxnCount)
        out.writeString(totalTxnAmtFormat)
        out.writeString(rate)
        out.writeString(debitFeeRate)
        out.writeString(feeFormat)
        out.writeString(rate3)
        out.writeString(rate6)
        out.writeString(rate12)
        out.writeString(rate24)
        out.writeString(actnState)
    }

    class Creator : Parcelable.Creator<DeviceInfoBean> {
        override fun createFromParcel(parcel: Parcel): DeviceInfoBean {
            return DeviceInfoBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Builds an array of the requested size for the framework to fill; every entry starts as
         * null.
         */
        override fun newArray(size: Int): Array<DeviceInfoBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a plain static field on DeviceInfoBean, which is where Android's
         * Parcelable lookup finds it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceInfoBean> = Creator()
    }
}
