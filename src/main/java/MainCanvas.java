/*
 * Reads a level file into a flat grid of characters nine columns wide. Each spawnRow call advances
 * a pacing counter and turns one row at a time into enemies, power-ups, ground pieces and
 * launchers through the enemy, weapon and background managers. Spawning can be held until the
 * enemy list and the weapon list are both empty. paint only shows a black screen with the logo and
 * a green status line.
 */
import com.nokia.mid.ui.FullCanvas;

import java.io.DataInputStream;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MainCanvas extends FullCanvas
{

    static final int COLUMNS = 9;

    String title;
    /**
     * The character for row r, column c sits at index r * COLUMNS + c.
     */
    char[] levelData;

    int rowIndex;

    Image logoImage;
    static MainCanvas instance;
     Font font = Font.getFont( Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM );

    /**
     * Power-ups read since the last reset, passed to the next spawnEnemy call.
     */
    Vector spawned = new Vector();

    boolean waitingForWave;
    /**
     * Counts spawnRow calls; a row is read once it reaches 10.
     */
    int delay;

    public MainCanvas()  {
        logoImage = Assets.loadImage("Logos");
        instance = this;
    }

    public void paint(Graphics g)
    {
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.drawImage(logoImage, getWidth() / 2, getHeight() / 2, Graphics.BOTTOM | Graphics.HCENTER);

        g.setFont( font );
        g.setColor( 0, 255, 0 );
        g.drawString( "Proszę czekać...", 1, 1, 0 );
    }

    void resetRow() {
        rowIndex = 0;
    }

    /**
     * Appends bytes until readByte throws at the end of the stream, so the catch is the normal
     * exit that stores the text. A missing resource gives a null stream, the first read throws,
     * and levelData ends up empty. Level 0 reads cave1.lvl.
     */
    public void loadLevel( int level ) {
        DataInputStream inputStream = null;
        String data = "";
        try
        {
            inputStream = new DataInputStream(getClass().getResourceAsStream("/res/cave" + (level + 1) + ".lvl"));
            while (true) {
                data += (char)inputStream.readByte();
            }
        }
        catch (Exception e)
        {
            levelData = data.toCharArray();
            rowIndex = 0;
            try
            {
                inputStream.close();
            }
            catch (Exception closeError) {}
        }
    }

    void spawnRow( EnemyManager mgr ) {
        // A held wave resumes only when both lists are empty. delay is then set to 10, so the
        // increment below reaches 11 and a row spawns on that same call.
        if ( waitingForWave ) {
            if ( mgr.enemies.size() > 0 || WeaponManager.instance.weapons.size() > 0 ) {
                return;
            }
            waitingForWave = false;
            delay = 10;
        }

        // A 'W' leaves delay at -20 after the reset below, so the next row waits 30 calls instead
        // of 10, and several in one row stack.
        delay++;
        if ( delay < 10 ) {
            return;
        }
        delay = 0;

        // Past the last full row the index wraps to 0, so the level replays from its start.
        if ( rowIndex * COLUMNS >= levelData.length ) {
            rowIndex = 0;
            return;
        }
        // Enemies start at the centre of their column, 15 pixels above the top. With a 176-pixel
        // screen, colWidth is 19 and column 3 gives x = 57 + 9 = 66.
        int colWidth = GameCanvas.instance.screenWidth / COLUMNS;
        char data;
        try {
            for (int col = 0; col < COLUMNS; col++) {
                data = levelData[rowIndex * COLUMNS + col];
                switch ( data )
                {
                    // Cases ending in continue keep the pending list, so '!' and '@' Wanderers
                    // gather for a later spawnEnemy. Every break case falls through to the reset
                    // below.
                    case ' ': continue; // nic
                    case 'S': waitingForWave = true; continue;
                    case 'W': delay -= 20; continue;
                    case '!': spawned.addElement( new Wanderer( 0 ) ); continue;
                    case '@': spawned.addElement( new Wanderer( 1 ) ); continue;
                    case '0': mgr.spawnEnemy( colWidth * col + colWidth / 2, -15, 2, 2, spawned, 1, 10 ); break;
                    case '1': mgr.spawnEnemy( colWidth * col + colWidth / 2, -15, 0, 2, spawned, 0, 10 ); break;
                    case '2': mgr.spawnEnemy( colWidth * col + colWidth / 2, -15,       spawned, 2, 0, 20 ); break;
                    case '3': mgr.spawnEnemy( colWidth * col + colWidth / 2, -15,       spawned, 2, 1, 10 ); break;
                    case '4': mgr.spawnEnemy( colWidth * col + colWidth / 2, -15,       spawned, 2, 2, 10 ); break;
                    case '5': mgr.spawnEnemy( colWidth * col + colWidth / 2, -15, 0, 2, spawned, 1, 10 ); break;
                    case '6': mgr.spawnEnemy( colWidth * col + colWidth / 2, -15, 0, 2, spawned, 2, 10 ); break;
                    case '7': mgr.spawnEnemy( colWidth * col + colWidth / 2, -15, -2, 2, spawned, 0, 10 ); break;
                    case '8': mgr.spawnEnemy( colWidth * col + colWidth / 2, -15, 2, 2, spawned, 0, 10 ); break;
                    case '9': mgr.spawnEnemy( colWidth * col + colWidth / 2, -15, -2, 2, spawned, 1, 10 ); break;
                    case 'a': mgr.spawnEnemy( colWidth * col + colWidth / 2, -15, -2, 2, spawned, 2, 10 ); break;
                    case 'b': mgr.spawnEnemy( colWidth * col + colWidth / 2, -15, 2, 2, spawned, 2, 10 ); break;
                    case 'c': mgr.spawnEnemy( colWidth * col + colWidth / 2, -15, 1, spawned, 0, 10 ); break;
                    case 'd': mgr.spawnEnemy( colWidth * col + colWidth / 2, -15,       spawned, 2, 3, 20 ); break;
                    case 'e': mgr.spawnEnemy( colWidth * col + colWidth / 2, -15,       spawned, 2, 4, 20 ); break;
                    case 'f': mgr.spawnEnemy( colWidth * col + colWidth / 2, -15, 1, spawned, 1, 10 ); break;
                    case 'g': mgr.spawnEnemy( colWidth * col + colWidth / 2, -15, 1, spawned, 2, 10 ); break;

                    case 'h': mgr.spawnEnemy( colWidth * col + colWidth / 2, -15, 2, spawned, 0, 10, 1 ); break;

                    case 'i': mgr.spawnBoss(); break;

                    case 'j': BackgroundManager.instance.add( new Bridge() ); break;
                    case 'k': mgr.spawnConvoy( colWidth * col + colWidth / 2, 0 ); break;
                    case 'l': mgr.spawnConvoy( colWidth * col + colWidth / 2, 1 ); break;
                    case 'm': mgr.spawnConvoy( colWidth * col + colWidth / 2, 2 ); break;
                    case 'n': mgr.spawnConvoy( colWidth * col + colWidth / 2, 3 ); break;
                    case 'o': BackgroundManager.instance.add( new GroundStrip(1) ); break;
                    case 'p': BackgroundManager.instance.add( new GroundStrip(5) ); break;
                    case 'q': BackgroundManager.instance.add( new GroundStrip(10) ); break;
                    case 'r': mgr.spawnBomber( colWidth * col + colWidth / 2, 0 ); break;
                    case 's': mgr.spawnBomber( colWidth * col + colWidth / 2, 1 ); break;
                    case 't': mgr.spawnBomber( colWidth * col + colWidth / 2, 2 ); break;
                    case 'u': mgr.spawnBomber( colWidth * col + colWidth / 2, 3 ); break;
                }
                // nowa grupa bonusow dla kolejnych wrogow
                spawned = new Vector();
                // 'A' matches nothing in the first switch, so it also replaces the pending list
                // before its launcher is added.
                switch ( data )
                {
                    case 'A':
                        Launcher launcher = new Launcher( 0 );
                        WeaponManager.instance.addWeapon( launcher );
                        break;
                    default:
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            // A last row shorter than nine characters ends here. rowIndex still advances, so the
            // next call wraps.
            System.out.println("addEnemys: ARRAY!");
        }
        rowIndex++;
    }
}
