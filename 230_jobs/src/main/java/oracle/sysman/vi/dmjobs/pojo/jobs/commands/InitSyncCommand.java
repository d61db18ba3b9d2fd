/*
 * Works out which virtual server targets need to be created or removed for a virtual platform, by
 * comparing the domains in its configuration snapshot with the domains recorded in target
 * properties in EM. Domains present in both are left alone. Snapshot-only domains go to
 * "add_vs_name_list" and EM-only targets go to "dereg_vs_name_list". These lists and the
 * platform's agent URL are passed on as job parameters for later steps.
 */
package oracle.sysman.vi.dmjobs.pojo.jobs.commands;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.vi.dmjobs.pojo.jobs.DbUtil;

public class InitSyncCommand extends AbstractVICommand {

    @Override
    protected int[] executeVICommand(HashMap cmdParams) {
        try {
            String paramVpGuid = (String) cmdParams.get("vp_guid");
            if (paramVpGuid == null) {
                writeError("Virtual Platform GUID cannot be null");
                LOGGER.error("Virtual Platform GUID cannot be null");
                return new int[] { 4, 2 };
            }

            String paramVpName = (String) cmdParams.get("targetName");
            if (paramVpName == null) {
                writeError("Virtual Platform target name cannot be null");
                LOGGER.error("Virtual Platform target name cannot be null");
                return new int[] { 4, 2 };
            }

            String paramVpType = (String) cmdParams.get("targetType");
            if (paramVpType == null) {
                writeError("Virtual Platform target type cannot be null");
                LOGGER.error("Virtual Platform target type cannot be null");
                return new int[] { 4, 2 };
            }

            Connection conn = this.getConnection();
            List<String> addVsNameList = new ArrayList<String>();
            List<String> deregVsNameList = new ArrayList<String>();
            // The snapshot is a list of DomainData. The EM side is a map from target name to
            // DomainData, so removals can be reported by target name.
            List<DomainData> domainListFromCfg = DbUtil.getDomainsFromCfg(conn, paramVpGuid);
            Map<String, DomainData> domainMapFromTgtProps = DbUtil.getDomainsFromTgtProps(conn, paramVpGuid);
            int totalDereg = 0;
            int totalCreate = 0;
            writeOutput("List of domains from snapshot:");
            for (DomainData domain : domainListFromCfg) {
                writeOutput(domain.toString());
            }

            writeOutput("Number of domains from snapshot=" + domainListFromCfg.size());
            writeOutput(System.getProperty("line.separator"));
            writeOutput("List of targets in EM:");
            for (Map.Entry<String, DomainData> domainEntryFromTgtProps : domainMapFromTgtProps.entrySet()) {
                writeOutput("Target Name=" + domainEntryFromTgtProps.getKey() + " ;" + domainEntryFromTgtProps.getValue());
            }
            writeOutput("Number of targets in EM=" + domainMapFromTgtProps.size());
            // With both sides empty, the method returns success before any parameter is added. No
            // lists and no agent_url are published in that case.
            if (domainListFromCfg.size() == 0 && domainMapFromTgtProps.size() == 0) {
                return new int[] { 5, 0 };
            }
            // If one side is empty, everything on the other side goes straight to a single list.
            // The full comparison runs only when both sides have entries.
            if (domainListFromCfg.size() == 0) {
                if (domainMapFromTgtProps.size() > 0) {
                    writeOutput(System.getProperty("line.separator"));
                    writeOutput("List of targets to be removed:");
                    for (Map.Entry<String, DomainData> domainEntryFromTgtProps : domainMapFromTgtProps.entrySet()) {
                        deregVsNameList.add(domainEntryFromTgtProps.getKey());
                        writeOutput("Target Name=" + domainEntryFromTgtProps.getKey() + " ;" + domainEntryFromTgtProps.getValue());
                        totalDereg++;
                    }
                    writeOutput("Total number of targets to be removed=" + totalDereg);
                }
            } else if (domainMapFromTgtProps.size() == 0) {
                writeOutput(System.getProperty("line.separator"));
                writeOutput("List of targets to be created:");
                for (DomainData domain : domainListFromCfg) {
                    addVsNameList.add(domain.getDomainName());
                    writeOutput(domain.toString());
                    totalCreate++;
                }
                writeOutput("Total number of targets to be created=" + totalCreate);
            } else {
                writeOutput(System.getProperty("line.separator"));
                writeOutput("List of targets to be removed:");
                // domains found in both are dropped from the snapshot list; the rest of it is created
                for (Map.Entry<String, DomainData> domainEntryFromTgtProps : domainMapFromTgtProps.entrySet()) {
                    // The remove call depends on DomainData equality and deletes only the first
                    // equal element. Example: snapshot [A, B] and EM {tA=A, tC=C}. A is removed
                    // from the snapshot list, tC is added for removal, and the remaining B is
                    // created in the loop below. Duplicate snapshot entries would leave a copy
                    // behind to be created.
                    if (!domainListFromCfg.remove(domainEntryFromTgtProps.getValue())) {
                        deregVsNameList.add(domainEntryFromTgtProps.getKey());
                        writeOutput("Target Name=" + domainEntryFromTgtProps.getKey() + " ;" + domainEntryFromTgtProps.getValue());
                        totalDereg++;
                    }
                }
                writeOutput("Total number of targets to be removed=" + totalDereg);
                writeOutput(System.getProperty("line.separator"));
                writeOutput("List of targets to be created:");
                for (DomainData domain : domainListFromCfg) {
                    // Targets to create are named by the domain name. Targets to remove are named
                    // by the EM target name, which is the map key.
                    addVsNameList.add(domain.getDomainName());
                    writeOutput(domain.toString());
                    totalCreate++;
                }
                writeOutput("Total number of targets to be created=" + totalCreate);
            }
            addVectorParams("add_vs_name_list", addVsNameList);
            addVectorParams("dereg_vs_name_list", deregVsNameList);
            // The agent URL is looked up from the platform's name and type. It is published with
            // the lists for the later steps.
            String agentUrl = DbUtil.getEmdUrl(conn, paramVpName, paramVpType);
            addScalarParam("agent_url", agentUrl);
            writeOutput(System.getProperty("line.separator"));
            writeOutput("Initialization Succeeded.");
            return new int[] { 5, 0 };
        } catch (Exception e) {
            LOGGER.error("Error initializing synchronization.[" + e.getMessage() + "]", e);
            writeError("Error initializing synchronization.[" + e.getMessage() + "]");
            return new int[] { 4, 1 };
        }
    }

}
