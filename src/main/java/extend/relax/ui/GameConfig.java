/*
 * Global static settings shared by the games: popup delay, unlock-all flag and game time.
 */
package extend.relax.ui;

public class GameConfig {
    public static float DELAY_POPUP = 1;
    public static boolean UNLOCK_ALL_ITEM = true;
    public static int GAME_TIME = 30;
}
