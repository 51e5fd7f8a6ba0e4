package unnamed;

/**
 * Zuordnung der IndicatorStyle-Werte zu den Fällen einer switch-Anweisung.
 */
public class ShapeSwitchMap {

    /**
     * Indexed by ordinal; None keeps 0, which stands for no mapped case.
     */
    public static final int[] $SwitchMap$unnamed$IndicatorStyle = new int[IndicatorStyle.values().length];

    static {
        // If a constant is missing at run time, its entry stays 0 instead of class initialisation
        // failing.
        try {
            $SwitchMap$unnamed$IndicatorStyle[IndicatorStyle.Triangle.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // Wert in dieser Enum-Version nicht vorhanden.
        }
        try {
            $SwitchMap$unnamed$IndicatorStyle[IndicatorStyle.Underline.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // Wert in dieser Enum-Version nicht vorhanden.
        }
    }
}
