/*
 * Keeps background sprites in one Vector behind a static instance set by the constructor; update
 * moves every layer, and draw paints them and is the only place dead ones are dropped.
 */
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

class BackgroundManager
{
	Vector					layers			= new Vector();
	static BackgroundManager instance;

	public BackgroundManager()
	{
		instance = this;
	}

	void add( Sprite s )
	{
		layers.addElement( s );
	}

	void draw( Graphics g )
	{
		try
		{
			// Iterating backwards keeps removeElementAt from shifting entries not yet visited.
			for( int i = layers.size() - 1; i >= 0; i-=1 )
			{
				Sprite s = (Sprite)layers.elementAt( i );
				s.draw( g );
				if (!s.alive)
					layers.removeElementAt( i );
			}
		}
		catch (ArrayIndexOutOfBoundsException exc)
		{
			System.out.println( "drawBack: ARRAY!" );
		}
	}
	
	void update()
	{
		try
		{
			for( int i = layers.size() - 1; i >= 0; i-=1 )
			{
				Sprite s = (Sprite)layers.elementAt( i );
				s.update();
			}
		}
		catch (ArrayIndexOutOfBoundsException exc)
		{
			System.out.println( "checkCollisionWithEnemy FIRE: ARRAY!" );
		}
	}
}
