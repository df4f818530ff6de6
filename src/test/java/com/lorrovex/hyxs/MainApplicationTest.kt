package com.lorrovex.hyxs

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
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
}
