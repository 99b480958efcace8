package com.ralradex.mkt.oceanegine.init

/**
 * Reading either before it is assigned throws UninitializedPropertyAccessException.
 */
object VideoIds {
    lateinit var video_id: String
        private set
    lateinit var video_draw_id: String
        private set
}
