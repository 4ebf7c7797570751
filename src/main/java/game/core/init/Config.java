/*
 * World size GStage.init gives its ExtendViewport: 720 wide, 1280 high.
 */
package game.core.init;

public class Config {
	
	public static int WIDTH=720;
	public static int HEIGHT=1280;
	
}
