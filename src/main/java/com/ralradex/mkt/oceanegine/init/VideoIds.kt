package com.ralradex.mkt.oceanegine.init

/**
 * Nothing assigns these yet, so both read as empty: a link that names only one id still opens the
 * draw page, with no ad id for the other.
 */
object VideoIds {
    var video_id: String = ""
        private set
    var video_draw_id: String = ""
        private set
}
