package com.zennedor.jianbridge.bean

/**
 * A support contact group (type "0" phone, "1" WeChat, "2" QQ, "3" website) and its entries.
 */
class CustomerBean {
    var type: String? = null
    var number: String? = null
    var description: String? = null
    var customerServiceList: List<CustomerBean>? = null
}
