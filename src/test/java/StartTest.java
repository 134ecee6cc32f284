/*
 * Checks that the Beta Version intro alert comes first, then the notes box offering Options and
 * Play.
 */
import org.junit.Test;

public class StartTest {

	@Test
	public void showsTheIntroThenTheNotesBoxWithItsCommands() throws Exception {
		Phone.start();
		Phone.waitFor("Melody Composer", "Beta Version");
		Phone.waitFor("Enter Notes:", null);
		Phone.command("Options");
		Phone.command("Play");
	}

}
