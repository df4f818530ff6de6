/*
 * Checks that the application Robolectric builds from the manifest is MainApplication and
 * registers itself as the app context. It also checks that onCreate configured the Net client
 * (host, converter, interceptor, timeout) and opened a Room database whose download-task queries
 * behave as expected. Each test first calls RuntimeEnvironment.getApplication(), so the
 * application exists and onCreate has run before any global state is read.
 */
package com.lorrovex.hyxs

import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import com.lorrovex.hyxs.api.GsonConvert
import com.lorrovex.hyxs.api.HttpConfig
import com.lorrovex.hyxs.databean.db.CloudDriveDownloadTask
import com.lorrovex.hyxs.databean.db.DBManage
import java.util.concurrent.Executors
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
        // assertSame needs the very same instance from both holders, not just an equal one.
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

    @Test
    fun onCreateOpensTheRoomDatabaseWhoseQueriesKeepTheirSql() {
        RuntimeEnvironment.getApplication()
        val dao = DBManage.db.taskDao()
        // The DAO calls run on a separate single thread, because Room by default rejects queries
        // on the main thread. get() blocks the test until they finish and returns the count and
        // the names together.
        val (waiting, rest) = Executors.newSingleThreadExecutor().submit<Pair<Long, List<String>>> {
            dao.add(CloudDriveDownloadTask("rel-1", "a.pdf", "k1", "", "pdf"))
            dao.add(CloudDriveDownloadTask("rel-1", "b.pdf", "k2", "", "pdf", state = CloudDriveDownloadTask.DownloadState.COMPLETE))
            dao.add(CloudDriveDownloadTask("rel-2", "c.pdf", "k3", "", "pdf"))
            // Afterwards, rel-1 has one task not yet downloaded and lists only a.pdf. So
            // clearDownload removed the COMPLETE b.pdf and kept the unfinished one, while c.pdf
            // under rel-2 is counted under neither query.
            dao.clearDownload()
            dao.notDownloadCount("rel-1") to dao.all("rel-1").map { it.fileName }
        }.get()
        assertTrue(DBManage.db.isOpen)
        assertEquals(1L, waiting)
        assertEquals(listOf("a.pdf"), rest)
    }
}
