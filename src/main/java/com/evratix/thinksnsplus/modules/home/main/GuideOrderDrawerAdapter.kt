/*
 * Shows each MainTypeDataBean as a round cell labelled with its name. Tapping the label flips the
 * bean's choosed flag and restyles that same holder at once. The selection lives on the beans
 * themselves, so whoever owns the list reads the result from them.
 */
package com.evratix.thinksnsplus.modules.home.main

import android.content.Context

import androidx.core.content.ContextCompat

import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.main.MainTypeDataBean
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class GuideOrderDrawerAdapter(
    context: Context,
    datas: List<MainTypeDataBean>
) :
    CommonAdapter<MainTypeDataBean>(context, R.layout.item_main_type, datas) {

    override fun convert(holder: ViewHolder, t: MainTypeDataBean, position: Int) {
        holder.setText(R.id.tv_item_name, t.name)
        updateStyle(holder, t)
        holder.setOnClickListener(R.id.tv_item_name) {
            t.choosed = !t.choosed
            updateStyle(holder, t)
        }
    }

    /**
     * Chosen beans get white text on the chosen circle and the rest get colorW3 on the unchosen
     * circle. convert calls this on every bind, so a recycled view always shows its current bean's
     * flag.
     */
    fun updateStyle(holder: ViewHolder, t: MainTypeDataBean) {
        holder.setTextColor(
            R.id.tv_item_name,
            ContextCompat.getColor(
                holder.convertView.context,
                if (t.choosed) R.color.white else R.color.colorW3
            )
        )
        holder.setBackgroundRes(
            R.id.tv_item_name,
            if (t.choosed) R.drawable.shape_main_type_choosed_circle else R.drawable.shape_main_type_unchoosed_circle
        )

    }
}
