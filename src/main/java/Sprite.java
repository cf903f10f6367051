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
    int kind;
    int health;
    int flags;
    boolean alive = true;

    static boolean paused;

    Vector children = new Vector();
    int layer;
    boolean enemy;

    public Sprite( Image image, int kind, int health, int flags )
    {
        this.image = image;
        this.kind = kind;
        radius = image.getWidth() / 2;
        this.health = health;
        this.flags = flags;
    }

    abstract void update();

    abstract void act();
    abstract void damage( int amount );

    void draw( Graphics buffer )
    {
        buffer.drawImage( image, posX - radius, posY - radius, 0 );
    }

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
