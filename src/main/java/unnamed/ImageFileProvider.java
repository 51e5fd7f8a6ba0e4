package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * Bilddateien für die Kamera und das Zuschneiden von Kontaktfotos.
 */
public class ImageFileProvider {

	/**
	 * Uri einer neuen Bilddatei, in die die Kamera schreibt.
	 */
	public static Uri createImageUri() {
		File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		dir.mkdirs();
		return Uri.fromFile(new File(dir, "contact_" + System.currentTimeMillis() + ".jpg"));
	}

	/**
	 * Startet das quadratische Zuschneiden des Bildes. Das Ergebnis kommt als Bitmap im Extra
	 * "data" unter dem Request-Code 201 zurück.
	 */
	public static void cropImage(Activity activity, Uri imageUri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(imageUri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 256);
		intent.putExtra("outputY", 256);
		intent.putExtra("return-data", true);
		activity.startActivityForResult(intent, 201);
	}
}
