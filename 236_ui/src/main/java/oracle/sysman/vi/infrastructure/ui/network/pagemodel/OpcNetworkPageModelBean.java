/*
 * A placeholder bean with no state or behaviour.
 */
package oracle.sysman.vi.infrastructure.ui.network.pagemodel;

public class OpcNetworkPageModelBean {
    public OpcNetworkPageModelBean() {
    }
}
