package unnamed;

/**
 * Zuordnung der IndicatorStyle-Werte zu den Fällen einer switch-Anweisung.
 */
public class ShapeSwitchMap {

    /**
     * Indexed by ordinal; None keeps 0, which stands for no mapped case.
     */
    public static final int[] INDICATOR_STYLE_CASES = new int[IndicatorStyle.values().length];

    static {
        // If a constant is missing at run time, its entry stays 0 instead of class initialisation
        // failing.
        try {
            INDICATOR_STYLE_CASES[IndicatorStyle.Triangle.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // Wert in dieser Enum-Version nicht vorhanden.
        }
        try {
            INDICATOR_STYLE_CASES[IndicatorStyle.Underline.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // Wert in dieser Enum-Version nicht vorhanden.
        }
    }
}
