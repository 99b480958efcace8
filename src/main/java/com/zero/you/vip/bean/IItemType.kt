/*
 * Gives an item a settable integer type code.
 */
package com.zero.you.vip.bean

interface IItemType {
    var type: Int
}
