/**
 * Power-up sprite that drifts one pixel per axis each update and bounces off the world edges; its
 * power type is kept in health.
 */
class Wanderer extends Sprite
{
    /**
     * nextInt() % 2 is 1 only for positive odd values, so -1 is the rarer starting direction.
     */
    int dx = F16MIDlet.random.nextInt() % 2 == 1 ? -1 : 1;
    int dy = F16MIDlet.random.nextInt() % 2 == 1 ? -1 : 1;

    public Wanderer( int powerType )
    {
        super( Assets.instance.powerImages[powerType], 1, powerType, 0 );

        powerUp = true;
    }

    void update()
    {
        if ( posX < 0 )
        {
            posX = 0;
            dx = -dx;
        }
        if ( posX > Sprite.worldWidth )
        {
            posX = Sprite.worldWidth;
            dx = -dx;
        }
        if ( posY < 0 )
        {
            dy = -dy;
            posY = 0;
        }
        if ( posY > Sprite.worldHeight )
        {
            dy = -dy;
            posY = Sprite.worldHeight;
        }

        posX += dx;
        posY += dy;
    }

    void act() { }
    void damage(int amount) {}
}
