package com.lorrovex.hyxs

import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import com.lorrovex.hyxs.api.GsonConvert
import com.lorrovex.hyxs.api.HttpConfig
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainApplicationTest {

    @Test
    fun startsFromTheManifestAndHoldsItsContext() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        assertSame(app, TxcA.requireAppContext())
        assertSame(app, MainApplication.contextHolder.getAppContext())
        assertEquals("hyxs", app.getString(R.string.app_name))
    }

    @Test
    fun onCreateConfiguresTheHttpClient() {
        RuntimeEnvironment.getApplication()
        assertEquals(HttpConfig.SERVER_IP_V2, NetConfig.host)
        assertTrue(NetConfig.converter is GsonConvert)
        assertTrue(NetConfig.okHttpClient.interceptors.contains(HttpConfig.backendInterceptor))
        assertEquals(60_000, NetConfig.okHttpClient.readTimeoutMillis)
    }
}
