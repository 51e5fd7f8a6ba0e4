package unnamed;

/**
 * Exception für Ereignisse beim laden von Bildern.
 *
 */
public class ImageLoadException extends Exception {
	private String message;
	
	public ImageLoadException() {
		
	}
	
	/**
	 * Only the message is copied; the cause itself is not attached.
	 */
	public ImageLoadException(Exception e) {
		this.message = e.getMessage();
	}
	
	@Override
	public String getMessage() {
		return this.message;
	}
}
