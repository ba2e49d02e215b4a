package com.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.IOException;
import java.util.WeakHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import ir.aghajari.retrofit.HttpClientHolder;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Replacement of the Hitex Glide library's Hitex_Glide, written from how this app calls it.
 * Images are downloaded through the shared OkHttp client off the main thread, decoded, scaled down
 * to the requested size and handed over on the main thread.
 */
public class Hitex_Glide {
    /** The request each ImageView waits for; a newer Into on the same view cancels the older one. */
    private static final WeakHashMap<ImageView, Call> pending = new WeakHashMap<>();

    public ImageRequest Load2(BA ba, String url) {
        return new ImageRequest(url);
    }

    public Options getRequestOptions() {
        return new Options();
    }

    /** Size and scale type of a request. */
    public static class Options {
        private int width, height;
        private ImageView.ScaleType scaleType;

        public Options Override(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Options FitCenter() {
            scaleType = ImageView.ScaleType.FIT_CENTER;
            return this;
        }

        public Options CenterCrop() {
            scaleType = ImageView.ScaleType.CENTER_CROP;
            return this;
        }
    }

    /** One image to load, returned by Load2. */
    public class ImageRequest {
        private final String url;
        private Options options = new Options();

        ImageRequest(String url) {
            this.url = url;
        }

        public ImageRequest Apply(Options options) {
            this.options = options;
            return this;
        }

        /** Loads the image into the view, at the Override size or else at the view's size. */
        public void Into(ImageViewWrapper imageView) {
            ImageView view = imageView.getObject();
            Call previous = pending.remove(view);
            if (previous != null) {
                previous.cancel();
            }
            view.setImageDrawable(null);
            if (options.scaleType != null) {
                view.setScaleType(options.scaleType);
            }
            int width = options.width, height = options.height;
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if ((width <= 0 || height <= 0) && lp != null) {
                width = lp.width;
                height = lp.height;
            }
            Call call = download(width, height, new Target() {
                @Override
                public void ready(Call call, Bitmap bitmap) {
                    if (pending.get(view) == call) {
                        pending.remove(view);
                        view.setImageBitmap(bitmap);
                    }
                }

                @Override
                public void failed(Call call) {
                    if (pending.get(view) == call) {
                        pending.remove(view);
                    }
                }
            });
            if (call != null) {
                pending.put(view, call);
            }
        }

        /**
         * Loads the image and raises {@code <eventName>_OnResourceReady(model, BitmapDrawable)} on ba,
         * or {@code <eventName>_OnLoadFailed(model)} when the download fails and that sub exists.
         */
        public void Into2(BA ba, String eventName, Object model) {
            String event = eventName.toLowerCase(BA.cul);
            download(options.width, options.height, new Target() {
                @Override
                public void ready(Call call, Bitmap bitmap) {
                    ba.raiseEvent(Hitex_Glide.this, event + "_onresourceready", model,
                            new BitmapDrawable(ba.context.getResources(), bitmap));
                }

                @Override
                public void failed(Call call) {
                    if (ba.subExists(event + "_onloadfailed")) {
                        ba.raiseEvent(Hitex_Glide.this, event + "_onloadfailed", model);
                    }
                }
            });
        }

        /** Starts the download; the target is called on the main thread. Returns null for a bad URL. */
        private Call download(int width, int height, Target target) {
            Request request;
            try {
                request = new Request.Builder().url(url).build();
            } catch (IllegalArgumentException e) {
                BA.LogInfo("Glide: bad URL " + url);
                target.failed(null);
                return null;
            }
            boolean crop = options.scaleType == ImageView.ScaleType.CENTER_CROP;
            Call call = HttpClientHolder.get().newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    Bitmap bitmap = null;
                    try (Response r = response) {
                        if (!r.isSuccessful()) {
                            BA.LogInfo("Glide: HTTP " + r.code() + " for " + url);
                        } else if ((bitmap = decode(r.body().bytes(), width, height, crop)) == null) {
                            BA.LogInfo("Glide: cannot decode " + url);
                        }
                    } catch (IOException e) {
                        BA.LogInfo("Glide: " + e + " for " + url);
                    }
                    Bitmap result = bitmap;
                    BA.handler.post(() -> {
                        if (call.isCanceled()) {
                            return;
                        }
                        if (result != null) {
                            target.ready(call, result);
                        } else {
                            target.failed(call);
                        }
                    });
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    if (call.isCanceled()) {
                        return;
                    }
                    BA.LogInfo("Glide: " + e + " for " + url);
                    BA.handler.post(() -> target.failed(call));
                }
            });
            return call;
        }
    }

    private interface Target {
        void ready(Call call, Bitmap bitmap);

        void failed(Call call);
    }

    /**
     * Decodes the image, scaled down so it fits in width x height (or, for a crop, so it just covers
     * it). A size of 0 or less keeps the image's own size.
     */
    private static Bitmap decode(byte[] data, int width, int height, boolean crop) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        float scale = 1;
        if (width > 0 && height > 0) {
            float sx = (float) width / bounds.outWidth, sy = (float) height / bounds.outHeight;
            scale = Math.min(1, crop ? Math.max(sx, sy) : Math.min(sx, sy));
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = 1;
        while (opts.inSampleSize * 2 * scale <= 1) {
            opts.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, opts);
        if (bitmap == null || scale >= 1) {
            return bitmap;
        }
        int w = Math.max(1, Math.round(bounds.outWidth * scale));
        int h = Math.max(1, Math.round(bounds.outHeight * scale));
        return w == bitmap.getWidth() && h == bitmap.getHeight() ? bitmap : Bitmap.createScaledBitmap(bitmap, w, h, true);
    }
}
