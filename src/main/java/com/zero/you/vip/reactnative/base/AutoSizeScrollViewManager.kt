/*
 * Registers the React Native view type AutoSizeView, backed by RNAutoSizeView. Each created view
 * centres its children horizontally and gets a SizeChangeListener, which sends the view's height
 * to JavaScript as an onSizeChanged event. This manager exposes that event on the JS side through
 * the bubbled onChange prop.
 */
package com.zero.you.vip.reactnative.base

import android.view.Gravity
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.zero.you.vip.widget.RNAutoSizeView

class AutoSizeScrollViewManager : ViewGroupManager<RNAutoSizeView>() {

    override fun getName(): String {
        return REACT_CLASS
    }

    override fun createViewInstance(context: ThemedReactContext): RNAutoSizeView {
        return RNAutoSizeView(context).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            // The listener keeps a reference to this view so each event is addressed to its id.
            setOnSizeChangedListener(SizeChangeListener(context, this))
        }
    }

    override fun getExportedCustomBubblingEventTypeConstants(): MutableMap<String, Any> {
        // Maps the native event name onSizeChanged to onChange, the bubbling-phase prop name used
        // from JavaScript.
        return MapBuilder.builder<String, Any>()
            .put(
                "onSizeChanged",
                MapBuilder.of("phasedRegistrationNames", MapBuilder.of("bubbled", "onChange"))
            )
            .build()
    }

    companion object {
        private const val REACT_CLASS = "AutoSizeView"
    }
}
