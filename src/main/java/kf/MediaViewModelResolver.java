package kf;

import jg.b_2;

import tg.a_2;

/**
 * Returns the MediaViewModelName string as given back by b_2.c, cast to String.
 */
public abstract class MediaViewModelResolver implements a_2 {
   public static String resolveViewModelClass() {
      return (String)b_2.c(MediaViewModelName.getViewModelClassName());
   }
}
