/*
 * Runs per host after the free-port search and turns the ports found either into the admin
 * server's ports or into a managed-server entry. On the admin host, when no adminPort was given
 * and exactly two ports came back, the first becomes adminPort and the second sslAdminPort. Every
 * other case writes a host#port:port; entry in front of the current msPortsString. In both cases
 * the chosen ports are then recorded as reserved for this host.
 */
package oracle.sysman.emas.mwc.soaaas.func.outerdp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emas.mwc.common.model.util.FindFreePortsUtil;
import oracle.sysman.emas.mwc.soaaas.func.CommonComputeStep;

/*
 * Class to retrieve the free ports found on the current host and store them in a scalar data.
 */
public class ProcessFreePortsStep extends CommonComputeStep {

  @Override
  public Object execute(Object[] params) throws ProcedureException {
    try {

      FindFreePortsUtil freePortsUtil = new FindFreePortsUtil(getExecutionContext(), getExecData());
      List<Integer> freePorts = freePortsUtil.getFreePorts();

      String hostName = getExecutionContext().getCurrentTarget().getName();
      Iterator<Integer> itr = freePorts.iterator();

      String adminPortValue = getVariableValueAsString("adminPort");
      // Because exactly two ports are required, an admin host with any other count falls through
      // and is handled like a managed-server host.
      if (hostName.equals(getVariableValueAsString("adminServerHost"))
          && adminPortValue.length() == 0 && freePorts.size() == 2) {
        String adminPort = String.valueOf(itr.next());
        String sslAdminPort = String.valueOf(itr.next());

        setScalarData("adminPort", adminPort);
        setScalarData("sslAdminPort", sslAdminPort);
        writelnDebugMsgToJobLog("Found ports for admin server");
        writelnDebugMsgToJobLog("Admin server listen port : " + adminPort);
        updateRequestWithPortsReserved(hostName, new String[] { adminPort, sslAdminPort });
      } else {
        //managed server ports are stored in the form host#port:port;
        StringBuffer sb = new StringBuffer();
        List<String> portList = new ArrayList<String>();

        sb.append(hostName + "#");
        while (itr.hasNext()) {
          String port = String.valueOf(itr.next()).trim();
          portList.add(port);
          sb.append(port + ":");
        }
  
        // Drops the trailing ':'; with no free ports the entry stays "host#;".
        if (sb.charAt(sb.length() - 1) == ':') {
          sb.deleteCharAt(sb.length() - 1);
        }
        sb.append(";");
  
        writelnDebugMsgToJobLog("Found ports for managed server");
        writelnDebugMsgToJobLog("Managed Server Port String : '" + sb + "'");  
        
        // New entries go in front, so host h2 with ports 9001 and 9002 and a previous value
        // h1#8001:8002; yields h2#9001:9002;h1#8001:8002;.
        String prevMsPortsString = getVariableValueAsString("msPortsString");
        if (!isNullOrEmpty(prevMsPortsString)) {
          sb.append(prevMsPortsString);
        }
        setScalarData("msPortsString", sb.toString());
        
        updateRequestWithPortsReserved(hostName, portList.toArray(new String[portList.size()]));
      }
    } catch (Exception e) {
      throw new ProcedureException("Exception during parsing the perl output: " + e.getLocalizedMessage(), e);
    }

    return "";
  }

}
