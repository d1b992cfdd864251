/*
 * Relative endpoint paths for the user, token, file upload and user event services, held as
 * constants in the interface's companion so callers read them without an instance.
 */
package app.api

interface ApiPaths {
  public companion object Holder {
    public const val USER_GET: String = "fmsapi/user/get.json"

    public const val USER_SMS_CODE: String = "fmsapi/user/getSmsCode.json"

    public const val USER_CHECK_SMS_CODE: String = "fmsapi/user/checkSmsCode.json"

    public const val USER_CHECK_LOGIN_PHONE: String = "fmsapi/user/checkLoginPhone.json"

    /**
     * TokenRefreshInterceptor matches this path as a separate literal, so changing it here does
     * not change that check.
     */
    public const val SECURITY_GENERATE_TOKEN: String = "fmsapi/security/generateToken.json"

    public const val FILE_AJAX_UPLOAD: String = "fmsapi/file/ajaxUpload.json"

    public const val USER_EVENT_SAVE: String = "fmsapi/userevent/save.json"
  }
}
