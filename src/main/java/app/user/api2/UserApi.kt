/*
 * Holds the relative endpoint paths for user login and logout.
 */
package app.user.api2

interface UserApi {
    companion object {
        const val LOGIN_URL: String = "fmsapi/user/login.json"
        const val LOGOUT_URL: String = "fmsapi/user/logout.json"
    }
}
