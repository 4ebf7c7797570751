/*
 * Per-frame hooks that GStage calls on update, resize and dispose.
 */
package game.core.init;

public interface IStageUpdate {

	public void update(float delta);

	public void dispose();

	public void resize(int width, int height);

}
