/**
 * Shared integer tuning values. In the code shown, UNIT_STEP is the downward speed of scenery and
 * convoys, NO_FIRE is the zero that Turret2 checks before firing, KILL_POINTS is added per shot
 * that hits in FireManager, BURST_DELAY paces Launcher, and FIRE_PERIOD sets the shooting cycle of
 * EnemyPlane and Turret2.
 */
class Constants {
	static final int LEVEL_FUEL = 500;
	static final int UNIT_STEP = 1;
	static final int SHOT_COOLDOWN = 10;
	static final int SHOT_COUNT = 4;
	static final int BOMB_DAMAGE = 10;
	static final int MIN_SPEED = 10;
	static final int SPRITE_SIZE = 8;
	static final int SCORE_BONUS = 40;
	static final int KILL_POINTS = 10;
	static final int BURST_DELAY = 10;
	static final int GROUND_LEVEL = 70;
	static final int TURRET_RANGE = 20;
	static final int SMOKE_RATE = 7;

	static final int PLANE_SPEED = 10;
	static final int HELI_WIDTH = 40;
	static final int RELOAD_TICKS = 10;
	static final int WING_OFFSET = 15;
	static final int BULLET_HALF = 10;
	static final int SHIELD_MAX = 20;
	static final int FIRE_PERIOD = 30;
	static final int EXPLOSION_SIZE = 40;
	static final int SIDE_MARGIN = 50;
	static final int TRAIL_LENGTH = 20;
	static final int HEIGHT_OFFSET = 50;
	static final int NO_FIRE = 0;
	static final int TIME_LIMIT = 1000;
	static final int SCREEN_BOTTOM = 1000;
	static final int ZERO_SPEED = 0;
	static final int MAX_HEALTH = 200;
	static final int WORLD_WIDTH = 400;
	static final int HORIZON = 150;
	static final int CLOUD_HEIGHT = 300;
}
