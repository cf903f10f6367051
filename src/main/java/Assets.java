/*
 * Loads every game image once from PNG files under /res into the fields and fixed-position arrays
 * of a shared object, and adds helpers to load one image and to copy a rectangle out of one. The
 * constructor must run before any PlayerShip or Wanderer is built, because both fetch their images
 * through Assets.instance.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Assets
{

    static Assets instance;

    Image playerImage;
    Image[] menuIcons = new Image[ 6 ];
    Image[] explosionFrames = new Image[ 3 ];
    Image[] powerImages = new Image[ 2 ];
    Image[] aircraftImages = new Image[ 4 ];
    Image[] heliImages = new Image[ 2 ];
    Image[] shotImages = new Image[ 4 ];
    Image[] rocketImages = new Image[ 2 ];
    Image[] rockImages = new Image[ 4 ];
    Image bridgeImage;
    Image tankImage;
    Image bunkerImage;
    Image[] sandImages = new Image[ 3 ];
    Image shipImage;

    public Assets()
    {
        Assets.instance = this;

        playerImage = loadImage( "f16" );
        explosionFrames[0] = loadImage( "exp1" );
        explosionFrames[1] = loadImage( "exp2" );
        explosionFrames[2] = loadImage( "exp3" );
        menuIcons[0] = loadImage( "ico_start" );
        menuIcons[1] = loadImage( "ico_options" );
        menuIcons[2] = loadImage( "ico_score" );
        menuIcons[3] = loadImage( "ico_help" );
        menuIcons[4] = loadImage( "ico_credits" );
        menuIcons[5] = loadImage( "ico_exit" );
        powerImages[0] = loadImage( "pow1" );
        powerImages[1] = loadImage( "pow2" );

        aircraftImages[0] = loadImage( "f22" );
        aircraftImages[1] = loadImage( "f23" );
        aircraftImages[2] = loadImage( "bomber" );
        aircraftImages[3] = loadImage( "mig" );
        heliImages[0] = loadImage( "heli1a" );
        heliImages[1] = loadImage( "heli1b" );

        // Slot order is relied on elsewhere: PlayerShip uses shotImages[0], rocketImages[0] and
        // rocketImages[1], and Wanderer picks powerImages by its power type.
        shotImages[0] = loadImage( "fire" );
        shotImages[1] = loadImage( "fire_enemy" );
        shotImages[2] = loadImage( "mina" );
        shotImages[3] = loadImage( "fire1" );

        rocketImages[0] = loadImage( "rocket_air1" );
        rocketImages[1] = loadImage( "rocket_gr1" );

        rockImages[0] = loadImage( "enemy_rock1" );
        rockImages[1] = loadImage( "enemy_rock2" );
        rockImages[2] = loadImage( "enemy_rock3" );
        rockImages[3] = loadImage( "enemy_rock4" );

        bridgeImage = loadImage( "most2" );
        tankImage = loadImage( "tank" );
        bunkerImage = loadImage( "bunkier" );
        sandImages[0] = loadImage( "sand" );
        sandImages[1] = loadImage( "sand_water" );
        sandImages[2] = loadImage( "sand_water2" );
        shipImage = loadImage( "ship" );
    }

    /**
     * A failed load is only logged and returns null. The null slot then fails when Sprite reads
     * its width.
     */
    static Image loadImage(String name) {
        Image image = null;
        try
        {
            image = Image.createImage("/res/" + name + ".png");
        }
        catch (IOException e)
        {
            System.out.println("BRAK PLIKU: " + name);
        }
        return image;
    }
    
     /**
      * Drawing src at (-x1,-y1) into a new (x2-x1) by (y2-y1) image keeps just that region, so
      * (10,20,30,50) gives a 20 by 30 image. createImage throws if either size is not positive.
      */
     static Image cropImage( Image src, int x1, int y1, int x2, int y2 )
     {
         Image res = Image.createImage( x2 - x1, y2 - y1 );
         Graphics g = res.getGraphics();
         g.drawImage( src, -x1, -y1, 0 );
         return res;
     }
}
