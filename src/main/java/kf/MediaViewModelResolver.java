package kf;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Returns the MediaViewModelName string as given back by Preconditions.checkNotNullFromProvides, cast to String.
 */
public abstract class MediaViewModelResolver implements Factory {
   public static String resolveViewModelClass() {
      return (String)Preconditions.checkNotNullFromProvides(MediaViewModelName.getViewModelClassName());
   }
}
