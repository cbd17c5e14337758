/*
 * Declares the location-history and geofence endpoints. getTrackList is overloaded. Given start
 * and end time strings, it fetches historicalTrack.json as FriendLocationDto. With no arguments,
 * it fetches fenceList.json as trackListDto.
 */
package com.melnelia.kinshipmachine.api;

import com.library.dto.EmptyDto;
import com.library.http.JsonResult;
import com.melnelia.kinshipmachine.dto.FriendLocationDto;
import com.melnelia.kinshipmachine.dto.trackListDto;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface MapApi {

    @FormUrlEncoded
    @POST("api/index/historicalTrack.json")
    Observable<JsonResult<FriendLocationDto>> getTrackList(@Field("startTime") String startTime, @Field("endTime") String endTime);

    @POST("api/index/fenceList.json")
    Observable<JsonResult<trackListDto>> getTrackList();

    /**
     * Fetches a track bounded by the two int location ids, locIdOut and locIdBack, rather than by
     * times.
     */
    @FormUrlEncoded
    @POST("api/index/historicalTrackByLocId.json")
    Observable<JsonResult<FriendLocationDto>> getOutTrackList(@Field("locIdOut") int locIdOut,@Field("locIdBack") int locIdBack);

    @FormUrlEncoded
    @POST("api/index/saveOrUpdateFence.json")
    Observable<JsonResult<EmptyDto>> saveOrUpdateFence(@FieldMap Map<String, Object> params);
}
