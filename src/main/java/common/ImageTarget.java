package common;

import com.bumptech.glide.request.target.CustomTarget;

/** A Glide target at the image's own size; subclasses take the loaded resource. */
public abstract class ImageTarget<T> extends CustomTarget<T> {
}
