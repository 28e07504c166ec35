/*
 * Models the four edges of a rectangle that moves and resizes inside a bounds Rect, with each
 * constant holding one coordinate in position. Enum constants are process-wide singletons, so the
 * four positions form a single shared rectangle that every method reads. setPosition derives one
 * edge from the other three to keep a width-to-height ratio. clampToBounds follows a touch point
 * while snapping to the bounds and keeping a 40-unit minimum. isBlocked, isNearEdge and
 * snapToBounds test or apply snapping against the bounds.
 */
package unnamed;

import android.graphics.Rect;

public enum SwipeEdge {
   LEFT,
   TOP,
   RIGHT,
   BOTTOM;

   /**
    * An x coordinate for LEFT and RIGHT, and a y coordinate for TOP and BOTTOM.
    */
   public float position;

   /**
    * Parameters come in top, left, bottom, right order, and touching a side counts as inside. For
    * bounds 0 to 100 wide, a right of 101 is out.
    */
   public static boolean isOutOfBounds(Rect rect, float top, float left, float bottom, float right) {
      return top < (float)rect.top || left < (float)rect.left || bottom > (float)rect.bottom || right > (float)rect.right;
   }

   /**
    * aspectRatio is width over height. LEFT becomes right minus height times ratio: right 300, top
    * 0, bottom 100 and ratio 2 give 100. TOP becomes bottom minus width over ratio. RIGHT and
    * BOTTOM come from the helper calls with the other positions.
    */
   public final void setPosition(float aspectRatio) {
      float left = LEFT.position;
      float top = TOP.position;
      float right = RIGHT.position;
      float bottom = BOTTOM.position;
      int ordinal = ordinal();
      if (ordinal != 0) {
         if (ordinal != 1) {
            if (ordinal != 2) {
               if (ordinal == 3) {
                  this.position = CommonUtils.normalizeOffset(right, left, aspectRatio, top);
               }
            } else {
               this.position = CommonHelpers.interpolate(bottom, top, aspectRatio, left);
            }
         } else {
            this.position = bottom - (right - left) / aspectRatio;
         }
      } else {
         this.position = right - (bottom - top) * aspectRatio;
      }

   }

   // 40.0F is the minimum distance kept to the opposite edge
   public final void clampToBounds(Rect rect, float x, float y, float snapRadius, float aspectRatio) {
      int ordinal = ordinal();
      float positiveInfinity = Float.POSITIVE_INFINITY;
      if (ordinal != 0) {
         if (ordinal != 1) {
            float negativeInfinity = Float.NEGATIVE_INFINITY;
            if (ordinal != 2) {
               if (ordinal != 3) {
                  return;
               }
               float result = (float)rect.bottom;
               if (!(result - y < snapRadius)) {
                  float top = TOP.position;
                  float minBottom = top + 40.0F;
                  result = Math.max(y,
                        Math.max((y - top) * aspectRatio <= 40.0F ? 40.0F / aspectRatio + top : negativeInfinity,
                        !(y <= minBottom) ? Float.NEGATIVE_INFINITY : minBottom));
               }
               this.position = result;
               return;
            }
            float result = (float)rect.right;
            if (!(result - x < snapRadius)) {
               float left = LEFT.position;
               float minRight = left + 40.0F;
               result = Math.max(x,
                     Math.max(!(x <= minRight) ? Float.NEGATIVE_INFINITY : minRight,
                     (x - left) / aspectRatio <= 40.0F ? aspectRatio * 40.0F + left : negativeInfinity));
            }
            this.position = result;
            return;
         }
         // TOP mirrors LEFT along y. RIGHT and BOTTOM use max instead, so they stay the same
         // minimum distances beyond their opposite edge.
         float result = (float)rect.top;
         if (!(y - result < snapRadius)) {
            float bottom = BOTTOM.position;
            float maxTop = bottom - 40.0F;
            result = Math.min(y,
                  Math.min(!(y >= maxTop) ? Float.POSITIVE_INFINITY : maxTop,
                  (bottom - y) * aspectRatio <= 40.0F ? bottom - 40.0F / aspectRatio : positiveInfinity));
         }
         this.position = result;
         return;
      }
      // A touch within snapRadius of the bound, or past it, snaps to the bound. Otherwise the edge
      // follows x but stops at right minus 40, and earlier, at right minus ratio times 40, once
      // the implied height would drop to 40 or less. For example, right 200, ratio 2 and x 150
      // give 120.
      float result = (float)rect.left;
      if (!(x - result < snapRadius)) {
         float right = RIGHT.position;
         float maxLeft = right - 40.0F;
         result = Math.min(x,
               Math.min(!(x >= maxLeft) ? Float.POSITIVE_INFINITY : maxLeft,
               (right - x) / aspectRatio <= 40.0F ? right - aspectRatio * 40.0F : positiveInfinity));
      }
      this.position = result;
   }

   /**
    * Tests whether this edge, derived from the aspect ratio, would leave the bounds if edge
    * snapped to its bound side and the edge opposite it moved the same distance the other way.
    * Pairs not handled below return true.
    */
   public final boolean isBlocked(SwipeEdge edge, Rect rect, float aspectRatio) {
      float edgePosition = edge.position;
      int edgeOrdinal = edge.ordinal();
      float snapped;
      if (edgeOrdinal != 0) {
         if (edgeOrdinal != 1) {
            if (edgeOrdinal != 2) {
               if (edgeOrdinal != 3) {
                  snapped = edgePosition;
               } else {
                  snapped = (float)rect.bottom;
               }
            } else {
               snapped = (float)rect.right;
            }
         } else {
            snapped = (float)rect.top;
         }
      } else {
         snapped = (float)rect.left;
      }

      // Distance the given edge would travel to reach its bound side.
      float offset = snapped - edgePosition;
      int ordinal = ordinal();
      if (ordinal != 0) {
         if (ordinal != 1) {
            if (ordinal != 2) {
               if (ordinal == 3) {
                  if (edge.equals(LEFT)) {
                     float left = (float)rect.left;
                     float right = RIGHT.position - offset;
                     float top = TOP.position;
                     return isOutOfBounds(rect, top, left, CommonUtils.normalizeOffset(right, left, aspectRatio, top), right);
                  }
                  if (edge.equals(RIGHT)) {
                     float right = (float)rect.right;
                     float left = LEFT.position - offset;
                     float top = TOP.position;
                     return isOutOfBounds(rect, top, left, CommonUtils.normalizeOffset(right, left, aspectRatio, top), right);
                  }
               }
            } else {
               if (edge.equals(TOP)) {
                  float top = (float)rect.top;
                  float bottom = BOTTOM.position - offset;
                  float left = LEFT.position;
                  return isOutOfBounds(rect, top, left, bottom, CommonHelpers.interpolate(bottom, top, aspectRatio, left));
               }
               if (edge.equals(BOTTOM)) {
                  float bottom = (float)rect.bottom;
                  float top = TOP.position - offset;
                  float left = LEFT.position;
                  return isOutOfBounds(rect, top, left, bottom, CommonHelpers.interpolate(bottom, top, aspectRatio, left));
               }
            }
         } else {
            if (edge.equals(LEFT)) {
               float left = (float)rect.left;
               float right = RIGHT.position - offset;
               float bottom = BOTTOM.position;
               return isOutOfBounds(rect, bottom - (right - left) / aspectRatio, left, bottom, right);
            }
            if (edge.equals(RIGHT)) {
               float right = (float)rect.right;
               float left = LEFT.position - offset;
               float bottom = BOTTOM.position;
               return isOutOfBounds(rect, bottom - (right - left) / aspectRatio, left, bottom, right);
            }
         }
      } else {
         // Example: bounds 0 to 400 by 0 to 300, TOP 50, BOTTOM 150, RIGHT 300 and ratio 2. The
         // offset is -50, giving top 0 and bottom 200, so left becomes 300 minus 400, which is
         // -100. That is outside, so the result is true.
         if (edge.equals(TOP)) {
            float top = (float)rect.top;
            float bottom = BOTTOM.position - offset;
            float right = RIGHT.position;
            return isOutOfBounds(rect, top, right - (bottom - top) * aspectRatio, bottom, right);
         }
         if (edge.equals(BOTTOM)) {
            float bottom = (float)rect.bottom;
            float top = TOP.position - offset;
            float right = RIGHT.position;
            return isOutOfBounds(rect, top, right - (bottom - top) * aspectRatio, bottom, right);
         }
      }
      return true;
   }

   /**
    * Distance is measured inward from the bound side, so a position already past the bound also
    * counts as near.
    */
   public final boolean isNearEdge(Rect rect, float distance) {
      int ordinal = ordinal();
      if (ordinal != 0) {
         if (ordinal != 1) {
            if (ordinal != 2) {
               if (ordinal != 3) {
                  return false;
               } else {
                  return (float)rect.bottom - this.position < distance;
               }
            } else {
               return (float)rect.right - this.position < distance;
            }
         } else {
            return this.position - (float)rect.top < distance;
         }
      } else {
         return this.position - (float)rect.left < distance;
      }
   }

   public final void offsetBy(float delta) {
      this.position += delta;
   }

   /**
    * Returns the distance moved: a LEFT at 12 with bounds left 0 returns -12.
    */
   public final float snapToBounds(Rect rect) {
      float oldPosition = this.position;
      int ordinal = ordinal();
      if (ordinal != 0) {
         if (ordinal != 1) {
            if (ordinal != 2) {
               if (ordinal == 3) {
                  this.position = (float)rect.bottom;
               }
            } else {
               this.position = (float)rect.right;
            }
         } else {
            this.position = (float)rect.top;
         }
      } else {
         this.position = (float)rect.left;
      }

      return this.position - oldPosition;
   }
}
