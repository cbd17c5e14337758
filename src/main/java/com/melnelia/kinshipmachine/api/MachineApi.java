/*
 * Declares the endpoints for the paired device and the relations around it: friend search,
 * applications and relation settings, manager rights, do-not-disturb periods, device settings and
 * profile, SOS contacts, fast keys, contacts, uploads, steps and device switching. Almost every
 * method returns an rx Observable whose request starts on subscription. getCall instead returns a
 * Retrofit Call, which the caller must execute or enqueue itself. The releation methods send
 * destUid together with an int type field, and this interface passes type through unchecked.
 */
package com.melnelia.kinshipmachine.api;

import com.library.dto.EmptyDto;
import com.library.http.JsonResult;
import com.melnelia.kinshipmachine.dto.ContactListDto;
import com.melnelia.kinshipmachine.dto.DeviceListDto;
import com.melnelia.kinshipmachine.dto.FriendDetailInfoDto;
import com.melnelia.kinshipmachine.dto.FriendListDto;
import com.melnelia.kinshipmachine.dto.ImgUpLoadDto;
import com.melnelia.kinshipmachine.dto.IndentityInfoDto;
import com.melnelia.kinshipmachine.dto.KeyListDto;
import com.melnelia.kinshipmachine.dto.MachineManageDto;
import com.melnelia.kinshipmachine.dto.MachineSettingDto;
import com.melnelia.kinshipmachine.dto.ManagerListDto;
import com.melnelia.kinshipmachine.dto.NotDisturbDto;
import com.melnelia.kinshipmachine.dto.RedPointDto;
import com.melnelia.kinshipmachine.dto.RequestlistDto;
import com.melnelia.kinshipmachine.dto.SOSListDto;
import com.melnelia.kinshipmachine.dto.SOSUserInfoDto;
import com.melnelia.kinshipmachine.dto.SearchDto;
import com.melnelia.kinshipmachine.dto.ZoomMapDto;
import com.melnelia.kinshipmachine.ui.mine.model.MapType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface MachineApi {

    /**
     * A POST with no body; the whole reply is parsed into MachineManageDto.
     */
    @POST("api/index/device.json")
    Observable<JsonResult<MachineManageDto>> getMachine();

    /**
     * Uses the same path as AuthApi.addFriend, but this variant also sends type.
     */
    @FormUrlEncoded
    @POST("api/releation/searchFriend.json")
    Observable<JsonResult<SearchDto>> searchFriend(@Field("key") String key,
                                                   @Field("type") int type);

    /**
     * destUid goes as a long form field. If remark is null, Retrofit leaves that field out of the
     * form instead of sending an empty value.
     */
    @FormUrlEncoded
    @POST("api/releation/apply.json")
    Observable<JsonResult<EmptyDto>> apply(@Field("destUid") long destUid,
                                           @Field("remark") String remark,
                                           @Field("type") int type);

    /**
     * getFriendsList and getFriendsListNew hit different paths but parse into the same
     * FriendListDto, so either one can feed the same list handling.
     */
    @POST("api/releation/releationManager.json")
    Observable<JsonResult<FriendListDto>> getFriendsList();

    @POST("api/releation/getReleationManager.json")
    Observable<JsonResult<FriendListDto>> getFriendsListNew();

    @FormUrlEncoded
    @POST("api/releation/releationDetail.json")
    Observable<JsonResult<FriendDetailInfoDto>> getFriendDetailInfo(@Field("destUid") long destUid,
                                                                    @Field("type") int type);

    /**
     * Returns a bare list rather than a wrapper DTO.
     */
    @POST("api/udevice/authManager.json")
    Observable<JsonResult<List<ManagerListDto>>> getManagerList();

    /**
     * giveAuth, removeAuth and setAsManager send only destUid, without the type field used by the
     * releation calls.
     */
    @FormUrlEncoded
    @POST("api/udevice/giveAuth.json")
    Observable<JsonResult<EmptyDto>> giveAuth(@Field("destUid") long destUid);

    @FormUrlEncoded
    @POST("api/udevice/removeAuth.json")
    Observable<JsonResult<EmptyDto>> removeAuth(@Field("destUid") long destUid);

    @FormUrlEncoded
    @POST("api/udevice/setAsManager.json")
    Observable<JsonResult<EmptyDto>> setAsManager(@Field("destUid") long destUid);

    @FormUrlEncoded
    @POST("api/releation/removeFriends.json")
    Observable<JsonResult<EmptyDto>> removeFriends(@Field("destUid") long destUid,
                                                   @Field("type") int type);

    @FormUrlEncoded
    @POST("api/releation/setRemark.json")
    Observable<JsonResult<EmptyDto>> setRemark(@Field("destUid") long destUid,
                                                @Field("remark") String remark,
                                                @Field("type") int type);

    /**
     * top is sent as an int rather than a boolean. The same holds for notifation in setNotifation
     * and enable in setModeEnable.
     */
    @FormUrlEncoded
    @POST("api/releation/setTop.json")
    Observable<JsonResult<EmptyDto>> setTop(@Field("destUid") long destUid,
                                                @Field("top") int top,
                                                @Field("type") int type);

    @FormUrlEncoded
    @POST("api/releation/setNotifation.json")
    Observable<JsonResult<EmptyDto>> setNotifation(@Field("destUid") long destUid,
                                               @Field("notifation") int notifation,
                                               @Field("type") int type);

    @FormUrlEncoded
    @POST("api/releation/agreeApply.json")
    Observable<JsonResult<EmptyDto>> agreeApply(@Field("destUid") long destUid,
                                                   @Field("remark") String remark,
                                                   @Field("type") int type);

    /**
     * The index argument is sent under the name pageNumber, alongside pageSize and type for
     * paging.
     */
    @FormUrlEncoded
    @POST("api/releation/appplyFriendsList.json")
    Observable<JsonResult<RequestlistDto>> appplyFriendsList(@Field("pageNumber") int index,
                                                             @Field("pageSize") int pageSize,
                                                             @Field("type") int type);

    /**
     * Switches the selected device by a long deviceId posted to changeDevice.json.
     */
    @FormUrlEncoded
    @POST("api/udevice/changeDevice.json")
    Observable<JsonResult<EmptyDto>> selectNewDevice(@Field("deviceId") long deviceId);

    /**
     * Parses into FriendListDto, the same type the friend list calls return.
     */
    @POST("api/index/interphone.json")
    Observable<JsonResult<FriendListDto>> interphone();

    @FormUrlEncoded
    @POST("api/releation/deleteApply.json")
    Observable<JsonResult<EmptyDto>> delApply(@Field("applyId") long applyId);

    /**
     * messageId is a String here, unlike the long ids used by most other calls in this interface.
     */
    @FormUrlEncoded
    @POST("api/index/msgRecivedBack.json")
    Observable<JsonResult<EmptyDto>> msgRecivedBack(@Field("messageId") String messageId);

    /**
     * startTime and endTime are passed through as strings; no format is checked here.
     */
    @FormUrlEncoded
    @POST("api/ndisturb/addNdisturb.json")
    Observable<JsonResult<EmptyDto>> addMode(@Field("startTime") String startTime,
                                             @Field("endTime") String endTime);

    @POST("api/index/zoomInMap.json")
    Observable<JsonResult<ZoomMapDto>> getLatLng();

    @FormUrlEncoded
    @POST("api/index/markReaded.json")
    Observable<JsonResult<EmptyDto>> releaseMark(@Field("destToken") String destToken);

    @POST("api/ndisturb/ndisturbList.json")
    Observable<JsonResult<NotDisturbDto>> getNotMode();

    @FormUrlEncoded
    @POST("api/ndisturb/deleteNdisturb.json")
    Observable<JsonResult<EmptyDto>> deleteMode(@Field("ndisturbId") long ndisturbId);

    /**
     * ndisturbId selects the period, and enable is sent as an int switch.
     */
    @FormUrlEncoded
    @POST("api/ndisturb/setNdisturbEnable.json")
    Observable<JsonResult<EmptyDto>> setModeEnable(@Field("ndisturbId") long ndisturbId ,
                                                   @Field("enable") int enable);

    /**
     * Sends one setting per call as a key and value string pair. Nothing here limits which keys
     * can be sent.
     */
    @FormUrlEncoded
    @POST("api/device/settting.json")
    Observable<JsonResult<EmptyDto>> setMachineSetting(@Field("key") String key,
                                                       @Field("value") String value);

    @POST("api/device/deviceSetting.json")
    Observable<JsonResult<MachineSettingDto>> getMachineSetting();

    /**
     * fbImg is a plain string field, not a file part as in the multipart upload methods.
     */
    @FormUrlEncoded
    @POST("api/user/feedback.json")
    Observable<JsonResult<EmptyDto>> sendFeedBack(@Field("content") String content,
                                                  @Field("contactType") int contactType,
                                                  @Field("contact") String contact,
                                                  @Field("fbImg") String fbImg);

    @Multipart
    @POST("api/common/imageUpload.json")
    Observable<JsonResult<ImgUpLoadDto>> upLoadImg(@Part MultipartBody.Part file);

    @Multipart
    @POST("api/device/updateAvatar.json")
    Observable<JsonResult<ImgUpLoadDto>> updateAvatar(@Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("api/device/updateUserName.json")
    Observable<JsonResult<EmptyDto>> updateUserName(@Field("userName") String userName);

    @FormUrlEncoded
    @POST("api/device/updateBirthDay.json")
    Observable<JsonResult<EmptyDto>> updateBirthDay(@Field("birthDay") String birthDay);

    @FormUrlEncoded
    @POST("api/device/updateSex.json")
    Observable<JsonResult<EmptyDto>> updateSex(@Field("sex") int sex);

    /**
     * Hits the same endpoint as getRedPoint but returns a Retrofit Call. That Call can be run once
     * with execute(), off the main thread, or with enqueue(); repeating it needs clone().
     */
    @POST("api/index/showRed.json")
    Call<JsonResult<RedPointDto>> getCall();

    @POST("api/index/showRed.json")
    Observable<JsonResult<RedPointDto>> getRedPoint();

    /**
     * addSOSInfo and editSOSInfo both post to newSosContact.json. The add form sends only a phone
     * field, taken from liveId, while the edit form sends whatever map entries the caller
     * supplies.
     */
    @FormUrlEncoded
    @POST("api/sos/newSosContact.json")
    Observable<JsonResult<EmptyDto>> addSOSInfo(@Field("phone") String liveId);

    @FormUrlEncoded
    @POST("api/sos/newSosContact.json")
    Observable<JsonResult<EmptyDto>> editSOSInfo(@FieldMap Map<String, Object> params);

    @POST("api/sos/sosContactList.json")
    Observable<JsonResult<SOSListDto>> getSOSList();

    @POST("api/sos/getProfile.json")
    Observable<JsonResult<IndentityInfoDto> >getFormInfo();

    /**
     * Takes a HashMap rather than any Map. As with every field map, a null key or null value makes
     * Retrofit throw.
     */
    @FormUrlEncoded
    @POST("api/sos/saveOrUpdateProfile.json")
    Observable<JsonResult<SOSUserInfoDto>> formInfo(@FieldMap HashMap<String, Object> map);

    /**
     * Sends a phone and an int fastKey as separate form fields.
     */
    @FormUrlEncoded
    @POST("api/fast/saveFastKeySetting.json")
    Observable<JsonResult<EmptyDto>> addKey(@Field("phone") String phone,
                                            @Field("fastKey") int fastKey);

    @POST("api/fast/fastKeySettingList.json")
    Observable<JsonResult<KeyListDto>> getdKeyList();

    @FormUrlEncoded
    @POST("api/device/changSIM.json")
    Observable<JsonResult<EmptyDto>> resetSIM(@Field("phone") String phone);

    @POST("api/contact/listContact.json")
    Observable<JsonResult<ContactListDto>> getContactList();

    /**
     * A POST with no body, sending no device id.
     */
    @POST("api/udevice/unbindDevice.json")
    Observable<JsonResult<EmptyDto>> unBindMachine();

    /**
     * Like getManagerList, this returns a bare list.
     */
    @POST("api/udevice/deviceList.json")
    Observable<JsonResult<List<DeviceListDto>>> getDeviceList();

    @GET("api/getMapInfo.json")
    Observable<JsonResult<MapType>> getMapType();

    @FormUrlEncoded
    @POST("api/user/saveSteps.json")
    Observable<JsonResult<EmptyDto>> saveSteps(@Field("steps") int steps);

    @FormUrlEncoded
    @POST("api/egg/buryEgg.json")
    Observable<JsonResult<EmptyDto>> buryEggs(@FieldMap Map<String, Object> params);

    /**
     * The argument is sent under the form name sosId.
     */
    @FormUrlEncoded
    @POST("api/sos/deleteSos.json")
    Observable<JsonResult<EmptyDto>> deleteSOSInfo(@Field("sosId") long deleteSOS);

}
