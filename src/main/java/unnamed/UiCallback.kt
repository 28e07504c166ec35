/*
 * Packs several unrelated one-argument callbacks into one function type. receiver is the object
 * the chosen branch works on, and p1 is the value passed in. Each branch casts receiver and p1 to
 * the types it expects, so a UiCallback must be built with the id that matches its receiver; a
 * mismatch throws ClassCastException at invoke time. Every branch except 0 and 7 returns Unit.
 */
package unnamed

import android.app.ProgressDialog
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ListAdapter
import com.iconlib.edit.studio.HomeActivity
import com.iconlib.edit.studio.MainActivity
import com.iconlib.edit.studio.bean.IconConfig
import com.sp.slidingmenu.BaseActivity
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// One class for several callbacks; callbackId selects which one runs.
class UiCallback(val receiver: Any?, val callbackId: Int) : (Any?)->Any? {
    /**
     * Builds callback 6 for the given job.
     */
    constructor(job: Job, parent: Job?) : this(job as Any?, 6)
    override fun invoke(p1: Any?): Any? {
        return when(callbackId) {
            // Shows an element as text, using a fixed marker when the element is the receiver
            // itself. This avoids endless recursion for a collection that contains itself.
            0 ->
                if (p1 === receiver) "(this Collection)" else p1.toString()
            1 -> {
                val activity = receiver as BaseActivity
                // The exit channel of LiveDataBus carries the plain value (BroadcastUtils.send).
                // Only "Exit" finishes the activity; null or any other data is ignored.
                if ((p1 as? String) == "Exit") {
                    activity.finish()
                }
                Unit
            }
            2 -> {
                val activity = receiver as HomeActivity
                val list = p1 as List<*>
                // If the adapter is not an IconConfigAdapter, nothing changes, not even the
                // layout.
                val listAdapter = activity.binding.recyclerView.adapter as? IconConfigAdapter
                if (listAdapter != null) {
                    listAdapter.items = list
                    listAdapter.notifyDataSetChanged()
                    // An empty list centres the content vertically (bias 0.5). Any other list pins
                    // it to the top (bias 0.0).
                    val layoutParams = activity.binding.contentLayout.layoutParams
                    (layoutParams as ConstraintLayout.LayoutParams).verticalBias = if (list.isEmpty()) 0.5f else 0.0f
                }
                Unit
            }
            3 -> {
                val fragment = receiver as IconPackDialogFragment
                val file = p1 as DocumentFile
                // The listener is optional. The toast and the dismiss happen whether or not one is
                // set.
                fragment.iconPackListener?.invoke(file)
                Toast.makeText(fragment.requireContext(), "Selected: $file", Toast.LENGTH_SHORT).show()
                fragment.dismiss()
                Unit
            }
            4 -> {
                // submitList leaves it to the ListAdapter to compare the new list with the current
                // one.
                @Suppress("UNCHECKED_CAST")
                (receiver as ListAdapter<Any?, *>).submitList(p1 as List<Any?>)
                Unit
            }
            5 -> {
                val fragment = receiver as IconPackFragment
                val file = p1 as DocumentFile
                val packText: TextView = fragment.binding.iconPackText
                // A DocumentFile without a name makes the !! throw before any UI changes.
                val name = file.name!!
                // Shows the name with its last extension dropped; for example, "pack.zip" becomes
                // "pack".
                packText.setText("\u5f53\u524dIconPack: " + name.substringBeforeLast('.'))
                // Compares the full name, so only an entry named exactly Default clears iconPack.
                // copy keeps the other config fields.
                if (file.name == "Default") {
                    val activity = fragment.context as MainActivity
                    val config = (fragment.context as MainActivity).iconConfig.value as IconConfig
                    activity.iconConfig.value = config.copy(iconPack = "")
                } else {
                    val packName = file.name!!.substringBeforeLast('.')
                    // zipPath and packDir come from the same base path and differ only by the
                    // ".zip" suffix.
                    val zipPath = AppUtils.iconPackPath(fragment.requireContext(), packName) + ".zip"
                    val zipFile = File(zipPath)
                    val packDirPath = AppUtils.iconPackPath(fragment.requireContext(), packName)
                    val packDir = File(packDirPath)
                    // The dialog is indeterminate and not cancelable. It is handed to
                    // LoadIconPackCoroutine, which runs on Dispatchers.IO.
                    val dialog = ProgressDialog.show(fragment.requireContext(), "\u8bf7\u7a0d\u5019",
                        "\u6b63\u5728\u52a0\u8f7d\u56fe\u6807\u5305...", true, false)
                    // Launching in lifecycleScope cancels the load when the fragment's lifecycle
                    // is destroyed.
                    fragment.lifecycleScope.launch(Dispatchers.IO,
                        block = LoadIconPackCoroutine(packDir, fragment, file, zipFile, dialog, packName, null) as suspend CoroutineScope.() -> Unit)
                }
                Unit
            }
            6 -> {
                (receiver as Job).cancel(null)
                Unit
            }
            // Runs the stored function and returns its result unchanged.
            7 -> (receiver as () -> Any?).invoke()

            // The ad SDK's own controller callback: the ironSource stand-in has no controller, so
            // there is nothing to pass the value to.
            else -> Unit
        }
    }
}
