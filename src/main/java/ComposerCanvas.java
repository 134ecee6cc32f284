import java.util.Random;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.game.GameCanvas;

public class ComposerCanvas extends GameCanvas   implements Runnable  {

	public ComposerCanvas()   {
		// Passing false keeps key events going to keyPressed and keyReleased rather than
		// suppressing them.
		super(false);
		setFullScreenMode(true); }




	public void paint(Graphics g) {
		g.drawImage(backgroundImage,0,0,Graphics.TOP | Graphics.LEFT);

	}

	public void run() {
		// Runs the whole application flow on this thread; an exception is shown as an error, then the
		// MIDlet ends.
		try { startApp(); } catch (Exception e) {
			try { errorman(e.toString()); } catch (Exception x) {    }
			FW.fw.destroyApp(true); } }

	public void keyPressed(int keyCode)
	{ ComposerCanvas.keyCode = keyCode;
		heldKey = keyCode; }

	public void keyReleased(int keyCode)
	{ heldKey = 0; }
	public static Random random; //random generator
	public static Image backgroundImage; //image drawn by paint
	public static ComposerCanvas instance; //the canvas instance
	public static Graphics graphics; //Graphics object for onscreen drawing
	public static int keyCode; //what key the user just pressed
	public static int heldKey; //what key is currently pressed
	public static int [] buffer;
	public static Command play1; //Command object for play command
	public static Command option1; //Command object for options command
	public static Command clickedcommand; //Command object for queried command
	public static Command backcomm; //Command object for back command
	public static Command select1; //Command object for select command
	public static String notes; //String object for storing notes
	public static String cnote; //String object for storing current note
	public static  String midiPath; // resource path of the current note's MIDI file
	public static int noteIndex; //an index for current note
	public static int duration1; //duration digit of the current note
	public static int back1; // index for back menu
	public static int about1; // index for about menu
	public static int samples1; // index for samples menu
	public static int help1; // index for help menu
	public static int exit1; // index for exit menu
	public static Image img; //blank image
	public static int noteOffset; //this is used for one note offset on the main string object
	public static int noteCount; //number of notes to play
	/**
	 * Shows an alert and blocks the caller for 5 seconds; it does not wait for a command, so
	 * execution continues afterwards.
	 */
	public static void errorman(String desc)   throws Exception{

		FW.A = new Alert("Error!", desc, Image.createImage("/icon.png"),
				AlertType.INFO);
		Display.getDisplay(FW.fw).setCurrent(FW.A);
		FW.CD = FW.A;
		FW.A.setCommandListener(FW.fw);

		Thread.sleep(5000);

	}
	/**
	 * Blocks until the Back command arrives through FW.LC, then removes that command from the
	 * alert.
	 */
	public static void aboutme()   throws Exception{

		FW.A = new Alert("About", "Melody Composer v1.0" +"    Email: info@composer.example"+ "     For more information see:"+"     http://www.composer.example/composer", Image.createImage("/icon.png"),
				AlertType.INFO);
		Display.getDisplay(FW.fw).setCurrent(FW.A);
		FW.CD = FW.A;
		FW.A.setCommandListener(FW.fw);
		backcomm = new Command("Back", Command.EXIT,1);
		FW.CD.addCommand(backcomm);
		instance.repaint();
		instance.serviceRepaints();
		/* Do not end this function call until back is pressed */
		while (true) {
			// Takes the last command and clears FW.LC so the same press is not handled twice; the
			// loop polls every 100 ms.
			Command C = FW.LC;
			FW.LC = null;
			if (   (C == backcomm)) {
				break; }

			Thread.sleep(100);

		}
		FW.CD.removeCommand(backcomm);

	}
	/**
	 * Same blocking pattern as aboutme; the text describes the four-digit note format that player1
	 * parses.
	 */
	public static void helpme()   throws Exception{

		FW.A = new Alert("Help", "Every notes will write in 4 numbers. The first one" +
				" is octave (you can select 1 or 2). The secend one is note " +
				"(1 for Sol, 2 for La & ...). The third one is for note " +
				"duration (1 to 5). And the last one is for select normal or " +
				"charp notes (0 for normal and 8 for sharp). If you start a " +
				"note with 0 then it is silent in the given duration (0010 is" +
				" as silent as 1110 duration). You must write one character" +
				" between each notes (this can be space or any other thing). " +
				"This is (just) an example: 1100 1320 1538 1430 2710 2658", Image.createImage("/icon.png"),
				AlertType.INFO);
		Display.getDisplay(FW.fw).setCurrent(FW.A);
		FW.CD = FW.A;
		FW.A.setCommandListener(FW.fw);
		backcomm = new Command("Back", Command.EXIT,1);
		FW.CD.addCommand(backcomm);
		instance.repaint();
		instance.serviceRepaints();
		/* Do not end this function call until back is pressed */
		while (true) {
			Command C = FW.LC;
			FW.LC = null;
			if (   (C == backcomm)) {
				break; }

			Thread.sleep(100);

		}
		FW.CD.removeCommand(backcomm);

	}
	/**
	 * Same blocking pattern as aboutme; the sample string uses the same note format as the main
	 * text box.
	 */
	public static void sampleshow()   throws Exception{

		FW.A = new Alert("Sample", "This is a fun theme: "+"      2140 2240 2340 2440 2130 0030 2240 2140 1740 2240 2130 0030 2240 2140 1740 1640 1730 0030 1540 1740 1640 1540 1430 0030", Image.createImage("/icon.png"),
				AlertType.INFO);
		Display.getDisplay(FW.fw).setCurrent(FW.A);
		FW.CD = FW.A;
		FW.A.setCommandListener(FW.fw);
		backcomm = new Command("Back", Command.EXIT,1);
		FW.CD.addCommand(backcomm);
		instance.repaint();
		instance.serviceRepaints();
		/* Do not end this function call until back is pressed */
		while (true) {
			Command C = FW.LC;
			FW.LC = null;
			if (   (C == backcomm)) {
				break; }

			Thread.sleep(100);

		}
		FW.CD.removeCommand(backcomm);

	}
	/**
	 * Expects at least four characters: octave, note, duration digit, and sharp flag. A leading
	 * '0' plays nothing and only waits for the duration.
	 */
	public static void player1(String d)   throws Exception{

		if (      (S.gc(d,0) != '0') )            {
			String m = d.substring(0,2);
			// The path is the first two digits, then '0', then the sharp digit, so "1538" loads
			// "/1508.mid"; the duration digit never affects the file.
			midiPath = new String("/"+m+new Character('0').toString()+new Character(S.gc(d,3)).toString()+".mid");
			/*Play Note!*/
			// MidiPlayer returns -1 on success and 0 on failure, so only a 0 shows the error.
			if (MidiPlayer.create(midiPath, "audio/midi") != -1) {
				errorman("Error 100: You are are using an incorrect note!"); }
			if (MidiPlayer.setLoops(1) != -1) {
				errorman("Error 101: You must have MIDP version 2.0"); }
			if (MidiPlayer.start() != -1) {
				errorman("Error 102: You must have MIDP version 2.0"); }
		} //endif

		// The duration digit halves the wait at each step: 0 is 4000 ms, 1 is 2000 ms, and so on
		// down to 5 at 125 ms. Values above 5 play for no wait and show an error instead.
		duration1 = S.parseInt(String.valueOf(S.gc(d,2)));

		if (    (duration1 == 0) )
			Thread.sleep(4*1000);

		if (    (duration1 == 1) )
			Thread.sleep(2*1000);

		if (    (duration1 == 2) )
			Thread.sleep(1*1000);

		if (    (duration1 == 3) )
			Thread.sleep(500);

		if (    (duration1 == 4) )
			Thread.sleep(250);

		if (    (duration1 == 5) )
			Thread.sleep(125);

		if (       (duration1 > 5))
			errorman("Error 104: This program does not support duration 6 " +
					"or higher."); //endif

		// Stopping after the wait means the note sounds for about the chosen duration; for a
		// silent note this reaches whatever player is still open.
		MidiPlayer.stop();

	}
	public static void playnote()   throws Exception{

		noteOffset = 0;
		// Each note takes five characters, four digits plus one separator, so "1100 1320" (length
		// 9) gives noteCount 1.
		noteCount = (notes.length()/5);

		// The <= test lets the last note play without a trailing separator: for length 9, indexes
		// 0 and 1 both run. The offset check stops substring from running past the end when the
		// text has a partial note.
		for (      noteIndex = 0; (noteCount >= noteIndex) && (noteOffset + 4 <= notes.length()); noteIndex++)     {
			cnote = new String(notes.substring(noteOffset,(noteOffset+4)));
			player1(cnote);
			noteOffset = noteOffset + 5; }

	}
	public static void firstpage()   throws Exception{

		Display.getDisplay(FW.fw).setCurrent(FW.F);
		FW.CD = FW.F;

		// The box starts with the previous notes, so text survives a return from the menu; the
		// maximum size is 50000 characters.
		FW.TB = new TextBox("Enter Notes:", notes,50000,
				TextField.ANY);
		Display.getDisplay(FW.fw).setCurrent(FW.TB);
		FW.CD = FW.TB;
		FW.TB.setCommandListener(FW.fw);
		option1 = new Command("Options", Command.EXIT,1);
		play1 = new Command("Play", Command.SCREEN,1);
		FW.CD.addCommand(option1);
		FW.CD.addCommand(play1);
		instance.repaint();
		instance.serviceRepaints();
		/* Do not end this function call until options is pressed */
		for (; ;) {
			Thread.sleep(100);
			clickedcommand = FW.LC;
			FW.LC = null;
			// Pressing Play copies the box text into notes and plays it synchronously, so commands
			// are not read until every note has finished.
			if (   (clickedcommand == play1)) {
				notes = new String(FW.TB.getString());

				/* Play All Notes */
				playnote();
				/* End of All The Notes */
			} //endif
			/* Check Menu */
			if (   (clickedcommand == option1)) {
				break; }

		}
		// The menu indices come from append order, so Back is 0, Help is 1, Samples is 2, About is
		// 3, and Exit is 4. Back needs no branch and simply returns.
		FW.L = new List("Menu", List.IMPLICIT);
		Display.getDisplay(FW.fw).setCurrent(FW.L);
		FW.CD = FW.L;
		FW.L.setCommandListener(FW.fw);
		/* Menu entries */
		back1 = FW.L.append("Back",null);
		help1 = FW.L.append("Help", null);
		samples1 = FW.L.append("Samples", null);
		about1 = FW.L.append("About",null);
		exit1 = FW.L.append("Exit", null);
		/* Select command */
		select1 = new Command("Select", Command.SCREEN,1);
		FW.CD.addCommand(select1);
		Command C;
		/* Wait Until Select Command is pressed */
		for (; ;) {
			Thread.sleep(100);
			C = FW.LC;
			FW.LC = null;
			if (   (C == select1)) {
				break; }
		} //endfor
		/* Select Command was pressed. */

		if (      (FW.L.getSelectedIndex()      == about1))
			aboutme();
		if (      (FW.L.getSelectedIndex()      == help1))
			helpme();
		if (      (FW.L.getSelectedIndex()      == samples1))
			sampleshow();

		// After destroyApp, the thread joins itself, which blocks it for good, so the lines after
		// this do not return normally.
		if (      (FW.L.getSelectedIndex()      == exit1))  {
			FW.fw.destroyApp(true);
			Thread.currentThread().join();
			Thread.sleep(1000);
		} //endif

	}
	public static void startApp()   throws Exception{

		random = new Random();
		buffer = new int[25];
		keyCode = 0;
		heldKey = 0;
		// Placeholder commands; firstpage and the menu functions replace them before they are
		// compared.
		play1 = new Command(new String(), Command.SCREEN,1);
		option1 = new Command(new String(), Command.SCREEN,1);
		clickedcommand = new Command(new String(), Command.SCREEN,1);
		select1 = new Command(new String(), Command.SCREEN,1);
		backcomm = new Command(new String(), Command.SCREEN,1);
		notes = new String();
		cnote = new String();
		midiPath = new String();
		noteIndex = 0;
		duration1 = 0;
		noteOffset = 0;
		noteCount = 0;

		back1 = 0;
		about1 = 0;
		exit1 = 0;
		help1 = 0;
		samples1 = 0;
		img = Image.createImage(1,1);
		/* Load the intro sign ... */
		FW.A = new Alert("Melody Composer", "Beta Version", Image.createImage("/Back.png"),
				AlertType.INFO);
		Display.getDisplay(FW.fw).setCurrent(FW.A);
		FW.CD = FW.A;
		FW.A.setCommandListener(FW.fw);
		Thread.sleep(5000);
		/* Now show the main text box */
		notes = new String("");
		// The loop ends only when the played text is exactly "0111"; any other text shows the main
		// page again.
		for (; ;)     {
			showMainPageOnce();
			if (      (notes.compareTo("0111")	 == 0))
				break;
			/* Show the main page */
		} //endfor

		/* Say Goodbye */
		errorman("Goodbye!");
		Thread.sleep(5000);
		/* Destroy the MIDlet */
		FW.fw.destroyApp(true);

	}

	private static void showMainPageOnce() throws Exception {
		firstpage();
	}

}
