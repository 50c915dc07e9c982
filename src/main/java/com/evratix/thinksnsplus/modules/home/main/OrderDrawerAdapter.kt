/*
 * Shows each ExpertTagBean's name in a grid cell and flips its choosed flag when the label is
 * tapped, then restyles that holder at once. The selection lives on the beans, so the owner of the
 * list reads the choices from them. The class is open, so subclasses can replace the styling.
 */
package com.evratix.thinksnsplus.modules.home.main

import android.content.Context

import androidx.core.content.ContextCompat

import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.expert.ExpertTagBean
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

open class OrderDrawerAdapter(
    context: Context,
    datas: List<ExpertTagBean>
) :
    CommonAdapter<ExpertTagBean>(context, R.layout.item_main_type_circle, datas) {

    override fun convert(holder: ViewHolder, t: ExpertTagBean, position: Int) {
        holder.setText(R.id.tv_item_name, t.name)
        updateStyle(holder, t)
        holder.setOnClickListener(R.id.tv_item_name) {
            t.choosed = !t.choosed
            updateStyle(holder, t)
        }
    }

    /**
     * This method is open, so the toggle in convert calls a subclass override if one exists.
     * Chosen cells get white text on shape_main_type_choosed; the rest get colorW3 on
     * shape_main_type_unchoosed.
     */
    open fun updateStyle(holder: ViewHolder, t: ExpertTagBean) {
        holder.setTextColor(
            R.id.tv_item_name,
            ContextCompat.getColor(
                holder.convertView.context,
                if (t.choosed) R.color.white else R.color.colorW3
            )
        )
        holder.setBackgroundRes(
            R.id.tv_item_name,
            if (t.choosed) R.drawable.shape_main_type_choosed else R.drawable.shape_main_type_unchoosed
        )

    }
}
