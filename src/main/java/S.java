public class S {

	/** The character of s at index i. */
	public static char gc(String s, int i) {
		return s.charAt(i); }

	/** The int value of a digit string. */
	public static int parseInt(String s) {
		// Non-digits other than a leading sign, or an empty string, throw NumberFormatException.
		return Integer.parseInt(s); }

}
