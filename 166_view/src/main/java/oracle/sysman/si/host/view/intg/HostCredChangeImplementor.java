/*
 * Credential-change callback for host targets. It looks up the host and, when the host is deployed
 * on a server, returns that server's entity name paired with the server map target type and the
 * "ssh_creds_set" credential set.
 */
package oracle.sysman.si.host.view.intg;

import java.sql.Connection;
import java.util.List;
import java.util.Vector;

import oracle.sysman.emInternalSDK.si.target.server.entity.Server;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMMonCredChangeCallback;
import oracle.sysman.emSDK.core.sec.credstore.RelatedMonitoringData;
import oracle.sysman.si.extension.model.host.XHost;
import oracle.sysman.si.host.model.service.impl.SiHostSF;

public class HostCredChangeImplementor implements EMMonCredChangeCallback
{
  public HostCredChangeImplementor()
  {
  }

  public List<RelatedMonitoringData> getRelatedTargetNames(Connection conn, String targetName, String targetType, String setName)
      throws EMCredentialException
  {
    // The list stays empty when the host has no server it is deployed on.
    List<RelatedMonitoringData> dependentTargets = new Vector<RelatedMonitoringData>();
    // get host, query the server, add the servername to dependentTargets if not null
    SiHostSF serviceFacade = new SiHostSF();
    XHost host = serviceFacade.findHostByTargetName(targetName, targetType);
    Server server = host.getServerDeployedOn();
    if (null != server)
    {
      // The target type and credential set name are fixed literals, so every host maps to the same
      // kind of dependent entry.
      dependentTargets.add(new RelatedMonitoringData(server.getEntityName(), "oracle_si_server_map", "ssh_creds_set"));
    }
    
    return dependentTargets;
  }
}
