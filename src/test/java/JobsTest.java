/*
 * Runs each main menu job end to end in the real MIDlet, going through the Game helper, which
 * starts the MIDlet or returns it to its main menu before handing over a screen. The game plays on
 * its own thread, so tests send keys through keyPressed and keyReleased and then poll the result
 * with Game.waitFor, which fails after 60 seconds. Static settings such as
 * GameCanvas.infiniteLives and frameDelay outlive a test, so a test that changes them puts them
 * back before it ends. The ScoreStore table also persists between tests.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Gauge;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import org.junit.Test;
import org.microemu.MIDletBridge;

// Each job as the player does it, in the real MIDlet.
public class JobsTest
{
	/**
	 * Builds an OK command to hand to a form's commandAction, standing in for the player's press
	 * of the soft key.
	 */
	static Command ok()
	{
		return new Command( "OK", Command.OK, 1 );
	}

	@Test
	public void startShowsSplashThenMainMenu() throws Exception
	{
		// Keeps the current instance so that the wait below passes only on a splash from the
		// MIDlet this start creates, not one left over from an earlier run.
		F16MIDlet old = F16MIDlet.instance;
		Game.start();
		Game.waitFor( "the splash", () -> F16MIDlet.instance != old && Game.current() instanceof SplashScreen );
		Game.waitFor( "the main menu", () -> Game.current() instanceof MainMenu );
		MainMenu menu = (MainMenu)Game.current();
		// The six entries line up with the indexes the other tests pass to select: 0 new game, 1
		// options, 2 scores, 3 help, 4 credits, 5 quit.
		assertEquals( 6, menu.size() );
		assertEquals( "Nowa gra", menu.getString( 0 ) );
		assertEquals( "Koniec", menu.getString( 5 ) );
		assertNotNull( menu.getImage( 0 ) );
	}

	@Test
	public void newGameSpawnsEnemiesScoresAndSteers() throws Exception
	{
		GameCanvas game = Game.newGame();
		assertTrue( MainCanvas.instance.levelData.length > 0 );
		Game.waitFor( "enemies from cave1.lvl", () -> game.enemies.enemies.size() > 0 );
		// No key has been pressed yet, so this hit comes from play alone; see the fire key below.
		Game.waitFor( "a hit", () -> game.score > 0 );

		PlayerShip player = game.player;
		int x = player.posX, y = player.posY;
		// Each direction moves the plane only while held. Every check compares against the
		// position left by the previous move, which is why up and left are captured again before
		// down and right.
		game.keyPressed( Canvas.KEY_NUM4 );
		Game.waitFor( "the plane to go left", () -> player.posX < x );
		game.keyReleased( Canvas.KEY_NUM4 );
		game.keyPressed( Canvas.KEY_NUM2 );
		Game.waitFor( "the plane to go up", () -> player.posY < y );
		game.keyReleased( Canvas.KEY_NUM2 );
		int up = player.posY;
		game.keyPressed( Canvas.KEY_NUM8 );
		Game.waitFor( "the plane to go down", () -> player.posY > up );
		game.keyReleased( Canvas.KEY_NUM8 );
		int left = player.posX;
		game.keyPressed( Canvas.KEY_NUM6 );
		Game.waitFor( "the plane to go right", () -> player.posX > left );
		game.keyReleased( Canvas.KEY_NUM6 );

		// The first press turns firing off and the second turns it back on. The key therefore
		// toggles firing, and a new game starts with it on.
		game.keyPressed( Canvas.KEY_NUM5 );
		assertFalse( player.firing );
		game.keyPressed( Canvas.KEY_NUM5 );
		assertTrue( player.firing );
		game.keyPressed( Canvas.KEY_NUM0 );
		Game.waitFor( "the game's end", () -> !(Game.current() instanceof GameCanvas) );
	}

	// Row k of a score form: its rank and score, then the name under it.
	static String row( Form form, int k )
	{
		// Each row takes two items: an ImageItem labelled with rank and score, then the name. For
		// k = 3, that is items 6 and 7. The name is a TextField on the row being entered and a
		// StringItem elsewhere. Names are stored padded with spaces, so they are trimmed.
		Object name = form.get( 2 * k + 1 );
		String text = name instanceof TextField ? ((TextField)name).getString() : ((StringItem)name).getText();
		return ((ImageItem)form.get( 2 * k )).getLabel() + " " + text.trim();
	}

	@Test
	public void gameEndKeepsRankedScoreAndFormMatchesTable() throws Exception
	{
		GameCanvas game = Game.newGame();
		// The table keeps scores ascending, with the best at index 9. Beating scores[1] is enough
		// for the score to rank and for the game's end to ask for a name.
		Game.waitFor( "a score past the second place", () -> game.score > ScoreStore.instance.scores[1] );
		game.keyPressed( Canvas.KEY_NUM0 );
		Game.waitFor( "the name entry", () -> Game.current() instanceof HighScoreForm );
		HighScoreForm entry = (HighScoreForm)Game.current();
		int score = game.score;
		entry.textField.setString( "Ace" );
		// Copies the ten rows while the name is still being typed. The score table opened later
		// must show exactly these rows.
		String[] shown = new String[ 10 ];
		for( int k = 0; k < 10; k++ )
			shown[k] = row( entry, k );

		entry.commandAction( ok(), entry );
		Game.waitFor( "the main menu", () -> Game.current() instanceof MainMenu );
		HighScoreForm table = (HighScoreForm)Game.select( 2 );
		for( int k = 0; k < 10; k++ )
			assertEquals( shown[k], row( table, k ) );

		ScoreStore kept = new ScoreStore();
		// On the saved table, rankOf gives the entry just under the new score, so adding one lands
		// on it. For example, 350 in a table of 100 to 900 is stored at index 3, with 300 just
		// below at index 2.
		int place = kept.rankOf( score ) + 1;
		assertEquals( "Ace  ", kept.names[place] );
		assertEquals( score, kept.scores[place] );
	}

	@Test
	public void gameEndWithoutRankGoesToMenu() throws Exception
	{
		GameCanvas game = Game.newGame();
		game.keyPressed( Canvas.KEY_NUM0 );
		Game.waitFor( "the game's end", () -> !(Game.current() instanceof GameCanvas) );
		// A game quit at once scores 0. That does not rank, so the game goes straight to the menu
		// with no name entry.
		assertEquals( 0, game.score );
		assertTrue( Game.current() instanceof MainMenu );
	}

	@Test
	public void scoreTableShowsBestFirstThenMenu() throws Exception
	{
		HighScoreForm table = (HighScoreForm)Game.select( 2 );
		// Twenty items means two per row for ten rows. Row k shows entry 9 - k, so the best score
		// comes first.
		assertEquals( 20, table.size() );
		for( int k = 0; k < 10; k++ )
			assertEquals( (k + 1) + ". " + ScoreStore.padNumber( ScoreStore.instance.scores[9 - k] ) + " " + ScoreStore.instance.names[9 - k].trim(), row( table, k ) );
		table.commandAction( ok(), table );
		Game.waitFor( "the main menu", () -> Game.current() instanceof MainMenu );
	}

	@Test
	public void optionsSetSpeedAndUnlockInfiniteLives() throws Exception
	{
		// Cleared so that the options form starts with only the speed gauge.
		GameCanvas.infiniteLivesUnlocked = false;
		OptionsForm options = (OptionsForm)Game.select( 1 );
		assertEquals( 1, options.size() );
		((Gauge)options.get( 0 )).setValue( 10 );
		options.commandAction( ok(), options );
		// A gauge value of 10 gives a frame delay of 30.
		assertEquals( 30, GameCanvas.frameDelay );

		// Saving a score under the name QUESS that beats the lowest entry unlocks infinite lives.
		// The options form then gains a choice group ahead of the gauge.
		ScoreStore.instance.addScore( ScoreStore.instance.scores[9] + 10, "QUESS" );
		ScoreStore.instance.save();
		options = (OptionsForm)Game.select( 1 );
		assertEquals( 2, options.size() );
		((ChoiceGroup)options.get( 0 )).setSelectedIndex( 0, true );
		options.commandAction( ok(), options );
		assertTrue( GameCanvas.infiniteLives );

		GameCanvas game = Game.newGame();
		// 500 damage is enough to cost a life (see RulesTest), yet the count stays at 3 with
		// infinite lives on.
		game.player.damage( 500 );
		assertEquals( 3, game.player.lives );
		// Restores the shared statics, and Game.menu ends this game before the next test.
		GameCanvas.infiniteLives = false;
		GameCanvas.frameDelay = 35;
		Game.menu();
	}

	@Test
	public void bossShotDownEndsTheLevel() throws Exception
	{
		// Infinite lives keeps the plane in play for the whole fight, and a shorter frame delay
		// makes the test run faster.
		GameCanvas.infiniteLives = true;
		GameCanvas.frameDelay = 20;
		GameCanvas game = Game.newGame();
		MainCanvas level = MainCanvas.instance;
		// Jumps straight to the row holding the boss code 'i'. Its index in the level data,
		// divided by the row width, gives the row number.
		level.rowIndex = new String( level.levelData ).indexOf( 'i' ) / MainCanvas.COLUMNS;
		Game.waitFor( "the boss", () -> game.enemies.enemies.size() > 0 );
		Boss boss = (Boss)game.enemies.enemies.elementAt( 0 );

		PlayerShip player = game.player;
		game.keyPressed( Canvas.KEY_NUM2 );
		// Each pass first releases both side keys, then presses the one that moves toward the aim
		// point. Within 2 pixels of it, neither is pressed, so the plane holds still.
		while (boss.alive)
		{
			if (player.posY < 60)
				game.keyReleased( Canvas.KEY_NUM2 );
			game.keyReleased( Canvas.KEY_NUM4 );
			game.keyReleased( Canvas.KEY_NUM6 );
			// Aims ahead of the boss, where the shots will meet it.
			int aim = boss.posX + boss.dir * 15;
			if (player.posX < aim - 2)
				game.keyPressed( Canvas.KEY_NUM6 );
			if (player.posX > aim + 2)
				game.keyPressed( Canvas.KEY_NUM4 );
			Thread.sleep( 2 );
		}
		// Once the boss is down, the plane flies off the top of the screen. The next level then
		// begins from row 0 and goes on spawning without stopping the game.
		Game.waitFor( "the plane to leave the screen", () -> player.posY < -100 );
		Game.waitFor( "the next level", () -> game.level == 1 );
		assertEquals( 0, level.rowIndex );
		Game.waitFor( "play to go on", () -> level.rowIndex > 1 && game.enemies.enemies.size() > 0 );
		assertFalse( game.stopped );
		GameCanvas.infiniteLives = false;
		GameCanvas.frameDelay = 35;
		Game.menu();
	}

	@Test
	public void helpShowsKeysThenMenu() throws Exception
	{
		HelpForm help = (HelpForm)Game.select( 3 );
		assertTrue( ((StringItem)help.get( 0 )).getText().contains( "'4' - w lewo" ) );
		help.commandAction( ok(), help );
		Game.waitFor( "the main menu", () -> Game.current() instanceof MainMenu );
	}

	@Test
	public void creditsShowSplashThenMenu() throws Exception
	{
		// The credits reuse the splash screen, which returns to the menu by itself.
		assertTrue( Game.select( 4 ) instanceof SplashScreen );
		Game.waitFor( "the main menu", () -> Game.current() instanceof MainMenu );
	}

	@Test
	public void quitDestroysTheMidlet() throws Exception
	{
		MainMenu menu = Game.menu();
		menu.setSelectedIndex( 5, true );
		menu.commandAction( javax.microedition.lcdui.List.SELECT_COMMAND, menu );
		// Once quit, the MIDlet has no context; the next Game.menu call starts it again.
		Game.waitFor( "the MIDlet's end", () -> MIDletBridge.getMIDletContext( F16MIDlet.instance ) == null );
	}
}
