package unnamed;

/**
 * A page indicator that receives the callbacks of {@link PageChangeListener}.
 *
 */
public interface PageIndicatorListener extends PageChangeListener { }
