package unnamed;

/**
 * Hält die einzige Instanz von AppPreferences.
 */
class AppPreferencesHolder {
  /**
   * Created once by class initialisation, on the first getInstance call.
   */
  public static final AppPreferences instance = new AppPreferences();
}
