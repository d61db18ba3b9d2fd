package oracle.sysman.pp.dn.ui.beans;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import javax.servlet.http.HttpServletRequest;

import org.junit.Test;

public class SelectedTargetsBeanTest {

    /** Nodes added to the delete-node table are listed once each (names compared without case) and start marked for deletion. */
    @Test
    public void addedNodesAreListedOnceAndMarkedForDeletion() {
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] {HttpServletRequest.class}, (p, m, a) -> null);
        SelectedTargetsBean bean = new SelectedTargetsBean(request);
        bean.addNodesToAvailableNodeList(Arrays.asList("node1", "node2", "NODE1"));
        assertEquals(Arrays.asList("node1", "node2"), bean.getAvailableNodeList());
        assertEquals(Arrays.asList("node1", "node2"), bean.getSelectedNodeList());
        assertEquals(2, bean.getRowsToDelete().getLength());
    }
}
