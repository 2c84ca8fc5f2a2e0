package com.zennedor.jianbridge.bean

/**
 * A node of the region tree (country, province, city, area).
 */
class RegionBean {
    var id: String? = null
    var areaName: String? = null
    var sonList: ArrayList<RegionBean>? = null
}
