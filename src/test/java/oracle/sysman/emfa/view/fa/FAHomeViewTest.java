package oracle.sysman.emfa.view.fa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emInternalSDK.core.targetsearch.uimodel.ColumnAbstractList;
import oracle.sysman.emInternalSDK.core.targetsearch.uimodel.ColumnListItem;
import oracle.sysman.emInternalSDK.core.targetsearch.view.TreeNode;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emfa.model.fa.FAHomeModel;
import oracle.sysman.emfa.model.fa.FAQueryBase;
import oracle.sysman.emfa.model.fa.FAQueryManager;

import org.junit.After;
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

    /** The home page's type search tree puts a product family's products under the family's group; a product with no targets is left for the see-more link. */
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

    /** A product with targets whose family item has no targets and is hidden still gets a group under the families node. */
    @Test
    public void productsOfAHiddenFamilyStillGetAGroup()
    {
        final ColumnListItem family = item("fusion_apps_pf_fin", 0), gl = item("fusion_apps_product_fin_gl", 3);
        ColumnAbstractList types = new ColumnAbstractList();
        types.setArray(Arrays.asList(family, gl));

        List<TreeNode> nodes = new FAHomeView().getNodesToAdd(types, false);

        assertEquals(2, nodes.size());
        TreeNode group = (TreeNode) nodes.get(0).getChildren().get(0);
        List<?> products = ((TreeNode) group.getChildren().get(0)).getChildren();
        assertSame(gl, ((TreeNode) products.get(0)).getItems().get(0));
    }

    private static Object proxy(Class<?> type, InvocationHandler h)
    {
        return Proxy.newProxyInstance(FAHomeViewTest.class.getClassLoader(), new Class<?>[] {type}, h);
    }

    @After
    public void clearConnections()
    {
        EMExecutionContext.setConnection(null);
        EMSecurityContext.setConnection(null);
    }

    /** The home model keeps the target types the repository lists in its type column, so the table query reaches the products level when a product type is listed. */
    @Test
    public void listedProductTypeLeadsTheTableQueryToProducts() throws Exception
    {
        final Iterator<String> types = Arrays.asList("fusion_apps_product_atf_atk").iterator();
        final String[] row = new String[1];
        OracleConnection conn = (OracleConnection) proxy(OracleConnection.class, (p, m, a) -> m.getName().equals("prepareCall")
            ? proxy(CallableStatement.class, (p2, m2, a2) -> m2.getName().equals("getInt") ? (Object) 1 : m2.getName().equals("execute") ? (Object) false : null)
            : proxy(OraclePreparedStatement.class, (p2, m2, a2) -> m2.getName().equals("getRowPrefetch") ? (Object) 10 : !m2.getName().equals("executeQuery") ? null
                : proxy(OracleResultSet.class, (p3, m3, a3) -> m3.getName().equals("next") ? (Object) (((String) a[0]).contains("DISTINCT TARGET_TYPE") && types.hasNext() && (row[0] = types.next()) != null) : row[0])));
        EMExecutionContext.setConnection(conn);
        EMSecurityContext.setConnection(conn);

        FAHomeModel model = (FAHomeModel) new FAHomeView().getHomeModel();
        model.addPageTargetTypes();
        StringBuilder query = new StringBuilder();
        new FAQueryBase(FAQueryManager.factory(model.getDataTree(), model.getColumnMgr())).buildTableQuery(query, null);

        assertTrue(query.toString().contains("products AS"));
        assertEquals("fusion_apps_product_atf_atk", model.getColumnMgr().getType_col().getArray().get(0).getValue());
    }
}
