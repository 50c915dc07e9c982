/*
 * Maps UserInfoBean objects to rows of the USER_INFO_BEAN SQLite table and back, built on
 * greenDAO's AbstractDao. Properties fixes each field's ordinal and column name, and createTable
 * lays the columns out in the same order. bindValues writes an entity into a statement at bind
 * index ordinal plus one, and readEntity rebuilds it from a cursor at offset plus ordinal, so all
 * four must stay in step. Strings and numbers are stored directly, booleans as 0 or 1, and nested
 * objects or lists go through the converter fields as TEXT. The primary key user_id lives in the
 * _id column and is copied back onto the entity after an insert.
 */
package com.evratix.thinksnsplus.data.beans;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evratix.baseproject.base.Avatar;
import com.evratix.thinksnsplus.data.beans.expert.ExpertBean;
import com.evratix.thinksnsplus.data.beans.integration.IntegrationBean;
import com.evratix.thinksnsplus.data.beans.user.UserExpertBean;
import com.evratix.thinksnsplus.data.beans.vip.MineVipBean;
import com.evratix.thinksnsplus.data.source.local.data_convert.AvatarConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.MineVipBeanConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.UserExpertiseBeanConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.UserExpertiseListBeanConvert;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO keyed by the Long user_id. Every override below addresses columns by fixed position rather
 * than by name, so adding, removing or reordering a field means changing Properties, createTable,
 * both bindValues overloads and both readEntity methods together.
 */
public class UserInfoBeanDao extends AbstractDao<UserInfoBean, Long> {

    /**
     * The same table name is also spelled out inside the SQL strings of createTable and dropTable,
     * so a rename has to touch all three places.
     */
    public static final String TABLENAME = "USER_INFO_BEAN";

    /**
     * Properties of entity UserInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property flagged as primary key, stored in the "_id" column. Ordinal 0 means
         * cursor column offset + 0 and statement bind index 1.
         */
        public final static Property User_id = new Property(0, Long.class, "user_id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Real_name = new Property(2, String.class, "real_name", false, "REAL_NAME");
        public final static Property Phone = new Property(3, String.class, "phone", false, "PHONE");
        public final static Property Email = new Property(4, String.class, "email", false, "EMAIL");
        public final static Property Intro = new Property(5, String.class, "intro", false, "INTRO");
        /**
         * Declared with primitive int.class, which matches the NOT NULL column in createTable and
         * the unconditional bindLong in bindValues; a null can never be stored here.
         */
        public final static Property Sex = new Property(6, int.class, "sex", false, "SEX");
        public final static Property Location = new Property(7, String.class, "location", false, "LOCATION");
        /**
         * Primitive boolean kept in an INTEGER column as 1 for true and 0 for false. Both
         * bindValues overloads and both readEntity methods apply this encoding.
         */
        public final static Property Following = new Property(8, boolean.class, "following", false, "FOLLOWING");
        public final static Property Follower = new Property(9, boolean.class, "follower", false, "FOLLOWER");
        public final static Property Created_at = new Property(10, String.class, "created_at", false, "CREATED_AT");
        public final static Property Updated_at = new Property(11, String.class, "updated_at", false, "UPDATED_AT");
        /**
         * A primitive long, so the column is NOT NULL and is always bound. readEntity takes it
         * with getLong and does not check for null first.
         */
        public final static Property Local_update = new Property(12, long.class, "local_update", false, "LOCAL_UPDATE");
        public final static Property Deleted_at = new Property(13, String.class, "deleted_at", false, "DELETED_AT");
        /**
         * Declared as String.class because the column holds the TEXT produced by avatarConverter,
         * even though the entity field is an Avatar object. The same applies to Cover, Currency,
         * Extra, Verified, Tags, Vip, Expert and User_expertise.
         */
        public final static Property Avatar = new Property(14, String.class, "avatar", false, "AVATAR");
        public final static Property LocalAvatar = new Property(15, String.class, "localAvatar", false, "LOCAL_AVATAR");
        public final static Property Cover = new Property(16, String.class, "cover", false, "COVER");
        public final static Property Currency = new Property(17, String.class, "currency", false, "CURRENCY");
        public final static Property Extra = new Property(18, String.class, "extra", false, "EXTRA");
        public final static Property Verified = new Property(19, String.class, "verified", false, "VERIFIED");
        public final static Property Tags = new Property(20, String.class, "tags", false, "TAGS");
        public final static Property Im_pwd_hash = new Property(21, String.class, "im_pwd_hash", false, "IM_PWD_HASH");
        public final static Property Friends_count = new Property(22, int.class, "friends_count", false, "FRIENDS_COUNT");
        public final static Property Feed_topics_count = new Property(23, int.class, "feed_topics_count", false, "FEED_TOPICS_COUNT");
        public final static Property Initial_password = new Property(24, boolean.class, "initial_password", false, "INITIAL_PASSWORD");
        public final static Property Has_deleted = new Property(25, boolean.class, "has_deleted", false, "HAS_DELETED");
        public final static Property Blacked = new Property(26, boolean.class, "blacked", false, "BLACKED");
        public final static Property Can_pub = new Property(27, int.class, "can_pub", false, "CAN_PUB");
        public final static Property Invite_code = new Property(28, String.class, "invite_code", false, "INVITE_CODE");
        public final static Property Inviter = new Property(29, int.class, "inviter", false, "INVITER");
        public final static Property Vip = new Property(30, String.class, "vip", false, "VIP");
        public final static Property Commodities_count = new Property(31, int.class, "commodities_count", false, "COMMODITIES_COUNT");
        public final static Property Email_verified_at = new Property(32, String.class, "email_verified_at", false, "EMAIL_VERIFIED_AT");
        public final static Property Phone_verified_at = new Property(33, String.class, "phone_verified_at", false, "PHONE_VERIFIED_AT");
        public final static Property Canceled = new Property(34, int.class, "canceled", false, "CANCELED");
        public final static Property Secure_commissions_state = new Property(35, int.class, "secure_commissions_state", false, "SECURE_COMMISSIONS_STATE");
        public final static Property Is_expert = new Property(36, int.class, "is_expert", false, "IS_EXPERT");
        public final static Property Expert = new Property(37, String.class, "expert", false, "EXPERT");
        /**
         * The highest ordinal is 38, so the table has 39 columns, statements use bind indexes 1 to
         * 39, and cursor reads go from offset + 0 to offset + 38.
         */
        public final static Property User_expertise = new Property(38, String.class, "user_expertise", false, "USER_EXPERTISE");
    }


    /**
     * One converter per non-primitive field type. avatar and cover use separate AvatarConvert
     * instances even though the type is the same. Every call site checks for null before calling a
     * converter, in both directions, so a converter never receives null from this class.
     */
    private final AvatarConvert avatarConverter = new AvatarConvert();
    private final AvatarConvert coverConverter = new AvatarConvert();
    private final UserInfoBean.IntegrationBeanConverter currencyConverter = new UserInfoBean.IntegrationBeanConverter();
    private final UserInfoBean.ExtraParamsConverter extraConverter = new UserInfoBean.ExtraParamsConverter();
    private final UserInfoBean.VerifiedBeanConverter verifiedConverter = new UserInfoBean.VerifiedBeanConverter();
    private final UserInfoBean.UserTagsBeanConverter tagsConverter = new UserInfoBean.UserTagsBeanConverter();
    /**
     * Turns the MineVipBean field into the VIP TEXT column and back. It is used only when the
     * value is non-null.
     */
    private final MineVipBeanConvert vipConverter = new MineVipBeanConvert();
    private final UserExpertiseBeanConvert expertConverter = new UserExpertiseBeanConvert();
    /**
     * Serializes the whole List<UserExpertBean> into the single USER_EXPERTISE column. An empty
     * list is still non-null and is passed to the converter.
     */
    private final UserExpertiseListBeanConvert user_expertiseConverter = new UserExpertiseListBeanConvert();

    /**
     * Builds the DAO without a session, passing the config straight to AbstractDao.
     */
    public UserInfoBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as the one-argument constructor but also hands the DaoSession to AbstractDao.
     */
    public UserInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, ifNotExists true gives "CREATE TABLE IF NOT EXISTS \"USER_INFO_BEAN\"
        // (...", so calling this on an existing table does nothing instead of failing. With false,
        // the statement fails if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns appear in ordinal order. Each primitive field is INTEGER NOT NULL, while TEXT
        // columns and the _id key accept NULL. Because _id is declared INTEGER PRIMARY KEY, SQLite
        // uses it as the rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: user_id
                "\"NAME\" TEXT," + // 1: name
                "\"REAL_NAME\" TEXT," + // 2: real_name
                "\"PHONE\" TEXT," + // 3: phone
                "\"EMAIL\" TEXT," + // 4: email
                "\"INTRO\" TEXT," + // 5: intro
                "\"SEX\" INTEGER NOT NULL ," + // 6: sex
                "\"LOCATION\" TEXT," + // 7: location
                "\"FOLLOWING\" INTEGER NOT NULL ," + // 8: following
                "\"FOLLOWER\" INTEGER NOT NULL ," + // 9: follower
                "\"CREATED_AT\" TEXT," + // 10: created_at
                "\"UPDATED_AT\" TEXT," + // 11: updated_at
                "\"LOCAL_UPDATE\" INTEGER NOT NULL ," + // 12: local_update
                "\"DELETED_AT\" TEXT," + // 13: deleted_at
                "\"AVATAR\" TEXT," + // 14: avatar
                "\"LOCAL_AVATAR\" TEXT," + // 15: localAvatar
                "\"COVER\" TEXT," + // 16: cover
                "\"CURRENCY\" TEXT," + // 17: currency
                "\"EXTRA\" TEXT," + // 18: extra
                "\"VERIFIED\" TEXT," + // 19: verified
                "\"TAGS\" TEXT," + // 20: tags
                "\"IM_PWD_HASH\" TEXT," + // 21: im_pwd_hash
                "\"FRIENDS_COUNT\" INTEGER NOT NULL ," + // 22: friends_count
                "\"FEED_TOPICS_COUNT\" INTEGER NOT NULL ," + // 23: feed_topics_count
                "\"INITIAL_PASSWORD\" INTEGER NOT NULL ," + // 24: initial_password
                "\"HAS_DELETED\" INTEGER NOT NULL ," + // 25: has_deleted
                "\"BLACKED\" INTEGER NOT NULL ," + // 26: blacked
                "\"CAN_PUB\" INTEGER NOT NULL ," + // 27: can_pub
                "\"INVITE_CODE\" TEXT," + // 28: invite_code
                "\"INVITER\" INTEGER NOT NULL ," + // 29: inviter
                "\"VIP\" TEXT," + // 30: vip
                "\"COMMODITIES_COUNT\" INTEGER NOT NULL ," + // 31: commodities_count
                "\"EMAIL_VERIFIED_AT\" TEXT," + // 32: email_verified_at
                "\"PHONE_VERIFIED_AT\" TEXT," + // 33: phone_verified_at
                "\"CANCELED\" INTEGER NOT NULL ," + // 34: canceled
                "\"SECURE_COMMISSIONS_STATE\" INTEGER NOT NULL ," + // 35: secure_commissions_state
                "\"IS_EXPERT\" INTEGER NOT NULL ," + // 36: is_expert
                "\"EXPERT\" TEXT," + // 37: expert
                "\"USER_EXPERTISE\" TEXT);"); // 38: user_expertise
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true gives "DROP TABLE IF EXISTS \"USER_INFO_BEAN\"", which does nothing when
        // the table is absent. With false, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills the insert or update statement for one entity. Bind index is property ordinal + 1,
     * because statement parameters are 1-based while ordinals start at 0. For example, name has
     * ordinal 1 and is bound at index 2.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, UserInfoBean entity) {
        // Bindings on a statement stay in place until cleared. Clearing first means that if the
        // statement is reused, every index skipped below because its field is null stays NULL
        // instead of keeping the previous entity's value.
        stmt.clearBindings();

        // When user_id is null, index 1 stays NULL. On insert, SQLite then assigns the rowid,
        // which updateKeyAfterInsert later copies onto the entity.
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(1, user_id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String real_name = entity.getReal_name();
        if (real_name != null) {
            stmt.bindString(3, real_name);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(5, email);
        }

        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(6, intro);
        }
        // Primitive int fields are bound without a null check, matching the NOT NULL column. A
        // value of 0 is stored as 0, not as NULL.
        stmt.bindLong(7, entity.getSex());

        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(8, location);
        }
        // A boolean becomes 1L or 0L. For example, following true binds 1 at index 9 and follower
        // false binds 0 at index 10.
        stmt.bindLong(9, entity.getFollowing() ? 1L : 0L);
        stmt.bindLong(10, entity.getFollower() ? 1L : 0L);

        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(11, created_at);
        }

        String updated_at = entity.getUpdated_at();
        if (updated_at != null) {
            stmt.bindString(12, updated_at);
        }
        // local_update is a primitive long and is always bound, so the full long range is stored
        // unchanged.
        stmt.bindLong(13, entity.getLocal_update());

        String deleted_at = entity.getDeleted_at();
        if (deleted_at != null) {
            stmt.bindString(14, deleted_at);
        }

        // Object fields are turned into TEXT only when present. A null avatar leaves index 15
        // NULL, and readEntity turns that NULL back into null without calling the converter.
        Avatar avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(15, avatarConverter.convertToDatabaseValue(avatar));
        }

        String localAvatar = entity.getLocalAvatar();
        if (localAvatar != null) {
            stmt.bindString(16, localAvatar);
        }

        Avatar cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(17, coverConverter.convertToDatabaseValue(cover));
        }

        IntegrationBean currency = entity.getCurrency();
        if (currency != null) {
            stmt.bindString(18, currencyConverter.convertToDatabaseValue(currency));
        }

        UserInfoBean.UserInfoExtraBean extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(19, extraConverter.convertToDatabaseValue(extra));
        }

        VerifiedBean verified = entity.getVerified();
        if (verified != null) {
            stmt.bindString(20, verifiedConverter.convertToDatabaseValue(verified));
        }

        // The whole tags list goes into the single TEXT column at index 21 through tagsConverter.
        // There is no separate tags table.
        List<UserTagBean> tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(21, tagsConverter.convertToDatabaseValue(tags));
        }

        String im_pwd_hash = entity.getIm_pwd_hash();
        if (im_pwd_hash != null) {
            stmt.bindString(22, im_pwd_hash);
        }
        // Counts and other int fields from here on are bound unconditionally, in ordinal order:
        // friends_count is ordinal 22, so it goes to index 23.
        stmt.bindLong(23, entity.getFriends_count());
        stmt.bindLong(24, entity.getFeed_topics_count());
        // Three more boolean columns, each encoded as 1 or 0, at indexes 25 to 27.
        stmt.bindLong(25, entity.getInitial_password() ? 1L : 0L);
        stmt.bindLong(26, entity.getHas_deleted() ? 1L : 0L);
        stmt.bindLong(27, entity.getBlacked() ? 1L : 0L);
        stmt.bindLong(28, entity.getCan_pub());

        String invite_code = entity.getInvite_code();
        if (invite_code != null) {
            stmt.bindString(29, invite_code);
        }
        stmt.bindLong(30, entity.getInviter());

        // vip goes through vipConverter into index 31. When it is null, that column stays NULL.
        MineVipBean vip = entity.getVip();
        if (vip != null) {
            stmt.bindString(31, vipConverter.convertToDatabaseValue(vip));
        }
        stmt.bindLong(32, entity.getCommodities_count());

        String email_verified_at = entity.getEmail_verified_at();
        if (email_verified_at != null) {
            stmt.bindString(33, email_verified_at);
        }

        String phone_verified_at = entity.getPhone_verified_at();
        if (phone_verified_at != null) {
            stmt.bindString(34, phone_verified_at);
        }
        // canceled, secure_commissions_state and is_expert are plain ints at indexes 35 to 37.
        // They are stored as numbers with no conversion.
        stmt.bindLong(35, entity.getCanceled());
        stmt.bindLong(36, entity.getSecure_commissions_state());
        stmt.bindLong(37, entity.getIs_expert());

        ExpertBean expert = entity.getExpert();
        if (expert != null) {
            stmt.bindString(38, expertConverter.convertToDatabaseValue(expert));
        }

        // Last column: ordinal 38, bind index 39. A new field appended to Properties would follow
        // at index 40.
        List<UserExpertBean> user_expertise = entity.getUser_expertise();
        if (user_expertise != null) {
            stmt.bindString(39, user_expertiseConverter.convertToDatabaseValue(user_expertise));
        }
    }

    /**
     * Overload for Android's own SQLiteStatement, with the same body as the DatabaseStatement
     * version. Any change to column order, null handling or encoding must be made identically in
     * both.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, UserInfoBean entity) {
        // Cleared first for the same reason as in the other overload, so null fields do not keep
        // stale bindings.
        stmt.clearBindings();

        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(1, user_id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String real_name = entity.getReal_name();
        if (real_name != null) {
            stmt.bindString(3, real_name);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(5, email);
        }

        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(6, intro);
        }
        stmt.bindLong(7, entity.getSex());

        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(8, location);
        }
        stmt.bindLong(9, entity.getFollowing() ? 1L : 0L);
        stmt.bindLong(10, entity.getFollower() ? 1L : 0L);

        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(11, created_at);
        }

        String updated_at = entity.getUpdated_at();
        if (updated_at != null) {
            stmt.bindString(12, updated_at);
        }
        stmt.bindLong(13, entity.getLocal_update());

        String deleted_at = entity.getDeleted_at();
        if (deleted_at != null) {
            stmt.bindString(14, deleted_at);
        }

        Avatar avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(15, avatarConverter.convertToDatabaseValue(avatar));
        }

        String localAvatar = entity.getLocalAvatar();
        if (localAvatar != null) {
            stmt.bindString(16, localAvatar);
        }

        Avatar cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(17, coverConverter.convertToDatabaseValue(cover));
        }

        IntegrationBean currency = entity.getCurrency();
        if (currency != null) {
            stmt.bindString(18, currencyConverter.convertToDatabaseValue(currency));
        }

        UserInfoBean.UserInfoExtraBean extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(19, extraConverter.convertToDatabaseValue(extra));
        }

        VerifiedBean verified = entity.getVerified();
        if (verified != null) {
            stmt.bindString(20, verifiedConverter.convertToDatabaseValue(verified));
        }

        List<UserTagBean> tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(21, tagsConverter.convertToDatabaseValue(tags));
        }

        String im_pwd_hash = entity.getIm_pwd_hash();
        if (im_pwd_hash != null) {
            stmt.bindString(22, im_pwd_hash);
        }
        stmt.bindLong(23, entity.getFriends_count());
        stmt.bindLong(24, entity.getFeed_topics_count());
        stmt.bindLong(25, entity.getInitial_password() ? 1L : 0L);
        stmt.bindLong(26, entity.getHas_deleted() ? 1L : 0L);
        stmt.bindLong(27, entity.getBlacked() ? 1L : 0L);
        stmt.bindLong(28, entity.getCan_pub());

        String invite_code = entity.getInvite_code();
        if (invite_code != null) {
            stmt.bindString(29, invite_code);
        }
        stmt.bindLong(30, entity.getInviter());

        MineVipBean vip = entity.getVip();
        if (vip != null) {
            stmt.bindString(31, vipConverter.convertToDatabaseValue(vip));
        }
        stmt.bindLong(32, entity.getCommodities_count());

        String email_verified_at = entity.getEmail_verified_at();
        if (email_verified_at != null) {
            stmt.bindString(33, email_verified_at);
        }

        String phone_verified_at = entity.getPhone_verified_at();
        if (phone_verified_at != null) {
            stmt.bindString(34, phone_verified_at);
        }
        stmt.bindLong(35, entity.getCanceled());
        stmt.bindLong(36, entity.getSecure_commissions_state());
        stmt.bindLong(37, entity.getIs_expert());

        ExpertBean expert = entity.getExpert();
        if (expert != null) {
            stmt.bindString(38, expertConverter.convertToDatabaseValue(expert));
        }

        List<UserExpertBean> user_expertise = entity.getUser_expertise();
        if (user_expertise != null) {
            stmt.bindString(39, user_expertiseConverter.convertToDatabaseValue(user_expertise));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset. A NULL _id becomes a null Long rather
        // than getLong's 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public UserInfoBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity by passing all 39 columns to the UserInfoBean constructor in ordinal
        // order, so the argument order must match that constructor exactly. Cursor column is
        // offset + ordinal: with offset 0, name comes from column 1; with offset 10, for instance
        // when these columns follow others in a joined row, name comes from column 11.
        UserInfoBean entity = new UserInfoBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // user_id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // real_name
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // phone
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // email
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // intro
                cursor.getInt(offset + 6), // sex
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // location
                cursor.getShort(offset + 8) != 0, // following
                cursor.getShort(offset + 9) != 0, // follower
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // created_at
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // updated_at
                cursor.getLong(offset + 12), // local_update
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // deleted_at
                cursor.isNull(offset + 14) ? null : avatarConverter.convertToEntityProperty(cursor.getString(offset + 14)), // avatar
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // localAvatar
                cursor.isNull(offset + 16) ? null : coverConverter.convertToEntityProperty(cursor.getString(offset + 16)), // cover
                cursor.isNull(offset + 17) ? null : currencyConverter.convertToEntityProperty(cursor.getString(offset + 17)), // currency
                cursor.isNull(offset + 18) ? null : extraConverter.convertToEntityProperty(cursor.getString(offset + 18)), // extra
                cursor.isNull(offset + 19) ? null : verifiedConverter.convertToEntityProperty(cursor.getString(offset + 19)), // verified
                cursor.isNull(offset + 20) ? null : tagsConverter.convertToEntityProperty(cursor.getString(offset + 20)), // tags
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // im_pwd_hash
                cursor.getInt(offset + 22), // friends_count
                cursor.getInt(offset + 23), // feed_topics_count
                cursor.getShort(offset + 24) != 0, // initial_password
                cursor.getShort(offset + 25) != 0, // has_deleted
                cursor.getShort(offset + 26) != 0, // blacked
                cursor.getInt(offset + 27), // can_pub
                cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // invite_code
                cursor.getInt(offset + 29), // inviter
                cursor.isNull(offset + 30) ? null : vipConverter.convertToEntityProperty(cursor.getString(offset + 30)), // vip
                cursor.getInt(offset + 31), // commodities_count
                cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // email_verified_at
                cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // phone_verified_at
                cursor.getInt(offset + 34), // canceled
                cursor.getInt(offset + 35), // secure_commissions_state
                cursor.getInt(offset + 36), // is_expert
                cursor.isNull(offset + 37) ? null : expertConverter.convertToEntityProperty(cursor.getString(offset + 37)), // expert
                cursor.isNull(offset + 38) ? null : user_expertiseConverter.convertToEntityProperty(cursor.getString(offset + 38)) // user_expertise
        );
        // The entity returned here is new and separate from any instance passed to the
        // three-argument readEntity.
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, UserInfoBean entity, int offset) {
        // Refreshes an existing entity in place from the same column layout. Every setter is
        // called, so a field whose column is NULL is set to null even if it held a value before.
        entity.setUser_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setReal_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEmail(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIntro(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // Primitive columns are read directly without an isNull check. If such a column were NULL,
        // the cursor would return its own default instead of failing.
        entity.setSex(cursor.getInt(offset + 6));
        entity.setLocation(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Reads the 0/1 flag with getShort and treats any non-zero value as true. For example, a
        // stored 1 gives true and a stored 0 gives false.
        entity.setFollowing(cursor.getShort(offset + 8) != 0);
        entity.setFollower(cursor.getShort(offset + 9) != 0);
        entity.setCreated_at(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUpdated_at(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLocal_update(cursor.getLong(offset + 12));
        entity.setDeleted_at(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // The NULL check runs before the converter, so convertToEntityProperty only ever sees a
        // non-null string. This matches the null skip in bindValues.
        entity.setAvatar(cursor.isNull(offset + 14) ? null : avatarConverter.convertToEntityProperty(cursor.getString(offset + 14)));
        entity.setLocalAvatar(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCover(cursor.isNull(offset + 16) ? null : coverConverter.convertToEntityProperty(cursor.getString(offset + 16)));
        entity.setCurrency(cursor.isNull(offset + 17) ? null : currencyConverter.convertToEntityProperty(cursor.getString(offset + 17)));
        entity.setExtra(cursor.isNull(offset + 18) ? null : extraConverter.convertToEntityProperty(cursor.getString(offset + 18)));
        entity.setVerified(cursor.isNull(offset + 19) ? null : verifiedConverter.convertToEntityProperty(cursor.getString(offset + 19)));
        entity.setTags(cursor.isNull(offset + 20) ? null : tagsConverter.convertToEntityProperty(cursor.getString(offset + 20)));
        entity.setIm_pwd_hash(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setFriends_count(cursor.getInt(offset + 22));
        entity.setFeed_topics_count(cursor.getInt(offset + 23));
        entity.setInitial_password(cursor.getShort(offset + 24) != 0);
        entity.setHas_deleted(cursor.getShort(offset + 25) != 0);
        entity.setBlacked(cursor.getShort(offset + 26) != 0);
        entity.setCan_pub(cursor.getInt(offset + 27));
        entity.setInvite_code(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setInviter(cursor.getInt(offset + 29));
        // vip is rebuilt from its TEXT column by vipConverter, or set to null when the column is
        // NULL.
        entity.setVip(cursor.isNull(offset + 30) ? null : vipConverter.convertToEntityProperty(cursor.getString(offset + 30)));
        entity.setCommodities_count(cursor.getInt(offset + 31));
        entity.setEmail_verified_at(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setPhone_verified_at(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setCanceled(cursor.getInt(offset + 34));
        entity.setSecure_commissions_state(cursor.getInt(offset + 35));
        entity.setIs_expert(cursor.getInt(offset + 36));
        entity.setExpert(cursor.isNull(offset + 37) ? null : expertConverter.convertToEntityProperty(cursor.getString(offset + 37)));
        // Last column read, offset + 38, matching bind index 39 in bindValues.
        entity.setUser_expertise(cursor.isNull(offset + 38) ? null : user_expertiseConverter.convertToEntityProperty(cursor.getString(offset + 38)));
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Long updateKeyAfterInsert(UserInfoBean entity, long rowId) {
        // Copies the rowid returned by the insert into user_id. Because _id is the rowid, this
        // value is the row's primary key, including when user_id was null before the insert.
        entity.setUser_id(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(UserInfoBean entity) {
        // Accepts a null entity and returns null for it. Otherwise it returns user_id, which may
        // itself be null before the entity is inserted.
        if (entity != null) {
            return entity.getUser_id();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(UserInfoBean entity) {
        // Unlike getKey, this reads from entity directly, so callers must pass a non-null entity.
        // It returns false until user_id is set, either by the caller or by updateKeyAfterInsert.
        return entity.getUser_id() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final boolean isEntityUpdateable() {
        // Always true. Every column has a setter on the entity, which updateKeyAfterInsert and the
        // three-argument readEntity both use to write values back into an existing instance.
        return true;
    }

}
