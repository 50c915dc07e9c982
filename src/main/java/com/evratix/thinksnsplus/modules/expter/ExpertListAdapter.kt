/*
 * Binds expert entries into item_expert_list rows: avatar, name, colored help and rating line,
 * company and position, a nested topic list, a shortened location and up to three expertise tags.
 * The avatar, the name and every nested topic row open the same H5 page for the expert's id
 * through bindClickToExpert-style throttled click streams. Everything in convert sits inside a try
 * block, so a failure while binding one row is printed and leaves the remaining views of that row
 * as they were.
 */
package com.evratix.thinksnsplus.modules.expter

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding.view.RxView
import com.evratix.baseproject.widget.UserAvatarView
import com.evratix.common.utils.ColorPhrase
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.H5PathConfig
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.expert.ExpertBean
import com.evratix.thinksnsplus.data.beans.expert.getEvalute
import com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean
import com.evratix.thinksnsplus.modules.settings.aboutus.CustomWEBActivity
import com.evratix.thinksnsplus.utils.ImageUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.util.concurrent.TimeUnit

class ExpertListAdapter(context: Context, datas: List<ExpertBean>) : CommonAdapter<ExpertBean>(context, R.layout.item_expert_list, datas) {

    /**
     * Always false, so convert always hides iv_more.
     */
    val isMoreEnabled: Boolean get() = false

    /**
     * Loads the head image and wires its click. Any exception is swallowed, so the name and the
     * rest of the row still get bound.
     */
    private fun bindAvatar(holder: ViewHolder, user: UserInfoBean, id: Int) {
        try {
            ImageUtils.loadUserHead(user, holder.getView<UserAvatarView>(R.id.iv_headpic), false, 0, 0, 0, false)
            bindClickToExpert((holder.getView(R.id.iv_headpic)), id)
        } catch (e: Exception) {

        }
    }

    private fun bindName(holder: ViewHolder, id: Int, showName: String?) {
        holder.setText(R.id.tv_name, showName)
        bindClickToExpert((holder.getView(R.id.tv_name)), id)
    }

    /**
     * Subscribes to the view's click stream. throttleFirst lets through only the first click in
     * each one-second window, so a double tap opens the page once. The id is fixed into the URL
     * query as expert_id.
     */
    private fun bindClickToExpert(view: View, id: Int) {
        RxView.clicks(view).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe { v ->
                    CustomWEBActivity.startCustomWEBActivity(view.context, H5PathConfig.getH5Url("pages/index/huaTi", "?expert_id=$id"), "");
                }
    }


    override fun convert(holder: ViewHolder, data: ExpertBean?, position: Int) {
        // A null entry leaves the recycled row showing whatever it held before.
        data ?: return
        try {
            // Falls back to an empty UserInfoBean so the avatar, location and conversation
            // fallback below still run when user_info is missing.
            val user_info = data.user_info ?: UserInfoBean()

            bindAvatar(holder, user_info, data.id)
            bindName(holder, data.id, data.name)

            // withSeparator("[]") marks the bracketed parts, help_num and getEvalute(), for
            // innerColor (important_for_red), while the surrounding text gets colorW3.
            val helpText = ColorPhrase.from("帮助[" + data.help_num + "]人   |   评分[" + data.getEvalute() + "]分").withSeparator("[]").innerColor(ContextCompat.getColor(holder.convertView.context, R.color.important_for_red))
                    .outerColor(ContextCompat.getColor(holder.convertView.context, R.color.colorW3)).format()
            holder.getTextView(R.id.tv_help).text = helpText

            holder.setText(R.id.tv_area, data.company + " · " + data.position)


            val recyclerView = holder.getView<RecyclerView>(R.id.tv_content)
            // A new layout manager and a new adapter are set on every bind because each row shows
            // its own expert's topics.
            recyclerView.layoutManager = LinearLayoutManager(holder.convertView.context)
            if (data.topic == null) {
                // Writes the user's conversation list back into the bean, so later binds of this
                // entry reuse it directly.
                data.topic = user_info.conversation
            }
            val adapter = object : CommonAdapter<QATopicListBean>(holder.convertView.context,
                    R.layout.item_expert_topic, data.topic) {

                // Every topic row opens the parent expert's page, not a page for the topic itself.
                override fun convert(holder: ViewHolder, t: QATopicListBean, position: Int) {
                    holder.setText(R.id.tv_name, t.title)
                    RxView.clicks(holder.convertView).throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe {
                                CustomWEBActivity.startCustomWEBActivity(holder.convertView.context, H5PathConfig.getH5Url("pages/index/huaTi", "?expert_id=${data.id}"), "")
                            }
                }
            }
            recyclerView.adapter = adapter
            // keep only the last space-separated part of the location
            try {
                if (!TextUtils.isEmpty(user_info.location)) {
                    if (user_info.location.contains(" ")) {
                        val split = user_info.location.split(" ".toRegex()).toTypedArray()
                        if (split.isNotEmpty()) {
                            user_info.location = split[split.size - 1]
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // When the shortened location is empty, tv_time is INVISIBLE, so it still keeps its
            // space.
            val location = if (TextUtils.isEmpty(user_info.location)) "" else user_info.location

            holder.setVisible(R.id.iv_more, if (isMoreEnabled) View.VISIBLE else View.GONE)
            holder.setVisible(R.id.tv_time, if (TextUtils.isEmpty(location)) View.INVISIBLE else View.VISIBLE)
            holder.setText(R.id.tv_time, location)


            // All three tags are hidden first, so a recycled row does not keep tags from an
            // earlier entry. Entries past the third are ignored. For example, with two expertise
            // entries tag 1 and tag 2 show and tag 3 stays gone. A tag whose name is null shows as
            // empty text.
            val len = data.expertise.size
            holder.setVisible(R.id.tv_user_tag_1, View.GONE)
            holder.setVisible(R.id.tv_user_tag_2, View.GONE)
            holder.setVisible(R.id.tv_user_tag_3, View.GONE)
            if (len > 0) {
                for (i in 0 until len) {
                    if (i == 0) {
                        holder.setVisible(R.id.tv_user_tag_1, View.VISIBLE)
                        val name = data.expertise[i].tag?.name ?: ""

                        holder.setText(R.id.tv_user_tag_1, name)
                    } else if (i == 1) {
                        holder.setVisible(R.id.tv_user_tag_2, View.VISIBLE)
                        var name = data.expertise[i].tag?.name ?: ""
                        holder.setText(R.id.tv_user_tag_2, name)
                    } else if (i == 2) {
                        holder.setVisible(R.id.tv_user_tag_3, View.VISIBLE)
                        var name = data.expertise[i].tag?.name ?: ""
                        holder.setText(R.id.tv_user_tag_3, name)
                    }

                }
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
