/*
 * Style overrides for title, subtitle, body and button text, each with typeface, size, color and
 * background, plus an overall background drawable. Colors are boxed Integers and can be null,
 * while sizes are primitive floats that default to 0.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;

public final class TextStyleConfig {
    public ColorDrawable backgroundDrawable;

    public Typeface titleTypeface;
    public float titleSize;
    public Integer titleColor;
    public ColorDrawable titleBackground;

    public Typeface subtitleTypeface;
    public float subtitleSize;
    public Integer subtitleColor;
    public ColorDrawable subtitleBackground;

    public Typeface bodyTypeface;
    public float bodySize;
    public Integer bodyColor;
    public ColorDrawable bodyBackground;

    public Typeface buttonTypeface;
    public float buttonSize;
    public Integer buttonColor;
    public ColorDrawable buttonBackground;
}
