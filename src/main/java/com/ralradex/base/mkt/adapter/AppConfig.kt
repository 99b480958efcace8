/*
 * Adapter that supplies the app id and name passed into TurboConfig.
 */
package com.ralradex.base.mkt.adapter

interface AppConfig : Adapter {
    fun getAppId(): String
    fun getAppName(): String
}
