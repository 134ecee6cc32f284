import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;
import javax.microedition.midlet.MIDlet;

/**
 * The running MIDlet; its static fields are shared with the canvas code and read by the tests.
 */
public class FW extends MIDlet   implements CommandListener  {

	public static FW fw; //the running MIDlet
	public static Alert A; //the alert shown last
	public static Displayable CD; //the current Displayable
	public static Command LC; //the last command pressed, read and cleared by the wait loops
	public static TextBox TB; //the notes text box
	public static List L; //the Options menu
	public static Displayable F; //the screen shown first: the ComposerCanvas

	public void startApp() {
		// The host calls startApp again on resume; the app flow is started only once.
		if (fw == this)
			return;
		fw = this;
		ComposerCanvas.instance = new ComposerCanvas();
		F = ComposerCanvas.instance;
		// Sized from the canvas, so the canvas must be created first.
		ComposerCanvas.backgroundImage = Image.createImage(F.getWidth(), F.getHeight());
		// The app flow runs on its own thread so that startApp returns to the host.
		new Thread(ComposerCanvas.instance).start();
	}

	public void pauseApp() {
	}

	public void destroyApp(boolean unconditional) {
		notifyDestroyed();
	}

	public void commandAction(Command c, Displayable d) {
		// OK on an error alert leads back to the text box.
		if (c == Alert.DISMISS_COMMAND && TB != null) {
			Display.getDisplay(this).setCurrent(TB);
			CD = TB; }
		// Set after the alert handling, so a wait loop that reads LC finds the text box already
		// shown.
		LC = c;
	}

}
