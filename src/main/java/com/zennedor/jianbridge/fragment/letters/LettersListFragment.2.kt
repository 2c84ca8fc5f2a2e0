package com.zennedor.jianbridge.fragment.letters

/**
 * Private to this file, so identical key names elsewhere don't clash.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
