package android.support.v4.media;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.HashMap;

import http.HttpRequest;

/** The app's HTTP and string helpers. */
public final class u16f1u16f1u16f1u16f2u16f4_2 {
    public static HttpRequest ᛱᛱᛱᛲᤞ(String url, HashMap<String, String> params, HashMap<String, String> headers) {
        return HttpRequest.get(url, params, headers);
    }

    public static StringBuilder ᛱᛱᛱᛲᛶ(String s) { return new StringBuilder(s); }

    public static String ᛱᛱᛱᛱᲀ(String a, String b) { return a + b; }

    // Loads without the memory and disk caches, like the named chain in MainActivity.
    public static <T> RequestBuilder<T> ᛱᛱᛱᛱᛴ(RequestBuilder<T> b) {
        return b.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
    }
}
