/*
 * Builds NetDisk ApiRequest descriptors on demand, one new object per call, all with no
 * RequestMethod passed; each takes RelKey first, then the ids and fields the operation needs.
 */
package com.lorrovex.hyxs.api;

/**
 * 网盘接口
 */
public final class NetDiskApi {

    public final static NetDiskApi INSTANCE = new NetDiskApi();

    private NetDiskApi(){}

    public static ApiRequest fetchNetDiskRoot(){
        return new ApiRequest("NetDisk", 2, new String[]{"RelKey"});
    }

    /** 复制文件 */
    public static ApiRequest copyFile(){
        // copyFile and moveFile send the same keys, SourceId, Id and Type after RelKey; only the
        // numbers 36 and 38 differ.
        return new ApiRequest("NetDisk", 36, new String[]{"RelKey", "SourceId", "Id", "Type"});
    }

    /** 移动文件 */
    public static ApiRequest moveFile(){
        return new ApiRequest("NetDisk", 38, new String[]{"RelKey", "SourceId", "Id", "Type"});
    }

    /** 删除文件 */
    public static ApiRequest deleteFile(){
        return new ApiRequest("NetDisk", 37, new String[]{"RelKey", "Id", "Type"});
    }

    /** 查询文件或目录列表 */
    public static ApiRequest listDirectory(){
        return new ApiRequest("NetDisk", 45, new String[]{"RelKey", "DirectoryId"});
    }

    /** 获取目录下全部 目录文件 列表 */
    public static ApiRequest listFolder(){
        return new ApiRequest("NetDisk", 31, new String[]{"RelKey", "ParentId"});
    }

    /** 更新备注 */
    public static ApiRequest updateRemark(){
        // updateRemark, renameFile and tagFile share the shape RelKey, Id, one value field, Type;
        // only that field's name and the number change.
        return new ApiRequest("NetDisk", 34, new String[]{"RelKey", "Id", "Remark", "Type"});
    }

    /** 重命名 */
    public static ApiRequest renameFile(){
        return new ApiRequest("NetDisk", 32, new String[]{"RelKey", "Id", "Title", "Type"});
    }

    /** 创建文件夹 */
    public static ApiRequest createFolder(){
        // Takes only RelKey and Title, with no parent id among its keys.
        return new ApiRequest("NetDisk", 48, new String[]{"RelKey", "Title"});
    }

    /**
     * 文件标注
     */
    public static ApiRequest tagFile(){
        return new ApiRequest("NetDisk", 33, new String[]{"RelKey", "Id", "Tag", "Type"});
    }

}
