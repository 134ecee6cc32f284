/*
 * Walks the Options menu after playing 1150: entry 0 returns to the notes box with its text kept,
 * entries 1 to 3 each show an alert that Back leaves, and entry 4 ends the MIDlet.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.TextBox;

import org.junit.Test;

public class MenuTest {

	@Test
	public void backHelpSamplesAboutAndExit() throws Exception {
		Phone.start();
		((TextBox) Phone.waitFor("Enter Notes:", null)).setString("1150");
		Phone.press("Play");
		Phone.menu(0);
		assertEquals("1150", ((TextBox) Phone.waitFor("Enter Notes:", null)).getString());
		String[] alerts = {"Help", "Sample", "About"};
		for (int i = 0; i < alerts.length; i++) {
			Phone.menu(i + 1);
			Phone.waitFor(alerts[i], null);
			Phone.press("Back");
			Phone.waitFor("Enter Notes:", null);
		}
		Phone.menu(4);
		Phone.waitForEnd();
	}

}
