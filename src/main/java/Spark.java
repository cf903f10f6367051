/*
 * An invisible effect that, each update, scatters two Explosions with zero hitDamage and radius
 * around its position into FireManager, and sinks one pixel on updates where oddFrame is false.
 */
import javax.microedition.lcdui.Graphics;

class Spark extends Sprite
{
	int				timer;
	int				spread;

	public Spark( int timer, int spread, int x, int y )
	{
        super( Assets.instance.explosionFrames[0], 0, 0, 0 );
		this.timer	= timer;
		this.spread	= spread;
		posX	= x;
		posY	= y;
	}

	void damage( int damage )
	{
		;
	}


	void update()
	{
		if (!oddFrame)
			posY++;
			
		timer--;
		// Dies exactly when timer reaches 0, so it needs a positive start; Boss uses 30.
		if (timer == 0)
			alive = false;

		for (int i = 0; i < 2; i++)
		{
			int ofsX = (F16MIDlet.random.nextInt() % (spread + spread) - radius);
			int ofsY = (F16MIDlet.random.nextInt() % (spread + spread) - radius);
			Explosion explosion = new Explosion( posX + ofsX, posY + ofsY, 1 );
			explosion.hitDamage	= 0;
			explosion.radius	= 0;
			FireManager.instance.addFire( explosion );
		}
	}

	void act()
	{
		;
	}

	void draw( Graphics g )
	{
	}
}
