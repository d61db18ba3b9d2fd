/*
 * Validates a job's parallel parameter arrays that describe virtual platform targets, builds a
 * VirtualPlatformTarget for each name not already in the repository, and creates them all in one
 * call at the end. Virtual server NimbulaIDs passed alongside are grouped by their parent name
 * first. Each new platform whose name matches a group gets its own vector parameter
 * "<name>_virtual_servers", which ExecAssocCollVirtualPlatformCmd later reads, and a final vector
 * parameter lists those platform names. Validation failures return {4, 1}, SQL errors {4, 7} and
 * other exceptions {4, 4}.
 */
package oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.discovery;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.vi.service.discovery.api.ClusterTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.PhysicalServerTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.SiteTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.VirtualPlatformTarget;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emInternalSDK.vi.service.util.ViEntityManagerUtil;
import oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.AbstractViCommand;

public class AddVirtualPlatformTargetsCmd extends AbstractViCommand {
    @Override
    protected int[] executeViCommand(HashMap cmdParams) {
        
        // Maps a parent target name to the NimbulaIDs of its virtual servers; insertion order is
        // kept, so each list follows the order in which the IDs arrived.
        Map<String, List<String>> virtualServerMap = new LinkedHashMap<String, List<String>>();
        
        try {
            writeOutput("Preparing to add Oracle Virtual Platform targets...");

            String siteTargetName = (String)cmdParams.get("site_target_name");

            if(!SdkViServiceUtil.isValid(siteTargetName))
            {
                writeError("Site target name should not be null or empty.");
                return new int[]{4, 1};
            }

            String prefix = "oracle_si_virtual_platform_";
            String virtualServerPrefix = "oracle_si_virtual_server_";
            // The association parameter name works out to
            // "oracle_si_virtual_platform_target_name_assoc".
            String virtualPlatformTargetNameAssoc = prefix+"target_name"+"_assoc";
            List<String> virtualPlatformTargetNameAssocList = new ArrayList<String>();
            
            // The main loop reads the five required arrays below by the same index as targetNames,
            // so each must be at least as long; a shorter one raises
            // ArrayIndexOutOfBoundsException, which ends the job through the generic catch with
            // {4, 4}.
            String[] targetNames = (String[])cmdParams.get(prefix+"target_name");

            if(SdkViServiceUtil.isEmpty(targetNames)) { 
                writeError("Target names should not be null or empty.");
                return new int[]{4, 1};
            }

            String[] targetDisplayNames = (String[])cmdParams.get(prefix+"target_display_name");

            if(SdkViServiceUtil.isEmpty(targetDisplayNames)) { 
                writeError("Target display names should not be null or empty.");
                return new int[]{4, 1};
            }

            String[] agentUrls = (String[])cmdParams.get(prefix+"agent_url");

            if(SdkViServiceUtil.isEmpty(agentUrls)) { 
                writeError("Target agent URLs should not be null or empty.");
                return new int[]{4, 1};
            }

            String[] parents = (String[])cmdParams.get(prefix+"parent_target_name");

            if(SdkViServiceUtil.isEmpty(parents)) { 
                writeError("Parent target names should not be null or empty.");
                return new int[]{4, 1};
            }

            String[] propertyNimbulaIDs = (String[])cmdParams.get(prefix+"nimbula_id");

            if(SdkViServiceUtil.isEmpty(propertyNimbulaIDs)) { 
                writeError("Target property 'NimbulaID' should not be null or empty.");
                return new int[]{4, 1};
            }

            // These two arrays are optional and may be null; stickToParents may also hold empty
            // entries, but when present it is indexed in step with targetNames.
            String[] slaveAgentUrls = (String[])cmdParams.get(prefix+"slave_agent_url");
            String[] stickToParents = (String[])cmdParams.get(prefix+"stick_to_parent");
            
            String[] virtualServerNimbulaIds = (String[])cmdParams.get(virtualServerPrefix+"nimbula_id");
            String[] virtualServerParents = (String[])cmdParams.get(virtualServerPrefix+"parent_target_name");

            // Parents are indexed in step with the IDs, so when IDs are given the parent array
            // must be present and at least as long, or the job fails with {4, 4}. For IDs [v1, v2,
            // v3] with parents [p1, p1, p2], the map becomes {p1=[v1, v2], p2=[v3]}.
            if( virtualServerNimbulaIds!=null ) {
                String virtualServerNimbulaId = null;
                String virtualServerParent = null;
                for(int i=0; i< virtualServerNimbulaIds.length; i++) {
                    virtualServerNimbulaId = virtualServerNimbulaIds[i];
                    virtualServerParent = virtualServerParents[i];
                    updateVirtualServerMap(virtualServerMap,virtualServerParent, virtualServerNimbulaId);
                }
            }
            
            Connection conn = getConnection();
            ViEntityManagerUtil entityMgr = ViEntityManagerUtil.instance();
            SiteTarget site = new SiteTarget(siteTargetName);
            VirtualPlatformTarget tgt = null;
            List<VirtualPlatformTarget> targets = new ArrayList<VirtualPlatformTarget>();
            List<String> virtualServers = null;
            String paramName = null;
            
            writeOutput("Preparing to add "+targetNames.length+" targets");
            String progress = null;
            for(int i=0; i<targetNames.length; i++) {
              progress = "("+(i+1)+"/"+targetNames.length+"): ";
              // Names already in the repository are only reported, so rerunning the job with the
              // same input does not add a target twice.
              if(!entityMgr.isEntityExist(conn, "oracle_si_virtual_platform", targetNames[i])) {
                tgt = new VirtualPlatformTarget(targetNames[i]);
                tgt.setDisplayName(targetDisplayNames[i]);
                tgt.setAgentUrl(agentUrls[i]);
                tgt.setNimbulaId(propertyNimbulaIDs[i]);
                tgt.setPhysicalServer(new PhysicalServerTarget(parents[i]));

                // The version is compared against this row's own agent URL, so whether a target
                // gets a cluster identifier depends on its own agent.
                boolean greatOrEqual121030 = SdkViServiceUtil.compareAgentViPluginVersion(agentUrls[i],"12.1.0.3.0") >= 0;

                // agents with plugin version 13.1.1.0.0 get no cluster identifier
                boolean equal131100 = SdkViServiceUtil.compareAgentViPluginVersion(agentUrls[i],"13.1.1.0.0" ) == 0;

                // The stick-to-parent name is used only when it splits on "/" into exactly three
                // parts. The middle part, with dots turned into underscores, becomes the cluster
                // identifier, so "a/b.c/d" gives "b_c". Any other shape leaves the identifier
                // unset, while the stick-to-parent link below is still set.
                if (greatOrEqual121030 && !equal131100
                        && !SdkViServiceUtil.isEmpty(stickToParents) && SdkViServiceUtil.isValid(stickToParents[i])) {

                    String clusterTargetName = stickToParents[i];
                    String[] parts = clusterTargetName.split("/");

                    if( parts != null && parts.length==3) {
                        String gid = parts[1].replace(".","_");
                        tgt.setGraphiteClusterIdentifer(gid);
                    }
                }
                    
                //only set stick to parent if value is not null or empty.
                if(!SdkViServiceUtil.isEmpty(stickToParents) && SdkViServiceUtil.isValid(stickToParents[i])) {
                	tgt.setStickToParent(new ClusterTarget(stickToParents[i]));
                }
                //set managed by
                tgt.setManagedBy(site);
                targets.add(tgt);
                writeOutput(progress+tgt.toString());
                
                // The lookup needs a virtual server's parent name to equal this platform's target
                // name; a platform with no match gets no vector parameter and is left out of the
                // association list.
                virtualServers = virtualServerMap.get(targetNames[i]);
                
                if(virtualServers != null && virtualServers.size() > 0) {
                    paramName = targetNames[i]+"_virtual_servers";
                    this.writeOutput("Adding parameter name: "+paramName+" value: "+virtualServers);
                    this.addVectorParams(paramName,virtualServers);   
                    virtualPlatformTargetNameAssocList.add(targetNames[i]);
                } 
              } else {
                writeOutput(progress+"Oracle Virtual Platform target \""+targetNames[i]+"\" already exists.");
              }
            } //for...loop
            // When every name already existed, nothing is created and the association parameter is
            // not written, yet the job still returns {5, 0}, as a full run does.
            if(SdkViServiceUtil.isNullOrEmpty(targets)) {
              writeOutput("No eligible Oracle Virtual Platform targets to add.");
              return new int[]{5, 0};
            }
            writeOutput("Adding Oracle Virtual Platform targets ("+targets.size()+")...");
            // All new targets are created in one call after the loop, so the per-target vector
            // parameters above have already been added even if this call throws.
            entityMgr.createEntities(conn, targets);
            writeOutput(targets.size()+" Oracle Virtual Platform targets added successfully.");
            this.writeOutput("Adding parameter name: "+virtualPlatformTargetNameAssoc+" value: "+virtualPlatformTargetNameAssocList);
            this.addVectorParams(virtualPlatformTargetNameAssoc,virtualPlatformTargetNameAssocList);            
            return new int[]{5, 0};
        } catch(SQLException sqle) {
            writeError("Error adding Oracle Virtual Platform targets [" + sqle.getMessage()+"]", sqle);
            return new int[]{4, 7};
        }
        catch(Exception e) {
            writeError("Error adding Oracle Virtual Platform targets [" + e.getMessage()+"]", e);
            return new int[]{4, 4};
        }
    }

    /**
     * Appends the ID to the parent's list, creating the list on first use; a repeated ID is stored
     * again, not merged.
     */
    private void updateVirtualServerMap(Map<String, List<String>> map, String parent, String nimbulaId) {
        List<String> virtualServers = map.get(parent);
        if( virtualServers == null) {
            virtualServers = new ArrayList<String>();
            map.put(parent,virtualServers);
        }
        virtualServers.add(nimbulaId);
    }
}
