/*
 * A popup that reuses its layout but hides the level and score labels.
 */
package extend.relax.ui.popup;

public class LosePopup extends Popup {
	@Override
	public void load() {
		super.load();
		findActor("lbLevel").setVisible(false);
		findActor("lbScoreText").setVisible(false);
		findActor("lbScore").setVisible(false);
	}
}
