/*
 * Binds a RecyclerView list of decorations plus one trailing add cell, using a data-bound item
 * layout. A decoration's image comes from the host's icon pack by name, or failing that from a
 * file under the app's external files directory. Disabled decorations are drawn in grayscale. The
 * public selectedPosition field decides which cell shows the selection mark and action button, and
 * it is read only while a cell is bound.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.toBitmap
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.iconlib.edit.studio.bean.Decoration
import java.io.File

class DecorationAdapter(@JvmField val host: DecorationFragment, @JvmField val context: Context, @JvmField val decorations: ArrayList<Decoration>, @JvmField val primaryCallback: Callback, @JvmField val secondaryCallback: Callback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * With three decorations, positions 0 to 2 are decorations and position 3 is the add cell, so
     * selecting 0 on an empty list selects the add cell.
     */
    @JvmField
    var selectedPosition: Int = 0

    // one extra item at the end holds the add button
    override fun getItemCount(): Int {
        return decorations.size + 1
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder2 = viewHolder as DecorationViewHolder
        val binding = viewHolder2.binding
        if (position < decorations.size) {
            val iconConfig = decorations[position]
            val iconPackManager: IconPackManager = host.iconPackManager
            val drawableFromIconPack = iconPackManager.loadDrawable(context.resources, context.packageName, iconConfig.name, null)
            var bitmap: Bitmap? = drawableFromIconPack?.toBitmap()
            if (bitmap == null) {
                val externalFilesDir = context.getExternalFilesDir(null)
                val file = File(externalFilesDir?.absolutePath + "/icon_studio/decoration/" + iconConfig.name)
                // If the file is missing too, bitmap stays null and the image view is left without
                // a bitmap.
                if (file.exists()) {
                    bitmap = BitmapFactory.decodeFile(file.absolutePath)
                }
            }
            val imageView = binding.decorationImage
            imageView.setImageBitmap(bitmap)
            // The filter is cleared for enabled items because holders are recycled, and a holder
            // reused from a disabled item would otherwise stay gray.
            if (iconConfig.enabled) {
                imageView.clearColorFilter()
            } else {
                val colorMatrix = ColorMatrix()
                colorMatrix.setSaturation(0.0f)
                imageView.setColorFilter(ColorMatrixColorFilter(colorMatrix))
            }
        }
        val imageView2 = binding.selectedMark
        val imageView3 = binding.addImage
        val imageView4 = binding.decorationImage
        val imageView5 = binding.actionImage
        // The mark and the action button
        // show only at selectedPosition.
        imageView2.setVisibility(if (position == selectedPosition) View.VISIBLE else View.GONE)
        imageView5.setVisibility(if (position == selectedPosition) View.VISIBLE else View.GONE)
        // These calls come after the selection ones, so the add cell hides the mark and action
        // button even when it is selected.
        if (position == decorations.size) {
            imageView3.setVisibility(View.VISIBLE)
            imageView4.setVisibility(View.GONE)
            imageView5.setVisibility(View.GONE)
            binding.selectedMark.setVisibility(View.GONE)
        } else {
            imageView3.setVisibility(View.GONE)
            // The decoration image is made visible again because a holder recycled from the add
            // cell had it hidden.
            imageView4.setVisibility(View.VISIBLE)
        }
        imageView4.setOnClickListener(AdapterItemClickListener(this, viewHolder2, 0))
        imageView3.setOnClickListener(AdapterItemClickListener(this, viewHolder2, 1))
        // The action listener keeps the position value from this bind, while the other two
        // listeners are given the holder itself.
        imageView5.setOnClickListener(ListRowClickListener(position, 3, this))
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val from = LayoutInflater.from(viewGroup.getContext())
        val component1 = DataBindingUtil.getDefaultComponent()
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        val inflate = DataBindingUtil.inflate<DecorationItemBinding>(from, 2131558756, viewGroup, false, component1)
        return DecorationViewHolder(inflate)
    }
}
