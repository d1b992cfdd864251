/*
 * Shows a ServiceExpireDialog with an optional message. It returns at once on a null context, and
 * its listener does nothing, so confirm only dismisses.
 */
package f.d.a.b.d.j.dialog

import android.content.Context

object ServiceExpireDialogHelper {

    fun show(context: Context?, content: String? = null){
        context?:return
        ServiceExpireDialog(context, content)
            .setOnItemClickListener(DefaultDialogListener())
            .show()
    }

    class DefaultDialogListener : ServiceExpireDialog.DialogClickListener {
        override fun onClick() {

        }
    }

}
