/*
 * Turns request actions on a service into job definitions. fetchUserConfiguration first declares,
 * per action name, the parameters a user must supply, each starting with a null value.
 * transformConfiguration later reads those filled-in values back by name and finds the service's
 * weblogic_domain member in the repository. It then hands the domain, the service name, a command
 * string and its arguments to InstanceUtil, DataSourceUtil or ApplicationUtil, which fill in the
 * Job. The two methods share only the parameter names, so a name changed in one must change in the
 * other, and both compare action names without regard to case.
 */
package oracle.sysman.emas.mwc.wlaas.model.handler;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.common.CfwExecutableOperationInfo;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwEntityType;
import oracle.sysman.emInternalSDK.cfw.core.executable.Executable;
import oracle.sysman.emInternalSDK.cfw.core.executable.JobExecutableHandler;
import oracle.sysman.emInternalSDK.cfw.core.request.executor.CfwConfigData;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueDescriptor;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueType;
import oracle.sysman.emSDK.core.uifwk.pojo.util.SDKUtil;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emas.mwc.wlaas.model.util.ApplicationUtil;
import oracle.sysman.emas.mwc.wlaas.model.util.DataSourceInfo;
import oracle.sysman.emas.mwc.wlaas.model.util.DataSourceUtil;
import oracle.sysman.emas.mwc.wlaas.model.util.InstanceUtil;
import oracle.sysman.emas.mwc.wlaas.model.util.WlaasUtil;

public class WlaasJobExecutableHandler extends JobExecutableHandler
{
    /**
     * Command names passed as the command argument of the prepareJobForWLSCommand helpers;
     * transformConfiguration picks the start, graceful stop and data source commands by action.
     */
    public static final String COMMAND_START_APP = "start-application";
    public static final String COMMAND_STOP_APP_FORCE = "stop-application-force";
    public static final String COMMAND_STOP_APP_GRACEFUL = "stop-application-graceful";
    public static final String COMMAND_CREATE_DS = "create-ds";
    public static final String COMMAND_UPDATE_DS = "update-ds";
    public static final String COMMAND_DELETE_DS = "delete-datasources";

    public WlaasJobExecutableHandler(Executable executable)
    {
        super(executable);
    }

    // Declares the user-supplied parameters that each request action expects
    @SuppressWarnings({"rawtypes", "deprecation"})
    @Override
    public Map<String, ValueHolder> fetchUserConfiguration(Map payload, CfwConfigData configXmlData, Job jobObject,
            CfwExecutableOperationInfo opInfo)
    {
        // Any entity type other than REQUEST, and any action not matched below, returns this map
        // empty, so no parameters are asked for.
        Map<String, ValueHolder> userConfig = new HashMap<String, ValueHolder>();
        if (opInfo.getEntityType() == CfwEntityType.REQUEST) {
            // Matched case-insensitively, so "createDataSource" and "CREATEDATASOURCE" select the
            // same branch.
            String action = opInfo.getServiceAction().getName();
            ValueDescriptor vd = null;
            ValueHolder vh = null;

            // create data source
            if (action.equalsIgnoreCase("CREATEDATASOURCE")) {
                // Each parameter is keyed by its descriptor name, which must match the name
                // getParamValueAsString reads in transformConfiguration; the value stays null
                // until the user supplies one.
                vd = new ValueDescriptor("dsName", "Data Source Name", true, false, null,
                        ValueType.STRING);
                vh = new ValueHolder(vd, null);
                userConfig.put(vh.getValueDescriptor().getName(), vh);
                
                // getDataSourceObject copies a JNDI name into the data source only when this value
                // is non-empty.
                vd = new ValueDescriptor("jndiName", "JNDI Name", false, false, null, ValueType.STRING);
                vh = new ValueHolder(vd, null);
                userConfig.put(vh.getValueDescriptor().getName(), vh);

                vd = new ValueDescriptor("driverClass", "Database Driver Class",
                        true, false, null, ValueType.STRING);
                vh = new ValueHolder(vd, null);
                userConfig.put(vh.getValueDescriptor().getName(), vh);
                
                vd = new ValueDescriptor("jdbcUrl", "Database URL", true, false,
                        null, ValueType.STRING);
                vh = new ValueHolder(vd, null);
                userConfig.put(vh.getValueDescriptor().getName(), vh);
                
                vd = new ValueDescriptor("dbUserName", "Database User Name", true, false,
                        null, ValueType.STRING);
                vh = new ValueHolder(vd, null);
                userConfig.put(vh.getValueDescriptor().getName(), vh);

                // Differs from the other descriptors only in its fourth argument; its value
                // reaches the data source only when dbUserName is non-empty.
                vd = new ValueDescriptor("dbPassword", "Database User Password", true,
                        true, null, ValueType.STRING);
                vh = new ValueHolder(vd, null);
                userConfig.put(vh.getValueDescriptor().getName(), vh);
            }

            // update data source
            else if (action.equalsIgnoreCase("EDITDATASOURCE")) {
                // Same six parameters as the create branch, because both actions build the data
                // source through getDataSourceObject.
                vd = new ValueDescriptor("dsName", "Data Source Name", true, false, null,
                        ValueType.STRING);
                vh = new ValueHolder(vd, null);
                userConfig.put(vh.getValueDescriptor().getName(), vh);
                
                vd = new ValueDescriptor("jndiName", "JNDI Name", false, false, null, ValueType.STRING);
                vh = new ValueHolder(vd, null);
                userConfig.put(vh.getValueDescriptor().getName(), vh);
                
                vd = new ValueDescriptor("driverClass", "Database Driver Class", true, false, null, ValueType.STRING);
                vh = new ValueHolder(vd, null);
                userConfig.put(vh.getValueDescriptor().getName(), vh);
                
                vd = new ValueDescriptor("jdbcUrl", "Database URL", true, false, null, ValueType.STRING);
                vh = new ValueHolder(vd, null);
                userConfig.put(vh.getValueDescriptor().getName(), vh);

                vd = new ValueDescriptor("dbUserName", "Database User Name", true, false, null, ValueType.STRING);
                vh = new ValueHolder(vd, null);
                userConfig.put(vh.getValueDescriptor().getName(), vh);

                vd = new ValueDescriptor("dbPassword", "Database User Password", true, true, null, ValueType.STRING);
                vh = new ValueHolder(vd, null);
                userConfig.put(vh.getValueDescriptor().getName(), vh);
            }

            // delete data source
            else if (action.equalsIgnoreCase("DELETEDATASOURCE")) {
                // Deletion needs only the name, which becomes the sole argument of the delete
                // command.
                vd = new ValueDescriptor("dsName", "Data Source Name", true, false, null,
                        ValueType.STRING);
                vh = new ValueHolder(vd, null);
                userConfig.put(vh.getValueDescriptor().getName(), vh);
            }

            // start application
            else if (action.equalsIgnoreCase("STARTAPPLICATION")) {
                // transformConfiguration passes the application name and module type, in that
                // order, as the two command arguments.
                vd = new ValueDescriptor("applicationName", "Application Name", true, false, null,
                        ValueType.STRING);
                vh = new ValueHolder(vd, null);
                userConfig.put(vh.getValueDescriptor().getName(), vh);
                
                vd = new ValueDescriptor("moduleType", "Module Type", true, false, null,
                    ValueType.STRING);
                vh = new ValueHolder(vd, null);
                userConfig.put(vh.getValueDescriptor().getName(), vh);
            }

            // stop application
            else if (action.equalsIgnoreCase("STOPAPPLICATION")) {
                // Same two parameters as start, read back and passed in the same order.
                vd = new ValueDescriptor("applicationName", "Application Name", true, false, null, ValueType.STRING);
                vh = new ValueHolder(vd, null);
                userConfig.put(vh.getValueDescriptor().getName(), vh);
                
                vd = new ValueDescriptor("moduleType", "Module Type", true, false, null,
                    ValueType.STRING);
                vh = new ValueHolder(vd, null);
                userConfig.put(vh.getValueDescriptor().getName(), vh);
            }
        }
        return userConfig;
    }

    // Transfers the configured params from the user configuration to the Job
    @Override
    public void transformConfiguration(Job jobObject, Map<String, ValueHolder> userConfig, CfwExecutableOperationInfo opInfo) throws CfwException
    {
        try {
            // The base class runs first, so its job setup happens even for non-request entities or
            // when the skip key is present.
            super.transformConfiguration(jobObject, userConfig, opInfo);
            // A "skip" key in the user configuration, whatever its value, bypasses all action
            // handling below.
            if ((opInfo.getEntityType() == CfwEntityType.REQUEST) && (!userConfig.containsKey("skip"))) {
                String serviceGuid = null, serviceName = null;
                // Without a service instance both stay null; getDomainName then binds null, which
                // matches no row in SQL, returns null, and that null domain is passed on to the
                // helpers.
                if (opInfo.getServiceInstance() != null) {
                    serviceGuid = opInfo.getServiceInstance().getTargetGuid();
                    serviceName = opInfo.getServiceInstance().getTargetName();
                }
                String domainName = getDomainName(serviceGuid);
                EMSecurityContext.getSecurityContext();
                OracleConnection conn = (OracleConnection) EMSecurityContext.getConnection();
                String action = opInfo.getServiceAction().getName();
                
                // START and STOP get no user parameters from fetchUserConfiguration and act on the
                // service through InstanceUtil.
                if (action.equalsIgnoreCase("START")) {
                    InstanceUtil.prepareJobForStartInstance(domainName, serviceName, jobObject, false, null, conn);
                }
                else if (action.equalsIgnoreCase("STOP")) {
                    InstanceUtil.prepareJobForStopInstance(domainName, serviceName, jobObject, false, null, conn);
                }
            
                else if (action.equalsIgnoreCase("CREATEDATASOURCE")) {
                    // The topology is looked up by service name and used only to compute the data
                    // source targets in getDataSourceObject.
                    WlaasUtil.Topology topology = WlaasUtil.getTopologyByServiceName(serviceName, conn);
                    DataSourceInfo dsInfo = getDataSourceObject(domainName, topology, userConfig);
                    // The data source is serialized to XML and encoded into one string, which is
                    // the only extra argument of the command.
                    String input = DataSourceUtil.encodeArgumentsParam(dsInfo.toXmlString());
                    List<String> extraParams = new ArrayList<String>();
                    extraParams.add(input);
                    DataSourceUtil.prepareJobForWLSCommand(domainName, COMMAND_CREATE_DS, extraParams, serviceName, jobObject);
                }
                else if (action.equalsIgnoreCase("EDITDATASOURCE")) {
                     // Same steps as create; only the command differs.
                     WlaasUtil.Topology topology = WlaasUtil.getTopologyByServiceName(serviceName, conn);
                     DataSourceInfo dsInfo = getDataSourceObject(domainName, topology, userConfig);
                     String input = DataSourceUtil.encodeArgumentsParam(dsInfo.toXmlString());
                     List<String> extraParams = new ArrayList<String>();
                     extraParams.add(input);
                     DataSourceUtil.prepareJobForWLSCommand(domainName, COMMAND_UPDATE_DS, extraParams, serviceName, jobObject);
                }
                else if (action.equalsIgnoreCase("DELETEDATASOURCE")) {
                    // A missing or unfilled dsName gives null, which is still added as the
                    // argument.
                    String dsName = getParamValueAsString(userConfig, "dsName");
                    List<String> extraParams = new ArrayList<String>();
                    extraParams.add(dsName);
                    DataSourceUtil.prepareJobForWLSCommand(domainName, COMMAND_DELETE_DS, extraParams, serviceName, jobObject);
               }
                else if (action.equalsIgnoreCase("STARTAPPLICATION")) {
                    // Either value may be null if it was not filled; both are added as they are.
                    String appName = getParamValueAsString(userConfig, "applicationName");
                    String moduleType = getParamValueAsString(userConfig, "moduleType");
                    List<String> extraParams = new ArrayList<String>();
                    extraParams.add(appName);
                    extraParams.add(moduleType);
                    ApplicationUtil.prepareJobForWLSCommand(domainName, COMMAND_START_APP, extraParams, serviceName, jobObject);
               }
               else if (action.equalsIgnoreCase("STOPAPPLICATION")) {
                   String appName = getParamValueAsString(userConfig, "applicationName");
                   String moduleType = getParamValueAsString(userConfig, "moduleType");
                   List<String> extraParams = new ArrayList<String>();
                   extraParams.add(appName);
                   extraParams.add(moduleType);
                   // Stopping an application here always uses the graceful command.
                   ApplicationUtil.prepareJobForWLSCommand(domainName, COMMAND_STOP_APP_GRACEFUL, extraParams, serviceName, jobObject);
               }
           }
        } catch (Exception exp) {
            // Every failure, including a CfwException from the base class, is wrapped in a new
            // CfwException with the original as its cause.
            throw new CfwException("Error preparing Job Object", exp);
        }
    }

    /**
     * Fetches the Domain Name of a given service
     * @param serviceGuid
     * @return
     * @throws SQLException
     */
    private String getDomainName(String serviceGuid) throws SQLException
    {
        // Finds the weblogic_domain member of the given composite_application_system aggregate and
        // returns that member's target name. The inner query is compared with =, so in Oracle more
        // than one matching member raises an SQLException instead of picking one.
        final String getQuery = "SELECT td.target_name FROM mgmt_targets td WHERE td.target_guid = "
                + "(SELECT member_target_guid FROM mgmt$target_members m WHERE m.aggregate_target_guid = ? "
                + "AND m.aggregate_target_type = 'composite_application_system' AND m.member_target_type = 'weblogic_domain')";
        EMSecurityContext.getSecurityContext();
        OracleConnection oConn = (OracleConnection) EMSecurityContext.getConnection();
        PreparedStatement stmt = null;
        ResultSet result = null;
        String domainName = null;
        try {
            stmt = oConn.prepareStatement(getQuery); 
            stmt.setString(1, serviceGuid);
            result = stmt.executeQuery();
            // If several rows come back the last one wins; no row leaves the result null.
            while (result.next()) {
                domainName = result.getString(1);
            }
        } finally {
            // Closes the statement and result set even when the query throws.
            JDBCUtil.close(stmt, result);
        }
        return domainName;
    }

   /**
    * Gets the DataSource Object from the User Payload
    * @param domainName
    * @param topology
    * @param userConfig
    * @return
    * @throws Exception
    */
    private DataSourceInfo getDataSourceObject(String domainName, WlaasUtil.Topology topology, Map<String, ValueHolder> userConfig)
            throws Exception
    {
        // Absent or unfilled parameters come back as null and are set on the data source as they
        // are.
        String dataSourceName = getParamValueAsString(userConfig, "dsName");
        String jndiName = getParamValueAsString(userConfig, "jndiName");
        String driverClass = getParamValueAsString(userConfig, "driverClass");
        String databaseUrl = getParamValueAsString(userConfig, "jdbcUrl");
        String databaseUserName = getParamValueAsString(userConfig, "dbUserName");
        String password = getParamValueAsString(userConfig, "dbPassword");
        
        DataSourceInfo dsInfo = new DataSourceInfo();
        dsInfo.setDsName(dataSourceName);
        // Example: jndiName "jdbc/orders" becomes the one-element array {"jdbc/orders"}; an empty
        // value leaves the JNDI name unset.
        if (!SDKUtil.isEmpty(jndiName)) {
            dsInfo.setJndiName(new String[] { jndiName });
        }
        dsInfo.setDriverClass(driverClass); 
        dsInfo.setDbUrl(databaseUrl);
        
        // User name and password are set together: with dbUserName "app_user" the properties
        // become {user=app_user} and the password is copied; with an empty user name neither is
        // set, even if a password was given.
        if (!SDKUtil.isEmpty(databaseUserName)) {
            Map<String, String> props = new HashMap<String, String>();
            props.put("user", databaseUserName);
            dsInfo.setProperties(props);
            dsInfo.setDbPassword(password);
        }
        // Targets are derived from both the domain name and the topology found from the service
        // name.
        dsInfo.setTargets(WlaasUtil.getDataSourceTargets(domainName, topology));
        
        return dsInfo;
    }

    /**
     * Returns null when the key is absent or its value was never filled; a non-String value fails
     * the cast with a ClassCastException.
     */
    private String getParamValueAsString(Map<String, ValueHolder> userConfig, String paramName)
    {
        String returnValue = null;
        if (userConfig.containsKey(paramName)) {
            ValueHolder vh = userConfig.get(paramName);
            returnValue = (String) vh.getValue();
        }
        return returnValue;
    }
}
