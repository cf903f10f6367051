/*
 * An enemy that moves side to side and fires cumulative volleys by type: 0 never fires, 1 shoots a
 * bullet every 20 ticks, 2 adds a spread pair, 3 a missile and 4 a missile pair, each at its own
 * offset within the 20-tick cycle. It draws by alternating two heliImages frames.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class Turret extends Sprite
{
	int		tick;
	int		type;

	// Calls supers constructor, then sets .type.
	public Turret( Image image, int dx, int type, int health )
	{
		super( image, dx, health, 10 );
		this.type		= type;
	}

	void update()
	{
		// tick only advances in act, so the turret stays still while tick mod 40 is below 20,
		// moves for the next 20, and does not move at all unless act runs.
		if (tick % 40 < 20)
			return;

		// Descends by the absolute speed while posY is below 10, whatever the sign of speed.
		if (posY < 10)
			posY	+= Math.abs( speed );

		posX += speed;

		if (posX < radius)
		{
			posX = radius;
			speed = -speed;
		}

		if (posX > worldWidth	- radius)
		{
			posX = worldWidth - radius;
			speed = -speed;
		}
	}

	void act()
	{
		tick++;
		tick %= 100000;

		if (type == 0)
			return;

		if ((type >= 1) && (tick % 20 == 0))
		{
			EnemyBullet fire1	= new EnemyBullet( Assets.instance.shotImages[0], 0, 3, 7 );
			fire1.posX			= posX;
			fire1.posY			= posY + radius;
			EnemyFireManager.instance.add( fire1 );
		}

		// Spread shot.
		if ((type >= 2) && (tick % 20 == 10))
		{
			EnemyBullet fire1		= new EnemyBullet( Assets.instance.shotImages[0], -1, 3, 7 );
			fire1.posX				= posX;
			fire1.posY				= posY + radius;
			EnemyFireManager.instance.add( fire1 );
			EnemyBullet fire2		= new EnemyBullet( Assets.instance.shotImages[0], 1, 3, 7 );
			fire2.posX				= posX;
			fire2.posY				= posY + radius;
			EnemyFireManager.instance.add( fire2 );
		}

		if ((type >= 3) && (tick % 20 == 0))
		{
			EnemyMissile fire1	= new EnemyMissile( Assets.instance.rockImages[2], 0, 3, 30 );
			fire1.posX			= posX;
			fire1.posY			= posY;
			EnemyFireManager.instance.add( fire1 );
		}

		if ((type >= 4) && (tick % 20 == 5))
		{
			EnemyMissile fire1	= new EnemyMissile( Assets.instance.rockImages[3], -1, 3, 40 );
			fire1.posX			= posX;
			fire1.posY			= posY;
			EnemyFireManager.instance.add( fire1 );
			EnemyMissile fire2	= new EnemyMissile( Assets.instance.rockImages[3], 1, 3, 40 );
			fire2.posX			= posX;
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

	void draw( Graphics g )
	{
		int t = 0;
		if (oddFrame)
			t = 1;

		// Anchor 0 means top-left, so subtracting radius centres the frame on the position.
		g.drawImage( Assets.instance.heliImages[t], posX - radius, posY - radius, 0 );
	}
}
