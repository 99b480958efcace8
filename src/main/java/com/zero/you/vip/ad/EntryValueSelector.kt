/*
 * Maps a preferences entry to its value for readAttrList.
 */
package com.zero.you.vip.ad

val EntryValueSelector = {
        it: Map.Entry<String, *> -> it.value
}
