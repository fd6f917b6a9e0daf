/*
 * Models a menu response: a status code, a message and a list of menu entries, each holding its
 * providers. Data and Provider implement Parcelable, and each writeToParcel fixes a field order
 * that its CREATOR reads back exactly. Every list is stored as its count followed by its items.
 * Data writes its providers through Provider.writeToParcel and reads them back through
 * Provider.CREATOR, so the two classes must change together.
 */
package com.kotlin.sbapp.repository.result

import android.os.Parcel
import android.os.Parcelable

data class MenuInfoResult(
    val `data`: List<Data>,
    val msg: String,
    val status: Int
) {

    data class Data(
        val id: Int,
        val image_big: String?,
        val image_small: String?,
        val name: String?,
        val providers: List<Provider>,
        val recommend_provider_number: Int
    ) : Parcelable {
        data class Provider(
            val gameIds: List<Int>,
            val id: Int,
            val image: String,
            val image_app: String,
            val image_small: String,
            val name: String,
            val singleGame: Boolean
        ):Parcelable {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Provider> = object :Parcelable.Creator<Provider>{
                    override fun createFromParcel(source: Parcel): Provider {
                        val gameIds = ArrayList<Int>()
                        // Example: the stream 2, 7, 9, 42 gives size 2 and game ids 7 and 9, and
                        // leaves 42 in i as the id. With size 0, the first int read is the id.
                        var size = source.readInt()
                        // The int read after the last game id is the provider id
                        var i = source.readInt()
                        while (size != 0){
                            gameIds.add(i)
                            i = source.readInt()
                            size--
                        }
                         // All four strings must be non-null in the parcel, because a null makes
                         // the !! throw.
                         return Provider(
                             gameIds = gameIds,
                             id =i,
                             image = source.readString()!!,
                             image_app = source.readString()!!,
                             image_small = source.readString()!!,
                             name = source.readString()!!,
                             singleGame = source.readInt() != 0
                         )
                    }

                    override fun newArray(size: Int): Array<out Provider?> {
                        return arrayOfNulls(size)
                    }

                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.apply {
                    writeInt(gameIds.size)
                    for (element in gameIds) {
                        writeInt(element)
                    }
                    writeInt(id)
                    writeString(image)
                    writeString(image_app)
                    writeString(image_small)
                    writeString(name)
                    // Booleans are written as 1 or 0, and the reader treats any nonzero int as
                    // true.
                    writeInt(if (singleGame) 1 else 0)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR = object :Parcelable.Creator<Data>{
                override fun createFromParcel(source: Parcel): Data {
                    val providers = ArrayList<Provider>()

                    // Kotlin evaluates named arguments in the order they are written here, so this
                    // order is the read order and must match writeToParcel. Moving one argument
                    // shifts every later read.
                    return Data(
                        id = source.readInt(),
                        image_big = source.readString(),
                        image_small = source.readString(),
                        name = source.readString(),
                        providers = providers.apply {
                            // The count written by writeToParcel comes first, and each provider is
                            // then read in the layout that Provider.writeToParcel produces.
                            var size = source.readInt()
                            while (size != 0) {
                                add(Provider.CREATOR.createFromParcel(source))
                                size--
                            }
                        },
                        recommend_provider_number =source.readInt()
                    )
                }
                override fun newArray(size: Int): Array<out Data?> {
                    return arrayOfNulls<Data>(size)
                }
            }

        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
            dest.writeString(image_big)
            dest.writeString(image_small)
            dest.writeString(name)
            dest.writeInt(providers.size)
            providers.forEach {
                it.writeToParcel(dest,0)
            }
            // This is written after all the providers, so it can be read only once the provider
            // loop has consumed them.
            dest.writeInt(recommend_provider_number)
        }

    }
}
