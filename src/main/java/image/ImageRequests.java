package image;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/** Stands for Glide's generated {@code GlideRequests}: {@code load} starts a request. */
public final class ImageRequests {
    public final RequestManager requests;

    public ImageRequests(RequestManager requests) {
        this.requests = requests;
    }

    public RequestBuilder<Drawable> load(String url) {
        return requests.load(url);
    }
}
