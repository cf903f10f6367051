/*
 * Checks the rules under the jobs by calling the game's objects directly rather than through the
 * display: the score table, level row codes, wave markers, power-ups, player damage and movement,
 * hits, and key mapping. Before each test, a game is started from the menu and stopped, and fresh
 * managers are built. Later code reaches these managers through their static instance fields, so
 * each test begins with empty lists. waitingForWave is cleared so that a wave marker left by the
 * stopped game cannot hold back spawnRow.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.Test;

// The rules the jobs rest on, tried on the canvas and managers of a game that was started from the menu and ended.
public class RulesTest
{
	GameCanvas game;
	EnemyManager enemies;
	MainCanvas level;

	@Before
	public void endedGame() throws Exception
	{
		game = Game.stoppedGame();
		enemies = new EnemyManager( Assets.instance, game );
		new WeaponManager();
		new BackgroundManager();
		new FireManager();
		new EnemyFireManager();
		level = MainCanvas.instance;
		level.waitingForWave = false;
	}

	@Test
	public void scoreStoreTableRanksAndRecords() throws Exception
	{
		// Closes and deletes the "F16" record store, so the new ScoreStore starts from its default
		// table: Rambo with i * 100 at index i.
		ScoreStore.instance.store.closeRecordStore();
		RecordStore.deleteRecordStore( "F16" );
		ScoreStore scores = new ScoreStore();
		for( int i = 0; i < 10; i++ )
		{
			assertEquals( "Rambo", scores.names[i] );
			assertEquals( i * 100, scores.scores[i] );
		}
		// 100 means no rank. 901 beats every entry and goes to 9, and 350 goes to 3, just above
		// 300.
		assertEquals( 100, scores.rankOf( 0 ) );
		assertEquals( 9, scores.rankOf( 901 ) );
		assertEquals( 3, scores.rankOf( 350 ) );

		scores.addScore( 350, "Bo" );
		scores.save();
		// Record 1 holds all ten entries at 10 characters each: a name padded to five, then a
		// score zero-padded to five. The lowest entry, 0, has dropped out, and the new 350 sits at
		// index 3.
		String record = new String( scores.store.getRecord( 1 ) );
		assertEquals( 100, record.length() );
		assertEquals( "Rambo00100", record.substring( 0, 10 ) );
		assertEquals( "Bo   00350", record.substring( 30, 40 ) );

		scores.addScore( 99999, "QUESS" );
		scores.save();
		// Clearing the flag first shows that reading a table containing a QUESS entry is what sets
		// it again.
		GameCanvas.infiniteLivesUnlocked = false;
		ScoreStore read = new ScoreStore();
		assertEquals( "Bo   ", read.names[2] );
		assertEquals( 99999, read.scores[9] );
		assertTrue( GameCanvas.infiniteLivesUnlocked );
	}

	/**
	 * Loads the rows as level data from row 0. Setting delay to 9 makes the next spawnRow read a
	 * row, and the tests below reset it before each further call.
	 */
	void spawn( String rows )
	{
		level.levelData = rows.toCharArray();
		level.rowIndex = 0;
		level.delay = 9;
		level.spawnRow( enemies );
	}

	@Test
	public void spawnRowCodesMakeTheirSprites()
	{
		// One row of nine codes yields six enemies in this order, two background layers and one
		// weapon, and the row index advances by one.
		spawn( "02chkrjoA" );
		String[] kinds = { "Carrier", "Turret", "Turret2", "EnemyPlane", "Convoy", "Bomber" };
		assertEquals( kinds.length, enemies.enemies.size() );
		for( int i = 0; i < kinds.length; i++ )
			assertEquals( kinds[i], enemies.enemies.elementAt( i ).getClass().getName() );
		assertTrue( BackgroundManager.instance.layers.elementAt( 0 ) instanceof Bridge );
		assertTrue( BackgroundManager.instance.layers.elementAt( 1 ) instanceof GroundStrip );
		assertTrue( WeaponManager.instance.weapons.elementAt( 0 ) instanceof Launcher );
		assertEquals( 1, level.rowIndex );

		level.delay = 9;
		level.levelData = "         W   i    ".toCharArray();
		level.spawnRow( enemies );
		// A row with the boss code sets delay to -20.
		assertEquals( -20, level.delay );
		assertTrue( enemies.enemies.lastElement() instanceof Boss );
		game.bossHealth = 0;
	}

	@Test
	public void waveMarkerWaitsForClearScreen()
	{
		// The 'S' code sets waitingForWave. From then on the row index advances only when both the
		// enemy and weapon lists are empty, as the steps below try one at a time.
		spawn( "S        1        " );
		assertTrue( level.waitingForWave );
		WeaponManager.instance.addWeapon( new Wanderer( 0 ) );
		enemies.spawnEnemy( 50, 50, 0, 0, null, 0, 10 );
		for( int i = 0; i < 30; i++ )
			level.spawnRow( enemies );
		assertEquals( 1, level.rowIndex );

		enemies.enemies.removeAllElements();
		level.spawnRow( enemies );
		assertEquals( 1, level.rowIndex );
		WeaponManager.instance.weapons.removeAllElements();
		level.spawnRow( enemies );
		assertEquals( 2, level.rowIndex );
		assertTrue( enemies.enemies.elementAt( 0 ) instanceof Carrier );
	}

	@Test
	public void powerUpsRideOnNextEnemyAndFreeWhenItDies()
	{
		spawn( "!@       2        " );
		level.delay = 9;
		level.spawnRow( enemies );
		Sprite carrier = (Sprite)enemies.enemies.elementAt( 0 );
		// The two power-up codes ride as children of the enemy spawned after them, not as weapons.
		assertEquals( 2, carrier.children.size() );
		assertEquals( 0, WeaponManager.instance.weapons.size() );

		carrier.damage( 1000 );
		enemies.update();
		assertEquals( 0, enemies.enemies.size() );
		// When the carrier dies, update frees its children into WeaponManager with health 1, at
		// the carrier's position.
		assertEquals( 2, WeaponManager.instance.weapons.size() );
		Sprite freed = (Sprite)WeaponManager.instance.weapons.elementAt( 1 );
		assertEquals( 1, freed.health );
		assertEquals( carrier.posX, freed.posX );
	}

	@Test
	public void levelNotInWholeRowsSpawnsWhatItHasThenWraps()
	{
		// Data shorter than a whole row spawns what it holds, and the next read wraps back to row
		// 0.
		spawn( "1111" );
		assertEquals( 4, enemies.enemies.size() );
		assertEquals( 1, level.rowIndex );
		level.delay = 9;
		level.spawnRow( enemies );
		assertEquals( 0, level.rowIndex );
	}

	@Test
	public void playerLosesLifeWeaponsDecayAndStaysOnScreen()
	{
		PlayerShip player = new PlayerShip( game );
		Wanderer power = new Wanderer( 1 );
		for( int i = 0; i < 7; i++ )
			player.upgradeWeapon( power );
		// Seven upgrades leave the level at 5.
		assertEquals( 5, player.weaponLevels[1] );

		player.posX = 3;
		// 499 damage keeps the life, and one more point costs it. The plane then respawns at the
		// bottom centre with full health and a blink timer, and its weapon level drops by one,
		// from 5 to 4.
		player.damage( 499 );
		assertEquals( 3, player.lives );
		player.damage( 1 );
		assertEquals( 2, player.lives );
		assertEquals( 500, player.health );
		assertEquals( Sprite.worldWidth / 2, player.posX );
		assertEquals( Sprite.worldHeight - 10, player.posY );
		assertEquals( 100, player.blinkTimer );
		assertEquals( 4, player.weaponLevels[1] );
		assertEquals( 0, player.weaponLevels[0] );

		game.leftKey = game.upKey = true;
		player.posX = 1;
		player.posY = 1;
		// Movement is clamped so that the position can reach 0 and also worldWidth and worldHeight
		// themselves.
		player.update();
		assertEquals( 0, player.posX );
		assertEquals( 0, player.posY );
		game.leftKey = game.upKey = false;
		game.rightKey = game.downKey = true;
		player.posX = Sprite.worldWidth - 1;
		player.posY = Sprite.worldHeight - 1;
		player.update();
		assertEquals( Sprite.worldWidth, player.posX );
		assertEquals( Sprite.worldHeight, player.posY );
		game.rightKey = game.downKey = false;
	}

	@Test
	public void hitsDamageRemoveAndScore()
	{
		PlayerShip player = new PlayerShip( game );
		EnemyBullet hit = new EnemyBullet( Assets.instance.shotImages[1], 0, 3, 7 );
		hit.posX = player.posX;
		hit.posY = player.posY;
		EnemyBullet miss = new EnemyBullet( Assets.instance.shotImages[1], 0, 3, 7 );
		miss.posX = player.posX + 40;
		EnemyFireManager.instance.add( hit );
		EnemyFireManager.instance.add( miss );
		// Only the bullet on the player hits, taking 7 of its 500 health. The hit bullet is
		// removed and the miss is kept.
		EnemyFireManager.instance.checkCollision( player );
		EnemyFireManager.instance.update();
		assertEquals( 493, player.health );
		assertEquals( 1, EnemyFireManager.instance.sprites.size() );
		assertSame( miss, EnemyFireManager.instance.sprites.elementAt( 0 ) );

		enemies.spawnEnemy( 50, 50, 0, 0, null, 0, 10 );
		Sprite carrier = (Sprite)enemies.enemies.elementAt( 0 );
		EnemyBullet shot = new EnemyBullet( Assets.instance.shotImages[0], 0, -3, 7 );
		shot.posX = 50;
		shot.posY = 50;
		FireManager.instance.addFire( shot );
		game.score = 0;
		FireManager.instance.checkEnemyHits( enemies );
		// A hit scores KILL_POINTS even though the carrier survives with 3 health. The shot is
		// used up.
		assertEquals( Constants.KILL_POINTS, game.score );
		assertEquals( 0, FireManager.instance.fires.size() );
		assertEquals( 3, carrier.health );

		enemies.spawnEnemy( 50, 50, 0, null, 0, 10, 1 );
		Sprite plane = (Sprite)enemies.enemies.lastElement();
		FireManager.instance.addFire( shot );
		FireManager.instance.checkEnemyHits( enemies );
		// The shot from above is added again and takes 7 from the plane.
		assertEquals( 50 - 7, plane.health );

		enemies.spawnEnemy( 50, 50, 0, null, 2, 10 );
		Sprite turret = (Sprite)enemies.enemies.lastElement();
		EnemyFireManager.instance.sprites.removeAllElements();
		// Twenty-five act calls fire two pairs of shots.
		for( int i = 0; i < 25; i++ )
			turret.act();
		assertEquals( "a straight pair, then one diagonal pair", 4, EnemyFireManager.instance.sprites.size() );
	}

	@Test
	public void keysDiagonalsAndGameActions()
	{
		// Each row lists a key, then the expected left, right, up and down flags.
		int[][] diagonals = { { Canvas.KEY_NUM1, 1, 0, 1, 0 }, { Canvas.KEY_NUM3, 0, 1, 1, 0 },
			{ Canvas.KEY_NUM7, 1, 0, 0, 1 }, { Canvas.KEY_NUM9, 0, 1, 0, 1 } };
		for( int[] d : diagonals )
		{
			game.keyPressed( d[0] );
			assertArrayEquals( new boolean[] { d[1] == 1, d[2] == 1, d[3] == 1, d[4] == 1 },
				new boolean[] { game.leftKey, game.rightKey, game.upKey, game.downKey } );
			game.keyReleased( d[0] );
			assertFalse( game.leftKey || game.rightKey || game.upKey || game.downKey );
		}

		game.keyPressed( game.getKeyCode( Canvas.LEFT ) );
		game.keyPressed( game.getKeyCode( Canvas.UP ) );
		assertTrue( game.leftKey && game.upKey );
		game.keyReleased( game.getKeyCode( Canvas.LEFT ) );
		game.keyReleased( game.getKeyCode( Canvas.UP ) );
		game.keyPressed( game.getKeyCode( Canvas.RIGHT ) );
		game.keyPressed( game.getKeyCode( Canvas.DOWN ) );
		assertTrue( game.rightKey && game.downKey );
		game.keyReleased( game.getKeyCode( Canvas.RIGHT ) );
		game.keyReleased( game.getKeyCode( Canvas.DOWN ) );

		boolean firing = game.player.firing;
		// FIRE toggles firing just as KEY_NUM5 does, and leaves downKey unset.
		game.keyPressed( game.getKeyCode( Canvas.FIRE ) );
		assertEquals( !firing, game.player.firing );
		assertFalse( game.downKey );
	}
}
