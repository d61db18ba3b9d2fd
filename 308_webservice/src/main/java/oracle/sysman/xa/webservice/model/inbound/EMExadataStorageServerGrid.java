/*
 * Models an Exadata storage server grid target. It fixes the grid target type, builds REST links
 * that add a storageServers link beside the self link, and fills its storageServers list from the
 * repository's direct associations of this grid. loadAssociatedCells queries by the target type
 * and target name, so both must be set before it runs.
 */
package oracle.sysman.xa.webservice.model.inbound;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EMExadataStorageServerGrid extends EMTarget {
  /**
   * Holds the storage servers found by loadAssociatedCells or given to setStorageServers; the
   * getter returns this same list, not a copy.
   */
  List<EMExadataStorageServer> storageServers;

  /**
   * This constructor starts with an empty storageServers list.
   */
  public EMExadataStorageServerGrid() {
    // The superclass no-argument constructor leaves targetName, properties, additionalInfo and
    // monitoringAgents unset, so they must be set before any repository load.
    super();
    setTargetType("oracle_exadata_grid");
    storageServers = new ArrayList<EMExadataStorageServer>();
  }

  public EMExadataStorageServerGrid(String targetName, String targetType) {
    super(targetName, targetType);
    storageServers = new ArrayList<EMExadataStorageServer>();
  }

  public EMExadataStorageServerGrid(String targetName) {
    super(targetName, "oracle_exadata_grid");
    storageServers = new ArrayList<EMExadataStorageServer>();
  }

  public void setStorageServers(List<EMExadataStorageServer> storageServers) {
    this.storageServers = storageServers;
  }

  public List<EMExadataStorageServer> getStorageServers() {
    return storageServers;
  }

    /**
     * With no id, only the empty links map from the superclass remains. Example: id G1 and no
     * parent give a self href of /em/api/storageServerGrid/G1 and a storageServers href of
     * /em/api/storageServerGrid/G1/storageServers.
     */
    @Override
    public void generateLinks() {
        super.generateLinks();

        if (getId() != null) {
            String baseUrl = "/em/api";
            if ((getParentTarget() != null) && (getParentTarget().getId() != null) &&
                (getParentTarget().getSelfUrl() != null)) {
                baseUrl = getParentTarget().getSelfUrl();
            }

            String selfUrl = baseUrl + "/" + getEmResourceName() + "/" + getId();
            Map<String, String> map = new HashMap<String, String>();
            map.put("href", selfUrl);
            getLinks().put("self", map);
            setSelfUrl(selfUrl);

            String svrUrl =
                baseUrl + "/" + getEmResourceName() + "/" + getId() + "/" + "storageServers";
            Map<String, String> map2 = new HashMap<String, String>();
            map2.put("href", svrUrl);
            getLinks().put("storageServers", map2);
        }
    }

  /**
   * Appends one managed storage server, named after the destination, for each association of type
   * application_contains whose destination type is oracle_exadata, and skips every other
   * association. The list is not cleared first, so a second call appends the same servers again.
   */
  public void loadAssociatedCells(Connection conn) throws SQLException {

    List<EMAssociation> assocs = EMTarget.getDirectAssociations(this, conn);

    for (EMAssociation assoc : assocs) {
      if (("oracle_exadata".equals(assoc.getDestTargetType())) &&
          ("application_contains".equals(assoc.getAssocType()))) {
          EMExadataStorageServer svr = new EMExadataStorageServer(assoc.getDestTargetName());
          svr.setIsManagedTarget(true);
        getStorageServers().add(svr);
      }

    }
  }

    @Override
    public String getEmResourceName() {
        return "storageServerGrid";
    }

    @Override
    public void loadPropertiesFromEM(Connection conn) throws SQLException {
        super.loadPropertiesFromEM(conn);
    }

}
