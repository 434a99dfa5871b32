// Stand-in for the renamed drawer library (com.fennotia.midrawer): a DrawerLayout whose start drawer
// opens and closes without arguments and reports to one listener.
package com.fennotia.midrawer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

class MIDrawerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    DrawerLayout(context, attrs) {

    interface MIDrawerEvents {
        fun onDrawerOpened()
        fun onDrawerClosed()
    }

    fun setMIDrawerListener(events: MIDrawerEvents) {
        addDrawerListener(object : SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: View) = events.onDrawerOpened()
            override fun onDrawerClosed(drawerView: View) = events.onDrawerClosed()
        })
    }

    fun openDrawer() = openDrawer(GravityCompat.START, false)

    fun closeDrawer() = closeDrawer(GravityCompat.START, false)

    fun isDrawerOpen(): Boolean = isDrawerOpen(GravityCompat.START)
}
