package com.zennedor.jianbridge.fragment.member

/**
 * File-private, so these cannot clash with the same names in other files.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
