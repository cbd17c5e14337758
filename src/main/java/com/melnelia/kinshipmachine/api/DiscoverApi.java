/*
 * Declares the article feed endpoints: the banner, paged article and comment lists, likes, shares
 * and posting a comment. The GET methods carry their arguments as URL query parameters, and the
 * POST methods carry them as form fields.
 */
package com.melnelia.kinshipmachine.api;

import com.library.dto.EmptyDto;
import com.library.http.JsonResult;
import com.melnelia.kinshipmachine.dto.ArticleDto;
import com.melnelia.kinshipmachine.ui.find.model.ArticleComment;
import com.melnelia.kinshipmachine.ui.find.model.BannerInfo;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface DiscoverApi {

    @GET("api/article/listRound.json")
    Observable<JsonResult<BannerInfo>> getBanner();

    @FormUrlEncoded
    @POST("api/article/listArticle.json")
    Observable<JsonResult<ArticleDto>> getArticleList(@Field("type")int type,
                                                      @Field("pageNumber")int pagenum);

    @FormUrlEncoded
    @POST("api/article/thumbsUp.json")
    Observable<JsonResult<EmptyDto>> giveLike(@Field("articleId")long articleId);

    @FormUrlEncoded
    @POST("api/article/shareUp.json")
    Observable<JsonResult<EmptyDto>> commitShare(@Field("articleId")long articleId);

    /**
     * articleId and pageNumber are appended to the query string. The result is a bare list of
     * ArticleComment, not a paging DTO.
     */
    @GET("api/comment/list.json")
    Observable<JsonResult<List<ArticleComment>>> getCommentList(@Query("articleId") long articleId,
                                                              @Query("pageNumber") int pageNumber);

    /**
     * Returns the ArticleComment the server saved, parsed from the same wrapper type.
     */
    @FormUrlEncoded
    @POST("api/comment/save.json")
    Observable<JsonResult<ArticleComment>> commitComment(@FieldMap Map<String, Object> params);
}
