/*
 * A projectile whose dy grows by one every 10 updates, so 2 becomes 3 after 10 and 4 after 20; it
 * dies only past the bottom, and a hit spawns an Explosion on the struck sprite.
 */
import javax.microedition.lcdui.Image;

public class EnemyMissile extends Sprite
{
	int	dx;
	int	dy;
	int	tick;

	public EnemyMissile( Image image, int dx, int dy, int hitDamage )
	{
        super( image, 0, 0, hitDamage );
		this.dx			= dx;
		this.dy			= dy;
	}

	void damage( int damage )
	{
		;
	}


	void update()
	{
		posX	+= dx;
		posY	+= dy;
		tick++;
		if (tick % 10 == 0)
			dy++;
		if (posY > worldHeight + radius)
			alive = false;
	}

	void act()
	{
		;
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
