/*
 * Three indicator styles with fixed int values; fromValue scans them and returns null when no
 * style has that value.
 */
package unnamed;

public enum IndicatorStyle {
    None (0),
    Triangle (1),
    Underline (2);

    public final int value;

    private IndicatorStyle(int value) {
        this.value = value;
    }

    public static IndicatorStyle fromValue(int value) {
        for (IndicatorStyle style: values()) {
            if (style.value == value) {
                return style;
            }
        }

        return null;
    }
}
