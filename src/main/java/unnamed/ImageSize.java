package unnamed;

/**
 * Bildgrößen, die eingestellt werden können, mit dem Wert aus pref_key_image_size und dem Namen
 * der Größe, in der die Bild-URL das Bild liefert.
 */
public enum ImageSize {
    SMALL (1, "small"),
    NORMAL (2, "normal"),
    LARGE (3, "large");

    public final int value;
    public final String type;

    private ImageSize(int value, String type) {
        this.value = value;
        this.type = type;
    }

    /**
     * Looks up by value, not by ordinal; any unknown value returns null.
     */
    public static ImageSize fromValue(int value) {
        for (ImageSize size: values()) {
            if (size.value == value) {
                return size;
            }
        }

        return null;
    }
}
