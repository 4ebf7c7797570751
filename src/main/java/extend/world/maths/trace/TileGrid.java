/*
 * Wraps a flat row-major int array as a width-by-height grid and answers whether a cell is solid
 * by comparing the low 8 bits of its value with a threshold. Cells outside the grid always read as
 * not solid, and the constructor fixes the defaults for threshold, scale and precision.
 */
package extend.world.maths.trace;

import com.badlogic.gdx.math.Vector2;

public class TileGrid {

	// map data
	private int[] cells;

	public int width, height;

	public boolean flipX, flipY;

	// minimum cell value that counts as solid
	private int solidThreshold;

	// interpolation precision, clamped to 1..10
	private int precision;

	// scale of object
	private float scale;

	// initialize
	public TileGrid(int[] cells, int width, int height) {
		this.cells = cells;
		this.width = width;
		this.height = height;

		setSolidThreshold(20);
		setScale(1.5f);
		setPrecision(1);

		flipX = false;
		flipY = false;

	}

	// interpolation precision
	private void setPrecision(int precision) {
		if (precision < 1)
			this.precision = 1;
		else if (precision > 10)
			this.precision = 10;
		else
			this.precision = precision;
	}

	// check if position in bounds

	public boolean isInBounds(Vector2 pos) {
		return pos.x >= 0 && pos.x < width && pos.y >= 0 && pos.y < height;
	}

	// solid material check
	public boolean isSolidIndex(int i) {
		if (i < 0 || i >= width * height)
			return false;
		// Only the low byte counts: a value of 0x12345678 gives 0x78 = 120, which is solid at the
		// default threshold of 20.
		long color = (cells[i] & 0xffffffffL) & 0xffL;
		return color >= solidThreshold;
	}

	public boolean isSolidCell(int x, int y) {
		if (x < 0 || x >= width || y < 0 || y >= height)
			return false;
		long color = (cells[x + y * width] & 0xffffffffL) & 0xffL;
		return (color >= this.solidThreshold);
	}

	public boolean isSolidAt(Vector2 pos) {
		// The cast truncates toward zero, so x = -0.5 maps to column 0 rather than falling outside
		// the grid.
		int x = (int) (pos.x);
		int y = (int) (pos.y);
		return isSolidCell(x, y);
	}

	public boolean isDataValid() {
		// width * height is the cell count that the index x + y * width relies on.
		if (cells == null || cells.length <= 0 || (cells.length != (width * height)))
			return false;
		return true;
	}

	// getters
	public int getPrecision() {
		return precision;
	}

	public float getScale() {
		return scale;
	}

	// setters
	public void setSolidThreshold(int threshold) {
		// Masked to 0..255 to match the byte it is compared against, so 300 becomes 44.
		this.solidThreshold = threshold & 0xff;

	}

	public void setScale(float scale) {
		if (scale > 4.f)
			scale = 4.f;
		this.scale = scale < 0.9f ? 0.9f : scale;
	}

}
