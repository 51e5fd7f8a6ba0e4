/*
 * Reads and writes the app's settings in the private SharedPreferences file named by
 * PREFS_APP_PREFERENCES. One instance is shared through AppPreferencesHolder. Its constructor
 * takes the context from ContactBinderApplication.getInstance(), so the application object must
 * exist before first use. The Facebook user and user id are stored as strings and read back as
 * null when absent, and every boolean flag reads as true until it is set otherwise.
 * getImageCropMode and getImageSize turn stored strings into CropMode and ImageSize values,
 * falling back to a default when the string does not match.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalnerel.contact_binder.ContactBinderApplication;
import com.zalnerel.contact_binder.R;

/**
 * Verwaltung der für diese App gesicherten Konfigurationsinformationen. 
 *
 */
public class AppPreferences {

	/**
	 * Used as the tag when getImageSize logs a stored value that is not an integer.
	 */
	private static final String TAG = AppPreferences.class.getSimpleName();
	
	SharedPreferences preferences;
	/**
	 * Kept so getImageCropMode can load the string array resource that lists the crop values.
	 */
	private Context context;

	/**
	 * Package-private, so AppPreferencesHolder can create the one instance that getInstance hands
	 * out.
	 */
	AppPreferences() {
		// SharedPreferences instanzieren.
		context = ContactBinderApplication.getInstance().getApplicationContext();
		this.preferences = context.getSharedPreferences(PREFS_APP_PREFERENCES, Context.MODE_PRIVATE);
	}

	/**
	 * Java initializes AppPreferencesHolder on its first access, so the first call here is the one
	 * that builds the instance.
	 */
	public static AppPreferences getInstance() {
	    return AppPreferencesHolder.instance;
	}

	public void setFacebookUser(String facebookUser) {
		// commit writes synchronously before returning; putting null removes the key, so
		// getFacebookUser then returns null.
		this.preferences.edit().putString(PREFS_KEY_FACEBOOK_USER, facebookUser).commit();
		this.preferences.edit().commit();
	}

	public String getFacebookUser() {
		return this.preferences.getString(PREFS_KEY_FACEBOOK_USER, null);
	}

	public void setFacebookUserId(String id) {
		this.preferences.edit().putString(PREFS_KEY_FACEBOOK_USER_ID, id).commit();
		this.preferences.edit().commit();
	}

	public String getFacebookUserId() {
		return this.preferences.getString(PREFS_KEY_FACEBOOK_USER_ID, null);
	}


    public boolean isReplaceImages() {
        return preferences.getBoolean(PREFS_KEY_REPLACE_IMAGES, true);
    }

    public boolean isReplaceBirthday() {
        return preferences.getBoolean(PREFS_KEY_REPLACE_BIRTHDAY, true);
    }

    public boolean isSyncBirthday() {
        return preferences.getBoolean(PREFS_KEY_SYNC_BIRTHDAY, true);
    }

    public boolean isSyncWork() {
        return preferences.getBoolean(PREFS_KEY_SYNC_WORK, true);
    }

    public boolean isSyncPhoto() {
        return preferences.getBoolean(PREFS_KEY_SYNC_PHOTO, true);
    }

    public boolean isSyncLocation() {
        return preferences.getBoolean(PREFS_KEY_SYNC_LOCATION, true);
    }

    public boolean isSyncAbout() {
        return preferences.getBoolean(PREFS_KEY_SYNC_ABOUT, true);
    }

    public boolean isSyncRelationship() {
        return preferences.getBoolean(PREFS_KEY_SYNC_RELATIONSHIP, true);
    }

    public boolean isAddBirthdayToCalendar() {
        return preferences.getBoolean(PREFS_KEY_ADD_BIRTHDAY_TO_CALENDAR, true);
    }

    /**
     * The position of the matching entry is used as the CropMode ordinal, so the array order must
     * follow the enum order. For example, a stored value equal to the second entry gives index 1,
     * which is DISABLED; a value equal to no entry keeps AUTOMATIC.
     */
    public CropMode getImageCropMode() {
        CropMode cropMode = CropMode.AUTOMATIC;

        String[] values = context.getResources().getStringArray(R.array.crop_image_prefs_list_values);
        // An absent key defaults to the first array entry, which the loop maps to index 0,
        // AUTOMATIC.
        String cropModeValue = preferences.getString(PREFS_KEY_IMAGE_CROP, values[0]);

        for (int i = 0; i < values.length; i++) {
            if (cropModeValue.equals(values[i])) {
                cropMode = CropMode.fromIndex(i);
                break;
            }
        }

        return cropMode;
    }

    /**
     * For example, a stored "3" gives value 3, while a stored string that is not an integer is
     * logged and leaves value at 2, the same as the default string.
     */
    public ImageSize getImageSize() {
        final String IMAGE_SIZE_DEFAULT_VALUE = "2";

        String imageSize = preferences.getString(PREFS_KEY_IMAGE_SIZE, IMAGE_SIZE_DEFAULT_VALUE);
        int value = 2;

        try {
            value = Integer.valueOf(imageSize);
        } catch (NumberFormatException e) {
            DebugLog.logInfoTagged(TAG, e.toString());
        }

        return ImageSize.fromValue(value);
    }

    /** Keys für SharedPreferences. */
	private static final String PREFS_APP_PREFERENCES = "contactBinderPreferences";
	private static final String PREFS_KEY_FACEBOOK_USER = "pref_key_facebook_user"; // Aktuelle im SharedPreferences gespeicherte Auswahl des "verbundenen" Facebook-Benutzers.
	private static final String PREFS_KEY_FACEBOOK_USER_ID = "pref_key_facebook_user_id";


    private static final String PREFS_KEY_REPLACE_IMAGES = "pref_key_replace_images";
    private static final String PREFS_KEY_REPLACE_BIRTHDAY = "pref_key_replace_birthday";
    private static final String PREFS_KEY_IMAGE_SIZE = "pref_key_image_size";
    private static final String PREFS_KEY_IMAGE_CROP = "pref_key_image_crop";

    private static final String PREFS_KEY_ADD_BIRTHDAY_TO_CALENDAR = "pref_key_add_birthday_to_calendar";
    private static final String PREFS_KEY_SYNC_RELATIONSHIP = "pref_key_sync_relationship";
    private static final String PREFS_KEY_SYNC_ABOUT = "pref_key_sync_about";
    private static final String PREFS_KEY_SYNC_LOCATION = "pref_key_sync_location";
    private static final String PREFS_KEY_SYNC_PHOTO = "pref_key_sync_photo";
    private static final String PREFS_KEY_SYNC_WORK = "pref_key_sync_work";
    private static final String PREFS_KEY_SYNC_BIRTHDAY = "pref_key_sync_birthday";
}
