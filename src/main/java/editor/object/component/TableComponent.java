/*
 * Places each child by its top-left corner, left to right from the group's top edge. After each
 * run of columns children it starts a new row, lower by the tallest child of the row plus spaceY.
 */
package editor.object.component;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;

/**
 * Lays the group's children out in rows of the given number of columns, from its top-left corner.
 */
public class TableComponent extends Component {
    public int columns = 1;
    public float spaceX, spaceY;

    @Override
    public void start() {
        super.start();
        if (!(actor instanceof Group)) return;
        float x = 0, y = actor.getHeight(), rowHeight = 0;
        int column = 0;
        for (Actor child : ((Group) actor).getChildren()) {
            // With columns 2, widths 50 and spaceX 10, the children sit at x 0 and 60, and the
            // third wraps to x 0.
            if (column == columns) {
                column = 0;
                x = 0;
                y -= rowHeight + spaceY;
                rowHeight = 0;
            }
            child.setPosition(x, y, Align.topLeft);
            x += child.getWidth() + spaceX;
            rowHeight = Math.max(rowHeight, child.getHeight());
            column++;
        }
    }
}
