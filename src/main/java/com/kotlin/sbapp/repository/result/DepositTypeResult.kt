/*
 * Holds a parsed response listing deposit types, each with its payment options, plus a status code
 * and message. Payment implements Parcelable so it can be passed between Android components. Its
 * Parcel constructor reads the fields back in the order writeToParcel writes them, because a
 * parcel keeps only that order and no field names.
 */
package com.kotlin.sbapp.repository.result

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import java.util.HashMap

data class DepositTypeResult(
    val data: List<Data>,
    val msg: String,
    val status: Int
) {
    data class Data(
        val code: String,
        val id: Any,
        val image: String,
        val name: String,
        val payments: List<Payment>,
        val sort: Int
    ) {
        data class Payment(
            val amount_limit: AmountLimit,
            val image: String?,
            val name: String?,
            val others: Others,
            val payment_id: Int,
            val show_custom_amount: Int,
            val price_list: List<Int>
        ) : Parcelable {
            // Reads what writeToParcel writes, in the same order; others goes as its JSON, the form it came in.
            constructor(parcel: Parcel) : this(
                AmountLimit(parcel.readInt(), parcel.readInt()),
                parcel.readString(),
                parcel.readString(),
                Gson().fromJson(parcel.readString(), Others::class.java),
                parcel.readInt(),
                parcel.readInt(),
                mutableListOf<Int>().apply { parcel.readList(this, Int::class.java.classLoader) }
            )

            /**
             * Writes max before min, and the constructor reads them into AmountLimit(max, min) in
             * that order; changing the order on one side only would swap the bounds.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(amount_limit.max)
                parcel.writeInt(amount_limit.min)
                parcel.writeString(image)
                parcel.writeString(name)
                parcel.writeString(Gson().toJson(others))
                parcel.writeInt(payment_id)
                parcel.writeInt(show_custom_amount)
                parcel.writeList(price_list)
            }

            /**
             * Returns 0 because no file descriptors are among the written values.
             */
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Android finds a Parcelable's creator through a static field named CREATOR, so naming
             * the companion object CREATOR supplies that field.
             */
            companion object CREATOR : Parcelable.Creator<Payment> {
                override fun createFromParcel(parcel: Parcel): Payment {
                    return Payment(parcel)
                }

                /**
                 * Returns an array of nulls of the requested size for the caller to fill.
                 */
                override fun newArray(size: Int): Array<Payment?> {
                    return arrayOfNulls(size)
                }
            }

            data class AmountLimit(
                val max: Int,
                val min: Int
            )

            /**
             * Only another_field has a default (an empty list); info must always be supplied when
             * built in Kotlin.
             */
            data class Others(
                val another_field: List<AnotherField> = emptyList<AnotherField>(),
                val info: Info
            ) {
                data class AnotherField(
                    val enums: HashMap<String, String>,
                    val label: String = "",
                    val name: String = "",
                    val placeholder: String = "",
                )

                /**
                 * Info holds only plain values, so it survives the JSON round trip that Others
                 * takes through the parcel.
                 */
                data class Info(
                    val account_name: String,
                    val bank_name: String,
                    val card_number: String,
                    val id: Int,
                    val note: String
                )
            }
        }
    }
}
