/*
 * Shows document groups as grid or list rows, and the layout and row controls are picked once from
 * current_mode. For each row, binding queries GlobalConstans.dbHelper for that group's documents,
 * stores the result in the shared GlobalConstans.currentlist, and shows its size as the page
 * count. A row with no first image shows a folder icon. Other rows load the image with Glide. Taps
 * on the row, the more icon, share and rename go to the optional GroupClick listener, and a row
 * tap also writes GlobalConstans.groupname.
 */
package com.pelreria.pdfscanner.adapter

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelreria.pdfscanner.R
import com.pelreria.pdfscanner.models.DBModel
import com.pelreria.pdfscanner.utils.GlobalConstans
import com.pelreria.pdfscanner.utils.GroupClick
import com.pelreria.pdfscanner.viewmodels.GroupViewModel
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily

class AllGroupAdapter(
    activity: FragmentActivity,
    viewmodel: GroupViewModel,
    var arrayList: ArrayList<DBModel>,
    val current_mode: String,
    val listener: GroupClick?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set from the constructor argument in init, and used to inflate rows and to reach the
     * application context for Glide.
     */
    val activity: Activity
    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        // The cast holds because onCreateViewHolder only creates this ViewHolder type.
        val viewholder: ViewHolder = holder as ViewHolder

        // Every bind replaces the shared list and runs one query, so after scrolling, currentlist
        // holds the documents of whichever row was bound last.
        GlobalConstans.currentlist =
            GlobalConstans.dbHelper.getGroupDocs(arrayList[pos].group_name)
        val shapeAppearanceModel = viewholder.iv_group_first_img.shapeAppearanceModel
        // The corners are rebuilt on every bind because views are recycled. The size passed with
        // each corner family is replaced by the Size call that follows, so only the left corners
        // end up at 20 and the right corners at 0.
        val builder = shapeAppearanceModel.toBuilder()
        builder.setTopLeftCorner(CornerFamily.ROUNDED, 0.0f)
        builder.setTopLeftCornerSize(20.0f)
        builder.setTopRightCorner(CornerFamily.ROUNDED, 0.0f)
        builder.setTopRightCornerSize(0.0f)
        // Grid items get cut bottom corners, list items rounded ones
        builder.setBottomLeftCorner(
            if (current_mode == "grid") CornerFamily.CUT else CornerFamily.ROUNDED,
            0.0f
        )
        builder.setBottomLeftCornerSize(20.0f)
        builder.setBottomRightCorner(
            if (current_mode == "grid") CornerFamily.CUT else CornerFamily.ROUNDED,
            0.0f
        )
        builder.setBottomRightCornerSize(0.0f)
        viewholder.iv_group_first_img.shapeAppearanceModel = builder.build()

        val groupfirstimage = arrayList[pos].group_first_img
        // A null or empty image path means the folder icon is shown, and share and rename are
        // hidden in both modes.
        if (groupfirstimage == null || groupfirstimage.isEmpty()) {
            viewholder.iv_group_folder_img.setImageResource(R.drawable.ic_folder_fill)
            viewholder.iv_group_folder_img.visibility = View.VISIBLE
            viewholder.iv_group_first_img.visibility = View.GONE
            viewholder.group_ren_me.visibility = View.GONE
            viewholder.group_sh_re.visibility = View.GONE
        } else {
            viewholder.iv_group_folder_img.visibility = View.GONE
            viewholder.iv_group_first_img.visibility = View.VISIBLE
            // Grid rows keep only the more icon, and list rows also show share and rename.
            if ((current_mode == "grid")) {
                viewholder.group_ren_me.visibility = View.GONE
                viewholder.group_sh_re.visibility = View.GONE
            } else {
                viewholder.group_ren_me.visibility = View.VISIBLE
                viewholder.group_sh_re.visibility = View.VISIBLE
            }
            // Passing the application context ties the Glide request to the app's lifecycle
            // instead of the activity's.
            Glide.with(activity.applicationContext)
                .load(arrayList[pos].group_first_img)
                .into(viewholder.iv_group_first_img)
        }

        // This is the size of the list fetched for this row at the start of the bind. For example,
        // a group with 3 documents shows "3".
        val pageno = GlobalConstans.currentlist.size.toString()
        viewholder.pageno.text = pageno
        viewholder.tv_group_name.text = arrayList[pos].group_name
        viewholder.tv_group_date.text = arrayList[pos].group_date
        // The click lambdas read arrayList[pos] when tapped, using the position captured when the
        // row was bound.
        viewholder.rl_group.setOnClickListener {
            // The listener runs before groupname is updated, so during the callback
            // GlobalConstans.groupname still holds the previously clicked group.
            listener?.onListItemClicked(arrayList[pos].group_name)
            val clickedName = arrayList[pos].group_name
            GlobalConstans.groupname = clickedName
            Log.d("JordanItemClicked", "onBindViewHolder: " + arrayList[pos].group_name)
        }
        viewholder.iv_group_more.setOnClickListener {
            // The more icon sends a different callback for each mode, and both receive the model,
            // its name and its date.
            if ((current_mode == "grid")) {
                listener?.MenuOnGrid(
                    arrayList[pos],
                    arrayList[pos].group_name,
                    arrayList[pos].group_date
                )
            } else {
                listener?.MenuOnList(
                    arrayList[pos],
                    arrayList[pos].group_name,
                    arrayList[pos].group_date
                )
            }
        }
        viewholder.group_sh_re.setOnClickListener {
            listener?.ShareGroup(
                arrayList[pos].group_name
            )
        }
        viewholder.group_ren_me.setOnClickListener {
            listener?.RenameGroup(
                arrayList[pos].group_name
            )
        }
    }

    /**
     * The layout is chosen from current_mode alone; viewType is ignored, so one adapter never mixes
     * grid and list rows.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        if ((current_mode == "grid")) {
            Log.d("JordanGridTest", "onCreateViewHolder: changing to grid")
            view = LayoutInflater.from(activity).inflate(R.layout.group_item_grid, parent, false)
        } else {
            view = LayoutInflater.from(activity).inflate(R.layout.group_item_list, parent, false)
        }


        return ViewHolder(view)
    }

    /**
     * Both row layouts must contain all nine ids, because each lookup is assigned to a non-null
     * property.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iv_group_first_img: ShapeableImageView =
            itemView.findViewById(R.id.iv_group_first_img)
        val iv_group_more: ImageView = itemView.findViewById(R.id.iv_group_more)
        val iv_group_folder_img: ShapeableImageView =
            itemView.findViewById(R.id.iv_group_folder_img)
        val group_sh_re: ImageView = itemView.findViewById(R.id.group_sh_re)
        val group_ren_me: ImageView = itemView.findViewById(R.id.group_ren_me)
        val rl_group: RelativeLayout = itemView.findViewById(R.id.rl_group)
        val tv_group_date: TextView = itemView.findViewById(R.id.tv_group_date)
        val tv_group_name: TextView = itemView.findViewById(R.id.tv_group_name)
        val pageno: TextView = itemView.findViewById(R.id.pageno)
    }

    init {
        this.activity = activity
    }
}
