/**
 * Checked exception carrying only a message, so callers must catch or declare it.
 */
public class InsufficientMemoryException extends Exception{
	public InsufficientMemoryException(String message) {
		super(message);
	}
}
