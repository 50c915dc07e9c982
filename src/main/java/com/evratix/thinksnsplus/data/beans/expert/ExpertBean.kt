/*
 * Holds one expert record parsed by Gson, where user_info also reads the JSON key "user", and
 * passes it along as a Parcel or through Java serialization. getEvalute shows fictitious_score
 * instead of evaluate_fraction when is_fictitious is 1.
 */
package com.evratix.thinksnsplus.data.beans.expert

import com.google.gson.annotations.SerializedName
import com.evratix.baseproject.base.BaseListBean
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean
import kotlinx.android.parcel.Parcelize
import java.io.Serializable

/**
 * Parcelize builds the Parcel code from the constructor properties; updated_at and user_info have
 * no default, so every caller must supply them.
 */
@Parcelize
data class ExpertBean(
        var id: Int = 0,
        var user_id: Int = 0, // 专家用户id
        var name: String = "", // 专家姓名
        var phone: String = "",
        var company: String = "", // 公司
        var position: String = "",
        var profile: String = "",
        var is_read: Int = 0,
        var status: Int = 0, // 专家当前状态
        var is_auth: Int = 0, // 认证状态
        var front_id_pic: String = "",
        var back_id_pic: String = "",
        var help_num: Int = 0, // 解惑数
        var evaluate_fraction: String = "0.00", // 评分
        var is_top: Int = 0, // 是否置顶
        var created_at: String = "", // 创建时间
        var updated_at: String?,
        var expertise: List<ExpertiseBean> = arrayListOf(), // 专家的slug
        @SerializedName(value = "user_info", alternate = arrayOf("user"))
        var user_info: UserInfoBean?,// 专家的信息
        var topic: List<QATopicListBean>? = arrayListOf(),// 擅长话题
        var is_fictitious: Int = 0, // 是否为虚拟专家  0:不是 1:是
        var fictitious_score: String = "0.00"
) : BaseListBean(), Serializable {

    companion object {
        /**
         * A fixed value keeps older serialized copies readable; changing it makes them fail to
         * deserialize.
         */
        private const val serialVersionUID = 5368398669127356578L
    }
}
