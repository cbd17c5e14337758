/*
 * Declares the current user's profile and account endpoints: user info, name, avatar, birthday,
 * sex, location, language, notification switches, step ranking, QR code, system notices, logout
 * and account deletion. Each call is lazy and runs only when its Observable is subscribed.
 */
package com.melnelia.kinshipmachine.api;

import com.library.dto.EmptyDto;
import com.library.http.JsonResult;
import com.melnelia.kinshipmachine.dto.CodeDto;
import com.melnelia.kinshipmachine.dto.ImgUpLoadDto;
import com.melnelia.kinshipmachine.dto.MeDto;
import com.melnelia.kinshipmachine.dto.NoticeDto;
import com.melnelia.kinshipmachine.dto.SettingDto;
import com.melnelia.kinshipmachine.dto.StepListDto;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface PersonCenterApi {
    @POST("api/user/userInfo.json")
    Observable<JsonResult<MeDto>> userInfo();

    @FormUrlEncoded
    @POST("api/user/updateUserName.json")
    Observable<JsonResult<EmptyDto>> updateUserName(@Field("userName") String userName);

    /**
     * Posts to the api/user path, whereas MachineApi.updateAvatar posts to api/device. Both return
     * ImgUpLoadDto.
     */
    @Multipart
    @POST("api/user/updateAvatar.json")
    Observable<JsonResult<ImgUpLoadDto>> updateAvatar(@Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("api/user/sysNotice.json")
    Observable<JsonResult<List<NoticeDto>>> getSysNotice(@Field("version") String version,
                                                         @Field("device") Integer device);

    @FormUrlEncoded
    @POST("api/user/updateBirthDay.json")
    Observable<JsonResult<EmptyDto>> updateBirthDay(@Field("birthDay") String birthDay);

    @FormUrlEncoded
    @POST("api/user/updateSex.json")
    Observable<JsonResult<EmptyDto>> updateSex(@Field("sex") int sex);

    @FormUrlEncoded
    @POST("api/user/updateLocation.json")
    Observable<JsonResult<EmptyDto>> updateLocation(@Field("location") String location);

    @FormUrlEncoded
    @POST("api/user/changeLang.json")
    Observable<JsonResult<EmptyDto>> changeLang(@Field("langtype") int langtype);

    /**
     * The three switches are sent as ints; getMsgInfon reads them back as a SettingDto.
     */
    @FormUrlEncoded
    @POST("api/user/setMsgInfon.json")
    Observable<JsonResult<EmptyDto>> setMsgInfon(@Field("isNotification") int isNotification,
                                                 @Field("isSound") int isSound,
                                                 @Field("isVibration") int isVibration);

    @POST("api/user/getMsgInfon.json")
    Observable<JsonResult<SettingDto>> getMsgInfon();

    @POST("api/user/listRanking.json")
    Observable<JsonResult<StepListDto>> getStepList();

    @POST("api/user/myQRCode.json")
    Observable<JsonResult<CodeDto>> myQRCode();

    /**
     * Deletes a notice by its long msgId.
     */
    @FormUrlEncoded
    @POST("api/user/deleteNotice.json")
    Observable<JsonResult<EmptyDto>> delete(@Field("msgId") long msgId);

    /**
     * logout and delUser are POSTs with no body and take no arguments.
     */
    @POST("api/user/logout.json")
    Observable<JsonResult<EmptyDto>> logout();

    @POST("api/user/deleteUser.json")
    Observable<JsonResult<EmptyDto>> delUser();
}
