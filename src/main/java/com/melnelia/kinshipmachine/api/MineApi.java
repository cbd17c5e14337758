/*
 * Declares the endpoints for alarms, location mode, messages, phone contacts, fall records, media
 * upload, a recommended article and location scope. Each request goes out when its Observable is
 * subscribed. GET methods send their arguments as query parameters. Form-encoded POSTs send them
 * as form fields, with one field per entry in the map-based saves.
 */
package com.melnelia.kinshipmachine.api;

import com.library.dto.EmptyDto;
import com.library.http.JsonResult;
import com.melnelia.kinshipmachine.dto.AclNameDto;
import com.melnelia.kinshipmachine.dto.AlarmDto;
import com.melnelia.kinshipmachine.dto.ArticleDto;
import com.melnelia.kinshipmachine.dto.LoctScopeDto;
import com.melnelia.kinshipmachine.dto.MediaUploadDto;
import com.melnelia.kinshipmachine.dto.MessageDto;
import com.melnelia.kinshipmachine.ui.home.model.FallDetectiveRecord;
import com.melnelia.kinshipmachine.ui.home.model.LocationModeInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface MineApi {
    @POST("api/alarm/listAlarm.json")
    Observable<JsonResult<AlarmDto>> listAlarm();

    /**
     * The deviceId argument is sent under the form name alarmId.
     */
    @FormUrlEncoded
    @POST("api/alarm/deleteAlarm.json")
    Observable<JsonResult<EmptyDto>> deleteAlarm(@Field("alarmId") String deviceId);

    /**
     * alarmId is a String, and enableValue is sent as an int under the name enable.
     */
    @FormUrlEncoded
    @POST("api/alarm/setEnable.json")
    Observable<JsonResult<EmptyDto>> setEnable(@Field("alarmId") String alarmId,@Field("enable") int enableValue);

    @FormUrlEncoded
    @POST("api/alarm/saveOrUpdateAlarm.json")
    Observable<JsonResult<EmptyDto>> saveOrUpdateAlarm(@FieldMap Map<String, Object> params);

    /**
     * The reply carries a String payload rather than a DTO.
     */
    @FormUrlEncoded
    @POST("api/deviceconfig/save.json")
    Observable<JsonResult<String>> setLocationMode(@FieldMap Map<String, Object> params);

    /**
     * deviceId is appended to the URL as a query parameter.
     */
    @GET("api/deviceconfig/info.json")
    Observable<JsonResult<LocationModeInfo>> getLocationModeInfo(@Query("deviceId") String deviceId);

    @POST("api/fmMsg/listMessage.json")
    Observable<JsonResult<MessageDto>> listMessage();

    /**
     * The deviceId argument is sent as the long field msgId.
     */
    @FormUrlEncoded
    @POST("api/fmMsg/deleteMsg.json")
    Observable<JsonResult<EmptyDto>> deleteMessage(@Field("msgId") long deviceId);

    /**
     * savePhone and updatePhone both take free-form maps. The two calls differ only in path, so
     * the caller's map decides which fields reach the server.
     */
    @FormUrlEncoded
    @POST("api/contact/saveContact.json")
    Observable<JsonResult<EmptyDto>> savePhone(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/contact/updateContact.json")
    Observable<JsonResult<EmptyDto>> updatePhone(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/contact/deleteContact.json")
    Observable<JsonResult<EmptyDto>> deletePhone(@Field("contactId") long contactId);

    /**
     * Returns an ArrayList of AclNameDto inside the wrapper.
     */
    @POST("api/getTaclInfo.json")
    Observable<JsonResult<ArrayList<AclNameDto>>> getTaclInfo();

    @GET("api/tumble_history/list.json")
    Observable<JsonResult<List<FallDetectiveRecord>>> getFallDetectiveRecordList();

    /**
     * The fall record id is a String, in both delete and top.
     */
    @FormUrlEncoded
    @POST("api/tumble_history/delete.json")
    Observable<JsonResult<EmptyDto>> deleteFallRecord(@Field("id") String id);

    @Multipart
    @POST("api/common/mediaUpload.json")
    Observable<JsonResult<MediaUploadDto>> mediaUpload(@Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("api/tumble_history/top.json")
    Observable<JsonResult<String>> toTopFallRecord(@Field("id") String id);

    /**
     * Returns a single ArticleDto.ArticleListBean, not a list.
     */
    @GET("api/article/getPush.json")
    Observable<JsonResult<ArticleDto.ArticleListBean>> getRecommendArticle();

    @POST("api/findLoctScope.json")
    Observable<JsonResult<LoctScopeDto>> findLoctScope();

    @POST("api/fmMsg/sendFareMsg.json")
    Observable<JsonResult<EmptyDto>> sendFareMsg();


}
