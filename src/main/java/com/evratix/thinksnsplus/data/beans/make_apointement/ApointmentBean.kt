/*
 * Holds one appointment record: ids, appointment type, times kept both as strings and as nullable
 * Long values, address, phone, and the related users and expert. The companion names the
 * appointment method codes. Nullable fields may be absent; the Int fields must always be supplied.
 */
package com.evratix.thinksnsplus.data.beans.make_apointement

import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.expert.ExpertBean

data class ApointmentBean(
        var id: Int,
        var time: Int,
        var appointment_type: Int,
        var create_user: Int,
        var type: Int,
        var appoint_time: String?,
        var notice_appoint_time: String?,
        var noticeAppointTime: Long?,
        var appointTime: Long?,
        var appoint_address: String?,
        var topic_creater: UserInfoBean?,
        var order_creater: UserInfoBean?,
        var topic_expert: ExpertBean?,

        var phone: String?
) {

    /**
     * Appointment method codes: voice is 1, phone is 2 and offline meeting is 3; no other codes
     * are defined here.
     */
    companion object {
        /**
         * 预约方式 语音
         */
        const val APPOINTMENT_TYPE_VOICE = 1
        /**
         * 预约方式 电话
         */
        const val APPOINTMENT_TYPE_PHONE = 2
        /**
         * 预约方式 线下约见
         */
        const val APPOINTMENT_TYPE_MEET_OFFLINE = 3

    }
}
