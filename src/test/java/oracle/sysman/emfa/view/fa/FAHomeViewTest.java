package oracle.sysman.emfa.view.fa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.List;

import oracle.sysman.emInternalSDK.core.targetsearch.uimodel.ColumnAbstractList;
import oracle.sysman.emInternalSDK.core.targetsearch.uimodel.ColumnListItem;
import oracle.sysman.emInternalSDK.core.targetsearch.view.TreeNode;

import org.junit.Test;

public class FAHomeViewTest
{
    private static ColumnListItem item(String type, int count)
    {
        ColumnListItem item = new ColumnListItem();
        item.setValue(type);
        item.setCount(count);
        item.setName(type);
        item.setLabel(type);
        return item;
    }

    /** J019.1: the home page's type search tree puts a product family's products under the family's group; a product with no targets is left for the see-more link. */
    @Test
    public void productsGoUnderTheirFamilysGroup()
    {
        final ColumnListItem family = item("fusion_apps_pf_fin", 2), gl = item("fusion_apps_product_fin_gl", 3), ap = item("fusion_apps_product_fin_ap", 0);
        ColumnAbstractList types = new ColumnAbstractList();
        types.setArray(Arrays.asList(family, gl, ap));

        List<TreeNode> nodes = new FAHomeView().getNodesToAdd(types, false);

        assertEquals(2, nodes.size());
        TreeNode group = (TreeNode) nodes.get(0).getChildren().get(0);
        assertEquals(2, group.getChildren().size());
        assertSame(family, ((TreeNode) group.getChildren().get(0)).getItems().get(0));
        List<?> products = ((TreeNode) group.getChildren().get(1)).getChildren();
        assertEquals(1, products.size());
        assertSame(gl, ((TreeNode) products.get(0)).getItems().get(0));
    }
}
