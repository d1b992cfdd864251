/*
 * f resolves skinName as a child of d_2.b(context) and returns its absolute path; getType returns
 * Int.MAX_VALUE, the same value as skinTypeId.
 */
package app.skin

import android.content.Context
import k.a.l.e_2
import k.a.n.d_2
import java.io.File

/**
 * 皮肤定义
 */
class SkinPathProvider: e_2() {

    companion object {
        const val skinTypeId = Int.MAX_VALUE
    }


    override fun getType(): Int {
        return Int.MAX_VALUE
    }

    override fun f(context: Context, skinName: String): String {
        return File(d_2.b(context),skinName).absolutePath
    }

}
