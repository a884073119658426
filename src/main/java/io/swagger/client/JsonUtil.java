/*
 * Converts between JSON text and the client's model classes with Gson, routing every conversion
 * through one shared GsonBuilder that has a custom Date adapter registered when the class loads.
 * serialize writes any object out as JSON. The two deserialize methods first turn a Class into a
 * Gson Type by matching its simple name, case-insensitively, against a fixed chain of model names.
 * One method wraps the matched model in List<>, the other uses it bare. A class whose name has no
 * branch falls back to List<Object> or Object, so Gson returns generic maps and lists instead of
 * model instances.
 */
package io.swagger.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import io.swagger.client.model.*;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

/**
 * Holds only static state, so every caller in the program shares the same builder and date
 * handling. Because gsonBuilder is public and mutable, anything registered on it before a call to
 * getGson also applies to all later serialize and deserialize calls.
 */
public class JsonUtil {

    //设置一个全局的GsonBuilder对象
    public static GsonBuilder gsonBuilder = new GsonBuilder();

    static {
        //添加日期格式的自定义解析方式
        gsonBuilder.registerTypeAdapter(Date.class, new TakeDateDeserializer());
    }

    //由全局的GsonBuilder创建一个Gson对象
    public static Gson getGson() {
        // Each call builds a fresh Gson from the builder's current settings, so nothing is cached
        // between calls. The Date adapter from the static block is included because that block
        // runs before any static method of the class can execute. Gson applies the adapter to a
        // Date at any depth, for example a Date field inside a model held in a list, not only to a
        // top-level Date.
        return gsonBuilder.create();
    }

    /**
     * Turns any object, including a list of models, into a JSON string. A Date is written by
     * whatever the adapter registered for Date handles, and otherwise in Gson's default form.
     */
    public static String serialize(Object src) {
        // A null src gives the four-character text null rather than an exception. Serialization is
        // driven by the runtime class of src, so no name lookup is needed here, unlike the
        // deserialize methods.
        return getGson().toJson(src);
    }

    /**
     * Parses a JSON array into a list of the model that cls names, and returns it as whatever type
     * T the caller assigns it to. The cast to T is unchecked, so a mismatch shows up only as a
     * ClassCastException where the caller uses the result. A mismatch happens, for example, when
     * cls has no branch in getListTypeForDeserialization and the elements arrive as maps.
     */
    @SuppressWarnings("unchecked")
    public static <T> T deserializeToList(String json, Class cls) {
        // A null or empty json gives null, and malformed JSON makes Gson throw. For json like
        // [{...},{...}] with Video.class, the lookup yields List<Video> and Gson returns a list of
        // two Video objects.
        return getGson().fromJson(json, getListTypeForDeserialization(cls));
    }

    /**
     * Parses a single JSON value into the model that cls names, cast unchecked to the caller's T.
     * The target is the name-mapped Type, not cls itself, so an unmatched class gives a generic
     * Object result rather than an instance of cls.
     */
    @SuppressWarnings("unchecked")
    public static <T> T deserializeToObject(String json, Class cls) {
        // For example, with String.class the lookup yields Object. JSON text like "abc" then comes
        // back as a String, but a JSON object comes back as a map, and assigning that map to a
        // String variable throws ClassCastException. A null or empty json returns null.
        return getGson().fromJson(json, getTypeForDeserialization(cls));
    }

    /**
     * Maps a model class to the generic type List<Model>, which Gson needs in order to build typed
     * list elements. A raw List.class is not enough, because Gson would create maps for the
     * elements. To support a new model in lists, a branch for it must be added here, and
     * separately in getTypeForDeserialization.
     */
    @SuppressWarnings("serial")
    public static Type getListTypeForDeserialization(Class cls) {
        // Matching uses only the simple name, so the package is ignored. A class from another
        // package with a simple name such as Tag or User still maps to the io.swagger.client.model
        // type. An array class like Video[].class has simple name Video[] and matches nothing. A
        // null cls throws NullPointerException here.
        String className = cls.getSimpleName();
        
        // The comparison is a full-string match, so branch order matters only for names that are
        // equal when case is ignored. Checks run one by one until a match, so names near the end
        // of the chain cost more comparisons.
        if ("Ads".equalsIgnoreCase(className)) {
            // The empty braces create an anonymous TypeToken subclass, which keeps the full
            // generic type List<Ads> at runtime. Each target type needs its own literal like this,
            // because this construction cannot take the element type from the runtime cls.
            return new TypeToken<List<Ads>>(){}.getType();
        } else if ("AdsInsert".equalsIgnoreCase(className)) {
            return new TypeToken<List<AdsInsert>>(){}.getType();
        } else if ("AdsUpdate".equalsIgnoreCase(className)) {
            return new TypeToken<List<AdsUpdate>>(){}.getType();
        } else if ("Album".equalsIgnoreCase(className)) {
            return new TypeToken<List<Album>>(){}.getType();
        } else if ("AlbumInsert".equalsIgnoreCase(className)) {
            return new TypeToken<List<AlbumInsert>>(){}.getType();
        } else if ("AlbumUpdate".equalsIgnoreCase(className)) {
            return new TypeToken<List<AlbumUpdate>>(){}.getType();
        } else if ("BannerPos".equalsIgnoreCase(className)) {
            return new TypeToken<List<BannerPos>>(){}.getType();
        } else if ("BannerPosIsPublishedUpdate".equalsIgnoreCase(className)) {
            return new TypeToken<List<BannerPosIsPublishedUpdate>>(){}.getType();
        } else if ("BannerPosRow".equalsIgnoreCase(className)) {
            return new TypeToken<List<BannerPosRow>>(){}.getType();
        } else if ("BindingMobilNumber".equalsIgnoreCase(className)) {
            return new TypeToken<List<BindingMobilNumber>>(){}.getType();
        } else if ("Category".equalsIgnoreCase(className)) {
            return new TypeToken<List<Category>>(){}.getType();
        } else if ("CategoryInsert".equalsIgnoreCase(className)) {
            return new TypeToken<List<CategoryInsert>>(){}.getType();
        } else if ("CategoryUpdate".equalsIgnoreCase(className)) {
            return new TypeToken<List<CategoryUpdate>>(){}.getType();
        } else if ("CountResponse".equalsIgnoreCase(className)) {
            return new TypeToken<List<CountResponse>>(){}.getType();
        } else if ("CreateResponse".equalsIgnoreCase(className)) {
            return new TypeToken<List<CreateResponse>>(){}.getType();
        } else if ("CreateUserResponse".equalsIgnoreCase(className)) {
            return new TypeToken<List<CreateUserResponse>>(){}.getType();
        } else if ("DeleteResponse".equalsIgnoreCase(className)) {
            return new TypeToken<List<DeleteResponse>>(){}.getType();
        } else if ("DeviceInfo".equalsIgnoreCase(className)) {
            return new TypeToken<List<DeviceInfo>>(){}.getType();
        } else if ("DeviceUpload".equalsIgnoreCase(className)) {
            return new TypeToken<List<DeviceUpload>>(){}.getType();
        } else if ("ErrorInfo".equalsIgnoreCase(className)) {
            return new TypeToken<List<ErrorInfo>>(){}.getType();
        } else if ("FeedLastInfo".equalsIgnoreCase(className)) {
            return new TypeToken<List<FeedLastInfo>>(){}.getType();
        } else if ("IndexPageInsert".equalsIgnoreCase(className)) {
            return new TypeToken<List<IndexPageInsert>>(){}.getType();
        } else if ("IndexPageSeg".equalsIgnoreCase(className)) {
            return new TypeToken<List<IndexPageSeg>>(){}.getType();
        } else if ("LikeMessage".equalsIgnoreCase(className)) {
            return new TypeToken<List<LikeMessage>>(){}.getType();
        } else if ("ListItem".equalsIgnoreCase(className)) {
            return new TypeToken<List<ListItem>>(){}.getType();
        } else if ("LoginResp".equalsIgnoreCase(className)) {
            return new TypeToken<List<LoginResp>>(){}.getType();
        } else if ("Message".equalsIgnoreCase(className)) {
            return new TypeToken<List<Message>>(){}.getType();
        } else if ("MessageUnreadCountInfo".equalsIgnoreCase(className)) {
            return new TypeToken<List<MessageUnreadCountInfo>>(){}.getType();
        } else if ("MixedRecommendFlow".equalsIgnoreCase(className)) {
            return new TypeToken<List<MixedRecommendFlow>>(){}.getType();
        } else if ("MobilePhoneNumber".equalsIgnoreCase(className)) {
            return new TypeToken<List<MobilePhoneNumber>>(){}.getType();
        } else if ("MobilePhoneUserLogin".equalsIgnoreCase(className)) {
            return new TypeToken<List<MobilePhoneUserLogin>>(){}.getType();
        } else if ("MobilePhoneUserReg".equalsIgnoreCase(className)) {
            return new TypeToken<List<MobilePhoneUserReg>>(){}.getType();
        } else if ("MobilePhoneUserReset".equalsIgnoreCase(className)) {
            return new TypeToken<List<MobilePhoneUserReset>>(){}.getType();
        } else if ("PreMixedRecommendFlowInsert".equalsIgnoreCase(className)) {
            return new TypeToken<List<PreMixedRecommendFlowInsert>>(){}.getType();
        } else if ("PreMixedRecommendFlowUpdate".equalsIgnoreCase(className)) {
            return new TypeToken<List<PreMixedRecommendFlowUpdate>>(){}.getType();
        } else if ("PreRecommendFlowInsert".equalsIgnoreCase(className)) {
            return new TypeToken<List<PreRecommendFlowInsert>>(){}.getType();
        } else if ("PreRecommendFlowUpdate".equalsIgnoreCase(className)) {
            return new TypeToken<List<PreRecommendFlowUpdate>>(){}.getType();
        } else if ("RankBody".equalsIgnoreCase(className)) {
            return new TypeToken<List<RankBody>>(){}.getType();
        } else if ("RankBody1".equalsIgnoreCase(className)) {
            // RankBody1 to RankBody4 are separate models with separate branches. The full-name
            // comparison means a class named RankBody1 never matches the RankBody branch above.
            return new TypeToken<List<RankBody1>>(){}.getType();
        } else if ("RankBody2".equalsIgnoreCase(className)) {
            return new TypeToken<List<RankBody2>>(){}.getType();
        } else if ("RankBody3".equalsIgnoreCase(className)) {
            return new TypeToken<List<RankBody3>>(){}.getType();
        } else if ("RankBody4".equalsIgnoreCase(className)) {
            return new TypeToken<List<RankBody4>>(){}.getType();
        } else if ("RecommendFlow".equalsIgnoreCase(className)) {
            return new TypeToken<List<RecommendFlow>>(){}.getType();
        } else if ("RecommendFlowInsert".equalsIgnoreCase(className)) {
            return new TypeToken<List<RecommendFlowInsert>>(){}.getType();
        } else if ("RecommendFlowLastInfo".equalsIgnoreCase(className)) {
            return new TypeToken<List<RecommendFlowLastInfo>>(){}.getType();
        } else if ("RecommendItem".equalsIgnoreCase(className)) {
            return new TypeToken<List<RecommendItem>>(){}.getType();
        } else if ("RecommendTag".equalsIgnoreCase(className)) {
            return new TypeToken<List<RecommendTag>>(){}.getType();
        } else if ("RecommendTagForInsert".equalsIgnoreCase(className)) {
            return new TypeToken<List<RecommendTagForInsert>>(){}.getType();
        } else if ("RecommendTagInsert".equalsIgnoreCase(className)) {
            return new TypeToken<List<RecommendTagInsert>>(){}.getType();
        } else if ("RecommendTagUpdate".equalsIgnoreCase(className)) {
            // RecommendTagUpdate and RecommendTagUserInsert have branches in this list lookup but
            // none in getTypeForDeserialization. A single object of either class therefore falls
            // through to Object there.
            return new TypeToken<List<RecommendTagUpdate>>(){}.getType();
        } else if ("RecommendTagUserInsert".equalsIgnoreCase(className)) {
            return new TypeToken<List<RecommendTagUserInsert>>(){}.getType();
        } else if ("ReplyMessage".equalsIgnoreCase(className)) {
            return new TypeToken<List<ReplyMessage>>(){}.getType();
        } else if ("Role".equalsIgnoreCase(className)) {
            return new TypeToken<List<Role>>(){}.getType();
        } else if ("RoleInsert".equalsIgnoreCase(className)) {
            return new TypeToken<List<RoleInsert>>(){}.getType();
        } else if ("RoleUpdate".equalsIgnoreCase(className)) {
            return new TypeToken<List<RoleUpdate>>(){}.getType();
        } else if ("Show".equalsIgnoreCase(className)) {
            return new TypeToken<List<Show>>(){}.getType();
        } else if ("ShowCrawlConfig".equalsIgnoreCase(className)) {
            return new TypeToken<List<ShowCrawlConfig>>(){}.getType();
        } else if ("ShowInsert".equalsIgnoreCase(className)) {
            return new TypeToken<List<ShowInsert>>(){}.getType();
        } else if ("ShowUpdate".equalsIgnoreCase(className)) {
            return new TypeToken<List<ShowUpdate>>(){}.getType();
        } else if ("ShowWithVideo".equalsIgnoreCase(className)) {
            return new TypeToken<List<ShowWithVideo>>(){}.getType();
        } else if ("Showbox".equalsIgnoreCase(className)) {
            return new TypeToken<List<Showbox>>(){}.getType();
        } else if ("ShowboxInsert".equalsIgnoreCase(className)) {
            return new TypeToken<List<ShowboxInsert>>(){}.getType();
        } else if ("ShowboxUpdate".equalsIgnoreCase(className)) {
            return new TypeToken<List<ShowboxUpdate>>(){}.getType();
        } else if ("SnsUserRegLogin".equalsIgnoreCase(className)) {
            return new TypeToken<List<SnsUserRegLogin>>(){}.getType();
        } else if ("SubCategory".equalsIgnoreCase(className)) {
            return new TypeToken<List<SubCategory>>(){}.getType();
        } else if ("SubCategoryInsert".equalsIgnoreCase(className)) {
            return new TypeToken<List<SubCategoryInsert>>(){}.getType();
        } else if ("SubCategoryUpdate".equalsIgnoreCase(className)) {
            return new TypeToken<List<SubCategoryUpdate>>(){}.getType();
        } else if ("SystemMessage".equalsIgnoreCase(className)) {
            return new TypeToken<List<SystemMessage>>(){}.getType();
        } else if ("SystemMessageUpdate".equalsIgnoreCase(className)) {
            return new TypeToken<List<SystemMessageUpdate>>(){}.getType();
        } else if ("SystemMessageUpdate1".equalsIgnoreCase(className)) {
            return new TypeToken<List<SystemMessageUpdate1>>(){}.getType();
        } else if ("SystemMessagesInsert".equalsIgnoreCase(className)) {
            return new TypeToken<List<SystemMessagesInsert>>(){}.getType();
        } else if ("Tag".equalsIgnoreCase(className)) {
            return new TypeToken<List<Tag>>(){}.getType();
        } else if ("TagGroup".equalsIgnoreCase(className)) {
            return new TypeToken<List<TagGroup>>(){}.getType();
        } else if ("Topic".equalsIgnoreCase(className)) {
            return new TypeToken<List<Topic>>(){}.getType();
        } else if ("TopicComment".equalsIgnoreCase(className)) {
            return new TypeToken<List<TopicComment>>(){}.getType();
        } else if ("TopicCommentInsert".equalsIgnoreCase(className)) {
            return new TypeToken<List<TopicCommentInsert>>(){}.getType();
        } else if ("TopicCommentUpdate".equalsIgnoreCase(className)) {
            return new TypeToken<List<TopicCommentUpdate>>(){}.getType();
        } else if ("TopicCommentUpdate1".equalsIgnoreCase(className)) {
            return new TypeToken<List<TopicCommentUpdate1>>(){}.getType();
        } else if ("TopicInsert".equalsIgnoreCase(className)) {
            return new TypeToken<List<TopicInsert>>(){}.getType();
        } else if ("TopicUpdate".equalsIgnoreCase(className)) {
            return new TypeToken<List<TopicUpdate>>(){}.getType();
        } else if ("UpdateResponse".equalsIgnoreCase(className)) {
            return new TypeToken<List<UpdateResponse>>(){}.getType();
        } else if ("UploadToken".equalsIgnoreCase(className)) {
            return new TypeToken<List<UploadToken>>(){}.getType();
        } else if ("User".equalsIgnoreCase(className)) {
            // Only the exact name User, ignoring case, matches here. UserUpdate and
            // UserRecommendTagStatus each need their own branch, because no prefix matching takes
            // place.
            return new TypeToken<List<User>>(){}.getType();
        } else if ("UserRecommendTagStatus".equalsIgnoreCase(className)) {
            return new TypeToken<List<UserRecommendTagStatus>>(){}.getType();
        } else if ("UserUpdate".equalsIgnoreCase(className)) {
            return new TypeToken<List<UserUpdate>>(){}.getType();
        } else if ("VerifySmsCode".equalsIgnoreCase(className)) {
            return new TypeToken<List<VerifySmsCode>>(){}.getType();
        } else if ("Video".equalsIgnoreCase(className)) {
            return new TypeToken<List<Video>>(){}.getType();
        } else if ("VideoComment".equalsIgnoreCase(className)) {
            return new TypeToken<List<VideoComment>>(){}.getType();
        } else if ("VideoCommentInsert".equalsIgnoreCase(className)) {
            return new TypeToken<List<VideoCommentInsert>>(){}.getType();
        } else if ("VideoCommentUpdate".equalsIgnoreCase(className)) {
            return new TypeToken<List<VideoCommentUpdate>>(){}.getType();
        } else if ("VideoCommentUpdate1".equalsIgnoreCase(className)) {
            return new TypeToken<List<VideoCommentUpdate1>>(){}.getType();
        } else if ("VideoInsert".equalsIgnoreCase(className)) {
            return new TypeToken<List<VideoInsert>>(){}.getType();
        } else if ("VideoUpdate".equalsIgnoreCase(className)) {
            return new TypeToken<List<VideoUpdate>>(){}.getType();
        } else if ("WechatJsSign".equalsIgnoreCase(className)) {
            // This is the last named match. SegmentDataBean and SegmentMsg have no branch in this
            // method, so a list of them takes the else path below. There, Gson fills List<Object>
            // with maps for JSON objects, doubles for numbers, strings and booleans.
            return new TypeToken<List<WechatJsSign>>(){}.getType();
        } else {
            //默认情况下返回List<Object>的类型
            return new TypeToken<List<Object>>(){}.getType();
        }
    }

    /**
     * Maps a model class to the Type used to parse a single JSON value of that model. The chain
     * follows the same name order as the list lookup but differs in which names it covers. An
     * unmatched name yields Object, so Gson builds generic maps or primitive wrappers instead of a
     * model.
     */
    @SuppressWarnings("serial")
    public static Type getTypeForDeserialization(Class cls) {
        // As in the list lookup, only the simple name is used, with the package ignored. A null
        // cls throws NullPointerException, and an array class matches no branch.
        String className = cls.getSimpleName();
        
        // The first branch whose name equals the simple name, ignoring case, decides the result.
        // For example, Ads.class and a class whose simple name is ADS both yield Ads.
        if ("Ads".equalsIgnoreCase(className)) {
            // For a non-generic model the token's Type is simply the model class. Gson then builds
            // an Ads instance and fills its fields from the JSON object's members.
            return new TypeToken<Ads>(){}.getType();
        } else if ("AdsInsert".equalsIgnoreCase(className)) {
            return new TypeToken<AdsInsert>(){}.getType();
        } else if ("AdsUpdate".equalsIgnoreCase(className)) {
            return new TypeToken<AdsUpdate>(){}.getType();
        } else if ("Album".equalsIgnoreCase(className)) {
            return new TypeToken<Album>(){}.getType();
        } else if ("AlbumInsert".equalsIgnoreCase(className)) {
            return new TypeToken<AlbumInsert>(){}.getType();
        } else if ("AlbumUpdate".equalsIgnoreCase(className)) {
            return new TypeToken<AlbumUpdate>(){}.getType();
        } else if ("BannerPos".equalsIgnoreCase(className)) {
            return new TypeToken<BannerPos>(){}.getType();
        } else if ("BannerPosIsPublishedUpdate".equalsIgnoreCase(className)) {
            return new TypeToken<BannerPosIsPublishedUpdate>(){}.getType();
        } else if ("BannerPosRow".equalsIgnoreCase(className)) {
            return new TypeToken<BannerPosRow>(){}.getType();
        } else if ("BindingMobilNumber".equalsIgnoreCase(className)) {
            return new TypeToken<BindingMobilNumber>(){}.getType();
        } else if ("Category".equalsIgnoreCase(className)) {
            return new TypeToken<Category>(){}.getType();
        } else if ("CategoryInsert".equalsIgnoreCase(className)) {
            return new TypeToken<CategoryInsert>(){}.getType();
        } else if ("CategoryUpdate".equalsIgnoreCase(className)) {
            return new TypeToken<CategoryUpdate>(){}.getType();
        } else if ("CountResponse".equalsIgnoreCase(className)) {
            return new TypeToken<CountResponse>(){}.getType();
        } else if ("CreateResponse".equalsIgnoreCase(className)) {
            return new TypeToken<CreateResponse>(){}.getType();
        } else if ("CreateUserResponse".equalsIgnoreCase(className)) {
            return new TypeToken<CreateUserResponse>(){}.getType();
        } else if ("DeleteResponse".equalsIgnoreCase(className)) {
            return new TypeToken<DeleteResponse>(){}.getType();
        } else if ("DeviceInfo".equalsIgnoreCase(className)) {
            return new TypeToken<DeviceInfo>(){}.getType();
        } else if ("DeviceUpload".equalsIgnoreCase(className)) {
            return new TypeToken<DeviceUpload>(){}.getType();
        } else if ("ErrorInfo".equalsIgnoreCase(className)) {
            return new TypeToken<ErrorInfo>(){}.getType();
        } else if ("FeedLastInfo".equalsIgnoreCase(className)) {
            return new TypeToken<FeedLastInfo>(){}.getType();
        } else if ("IndexPageInsert".equalsIgnoreCase(className)) {
            return new TypeToken<IndexPageInsert>(){}.getType();
        } else if ("IndexPageSeg".equalsIgnoreCase(className)) {
            return new TypeToken<IndexPageSeg>(){}.getType();
        } else if ("LikeMessage".equalsIgnoreCase(className)) {
            return new TypeToken<LikeMessage>(){}.getType();
        } else if ("ListItem".equalsIgnoreCase(className)) {
            return new TypeToken<ListItem>(){}.getType();
        } else if ("LoginResp".equalsIgnoreCase(className)) {
            return new TypeToken<LoginResp>(){}.getType();
        } else if ("Message".equalsIgnoreCase(className)) {
            return new TypeToken<Message>(){}.getType();
        } else if ("MessageUnreadCountInfo".equalsIgnoreCase(className)) {
            return new TypeToken<MessageUnreadCountInfo>(){}.getType();
        } else if ("MixedRecommendFlow".equalsIgnoreCase(className)) {
            return new TypeToken<MixedRecommendFlow>(){}.getType();
        } else if ("MobilePhoneNumber".equalsIgnoreCase(className)) {
            return new TypeToken<MobilePhoneNumber>(){}.getType();
        } else if ("MobilePhoneUserLogin".equalsIgnoreCase(className)) {
            return new TypeToken<MobilePhoneUserLogin>(){}.getType();
        } else if ("MobilePhoneUserReg".equalsIgnoreCase(className)) {
            return new TypeToken<MobilePhoneUserReg>(){}.getType();
        } else if ("MobilePhoneUserReset".equalsIgnoreCase(className)) {
            return new TypeToken<MobilePhoneUserReset>(){}.getType();
        } else if ("PreMixedRecommendFlowInsert".equalsIgnoreCase(className)) {
            return new TypeToken<PreMixedRecommendFlowInsert>(){}.getType();
        } else if ("PreMixedRecommendFlowUpdate".equalsIgnoreCase(className)) {
            return new TypeToken<PreMixedRecommendFlowUpdate>(){}.getType();
        } else if ("PreRecommendFlowInsert".equalsIgnoreCase(className)) {
            return new TypeToken<PreRecommendFlowInsert>(){}.getType();
        } else if ("PreRecommendFlowUpdate".equalsIgnoreCase(className)) {
            return new TypeToken<PreRecommendFlowUpdate>(){}.getType();
        } else if ("RankBody".equalsIgnoreCase(className)) {
            return new TypeToken<RankBody>(){}.getType();
        } else if ("RankBody1".equalsIgnoreCase(className)) {
            return new TypeToken<RankBody1>(){}.getType();
        } else if ("RankBody2".equalsIgnoreCase(className)) {
            return new TypeToken<RankBody2>(){}.getType();
        } else if ("RankBody3".equalsIgnoreCase(className)) {
            return new TypeToken<RankBody3>(){}.getType();
        } else if ("RankBody4".equalsIgnoreCase(className)) {
            return new TypeToken<RankBody4>(){}.getType();
        } else if ("RecommendFlow".equalsIgnoreCase(className)) {
            return new TypeToken<RecommendFlow>(){}.getType();
        } else if ("RecommendFlowInsert".equalsIgnoreCase(className)) {
            return new TypeToken<RecommendFlowInsert>(){}.getType();
        } else if ("RecommendFlowLastInfo".equalsIgnoreCase(className)) {
            return new TypeToken<RecommendFlowLastInfo>(){}.getType();
        } else if ("RecommendItem".equalsIgnoreCase(className)) {
            return new TypeToken<RecommendItem>(){}.getType();
        } else if ("RecommendTag".equalsIgnoreCase(className)) {
            return new TypeToken<RecommendTag>(){}.getType();
        } else if ("RecommendTagForInsert".equalsIgnoreCase(className)) {
            return new TypeToken<RecommendTagForInsert>(){}.getType();
        } else if ("RecommendTagInsert".equalsIgnoreCase(className)) {
            // The chain goes from RecommendTagInsert straight to ReplyMessage. RecommendTagUpdate
            // and RecommendTagUserInsert therefore reach the final else and come back as Object,
            // even though the list lookup maps them to their own types.
            return new TypeToken<RecommendTagInsert>(){}.getType();
        } else if ("ReplyMessage".equalsIgnoreCase(className)) {
            return new TypeToken<ReplyMessage>(){}.getType();
        } else if ("Role".equalsIgnoreCase(className)) {
            return new TypeToken<Role>(){}.getType();
        } else if ("RoleInsert".equalsIgnoreCase(className)) {
            return new TypeToken<RoleInsert>(){}.getType();
        } else if ("RoleUpdate".equalsIgnoreCase(className)) {
            return new TypeToken<RoleUpdate>(){}.getType();
        } else if ("Show".equalsIgnoreCase(className)) {
            return new TypeToken<Show>(){}.getType();
        } else if ("ShowCrawlConfig".equalsIgnoreCase(className)) {
            return new TypeToken<ShowCrawlConfig>(){}.getType();
        } else if ("ShowInsert".equalsIgnoreCase(className)) {
            return new TypeToken<ShowInsert>(){}.getType();
        } else if ("ShowUpdate".equalsIgnoreCase(className)) {
            return new TypeToken<ShowUpdate>(){}.getType();
        } else if ("ShowWithVideo".equalsIgnoreCase(className)) {
            return new TypeToken<ShowWithVideo>(){}.getType();
        } else if ("Showbox".equalsIgnoreCase(className)) {
            return new TypeToken<Showbox>(){}.getType();
        } else if ("ShowboxInsert".equalsIgnoreCase(className)) {
            return new TypeToken<ShowboxInsert>(){}.getType();
        } else if ("ShowboxUpdate".equalsIgnoreCase(className)) {
            return new TypeToken<ShowboxUpdate>(){}.getType();
        } else if ("SnsUserRegLogin".equalsIgnoreCase(className)) {
            return new TypeToken<SnsUserRegLogin>(){}.getType();
        } else if ("SubCategory".equalsIgnoreCase(className)) {
            return new TypeToken<SubCategory>(){}.getType();
        } else if ("SubCategoryInsert".equalsIgnoreCase(className)) {
            return new TypeToken<SubCategoryInsert>(){}.getType();
        } else if ("SubCategoryUpdate".equalsIgnoreCase(className)) {
            return new TypeToken<SubCategoryUpdate>(){}.getType();
        } else if ("SystemMessage".equalsIgnoreCase(className)) {
            return new TypeToken<SystemMessage>(){}.getType();
        } else if ("SystemMessageUpdate".equalsIgnoreCase(className)) {
            return new TypeToken<SystemMessageUpdate>(){}.getType();
        } else if ("SystemMessageUpdate1".equalsIgnoreCase(className)) {
            return new TypeToken<SystemMessageUpdate1>(){}.getType();
        } else if ("SystemMessagesInsert".equalsIgnoreCase(className)) {
            return new TypeToken<SystemMessagesInsert>(){}.getType();
        } else if ("Tag".equalsIgnoreCase(className)) {
            return new TypeToken<Tag>(){}.getType();
        } else if ("TagGroup".equalsIgnoreCase(className)) {
            return new TypeToken<TagGroup>(){}.getType();
        } else if ("Topic".equalsIgnoreCase(className)) {
            return new TypeToken<Topic>(){}.getType();
        } else if ("TopicComment".equalsIgnoreCase(className)) {
            return new TypeToken<TopicComment>(){}.getType();
        } else if ("TopicCommentInsert".equalsIgnoreCase(className)) {
            return new TypeToken<TopicCommentInsert>(){}.getType();
        } else if ("TopicCommentUpdate".equalsIgnoreCase(className)) {
            return new TypeToken<TopicCommentUpdate>(){}.getType();
        } else if ("TopicCommentUpdate1".equalsIgnoreCase(className)) {
            return new TypeToken<TopicCommentUpdate1>(){}.getType();
        } else if ("TopicInsert".equalsIgnoreCase(className)) {
            return new TypeToken<TopicInsert>(){}.getType();
        } else if ("TopicUpdate".equalsIgnoreCase(className)) {
            return new TypeToken<TopicUpdate>(){}.getType();
        } else if ("UpdateResponse".equalsIgnoreCase(className)) {
            return new TypeToken<UpdateResponse>(){}.getType();
        } else if ("UploadToken".equalsIgnoreCase(className)) {
            return new TypeToken<UploadToken>(){}.getType();
        } else if ("User".equalsIgnoreCase(className)) {
            return new TypeToken<User>(){}.getType();
        } else if ("UserRecommendTagStatus".equalsIgnoreCase(className)) {
            return new TypeToken<UserRecommendTagStatus>(){}.getType();
        } else if ("UserUpdate".equalsIgnoreCase(className)) {
            return new TypeToken<UserUpdate>(){}.getType();
        } else if ("VerifySmsCode".equalsIgnoreCase(className)) {
            return new TypeToken<VerifySmsCode>(){}.getType();
        } else if ("Video".equalsIgnoreCase(className)) {
            return new TypeToken<Video>(){}.getType();
        } else if ("VideoComment".equalsIgnoreCase(className)) {
            return new TypeToken<VideoComment>(){}.getType();
        } else if ("VideoCommentInsert".equalsIgnoreCase(className)) {
            return new TypeToken<VideoCommentInsert>(){}.getType();
        } else if ("VideoCommentUpdate".equalsIgnoreCase(className)) {
            return new TypeToken<VideoCommentUpdate>(){}.getType();
        } else if ("VideoCommentUpdate1".equalsIgnoreCase(className)) {
            return new TypeToken<VideoCommentUpdate1>(){}.getType();
        } else if ("VideoInsert".equalsIgnoreCase(className)) {
            return new TypeToken<VideoInsert>(){}.getType();
        } else if ("VideoUpdate".equalsIgnoreCase(className)) {
            return new TypeToken<VideoUpdate>(){}.getType();
        } else if ("SegmentDataBean".equalsIgnoreCase(className)) {
            // SegmentDataBean and SegmentMsg are matched only in this single-object lookup. A JSON
            // object parsed with SegmentMsg.class becomes a SegmentMsg, but a JSON array parsed
            // with deserializeToList becomes a List<Object> of maps.
            return new TypeToken<SegmentDataBean>(){}.getType();
        } else if ("SegmentMsg".equalsIgnoreCase(className)) {
            return new TypeToken<SegmentMsg>(){}.getType();
        } else if ("WechatJsSign".equalsIgnoreCase(className)) {
            // This is the last named match before the fallback. Any class not named in this chain,
            // including standard types like String or Integer, gets the Object type. Gson then
            // decides the result type from the JSON itself rather than from cls.
            return new TypeToken<WechatJsSign>(){}.getType();
        } else {
            //默认情况下返回Object的类型
            return new TypeToken<Object>(){}.getType();
        }
    }
}
