/*
 * Forwards each height change of an RNAutoSizeView to JavaScript as an onSizeChanged event
 * addressed to that view, with the height carried in a map.
 */
package com.zero.you.vip.reactnative.base

import com.facebook.react.bridge.Arguments
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.zero.you.vip.widget.RNAutoSizeView

internal class SizeChangeListener(
    private val context: ThemedReactContext,
    private val view: RNAutoSizeView
) : RNAutoSizeView.OnSizeChangedListener {

    override fun onSizeChanged(height: Int) {
        val data = Arguments.createMap().apply {
            putInt("height", height)
        }
        // view.id is read at the moment each event is sent, so the event targets whatever id the
        // view has then.
        context.getJSModule(RCTEventEmitter::class.java).receiveEvent(view.id, "onSizeChanged", data)
    }
}
