/*
 * Uploads local image files to the server one at a time and reports the resulting image URLs to an
 * UploadCallback. The public entry points turn paths or File objects into a file list, check that
 * the files exist, and pass the list to one of three private request methods. Each request method
 * sends to a different endpoint or form field. Each one also uses the size of its growing URL list
 * as the index of the next file. A missing file, a null list or a failed request ends with
 * complete(null), and avatar results are also cached in Hawk and announced on EventBus.
 */
package com.melnelia.kinshipmachine.utils;

import com.library.activity.BaseActivity;
import com.library.activity.EventCenter;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.melnelia.kinshipmachine.api.MachineApi;
import com.melnelia.kinshipmachine.api.PersonCenterApi;
import com.melnelia.kinshipmachine.dto.ImgUpLoadDto;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class UploadUtil {
  /**
   * Recursive step where keyData holds the URLs gathered so far and also serves as the cursor:
   * with three files and two URLs already collected, index is 2 and the third file is sent, and
   * once the sizes match the whole list is delivered. An empty files list completes at once with
   * an empty list, and uploads never overlap because each one starts from the previous response.
   */
  private static void uploadRequest(final BaseActivity context, final List<String> keyData, final List<File> files, final UploadUtil.UploadCallback callback) {
    if (keyData.size() == files.size()) {
      callback.complete(keyData);
      return;
    }

    int index = keyData.size();
    // The file becomes the body of a multipart part named avatar, carrying the file's own name as
    // its filename.
    RequestBody inputBody = RequestBody.create(MediaType.parse("multipart/form-data"), files.get(index));
    MultipartBody.Part picture = MultipartBody.Part.createFormData("avatar", files.get(index).getName(), inputBody);
    // Both outcomes dismiss the loading dialog. A null response body dismisses it and completes
    // the callback with null.
    Http.http.createApi(PersonCenterApi.class).updateAvatar(picture)
      .compose(context.applySchedulers())
      .subscribe(new RequestCallBack<ImgUpLoadDto>() {
        @Override
        public void success(ImgUpLoadDto imgUpLoadDto) {
          context.dismissLoadingDialog();
          if (imgUpLoadDto != null) {
            keyData.add(imgUpLoadDto.getImageUrl());
            // The next upload starts before this URL is written to Hawk and before the EventCenter
            // with code 5003 is posted, so for the last file the callback runs first; each
            // successful upload overwrites the stored avatar URL.
            uploadRequest(context, keyData, files, callback);
            Hawk.put("avatar",imgUpLoadDto.getImageUrl());
            EventBus.getDefault().post(new EventCenter(5003));
          } else {
            callback.complete(null);
          }
        }

        @Override
        public void fail(int code, String msg) {
          context.dismissLoadingDialog();
          callback.complete(null);
        }
      });
  }

  /**
   * The whole File list is built before anything is sent, so one missing path ends the batch with
   * null and no file is uploaded.
   */
  public static void uploadPaths(BaseActivity context, List<String> paths, UploadUtil.UploadCallback callback) {
    if (paths == null) {
      callback.complete(null);
      return;
    }

    List<File> files = new ArrayList<>();

    for (String path : paths) {
      File file = new File(path);
      if (!file.exists()) {
        callback.complete(null);
        return;
      }
      files.add(file);
    }

    uploadFiles(context, files, callback);
  }

  /**
   * No existence check is done here because uploadFile performs it.
   */
  public static void uploadPath(BaseActivity context, String path, UploadUtil.UploadCallback callback) {
    File file = new File(path);
    uploadFile(context, file, callback);
  }

  public static void uploadFiles(BaseActivity context, List<File> files, UploadUtil.UploadCallback callback) {
    if (files == null) {
      callback.complete(null);
      return;
    }

    // A fresh mutable list is needed because uploadRequest appends each returned URL to it.
    uploadRequest(context, new ArrayList<String>(), files, callback);
  }

  public static void uploadFile(BaseActivity context, File file, UploadUtil.UploadCallback callback) {
    if (!file.exists()) {
      callback.complete(null);
      return;
    }

    List<String> list = new ArrayList<String>();
    List<File> files = new ArrayList<File>();
    files.add(file);
    uploadRequest(context, list, files, callback);
  }

  /**
   * Sends to the machine avatar endpoint and delivers keyData after the first response instead of
   * recursing, which matches its one caller passing a single-file list.
   */
  private static void uploadImgRequest(final BaseActivity context, final List<String> keyData, final List<File> files, final UploadUtil.UploadCallback callback) {
    if (keyData.size() == files.size()) {
      callback.complete(keyData);
      return;
    }

    int index = keyData.size();
    RequestBody inputBody = RequestBody.create(MediaType.parse("multipart/form-data"), files.get(index));
    MultipartBody.Part picture = MultipartBody.Part.createFormData("avatar", files.get(index).getName(), inputBody);
    Http.http.createApi(MachineApi.class).updateAvatar(picture)
            .compose(context.applySchedulers())
            .subscribe(new RequestCallBack<ImgUpLoadDto>() {
              @Override
              public void success(ImgUpLoadDto imgUpLoadDto) {
                context.dismissLoadingDialog();
                if (imgUpLoadDto != null) {
                  keyData.add(imgUpLoadDto.getImageUrl());
                  // The callback runs before the URL is cached under machine_avatar and before the
                  // EventCenter with code 5006 is posted.
                  callback.complete(keyData);
                  Hawk.put("machine_avatar",imgUpLoadDto.getImageUrl());
                  EventBus.getDefault().post(new EventCenter(5006));
                }
              }

              @Override
              public void fail(int code, String msg) {
                context.dismissLoadingDialog();
                callback.complete(null);
              }
            });
  }

  public static void uploadImgPath(BaseActivity context, String path, UploadUtil.UploadCallback callback) {
    File file = new File(path);
    uploadImgFile(context, file, callback);
  }

  public static void uploadImgFile(BaseActivity context, File file, UploadUtil.UploadCallback callback) {
    if (!file.exists()) {
      callback.complete(null);
      return;
    }

    List<String> list = new ArrayList<String>();
    List<File> files = new ArrayList<File>();
    files.add(file);
    uploadImgRequest(context, list, files, callback);
  }

  /**
   * Follows the same single-response pattern as uploadImgRequest, but posts the file under the
   * form field image to the upLoadImg endpoint and neither caches the URL nor posts an event.
   */
  private static void upLoadImgComm(final BaseActivity context, final List<String> keyData, final List<File> files, final UploadUtil.UploadCallback callback) {
    if (keyData.size() == files.size()) {
      callback.complete(keyData);
      return;
    }

    int index = keyData.size();
    RequestBody inputBody = RequestBody.create(MediaType.parse("multipart/form-data"), files.get(index));
    MultipartBody.Part picture = MultipartBody.Part.createFormData("image", files.get(index).getName(), inputBody);
    Http.http.createApi(MachineApi.class).upLoadImg(picture)
            .compose(context.applySchedulers())
            .subscribe(new RequestCallBack<ImgUpLoadDto>() {
              @Override
              public void success(ImgUpLoadDto imgUpLoadDto) {
                context.dismissLoadingDialog();
                if (imgUpLoadDto != null) {
                  keyData.add(imgUpLoadDto.getImageUrl());
                  callback.complete(keyData);
                }
              }

              @Override
              public void fail(int code, String msg) {
                context.dismissLoadingDialog();
                callback.complete(null);
              }
            });
  }

  /**
   * Path overload of upLoadImgCom, which does the existence check.
   */
  public static void upLoadImg(BaseActivity context, String path, UploadUtil.UploadCallback callback) {
    File file = new File(path);
    upLoadImgCom(context, file, callback);
  }

  public static void upLoadImgCom(BaseActivity context, File file, UploadUtil.UploadCallback callback) {
    if (!file.exists()) {
      callback.complete(null);
      return;
    }

    List<String> list = new ArrayList<String>();
    List<File> files = new ArrayList<File>();
    files.add(file);
    upLoadImgComm(context, list, files, callback);
  }

  /**
   * Receives the uploaded image URLs in file order, or null when a file is missing or a request
   * fails.
   */
  public interface UploadCallback {
    void complete(List<String> keys);
  }
}
