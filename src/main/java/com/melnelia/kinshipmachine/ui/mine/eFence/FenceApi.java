/*
 * Declares the Retrofit endpoints for geofences. Each returns an RxJava Observable of a JsonResult
 * wrapping the response DTO. Every call is a POST; calls with parameters send them form-encoded,
 * so each needs @FormUrlEncoded together with its @Field values, while the list and out-count
 * calls take no parameters. EFenceActivity composes these observables with its schedulers and
 * subscribes with a RequestCallBack typed on the inner DTO.
 */
package com.melnelia.kinshipmachine.ui.mine.eFence;

import com.library.dto.EmptyDto;
import com.library.http.JsonResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Add and edit send the same nine fields, and edit adds the fence id first. periods is a
 * comma-separated string of day numbers. The list screen shows startTime and endTime only when
 * both are non-empty and otherwise falls back to periods. getOutRecord is paged through pageNumber
 * and pageSize.
 */
public interface FenceApi {

    //电子围栏 列表
    @POST("api/index/fenceList.json")
    Observable<JsonResult<FenceListDto>> getFenceList();

    //电子围栏 删除
    @FormUrlEncoded
    @POST("api/index/deleteFence.json")
    Observable<JsonResult<EmptyDto>> delFence(@Field("fenceId")int fenceId);

    //电子围栏 开启关闭
    @FormUrlEncoded
    @POST("api/index/setFenceStatus.json")
    Observable<JsonResult<EmptyDto>> setFenceStatus(@Field("fenceId")int fenceId,@Field("status")int status);

    //电子围栏 详情
    @FormUrlEncoded
    @POST("api/index/detailOfFence.json")
    Observable<JsonResult<FenceDto>> fenceDetail(@Field("fenceId")int fenceId);

    //电子围栏 删除出围栏记录
    @FormUrlEncoded
    @POST("api/index/deleteFenceOut.json")
    Observable<JsonResult<EmptyDto>> delFenceOutRecord(@Field("fenceOutId")int fenceOutId);

    //电子围栏 出围栏 记录
    @FormUrlEncoded
    @POST("api/index/outListOfFence.json")
    Observable<JsonResult<FenceOutRecordDto>> getOutRecord(@Field("fenceId")int fenceId,@Field("pageNumber")int pageNumber,@Field("pageSize")int pageSize);

    //电子围栏 新增
    @FormUrlEncoded
    @POST("api/index/addFence.json")
    Observable<JsonResult<EmptyDto>> addFence(@Field("fencename")String fencename,
                                              @Field("startTime")String startTime,
                                              @Field("endTime")String endTime,
                                              @Field("locDesc")String locDesc,
                                              @Field("locLat")double locLat,
                                              @Field("locLng")double locLng,
                                              @Field("radius")int radius,
                                              @Field("noticeType")int noticeType,
                                              @Field("periods")String periods);

    //电子围栏 编辑
    @FormUrlEncoded
    @POST("api/index/modifyFence.json")
    Observable<JsonResult<EmptyDto>> editFence(@Field("id")int id,
                                               @Field("fencename")String fencename,
                                               @Field("startTime")String startTime,
                                               @Field("endTime")String endTime,
                                               @Field("locDesc")String locDesc,
                                               @Field("locLat")double locLat,
                                               @Field("locLng")double locLng,
                                               @Field("radius")int radius,
                                               @Field("noticeType")int noticeType,
                                               @Field("periods")String periods);

    //电子围栏 出围栏未读数
    @POST("api/index/fenceOutCnt.json")
    Observable<JsonResult<FenceOutCntDto>> fenceOutCnt();

}
