package oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.discovery;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emInternalSDK.vi.service.discovery.api.ClusterTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.SiteTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.VirtualPlatformTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.VirtualServerTarget;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emInternalSDK.vi.service.util.ViEntityManagerUtil;
import oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.AbstractViCommand;

/**
 * Registers virtual server targets from parallel arrays indexed alike, skipping names that already
 * exist.
 */
public class AddVirtualServerTargetsCmd extends AbstractViCommand {
    @Override
    protected int[] executeViCommand(HashMap cmdParams) {
        try {
            writeOutput("Preparing to add Oracle Virtual Server targets...");

            String prefix = "oracle_si_virtual_server_";
            String[] targetNames = (String[])cmdParams.get(prefix+"target_name");

            // Unlike the platform command, an empty name list counts as success with nothing to
            // do.
            if(SdkViServiceUtil.isEmpty(targetNames)) {
                writeError("No Oracle Virtual Server targets to add.");
                return new int[]{5, 0};
            }

            String siteTargetName = (String)cmdParams.get("site_target_name");

            if(!SdkViServiceUtil.isValid(siteTargetName))
            {
                writeError("Site target name should not be null or empty.");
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

            String[] parentsType = (String[])cmdParams.get(prefix+"parent_target_type");

            if(SdkViServiceUtil.isEmpty(parentsType)) { 
                writeError("Parent target types should not be null or empty.");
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

            // When present, tenants are read by the same index, so the array must be as long as
            // targetNames.
            String[] propertyTenants = (String[])cmdParams.get(prefix+"tenant");

            // a missing tenant is only reported, not treated as an error
            if(SdkViServiceUtil.isEmpty(propertyTenants)) { 
                writeError("Target property 'Tenant' is null or empty.");
            }

            // Read but never used below.
            String[] slaveAgentUrls = (String[])cmdParams.get(prefix+"slave_agent_url");
            String[] stickToParents = (String[])cmdParams.get(prefix+"stick_to_parent");
            
            Connection conn = getConnection();
            ViEntityManagerUtil entityMgr = ViEntityManagerUtil.instance();
            SiteTarget site = new SiteTarget(siteTargetName);
            VirtualServerTarget tgt = null;
            List<VirtualServerTarget> targets = new ArrayList<VirtualServerTarget>();
            
            writeOutput("Preparing to add "+targetNames.length+" targets");
            String progress = null;
            for(int i=0; i<targetNames.length; i++) {
              progress = "("+(i+1)+"/"+targetNames.length+"): ";
              if(!entityMgr.isEntityExist(conn, "oracle_si_virtual_server", targetNames[i])) {
                tgt = new VirtualServerTarget(targetNames[i]);
                tgt.setSite(site);
                tgt.setDisplayName(targetDisplayNames[i]);
                tgt.setAgentUrl(agentUrls[i]);
                tgt.setNimbulaId(propertyNimbulaIDs[i]);
                if (!SdkViServiceUtil.isEmpty(propertyTenants))
                    tgt.setTenant(propertyTenants[i]);
                
                // A platform parent links the server to that platform and may add a cluster as
                // stick-to-parent; a site parent makes the site itself the stick-to-parent. Any
                // other type sets neither.
                if("oracle_si_virtual_platform".equals(parentsType[i])) {
                    tgt.setVirtualPlatform(new VirtualPlatformTarget(parents[i]));
                
                    //only set stick to parent if value is not null or empty.
                    if (!SdkViServiceUtil.isEmpty(stickToParents) && SdkViServiceUtil.isValid(stickToParents[i]))
                    {
                        tgt.setStickToParent(new ClusterTarget(stickToParents[i]));
                    }
                }
                else if("oracle_nimbula_site".equals(parentsType[i]))
                {
                    tgt.setStickToParent(site);
                }
                //set managed by
                tgt.setManagedBy(site);
                targets.add(tgt);
                writeOutput(progress+tgt.toString());
              } else {
                writeOutput(progress+"Oracle Virtual Server target \""+targetNames[i]+"\" already exists.");
              }
            } //for...loop
            if(SdkViServiceUtil.isNullOrEmpty(targets)) {
              writeOutput("No eligible Oracle Virtual Server targets to add.");
              return new int[]{5, 0};
            }
            writeOutput("Adding Oracle Virtual Server targets ("+targets.size()+")...");
            // All new targets are created in one call after the loop.
            entityMgr.createEntities(conn, targets);
            writeOutput(targets.size()+" Oracle Virtual Server targets added successfully.");
            
            return new int[]{5, 0};
        } catch(SQLException sqle) {
            writeError("Error adding Oracle Virtual Server targets [" + sqle.getMessage()+"]", sqle);
            return new int[]{4, 7};
        }
        catch(Exception e) {
            writeError("Error adding Oracle Virtual Server targets [" + e.getMessage()+"]", e);
            return new int[]{4, 4};
        }
    }

}
