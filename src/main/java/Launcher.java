/*
 * An invisible spawner that ignores damage. Every 11 updates, since frame must exceed BURST_DELAY,
 * it asks EnemyManager to spawn an enemy when weapon is 0, and it dies after five bursts.
 */
import javax.microedition.lcdui.Graphics;

class Launcher extends Sprite {
	int frame = 0;
	int missiles = 5;
	int weapon;

	public Launcher(int level) {
		super(Assets.instance.aircraftImages[0], 0, 0, 0);
		weapon = level;
	}

	void draw(Graphics g) {}

	void damage(int damage) {}

	void update() {
		frame++;

		if(frame > Constants.BURST_DELAY) {
			frame = 0;
			switch(weapon) {
				case 0: EnemyManager.instance.spawnEnemy(-5, -15, 2, 3, null, 0, 10); break;
			}

			missiles--;
			if(missiles == 0) alive = false;
		}
	}

	void act() {

	}
}
