/*
 * Wraps the teach-service remote client so callers get RxJava Observables that do the network work
 * on the io scheduler and deliver results on the Android main thread. Each public method forwards
 * its arguments to one client call and then maps the response wrapper to a plain list through a
 * private companion helper. Both search methods use the same search endpoint and differ only in
 * which part of the combined result they keep. The expert search also rewrites each expert's topic
 * list in place before returning it.
 */
package com.evratix.thinksnsplus.data.source.repository

import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.expert.ExpertBean
import com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean
import com.evratix.thinksnsplus.data.beans.tech_service.MainSearchBean
import com.evratix.thinksnsplus.data.beans.tech_service.TeachServiceBean
import com.evratix.thinksnsplus.data.beans.tech_service.TeachServiceCategoryBean
import com.evratix.thinksnsplus.data.beans.tech_service.TeachServiceContainerBean
import com.evratix.thinksnsplus.data.source.remote.ServiceManager
import com.evratix.thinksnsplus.data.source.remote.TeachServiceClient
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import javax.inject.Inject

/**
 * @Describe 教学服务
 */
class TeachServiceRepository @Inject constructor(serviceManager: ServiceManager) {
    /**
     * Read once at construction from the injected ServiceManager and shared by every fetch method.
     */
    private val teachServiceClient: TeachServiceClient =  serviceManager.teachServiceClient

    /**
     * 获取所有的分类数据
     *
     */
    fun fetchCategories(): Observable<List<TeachServiceCategoryBean>> {
        return  teachServiceClient.getCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Arguments go to the client as given, and userId and keyword default to null. Because the map
     * comes after observeOn, extractData runs on the main thread.
     */
    fun fetchTeachServices(size: Int?, page: Int?, serviceTypeId: Int?, userId: Int? = null, keyword: String? = null) : Observable<List<TeachServiceBean>>{
        return teachServiceClient
                .getTeachService(size, page, serviceTypeId, userId, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { extractData(it) }
    }

    /**
     * Takes the same arguments as searchServices and makes the same client call, but keeps the
     * conversation (expert) part of the result.
     */
    fun searchExperts(limit: Int?, page: Int?, keyword: String? = null): Observable<List<ExpertBean>> {
        return teachServiceClient
                .searchTeachService(limit, page, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { collectExpertTopics(it) }
    }

    /**
     * Keeps only the service part of the combined search result.
     */
    fun searchServices(limit: Int?, page: Int?, keyword: String? = null): Observable<List<TeachServiceBean>> {
        return teachServiceClient
                .searchTeachService(limit, page, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { extractServices(it) }
    }

    companion object {
        private fun extractData(bean: TeachServiceContainerBean): List<TeachServiceBean> {
            return bean.data
        }
        // Keeps only each expert's topics with status 1 and off_type 1
        private fun collectExpertTopics(bean: MainSearchBean): List<ExpertBean> {
            // The list is changed in place and then returned as the same list, so callers get the
            // original bean's objects with filtered topics.
            val data = bean.conversation.data
            for (expert in data) {
                val qaTopicListBeans = ArrayList<QATopicListBean>()
                if (expert.user_info?.conversation != null) {
                    for (topic in expert.user_info?.conversation!!) {
                        if (topic.status == 1) {
                            if (topic.off_type == 1) {
                                qaTopicListBeans.add(topic)
                            }
                        }
                    }
                }
                // Experts without user_info are skipped. Their loop above added nothing because
                // the null check failed.
                if (expert?.user_info == null) {
                    continue
                }
                // The topic list is always replaced. An expert whose user_info has a null
                // conversation ends up with an empty list, and topics (1,1), (1,0), (0,1) as
                // (status, off_type) leave only the first.
                expert.user_info?.conversation = qaTopicListBeans
            }
            return bean.conversation.data
        }
        private fun extractServices(bean: MainSearchBean): List<TeachServiceBean> {
            return bean.service.data
        }
    }
}
