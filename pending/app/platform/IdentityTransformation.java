/*
 * Transformation that hands back every resource untouched and adds nothing to disk cache keys,
 * offered as one shared instance.
 */
package app.platform;

import transform.ResourceTransformation;

import resource.ResourceReference;

import com.bumptech.glide.f_2;

import java.security.MessageDigest;

/** A {@link ResourceTransformation} that returns the {@link ResourceReference} unchanged. */
public final class IdentityTransformation implements ResourceTransformation {

  public static final IdentityTransformation INSTANCE = new IdentityTransformation();

  @Override
  public ResourceReference transform(
      f_2 context,
      ResourceReference resource,
      int outWidth,
      int outHeight) {
    // Context and target width and height are ignored; the same reference comes back.
    return resource;
  }

  /**
   * Writes no bytes to the digest, so it contributes nothing to the cache key.
   */
  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {}
}
