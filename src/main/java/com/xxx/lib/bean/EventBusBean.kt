/*
 * Pairs an event name with an optional payload, null when omitted; equality compares both.
 */
package com.xxx.lib.bean

data class EventBusBean(val event: String,val data: Any? =null)
