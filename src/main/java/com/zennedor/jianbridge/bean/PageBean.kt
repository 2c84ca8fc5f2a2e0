/*
 * One page of items with total and last-page flag; PAGE_SIZE defaults to 20.
 */
package com.zennedor.jianbridge.bean

class PageBean<T> {

    var total = 0
    var isLastPage = false
    var list: List<T>? = null

    companion object{
        var PAGE_SIZE = 20
    }
}
