/*
 * An aircraft that steps sideways toward PlayerShip.current by homingSpeed and down by speed on
 * each update, and is removed past the bottom edge; a non-zero fireType lets it shoot.
 */
import javax.microedition.lcdui.Image;

class EnemyPlane extends Sprite {
	int fireType;
	int homingSpeed;
	int frame;

	public EnemyPlane(Image image, int move, int fireType, int homingSpeed) {
		super(image, move, 50, 20);
		this.fireType = fireType;
		this.homingSpeed = homingSpeed;
	}

	void update() {
		// The two checks run in sequence. When the gap is smaller than homingSpeed, the step is
		// added and then taken back, so posX stays unchanged.
		if(posX < PlayerShip.current.posX)
			posX += homingSpeed;
		if(posX > PlayerShip.current.posX)
			posX -= homingSpeed;
		posY += speed;

		if(posY >= Sprite.worldHeight + radius) {
			children = null;
			alive = false;
		}
	}

	void act() {
		frame++;
		if(fireType == 0) return;

		// frame is incremented before this test, so with a 30-frame period shots leave on frames
		// 5, 35, 65 and so on.
		if(frame % Constants.FIRE_PERIOD == 5) {
			EnemyBullet missile = new EnemyBullet(Assets.instance.shotImages[2], 0, 1, 50);
			missile.posX = posX;
			missile.posY = posY;
			EnemyFireManager.instance.add(missile);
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
