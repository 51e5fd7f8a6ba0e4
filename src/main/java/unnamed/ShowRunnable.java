package unnamed;

import com.viewpagerindicator.UnderlinePageIndicator;

public class ShowRunnable implements Runnable {

    final UnderlinePageIndicator indicator;

    public ShowRunnable(UnderlinePageIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void run() {
        // Posts the fade runnable only while the indicator fades; otherwise nothing is scheduled.
        if(UnderlinePageIndicator.getFades(indicator)) {
            indicator.post(UnderlinePageIndicator.getFadeRunnable(indicator));
        }
    }
}
