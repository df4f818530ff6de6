package com.lorrovex.hyxs.databean.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverter
import com.blankj.utilcode.util.FileUtils
import session.DownloadSession
import java.io.File

@Entity(tableName = "tb_cloud_drive_export_task")
data class CloudDriveDownloadTask(
    /**
     * 相对 标识
     */
    val relKey: String,
    /**
     * 文件 名称
     */
    val fileName: String,
    /**
     * 文件 标识
     */
    val fileKey: String,
    /**
     * 预览 地址
     */
    val previewUrl: String,
    /**
     * 文件 类型
     */
    val fileType: String,
    /**
     * 开始 时间
     */
    var startTime: Long = -1,
    /**
     * 结束 时间
     */
    var endTime: Long = -1,
    /**
     * 下载 状态
     */
    @ColumnInfo(name = "status") var state: DownloadState = DownloadState.WAITING,
    /**
     * 本地 文件
     */
    var localFile: String = "",
    /**
     * 用户id
     */
    @PrimaryKey(autoGenerate = true) val uid: Long = 0,
) {
    /**
     * Room skips this field, so every task loaded from the database starts with a new
     * DownloadSession.
     */
    @Ignore
    var session = DownloadSession()

    /**
     * Returns null for a blank path or if building the File throws. It does not check that the
     * file exists.
     */
    fun getLocalFileAsFile(): File? {
        return runCatching {
            if (localFile.isBlank()) null else File(localFile)
        }.getOrNull()
    }
    fun getLocalFileName(): String {
        return FileUtils.getFileName(localFile)
    }

    // previewUrl 不参与比较, session 参与比较
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CloudDriveDownloadTask

        if (relKey != other.relKey) return false
        if (fileName != other.fileName) return false
        if (fileKey != other.fileKey) return false
        if (fileType != other.fileType) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (state != other.state) return false
        if (localFile != other.localFile) return false
        if (uid != other.uid) return false
        if (session != other.session) return false

        return true
    }

    /**
     * Combines the fields as 31 * result + next field.
     */
    override fun hashCode(): Int {
        var result = relKey.hashCode()
        result = 31 * result + fileName.hashCode()
        result = 31 * result + fileKey.hashCode()
        result = 31 * result + fileType.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + localFile.hashCode()
        result = 31 * result + uid.hashCode()
        result = 31 * result + session.hashCode()
        return result
    }

    /**
     * Stored by ordinal, as the DAO's queries read it (status 0 waiting, 3 complete, 4 net error),
     * so reordering the constants changes what rows already saved mean.
     */
    enum class DownloadState {
        WAITING,
        LOAD_DOWNLOAD_URL,
        DOWNLOADING,
        COMPLETE,
        FAILURE_NET_ERROR,
        FAILURE_PERMISSION,
        FAILURE_404,
        FAILURE_500,
        ;

        class DownloadStateConverter {
            @TypeConverter
            fun stateToName(state: DownloadState) = state.ordinal

            @TypeConverter
            fun stateFromName(stateName: Int) = values()[stateName]
        }
    }
}
