/*
 * Empty subclass of JPush's JCommonService that adds no behaviour.
 */
package com.rentefen.ticketapp.jpush

import cn.jpush.android.service.JCommonService

class JPushService : JCommonService()
