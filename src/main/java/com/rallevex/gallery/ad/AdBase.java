/*
 * Declares an empty abstract base type with no members of its own.
 */
package com.rallevex.gallery.ad;

public abstract class AdBase {
}
