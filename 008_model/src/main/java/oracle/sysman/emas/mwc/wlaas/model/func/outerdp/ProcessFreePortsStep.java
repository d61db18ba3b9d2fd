/*
 * Reads the free ports found on the current host by the previous step and assigns them to either
 * the admin server or one managed server, going only by how many ports came back. With the domain
 * admin port enabled, an admin server takes three ports and a managed server four; otherwise they
 * take two and three. Admin ports are stored as their own scalar values, while managed server
 * ports are put in front of the accumulated msPortsString. In both cases the ports taken are
 * recorded as reserved for the host.
 */
package oracle.sysman.emas.mwc.wlaas.model.func.outerdp;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emas.mwc.common.model.util.FindFreePortsUtil;
import oracle.sysman.emas.mwc.wlaas.model.func.CommonComputeStep;

public class ProcessFreePortsStep extends CommonComputeStep
{
    @SuppressWarnings("unchecked")
    @Override
    public Object execute(Object[] params) throws ProcedureException
    {
        try
        {
            FindFreePortsUtil freePortsUtil = new FindFreePortsUtil(getExecutionContext(), getExecData());
            List<Integer> freePorts = freePortsUtil.getFreePorts();
            // A null or empty list fails the step with a hint to check the previous step's 'FREE
            // PORTS:' output line.
            if(freePorts==null || freePorts.isEmpty())
            {
                throw new Exception("Error: Free Ports list is empty. Check the output of previous step for line starting with 'FREE PORTS:'");
            }
            writelnDebugMsgToJobLog("Free Ports List: " + Arrays.toString(freePorts.toArray()));

            // The current job target is the host the ports were found on, and its name keys both
            // the reservation and the port string.
            String hostName = getExecutionContext().getCurrentTarget().getName();
            writelnDebugMsgToJobLog("Host Name: '" + hostName + "'");
            Iterator<Integer> itr = freePorts.iterator();
            int portsCountAdminServer;
            String isDomainAdminPortEnabled = getVariableValueAsString("isDomainAdminPortEnabled");
            // The comparison is case-sensitive, so only the exact string "true" selects three
            // admin ports.
            if(isDomainAdminPortEnabled.equals("true"))
            {
                portsCountAdminServer=3;
            }
            else
            {
                portsCountAdminServer=2;
            }
            // The position of each port in the list gives its role: listen, then SSL, then the
            // domain-wide admin port when that port is enabled. A count other than the two
            // expected ones leaves every scalar value and reservation unchanged.
            if(freePorts.size()==portsCountAdminServer) //ports for admin server
            {
                String adminPort = String.valueOf(itr.next());
                String sslAdminPort = String.valueOf(itr.next());

                setScalarData("adminPort", adminPort);
                setScalarData("sslAdminPort", sslAdminPort);

                writelnDebugMsgToJobLog("Found ports for admin server");
                writelnDebugMsgToJobLog("Admin server listen port : " + adminPort);
                writelnDebugMsgToJobLog("Admin server SSL listen port : " + sslAdminPort);
                String domainWideAdminPort = null;
                if(portsCountAdminServer==3)
                {
                    domainWideAdminPort = String.valueOf(itr.next());

                    setScalarData("domainWideAdminPort", domainWideAdminPort);

                    writelnDebugMsgToJobLog("Domain wide admin port : " + domainWideAdminPort);
                }
                // The listen and SSL ports are recorded as reserved, plus the domain admin port when
                // one was read.
                updateRequestWithPortsReserved(hostName, domainWideAdminPort==null ? new String[] {adminPort, sslAdminPort} : new String[] {adminPort, sslAdminPort, domainWideAdminPort});
            }
            else if(freePorts.size()==portsCountAdminServer+1) //ports for managed server
            {
                // Managed server ports come in the order listen, SSL, node manager, then the
                // domain admin port when it is enabled.
                String msPort = String.valueOf(itr.next());
                String sslMsPort = String.valueOf(itr.next());
                String nmPort = String.valueOf(itr.next());
                String prevMsPortsString = getVariableValueAsString("msPortsString");

                //build new ms ports String
                StringBuffer sb = new StringBuffer();
                // Each entry has the form host:ms:ssl:nm, with :admin added when that port is
                // enabled, and ends with ";".
                sb.append(hostName).append(":").append(msPort.trim()).append(":").append(sslMsPort.trim()).append(":").append(nmPort.trim());
                String domainAdminPort = null;
                if(portsCountAdminServer==3){
                    domainAdminPort = String.valueOf(itr.next());
                    sb.append(":").append(domainAdminPort.trim()).append(";");
                }
                else {
                    sb.append(";");
                }

                writelnDebugMsgToJobLog("Found ports for managed server");
                writelnDebugMsgToJobLog("Managed Server Port String : '" + sb + "'");


                //put it in front of the existing ms port string
                if(!isNullOrEmpty(prevMsPortsString))
                {
                    // The new entry goes first: entry "h2:8001:8002:5556;" with previous
                    // "h1:7001:7002:5556;" gives "h2:8001:8002:5556;h1:7001:7002:5556;".
                    sb.append(prevMsPortsString);
                }
                setScalarData("msPortsString", sb.toString());

                // The ms, ssl and nm ports are reserved, plus the domain admin port when one was
                // read.
                updateRequestWithPortsReserved(hostName, domainAdminPort==null ? new String[] {msPort, sslMsPort, nmPort} : new String[] {msPort, sslMsPort, nmPort, domainAdminPort});
            }

        }
        catch (Exception e)
        {
            // Any failure here, including the empty-list exception above, is reported through
            // throwException with this message.
            throwException("Exception during parsing the perl output", e);
        }
        return "";
    }
}
