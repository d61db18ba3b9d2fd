/*
 * Defines the operations every appliance client must supply: loading node data, status, ports,
 * rack layouts and the hostname-to-rack-unit map; reading identity, version and product; and
 * managing provisioning locks and node reprovisioning. OVCAClientFactory creates implementations
 * by reflection, so each needs a public no-argument constructor.
 */
package oracle.sysman.vt.ovca.client;

import java.util.List;
import java.util.Map;

import oracle.sysman.vt.ovca.model.Node;
import oracle.sysman.vt.ovca.model.OVCAVersion;
import oracle.sysman.vt.ovca.model.OpusPort;
import oracle.sysman.vt.ovca.model.RackLayout;
import oracle.sysman.vt.ovca.model.RackUnit;
import oracle.sysman.vt.ovca.model.StatusDetail;

public interface IOVCAClient {

    Map<String, Node> loadNodeData();

    Map<String, StatusDetail> getStatusMap();

    List<OpusPort> loadOpusPorts();

    RackLayout loadRackLayout();

    /**
     * OVCADataService passes any rack type other than "base" here.
     */
    RackLayout loadExpansionRackLayout(String rackType);

    String getUUID();

    void reprovisionNode(String hostName);

    boolean removeProvisioningLock();

    boolean createProvisioningLock();

    boolean isProvisioningLocked();

    String getProductOnRack();

    Map<String, RackUnit.RackUnitCoordinate> loadHostnameToRuMap();

    OVCAVersion getOVCAVersion();

    Boolean areNodesProvisioning();

	void processPasswdData(Map<String, String> passwdMap);
}
