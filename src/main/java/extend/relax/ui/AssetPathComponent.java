/*
 * Component that only carries an asset path, empty by default.
 */
package extend.relax.ui;

import editor.object.component.Component;

public class AssetPathComponent extends Component {
    public String assetPath = "";
}
