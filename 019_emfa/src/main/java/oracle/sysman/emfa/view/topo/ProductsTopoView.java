/*
 * A topology view that only inherits the base view implementation.
 */
package oracle.sysman.emfa.view.topo;

import oracle.sysman.emSDK.core.topology.ui.adfintg.ViewImpl;

public class ProductsTopoView extends ViewImpl {
    public ProductsTopoView() {
    }
}
