/*
 * Media-type codes, the compression flag and the picture folder path.
 */
package app.config

import app.storage.FileUtils
import java.io.File

object PictureConfig {
    /**
     * 类型
     */
    const val MODE_IMAGE = 0
    const val MODE_VIDEO = 1
    const val MODE_AUDIO = 2
    const val MODE_CAMERA = 3

    /**
     * 文件路径
     */
    const val FOLDER_NAME = "PictureSelector"  //路径名
    val dirName: String = FOLDER_NAME + File.separator
    /**
     * Computed once when the object initialises. Example: a storage root of /storage/emulated/0
     * gives /storage/emulated/0/PictureSelector/.
     */
    val rootPath: String = FileUtils.getStorageRoot() + File.separator + dirName

    /**
     * 是否压缩
     */
    const val ENABLE_COMPRESS = true
}
