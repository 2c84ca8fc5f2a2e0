/*
 * Declares the JPush common service with no overrides, so all behaviour comes from JCommonService.
 */
package com.zennedor.jianbridge.service

import cn.jpush.android.service.JCommonService

class PushService : JCommonService() {
}
