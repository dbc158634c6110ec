/*
 * Wraps a list of opening banks whose entries can travel in a Parcel, written and read field by
 * field.
 */
package com.galvivia.customer.bean

import android.os.Parcel
import android.os.Parcelable

data class OpeningBankBean(
    val data: List<Data>?
) {
    data class Data(
        val bankCode: String?,
        val bankId: String?,
        val bankName: String?,
        val byStages: String?
    ): Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order here must match the read order in createFromParcel; changing either side
         * alone mixes up bankCode, bankId, bankName and byStages.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(bankCode)
            out.writeString(bankId)
            out.writeString(bankName)
            out.writeString(byStages)
        }

        class Creator : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Data> = Creator()
        }
    }
}
