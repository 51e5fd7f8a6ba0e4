package unnamed;

/**
 * Mögliche Beschnittarten, die eingestellt werden können
 *
 */
public enum CropMode {
    AUTOMATIC,
    DISABLED;

    /**
     * The index is the ordinal; an out-of-range value throws ArrayIndexOutOfBoundsException.
     */
    public static CropMode fromIndex(int ordinalValue) {
        return values()[ordinalValue];
    }
}
