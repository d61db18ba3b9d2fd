package oracle.sysman.xa.analytics;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Logger;

import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMEnvironment;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;

/**
 * Fills in the hostTargetList variable of a job procedure: one host Target per name in hostNames,
 * each with a named credential, OS name, forecast directory name and staging location.
 */
public class InitMASDeploymentDP extends ExaAnalyticsBaseDP
{
    public static final String NAME_DELIMITER = ",";
    /**
     * An ARUID property equal to this value (case-insensitive) marks the host as Windows; any
     * other value, including none, is treated as Unix.
     */
    public static final String WINDOW_OS_CODE = "223";
    public static final String OS_WINDOW = "window";
    public static final String OS_UNIX = "unix";
    public static final String FORECAST_DIR_NAME = "forecast_";
    /**
     * Reads the ARUID property of the host that the named target runs on, by joining the target to
     * its host target through host_name. Only the first row is used.
     */
    public static final String GET_TARGET_ARUID = "select p.property_value from "
        + "sysman.mgmt_target_properties p, sysman.mgmt_targets t1, sysman.mgmt_targets t2 "
        + "where t1.target_name = ? and t1.host_name = t2.target_name and t2.target_guid = p.target_guid "
        + "and p.property_name = 'ARUID'";

    private String m_targetType = "host";

    private static Logger m_logger = Logger.getLogger(InitMASDeploymentDP.class.getName());

    public InitMASDeploymentDP()
    {
    }

    /**
     * Returns null on success or when there is no repository connection or execution data. Any
     * Throwable, including errors, is logged and rethrown as a ProcedureException.
     */
    public Object execute(ExecutionContext ctx, Object[] arglist) throws ProcedureException
    {
        try
        {
            Connection repConn = ctx.getConnection();
            ExecutionData execData = ctx.getExecutionData();
            if (repConn != null)
            {
                ProcedureManager procManager = ProcedureManagerFactory.instance(repConn).getManager();
                if (procManager != null && execData != null)
                {
                    // Fetch the values of parameters hostTargetList, hostNames and hostCreds
                    // from the procedure variables and set them on the target's properties
                    setTargetProps(procManager, execData, repConn);
                }
            }
            return null;
        }
        catch (Throwable ex)
        {
            m_logger.severe(ex.getMessage());
            throw new ProcedureException(ex.toString());
        }
    }

    /**
     * hostNames and hostCreds are matched by position, so the i-th credential goes with the i-th
     * name. If hostCreds has fewer entries than hostNames, indexing fails and the whole call ends
     * in a ProcedureException.
     */
    public void setTargetProps(ProcedureManager pm, ExecutionData ed, Connection repConn)
        throws ProcedureException
    {
        try
        {
            // Fetching value of the parameter hostTargetList i.e. of type list of Target
            Variable<TargetList> hostListVar = (Variable<TargetList>)ed.getVar("hostTargetList");
            TargetList hostList = (TargetList)hostListVar.getValue();

            // Fetching the target names in hostTargetList.
            String targetNames = ((ScalarValue)ed.getVar("hostNames").getValue()).getActualValue();

            // Fetching the host credentials to be set for each target.
            String hostCreds = ((ScalarValue)ed.getVar("hostCreds").getValue()).getActualValue();

            // The target and credential names are separated by the ,
            String[] targetNameList = targetNames.split(NAME_DELIMITER);
            // The limit of -1 keeps trailing empty entries, so "cred1,," yields three elements,
            // not one.
            String[] hostCredList = hostCreds.split(NAME_DELIMITER, -1);

            m_logger.finest("Target Names: " + targetNames);
            m_logger.finest("Host Credentials: " + hostCreds);

            // Targets are appended to the existing list, so running this twice on the same
            // execution data adds each host twice.
            for (int i = 0; i < targetNameList.length; i++)
            {

                // Use TargetList.createTarget to create a target object.
                Target targetItem = hostList.createTarget();

                //Set the target name for the target object. This can be determined from the ed if needed.
                targetItem.setName(targetNameList[i]);

                //Set the target type for the target object. The type can be a hard coded value based on user mapping
                //to target types and logic decided by the user.
                targetItem.setType(this.m_targetType);

                // fetch the host credentials and set them on the target.

                EMCredentialReference hostCredRef = retrieveNamedCreds(hostCredList[i], "sysman");
                // This runs before the null check; updateCredRef itself ignores a null reference,
                // so a blank credential name only logs an error and leaves the target without
                // "hostCred".
                updateCredRef(hostCredRef, targetNameList[i], "host");
                if (hostCredRef != null)
                {
                    // Set host credentials on target. The credential name can be determined from the ed if needed.
                    m_logger.finest("Adding host credential: " + hostCredList[i] + " to target " + targetNameList[i]);
                    targetItem.addCredential("hostCred", hostCredRef);
                }
                else
                {
                    m_logger.severe("Error obtaining host credential reference for the target:" + targetNameList[i] + ":" + this.m_targetType);
                }

                // get the ARUID for the target to determine its operating system.

                String aruID = getTargetARUID(repConn, targetNameList[i]);
                String osName = OS_UNIX;
                // A host with no ARUID row gets a null aruID, and the comparison puts it in the
                // unix branch.
                if (WINDOW_OS_CODE.equalsIgnoreCase(aruID))
                {
                    osName = OS_WINDOW;
                }
                // set the target operating system property
                setTargetScalarValue(targetItem, "TARGET_OS_NAME", osName);

                // set the forecast_xxxx directory name.
                setTargetScalarValue(targetItem, "FORECAST_DIR_NAME", FORECAST_DIR_NAME + System.currentTimeMillis());

                // set the staging location for forecasting files
                // this uses the emStageDir property from the agent environment.
                setTargetScalarValue(targetItem, "STAGE_LOCATION", getStageDirectory(repConn, targetNameList[i]));

                // The forecast directory name uses the current time in milliseconds, so targets
                // handled in the same millisecond can get the same name, for example
                // forecast_1700000000000.
                m_logger.fine("Operating system: " + osName);

                //Add the target to the target array list.
                hostList.add(targetItem);

            }
        }
        catch (Exception e)
        {
            m_logger.severe("InitMASDeploymentDP.setTargetProp():Error setting target properties and credentials.");
            throw new ProcedureException(e.toString());
        }
    }

    /**
     * This convenience method sets a property on the argument Target instance to the passed in string value.
     * @param target
     * @param propertyName
     * @param propertyValue
     * @throws LockedVariableException 
     */
    public void setTargetScalarValue(Target target, String propertyName, String propertyValue) throws LockedVariableException
    {
        // All three arguments must be non-null; a null value throws instead of clearing the
        // property. The property must already exist on the target as a ScalarValue, or the cast
        // fails.
        if (target != null && propertyName != null && propertyValue != null)
        {
            ((ScalarValue)target.getProperty(propertyName)).setActualValue(propertyValue);
        }
        else
        {
            m_logger.severe("InitMASDeploymentDP.setTargetScalarValue(): Insufficient number of arguments or invalid arguments passed.");
            throw new IllegalArgumentException(mResourceBundle.getString("INVALID_ARGUMENTS_ERROR"));
        }
    }

    /**
     * This method returns the reference to the named credential of the given EM user,
     * or null if no credential name is given.
     * It uses the EMCredential ref API to retrieve the credentials.
     */
    public EMCredentialReference retrieveNamedCreds(String credName, String emUser) throws Exception
    {
        // A null or blank credential name returns null rather than throwing. Callers must handle a
        // null reference.
        if (credName != null && !credName.trim().equals(""))
        {

            EMCredentialReference credRef = null;
            try
            {

                // Any lookup failure is rethrown as a plain Exception carrying only this message;
                // the original cause is not attached.
                credRef = EMCredentialObjectFactory.createCredentialReferenceUsingNamedCred(emUser, credName, null, null);

            }
            catch (Exception e)
            {
                String msg = "InitMASDeploymentDP.retrieveNamedCreds(): Unable to fetch the credentials for: " + emUser + ":" + credName;
                m_logger.severe(msg);
                throw new Exception(msg);
            }
            return credRef;
        }
        else
        {
            return null;
        }
    }

    /**
     * This method updates the credential reference for the target.
     * @param credRef
     * @param targetName
     * @param targetType
     * @throws EMCredentialException
     */
    public void updateCredRef(EMCredentialReference credRef, String targetName, String targetType) throws EMCredentialException
    {
        // Only credential-set references are tied to the target; other kinds of reference are left
        // unchanged.
        if (credRef != null && credRef.getCredReferenceType() == EMCredentialReference.CredReferenceType.CRED_REF_TYPE_SET)
        {
            EMCredentialReferenceForCredSet credRefSet = (EMCredentialReferenceForCredSet)credRef;
            if (targetType != null)
            {
                credRefSet.setTargetName(targetName, targetType);
            }
            else
            {
                credRefSet.setTargetName(targetName);
            }
        }
    }

    /**
     * This method read the ARUID of the target has specified by the ARUID property value
     * are used to determine the operating system.
     * @param repConn -the repository connection object
     * @param targetName- the target name of interest
     * @return - the ARUID property value.
     * @throws SQLException - database error while fetching property value
     */
    public String getTargetARUID(Connection repConn, String targetName) throws SQLException
    {
        // A null connection or an empty name returns null without querying, which callers then
        // read as a Unix host.
        if (repConn != null && targetName != null && targetName.length() != 0)
        {
            PreparedStatement ps = null;
            ResultSet rs = null;
            String aruID = null;

            try
            {
                ps = repConn.prepareStatement(GET_TARGET_ARUID);
                ps.setString(1, targetName);
                rs = ps.executeQuery();
                if (rs.next())
                {
                    aruID = rs.getString(1);
                }
            }
            finally
            {
                // The statement and result set are closed even when the query throws; the
                // connection itself is left open for the caller.
                JDBCUtil.close(ps, rs);
            }
            m_logger.fine("InitMASDeploymentDP.getTargetARUID() targetName=" + targetName + " Target ARUID=" + aruID);

            return aruID;
        }
        else
        {
            return null;
        }
    }

    /**
     * This method returns the default staging directory location for the host.
     * If the target operating system cannot be identified then it throws an Exception.
     * @param conn
     * @param hostName
     * @return stagingDir -directory path.
     * @throws Exception
     */
    public String getDefaultTempPath(Connection conn, String hostName) throws Exception
    {
        // A missing or unmatched ARUID falls back to the Unix default "/tmp".
        String path = "/tmp";
        try
        {
            // if the target operating system is windows use C:\Temp location as default for staging
            String aruID = getTargetARUID(conn, hostName);
            if (WINDOW_OS_CODE.equalsIgnoreCase(aruID))
            {
                path = "C:\\Temp";
            }
            return path;
        }
        catch (Exception e)
        {
            String msg = "InitMASDeploymentDP.getDefaultTempPath(): Unable to indentify the target operating system for target " + hostName;
            m_logger.severe(msg);
            throw new Exception(msg);
        }
    }


    /**
     * Prefers the agent's emStageDir. Errors from target lookup or the agent are only logged and
     * fall through to the ARUID-based default, so this throws only when that default lookup fails.
     */
    public String getStageDirectory(Connection conn, String targetHostName) throws Exception
    {
       String tempStagingLoc = null;
       try
       {
           /* Fetch the emd url which hosts this target instance. */
           String emdURL =
               TargetManager.getInstance().getAgentEmdUrl(targetHostName, "host", EMSecurityContext.getConnection());
           TMClient tmClient = TMClientFactory.getTMClient(emdURL);
           TMEnvironment env = tmClient.getPluginEnvironment(null);
           if (env != null)
           {
               tempStagingLoc = env.get ("emStageDir");
           }
       } catch (TargetException e)
       {
          m_logger.severe("Unable to fetch target instance: " + e.getMessage ());
       } catch (Exception e)
       {
           m_logger.severe("Unable to fetch TM client agent properties: " + e.getMessage ());
       }
       // An empty emStageDir counts the same as a missing one.
       if (tempStagingLoc == null || tempStagingLoc.length () == 0) {
        // if we don't find it use the default logic for getting the stage dir.
        tempStagingLoc = getDefaultTempPath (conn, targetHostName);
       }

       return tempStagingLoc;
    }
}
