/*
 * Adapter that binds each TeachServiceBean straight into item_teach_service_list. It fills the
 * same fields as the row delegate but reads the bean itself instead of a nested service entry.
 * convert takes the bean's user, or an empty one, and writes the counts, company and position,
 * type label, name, shortened location and expertise tags. It then attaches clicks on the avatar
 * and name that open the expert's web page. All helpers are private and used only by convert.
 */
package com.evratix.thinksnsplus.modules.teach_service

import android.content.Context
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat

import com.jakewharton.rxbinding.view.RxView
import com.evratix.baseproject.widget.UserAvatarView
import com.evratix.common.utils.ColorPhrase
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.H5PathConfig
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.tech_service.TeachServiceBean
import com.evratix.thinksnsplus.modules.settings.aboutus.CustomWEBActivity
import com.evratix.thinksnsplus.utils.ImageUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

import java.util.concurrent.TimeUnit

class TeachServiceListAdapter(
        context:Context,
        datas:List<TeachServiceBean>) : CommonAdapter<TeachServiceBean>(context, R.layout.item_teach_service_list, datas) {

    /**
     * Always false here, so iv_more is set to GONE for every position.
     */
    fun isMoreVisible():Boolean {
        return false
    }

    override fun convert(holder:ViewHolder, data:TeachServiceBean?, posi:Int) {
        data?.run {
            // With no user or no expert, the row shows empty company, position and name texts, and
            // the clicks carry id 0.
            val user = this.user ?: UserInfoBean()
            bindAvatar(holder, user, user.expert?.id ?: 0)
            bindName(holder, user.expert?.id ?: 0, user.expert?.name ?: "")
            // Views and contact_count are wrapped in brackets so ColorPhrase can color them with
            // important_for_red while the surrounding text gets colorW3.
            val countsStr = "浏览[${data.views}]人   |   咨询[${data.contact_count}]人"

            val countsText = ColorPhrase.from(countsStr)
                    .withSeparator("[]")
                    .innerColor(ContextCompat.getColor(holder.convertView.context, R.color.important_for_red))
                    .outerColor(ContextCompat.getColor(holder.convertView.context, R.color.colorW3))
                    .format()
            holder.getTextView(R.id.tv_help).text = countsText

            holder.setText(R.id.tv_area, (user.expert?.company ?: "") + " · " + (user.expert?.position ?: ""))
            holder.setText(R.id.tv_type, "类型："+getServiceTypeLabel(data.service_type_id))

            holder.setText(R.id.tv_content, data.name)
            // The location is cut to its last space-separated part and stored back on the user.
            // For example, "X Y" becomes "Y". A value without spaces is left unchanged.
            try {
                if(!TextUtils.isEmpty(user.location)) {
                    if(user.location.contains(" ")) {
                        // 只保留最后一段地址
                        val list = Regex(" ").split(user.location, 0).toTypedArray()
                        if(list.isNotEmpty()) {
                            user.location = list[list.size - 1]
                        }
                    }
                }
            } catch (e:Exception) {
                e.printStackTrace()
            }
            val location = if (TextUtils.isEmpty(user.location)) "" else user.location
            holder.setVisible(com.evratix.guitanshu.R.id.iv_more, if (isMoreVisible()) View.VISIBLE else View.GONE)
            // An empty location hides tv_time with INVISIBLE, which keeps its space in the layout.
            holder.setVisible(R.id.tv_time, if (TextUtils.isEmpty(location)) View.INVISIBLE else View.VISIBLE)
            holder.setText(R.id.tv_time, location)

            val size = user.user_expertise?.size ?: 0
            // The tag views are reset to hidden before each bind, so a recycled holder does not
            // keep tags from an earlier row.
            holder.setVisible(R.id.tv_user_tag_1, View.INVISIBLE)
            holder.setVisible(R.id.tv_user_tag_2, View.INVISIBLE)
            holder.setVisible(R.id.tv_user_tag_3, View.INVISIBLE)
            if (size > 0) {
                // With two expertise entries, tags 1 and 2 show and tag 3 stays hidden. Entries
                // past index 2 match no branch.
                for (i in 0 until size) {
                    when (i) {
                        0 -> {
                            holder.setVisible(R.id.tv_user_tag_1, View.VISIBLE)
                            holder.setText(R.id.tv_user_tag_1, user.user_expertise[i].tag?.tagName ?: "")
                        }
                        1 -> {
                            holder.setVisible(R.id.tv_user_tag_2, View.VISIBLE)
                            holder.setText(R.id.tv_user_tag_2, user.user_expertise[i].tag?.tagName ?: "")
                        }
                        2 -> {
                            holder.setVisible(R.id.tv_user_tag_3, View.VISIBLE)
                            holder.setText(R.id.tv_user_tag_3, user.user_expertise[i].tag?.tagName ?: "")
                        }
                    }
                }
            }
            
        }
    }

    /**
     * Ids 1 to 8 each have a label. Every other id, including 0, gets the else label.
     */
    private fun getServiceTypeLabel(serviceTypeId: Int): Any {
        when(serviceTypeId) {
            1 -> {
                return "付费约聊" 
            }
            2 -> {
                return "技术顾问" 
            }
            3 -> {
                return "解决方案" 
            }
            4 -> {
                return "配方转让" 
            }
            5 -> {
                return "开训练营" 
            }
            6 -> {
                return "找合伙人" 
            }
            7 -> {
                return "代工服务" 
            }
            8 -> {
                return "检测服务" 
            }
            else -> {
                return "专利转让" 
            }
        }
    }

    /**
     * Loads the avatar through ImageUtils and wires the expert click to it.
     */
    private fun bindAvatar(holder:ViewHolder, user:UserInfoBean, id: Int) {
        try {
            ImageUtils.loadUserHead(user, holder.getView<UserAvatarView>(R.id.iv_headpic), false, 0, 0, 0, false)
            holder.getView<View>(R.id.iv_headpic).run {
                bindExpertClick(this, id)
            }
        } catch (e:Exception) {

        }
    }

    /**
     * Writes the expert name and makes it open the same expert page.
     */
    private fun bindName(holder:ViewHolder, id: Int, showName:String) {
        holder.setText(com.youth.banner.R.id.tv_name, showName)
        holder.getView<View>(com.youth.banner.R.id.tv_name).run {
            bindExpertClick(this, id)
        }
    }

    /**
     * 绑定点击打开专家页面事件
     */
    private fun bindExpertClick(view: View, id: Int) {
        // Only the first click per second passes throttleFirst. The page URL is built by
        // H5PathConfig with the expert id as the expert_id query value.
        RxView.clicks(view)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe{
                    val url = H5PathConfig.getH5Url("pages/index/huaTi", "?expert_id=$id")
                    CustomWEBActivity.startCustomWEBActivity(view.context, url, "")
                }
    }
}
