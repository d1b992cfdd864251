package app.util

import android.content.Context
import android.content.SharedPreferences
import androidx.collection.SimpleArrayMap
import com.quamerel.fms.base.BaseApplication
import kotlin.jvm.JvmStatic

/**
 * 存储工具类
 */
class SpUtils private constructor(spName: String) {
    companion object {
        /**
         * Holds one wrapper per resolved file name for the rest of the process. A repeat
         * getInstance with the same name returns the cached object.
         */
        private val instances = SimpleArrayMap<String, SpUtils>()//缓存对象的静态map

        /**
         * 获取缓存工具类实例
         *
         * @param spName 工具名，为空白时使用 "spUtils"
         * @return 实例
         */
        @JvmStatic
        fun getInstance(spName: String): SpUtils {
            // Null, empty and whitespace-only names all resolve to "spUtils". So default,
            // getInstance("") and getInstance("  ") share one object and one preferences file.
            val spUtilsName = if (isBlank(spName)) "spUtils" else spName
            var spUtils = instances[spUtilsName]
            if (spUtils == null) {
                spUtils = SpUtils(spUtilsName)
                instances.put(spUtilsName, spUtils)
            }
            return spUtils
        }

        /**
         * Blank here means every char passes Character.isWhitespace. For example, " \t" is blank
         * and " a" is not.
         */
        private fun isBlank(s: String?): Boolean {
            if (s == null) return true
            var i = 0
            val len = s.length
            while (i < len) {
                if (!Character.isWhitespace(s[i])) {
                    return false
                }
                ++i
            }
            return true
        }

        /**
         * 获取缓存工具类实例
         *
         * @return 实例
         */
        @JvmStatic
        val default: SpUtils
            get() = getInstance("")

    }

    /**
     * Read from BaseApplication.mAppContext when the object is built. That must be set before the
     * first getInstance or default access. MODE_PRIVATE limits the file to this app.
     */
    private val sp: SharedPreferences = BaseApplication.mAppContext
        .getSharedPreferences(spName, Context.MODE_PRIVATE)

    /**
     * Save a [String] value in the preferences editor.
     *
     * @param key   The name of the preference to modify.
     * @param value The new value for the preference.
     */
    fun putString(key: String, value: String) {
        // apply updates the in-memory value at once, so an immediate get sees it. The disk write
        // finishes later and returns no success result.
        sp.edit().putString(key, value).apply()
        //.apply: 异步提交，不需要等返回值,全部完成才回调onSharedPreferenceChanged;
    }

    /**
     * Save a [Set<String>] value in the preferences editor.
     *
     * @param key    The name of the preference to modify.
     * @param values The new value for the preference.
     */
    fun putStringSet(key: String, values: Set<String>) {
        sp.edit().putStringSet(key, values).apply()
    }

    /**
     * Save an [Int] value in the preferences editor.
     *
     * @param key   The name of the preference to modify.
     * @param value The new value for the preference.
     */
    fun putInt(key: String, value: Int) {
        // Every put opens its own editor. Several puts in a row are separate writes, not one
        // atomic group.
        sp.edit().putInt(key, value).apply()
    }

    /**
     * Save a [Long] value in the preferences editor.
     *
     * @param key   The name of the preference to modify.
     * @param value The new value for the preference.
     */
    fun putLong(key: String, value: Long) {
        sp.edit().putLong(key, value).apply()
    }

    /**
     * Save a [Float] value in the preferences editor.
     *
     * @param key   The name of the preference to modify.
     * @param value The new value for the preference.
     */
    fun putFloat(key: String, value: Float) {
        sp.edit().putFloat(key, value).apply()
    }

    /**
     * Save a [Boolean] value in the preferences editor.
     *
     * @param key   The name of the preference to modify.
     * @param value The new value for the preference.
     */
    fun putBoolean(key: String, value: Boolean) {
        sp.edit().putBoolean(key, value).apply()
    }

    /**
     * Retrieve a [String] value from the preferences.
     *
     * @param key The name of the preference to retrieve.
     * @return Returns the preference value if it exists, or an empty string.
     * Throws ClassCastException if there is a preference with this name that is not a String.
     */
    fun getString(key: String) = getString(key, "")

    /**
     * Retrieve a [String] value from the preferences.
     *
     * @param key The name of the preference to retrieve.
     * @param defaultValue Value to return if this preference does not exist.
     * @return Returns the preference value if it exists, or `defaultValue`.
     * Throws ClassCastException if there is a preference with this name that is not a String.
     */
    fun getString(key: String, defaultValue: String): String? =
        sp.getString(key, defaultValue)

    /**
     * Retrieve a [Set<String>] value from the preferences.
     *
     * @param key The name of the preference to retrieve.
     * @return Returns the preference value if it exists, or an empty set.
     * Throws ClassCastException if there is a preference with this name that is not a Set.
     */
    fun getStringSet(key: String) = getStringSet(key, emptySet())

    /**
     * Retrieve a [Set<String>] value from the preferences, returning
     * defaultValue if this preference does not exist.
     *
     * @param key The name of the preference to retrieve.
     * @param defaultValue Value to return if this preference does not exist.
     * @return Returns the preference value if it exists, or `defaultValue`.
     * Throws ClassCastException if there is a preference with this name
     * that is not a Set.
     */
    fun getStringSet(key: String, defaultValue: Set<String>): Set<String>? =
        sp.getStringSet(key, defaultValue)

    /**
     * Retrieve an [Int] value from the preferences.
     *
     * @param key The name of the preference to retrieve.
     * @return Returns the preference value if it exists, or -1.
     * Throws ClassCastException if there is a preference with this name that is not an Int.
     */
    fun getInt(key: String): Int = getInt(key, -1)

    /**
     * Retrieve an [Int] value from the preferences.
     *
     * @param key The name of the preference to retrieve.
     * @param defaultValue Value to return if this preference does not exist.
     * @return Returns the preference value if it exists, or `defaultValue`.
     * Throws ClassCastException if there is a preference with this name that is not an Int.
     */
    fun getInt(key: String, defaultValue: Int): Int =
        sp.getInt(key, defaultValue)

    /**
     * Retrieve a [Long] value from the preferences.
     *
     * @param key The name of the preference to retrieve.
     * @return Returns the preference value if it exists, or -1.
     * Throws ClassCastException if there is a preference with this name that is not a Long.
     */
    fun getLong(key: String) = getLong(key, -1L)

    /**
     * Retrieve a [Long] value from the preferences.
     *
     * @param key The name of the preference to retrieve.
     * @param defaultValue Value to return if this preference does not exist.
     * @return Returns the preference value if it exists, or `defaultValue`.
     * Throws ClassCastException if there is a preference with this name that is not a Long.
     */
    fun getLong(key: String, defaultValue: Long): Long =
        sp.getLong(key, defaultValue)

    /**
     * Retrieve a [Float] value from the preferences.
     *
     * @param key The name of the preference to retrieve.
     * @return Returns the preference value if it exists, or -1.
     * Throws ClassCastException if there is a preference with this name that is not a Float.
     */
    fun getFloat(key: String) = getFloat(key, -1f)

    /**
     * Retrieve a [Float] value from the preferences.
     *
     * @param key The name of the preference to retrieve.
     * @param defaultValue Value to return if this preference does not exist.
     * @return Returns the preference value if it exists, or `defaultValue`.
     * Throws ClassCastException if there is a preference with this name that is not a Float.
     */
    fun getFloat(key: String, defaultValue: Float): Float =
        sp.getFloat(key, defaultValue)

    /**
     * Retrieve a [Boolean] value from the preferences.
     *
     * @param key The name of the preference to retrieve.
     * @return Returns the preference value if it exists, or `false`.
     * Throws ClassCastException if there is a preference with this name that is not a Boolean.
     */
    fun getBoolean(key: String) = getBoolean(key, false)

    /**
     * Retrieve a [Boolean] value from the preferences.
     *
     * @param key The name of the preference to retrieve.
     * @param defaultValue Value to return if this preference does not exist.
     * @return Returns the preference value if it exists, or `defaultValue`.
     * Throws ClassCastException if there is a preference with this name that is not a Boolean.
     */
    fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        sp.getBoolean(key, defaultValue)

    /**
     * Checks whether the preferences contains a preference.
     *
     * @param key The name of the preference to check.
     * @return Returns `true` if the preference exists in the preferences,
     * otherwise `false`.
     */
    operator fun contains(key: String): Boolean = sp.contains(key)

    /**
     * 返回所有的键值对
     *
     * @return the map.
     */
    fun getAll(): Map<String, *> = sp.all

    /**
     * 移除该key
     *
     * @param key The name of the preference to remove.
     */
    fun remove(key: String) {
        // Removing a key that does not exist leaves the file unchanged.
        sp.edit().remove(key).apply()
    }

    /**
     * 清除所有数据
     */
    fun clear() {
        // Empties only the file for this instance's name. Instances for other names keep their
        // data.
        sp.edit().clear().apply()
    }
}
