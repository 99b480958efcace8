/*
 * Hosts one React Native component inside a fragment through ReactDelegate. Builder stores the
 * component name and launch options in the fragment arguments. onCreate reads them back, adds the
 * fragment's pageId to the options and builds the delegate, which onCreateView then loads and
 * returns the root view of. Lifecycle calls and activity results are forwarded to the delegate,
 * and permission requests from React Native go through the fragment, with their callback kept
 * until it reports that it is done.
 */
package com.zero.you.vip.reactnative.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.facebook.react.ReactApplication
import com.facebook.react.ReactDelegate
import com.facebook.react.ReactNativeHost
import com.facebook.react.modules.core.PermissionListener
import com.facebook.react.modules.core.PermissionAwareActivity
import com.zero.you.vip.base.IFragment

class RnBaseFragment: IFragment(), PermissionAwareActivity {

    companion object {
        /**
         * Argument keys shared by create, which writes them, and onCreate, which reads them back.
         */
        private var argComponentName = "arg_component_name"
        private var argLaunchOptions = "arg_launch_options"

        /**
         * Instances come from Builder, and the values travel in arguments, which Android keeps
         * across fragment recreation.
         */
        private fun create(componentName: String?, launchOptions: Bundle?): RnBaseFragment {
            return RnBaseFragment().apply {
                arguments = Bundle().apply {
                    putString(argComponentName, componentName)
                    putBundle(argLaunchOptions, launchOptions)
                }
            }
        }
    }

    /**
     * Set in onCreate, and every later lifecycle override uses it, so onCreate must have succeeded
     * first.
     */
    private lateinit var mReactDelegate: ReactDelegate
    private var permissionCallback: PermissionListener? = null

    /**
     * Only the latest callback is kept, so a new request made before the previous result arrives
     * replaces it.
     */
    override fun requestPermissions(permissions: Array<String>, requestCode: Int, callback: PermissionListener?) {
        this.permissionCallback = callback
        // Calls the fragment's own two-argument requestPermissions, whose result comes back in
        // onRequestPermissionsResult below.
        requestPermissions(permissions, requestCode)
    }

    override fun notifyHide() {
        super.notifyHide()
    }

    override fun notifyShow() {
        super.notifyShow()
    }

    /**
     * Takes the ReactNativeHost from the application, which must implement ReactApplication, and
     * throws if the fragment has no activity.
     */
    protected fun showIfVisible(): ReactNativeHost {
        return (activity!!.application as ReactApplication).reactNativeHost
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mReactDelegate.onActivityResult(requestCode, resultCode, data, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val componentName = arguments?.getString(argComponentName)
        var launchOptions = arguments?.getBundle(argLaunchOptions)
        // Missing launch options become an empty bundle, so pageId is always passed to the
        // component.
        if (launchOptions == null) launchOptions = Bundle()
        launchOptions.putString("pageId", pageId)
        // A fragment built without a component name fails here, before any delegate exists.
        if (componentName == null) throw IllegalStateException("Cannot loadApp if component name is null")
        mReactDelegate = ReactDelegate(activity, showIfVisible(), componentName, launchOptions)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // loadApp runs each time the view is created, and the delegate's root view becomes this
        // fragment's view.
        mReactDelegate.loadApp()
        return mReactDelegate.reactRootView
    }

    override fun onDestroy() {
        super.onDestroy()
        mReactDelegate.onHostDestroy()
    }

    override fun onPause() {
        super.onPause()
        mReactDelegate.onHostPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (permissionCallback != null) {
            // The callback is cleared only when it returns true, and otherwise it stays to receive
            // later results.
            if (permissionCallback?.onRequestPermissionsResult(requestCode, permissions, grantResults) == true) {
                permissionCallback = null
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mReactDelegate.onHostResume()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    class Builder {

        /**
         * Both fields may stay null, and build passes them on unchanged, so a missing component
         * name only fails later, in onCreate.
         */
        private var componentName: String? = null
        private var launchOptions: Bundle? = null

        fun setComponentName(componentName: String?): Builder {
            this.componentName = componentName
            return this
        }

        fun setLaunchOptions(launchOptions: Bundle?): Builder {
            this.launchOptions = launchOptions
            return this
        }

        fun build(): RnBaseFragment {
            return create(componentName, launchOptions)
        }
    }

}
