/*
 * Lowers the indicator paint's alpha by the fade step on each run, redraws, and reposts itself
 * every 30 ms until alpha reaches zero.
 */
package unnamed;

import com.viewpagerindicator.UnderlinePageIndicator;

public class FadeOutRunnable implements Runnable {

    final UnderlinePageIndicator indicator;

    public FadeOutRunnable(UnderlinePageIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void run() {
        // Math.max clamps at zero; for example, alpha 255 with step 100 goes 155, 55, 0.
        final int alpha = Math.max(UnderlinePageIndicator.getPaint(indicator).getAlpha() - UnderlinePageIndicator.getFadeStep(indicator), 0);
        UnderlinePageIndicator.getPaint(indicator).setAlpha(alpha);
        indicator.invalidate();
        if (alpha > 0) {
            indicator.postDelayed(this, 30L);
        }
    }
}
