package kf;

import dagger.internal.Preconditions;

import tg.a_2;

/**
 * Returns the MediaViewModelName string as given back by Preconditions.checkNotNullFromProvides, cast to String.
 */
public abstract class MediaViewModelResolver implements a_2 {
   public static String resolveViewModelClass() {
      return (String)Preconditions.checkNotNullFromProvides(MediaViewModelName.getViewModelClassName());
   }
}
