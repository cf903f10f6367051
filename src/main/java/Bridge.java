/*
 * Scenery sprite: a row of bridge tiles that scrolls down one step on every other frame, ignores
 * damage and is removed once it passes the bottom edge.
 */
import javax.microedition.lcdui.Graphics;

class Bridge extends Sprite {

	public Bridge() {
		super(Assets.instance.bridgeImage, Constants.UNIT_STEP, 0, Constants.NO_FIRE);
		posY = -Assets.instance.bridgeImage.getHeight();
	}

	void damage(int damage) {}

	void act() {}

	void update() {
		if(oddFrame) return;
		posY += speed;
		if(posY > Sprite.worldHeight + radius) alive = false;
	}

	void draw(Graphics g) {
		int bricksNumber = Sprite.worldWidth / (radius + radius);
		for(int loop = 0; loop < bricksNumber; loop++) {
			// Tiles are spaced two radii apart and each is shifted right by half a radius.
			g.drawImage(image, (radius + radius) * loop + radius / 2, posY, 0);
		}
	}
}
