/*
 * Declares the shop data contract: goods categories, goods listing and editing, favourites,
 * orders, delivery records and delivery companies. Every call returns an RxJava Observable, and
 * the threading is left to the implementations. Many parameters have defaults that use the
 * companion constants, so callers who leave them out get fixed filters, such as orders with pay
 * status "2" and not trashed. In Kotlin, overriding functions cannot redeclare these defaults, so
 * the values written here apply to every implementation.
 */
package com.evratix.thinksnsplus.data.source.repository.i

import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.shop.CreatOrderRequestBean
import com.evratix.thinksnsplus.data.beans.shop.ExpressCompany
import com.evratix.thinksnsplus.data.beans.shop.ExpressInfoBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean
import com.evratix.thinksnsplus.data.beans.shop.SendExpressBean
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsDataBean
import rx.Observable

interface IShopRepository {

    fun getGoodsCategories(): Observable<MutableList<GoodsCategoriesBean>>

    /**
     * With the defaults, a call with no arguments asks for liked "check", limit DEFAULT_PAGE_SIZE,
     * order "topped_at desc, updated_at desc", with "brands" and type "member". All other filters
     * are null. Paging uses offset and limit.
     */
    fun getGoodsList(user_id: Long? = null, category_id: Long? = null, trashed: String? = null, keyword: String? = null, liked: String? = GOODS_LIKE_TYPE_CHECK, offset: Int? = null, limit: Int? = TSListFragment.DEFAULT_PAGE_SIZE, order: String? = "topped_at desc, updated_at desc", min_price: Int? = null, max_price: Int? = null, min_score: Int? = null, max_score: Int? = null, has_freight: Int? = null, with: String? = "brands", brand_id: Int? = null, type: String? = "member"): Observable<MutableList<GoodsBean>>

    /**
     * Goods ids are passed as String here, while orders and delivery records use Long ids.
     */
    fun getGoodsById(commodity_id: String): Observable<GoodsBean>

    fun createGoods(sendGoodsDataBean: SendGoodsDataBean): Observable<GoodsBean>


    /**
     * Returns Observable<Any>, so the response body is not typed and callers can only rely on
     * success or error.
     */
    fun deleteGoodsById(commodity_id: String): Observable<Any>

    /**
     * Uses the same request bean as createGoods and returns the updated goods.
     */
    fun updateGoods(sendGoodsDataBean: SendGoodsDataBean): Observable<GoodsBean>

    // 收藏/取消收藏
    fun collectGoods(id: String): Observable<Any>

    /**
     * This is the reverse of collectGoods and takes the same String id.
     */
    fun uncollectGoods(id: String): Observable<Any>

    // 生成商品订单(创建商品订单)
    fun createGoodsOrder(creatOrderRequestBean: CreatOrderRequestBean?): Observable<GoodsOrderBean>

    // 获取商品订单状态(根据id获取订单)
    fun getGoddsOrderById(orderId: Long?): Observable<GoodsOrderBean>

    // 删除指定订单信息(by id)
    fun deleteGoddsOrderById(orderId: Long?,user_remark: String? = null, shop_remark: String? = null, user_deleted: Int? = null, shop_deleted: Int? = null): Observable<Any>

    // 获取我的订单列表
    fun getMyOrderList(role: String = "user", user_id: Long? = null, shopkeeper_id: String? = null, user_trashed: String? = "without", shop_trashed: String? = "without", pay_status: String? = PAY_STATUS_SUCCESS, commented: Int? = null, start_date: String? = null, end_date: String? = null, date_key: String? = "created_at", after: Long?, limit: Int? = TSListFragment.DEFAULT_PAGE_SIZE): Observable<List<GoodsOrderBean>>

    // 获取我的订单简略信息(主要是查询相关用户)
    fun getGoodsOrderSubtitles(goodsId: Long): Observable<List<UserInfoBean>>

    // 获取指定订单对应所有快递列表
    fun getExpressList(orderId: Long): Observable<List<ExpressInfoBean>>

    // 获取单个快递信息
    fun getSingleExpress(expressId: Long): Observable<ExpressInfoBean>

    // 向指定订单添加快递信息
    fun addExpress(sendExpressBean: SendExpressBean): Observable<ExpressInfoBean>

    // 修改指定快递信息
    fun updExpress(expressId: Long?, companyId: Long? = null, number: String? = null, remark: String? = null): Observable<ExpressInfoBean>

    // 删除指定快递信息
    fun delExpress(expressId: Long?): Observable<Any>

    // 获取快递公司列表
    fun getExpressCompanies(is_popular: Int? = null, keyword: String? = null, offset: Long? = null, limit: Int? = TSListFragment.DEFAULT_PAGE_SIZE, order: String? = null, page: String? = null): Observable<List<ExpressCompany>>

    // 获取单个快递公司信息
    fun getSingleExpressCompany(companyId: Long?): Observable<ExpressCompany>

    companion object {
        // The role default in getMyOrderList is the literal "user", so changing ROLE_USER would
        // not change that default.
        const val ROLE_USER = "user"
        const val ROLE_SHOPKEEPER = "shopkeeper"
        const val ROLE_ADMIN = "admin"

        // Values for the user_trashed and shop_trashed filters. Their defaults in getMyOrderList
        // are the literal "without", not this constant.
        const val USER_TRASHED_WITHOUT = "without"
        const val USER_TRASHED_WITH = "with"
        const val USER_TRASHED_ONLY = "only"

        // Pay statuses are sent as strings. getMyOrderList defaults to PAY_STATUS_SUCCESS, so
        // callers who want failed or pending orders must pass "0" or "1" themselves.
        const val PAY_STATUS_FAIL = "0"
        const val PAY_STATUS_WAIT = "1"
        const val PAY_STATUS_SUCCESS = "2"

        // Values for date_key, which the start_date and end_date range applies to. The default in
        // getMyOrderList is the literal "created_at".
        const val DATE_KEY_CREATED_AT = "created_at"
        const val DATE_KEY_UPDATED_AT = "updated_at"
        const val DATE_KEY_PAID_AT = "paid_at"

        // getGoodsList uses GOODS_LIKE_TYPE_CHECK as the default for its liked parameter.
        const val GOODS_LIKE_TYPE_CHECK = "check"
        const val GOODS_LIKE_TYPE_ONLY = "only"

        // Integer values for the commented parameter of getMyOrderList, whose own default is null.
        const val COMMENTED_NULL = 0
        const val COMMENTED_OK = 1
    }
}
