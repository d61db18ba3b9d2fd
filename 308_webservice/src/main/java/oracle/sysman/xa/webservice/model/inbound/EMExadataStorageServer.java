/*
 * Models an Exadata storage cell as an EM target, keyed by name and carrying its management IP
 * address. It turns monitoring settings into target properties for createManageableEntity and
 * reads the IP back in loadPropertiesFromEM. It also runs repository queries on the execution
 * context's connection to find the parent grid and to decide whether a cell with a given serial
 * number already exists.
 */
package oracle.sysman.xa.webservice.model.inbound;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.xa.webservice.model.outbound.OCIRequestAttr;

public class EMExadataStorageServer extends EMTarget {
  String mgmtIpAddress;
  
  
  public EMExadataStorageServer() {
    super();
    setTargetType("oracle_exadata");
  }
  
  public EMExadataStorageServer(String targetName, String targetType) {
    super(targetName, targetType);
  }
  
  public EMExadataStorageServer(String targetName) {
    super(targetName, "oracle_exadata");
  }
  
 

  /**
   * The mechanism picks the SupportExacli value. RESTAPI gives 2 plus an optional
   * TrustSelfSignedCert (1 for true, otherwise 0) and SecurityProtocol, and EXACLI gives 1. Any
   * other mechanism, or a null monitoringInfo, adds only CellName and MgmtIPAddr.
   */
  public List<TargetProperty> extractTargetProperties(EMExadataCloudInfraCreateReq.MonitoringInfo monitoringInfo) {
    List<TargetProperty> props = new ArrayList<>();
    props.add(new TargetProperty("CellName", getName()));
    props.add(new TargetProperty("MgmtIPAddr", getMgmtIpAddress()));
    // rest API 
    if (monitoringInfo != null) {
      if ("RESTAPI".equals(monitoringInfo.getMonitoringMechanism())) {
        props.add(new TargetProperty("SupportExacli", "2"));
        if (monitoringInfo.getTrustSelfSignedCert() != null && !"".equals(monitoringInfo.getTrustSelfSignedCert())) 
          props.add(new TargetProperty("TrustSelfSignedCert", monitoringInfo.getTrustSelfSignedCert() == true? "1" : "0"));
        if (monitoringInfo.getHttpsProtocol() != null && !"".equals(monitoringInfo.getHttpsProtocol())) 
          props.add(new TargetProperty("SecurityProtocol", monitoringInfo.getHttpsProtocol() ));
      } else if ("EXACLI".equals(monitoringInfo.getMonitoringMechanism())) {
        props.add(new TargetProperty("SupportExacli", "1"));
      }
    }
    
    return props;
  }

  /**
   * Looks up the storage grid that contains this cell.
   * @return name of the parent grid target, or null if there is none
   * @throws SQLException
   */
  public String getParentGridTargetName() throws SQLException {
    OraclePreparedStatement stmt = null;
    ResultSet rs = null;
    EMConnection repConn = null;
    
    try {
    // Only the statement and the result set are closed in the finally block, and that happens on
    // the null return too.
    repConn = (EMConnection) EMExecutionContext.getExecutionContext().getConnection();
    stmt  = (OraclePreparedStatement) repConn.prepareStatement(
            "select source_target_name from mgmt$target_associations " +
                    "where assoc_target_type=?  " +
                    "and assoc_target_name=?  " +
                    "and source_target_type='oracle_exadata_grid'  " +
            "and assoc_def_name='application_contains'");
    
    
    stmt.setString(1, getTargetType());
    stmt.setString(2, getTargetName());
    
    rs = stmt.executeQuery();
    // If several grids contain the cell, only the first row is returned, in whatever order the
    // query yields it.
    if (!rs.next())
      return null;
    return rs.getString(1);
    } finally {
      JDBCUtil.close(stmt, rs);
    }
  }
  
  // assume a entity..is being created with right name and type (serial no. can be different)
  // wrong serial no simulating delete and create case... EMTarget can't do the serial check.
  public static boolean isExistingCell(ManageableEntity me, String serialNo) throws SQLException {
    // Without a serial number, existence is whatever isEMTarget reports. With one, the cell counts
    // as existing only if mgmt$xa_cell has a row for this type and name whose id equals the
    // serial. A stored id A against serial B returns false, so the caller treats the cell as new.
    boolean isExistingTarget = EMTarget.isEMTarget(me);
    if(serialNo == null || "".equals(serialNo)) 
      return isExistingTarget;
    else {
      OraclePreparedStatement stmt = null;
      ResultSet rs = null;
      EMConnection repConn = null;
      
      try {
      repConn = (EMConnection) EMExecutionContext.getExecutionContext().getConnection();
      stmt  = (OraclePreparedStatement) repConn.prepareStatement(
              "select id from mgmt$xa_cell where target_type=? and target_name=?");
      
      stmt.setString(1, me.getType());
      stmt.setString(2, me.getName());
      rs = stmt.executeQuery();
      
      if (!rs.next() || !serialNo.equals(rs.getString(1)))
        return false;
      else 
        return true;
      } finally {
        JDBCUtil.close(stmt, rs);
      }
     
      
    }
  }
  


  /**
   * A credential lookup failure is propagated to the caller rather than leaving the cell with no
   * ExaCLI credentials.
   */
  public void createManageableEntity(String credName, EMExadataCloudInfraCreateReq.MonitoringInfo monitoringInfo) throws Exception {
    // Properties are set on the entity before the credential lookup, so a lookup failure leaves an
    // entity that has properties but no credential map.
    super.createManageableEntity();
    List<TargetProperty> props = extractTargetProperties(monitoringInfo);
    
    setProperties(props);
    getManageableEntity().setProperties(getProperties().toArray(new TargetProperty[0]));
    
    try {
      HashMap <String, EMCredential> credsMap = new HashMap<>();
      
      EMCredential cred = OCIRequestAttr.Creds.getCredential(credName).getCredential();
      // A null credential gives an empty credential map and not an error.
      if (cred != null)
        credsMap.put("ExaCLIMonitoringCreds", cred);
     
      getManageableEntity().setMonitoringCredentials(credsMap);
    } catch ( Exception e) { throw e; }
  }
  
  /**
   * Only MgmtIPAddr is copied into a field, and every other stored property falls through the
   * empty default and stays only in the property list.
   */
  public void loadPropertiesFromEM(Connection conn) throws SQLException {
    super.loadPropertiesFromEM(conn);
    
    
    for ( TargetProperty p : getProperties() ) {
      String propName = p.getName();
      String propValue = p.getValue();
      switch(propName) {
        
        case "MgmtIPAddr":
          setMgmtIpAddress(propValue);
         break;
        default:
      }
      
    }
  }

  public void setMgmtIpAddress(String mgmtIpAddress) {
    this.mgmtIpAddress = mgmtIpAddress;
  }

  public String getMgmtIpAddress() {
    return mgmtIpAddress;
  }

  @Override
  public String getEmResourceName() {
    return "storageServers";
  }


}
