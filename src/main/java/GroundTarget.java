/**
 * Scrolls down by its speed only on updates where oddFrame is false and dies past the bottom of
 * the screen; damage and act do nothing.
 */
class GroundTarget extends Sprite
{
	public GroundTarget( int frame, int x )
	{
        super( Assets.instance.explosionFrames[frame], 1, 0, 0 );
		posX		= x;
		posY		= -image.getHeight() / 2;
	}

	void damage( int damage )
	{
		;
	}


	void update()
	{
		if (oddFrame)
			return;
			
		posY += speed;
		if (posY > GameCanvas.instance.screenHeight + radius)
			alive = false;
	}

	void act()
	{
		;
	}
}
