/*
 * Immutable value holder for six settings of a password screen's look: layout, logo, tip color,
 * keyboard icon list, keyboard color and example. equals, hashCode and toString each cover all six
 * fields in the same order.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PasswordUiStyle {
   private final int layout;
   private final int keyboardColor;
   private final List keyboardIcons;
   private final int logo;
   private final int tipColor;
   private final int uiExample;

   /**
    * The argument order differs from the field declaration order. keyboardIcons must be non-null.
    * The list is stored by reference, so later changes to the caller's list also change equals and
    * hashCode.
    */
   public PasswordUiStyle(int layout, int logo, int tipColor, List keyboardIcons, int keyboardColor, int uiExample) {
      Intrinsics.checkNotNullParameter(keyboardIcons, "keyboardIcons");
      this.layout = layout;
      this.logo = logo;
      this.tipColor = tipColor;
      this.keyboardIcons = keyboardIcons;
      this.keyboardColor = keyboardColor;
      this.uiExample = uiExample;
   }

   public final int getKeyboardColor() {
      return this.keyboardColor;
   }

   public final List getKeyboardIcons() {
      return this.keyboardIcons;
   }

   public final int getLayout() {
      return this.layout;
   }

   public final int getLogo() {
      return this.logo;
   }

   public final int getTipColor() {
      return this.tipColor;
   }

   public final int getUiExample() {
      return this.uiExample;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PasswordUiStyle)) {
         return false;
      } else {
         PasswordUiStyle style = (PasswordUiStyle)other;
         if (this.layout != style.layout) {
            return false;
         } else if (this.logo != style.logo) {
            return false;
         } else if (this.tipColor != style.tipColor) {
            return false;
         } else if (!Intrinsics.areEqual(this.keyboardIcons, style.keyboardIcons)) {
            return false;
         } else if (this.keyboardColor != style.keyboardColor) {
            return false;
         } else {
            return this.uiExample == style.uiExample;
         }
      }
   }

   @Override
   public int hashCode() {
      // Folds the fields with the multiplier 31 in constructor order, and int overflow wraps. With
      // all ints 0 and an empty list (hash 1), the result is 1*31*31 = 961.
      return ((((this.layout * 31 + this.logo) * 31 + this.tipColor) * 31 + this.keyboardIcons.hashCode()) * 31 + this.keyboardColor) * 31 + this.uiExample;
   }

   @Override
   public String toString() {
      // Produces text such as "PasswordUiStyle(layout=1, logo=2, tipColor=3, keyboardIcons=[4],
      // keyboardColor=5, uiExample=6)".
      StringBuilder builder = new StringBuilder("PasswordUiStyle(layout=");
      builder.append(this.layout);
      builder.append(", logo=");
      builder.append(this.logo);
      builder.append(", tipColor=");
      builder.append(this.tipColor);
      builder.append(", keyboardIcons=");
      builder.append(this.keyboardIcons);
      builder.append(", keyboardColor=");
      builder.append(this.keyboardColor);
      builder.append(", uiExample=");
      builder.append(this.uiExample);
      builder.append(')');
      return builder.toString();
   }
}
