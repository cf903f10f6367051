/*
 * Owns the list of live enemies: fireAll runs each enemy's act, update moves them and retires dead
 * ones, draw paints them, and checkCollision tests the player ship against them. The spawnEnemy
 * overloads, told apart only by parameter order, build a Carrier, Turret, Turret2 or EnemyPlane
 * with stats scaled by type. Retiring an enemy adds an Explosion to the background and hands its
 * Wanderer children to WeaponManager.
 */
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class EnemyManager
{
	Vector			enemies		= new Vector();

	GameCanvas		game;
	Assets			resources;

	static EnemyManager	instance;

	public EnemyManager( Assets resources, GameCanvas game )
	{
		instance			= this;
		this.resources	= resources;
		this.game	= game;
	}

	void add( Sprite s )
	{
		enemies.addElement( s );
	}

	void draw( Graphics g )
	{
		try
		{
			for( int i = enemies.size() - 1; i >= 0; i-=1 )
			{
				Sprite s = (Sprite)enemies.elementAt( i );
				s.draw( g );
			}
		}
		catch (ArrayIndexOutOfBoundsException exc)
		{
			System.out.println( "drawEnemy: ARRAY!" );
		}
	}

	void update()
	{
		try
		{
			for( int i = enemies.size() - 1; i >= 0; i-=1 )
			{
				Sprite s = (Sprite)enemies.elementAt( i );
				s.update();
				if (!s.alive)
				{
					enemies.removeElementAt( i );
					// Every enemy leaving the list gets an explosion, including one that died by
					// flying off screen.
					BackgroundManager.instance.add( new Explosion( s.posX, s.posY, s.speed ) );
					if (s.children != null)
					{
						for( int g = 0; g < s.children.size(); g++ )
						{
							// Children are moved to where the enemy died before WeaponManager
							// takes them; the cast requires every child to be a Wanderer.
							Wanderer wa = (Wanderer)s.children.elementAt( g );
							wa.posX	= s.posX;
							wa.posY	= s.posY;
							WeaponManager.instance.addWeapon( wa );
						}
					}
				}
			}
		}
		catch (ArrayIndexOutOfBoundsException exc)
		{
			System.out.println( "moveEnemy: ARRAY!" );
		}
	}

	void fireAll()
	{
		try
		{
			for( int i = 0; i < enemies.size(); i++ )
			{
				Sprite s = (Sprite)enemies.elementAt( i );
				s.act();
			}
		}
		catch (ArrayIndexOutOfBoundsException exc)
		{
			System.out.println( "fireEnemy: ARRAY!" );
		}
	}

	boolean checkCollision( PlayerShip p )
	{
		try
		{
			for( int i = 0; i < enemies.size(); i++ )
			{
				Sprite s = (Sprite)enemies.elementAt( i );

				// Stops at the first enemy touched, so one call damages the ship at most once;
				// that enemy stays alive.
				if (p.collidesWith( s ))
				{
					p.damage( s.hitDamage );
					return true;
				}
			}
			return false;
		}
		catch (ArrayIndexOutOfBoundsException exc)
		{
			System.out.println( "checkCollision (ENEMY MANAGER) FIRE: ARRAY!" );
			return false;
		}
	}

	void spawnEnemy( int x, int y, int dx, int dy, Vector wanderers, int type, int points )
	{
		// Type 2 picks aircraftImages[1]; every other type uses aircraftImages[0].
		int typeIndex = 0;
		if (type == 2)
			typeIndex += 1;

		Carrier c = new Carrier(
			Assets.instance.aircraftImages[typeIndex],
			2, 10 + 10 * type / 2, type );
		c.posX			= x;
		c.posY			= y;
		c.children		= wanderers;
		// Points scale linearly: base 10 at type 2 gives 30.
		c.points		= points + points * type;
		c.dx			= dx;
		c.dy			= dy;
		enemies.addElement( c );
	}

	void spawnEnemy( int x, int y, Vector wanderers, int dx, int type, int health )
	{
		// Integer division applies: health 20 at type 3 gives 20 + 60 / 2 = 50.
		Turret t = new Turret( Assets.instance.heliImages[0], dx, type, health + health * type / 2 );
		t.posX			= x;
		t.posY			= y;
		t.children		= wanderers;
		t.points		= 20 + 20 * type;
		enemies.addElement( t );
	}

	void spawnEnemy( int x, int y, int dx, Vector wanderers, int type, int points )
	{
		Turret2 t = new Turret2( Assets.instance.aircraftImages[2], dx, 40 + 40 * type / 2, type );
		t.posX			= x;
		t.posY			= y;
		t.children		= wanderers;
		t.points		= points + points * type;
		enemies.addElement( t );
	}

	void spawnEnemy( int x, int y, int dx, Vector wanderers, int type, int points, int homingSpeed )
	{
		EnemyPlane ep =  new EnemyPlane( Assets.instance.aircraftImages[3], dx, type, homingSpeed );
		ep.points			= points + points * type;
		ep.posX			= x;
		ep.posY			= y;
		ep.speed			= dx;
		ep.children		= wanderers;
		enemies.addElement( ep );
	}

	void spawnBoss()
	{
		enemies.addElement( new Boss() );
	}

	void spawnConvoy( int x, int formation )
	{
		enemies.addElement( new Convoy( x, formation ) );
	}

	void spawnBomber( int x, int pattern )
	{
		enemies.addElement( new Bomber( x, pattern ) );
	}
}
