package oracle.sysman.si.server.ui.intg;

import java.sql.Connection;
import java.util.List;
import java.util.Vector;

import oracle.sysman.emInternalSDK.si.target.host.entity.Host;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMMonCredChangeCallback;
import oracle.sysman.emSDK.core.sec.credstore.RelatedMonitoringData;
import oracle.sysman.si.extension.model.server.XServer;
import oracle.sysman.si.server.model.service.impl.SiServerSF;

/**
 * Credential change callback for the oracle_si_server_map target type. During credential
 * update/clear, the credential framework invokes this callback to get the Host targets
 * deployed on the current SI Server target that depend on the changed credentials.
 */
public class ServerCredChangeImplementor implements EMMonCredChangeCallback {
  /**
   * The only credential set whose change is propagated to hosts.
   */
  private static final String SSH_CREDS_SET = "ssh_creds_set";

  /**
   * Returns the remote Host targets deployed on the given SI Server target that depend on
   * the changed credential set.
   * 
   * @param conn
   *          : A connection object which is passed by the framework during the invocation of this API.
   * @param targetName
   *          : Name of the SI Server target when the credentials are updated or cleared
   * @param targetType
   *          : Type of the target, i.e. "oracle_si_server_map", during credential updation or
   *          clear
   * @param setName
   *          : Credential set name
   * 
   * @return List<RelatedMonitoringData> containing the remote Host targets (oracle_si_host_remote)
   *         deployed on the SI Server target, when the ssh_creds_set credentials are updated or cleared
   * @throws EMCredentialException
   */
  @Override
  public List<RelatedMonitoringData> getRelatedTargetNames(Connection conn, String targetName,
    String targetType, String setName) throws EMCredentialException {
    // The returned list is empty, not null, when nothing depends on the changed set.
    List<RelatedMonitoringData> dependentTargets = new Vector<RelatedMonitoringData>();
    SiServerSF serviceFacade = new SiServerSF();
    // Throws NullPointerException if no server matches targetName.
    XServer server = serviceFacade.findServerByTargetName(targetName);
    List<Host> hostList = server.getHostDeployedOnServerList();
    if (hostList != null && !hostList.isEmpty()) {
      for (Host host : hostList) {
        // Only remote hosts are reported; other host types deployed on the server are skipped.
        if ("oracle_si_host_remote".equals(host.getTargetType())) {
          // This check does not depend on the host, so any set other than ssh_creds_set gives an
          // empty list.
          if (SSH_CREDS_SET.equals(setName)) {
            dependentTargets.add(new RelatedMonitoringData(host.getEntityName(),
              "oracle_si_host_remote", SSH_CREDS_SET));
          }
        }
      }
    }
    return dependentTargets;
  }
}
