/*
 * Puts a UserBean with every field set into an Intent extra, sends the whole Intent through a real
 * Parcel and reads it back, comparing the two beans by their Gson JSON form so each field is
 * checked.
 */
package com.zennedor.jianbridge.bean

import android.content.Intent
import android.os.Parcel
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserBeanTest {

    @Test
    fun survivesTheUserExtra() {
        val user = UserBean().apply {
            id = "101"; userId = "102"; account = "13800000001"; mail = "a@example.com"; name = "张伟"
            nickname = "张伟Wade"; headImg = "seed/head-101.png"; companyName = "伟业"; companyIndustry = "国际贸易"
            associationName = "上海分会"; associationEndTime = "2027-06-30"; position = "分会主席"; token = "t0k3n"
        }
        val parcel = Parcel.obtain()
        Intent().putExtra("user", user).writeToParcel(parcel, 0)
        // Writing leaves the parcel's position at its end; rewinding to 0 lets createFromParcel
        // read from the start.
        parcel.setDataPosition(0)
        val intent = Intent.CREATOR.createFromParcel(parcel)
        // The rebuilt extras need a class loader that can find UserBean before getParcelable can
        // recreate it.
        intent.setExtrasClassLoader(UserBean::class.java.classLoader)

        val back = intent.extras!!.getParcelable<UserBean>("user")!!
        assertEquals(Gson().toJson(user), Gson().toJson(back))
    }
}
