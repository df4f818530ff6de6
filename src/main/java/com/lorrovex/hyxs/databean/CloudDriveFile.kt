/*
 * Models a cloud drive listing parsed by Gson, with the files in one JSON array and the folders in
 * another. File and Folder both implement CloudDriveItem by mapping their own JSON fields onto its
 * item properties, so shared list code can treat both kinds alike. Each also keeps two transient,
 * mutable fields for selection state and a cached preview address. These are declared in the class
 * body, so Gson skips them, and data class equality and copy ignore them too.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlin.jvm.Transient

@Keep
data class CloudDriveFile(
    @SerializedName("FileList") val fileList: List<File>,
    @SerializedName("List") val list: List<Folder>
) {
    /**
     * One file entry. itemIsFolder is false here, and itemName is read from the Title field. A
     * copy made with copy() starts with itemCheck false and an empty itemCachePreviewUrl, because
     * only constructor properties are carried over.
     */
    @Keep
    data class File(
        @SerializedName("AuthorityInfo") val authorityInfo: List<AuthorityInfo>,
        @SerializedName("Code") val code: String,
        @SerializedName("CreateTime") val createTime: String,
        @SerializedName("CreateUser") val createUser: String,
        @SerializedName("CreateUserName") val createUserName: String,
        @SerializedName("DirectoryId") val directoryId: String,
        @SerializedName("Id") val id: String,
        @SerializedName("InternetUrl") val internetUrl: String,
        @SerializedName("IsDelete") val isDelete: Int,
        @SerializedName("Remark") var remark: String,
        @SerializedName("Size") val size: String,
        @SerializedName("Status") val status: Int,
        @SerializedName("Suffix") val suffix: String,
        @SerializedName("Tag") var tag: String,
        @SerializedName("Title") val title: String,
        @SerializedName("UpdateUser") val updateUser: String,
        @SerializedName("UpdateUserName") val updateUserName: String,
        @SerializedName("Url") val url: String
    ) : CloudDriveItem {
        // 操作标记状态
        @Transient
        override var itemCheck: Boolean = false

        // 缓存预览地址
        @Transient
        override var itemCachePreviewUrl: String = ""

        override val itemIsFolder: Boolean
            get() = false
        override val itemAuthorityInfo: List<AuthorityInfo>
            get() = authorityInfo
        override val itemCode: String
            get() = code
        override val itemCreateTime: String
            get() = createTime
        override val itemCreateUser: String
            get() = createUser
        override val itemCreateUserName: String
            get() = createUserName
        override val itemId: String
            get() = id
        override val itemInternetUrl: String
            get() = internetUrl
        override val itemName: String
            get() = title
        /**
         * The setter writes through to the constructor property remark, so an edited remark shows
         * up in equals, hashCode and toString.
         */
        override var itemRemark: String
            get() = remark
            set(value) {
                remark = value
            }
        /**
         * Size arrives as a string. toLongOrNull returns null for empty, non-numeric or
         * out-of-range text, and that null becomes 0. For example, "2048" gives 2048, while "" or
         * "1.2M" gives 0.
         */
        override val itemSize: Long
            get() = size.toLongOrNull() ?: 0
        override val itemSuffix: String
            get() = suffix
        /**
         * Like itemRemark, this writes through to the constructor property tag.
         */
        override var itemTag: String
            get() = tag
            set(value) {
                tag = value
            }
    }

    /**
     * One folder entry. Unlike File, it carries EnterpriseNo and UpdateTime, has no DirectoryId or
     * Suffix field, and its Size may be null.
     */
    @Keep
    data class Folder(
        @SerializedName("AuthorityInfo") val authorityInfo: List<AuthorityInfo>,
        @SerializedName("Code") val code: String,
        @SerializedName("CreateTime") val createTime: String,
        @SerializedName("CreateUser") val createUser: String,
        @SerializedName("CreateUserName") val createUserName: String,
        @SerializedName("EnterpriseNo") val enterpriseNo: String,
        @SerializedName("Id") val id: String,
        @SerializedName("InternetUrl") val internetUrl: String,
        @SerializedName("IsDelete") val isDelete: Int,
        @SerializedName("Remark") var remark: String,
        @SerializedName("Tag") var tag: String,
        @SerializedName("Title") val title: String,
        @SerializedName("UpdateTime") val updateTime: String,
        @SerializedName("UpdateUser") val updateUser: String,
        @SerializedName("UpdateUserName") val updateUserName: String,
        @SerializedName("Size") val size: String?
    ) : CloudDriveItem {
        // 操作标记状态
        @Transient
        override var itemCheck: Boolean = false

        // 缓存预览地址
        @Transient
        override var itemCachePreviewUrl: String = ""

        /**
         * Always true, which lets list code tell folders from files through CloudDriveItem alone.
         */
        override val itemIsFolder: Boolean
            get() = true
        override val itemAuthorityInfo: List<AuthorityInfo>
            get() = authorityInfo
        override val itemCode: String
            get() = code
        override val itemCreateTime: String
            get() = createTime
        override val itemCreateUser: String
            get() = createUser
        override val itemCreateUserName: String
            get() = createUserName
        override val itemId: String
            get() = id
        override val itemInternetUrl: String
            get() = internetUrl
        override val itemName: String
            get() = title
        override var itemRemark: String
            get() = remark
            set(value) {
                remark = value
            }
        /**
         * A null size is handled first by the safe call, so a missing, unparsable or overflowing
         * value all give 0.
         */
        override val itemSize: Long
            get() = size?.toLongOrNull() ?: 0
        /**
         * Folders have no suffix field, so an empty string is returned rather than null.
         */
        override val itemSuffix: String
            get() = ""
        override var itemTag: String
            get() = tag
            set(value) {
                tag = value
            }
    }

    /**
     * One permission record from the AuthorityInfo array that each File and Folder holds. Every
     * field is kept as a raw string exactly as received.
     */
    @Keep
    data class AuthorityInfo(
        @SerializedName("AuthorityId") val authorityId: String,
        @SerializedName("Id") val id: String,
        @SerializedName("Operation") val operation: String,
        @SerializedName("Type") val type: String,
        @SerializedName("UserName") val userName: String,
        @SerializedName("Users") val users: String
    )
}
