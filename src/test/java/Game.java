import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

// Drives the real F16MIDlet in MicroEmulator's window-less Headless, in the tests' own JVM.
class Game
{
	static void start()
	{
		// The system class loader makes the F16MIDlet class the tests read the one the emulator
		// runs, so its static instance is shared.
		Headless.main( new String[] { "--usesystemclassloader", "F16MIDlet" } );
	}

	static Displayable current()
	{
		return Display.getDisplay( F16MIDlet.instance ).getCurrent();
	}

	static void waitFor( String what, BooleanSupplier condition ) throws InterruptedException
	{
		// Polls every 2 ms for up to 60 s, failing the test rather than hanging.
		long end = System.currentTimeMillis() + 60000;
		while (!condition.getAsBoolean())
		{
			assertTrue( "timed out waiting for " + what, System.currentTimeMillis() < end );
			Thread.sleep( 2 );
		}
	}

	// Display.setCurrent only queues a screen: this waits until those queued so far are shown.
	static void shown() throws InterruptedException
	{
		CountDownLatch done = new CountDownLatch( 1 );
		Display.getDisplay( F16MIDlet.instance ).callSerially( done::countDown );
		assertTrue( "timed out waiting for the display", done.await( 60, TimeUnit.SECONDS ) );
	}

	// The main menu of a running MIDlet: started (again, after a quit) when there is none.
	static MainMenu menu() throws InterruptedException
	{
		// A null context means the MIDlet was destroyed, as after the quit entry.
		if (F16MIDlet.instance == null || MIDletBridge.getMIDletContext( F16MIDlet.instance ) == null)
			start();
		waitFor( "the MIDlet past its splash", () -> MIDletBridge.getMIDletContext( F16MIDlet.instance ) != null
			&& current() != null && !(current() instanceof SplashScreen) && !(current() instanceof MainCanvas) );
		if (current() instanceof GameCanvas)
		{
			// Ends a game left running; the menu comes back only after the game leaves the screen.
			GameCanvas.instance.stopped = true;
			waitFor( "the game's end", () -> !(current() instanceof GameCanvas) );
		}
		shown();
		if (!(current() instanceof MainMenu))
		{
			F16MIDlet.instance.showMainMenu();
			shown();
		}
		return (MainMenu)current();
	}

	// Picks a main menu entry as the player does, and returns the screen it opens.
	static Displayable select( int entry ) throws InterruptedException
	{
		MainMenu menu = menu();
		menu.setSelectedIndex( entry, true );
		menu.commandAction( List.SELECT_COMMAND, menu );
		shown();
		return current();
	}

	static GameCanvas newGame() throws InterruptedException
	{
		return (GameCanvas)select( 0 );
	}

	// A game started from the menu and ended at once: its canvas and managers stay for the rules to be tried on.
	static GameCanvas stoppedGame() throws InterruptedException
	{
		GameCanvas game = newGame();
		// Ends the game; the canvas object stays usable.
		menu();
		return game;
	}
}
