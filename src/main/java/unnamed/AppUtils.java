package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.SpannableStringBuilder;
import android.text.style.CharacterStyle;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Statische Hilfsmethoden für Bilder, Texte und Datumswerte.
 *
 */
public class AppUtils {

    /**
     * Keeps the centred square of the image; null in gives null out. For example, 400x300 becomes
     * 300x300 with 50 px cut from each side. The result is RGB_565, so any alpha is lost.
     */
    public static Bitmap cropToSquare(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int newWidth = width > height ? height : width;
        int newHeight = newWidth;

        // Quadratisches Zielbild anlegen und den mittleren Ausschnitt hineinzeichnen.
        Bitmap cropImage = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(cropImage);
        Rect srcRect = new Rect(0, 0, width, height);
        Rect desRect = new Rect(0, 0, newWidth, newHeight);

        int deltaX = Math.abs(width - newWidth) / 2;
        int deltaY = Math.abs(height - newHeight) / 2;

        // inset shrinks both sides by the delta, so (0,0,400,300) becomes (50,0,350,300).
        srcRect.inset(Math.max(0, deltaX), Math.max(0, deltaY));
        canvas.drawBitmap(bitmap, srcRect, desRect, null);
        return cropImage;
    }

    /**
     * Lädt das in der "anderen" Quelle hinterlegte Bild runter.
     *
     * @param photoUrl URL bzw. URI eines Bildes über ein anderes soziales Netzwerk.
     * @return Gelesene Bilddaten als eigene Kopie einer Bitmap-Instanz.
     * @throws ImageLoadException
     */
    public static Bitmap downloadBitmap(String photoUrl) throws ImageLoadException {
        InputStream is = null;
        Bitmap bmp = null;

        // A null URL returns null without any network access. IOExceptions are rethrown as
        // ImageLoadException.
        if (photoUrl == null) {
            return bmp;
        }

        try {

            URL url = new URL(photoUrl);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setInstanceFollowRedirects(true);
            // This static setter changes the default for every HttpURLConnection created later in
            // the process.
            HttpURLConnection.setFollowRedirects(true);

            int responseCode = urlConnection.getResponseCode();
            boolean redirect = false;

            // Normally, 3xx is redirect
            if (responseCode != HttpURLConnection.HTTP_OK) {
                if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP
                    || responseCode == HttpURLConnection.HTTP_MOVED_PERM
                    || responseCode == HttpURLConnection.HTTP_SEE_OTHER) {
                    redirect = true;
                }
            }

            // Only one hop is followed by hand; a further redirect from the new URL is not handled
            // here.
            if (redirect) {
                // get redirect url from "location" header field
                String newUrl = urlConnection.getHeaderField("Location");

                // open the new connnection again
                urlConnection = (HttpURLConnection) new URL(newUrl).openConnection();
            }

            is = urlConnection.getInputStream();
            BufferedInputStream bis = new BufferedInputStream(is);

            // FullySkippingInputStream makes skips requested by the decoder happen in full even
            // when the underlying stream skips fewer bytes. Undecodable data yields null.
            bmp = BitmapFactory.decodeStream(new FullySkippingInputStream(is));

            bis.close();
            is.close();
        } catch (IOException e) {
            DebugLog.logWarning(e.getMessage());
            throw new ImageLoadException(e);
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

        return bmp;
    }

    /**
     * Überprüft, ob ein Text oder eines seiner Wörter mit dem Suchtext beginnt.
     *
     * @param strText   Zu prüfender Text.
     * @param strSearch Gesuchter Anfang.
     * @return true, wenn der Text passt.
     */
    public static Boolean matchesPrefix(String strText, String strSearch) {
        Boolean blnMatch = true;

        // Null text never matches. A null search text with non-null text throws
        // NullPointerException.
        if (strText == null) {
            blnMatch = false;
        } else if (strText.equalsIgnoreCase(strSearch)) {
            // Exakter Treffer.
            blnMatch = true;
        } else if (!strText.toLowerCase().startsWith(strSearch.toLowerCase())) {
            // Dann immer noch ein Wortanfang, z. B. "Max [B]eispiel".
            String[] names = strText.split(" ");
            // Words are split on single spaces only, and case is ignored; for example, "Max
            // Beispiel" matches "bei" through its second word.
            blnMatch = false;

            for (String singleName : names) {
                if (singleName.toLowerCase().startsWith(strSearch.toLowerCase())) {
                    blnMatch = true;
                    break;
                }
            }
        }

        return blnMatch;
    }

    /**
     * Formatiert den Text zwischen zwei Trennzeichen und entfernt die Trennzeichen.
     *
     * @param text            Zu formatierender Text.
     * @param delimiter       Trennzeichen um den zu formatierenden Abschnitt.
     * @param characterStyles Anzuwendende Formate.
     * @return Formatierter Text oder der unveränderte Text.
     */
    public static CharSequence applyStyleBetween(CharSequence text, String delimiter, CharacterStyle ...characterStyles) {
        // Example: for text "a*b*c" and delimiter "*", startIdx is 2 and endIdx is 3, so "b" gets
        // the styles.
        int startIdx = delimiter.length() + text.toString().indexOf(delimiter);
        int endIdx = text.toString().indexOf(delimiter, startIdx);

        if (startIdx > -1 && endIdx > -1) {
            SpannableStringBuilder ssBuilder = new SpannableStringBuilder(text);
            for (CharacterStyle ch : characterStyles) {
                ssBuilder.setSpan(ch, startIdx,endIdx, 0);
            }
            // The closing delimiter is deleted first so that startIdx still holds for the second
            // delete; the result is "abc".
            ssBuilder.delete(endIdx, endIdx + delimiter.length());
            ssBuilder.delete(startIdx - delimiter.length(), startIdx);
            return ssBuilder;
        }

        return text;
    }

    public final static SimpleDateFormat dateFormats[] = new SimpleDateFormat[]{
            new SimpleDateFormat("MM/dd/yyyy", Locale.US),
            new SimpleDateFormat("MM/dd", Locale.US),
            new SimpleDateFormat("yyyy-MM-dd", Locale.US),

            new SimpleDateFormat("yyyyMMdd", Locale.US),
            new SimpleDateFormat("yyyy.MM.dd", Locale.US),
            new SimpleDateFormat("yy-MM-dd", Locale.US),

            new SimpleDateFormat("yyMMdd", Locale.US),
            new SimpleDateFormat("yy.MM.dd", Locale.US),
            new SimpleDateFormat("yy/MM/dd", Locale.US),

            new SimpleDateFormat("MM-dd", Locale.US),
            new SimpleDateFormat("MMdd", Locale.US),
            new SimpleDateFormat("MM/dd", Locale.US),
            new SimpleDateFormat("MM.dd", Locale.US) };

    public static Date parseDate(String text) {
        Date date = null;

        // The first format in the array that parses the text wins. Any exception, including one
        // from null text, just skips that format; the result is null if none parses.
        for (SimpleDateFormat dateFormat : dateFormats) {
            try {
                date = dateFormat.parse(text);
                break;
            } catch (Exception e) {
                // Format passt nicht.
            }
        }

        return date;
    }
}
