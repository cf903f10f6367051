import javax.microedition.lcdui.Image;

class EnemyPlane extends Sprite {
	int smokeType;
	int speed;
	int frame;

	public EnemyPlane(Image image, int move, int smoke, int speed) {
		super(image, move, 50, 20);
		smokeType = smoke;
		this.speed = speed;
	}

	void update() {
		if(posX < PlayerShip.current.posX)
			posX += speed;
		if(posX > PlayerShip.current.posX)
			posX -= speed;
		posY += kind;

		if(posY >= Sprite.worldHeight + radius) {
			children = null;
			alive = false;
		}
	}

	void act() {
		frame++;
		if(smokeType == 0) return;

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
			GameCanvas.instance.score += layer;
		}
	}
}
