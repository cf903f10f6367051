import com.nokia.mid.ui.FullCanvas;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class GameCanvas extends FullCanvas implements Runnable {
	F16MIDlet midlet;
	Assets resources;
	Image buffer;
	Graphics bufferG;
	EnemyManager enemies;
	EnemyFireManager enemyFire;
	MainCanvas controller;
	
	static GameCanvas instance; // Enables easy access from other classes
	int screenWidth, screenHeight; // Screen height and width (no status bar)
	int score; // User score
	boolean stopped; // Ends the game loop when set
	int level; // Level
	boolean levelStarting, respawning;
	static boolean infiniteLives, infiniteLivesUnlocked;
	int bossStartHealth;
	int bossHealth;
	int bossHealthPerPixel;
	static boolean blinkOn;
	static int frameDelay = 35; // See sleeping timer
	PlayerShip player; // Player itself
	FireManager fireManager; // Manages fires
	WeaponManager weaponManager; // Manages weapon powerups
	BackgroundManager background;

	StringBuffer scoreText = new StringBuffer(""); // Buffer for printing score

	boolean leftKey, rightKey, upKey, downKey;	// Control keys

	public GameCanvas(F16MIDlet midlet) {
		// Canvas is present through the whole game. This is a game engine itself.

		instance = this;
		this.midlet = midlet;
		resources = midlet.resources;
		controller = MainCanvas.instance;
		fireManager = new FireManager();
		weaponManager = new WeaponManager();
		enemyFire = new EnemyFireManager();
		background = new BackgroundManager();
		// The buffer covers the whole canvas. FullCanvas has no status bar to leave out.
		buffer = Image.createImage(getWidth(), getHeight());
		bufferG = buffer.getGraphics();

		// Init parameters
		stopped = false;
		score = 0;
		enemies = new EnemyManager(resources, this);
		player = new PlayerShip(this);
		// These are shared statics: sprites read Sprite.worldWidth and worldHeight to find the
		// screen edges.
		Sprite.worldWidth = screenWidth = getWidth();
		Sprite.worldHeight = screenHeight = getHeight();

		startLevel(level);

		new Thread(this).start();
	}
 
    public void paint(Graphics g) {
		bufferG.setColor(0, 0, 150);
		bufferG.fillRect(0, 0, buffer.getWidth(), buffer.getHeight());

		background.draw(bufferG);
		enemyFire.draw(bufferG);
		fireManager.drawFires(bufferG);
		enemies.draw(bufferG);
		weaponManager.drawWeapons(bufferG);
		player.draw(bufferG);

		// The HUD is drawn straight to the screen after the buffer, so it always stays on top.
		g.drawImage(buffer, 0, 0, Graphics.TOP | Graphics.LEFT);

		// Draw health
		g.setColor(255, 0, 0);
		// Health bar width is health / 15. Full health 500 gives 33 pixels, matching the 33-wide
		// outline.
		g.fillRect(0, screenHeight - 8, player.health / 15, 8);
		g.setColor(255, 255, 255);
		g.drawRect(0, screenHeight - 8, 33, 8);
		
		// Draw extra lives
		g.drawImage(Assets.instance.playerImage, screenWidth - Assets.instance.playerImage.getWidth() - 10, screenHeight - Assets.instance.playerImage.getHeight() + 5, Graphics.TOP | Graphics.LEFT);
		g.drawString(String.valueOf(player.lives), screenWidth - 10, screenHeight - 13, Graphics.TOP | Graphics.LEFT);

		// Draw score
		scoreText = new StringBuffer(Integer.toString(score));
		// Pads the score to five digits, for example 42 becomes 00042. Longer scores are shown in
		// full.
		if(scoreText.length() < 5) {
			for(int loop = scoreText.length(); loop < 5; loop++) {
				scoreText.insert(0, '0');
			}
		}
		g.drawString(scoreText.toString(), 35, screenHeight - 13, Graphics.TOP | Graphics.LEFT);

		if(bossHealth > 0) {
			g.setColor(0, 255, 0);
			// Bar height is bossHealth / bossHealthPerPixel, so bossHealthPerPixel must be nonzero
			// whenever a boss is alive.
			g.fillRect(screenWidth - 4, 0, 3, bossHealth / bossHealthPerPixel);
		}
    }

	public void run() {
		while(!stopped) {
			long frameStart = System.currentTimeMillis();
			if(!respawning) {
				player.update();
			} else {
				// The respawn sequence flies the player off the top. Past -200 it clears pickups,
				// restores health and starts the next level, cycling 0, 1, 2.
				player.posY -= player.speed;
				if(player.posY < -200) {
					weaponManager.weapons = new Vector();
					player.health = 500;
					level++;
					respawning = false;
					if(level == 3) level = 0;
					startLevel(level);
				}

			}

			// Toggled once per tick. Sprites that return on oddFrame therefore move every second
			// tick.
			Sprite.oddFrame = !Sprite.oddFrame;
			enemies.update(); /* Move all enemies */
			enemyFire.update(); /* Move all enemy sprites */
			fireManager.moveFires(); /* Move all fires */
			weaponManager.moveWeapons(); /* Move weapons in map */
			if(bossHealth == 0) background.update(); /* Move the background while no boss is on screen */
			player.act();
			enemies.fireAll();

			// While the player blinks, collisions with enemies and enemy fire are skipped. When
			// the timer reaches zero, the level-start phase ends.
			if(player.blinkTimer > 0) {
				player.blinkTimer--;
				if(player.blinkTimer == 0) levelStarting = false;
			} else {				
				enemies.checkCollision(player);
				enemyFire.checkCollision(player);
			}

			fireManager.checkEnemyHits(enemies);
			weaponManager.checkWeaponHits(player);

			// Ending the loop leads to checkScore after the loop.
			if(player.lives == -1) stopped = true;

			repaint();
			// Rows spawn only after the start blink, outside a respawn and with no boss present.
			if((levelStarting == false) && (respawning == false) && (bossHealth == 0)) controller.spawnRow(enemies);

			// Sleeps only the rest of frameDelay. A frame longer than 35 ms is not made up.
			long elapsed = System.currentTimeMillis() - frameStart;
			if(elapsed < frameDelay) {
				try {
					Thread.sleep(frameDelay - elapsed);
				} catch (InterruptedException e) { }
			}
		}

		// Game ends. Display score
		midlet.checkScore();
	}

	void setKeyState(int keycode, boolean b) {
		// The idea behind this method is to mark keys as `pressed', and to mark them back as `released'.
		// To be used together with keyPressed() and keyReleased().
		if(keycode == Canvas.KEY_NUM2) upKey = b;
		if(keycode == Canvas.KEY_NUM8) downKey = b;
		if(keycode == Canvas.KEY_NUM4) leftKey = b;
		if(keycode == Canvas.KEY_NUM6) rightKey = b;
		// Corner keys set two directions at once, and release clears both.
		if(keycode == Canvas.KEY_NUM1) { upKey = b; leftKey = b; }
		if(keycode == Canvas.KEY_NUM3) { upKey = b; rightKey = b; }
		if(keycode == Canvas.KEY_NUM7) { downKey = b; leftKey = b; }
		if(keycode == Canvas.KEY_NUM9) { downKey = b; rightKey = b; }

		// This will parse the keycodes into game actions, to make keyboard more 
		// compatible with J2ME API.
		int action = getGameAction(keycode);
		if(action == Canvas.LEFT) leftKey = b;
		if(action == Canvas.RIGHT) rightKey = b;
		if(action == Canvas.UP) upKey = b;
		if(action == Canvas.DOWN) downKey = b;
	}

	public void keyPressed(int keyCode) {
		// These lines will exit the game immediatedly after user
		// presses zero on keyboard.
		if(keyCode == Canvas.KEY_NUM0) {
			// Key 0 ends the game the same way losing does, so the score check still runs.
			stopped = true;
			return;
		}

		// This will toggle firing on user pressing down the `5' key
		// or `fire' button.
		if((keyCode == Canvas.KEY_NUM5) || (getGameAction(keyCode) == Canvas.FIRE)) {
			// Fire is a toggle. keyReleased has no effect on it, because FIRE is not one of the
			// mapped directions.
			player.firing = !player.firing;
			return;
		}

		setKeyState(keyCode, true);
	}

	public void keyReleased(int keyCode) {
		setKeyState(keyCode, false);
	}


	public void startLevel(int level) {
		// Ten ticks of blinking, during which the player takes no hits.
		player.blinkTimer = 10;
		levelStarting = true;
		controller.resetRow();

		// Player place center bottom on screen
		player.posX = getWidth() / 2 - player.radius / 2;
		player.posY = getHeight() - player.radius;
	}
}
