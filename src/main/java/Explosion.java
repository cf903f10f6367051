/*
 * A three-frame animation drifting down by its speed: draw paints frames 0 to 2 centred on its
 * position, and the fourth draw only marks it dead, letting BackgroundManager drop it in that same
 * pass.
 */
import javax.microedition.lcdui.Graphics;

class Explosion extends Sprite
{
	int		frame				= 0;

	public Explosion( int x, int y, int dy )
	{
        super( Assets.instance.explosionFrames[0], dy, 0, 0 );
		posX	= x;
		posY	= y;
	}

	void damage( int damage )
	{
		;
	}

	void act()
	{
		;
	}

	void update()
	{
		posY	+= speed;
	}

	void draw( Graphics g )
	{
		if (frame == 3)
		{
			alive = false;
			return;
		}

		g.drawImage( Assets.instance.explosionFrames[frame],
			posX - Assets.instance.explosionFrames[frame].getWidth( ) / 2,
			posY - Assets.instance.explosionFrames[frame].getHeight( ) / 2, 0 );

		frame += 1;
	}
}
