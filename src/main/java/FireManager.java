/*
 * Holds the shots aimed at enemies in a Vector, reachable through the static instance set by the
 * constructor. Each frame these shots are moved and pruned, drawn, and tested against every enemy
 * in EnemyManager. A shot that hits deals its hitDamage, is removed at once and adds KILL_POINTS
 * to the score, whether or not the enemy dies.
 */
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

class FireManager {
	Vector fires = new Vector();
	static FireManager instance;

	public FireManager() {
		instance = this;
	}

	void addFire(Sprite fire) {
		fires.addElement(fire);
	}

	void drawFires(Graphics g) {
		int previous = fires.size();
		try {
			for(int loop = fires.size() - 1; loop >= 0; loop--) {
				Sprite fire = (Sprite)fires.elementAt(loop);
				fire.draw(g);
			}
		} catch (ArrayIndexOutOfBoundsException e) {
			System.out.println("DRAW FIRE: AKTUALNY: " + fires.size() + " == PRZED: " + previous);
		}

	}

	void moveFires() { 
		int previous = fires.size();
		try {
			// Walking from the end lets removeElementAt drop the current shot without shifting the
			// shots still to be visited.
			for(int loop = fires.size() - 1; loop >= 0; loop--) {
				Sprite fire = (Sprite)fires.elementAt(loop);
				fire.update();
				if(!fire.alive) {
					fires.removeElementAt(loop);
				}
			}
		} catch (ArrayIndexOutOfBoundsException e) {
			System.out.println("MOVE FIRE: AKTUALNY: " + fires.size() + " == PRZED: " + previous);
		}

	}

	void checkEnemyHits(EnemyManager manager) {
		try {
		for(int loop = manager.enemies.size() - 1; loop >= 0; loop--) {
			Sprite enemy = (Sprite)manager.enemies.elementAt(loop);

			for(int loop2 = fires.size() - 1; loop2 >= 0; loop2--) {
				Sprite fire = (Sprite)fires.elementAt(loop2);
				if(fire.collidesWith(enemy)) {
					enemy.damage(fire.hitDamage);
					// Because loop2 counts down, the removal leaves the remaining indices valid.
					// The removed shot cannot hit any other enemy in this pass.
					fires.removeElementAt(loop2);
					GameCanvas.instance.score += Constants.KILL_POINTS;
					
				}
			}

		}
		} catch (ArrayIndexOutOfBoundsException e) {
			System.out.println("checkCollisionWithEnemy FIRE: ARRAY!");
		}

	}
}
