/*
 * Holds the runtime variables for the 11.2 RAC provisioning job on top of the variable store in
 * ProvCommonRuntimeDataBean. setData copies the library-step map into those variables.
 * getInstanceName builds and caches a unique job name from them, and submit passes that name to
 * the parent's submit. The prereqs-only flag is mirrored into an inverted boolean variable.
 */
package oracle.sysman.pp.racprov.ui.eleven2.databeans;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.core.provcommon.dp.DeplTargetList;
import oracle.sysman.emInternalSDK.core.provcommon.ui.databeans.ProvCommonRuntimeDataBean;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvisioningUtil;
import oracle.sysman.emSDK.core.paf.PAFException;

import org.apache.log4j.Category;

public class RuntimeDataBean extends ProvCommonRuntimeDataBean
{
    private static final Category LOGGER = Category
            .getInstance(RuntimeDataBean.class);

    /**
     * Empty until the first getInstanceName call or a setter call; any non-empty value is returned
     * as is.
     */
    private String instanceName = "";

    // If true, only prereqs will be run
    private boolean prereqsOnly;


    public RuntimeDataBean(Map runtimeObjects)
    {
        super(runtimeObjects);
    }

    public RuntimeDataBean(String pafInstanceID)
    {
        super(pafInstanceID);
    }


    /**
     * Always returns a new empty map, so this bean adds no request data.
     */
    public Map getData(HttpServletRequest request)
    {
        Map beanObjectMap = new HashMap();

        return beanObjectMap;
    }

    public void setData(Map runtimeObjects)
    {
        DeplTargetList tgtList = null;


        if (runtimeObjects != null && !runtimeObjects.isEmpty())
        {
            // Only the map under LIB_STEP_DATA is used and other entries are ignored; a null or
            // empty runtimeObjects does nothing.
            setUnboundParams((Map)runtimeObjects
                    .get("LIB_STEP_DATA"));

            LOGGER.info("Setting RUNTIME_BOOL_RUN_DEPLOYMENT to true");  
        }
    }


    private void setUnboundParams(Map unboundParamsAndValues)
    {
        if (unboundParamsAndValues == null || unboundParamsAndValues.isEmpty())
        {
            LOGGER.debug("Props Map from Lib step map is NULL or empty");
        }
        else
        {
            Iterator ite = unboundParamsAndValues.keySet().iterator();
            while (ite.hasNext())
            {
                // Each key and value is cast to String, so a non-String entry throws
                // ClassCastException partway through the loop.
                String unboundVarName = (String)ite.next();
                String unboundVarValue = (String)unboundParamsAndValues
                        .get(unboundVarName);
                LOGGER.debug("Unbound Variable : " + unboundVarName
                        + " is getting value :" + unboundVarValue);
                setVariableVal(unboundVarName, unboundVarValue);
            }
        }
    }

    public String getInstanceName()
    {
        // The name is built once and then cached, so later calls return the same name and do not
        // reset SESSION_TS_LOC.
        if(!ProvisioningUtil.isNullOrEmpty(instanceName))
        {
            return instanceName;
        }

        String clusterName = null;
        String dbName = null;
        
        clusterName = getVariableVal("CLUSTER_NAME");
        dbName = getVariableVal("GDB_NAME");
        
        // Here unique instanceName is the combination of prefix for JobName "Oracle_GI_RAC_Provisioning_" 
        // and clusterName, the optional dbName and Session Timestamp
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_hh-mm-ssaaa");
        String sessionLoc = sdf.format(new Date());
        setVariableVal("SESSION_TS_LOC",sessionLoc);
        instanceName = "Oracle_GI_RAC_Provisioning_";
        instanceName = instanceName + clusterName+"_";
        
        if(!ProvisioningUtil.isNullOrEmpty(dbName))
            instanceName = instanceName +dbName+"_";
        
        instanceName = instanceName+sessionLoc;

        // Slashes and backslashes are stripped from the whole name, including any that come from
        // the cluster or database name.
        if(instanceName.indexOf("/") != -1)
            instanceName = instanceName.replaceAll("/","");

        if(instanceName.indexOf("\\") != -1)
            instanceName = instanceName.replace("\\", "");
        return instanceName;
    }

    public void setInstanceName(String instanceName)
    {
        this.instanceName = instanceName;
    }

    public String submit(HttpServletRequest request, String dpGUID) throws PAFException, SQLException
    {
        return super.submit(request, dpGUID, getInstanceName());
    }

    public boolean isPrereqsOnly()
    {
        return prereqsOnly;
    }

    /**
     * The stored variable is the inverse: true here sets PREREQ_ONLY_MODE_DISABLED to false, and
     * false sets it to true.
     */
    public void setPrereqsOnly(boolean b)
    {
        prereqsOnly = b;
        // If prereqsOnly, we must turn off DISABLED; if not, we must turn on
        setBooleanVal("PREREQ_ONLY_MODE_DISABLED", 
            prereqsOnly?Boolean.FALSE:Boolean.TRUE);
    }
}
