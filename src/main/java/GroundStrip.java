import javax.microedition.lcdui.Graphics;

class GroundStrip extends Sprite {
	int width;

	public GroundStrip(int shore) {
		super(Assets.instance.sandImages[0], Constants.UNIT_STEP, 0, Constants.NO_FIRE);
		posY = -image.getHeight();
		width = shore;
	}

	void damage(int damage) {}

	void act() {}

	void update() {
		if(oddFrame) return;
		posY += speed;

		// Since this strip could be thicker then 1, i measure
		// if it has went off screen trough bottom of the screen.
		if(posY > Sprite.worldHeight + width * image.getHeight()) alive = false;
	}

	void draw(Graphics g) {
		// One extra brick covers the gap left when the width is not a multiple of the brick size.
		int bricksNumber = Sprite.worldWidth / (radius + radius) + 1;
		for(int loop = 0; loop < bricksNumber; loop++) {
			g.drawImage(Assets.instance.sandImages[1], (radius + radius) * loop, posY, 0);

			for(int shore = 0; shore < width; shore++) {
				g.drawImage(image, (radius + radius) * loop, posY - image.getHeight() * (Constants.UNIT_STEP + shore), 0);
			}
			
			// The top edge image sits above all width shore layers.
			g.drawImage(Assets.instance.sandImages[2], (radius + radius) * loop, posY - image.getHeight() * width - Assets.instance.sandImages[2].getHeight(), 0);
		}
	}
}
