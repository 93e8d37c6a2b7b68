package io.gallero.sdk.ui.view.base

import android.support.v4.app.Fragment

/**
 * A fragment of the SDK's screens; it takes its DI component from the hosting BaseActivity.
 */
abstract class BaseFragment : Fragment() {

    /**
     * Throws if the fragment is detached or its activity is no BaseActivity.
     */
    protected fun <C> getSDKUIComponent(componentType: Class<C>): C =
            componentType.cast((activity as BaseActivity).sdkUIComponent)

    protected inline fun <reified C> getSDKUIComponent(): C = getSDKUIComponent(C::class.java)
}
