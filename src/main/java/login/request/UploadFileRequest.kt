/*
 * Builds a multipart form upload that carries the file's name and content in the part named file
 * and the category string in the part named type, for a call whose response body is a String.
 */
package login.request

import app.network.request.RequestOptions
import app.network.request.ServiceFactory
import app.user.api.UserApi
import com.quamerel.fms.base.network.response.BaseResponse
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Call
import retrofit2.Retrofit

/**
 * 文件上传
 * @param file 要上传的文件
 * @param type 文件类别
 */
class UploadFileRequest(private val file: File, private val type: String) : RequestOptions<String>() {

    override fun createService(retrofit: Retrofit): Call<BaseResponse<String>> {

        // FORM gives the body the multipart/form-data content type that form fields and files
        // need.
        val builder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)

        // asRequestBody reads the file only when the body is written, so a file removed or changed
        // after this point fails or differs at send time.
        builder.addFormDataPart(
            "file",
            file.name,
            file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        )

        builder.addFormDataPart("type", type)

        return ServiceFactory.getInstance()
            .createService(retrofit, UserApi::class.java)
            .uploadFile(builder.build())
    }
}
