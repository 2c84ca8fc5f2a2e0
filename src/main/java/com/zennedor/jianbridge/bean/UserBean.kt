/*
 * A member record that can cross screens as a Parcelable. The parcel constructor and writeToParcel
 * walk the same parcelled list of property references, so fields are written and read back in one
 * fixed order. A new field travels in the parcel only once it is added to that list.
 */
package com.zennedor.jianbridge.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A member. Passed between screens as the "user" extra; the parcel carries the fields below only
 * (subclass fields such as InformationBean's are not parcelled).
 */
open class UserBean() : Parcelable {
    var id: String? = null
    var userId: String? = null
    var account: String? = null
    var mail: String? = null
    var name: String? = null
    var nickname: String? = null
    var headImg: String? = null
    var companyName: String? = null
    var companyIndustry: String? = null
    var associationName: String? = null
    var associationEndTime: String? = null
    var position: String? = null
    var token: String? = null

    /**
     * The list is rebuilt on each access and all thirteen entries are String properties, so one
     * readString per entry matches one writeString.
     */
    private val parcelled
        get() = listOf(::id, ::userId, ::account, ::mail, ::name, ::nickname, ::headImg, ::companyName,
            ::companyIndustry, ::associationName, ::associationEndTime, ::position, ::token)

    constructor(parcel: Parcel) : this() {
        parcelled.forEach { it.set(parcel.readString()) }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = parcelled.forEach { dest.writeString(it.get()) }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<UserBean> {
        override fun createFromParcel(parcel: Parcel) = UserBean(parcel)
        override fun newArray(size: Int) = arrayOfNulls<UserBean>(size)
    }
}
