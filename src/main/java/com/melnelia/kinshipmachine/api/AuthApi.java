/*
 * Declares the Retrofit endpoints for sign-up, login, verification codes, password and phone
 * changes, device binding and friend lookup. Each method describes an HTTP POST whose path is
 * resolved against the Retrofit base URL. Calling a method returns an rx Observable, and the
 * request is sent only when that Observable is subscribed. With form encoding, each argument goes
 * out under the name in its @Field annotation, not under its Java parameter name.
 */
package com.melnelia.kinshipmachine.api;

import com.library.dto.EmptyDto;
import com.library.http.JsonResult;
import com.melnelia.kinshipmachine.dto.LoginDto;
import com.melnelia.kinshipmachine.dto.SearchDto;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface AuthApi {

    /**
     * The reply is parsed into LoginDto, the same payload type that login returns. The code field
     * is sent as given, with no check here.
     */
    @FormUrlEncoded
    @POST("api/auth/register.json")
    Observable<JsonResult<LoginDto>> register(@Field("phone") String phone,
                                                @Field("password") String password,
                                                @Field("code") String code,
                                                @Field("machineType") String machineType,
                                                @Field("national") String national,
                                                @Field("langtype") int langtype);

    /**
     * msgType goes out as a plain int, and nothing here limits its range; getMsgByCall posts the
     * same phone and msgType to msgByCall.json but without national.
     */
    @FormUrlEncoded
    @POST("api/common/msg.json")
    Observable<JsonResult<EmptyDto>> getCode(@Field("phone") String phone,
                                               @Field("msgType") int msgType,
                                               @Field("national") String national);

    @FormUrlEncoded
    @POST("api/auth/login.json")
    Observable<JsonResult<LoginDto>> login(@Field("phone") String phone,
                                           @Field("password") String password,
                                           @Field("machineType") String machineType,
                                           @Field("langtype") int langtype,
                                           @Field("national") String national);

    @FormUrlEncoded
    @POST("api/device/binding.json")
    Observable<JsonResult<EmptyDto>> binding(@Field("deviceNo") String deviceNo);

    /**
     * Each map entry becomes one form field. Retrofit rejects a null map, a null key or a null
     * value, so callers must leave empty entries out.
     */
    @FormUrlEncoded
    @POST("api/auth/perfecting.json")
    Observable<JsonResult<EmptyDto>> perfecting(@FieldMap Map<String, Object> params);

    /**
     * Posts to the same searchFriend.json path as MachineApi.searchFriend but sends only key, with
     * no type field.
     */
    @FormUrlEncoded
    @POST("api/releation/searchFriend.json")
    Observable<JsonResult<SearchDto>> addFriend(@Field("key") String key);

    /**
     * The liveId argument is sent under the form name phone, together with an int type.
     */
    @FormUrlEncoded
    @POST("api/releation/addFriendByScan.json")
    Observable<JsonResult<SearchDto>> addFriendByCode(@Field("phone") String liveId,@Field("type") int type);

    /**
     * Unlike register and login, this call sends no national field.
     */
    @FormUrlEncoded
    @POST("api/auth/forgetPass.json")
    Observable<JsonResult<EmptyDto>> forgetPass(@Field("phone") String phone,
                                                @Field("code") String code,
                                                @Field("password") String password,
                                                @Field("langtype") int langtype);
    @FormUrlEncoded
    @POST("api/device/changBinding.json")
    Observable<JsonResult<EmptyDto>> changBinding(@Field("deviceNo") String deviceNo);

    @FormUrlEncoded
    @POST("api/device/agreeCopyData.json")
    Observable<JsonResult<EmptyDto>> agreeCopyData(@Field("agree") int agree);

    @FormUrlEncoded
    @POST("api/common/msgByCall.json")
    Observable<JsonResult<EmptyDto>> getMsgByCall(@Field("phone") String phone,
                                                  @Field("msgType") int msgType);

    @FormUrlEncoded
    @POST("api/device/perfecting.json")
    Observable<JsonResult<EmptyDto>> perfectingMachine(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/device/checkPhone.json")
    Observable<JsonResult<EmptyDto>> checkPhone(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("api/common/validMsg.json")
    Observable<JsonResult<EmptyDto>> getVaildMsg(@Field("phone") String phone,
                                                 @Field("code") String code);
    @FormUrlEncoded
    @POST("api/user/changePhone.json")
    Observable<JsonResult<EmptyDto>> setNewPhone(@Field("newPhone") String newPhone,
                                                 @Field("code") String code);

    /**
     * Field names come from the caller's map rather than being fixed here, as with perfecting.
     */
    @FormUrlEncoded
    @POST("api/user/changePass.json")
    Observable<JsonResult<EmptyDto>> resetPsw(@FieldMap Map<String, Object> params);
}
