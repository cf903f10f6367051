/**
 * A ground unit with 200 health that moves down by speed on every other frame, holds still while
 * bossHealth is above zero, and adds its points to the score when health reaches zero or below.
 * act() counts frames, wrapping at 100000, and fires according to formation. Formation 0 fires one
 * shot on even frames where frame % 20 is below 7, so on frames 0, 2, 4 and 6 of each 20.
 * Formation 1 fires two straight shots, half a radius to either side, every 30 frames. Formation 2
 * fires a missile pair. Formation 3 fires a pair built with -1 and 1 instead of 0. Every
 * projectile goes to EnemyFireManager.
 */
class Convoy extends Sprite {
	int frame;
	int formation;

	public Convoy(int x, int formation) {
		super(Assets.instance.bunkerImage, Constants.UNIT_STEP, 200, Constants.NO_FIRE);
		posY = -image.getHeight();
		posX = x;
		this.formation = formation;
	}

	void act() {
		frame++;
		frame %= 100000;

		if((formation == 0) && (frame % 20 < 7 ) && (frame % 2 == 0)) {
			EnemyBullet missile = new EnemyBullet(Assets.instance.shotImages[0], 0, 3, 7);
			missile.posX = posX;
			missile.posY = posY;
			EnemyFireManager.instance.add(missile);
		}

		if((formation == 1) && (frame % 30 == 0)) {
			EnemyBullet missile = new EnemyBullet(Assets.instance.shotImages[3], 0, 3, 40);
			missile.posX = posX - radius / 2;
			missile.posY = posY;
			EnemyFireManager.instance.add(missile);
			EnemyBullet missile2 = new EnemyBullet(Assets.instance.shotImages[3], 0, 3, 40);
			missile2.posX = posX + radius / 2;
			missile2.posY = posY;
			EnemyFireManager.instance.add(missile2);
		}

		if((formation == 2) && (frame % 30 == 0)) {
			EnemyMissile missile = new EnemyMissile(Assets.instance.rockImages[3], 0, 2, 40);
			missile.posX = posX - missile.radius / 2 - 2;
			missile.posY = posY;
			EnemyFireManager.instance.add(missile);
			EnemyMissile missile2 = new EnemyMissile(Assets.instance.rockImages[3], 0, 2, 40);
			missile2.posX = posX + missile2.radius / 2 + 2;
			missile2.posY = posY;
			EnemyFireManager.instance.add(missile2);
		}

		if((formation == 3) && (frame % 30 == 0)) {
			EnemyMissile missile = new EnemyMissile(Assets.instance.rockImages[3], -1, 2, 40);
			missile.posX = posX - missile.radius / 2;
			missile.posY = posY;
			EnemyFireManager.instance.add(missile);
			EnemyMissile missile2 = new EnemyMissile(Assets.instance.rockImages[3], 1, 2, 40);
			missile2.posX = posX + missile2.radius / 2;
			missile2.posY = posY;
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

	void update() {
		if(oddFrame) return;
		if(GameCanvas.instance.bossHealth > 0) return;
		posY += speed;
		if(posY > Sprite.worldHeight + radius) alive = false;
	}
}
