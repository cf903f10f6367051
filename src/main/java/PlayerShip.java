/*
 * Player sprite. update moves its centre from the GameCanvas key flags and keeps it inside the
 * world, act emits the main gun and level-dependent paired projectiles on a tick schedule, and
 * damage handles losing a life. The two weapon levels rise by one per collected power-up up to 5,
 * and each falls by one on every lost life.
 */
import javax.microedition.lcdui.Graphics;

public class PlayerShip extends Sprite
{
    GameCanvas controls;
    static PlayerShip current;
    int lives;
    int blinkTimer;
    boolean firing = true;

    /**
     * Slot 0 drives the pairs drawn with rocketImages[0] and slot 1 those drawn with
     * rocketImages[1]; each ranges from 0 to 5.
     */
    int[] weaponLevels = new int[2];
    int fireCooldown;
    int tick;

    int score;

    public PlayerShip( GameCanvas controls )
    {
        super(Assets.instance.playerImage, 2, 500, 0);
        this.controls = controls;
        current = this;
        lives = 3;
        
        resetWeapons();
    }

    void resetWeapons() {
        fireCooldown = 0;
        for (int i = 0; i < weaponLevels.length; i++) {
            weaponLevels[i] = 0;
        }
    }
    
    void upgradeWeapon(Sprite powerUp) {
        // The power-up's health is the slot index. Wanderer stores its power type there, so type 0
        // raises slot 0 and type 1 raises slot 1.
        weaponLevels[powerUp.health]++;
        if ( weaponLevels[powerUp.health] > 5 ) {
            weaponLevels[powerUp.health] = 5;
        }
    }

    void decayWeapons() {
        for (int i = 0; i < weaponLevels.length; i++) {
            if ( weaponLevels[i] > 0 ) {
                weaponLevels[i]--;
            }
        }
    }

    void act()
    {
        tick++;
        // 1000000 is a multiple of 20 and 25, so every firing pattern below stays continuous
        // across the wrap.
        tick = tick % 1000000;
        
        if ( !firing )
        {
            return;
        }
        // The main gun fires on ticks 0, 2, 4 and 6 of each 20, a burst of four, and each shot
        // starts at the ship's top edge.
        if ( tick % 20 < 8 && tick % 2 == 0 )
        {
            EnemyBullet bullet = new EnemyBullet(Assets.instance.shotImages[0], 0, -3, 7);
            bullet.posX = posX;
            bullet.posY = posY - radius;
            FireManager.instance.addFire(bullet);
        }

        if ( weaponLevels[0] >= 1 && tick % 25 == 0 ) // para rakiet
        {
            FlyingEnemy flyerA = new FlyingEnemy(Assets.instance.rocketImages[0], 2, -3, 10, 0);
            flyerA.posX = posX;
            flyerA.posY = posY;
            FireManager.instance.addFire(flyerA);

            FlyingEnemy flyerB = new FlyingEnemy(Assets.instance.rocketImages[0], -2, -3, 10, 0);
            flyerB.posX = posX;
            flyerB.posY = posY;
            FireManager.instance.addFire(flyerB);
        }
        // && binds tighter than ||, so level 2 adds a pair at offset 6 and level 3 adds one at
        // offset 12. At level 3, pairs leave at 0, 6 and 12 of every 25 ticks.
        if ( weaponLevels[0] >= 2 && tick % 25 == 6
                || weaponLevels[0] >= 3 && tick % 25 == 12 ) // para rakiet
        {
            FlyingEnemy flyerA = new FlyingEnemy(Assets.instance.rocketImages[0], 2, -3, 10, 1);
            flyerA.posX = posX;
            flyerA.posY = posY;
            FireManager.instance.addFire(flyerA);

            FlyingEnemy flyerB = new FlyingEnemy(Assets.instance.rocketImages[0], -2, -3, 10, -1);
            flyerB.posX = posX;
            flyerB.posY = posY;
            FireManager.instance.addFire(flyerB);
        }
        // Level 4 adds a second pair at offset 12 with larger final arguments; level 5 adds no
        // further rocket pair.
        if ( weaponLevels[0] >= 4 && tick % 25 == 12 ) // para rakiet
        {
            FlyingEnemy flyerA = new FlyingEnemy(Assets.instance.rocketImages[0], 2, -3, 10, 2);
            flyerA.posX = posX;
            flyerA.posY = posY;
            FireManager.instance.addFire(flyerA);

            FlyingEnemy flyerB = new FlyingEnemy(Assets.instance.rocketImages[0], -2, -3, 10, -2);
            flyerB.posX = posX;
            flyerB.posY = posY;
            FireManager.instance.addFire(flyerB);
        }

        // In slot 1, level 1 fires at offset 0, level 2 adds offset 7 and level 3 adds offset 18;
        // levels 4 and 5 add nothing more.
        if ( weaponLevels[1] >= 1 && tick % 25 == 0
                || weaponLevels[1] >= 2 && tick % 25 == 7 ) // para bomb
        {
            FlyingEnemy flyerA = new FlyingEnemy(Assets.instance.rocketImages[1], 1, -3, 15, 0);
            flyerA.posX = posX;
            flyerA.posY = posY;
            FireManager.instance.addFire(flyerA);

            FlyingEnemy flyerB = new FlyingEnemy(Assets.instance.rocketImages[1], -1, -3, 15, 0);
            flyerB.posX = posX;
            flyerB.posY = posY;
            FireManager.instance.addFire(flyerB);
        }
        if ( weaponLevels[1] >= 3 && tick % 25 == 18 ) // para bomb
        {
            FlyingEnemy flyerA = new FlyingEnemy(Assets.instance.rocketImages[1], 1, -3, 15, 1);
            flyerA.posX = posX;
            flyerA.posY = posY;
            FireManager.instance.addFire(flyerA);

            FlyingEnemy flyerB = new FlyingEnemy(Assets.instance.rocketImages[1], -1, -3, 15, -1);
            flyerB.posX = posX;
            flyerB.posY = posY;
            FireManager.instance.addFire(flyerB);
        }
    }

    void update()
    {
        if ( controls.leftKey )
        {
            posX -= speed;
        }
        if ( controls.rightKey )
        {
            posX += speed;
        }
        if ( controls.upKey )
        {
            posY -= speed;
        }
        if ( controls.downKey )
        {
            posY += speed;
        }

        // Clamps the centre, not the edges, so up to half the image can leave the world.
        if ( posX < 0 )
        {
            posX = 0;
        }
        if ( posX > Sprite.worldWidth )
        {
            posX = Sprite.worldWidth;
        }
        if ( posY < 0 )
        {
            posY = 0;
        }
        if ( posY > Sprite.worldHeight )
        {
            posY = Sprite.worldHeight;
        }
    }

    void damage( int amount )
    {
        health -= amount;
        // On death a life is lost unless infinite lives are on. Health refills, the ship respawns
        // near the bottom centre with a blink timer of 100, and both weapon levels drop.
        if ( health <= 0 )
        {
            if ( !GameCanvas.infiniteLives )
            {
                lives--;
            }
            health = 500;
            posX = Sprite.worldWidth / 2;
            posY = Sprite.worldHeight - 10;
            blinkTimer = 100;

            decayWeapons();
        }
    }

    void draw( Graphics buffer )
    {
        // Odd blinkTimer values skip drawing and even ones, including 0, draw, so stepping the
        // timer makes the ship flicker.
        if ( blinkTimer % 2 == 1 )
        {
            return;
        }

        super.draw( buffer );
    }
}
