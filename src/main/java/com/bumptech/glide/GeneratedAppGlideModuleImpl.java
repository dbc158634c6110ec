package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.xxx.lib.GlideConfig;

/**
 * What Glide's annotation processor would generate for the @GlideModule com.xxx.lib.GlideConfig
 * (the processor is not run in this build): Glide looks this class up by name and hands it the
 * options and components, here passed on to GlideConfig.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final GlideConfig appGlideModule;

    /**
     * context is unused; GlideConfig is built with no arguments.
     */
    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new GlideConfig();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Whatever GlideConfig returns is passed on; true also makes Glide read modules declared
        // in the manifest.
        return appGlideModule.isManifestParsingEnabled();
    }
}
