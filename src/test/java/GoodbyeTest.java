/*
 * Checks that playing notes 0111, then picking the first menu entry, shows a Goodbye alert and
 * ends the MIDlet.
 */
import javax.microedition.lcdui.TextBox;

import org.junit.Test;

public class GoodbyeTest {

	@Test
	public void playing0111ThenLeavingTheMenuSaysGoodbyeAndEnds() throws Exception {
		Phone.start();
		((TextBox) Phone.waitFor("Enter Notes:", null)).setString("0111");
		Phone.press("Play");
		Phone.menu(0);
		Phone.waitFor("Error!", "Goodbye!");
		Phone.waitForEnd();
	}

}
