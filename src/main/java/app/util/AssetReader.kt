/*
 * Reads an asset file as text, line by line.
 */
package app.util

import android.content.Context
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object AssetReader {

    fun readAssetText(context: Context, fileName: String?): String? {
        // An empty or null name returns an empty string, while a read failure returns null, so
        // callers can tell the two apart.
        if (fileName == null || fileName.isEmpty()) return ""
        val builder = StringBuilder()
        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(InputStreamReader(context.assets.open(fileName)))
            while (true) {
                val line = reader.readLine() ?: break
                // Each line, the last included, is followed by a newline, so a file without a
                // final newline gains one.
                builder.append(line).append("\n")
            }
            reader.close()
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
        return builder.toString()
    }


}
