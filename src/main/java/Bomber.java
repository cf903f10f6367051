/**
 * An enemy that slides straight down from just above the screen top and fires on a tick counter,
 * its volley chosen by pattern: every pattern sprays small bullets, pattern 1 adds a bullet pair,
 * 2 a pair of straight missiles and 3 a pair of diverging missiles. Killing it adds its points to
 * the game score.
 */
class Bomber extends Sprite
{
	int		tick;
	int		pattern;

	public Bomber( int x, int pattern )
	{
        super( Assets.instance.shipImage, 1, 150 + 150 * pattern, 0 );
		// Starts a full image height above the top, so it enters out of sight.
		posY		= -image.getHeight();
		posX		= x;
		this.pattern	= pattern;
	}

	void act()
	{
		// Small rapid bullets...
		tick++;
		// Wrapping keeps tick bounded; 100000 is a multiple of 20, so the burst rhythm carries on
		// unchanged across the wrap.
		tick %= 100000;

		// Fires on ticks 0, 2, 4 and 6 of every 20, a burst of four bullets.
		if ((tick % 20 < 7) && (tick % 2 == 0))
		{
			EnemyBullet fire1		= new EnemyBullet( Assets.instance.shotImages[0], 0, 3, 7 );
			fire1.posX				= posX;
			fire1.posY				= posY;
			EnemyFireManager.instance.add( fire1 );
		}

		if ((pattern == 1) && (tick % 30 == 0))
		{
			EnemyBullet fire1	= new EnemyBullet( Assets.instance.shotImages[3], 0, 3, 40 );
			fire1.posX			= posX - radius / 2;
			fire1.posY			= posY;
			EnemyFireManager.instance.add( fire1 );
			EnemyBullet fire2	= new EnemyBullet( Assets.instance.shotImages[3], 0, 3, 40 );
			fire2.posX			= posX + radius / 2;
			fire2.posY			= posY;
			EnemyFireManager.instance.add( fire2 );
		}

		if ((pattern == 2) && (tick % 30 == 0))
		{
			EnemyMissile fire1	= new EnemyMissile( Assets.instance.rockImages[3], 0, 2, 40 );
			fire1.posX			= posX - fire1.radius / 2;
			fire1.posY			= posY;
			EnemyFireManager.instance.add( fire1 );
			EnemyMissile fire2	= new EnemyMissile( Assets.instance.rockImages[3], 0, 2, 40 );
			fire2.posX			= posX + fire2.radius / 2;
			fire2.posY			= posY;
			EnemyFireManager.instance.add( fire2 );
		}

		if ((pattern == 3) && (tick % 30 == 0))
		{
			EnemyMissile fire1	= new EnemyMissile( Assets.instance.rockImages[3], -1, 2, 40 );
			fire1.posX			= posX - fire1.radius / 2;
			fire1.posY			= posY;
			EnemyFireManager.instance.add( fire1 );
			EnemyMissile fire2	= new EnemyMissile( Assets.instance.rockImages[3], 1, 2, 40 );
			fire2.posX			= posX + fire2.radius / 2;
			fire2.posY			= posY;
			EnemyFireManager.instance.add( fire2 );
		}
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


	void update()
	{
		posY	+= speed;

		// Removed only once it is past the bottom edge by its radius.
		if (posY > worldHeight + radius)
			alive = false;
	}
}
