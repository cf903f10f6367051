/*
 * An enemy that travels by its own dx and dy each update and fires by type: 0 never fires, 1
 * shoots a diverging bullet pair every 25 ticks, and 2 or higher adds a diverging missile pair on
 * the same ticks.
 */
import javax.microedition.lcdui.Image;

class Carrier extends Sprite
{
	int			type;
	/**
	 * Starting at 20 puts the first volley on the fifth act call, when tick reaches 25.
	 */
	int			tick	= 20;
	int			dx;
	int			dy;

	// Calls supers constructor, then sets .type.
	public Carrier( Image image, int dx, int health, int type )
	{
		super( image, dx, health, 4 );
		this.type	= type;
	}

	void update()
	{
		// Leaving by the bottom or either side clears children, so EnemyManager releases no
		// wanderers for a carrier that escaped.
		if (posY > worldHeight + radius || posX < -radius || posX > worldWidth + radius)
		{
			children	= null;
			alive	= false;
			return;
		}

		posY += dy;
		posX += dx;
	}

	void act()
	{
		if (type == 0)
			return;

		tick++;
		// Small rapid bullets...
		if (tick % 25 == 0)
		{
			EnemyBullet fire1		= new EnemyBullet( Assets.instance.shotImages[1], -1, 3, 7 );
			fire1.posX				= posX;
			fire1.posY				= posY + radius;
			EnemyFireManager.instance.add( fire1 );
			EnemyBullet fire2		= new EnemyBullet( Assets.instance.shotImages[1], 1, 3, 7 );
			fire2.posX				= posX;
			fire2.posY				= posY + radius;
			EnemyFireManager.instance.add( fire2 );
		}

		if (type == 1)
			return;

		// Non homing missiles.
		if (tick % 25 == 0)
		{
			EnemyMissile fire1	= new EnemyMissile( Assets.instance.rockImages[0], -2, 3, 10 );
			fire1.posX			= posX;
			fire1.posY			= posY + radius;
			EnemyFireManager.instance.add( fire1 );
			EnemyMissile fire2	= new EnemyMissile( Assets.instance.rockImages[0], 2, 3, 10 );
			fire2.posX			= posX;
			fire2.posY			= posY + radius;
			EnemyFireManager.instance.add( fire2 );
		}

		if (type == 2)
			return;
	}

	void damage( int damage )
	{
		health -= damage;
		if (health <= 0)
		{
			alive = false;
			GameCanvas.instance.score += points;
		}
	}
}
