package oracle.sysman.ssa.console.ui.request;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Product;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ProductConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemConfig;
import oracle.sysman.ssa.console.util.SSAVmSizeObject;

import org.apache.myfaces.trinidad.model.TreeModel;
import org.junit.Test;

public class SSAProductTreeNodeTest
{
    /** Searching the product properties for text with an opening brace lists the property whose name holds it. */
    @Test
    public void searchTextWithABraceFindsTheProperty()
    {
        final Product.ProductProperty port = new Product.ProductProperty() {
            @Override public String getName() { return "port{http}"; }
        };
        final ProductConfiguration product = new ProductConfiguration() {
            @Override public Map<Product.ProductProperty, String> getMapOfPropertyValues() { return Collections.singletonMap(port, "8080"); }
        };
        VirtualSystemConfig server = new VirtualSystemConfig() {
            @Override public List<ProductConfiguration> getProductConfigurations() { return Collections.singletonList(product); }
        };
        SSAVirtualSystemNode node = new SSAVirtualSystemNode(server, null, Collections.<SSAVmSizeObject>emptyList());
        node.setProductSearchString("port{");

        TreeModel products = node.getProductTreeModel();
        products.setRowIndex(0);
        List<SSAProductTreeNode> properties = ((SSAProductTreeNode) products.getRowData()).getChildren();

        assertEquals(1, properties.size());
    }
}
