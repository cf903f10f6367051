/*
 * Holds all enemy projectiles behind a static instance set by the constructor; update moves them
 * and removes dead ones, draw paints them, and checkCollision damages the player ship for each
 * projectile touching it.
 */
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

class EnemyFireManager
{
	Vector					sprites		= new Vector();
	static EnemyFireManager instance;

	public EnemyFireManager()
	{
		instance = this;
	}

	void add( Sprite s )
	{
		sprites.addElement( s );
	}
	
	void update()
	{
		try
		{
			// Reverse order lets removal skip no entry.
			for( int i = sprites.size() - 1; i >= 0; i-=1 )
			{
				Sprite s = (Sprite)sprites.elementAt( i );
				s.update();
				if (!s.alive)
					sprites.removeElementAt( i );
			}
		}
		catch (ArrayIndexOutOfBoundsException exc)
		{
			System.out.println( "Array EnemyFire.moveFire()" );
		}
	}

	
	void draw( Graphics g )
	{
		try
		{
			for( int i = sprites.size() - 1; i >= 0; i-=1 )
			{
				Sprite s = (Sprite)sprites.elementAt( i );
				s.draw( g );
			}
		}
		catch (ArrayIndexOutOfBoundsException exc)
		{
			System.out.println( "drawFire EnemyFIRE: ARRAY!" );
		}
	}
	
    void checkCollision( PlayerShip p )
    {
        try
		{
			for( int i = 0; i < sprites.size(); i++ )
			{
				Sprite s = (Sprite)sprites.elementAt( i );
				if (s.collidesWith( p ))
				{
					p.damage( s.hitDamage );
					// The projectile is only marked dead here; it leaves the Vector on the next
					// update call.
					s.alive	= false;
				}
			}
		}
		catch (ArrayIndexOutOfBoundsException exc)
		{
			System.out.println( "checkCollision EnemyFIRE: ARRAY!" );		
		}
    }
}
