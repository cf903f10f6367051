/*
 * A turret that moves down by speed, fires missile pairs from either side, adds its points to the
 * score when destroyed, and is removed once past the bottom edge.
 */
import javax.microedition.lcdui.Image;

class Turret2 extends Sprite {
	int fireLevel;
	int fireTimer = 20;

	public Turret2(Image image, int move, int health, int fireLevel) {
		super(image, move, health, 8);
		this.fireLevel = fireLevel;
	}

	void update() {
		// The bounds test runs before the move, so the turret is dropped on the update after it
		// crosses the bottom line.
		if(posY > Sprite.worldHeight + radius) {
			children = null;
			alive = false;
			return;
		}
		posY += speed;
	}

	void act() {
		if(fireLevel == Constants.NO_FIRE) return;
		// fireTimer starts at 20 and is incremented before the checks, so level 1 first fires when
		// fireTimer reaches 30 and then every 30 updates.
		fireTimer++;

		if((fireLevel >= 1) && (fireTimer % Constants.FIRE_PERIOD == 0)) {
			EnemyMissile missile = new EnemyMissile(Assets.instance.rockImages[1], 0, 3, 20);
			missile.posX = posX + radius;
			missile.posY = posY + radius;
			EnemyFireManager.instance.add(missile);

			EnemyMissile missile2 = new EnemyMissile(Assets.instance.rockImages[1], 0, 3, 20);
			missile2.posX = posX - radius;
			missile2.posY = posY + radius;
			EnemyFireManager.instance.add(missile2);
		}

		// Level 2 adds a spread pair half a period later. With FIRE_PERIOD 30, this pair fires
		// when fireTimer % 30 is 15, first at 45.
		if((fireLevel >= 2) && (fireTimer % Constants.FIRE_PERIOD == Constants.FIRE_PERIOD / 2)) {
			EnemyMissile missile = new EnemyMissile(Assets.instance.rockImages[1], 2, 3, 20);
			missile.posX = posX + radius;
			missile.posY = posY + radius;
			EnemyFireManager.instance.add(missile);

			EnemyMissile missile2 = new EnemyMissile(Assets.instance.rockImages[1], -2, 3, 20);
			missile2.posX = posX - radius;
			missile2.posY = posY + radius;
			EnemyFireManager.instance.add(missile2);
		}

	}

	void damage(int damage) {
		health -= damage;
		if(health <= 0) {
			alive = false;
			GameCanvas.instance.score += points;
		}
	}
}
