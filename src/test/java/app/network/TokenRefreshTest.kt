/*
 * Checks the app's auth interceptors end to end: after signing in, the backend expires its tokens
 * and a user-info request is sent. With a valid login token the JWT is replaced and the original
 * request still returns the signed-in user. With a refused login token the user is cleared, a
 * toast is shown and the login screen is started.
 */
package app.network

import app.net.callback.BaseCallback
import app.network.retrofit.RequestManager
import com.quamerel.fms.driver.AppTestSupport
import com.quamerel.fms.driver.common.data.UserBaseInfoEntity
import com.quamerel.fms.driver.common.data.UserBaseInfoOptions
import com.quamerel.fms.driver.common.data.UserEntity
import com.quamerel.fms.driver.common.data.account.AccountManager
import com.quamerel.fms.driver.user.ui.login.LoginActivity
import network.error.ResponseStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The two interceptors the Application installs: the Bearer header, the token refresh and the forced logout. */
@RunWith(RobolectricTestRunner::class)
class TokenRefreshTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AppTestSupport.backend
        }
    }

    /**
     * loadUser fills these from its callback; JUnit builds a new instance per test, so both start
     * empty each time.
     */
    private var user: UserBaseInfoEntity? = null
    private var finished = false

    private fun loadUser() {
        RequestManager.getInstance().enqueue(UserBaseInfoOptions(), object : BaseCallback<UserBaseInfoEntity>() {
            override fun onSuccess(obj: UserBaseInfoEntity?, msg: String?) { user = obj }
            override fun onError(err: ResponseStatus) {}
            override fun onFinish() { finished = true }
        })
        AppTestSupport.waitUntil { finished }
    }

    @Test
    fun anExpiredJwtIsRefreshedWithTheLoginTokenAndTheRequestRetried() {
        val entityId = AppTestSupport.signIn()
        val oldJwt = AccountManager.getInstance().jwtToken()
        // After this the backend refuses the stored JWT, so the request must go through the
        // refresh path before it can succeed.
        AppTestSupport.backend.expireTokens()
        loadUser()
        assertEquals(entityId, user!!.entityId)
        // A changed JWT shows the refresh happened rather than the old token being accepted.
        assertNotEquals(oldJwt, AccountManager.getInstance().jwtToken())
    }

    @Test
    fun aRefusedLoginTokenSignsTheUserOutAndOpensLogin() {
        AppTestSupport.signIn()
        val jwt = AccountManager.getInstance().jwtToken()
        AccountManager.getInstance().clearUser()
        // The stored user keeps the current JWT but carries a login token the backend will not
        // accept, so the refresh after expiry fails.
        AccountManager.getInstance().saveUser(UserEntity("revoked", jwt, -1, 10001))
        AppTestSupport.backend.expireTokens()
        loadUser()
        // loadUser returns once onFinish runs, so the toast is waited for separately.
        AppTestSupport.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast())
        // The forced logout must leave no stored user behind.
        assertNull(AccountManager.getInstance().getUser())
        val app = RuntimeEnvironment.getApplication()
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
