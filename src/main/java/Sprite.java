/*
 * Base for the game's moving objects: an image centred on posX and posY, a radius of half its
 * width, health and damage values, and shared world bounds used for clamping.
 */
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

abstract class Sprite
{

    Image image;

    static int worldWidth;
    static int worldHeight;

    int posX;
    int posY;
    int radius;
    int speed;
    int health;
    int hitDamage;
    boolean alive = true;

    static boolean oddFrame;

    Vector children = new Vector();
    int points;
    boolean powerUp;

    public Sprite( Image image, int speed, int health, int hitDamage )
    {
        this.image = image;
        this.speed = speed;
        radius = image.getWidth() / 2;
        this.health = health;
        this.hitDamage = hitDamage;
    }

    abstract void update();

    abstract void act();
    abstract void damage( int amount );

    void draw( Graphics buffer )
    {
        buffer.drawImage( image, posX - radius, posY - radius, 0 );
    }

    /**
     * Circle test on squared values, where touching counts as a hit. Radii 7 and 5 with offsets 9
     * and 8 give 145 > 144, so no hit.
     */
    boolean collidesWith( Sprite other )
    {
        if (
                (
                    (posX - other.posX) * (posX - other.posX) +
                       (posY - other.posY) * (posY - other.posY) )
                <= ((radius + other.radius) * (radius + other.radius))
            ) {return true;}
        else return false;
    }
}
