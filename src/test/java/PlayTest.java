/*
 * Plays three valid notes, then two that fail and one with a non-digit, checking the player, each
 * error alert and the MIDlet's end.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.TextBox;
import javax.microedition.media.Player;

import org.junit.Test;

public class PlayTest {

	@Test
	public void playsEachNoteFileThenShowsTheNoteErrors() throws Exception {
		Phone.start();
		TextBox box = (TextBox) Phone.waitFor("Enter Notes:", null);
		box.setString("1150 0050 2358");
		Phone.press("Play");
		// Polls for up to 10 s until the canvas has stepped past all three notes.
		for (int i = 0; i < 100 && ComposerCanvas.noteIndex < 3; i++)
			Thread.sleep(100);
		assertEquals("/2308.mid", ComposerCanvas.midiPath);
		assertEquals(Player.PREFETCHED, MidiPlayer.player.getState());
		assertEquals(box, Phone.current());

		box.setString("1950 1160");
		Phone.press("Play");
		// The two errors come one after the other; OK brings back the box with its text before the
		// second.
		Phone.waitFor("Error!", "Error 100");
		Phone.press("OK");
		assertEquals("1950 1160", ((TextBox) Phone.waitFor("Enter Notes:", null)).getString());
		Phone.waitFor("Error!", "Error 104");

		Phone.press("OK");
		box.setString("11x0");
		Phone.press("Play");
		// A non-digit note ends in an alert naming the parse failure, and then the MIDlet stops.
		Phone.waitFor("Error!", "java.lang.NumberFormatException");
		Phone.waitForEnd();
	}

}
