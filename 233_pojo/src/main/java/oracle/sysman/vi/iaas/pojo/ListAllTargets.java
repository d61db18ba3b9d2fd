/*
 * Collects the orchestration targets that a given Nimbula site manages, optionally narrowed to one
 * tenant, as an EMWork unit. The caller builds it with a connection, site, tenant and target type,
 * runs doWork, and only then reads getAllTargets or getServiceInstances; before doWork both return
 * empty results. doWork fills the name-to-GUID map from Util and copies its keys into the name
 * list, and getServiceInstances later pairs those names back with their GUIDs.
 */
package oracle.sysman.vi.iaas.pojo;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance;
import oracle.sysman.emSDK.core.util.misc.EMWork;

public class ListAllTargets implements EMWork{ 
   
    /**
     * Target name to target GUID; doWork replaces the whole map with the one Util returns.
     */
    Map<String, String> all = new HashMap<String,String>();
    List<String> instNames = new ArrayList<String>(); 
    
    /**
     * tenant is not checked in doWork and may be null, in which case Util lists every
     * orchestration of the site.
     */
    String site = null, tenant;
    Connection conn = null;
    TargetType type = null;

    
    public static enum TargetType {INSTANCES, VOLUMES, ORCHESTRATIONS};
    
    public ListAllTargets(Connection conn, String site, String tenant,  TargetType type) {
        this.conn = conn; this.site = site; this.tenant = tenant; this.type = type;
    }

    @Override
    public void doWork() throws Exception {
        if(conn==null || site== null) {
            throw new Exception("Connection or site cannot be null");
        }
        
        // Only ORCHESTRATIONS is handled; INSTANCES, VOLUMES or a null type all end in the
        // exception below.
        if (type == TargetType.ORCHESTRATIONS) {
            this.all = Util.getListOfTargetsInSite(conn, site, Constants.INSTANCE_TYPE_ORCHESTRATION,tenant);            
            
            if(null != all && !all.isEmpty()) {
                Iterator<Map.Entry<String,String>> entries = all.entrySet().iterator();
                while (entries.hasNext()) {
                    Map.Entry<String,String> entry = entries.next();
                    instNames.add(entry.getKey());
                }
            }
            
        } else {
            throw new Exception("Unsupported target type: "+ type);
        }
    }

    public List<String> getAllTargets() {
        return instNames;
    }
    
    public Set<CfwServiceInstance> getServiceInstances() {
        Set<CfwServiceInstance> insts = new HashSet<CfwServiceInstance>(); 
        for(String instanceToRegister : this.instNames) {
            CfwServiceInstance cfwInst = new CfwServiceInstance(instanceToRegister, Constants.INSTANCE_TYPE_ORCHESTRATION);
            cfwInst.setTargetGuid(all.get(instanceToRegister));
            insts.add(cfwInst);            
        }
        return insts;
    }

}
