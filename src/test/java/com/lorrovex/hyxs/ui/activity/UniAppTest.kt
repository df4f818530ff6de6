/*
 * Opens a UNI_APP module for a signed-in student. The backend's app list points at a package file
 * the backend itself serves. The test waits until DCUniMPSDK records the mini program named in the
 * module's ModuleMemo as opened.
 */
package com.lorrovex.hyxs.ui.activity

import android.Manifest
import com.lorrovex.hyxs.Jobs
import com.lorrovex.hyxs.helper.LocalKvStore
import io.dcloud.feature.sdk.DCUniMPSDK
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A uni-app module downloads its package from the backend, releases it and opens the mini program. */
@RunWith(RobolectricTestRunner::class)
class UniAppTest {
    private val backend = Jobs.backend()

    @After
    fun tearDown() = Jobs.stop(backend)

    @Test
    fun aUniAppModuleOpensItsMiniProgram() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        // The package is served under files/app.wgt. The app-list entry gives version 1 and the
        // package's url on the same backend.
        backend.one("api/uniapp#0", "apps").putFile("app.wgt", byteArrayOf(1, 2, 3))
            .add("apps", JSONObject().put("versionCode", 1).put("url", backend.url + "files/app.wgt").put("password", ""))
        Jobs.signIn("UNI_APP")
        // The module names its mini program in ModuleMemo.
        LocalKvStore.saveFunctions(LocalKvStore.functions.map { it.copy(moduleMemo = "__UNI__1") })

        Jobs.openFunction<UniAppActivity>("UNI_APP")
        Jobs.idleUntil { DCUniMPSDK.getInstance().openedApps.contains("__UNI__1") }
        // The app-list request names the mini program by appId.
        assertEquals("__UNI__1", backend.received.getValue("api/uniapp#0").single().getString("appId"))
    }
}
