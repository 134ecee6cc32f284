import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Starts the MIDlet in headless MicroEmulator, reads its screen and presses its soft keys as the host does. */
class Phone {

	static void start() {
		Headless.main(new String[] {"--usesystemclassloader", "FW"});
	}

	/** The screen shown; asked for only once the app has shown one, so that the app makes the Display. */
	static Displayable current() {
		return FW.CD == null ? null : Display.getDisplay(FW.fw).getCurrent();
	}

	/** Waits up to 30 s for the screen of this title, and for an alert whose text starts with text. */
	static Displayable waitFor(String title, String text) throws Exception {
		// 300 tries at 100 ms each make the 30 s limit.
		for (int i = 0; i < 300; i++) {
			Displayable d = current();
			if (d != null && title.equals(d.getTitle()) && (text == null
					|| ((Alert) d).getString().startsWith(text)))
				return d;
			Thread.sleep(100);
		}
		throw new AssertionError("no screen " + title + " " + text + ", shown: " + current());
	}

	/** Waits up to 30 s for the current screen to hold the command of this label, and returns it. */
	static Command command(String label) throws Exception {
		// getCommands is reached by reflection with the access check turned off.
		Method commands = Displayable.class.getDeclaredMethod("getCommands");
		commands.setAccessible(true);
		for (int i = 0; i < 300; i++) {
			// Before the app shows a screen, current() is null and invoke throws
			// NullPointerException.
			Vector v = (Vector) commands.invoke(current());
			for (int j = 0; j < v.size(); j++)
				if (((Command) v.elementAt(j)).getLabel().equals(label))
					return (Command) v.elementAt(j);
			Thread.sleep(100);
		}
		throw new AssertionError("no command " + label + " on " + current());
	}

	/** Presses the current screen's command of this label, then waits until the app takes it. */
	static void press(String label) throws Exception {
		Command c = command(label);
		Displayable d = current();
		// Called directly on the caller's thread, as the host would on a soft key.
		FW.fw.commandAction(c, d);
		// Waits until the app's loop clears LC or the screen changes.
		while (FW.LC == c && current() == d)
			Thread.sleep(50);
	}

	/** Opens the Options menu and selects the entry at this index. */
	static void menu(int index) throws Exception {
		press("Options");
		((List) waitFor("Menu", null)).setSelectedIndex(index, true);
		press("Select");
	}

	/** Waits up to 30 s for the MIDlet to end. */
	static void waitForEnd() throws Exception {
		// Ends once MIDletBridge reports a different or no current MIDlet.
		for (int i = 0; i < 300 && MIDletBridge.getCurrentMIDlet() == FW.fw; i++)
			Thread.sleep(100);
		if (MIDletBridge.getCurrentMIDlet() == FW.fw)
			throw new AssertionError("the MIDlet did not end");
	}

}
