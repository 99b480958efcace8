/*
 * Keeps only the most recent message passed to log in tag.
 */
package com.zero.you.vip.log

class LogTag {

    companion object {
        var tag: String = ""

        fun log(msg:String){
            tag = msg
        }
    }
}
