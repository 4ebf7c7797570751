/*
 * Holds a mutable row and column pair that carries moves from Bridge to the game; set returns the
 * same instance, so calls can be chained.
 */
package extend.relax.ui.game.caro;

public class Caro {
    static class Position {
        static Position ORIGIN = new Position(0, 0);
        public int row, col;

        public Position(int row, int col) {
            set(row, col);
        }
        public Position set(int row, int col) {
            this.row = row;
            this.col = col;
            return this;
        }
    }
}
