import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class WeaponManager {
	Vector weapons = new Vector();
	static WeaponManager instance;

	public WeaponManager() {
		instance = this;
	}

	void addWeapon(Sprite fire) {
		weapons.addElement(fire);
	}

	void moveWeapons() {
		try {
			for(int loop = weapons.size() - 1; loop >= 0; loop--) {
				Sprite fire = (Sprite)weapons.elementAt(loop);
				fire.update();
				if(!fire.alive) {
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
				Sprite fire = (Sprite)weapons.elementAt(loop);
				fire.draw(g);
			}
		} catch (ArrayIndexOutOfBoundsException e) {
			System.out.println("drawWeapon: ARRAY!");
		}
	}


	void checkWeaponHits(PlayerShip player) {
		try {
		for(int loop = 0; loop < weapons.size(); loop++) {
			Sprite fire = (Sprite)weapons.elementAt(loop);
			if(fire.powerUp) {
				if(player.collidesWith(fire)) {
					player.upgradeWeapon(fire);
					fire.alive = false;
				}
			}
		}
		} catch (ArrayIndexOutOfBoundsException e) {
			System.out.println("checkCollision WEAPON: ARRAY!");
		}
	}
}
