/*
 * Lists font resource IDs for clock, futura_condensed and inter.
 */
package com.sp.launcher;

public final class R$font {
   public static final int clock = 2131296256;
   public static final int futura_condensed = 2131296257;
   public static final int inter = 2131296258;
}
