package com.quamerel.fms.driver.vehicle

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.quamerel.fms.driver.AppTestSupport
import com.quamerel.fms.driver.common.data.UserEntity
import com.quamerel.fms.driver.common.data.account.AccountManager
import com.quamerel.fms.driver.main.ui.main.VehicleFragmentLoader
import com.quamerel.fms.driver.vehicle.ui.list.VehicleListFragment
import org.json.JSONObject
import org.robolectric.Robolectric
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** The vehicle tab as a driver reaches it: logged in through the backend's endpoints, the main screen's page. */
object VehicleTestSupport {
    const val TRUCK1 = "京A12345(一号车)"
    const val TRUCK2 = "京B67890(二号车)"
    const val VIN1 = "LFWSRXRJ5M1A00001"

    /** The login screen's calls: SMS code, login.json (login token), generateToken.json (JWT); stores the user. */
    fun login(phone: String) {
        val backend = AppTestSupport.backend
        post("fmsapi/user/getSmsCode.json", "phone" to phone)
        val login = post("fmsapi/user/login.json", "phone" to phone, "smsCode" to backend.smsCode(phone)).getJSONObject("data")
        val token = login.getString("token")
        val jwt = post("fmsapi/security/generateToken.json", "token" to token).getString("data")
        AccountManager.getInstance().clearUser()  // as logging out does: the account cache outlives a test
        AccountManager.getInstance().saveUser(UserEntity(token, jwt, -1, login.getInt("entityId")))
        AccountManager.getInstance().setEntityId(login.getInt("entityId"))
    }

    /** Logs [phone] in and shows the vehicle tab's page (from the main screen's loader); waits for the title. */
    fun openVehicleTab(phone: String = "13800000001"): VehicleListFragment {
        login(phone)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = VehicleFragmentLoader() as VehicleListFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        AppTestSupport.waitUntil { title(page).isNotEmpty() }
        return page
    }

    fun title(page: VehicleListFragment) = page.requireView().findViewById<TextView>(R.id.tv_title).text.toString()

    /** Selects the detail tab [index] (0 real-time, 1 analysis, 2 info) and returns its page once it has loaded. */
    inline fun <reified T : Fragment> tab(page: VehicleListFragment, index: Int): T {
        page.requireView().findViewById<ViewPager>(R.id.viewpager).currentItem = index
        AppTestSupport.waitUntil { page.childFragmentManager.fragments.any { it is T && it.isResumed } }
        return page.childFragmentManager.fragments.filterIsInstance<T>().first()
    }

    /** Texts of the rows of a list, one string per row. */
    fun rows(list: ViewGroup): List<String> =
        (0 until list.childCount).map { AppTestSupport.texts(list.getChildAt(it)).joinToString(" ") }

    fun <T : View> View.find(id: Int): T = findViewById(id)

    private fun post(path: String, vararg form: Pair<String, String>): JSONObject {
        val http = URL(AppTestSupport.backend.baseUrl() + path).openConnection() as HttpURLConnection
        http.doOutput = true
        http.outputStream.use { out ->
            out.write(form.joinToString("&") { it.first + "=" + URLEncoder.encode(it.second, "UTF-8") }.toByteArray())
        }
        return JSONObject(http.inputStream.bufferedReader().readText())
    }
}
