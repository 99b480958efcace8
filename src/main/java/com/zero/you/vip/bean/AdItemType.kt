/*
 * Marks a list item that also carries an ad entry ID and name.
 */
package com.zero.you.vip.bean

interface AdItemType : IItemType{
    fun getAdEntryId(): String?
    fun getAdEntryName():String?
}
