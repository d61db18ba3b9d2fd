/*
 * Loads, for a UI region, the service instances created from templates that are tied to a given
 * resource provider. regionPreTask stores the name and type and calls initializeProps, which runs
 * one SQL join and builds an MwcServiceInstanceInfo for each row. Each row gets a localized
 * service type name and the Oracle Homes of the request that created it. The rows are stored in
 * memberRows; errors are logged and leave only the rows read so far.
 */
package oracle.sysman.emas.mwc.common.ui.poolHome;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizeUtil;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emas.mwc.common.model.poolHome.MwcAdminHomeDataStore;
import oracle.sysman.emas.mwc.common.model.poolHome.MwcServiceInstanceInfo;
import oracle.sysman.emas.mwc.common.ui.util.CfwContextUtil;

public class ServiceInstanceInfoViewModel {
    private String targetName = null;
    private String targetType = null;
    private List<MwcServiceInstanceInfo> memberRows;
    private static final Logger logger = Logger.getLogger(ServiceInstanceInfoViewModel.class);

    /**
     * Null arguments keep the earlier values; the returned init_model string is constant.
     */
    public String regionPreTask(String name, String type) {
        if (name != null) {
            targetName = name;
        }
        if (type != null) {
            targetType = type;
        }

        initializeProps();
        return "init_model";
    }

    public void initializeProps() {

        boolean isContextSetAlready = false;

        try {
            // Replaced before any database work, so after a failure the list holds only the rows
            // read before it, never rows from an earlier call.
            memberRows = new ArrayList<MwcServiceInstanceInfo>();

            isContextSetAlready = CfwContextUtil.setContext();
            PreparedStatement pStmt = null;
            ResultSet rSet = null;
            try {
                // Column 4 holds a UTC end date, so it is read with a UTC calendar rather than the
                // JVM's default time zone.
                Calendar cal = new GregorianCalendar(TimeZone.getTimeZone("UTC"), Locale.US);
                Connection conn = EMSecurityContext.getConnection();

                pStmt = conn.prepareStatement(SERVICE_INSTANCE_GETTER_QUERY);
                pStmt.setString(1, targetName);
                pStmt.setString(2, targetType);
                rSet = pStmt.executeQuery();

                while (rSet.next()) {
                	String siName = rSet.getString(1);
                    // JDBC getInt returns 0 for a SQL NULL, so a missing status shows as "0"; the
                    // same applies to the request id and to the flag in column 10.
                    String status = Integer.toString(rSet.getInt(2));
                    String stName = rSet.getString(3);

                    java.sql.Date expDate = rSet.getDate(4, cal);

                    int requestId = rSet.getInt(5);
                    String stGuid = rSet.getString(6);
                    String siType = rSet.getString(7);
                    String nameRsrcId = rSet.getString(8);
                    String defaultName = rSet.getString(9);
                    // Chooses how the service type label is resolved. Flagged rows use the
                    // resource id and subsystem, falling back to the default name when the id is
                    // null or empty; other rows look the id up in their resource bundle, with the
                    // default name as the fallback. Example: a flag of 1 with an empty id yields
                    // DEF_SVC_NAME as it is.
                    boolean isDlf = (rSet.getInt(10) == 1);
                    String subSystem = rSet.getString(11);
                    String rscBundle = rSet.getString(12);
                    String serviceType = "";
                    if(isDlf){
                        if(nameRsrcId != null && !nameRsrcId.isEmpty()){
                        	serviceType = LocalizeUtil.getLocalizedString(CfwContext.getContext().getConnection(), CfwContext.getContext().getLocale(), nameRsrcId, subSystem);
                        }else{
                            serviceType = defaultName;
                        }
                    }else{
                        serviceType = LocalizeUtil.getLocalizedString(CfwContext.getContext().getLocale(), nameRsrcId, rscBundle, null, defaultName);
                    }
                    MwcServiceInstanceInfo member = new MwcServiceInstanceInfo();

                    member.setInstanceName(siName);
                    member.setStatus(status);
                    member.setTemplateName(stName);
                    member.setExpirationDate(expDate);
                    // Oracle Homes are fetched for each row over the same connection, keyed by the
                    // request that created the instance.
                    member.setOracleHomes(MwcAdminHomeDataStore.getOracleHomeList(conn, requestId));
                    member.setTemplateGuid(stGuid);
                    member.setInstanceType(siType);
                    member.setInstanceTypeDisplayName(serviceType);

                    memberRows.add(member);
                }
            } finally {
                // Removes the CFW context set above and closes the statement and result set,
                // whether or not the loop completed.
                CfwContextUtil.removeContext(isContextSetAlready);
                JDBCUtil.close(pStmt, rSet);
            }
            
        } catch (Exception e) {
            logger.severe("Error occurred while getting service instances on the Middleware Pool", e);
        }
    }

    public List<MwcServiceInstanceInfo> getMemberRows() {
        return memberRows;
    }

    /**
     * The column order here fixes the indexes 1 to 12 read in initializeProps. The two bind values
     * are the resource provider name and type, taken from targetName and targetType.
     */
    private static final String SERVICE_INSTANCE_GETTER_QUERY = " select SI.INSTANCE_NAME, SI.INSTANCE_STATUS, SI.SVC_TEMPLATE_NAME, SI.INST_END_DATE_UTC, SI.CREATE_REQ_ID,  "

                                                                + "SI.ST_GUID,SI.INSTANCE_TYPE, SI.SVC_NAME_RSC_ID, SI.DEF_SVC_NAME, SI.SVC_ISDLF, SI.SVC_RSC_SUBSYSTEM, SI.SVC_RSC_BUNDLE  from GP_CFW_SVC_INSTANCES SI, GP_CFW_TMPL_RSC_PROV_PURPOSE TRP where SI.ST_GUID=TRP.TEMPLATE_GUID  and TRP.RSC_PROV_NAME=? and TRP.RSC_PROV_TYPE=?";
}
