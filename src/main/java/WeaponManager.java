/*
 * Keeps pick-ups lying on the map in a Vector shared through the static instance. Each frame they
 * are moved and pruned, drawn, and checked against the player. Only sprites flagged powerUp can be
 * collected. Collecting one upgrades the player's weapon and marks the pick-up dead, so the next
 * moveWeapons pass removes it.
 */
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class WeaponManager {
	Vector weapons = new Vector();
	static WeaponManager instance;

	public WeaponManager() {
		instance = this;
	}

	void addWeapon(Sprite weapon) {
		weapons.addElement(weapon);
	}

	void moveWeapons() {
		try {
			// Counting down keeps removals from skipping or shifting entries not yet visited.
			for(int loop = weapons.size() - 1; loop >= 0; loop--) {
				Sprite weapon = (Sprite)weapons.elementAt(loop);
				weapon.update();
				if(!weapon.alive) {
					weapons.removeElementAt(loop);
				}
			}
		} catch (ArrayIndexOutOfBoundsException e) {
			System.out.println("moveWeapon: ARRAY!");
		}

	}

	void drawWeapons(Graphics g) {
		try {
			for(int loop = 0; loop < weapons.size(); loop++) {
				Sprite weapon = (Sprite)weapons.elementAt(loop);
				weapon.draw(g);
			}
		} catch (ArrayIndexOutOfBoundsException e) {
			System.out.println("drawWeapon: ARRAY!");
		}
	}


	void checkWeaponHits(PlayerShip player) {
		try {
		for(int loop = 0; loop < weapons.size(); loop++) {
			Sprite weapon = (Sprite)weapons.elementAt(loop);
			if(weapon.powerUp) {
				if(player.collidesWith(weapon)) {
					player.upgradeWeapon(weapon);
					weapon.alive = false;
				}
			}
		}
		} catch (ArrayIndexOutOfBoundsException e) {
			System.out.println("checkCollision WEAPON: ARRAY!");
		}
	}
}
