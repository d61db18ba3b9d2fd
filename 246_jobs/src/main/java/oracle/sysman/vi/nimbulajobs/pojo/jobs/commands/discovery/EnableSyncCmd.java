/*
 * Turns on automatic synchronization for a site target and any number of cluster targets named in
 * the job parameters. Each name is looked up in turn. Only targets that exist and whose stored
 * SyncEnabled property is a valid value other than "true" have the flag set, and they are all
 * saved together with one saveProperties call. Both parameters are optional, and when no target
 * qualifies the job ends with {5, 0} without saving.
 */
package oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.discovery;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import oracle.sysman.emInternalSDK.vi.service.discovery.api.ClusterTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.SiteTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.Target;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.TargetFactory;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emInternalSDK.vi.service.util.ViEntityManagerUtil;
import oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.AbstractViCommand;

public class EnableSyncCmd extends AbstractViCommand {
    @Override
    protected int[] executeViCommand(HashMap cmdParams) {
        try {
            writeOutput("Preparing to enable Automatic Synchronization...");
            
            String siteTargetName = (String)cmdParams.get("site_target_name");
            String[] clsTargetNames = (String[])cmdParams.get("oracle_nimbula_cluster_target_name");
            
            ArrayList<Target> targets = new ArrayList<Target>();
            
            // The site name and the cluster names are checked separately, so either may be missing
            // while the other is still handled.
            if(!SdkViServiceUtil.isEmpty(siteTargetName)) {
                Target t = getSyncEnabledTarget("oracle_nimbula_site", siteTargetName);
                if(t != null) {
                    targets.add(t);
                }
            }
            
            if(!SdkViServiceUtil.isEmpty(clsTargetNames)) {
                for(int i=0; i<clsTargetNames.length; i++) {
                    Target t = getSyncEnabledTarget("oracle_nimbula_cluster", clsTargetNames[i]);
                    if(t != null) {
                        targets.add(t);
                    }
                }
            }
            
            // Reached when both parameters were absent or every target was skipped.
            if(SdkViServiceUtil.isNullOrEmpty(targets)) {
                writeOutput("No eligible targets to enable Automatic Synchronization.");
                return new int[]{5, 0};
            }
            writeOutput("Automatic Synchronization will be enabled for following target(s):");
            for(Target t : targets) {
                writeOutput(t.toShortString());
            }
            writeOutput("Enabling Automatic Synchronization...");
            // Only the targets collected above are saved; the lookups before this point wrote
            // nothing.
            ViEntityManagerUtil.instance().saveProperties(getConnection(), targets);
            writeOutput("Automatic Synchronization enabled successfully.");
            return new int[]{5, 0};
        } catch(SQLException sqle) {
            writeError("Error enabling Automatic Synchronization [" + sqle.getMessage()+"]", sqle);
            return new int[]{4, 7};
        }
        catch(Exception e) {
            writeError("Error enabling Automatic Synchronization [" + e.getMessage()+"]", e);
            return new int[]{4, 4};
        }
    }
    
    /**
     * Returns the target with its flag set, or null when it does not exist, its SyncEnabled
     * property is missing or empty, it is already enabled, or reading the property fails. Errors
     * inside the lookup are logged and not rethrown, so one bad target does not stop the others.
     * Exceptions from getConnection or TargetFactory, thrown before the lookup starts, still reach
     * the caller.
     */
    private Target getSyncEnabledTarget(String targetType, String targetName) throws Exception {
        Connection conn = getConnection();
        ViEntityManagerUtil entityMgr = ViEntityManagerUtil.instance();
        Target target = TargetFactory.getTarget(targetType, targetName);

        if (entityMgr.isEntityExist(conn, targetType, targetName)) {
            try {
                String syncEnabled = entityMgr.getProperty(conn, target, "SyncEnabled");
                if(!SdkViServiceUtil.isValid(syncEnabled)) {
                    writeOutput("Automatic Synchronization information is not available for target ["+
                                target.toShortString()+"]");
                    return null;
                }
                // The comparison ignores case, so "TRUE" or "True" counts as already enabled.
                if(Boolean.TRUE.toString().equalsIgnoreCase(syncEnabled)) {
                    writeOutput("Automatic Synchronization is already enabled for target [" +
                                target.toShortString()+"]");
                    return null;
                } else {
                    // Only cluster and site targets get the flag set; a target of any other class
                    // would be returned and saved unchanged.
                    if(target instanceof ClusterTarget) {
                        ((ClusterTarget)target).setSyncEnabled(true);
                    } else if(target instanceof SiteTarget) {
                        ((SiteTarget)target).setSyncEnabled(true);
                    }

                    return target;
                }
            }
            catch (Exception e) {
                writeError("Error getting information for target ["+
                              target.toShortString()+"] ["+e.getMessage()+"]", e);
                return null;
            }
        } else {
            writeOutput("Target [" + target.toShortString() +"] does not exist.\n");
        }
        return null;
    }
}
