/*
 * Wraps one shared static media Player in static calls that return -1 on success and 0 on failure;
 * create must run first, since start and setLoops report 0 while no player exists.
 */
import javax.microedition.media.Manager;
import javax.microedition.media.Player;

public class MidiPlayer {
    public static Player player = null;
    public static int create(String midi, String mime)
    {
	try
	    {
		// Closing the previous player releases it before the field is replaced.
		if (player != null)
		    player.close();
		player = Manager.createPlayer(FW.fw.getClass().getResourceAsStream(midi), mime);
		 player.realize();
		 player.prefetch();
		return(-1);
	    }
	catch (Exception e)
	    {
		return(0);
	    }
    }
    public static int start()
    {
	try
	    {
		if (player == null)
		    return(0);
		player.start();
		return(-1);
	    }
	catch (Exception e)
	    {
		return(0);
	    }
    }
    public static void stop()
    {
	try
	    {
		if (player != null)
		    player.stop();
	    }
	catch (Exception e)
	    {
		return;
	    }
    }
    public static int setLoops(int loops)
    {
	try
	    {
		if (player != null)
		    {
			// A started player is refused here, which reports failure.
			if (player.getState() == Player.STARTED) return(0);
			player.setLoopCount(loops);
			return(-1);
		    }
		else
		    return(0);
	    } catch (Exception e) { return(0); }
    }
    public static int getDurationSeconds()
    {
	try
	    {
		// getDuration gives microseconds, so 2500000 becomes 2 whole seconds.
		if (player != null)
		    return((int)(player.getDuration() / 1000000));
		return(-1);
	    }
	catch (Exception e)
	    {
		return(-1);
	    }
    }
}
