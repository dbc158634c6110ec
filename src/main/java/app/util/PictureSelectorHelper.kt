/*
 * Opens the camera or the image gallery through PictureSelector after requesting the matching
 * runtime permission. Each opener takes a callback, which receives the result directly, or a
 * request code, whose result arrives as an activity result for getSelectedMedia. The callback wins
 * when both are given. Nothing opens when context is null, permission is denied, or neither is
 * given.
 */
package app.util

import android.content.Context
import android.content.Intent

import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.PermissionUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

import app.manager.CameraOutputConfig
import app.manager.CompressConfig
import app.manager.ImageEngineConfig

import java.util.ArrayList

/**
 * description 公共照片管理器
 */
object PictureSelectorHelper {


  /**
   * 获取选择的媒体文件
   *
   * @param result 活动结果
   * @return 选择的媒体文件列表
   */
  fun getSelectedMedia(result: Intent?): ArrayList<LocalMedia> {
    // Pulls the chosen media list out of the Intent delivered to onActivityResult after a launch
    // by request code.
    return PictureSelector.obtainSelectorList(result)
  }

  /**
   * 打开相机拍照
   *
   * @param context 上下文
   * @param onResultCallback 可选的结果回调
   * @param requestCode 可选的请求代码
   */
  fun openCamera(
    context: Context?,
    onResultCallback: OnResultCallbackListener<LocalMedia>? = null,
    requestCode: Int? = null
  ) {
    // A null context returns quietly, with no permission prompt and no callback.
    if (context == null) return

// 请求权限
    PermissionUtils
      .permission(PermissionConstants.CAMERA)
      .callback(object : PermissionUtils.SimpleCallback {

        // Runs only once CAMERA permission is granted; the photo goes to the configured output
        // directory and passes through the shared compression engine.
        override fun onGranted() {
          // 权限已被授予
          val pictureSelectorModel = PictureSelector.create(context)
            .openCamera(SelectMimeType.ofImage())
            .setOutputCameraDir(CameraOutputConfig.outputDir()) // 设置相机图片输出路径
            .setCompressEngine(CompressConfig.engine())

          if (onResultCallback != null) {
            pictureSelectorModel.forResult(onResultCallback)
          } else if (requestCode != null) {
            pictureSelectorModel.forResultActivity(requestCode)
          }
        }

        // Denial is silent, so the caller gets no callback and no activity result.
        override fun onDenied() {
          // 权限被拒绝
        }

      }).request()
  }

  /**
   * 打开相册选择图片
   *
   * @param context 上下文
   * @param onResultCallback 可选的结果回调
   * @param requestCode 可选的请求代码
   */
  fun openGallery(
    context: Context?,
    onResultCallback: OnResultCallbackListener<LocalMedia>? = null,
    requestCode: Int? = null
  ) {
    if (context == null) return

// 请求权限
    PermissionUtils
      .permission(PermissionConstants.STORAGE)
      .callback(object : PermissionUtils.SimpleCallback {

        // Set up for one image: there is no camera tile, and the picker returns as soon as a
        // single image is chosen.
        override fun onGranted() {
          // 权限已被授予
          val pictureSelectorModel = PictureSelector.create(context)
            .openGallery(SelectMimeType.ofImage()) // 仅选择图片
            .isDisplayCamera(false) // 禁用相机按钮
            .setCompressEngine(CompressConfig.engine())
            .setSelectionMode(SelectModeConfig.SINGLE) // 单选模式
            .isDirectReturnSingle(true) // 单选模式下直接返回
            .setImageEngine(ImageEngineConfig.engine())
          if (onResultCallback != null) {
            pictureSelectorModel.forResult(onResultCallback)
          } else if (requestCode != null) {
            pictureSelectorModel.forResult(requestCode)
          }
        }

        override fun onDenied() {
          // 权限被拒绝
        }

      }).request()

  }


}
