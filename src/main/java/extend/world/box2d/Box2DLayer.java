/*
 * Stores a layer-by-layer collision table and builds an editor grid to toggle it. The grid has a
 * header row and a header column of layer names around one cell per table entry. Clicking a cell
 * flips its entry, and update() then refreshes each cell's alpha to show the value.
 */
package extend.world.box2d;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import game.core.scene2d.GActor;
import editor.object.component.Component;

public class Box2DLayer extends Component {

    public enum Layer {
        NONE,
        PLAYER,
        ENEMY,
        GROUND,
        ITEM,
    }

    /**
     * Indexed [row][column] by Layer ordinal, so collides[3][1] is row GROUND, column PLAYER; all
     * entries start false.
     */
    public boolean[][]
        collides       = new boolean[Layer.values().length][Layer.values().length];

    transient Actor[][]
        actors;

    public Box2DLayer() {

    }

    @Override
    public Actor getEditorActor(Runnable runnable) {
        Table table     = GActor.table().get();

        actors          = new Actor[collides.length][collides.length];

        // Loops run one past the layer count so that index 0 holds the headers; the cell at (y, x)
        // maps to entry [y - 1][x - 1].
        for(int y = 0; y < collides.length + 1; y++) {
            for(int x = 0; x < collides.length + 1; x++) {
                Label lb     = GActor.label("x")
                    .size(100,100)
                    .alignLabel(Align.center)
                    .fontScl(0.3f)
                    .get();

                if(y == 0 && x == 0) {
                    lb.setText("");
                } else if(y == 0 && x <= Layer.values().length) {
                    // Column headers: x = 2 shows values()[1], which is PLAYER.
                    lb.setText(Layer.values()[x - 1].toString());
                } else if(x == 0 && y <= Layer.values().length) {
                    lb.setText(Layer.values()[y - 1].toString());
                } else if(y > 0 && x > 0) {
                    lb.setFontScale(1f);
                    actors[y - 1][x - 1]        = lb;

                    lb.setTouchable(Touchable.enabled);
                    lb.setDebug(true);

                    // Copies are needed because the anonymous listener must capture effectively
                    // final values, and its own x and y parameters shadow the loop variables.
                    final int
                        x1      = x,
                        y1      = y;

                    lb.addListener(new ClickListener() {
                        @Override
                        public void clicked(InputEvent event, float x, float y) {
                            super.clicked(event, x, y);

                            collides[y1 - 1][x1 - 1]    = !collides[y1 - 1][x1 - 1];

                            update();
                        }
                    });
                }

                table.add(lb).size(100).pad(10f);
            }

            table.row();
        }

        // Hides the cells above the diagonal, so only entries whose column index is at most the
        // row index can be clicked.
        for(int y = 0; y < collides.length; y++) {
            for(int x = 0; x < collides.length; x++) {
                if(x > y)
                    actors[y][x].setVisible(false);
            }
        }

        update();

        return table;
    }


    void update() {
        for(int y = 0; y < collides.length; y++) {
            for (int x = 0; x < collides.length; x++) {

                Actor actor = actors[y][x];
                if(actor == null)
                    continue;

                // A set entry gets alpha 1 and a clear one gets alpha 0.
                actor.getColor().a      = collides[y][x] ? 1 : 0;
            }
        }
    }
}
