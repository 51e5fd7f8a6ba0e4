package unnamed;

import com.viewpagerindicator.UnderlinePageIndicator;

public class ShowRunnable implements Runnable {

    final UnderlinePageIndicator indicator;

    public ShowRunnable(UnderlinePageIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void run() {
        // Posts d(indicator) only while c(indicator) returns true; otherwise nothing is scheduled.
        if(UnderlinePageIndicator.c(indicator)) {
            indicator.post(UnderlinePageIndicator.d(indicator));
        }
    }
}
