/**
 * The boss enemy drops in from above, sweeps sideways bouncing off both edges and fires missile
 * bursts. It mirrors its health into GameCanvas for display, and on death it sets respawning and
 * leaves a Spark.
 */
class Boss extends Sprite
{
	int		dir;
	static int	lastPosY;
	int		tick;

	public Boss()
	{
		super( Assets.instance.tankImage, 2, 1000, 0 );
		posX		= 0;
		posY		= -radius;
		GameCanvas.instance.bossHealth		= health;
		GameCanvas.instance.bossStartHealth	= health;
		GameCanvas.instance.bossHealthPerPixel	= 20;
		dir			= 1;
	}

	void damage( int damage )
	{
		health -= damage;
		GameCanvas.instance.bossHealth = health;
		if (health <= 0)
		{
			GameCanvas.instance.bossHealth = 0;
			GameCanvas.instance.respawning = true;
			alive = false;
			GameCanvas.instance.score += points;
			Spark spark = new Spark( 30, 20, posX, posY );
			BackgroundManager.instance.add( spark );
		}
	}

	void act()
	{
		tick++;
		tick %= 100000;
		// Missiles on ticks 0, 3 and 6 of every 20.
		if ((tick % 20 < 7) && (tick % 3 == 0))
		{
			EnemyMissile fire1	= new EnemyMissile( Assets.instance.rockImages[3], 0, 2, 40 );
			fire1.posX			= posX;
			fire1.posY			= posY;
			EnemyFireManager.instance.add( fire1 );
		}
	}

	void update()
	{
		// Descends one pixel per update until posY equals radius.
		if (posY < radius)
			posY++;
		posX += dir;
		if (posX > worldWidth	- radius)
		{
			dir = -dir;
			posX = worldWidth - radius;
		}

		if (posX < radius)
		{
			dir = -dir;
			posX = radius;
		}

		lastPosY = posY;
	}
}
