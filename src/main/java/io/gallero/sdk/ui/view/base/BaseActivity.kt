/*
 * Base class for SDK activities, giving subclasses a lazily built dependency component and a
 * helper for adding fragments.
 */
package io.gallero.sdk.ui.view.base

import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity

import io.gallero.sdk.GalleroSDK
import io.gallero.sdk.ui.di.components.DaggerSDKUIComponent
import io.gallero.sdk.ui.di.components.SDKUIComponent
import io.gallero.sdk.ui.di.modules.RXModule
import io.gallero.sdk.ui.utils.navigator.Navigator

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Must be assigned before its first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigator: Navigator

    /**
     * Built once, on first access, from the application, so that first access must come after the
     * activity is attached.
     */
    val sdkUIComponent: SDKUIComponent by lazy {

        DaggerSDKUIComponent.builder()
                .rXModule(RXModule())
                .sdkComponent(GalleroSDK(application).getSdkComponent()).build()
    }

    protected fun addFragment(containerViewId: Int, fragment: Fragment, tag: String = "") {
        val transaction = supportFragmentManager.beginTransaction()

        // An empty tag adds the fragment untagged; any other tag lets findFragmentByTag find it
        // later. commit() only schedules the transaction to run.
        if(tag == "") {
            transaction.add(containerViewId, fragment).also { transaction.commit() }
        } else {
            transaction.add(containerViewId, fragment, tag).also { transaction.commit() }
        }


    }

}
