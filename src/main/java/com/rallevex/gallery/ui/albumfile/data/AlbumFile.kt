package com.rallevex.gallery.ui.albumfile.data

/**
 * 相册文件
 */
data class  AlbumFile @JvmOverloads constructor(
    var id: Long = 0L,
    var fileName: String = "",
    //相册id
    var albumId: Long = 0L,
    var uri: String = "",
    var originalPath: String = "",
    var originalUri: String = "",
    var importTime: Long = 0L,   //导入文件的日期
    var createTime: Long = 0L,
    var modifyTime: Long = 0L,
    var deleteTime: Long = 0L,  //删除时间
    var mediaType: Int = 0,    //文件类型
    var duration: Long = 0L,    // 时长
    var size: Long = 0L,
    var isDeleted: Boolean = false,       // false 未删除  true 删除
    var cloudFileId : String = "",        //the id of this file on Cloud
    var cloudFileName :String = "",       // the name of this file on cloud
    var cloudSize    : Long= 0,
    var previouslySynced : Boolean = false , // 是否之前同步过
    var lastSyncTime     : Long = 0L  , //最近一次同步时间
    var cloudAccount : String = "", // cloud 账号
)
