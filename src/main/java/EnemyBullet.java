/*
 * A projectile that moves by fixed dx and dy each update and dies once it passes any screen edge
 * by its radius; its damage and act do nothing.
 */
import javax.microedition.lcdui.Image;

class EnemyBullet extends Sprite
{
	int	dx;
	int	dy;

	public EnemyBullet( Image image, int dx, int dy, int hitDamage )
	{
        super( image, 0, 0, hitDamage );
		this.dx	= dx;
		this.dy	= dy;
	}


	public void damage( int damage )
	{
		;
	}

	public void act()
	{
		;
	}

	public void update()
	{
		posX += dx;
		posY += dy;
		if (posX < -radius) 				alive = false;
		if (posX > worldWidth	+ radius)	alive = false;
		if (posY < -radius)				alive = false;
		if (posY > worldHeight + radius)	alive = false;
	}
}
