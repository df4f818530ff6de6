/*
 * Turns an animated image's info into an AnimatedDrawable: createDrawable takes the bitmap config
 * and request, then createAnimationBackend builds a frame cache, a caching strategy chosen by an
 * integer supplier, a CachedFrameLoader over both and, when the bitmap-count supplier is positive,
 * a count limit and a BitmapFrameRenderer. AnimationBackendImpl.createBackend wraps the resulting
 * BitmapAnimationBackend with the pool and scheduled executor. The three suppliers are read again
 * for every backend, while the memory cache, pool and executors are shared by all of them.
 */
package app.animation;

import app.common.Preconditions;
import app.common.Supplier;

import app.memory.BitmapPool;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.facebook.fresco.animation.bitmap.BitmapAnimationBackend;

import app.animation.render.BitmapCountLimit;
import app.animation.render.BitmapFrameRenderer;
import app.animation.render.FrameRenderer;

import app.animation.backend.AnimationBackend;
import app.animation.backend.AnimationBackendImpl;

import app.animation.strategy.CachingStrategy;
import app.animation.strategy.FrameLoader;

import app.animation.cache.ConfiguredCachingStrategy;
import app.animation.cache.DefaultCachingStrategy;
import app.animation.cache.FrameKey;
import app.animation.cache.NoOpCachingStrategy;

import app.animation.loader.CachedFrameLoader;
import app.animation.loader.FrameCacheWrapper;

import app.animation.drawable.AnimatedDrawable;

import app.image.factory.AnimationFactory;

import app.image.info.AnimatedImageInfo;
import app.image.info.ImageInfo;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

import app.image.frame.AnimationRequest;
import app.image.frame.CloseableImage;
import app.image.frame.FrameCache;

import app.image.cache.CountingMemoryCache;
import app.image.cache.KeyFactory;

import app.image.bitmap.BitmapFrameCache;

import app.image.pool.PoolFactory;

public class AnimationBackendFactory implements AnimationFactory {

    /**
     * Handed both to each BitmapAnimationBackend and to each BitmapFrameRenderer, so they all
     * share one instance.
     */
    private final BitmapFrameCache memoryCache;
    private final ScheduledExecutorService scheduledExecutor;
    private final ExecutorService executor;
    private final BitmapPool bitmapPool;
    private final PoolFactory poolFactory;
    /**
     * Must yield an Integer; a null result fails on unboxing in createCachingStrategy.
     */
    private final Supplier cachingStrategy;
    /**
     * Must yield an Integer; zero or less turns off both the count limit and the renderer.
     */
    private final Supplier maxBitmapCount;
    /**
     * Must yield a Boolean, stored in every FrameKey built for a counting memory cache.
     */
    private final Supplier enableCache;
    private final KeyFactory keyFactory;

    public AnimationBackendFactory(
            KeyFactory keyFactory,
            ScheduledExecutorService scheduledExecutorServiceForUiThread,
            ExecutorService executorService,
            BitmapPool bitmapPool,
            BitmapFrameCache bitmapFrameCache,
            PoolFactory poolFactory,
            Supplier cachingStrategy,
            Supplier maxBitmapCount,
            Supplier enableCache) {

        this.keyFactory = keyFactory;
        this.scheduledExecutor = scheduledExecutorServiceForUiThread;
        this.executor = executorService;
        this.bitmapPool = bitmapPool;
        this.memoryCache = bitmapFrameCache;
        this.poolFactory = poolFactory;
        this.cachingStrategy = cachingStrategy;
        this.maxBitmapCount = maxBitmapCount;
        this.enableCache = enableCache;

    }

    /**
     * Covers the whole image from the origin, e.g. a 320x240 image gives Rect(0, 0, 320, 240); the
     * request's image must be non-null.
     */
    private FrameCache createFrameCache(AnimationRequest request) {
        CloseableImage image = request.getImage();
        Rect rect = new Rect(0, 0, image.getWidth(), image.getHeight());
        return this.keyFactory.createFrameCache(request, rect);
    }

    /**
     * Builds a fresh cache on every call, keyed by the request's hash code and the current
     * enableCache value, so strategies 1 and 2 each get their own cache per backend.
     */
    private CountingMemoryCache createCountingMemoryCache(AnimationRequest request) {
        FrameKey frameKey = new FrameKey(request.hashCode(), (Boolean) this.enableCache.get());
        CountingMemoryCache countingMemoryCache = new CountingMemoryCache(frameKey, poolFactory);
        return countingMemoryCache;
    }

    private AnimationBackend createAnimationBackend(AnimationRequest request, Bitmap.Config config) {
        // The frame cache and strategy come first because the loader needs both; the same
        // frameCache also backs the FrameCacheWrapper, so loader and backend use one cache.
        FrameCache frameCache = createFrameCache(request);
        CachingStrategy cachingStrategy = createCachingStrategy(request);
        CachedFrameLoader loader = new CachedFrameLoader(cachingStrategy, frameCache);

        BitmapCountLimit limit;
        FrameRenderer frameRenderer;
        int maxBitmapCount = (Integer) this.maxBitmapCount.get();
        // E.g. a supplier value of 3 gives a limit of 3 and a renderer over the loader; 0 or a
        // negative value passes null for both.
        if (maxBitmapCount > 0) {
            limit = new BitmapCountLimit(maxBitmapCount);
            frameRenderer = createFrameRenderer(loader, config);
        } else {
            limit = null;
            frameRenderer = null;
        }
        BitmapAnimationBackend bitmapAnimationBackend = new BitmapAnimationBackend(
                this.memoryCache,
                cachingStrategy,
                new FrameCacheWrapper(frameCache),
                loader,
                limit,
                frameRenderer);
        return AnimationBackendImpl.createBackend(bitmapAnimationBackend, this.bitmapPool, this.scheduledExecutor);
    }

    private CachingStrategy createCachingStrategy(AnimationRequest request) {
        CachingStrategy cachingStrategy;
        // 1 gives a ConfiguredCachingStrategy with true, 2 the same with false, 3 a
        // DefaultCachingStrategy, and any other value, such as 0, a NoOpCachingStrategy.
        switch ((Integer) this.cachingStrategy.get()) {
            case 1: {
                cachingStrategy = new ConfiguredCachingStrategy(
                        createCountingMemoryCache(request),
                        true
                );
                break;
            }
            case 2: {
                cachingStrategy = new ConfiguredCachingStrategy(createCountingMemoryCache(request),
                        false);
                break;
            }
            case 3: {
                cachingStrategy = new DefaultCachingStrategy();
                break;
            }
            default: {
                cachingStrategy = new NoOpCachingStrategy();

            }
        }
        return cachingStrategy;
    }

    private FrameRenderer createFrameRenderer(FrameLoader loader, Bitmap.Config config) {
        // A null config, e.g. when the animated info had no image, falls back to ARGB_8888;
        // rendering work goes to the plain executor, not the UI scheduler.
        BitmapFrameRenderer bitmapFrameRenderer = new BitmapFrameRenderer(
                this.memoryCache,
                loader,
                config != null ? config : Bitmap.Config.ARGB_8888,
                this.executor);
        return bitmapFrameRenderer;
    }

    @Override
    public boolean supportsImageType(ImageInfo imageInfo) {
        // Only AnimatedImageInfo passes, which createDrawable relies on when it casts.
        return imageInfo instanceof AnimatedImageInfo;
    }

    @Override
    public AnimatedDrawable createDrawable(ImageInfo imageInfo) {
        // Callers must check supportsImageType first; any other ImageInfo type throws
        // ClassCastException here.
        AnimatedImageInfo image = (AnimatedImageInfo) imageInfo;
        Bitmap.Config config;
        CloseableImage closeableImage = image.getImage();
        // A missing image leaves config null, which createFrameRenderer later replaces with
        // ARGB_8888.
        if (closeableImage != null) {
            config = closeableImage.getBitmapConfig();
        } else {
            config = null;
        }
        // This one request drives the frame cache bounds, the counting cache key and the whole
        // backend.
        AnimationRequest request = (AnimationRequest) Preconditions.checkNotNull(image.getRequest());
        return new AnimatedDrawable(
                createAnimationBackend(request, config));
    }
}
