/*
 * A projectile positioned on the player ship: updates 1 to 6 pin it there, offset by dx more each
 * time (dx 2 gives 2 up to 12), update 7 holds it, and later ones move it by dy and drift, with dy
 * dropping by one on frames 13, 27 and so on.
 */
import javax.microedition.lcdui.Image;

public class FlyingEnemy extends Sprite
{
	int		dx;
	int		dy;
	int		frame;
	int		travel;
	int		drift;

	public FlyingEnemy( Image image, int dx, int dy, int hitDamage, int drift )
	{
        super( image, 0, 0, hitDamage );
		this.dx	= dx;
		this.dy	= dy;
		this.drift	= drift;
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
		frame++;
		if (frame < 7)
		{
			travel	+= dx;
			posX	= PlayerShip.current.posX + travel;
			posY	= PlayerShip.current.posY;
		}

		if (frame > 7)
		{
			posY += dy;
			posX += drift;
		}

		if (frame % 14 == 13)
			dy--;

		if (posX < -radius)				alive = false;
		if (posX > worldWidth	+ radius)	alive = false;
		if (posY < -radius)				alive = false;
		if (posY > worldHeight + radius)	alive = false;
	}

	boolean collidesWith( Sprite obj )
	{
		if (super.collidesWith( obj ))
		{
			BackgroundManager.instance.add( new Explosion( obj.posX, obj.posY, obj.speed ) );
			return true;
		}
		else
			return false;
	}
}
