package com.pelreria.pdfscanner.imagepicker.ui.imagepicker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelreria.pdfscanner.R
import com.pelreria.pdfscanner.imagepicker.model.Image

/**
 * The grid of the device's images. A selected image shows its place in the selection (1, 2, ...),
 * which is the order the picker returns the images in.
 */
class ImagePickerAdapter(
    private val context: Context,
    private val selectedImages: ArrayList<Image>,
    private val onImageClick: (Image) -> Unit
) : RecyclerView.Adapter<ImagePickerAdapter.ImageViewHolder>() {
    private val images = ArrayList<Image>()

    class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = view.findViewById(R.id.imagepicker_item_thumbnail)
        val selected: TextView = view.findViewById(R.id.imagepicker_item_selected)
    }

    fun setImages(newImages: List<Image>) {
        images.clear()
        images.addAll(newImages)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = images.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder =
        ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.imagepicker_item_image, parent, false))

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val image = images[position]
        Glide.with(context).load(image.uri).into(holder.thumbnail)
        val place = selectedImages.indexOf(image)
        holder.selected.visibility = if (place < 0) View.GONE else View.VISIBLE
        holder.selected.text = (place + 1).toString()
        holder.itemView.setOnClickListener { onImageClick(image) }
    }
}
