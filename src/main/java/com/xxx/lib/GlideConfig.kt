package com.xxx.lib

import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.module.AppGlideModule
import config.CacheManager
import x2.f_2

class GlideConfig : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        super.applyOptions(context, builder)
        // Disk cache lives in CacheManager.imageCacheDir(), capped at 250 * 1024 * 1024 =
        // 262,144,000 bytes.
        builder.setDiskCache(j2.f_2(context, CacheManager.imageCacheDir(), 250L * 1024 * 1024)).setDefaultRequestOptions(f_2().V(R.mipmap.app_default_img))
    }

}
