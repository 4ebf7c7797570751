/*
 * Converts CSV text into a JSON array string: the first row gives the keys and each later row
 * becomes one object of quoted key/value pairs. The JSON is assembled by string concatenation.
 */
package game.core.util;

public class CsvToJson {

	static String getDoubleQuotes(String string) {
		// A value that already starts with a quote, such as a quoted cell holding commas, is kept
		// as is.
		if (string.startsWith("\"")) {
			return string;
		}
		return "\"" + string + "\"";
	}

	public static String parse(String contentByLine) {
		String[] rows = contentByLine.split("\n");

		String[] headers = rows[0].split(",");

		for (int i = 0; i < headers.length; i++) {
			// Carriage returns are stripped so CRLF files do not leave \r in the last header.
			headers[i] = headers[i].replaceAll("\\r", "");
		}

		String nameList = "";
		for (int rowIdx = 1; rowIdx < rows.length; rowIdx++) {
			// split on commas that are outside double quotes
			String[] cells = rows[rowIdx].split(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)", -1);

			String rowValue = "";
			for (int cellIdx = 0; cellIdx < headers.length; cellIdx++) {
				String pairKV = "";
				String key = headers[cellIdx];
				// A row shorter than the header gets "" for its missing cells, and cells beyond
				// the header count are ignored.
				String value = cellIdx < cells.length ? cells[cellIdx].replaceAll("\\r", "") : "";
				// Empty or missing cells are left out of the object instead of being written as "".
				if (value.equals("")) {
					continue;
				}
				pairKV = getDoubleQuotes(key) + ":" + getDoubleQuotes(value);
				if (!rowValue.isEmpty()) {
					rowValue += ",";
				}
				rowValue += pairKV;
			}
			if (rowIdx > 1) {
				nameList += ",";
			}
			nameList += "{" + rowValue + "}";
		}

		nameList = "[" + nameList + "]";

		// Removes a UTF-8 byte order mark carried over from the first header.
		String str = nameList.replaceAll("\ufeff", "");
		// Turns quoted arrays back into raw JSON. For example, a cell [1,2] under header ids
		// becomes "ids":"[1,2]" and then "ids":[1,2].
		str = str.replace("\"[", "[").replace("]\"", "]");
		return str;
	}

	public static String parseFromFile(String pathCSV) {
		String content = FileUtil.readString(pathCSV);
		return parse(content);
	}
}
