/*
 * An empty interface that VipTabHelper implements; it adds no members.
 */
package com.zero.you.vip.tab

interface VipTabContract {

}
