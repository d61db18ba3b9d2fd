/*
 * Static helpers for the self-service UI layer. They read localized strings from the SsaXaasUi
 * message bundle in the client locale, fetch ADF application modules by data control name, and
 * wrap errors from a validation exception into an HTML body. Most methods run SQL through a
 * caller-supplied Connection to build ManagedEntityBean lists, fill in guest VM and OVM zone
 * names, resolve physical zones and the default pool purpose, and assemble deployment plan data.
 * They join each software library component to its VM zone and its associated PaaS zone.
 * Statements and result sets are closed in finally blocks, while the connection is left to its
 * owner.
 */
package oracle.sysman.ssa.xaas.ui.util;

import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCDataControl;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.RAW;
import oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException;
import oracle.sysman.emInternalSDK.cloud.model.applicationModule.common.SdkssaServicePoolAM;
import oracle.sysman.emInternalSDK.cloud.model.applicationModule.common.SdkssaServiceTemplateAM;
import oracle.sysman.emInternalSDK.cloud.model.applicationModule.common.SdkssaServiceZoneAM;
import oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cloud.util.SwlibCompUtil;
import oracle.sysman.emInternalSDK.ssa.pojo.service.SsaTarget;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.xaas.model.common.ManagedEntityBean;
import oracle.sysman.ssa.xaas.ui.common.SsaDeploymentPlanData;

public class Utils {

    // property file defining the application specific resources
    public static final String SSA_XAAS_UI_PROPERTIES_FILE = "oracle.sysman.ssa.xaas.ui.SsaXaasUiMsg";
    private static Logger LOGGER = Logger.getLogger(Utils.class);
    /**
     * The %s is replaced by one "?" per GUID, built by preparePlaceHolders. Because the column is
     * compared through lower(), setValues lowercases each bound value. Only GUIDs whose
     * member_type property is 'host' are returned.
     */
    private static String GET_ALL_PHYSICAL_SSA_ZONES_GUID = "select target_guid from mgmt_target_properties where lower(target_guid) in (%s) and property_name='member_type' and property_value='host'";

    public Utils() {
        super();
    }

    /**
     * A null or empty key short-circuits to an empty string before any bundle is loaded. Otherwise
     * the bundle is resolved on every call for the current client locale, and
     * ResourceBundle.getString throws MissingResourceException for an unknown key.
     */
    public static String getResourceString(String rbKey) {

        if (rbKey == null || rbKey.isEmpty()) {
            // @ensure rbKey is null or empty
            return "";
        }

        final ResourceBundle resourceBundle = ResourceBundle.getBundle(SSA_XAAS_UI_PROPERTIES_FILE, NLSUtil.getClientLocale());
        return resourceBundle.getString(rbKey);
    }

    /**
     * With no arguments the raw bundle text is returned without passing through MessageFormat, so
     * quotes and braces stay literal. With arguments, a pattern "Zone {0}" and the argument "A"
     * give "Zone A".
     */
    public static String getResourceString(String rbKey, Object... args) {
        ResourceBundle rb = ResourceBundle.getBundle(SSA_XAAS_UI_PROPERTIES_FILE, NLSUtil.getClientLocale());
        String base = rb.getString(rbKey);
        String msg = null;
        if (args == null || args.length == 0) {
            msg = base;
        } else {
            msg = MessageFormat.format(base, args);
        }
        return msg;
    }

    /**
     *
     * A utility method to obtain the application module for SDK SSA Service Zone pages available in the sdk_ssa_common deployment profile.
     *
     * @return SdkssaServiceZoneAM application module object
     */
    public static SdkssaServiceZoneAM getZoneAppModule() {
        // Depends on a data control registered under exactly this name in the current binding
        // context.
        DCDataControl dc = BindingContext.getCurrent().findDataControl("SdkssaServiceZoneAMDataControl");
        return (SdkssaServiceZoneAM)dc.getApplicationModule();
    }

    /**
     *
     * A utility method to obtain the application module for SDK SSA Service Pool pages available in the sdk_ssa_common deployment profile.
     *
     * @return SdkssaServicePoolAM application module object
     */
    public static SdkssaServicePoolAM getPoolAppModule() {
        DCDataControl dc = BindingContext.getCurrent().findDataControl("SdkssaServicePoolAMDataControl");
        return (SdkssaServicePoolAM)dc.getApplicationModule();
    }

    /**
     *
     * A utility method to obtain the application module for SDK SSA Service Template pages available in the sdk_ssa_common deployment profile.
     *
     * @return SdkssaServiceTemplateAM application module object
     */
    public static SdkssaServiceTemplateAM getServiceTemplateAppModule() {
        DCDataControl dc = BindingContext.getCurrent().findDataControl("SdkssaServiceTemplateAMDataControl");
        return (SdkssaServiceTemplateAM)dc.getApplicationModule();

    }

    /**
     *  This method sets the VM guest name and OVM zone name into the ManagedEntityBean.
     *
     * @param Connection conn
     * @param Set<ManagedEntityBean> beans
     *
     * @throws Exception
     */
    public static void setManagedEntityBeanVirtualizationInfo(Connection conn, Set<ManagedEntityBean> beans) throws Exception {

        // Indexes the beans by GUID so that each result row can be matched back to its bean. If
        // two beans share a GUID, the later one overwrites the earlier one and only it is updated.
        Map<String, ManagedEntityBean> beanMap = new HashMap<String, ManagedEntityBean>(beans.size());
        boolean first = true;
        // The (+) outer joins keep every listed host even when it has no deployed_on guest or OVM
        // zone, so those rows carry null names. The IN list is closed below with one hextoraw
        // placeholder per bean.
        String sql =
            "select host.target_guid, vmzone.member_target_name as guest_vm_name, vmzone.aggregate_target_name as ovm_zone_name from "+
            " mgmt_targets host, gc_assoc_instances ht_vm, mgmt$target_flat_members vmzone "+
            "where "+
            " host.target_type = 'host' and "+
            " host.target_guid = ht_vm.source_me_guid(+) and 'deployed_on' = ht_vm.ASSOC_TYPE(+) "+
            " and ht_vm.dest_me_guid = vmzone.member_target_guid(+) and 'oracle_vm_guest' = vmzone.member_target_type(+) "+
            "and 'oracle_vm_zone' = vmzone.aggregate_target_type(+) and host.target_guid in (";

        StringBuilder sb = new StringBuilder(sql);

        // Emits one placeholder per bean. For example, three beans give "hextoraw(?), hextoraw(?),
        // hextoraw(?)".
        for (ManagedEntityBean bean : beans) {
            if (!first) {
                sb.append(", ");
            } else {
                first = false;
            }

            sb.append("hextoraw(?)");
            beanMap.put(bean.getGUID(), bean);
        }

        sb.append(")");

        PreparedStatement ps = null;
        ResultSet rs = null;

        String tgtGuid = null;
        String gstVmName = null;
        String ovmZoneName = null;
        ManagedEntityBean bean = null;

        try {
            ps = conn.prepareStatement(sb.toString());

            int index = 1;

            // Binds in a second pass over the same unmodified set, so the iteration order and
            // count match the placeholders written above.
            for (ManagedEntityBean beanItem : beans) {
                ps.setString(index++, beanItem.getGUID());
            }
            rs = ps.executeQuery();
            while (rs.next()) {

                tgtGuid = rs.getString("target_guid");
                gstVmName = rs.getString("guest_vm_name");
                ovmZoneName = rs.getString("ovm_zone_name");

                // Rows whose GUID is not in the map are ignored. When a host joins to several
                // guest VM rows, the values from the last row are the ones that remain on the
                // bean.
                bean = beanMap.get(tgtGuid);
                if (bean != null) {
                    bean.setGuestVmName(gstVmName);
                    bean.setOvmZoneName(ovmZoneName);
                }
            }
        } catch (Exception e) {
            // Logs the generated SQL and then rethrows, so the caller sees the failure; the
            // finally block still closes the statement and result set.
            LOGGER.warning("Error executing Guest VM and OVM Zone info sql " + sb + "\n");
            LOGGER.warning("Error setting Guest VM and OVM Zone info: ", e);
            throw e;
        } finally {
            JDBCUtil.close(ps, rs);
        }
    }

    /**
     *  This method construct the a list of ManagedEntityBean using the input guids.
     *
     * @param Connection conn
     * @param Set<String> guids
     *
     * @throws Exception
     */
    public static List<ManagedEntityBean> getManagedEntityBeanList(Connection conn, Set<String> guids) throws Exception {

        // All GUIDs are bound as a single collection parameter unnested by table(?), so the SQL
        // text does not depend on how many GUIDs there are. The outer joins keep hosts that have
        // no availability row or VM association. A host matching several guest rows yields one
        // bean per row.
        String sql =
            "select host.target_guid, host.target_name, host.target_type, ca.current_status as target_status,   "+
            "vmzone.member_target_name as guest_vm_name,  vmzone.aggregate_target_name as ovm_zone_name  from  " +
            "mgmt_targets host, mgmt_current_availability ca, gc_assoc_instances ht_vm, mgmt$target_flat_members vmzone  "+
            "where  " +
            "host.target_type = 'host' and host.target_guid = ca.target_guid(+) and  "+
            "host.target_guid = ht_vm.source_me_guid(+) and  " +
            "'deployed_on' = ht_vm.ASSOC_TYPE(+)  "+
            "and ht_vm.dest_me_guid = vmzone.member_target_guid(+) and  "+
            "'oracle_vm_guest' = vmzone.member_target_type(+) and 'oracle_vm_zone' = vmzone.aggregate_target_type(+) and  "+
            "host.target_guid in (select COLUMN_VALUE from table(?))";

        StringBuilder sb = new StringBuilder(sql);

        PreparedStatement ps = null;
        ResultSet rs = null;

        String tgtGuid = null;
        String tgtName = null;
        String tgtType = null;
        int tgtStatus = 0;
        String gstVmName = null;
        String ovmZoneName = null;

        List<ManagedEntityBean> beans = null;
        ManagedEntityBean bean = null;

        try {

            ps = conn.prepareStatement(sb.toString());

            // Requires the SMP_EMD_STRING_ARRAY collection type in the database; each element of
            // the set becomes one array element.
            ArrayDescriptor arrayDescriptor = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", conn);
            Array tgtGuidsArray = new ARRAY(arrayDescriptor, conn, guids.toArray());
            ps.setArray(1, tgtGuidsArray);

            rs = ps.executeQuery();

            // The list is created only after the query succeeds. Any exception is rethrown, so a
            // normal return always gives a list, which may be empty.
            beans = new ArrayList<ManagedEntityBean>();

            while (rs.next()) {
                tgtGuid = rs.getString("target_guid");
                tgtName = rs.getString("target_name");
                tgtType = rs.getString("target_type");
                // getInt returns 0 when current_status is null, which happens when the outer join
                // to the availability table finds no row.
                tgtStatus = rs.getInt("target_status");
                gstVmName = rs.getString("guest_vm_name");
                ovmZoneName = rs.getString("ovm_zone_name");

                bean = new ManagedEntityBean(tgtGuid, tgtName, tgtType, tgtStatus, gstVmName, ovmZoneName);
                beans.add(bean);
            }
        } catch (Exception e) {
            LOGGER.warning("Error running zone members sql : " + sb);
            LOGGER.warning("Error loading zone members info: ", e);
            throw e;
        } finally {
            JDBCUtil.close(ps, rs);
        }


        return beans;
    }

        /**
    *  This method construct the a list of ManagedEntityBean using the input guids.
    *
    * @param Connection conn
    * @param Set<String> guids
    *
    * @throws Exception
    */
   public static List<ManagedEntityBean> getManagedVirtualEntityBeanList(Connection conn, Set<String> guids) throws Exception {

       // Unlike the host query, this does not filter on target type and selects no VM columns.
       // Every matching target becomes a bean whose guest VM and OVM zone names are null.
       String sql =
           "select t.target_name, t.target_type, t.target_guid, ca.current_status as target_status from mgmt_targets t, mgmt_current_availability ca " +
       "             where t.target_guid = ca.target_guid(+) and " +
       "             t.target_guid in (select COLUMN_VALUE from table(?))";


       StringBuilder sb = new StringBuilder(sql);

       PreparedStatement ps = null;
       ResultSet rs = null;

       String tgtGuid = null;
       String tgtName = null;
       String tgtType = null;
       int tgtStatus = 0;
       String gstVmName = null;
       String ovmZoneName = null;

       List<ManagedEntityBean> beans = null;
       ManagedEntityBean bean = null;

       try {

           ps = conn.prepareStatement(sb.toString());

           ArrayDescriptor arrayDescriptor = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", conn);
           Array tgtGuidsArray = new ARRAY(arrayDescriptor, conn, guids.toArray());
           ps.setArray(1, tgtGuidsArray);

           rs = ps.executeQuery();

           beans = new ArrayList<ManagedEntityBean>();

           while (rs.next()) {
               tgtGuid = rs.getString("target_guid");
               tgtName = rs.getString("target_name");
               tgtType = rs.getString("target_type");
               tgtStatus = rs.getInt("target_status");

               bean = new ManagedEntityBean(tgtGuid, tgtName, tgtType, tgtStatus, null, null);
               beans.add(bean);
           }
       } catch (Exception e) {
           LOGGER.warning("Error running zone members sql: " + sb);
           LOGGER.warning("Error loading zone members info: ", e);
           throw e;
       } finally {
           JDBCUtil.close(ps, rs);
       }


       return beans;
   }

    /**
     * Opens its own connection from the execution context. Returns null when there is no DEFAULT
     * RSC_POOL purpose; if several rows match, the last one read wins.
     */
    public static BigDecimal getDefaultPoolPurposeId() {

        BigDecimal purposeId = null;
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        String sql =
            "select purpose_id from SSA_POOL_PURPOSES where purpose_name = 'DEFAULT' and PURPOSE_TYPE = 'RSC_POOL'";
        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            ps = conn.prepareStatement(sql);
            rs = ps.executeQuery();
            while (rs.next()) {
                purposeId = rs.getBigDecimal("purpose_id");
            }
        } catch (Exception exp) {
            // Any query failure is logged and yields null, as when no purpose is found.
            LOGGER.warning("Error loading default pool purpose id: ", exp);
            return null;
        } finally {
            JDBCUtil.close(ps, rs);
        }
        return purposeId;
    }

    /**
    * Method retrieves the deployment plan data for a selected image archive.
    * Deployment plan data contains the zone information for each selected image.
    * @param Connection conn
    * @param Set<String> urns
    *
    *  @return Set<SsaDeploymentPlanData>
    * @throws Exception
    */
   public static Set<SsaDeploymentPlanData> getDeploymentPlan(Connection conn, Set<String> urns) throws Exception {

       // A null or empty URN set returns null rather than an empty set. Otherwise a set is
       // returned, possibly empty, and any exception from the software library or zone lookups
       // propagates.
       Set<SsaDeploymentPlanData> plans = null;
       SsaDeploymentPlanData plan = null;
       ManageableEntity vmZone = null;
       SsaTarget ovmZone = null;
       SsaTarget paasZone = null;

       ComponentSummary[] comps = null;

       if (urns == null || urns.isEmpty()) {
           return plans;
       }

       plans = new HashSet<SsaDeploymentPlanData>();
       comps = SwlibCompUtil.getComponentSummary(conn, urns);
       if (comps != null) {
           for (ComponentSummary compSumm : comps) {

               // For each component, the VM zone is resolved first and then passed to
               // getAssocPaasZone, which returns null when there is no VM zone.
               vmZone = SwlibCompUtil.getVmZone(conn, compSumm);
               paasZone = getAssocPaasZone(conn, vmZone);

               if (compSumm != null) {

                   plan = new SsaDeploymentPlanData();
                   plan.setComponentSummary(compSumm);

                   plans.add(plan);

                   // The OVM data carries the VM zone's name, type and unique id as its GUID, and
                   // the Exalogic flag is then copied from the zone's properties.
                   if (vmZone != null) {
                       ovmZone = new SsaTarget(vmZone.getName(), vmZone.getType());
                       ovmZone.setTargetGuid(vmZone.getUniqueId());
                       plan.setOvmData(ovmZone);
                       TargetProperty[] props = vmZone.getProperties();
                       setExalogicData(vmZone, plan);
                   }

                   if (paasZone != null) {
                       plan.setZoneData(paasZone);
                   }

               }
           }
       }
       return plans;
   }

    /**
     * Sets the flag only when an is_exalogic property exists. A value of "true" in any case gives
     * true and any other value gives false. If the property appears more than once the last one
     * wins, and with no properties the plan is left unchanged.
     */
    public static void setExalogicData(ManageableEntity me, SsaDeploymentPlanData planData) {

        TargetProperty[] props = me.getProperties();

        if (props == null || props.length == 0) {
            return;
        }

        for (TargetProperty prop : props) {
            if ("is_exalogic".equalsIgnoreCase(prop.getName())) {
                planData.setExalogicOvmZone("true".equalsIgnoreCase(prop.getValue()));
            }
        }
    }

    /**
    * Looks up the PaaS zone associated with the given OVM zone.
    *
    * @param Connection conn
    * @param ManageableEntity vmZone
    *
    *  @return SsaTarget
    * @throws Exception
    */
   private static SsaTarget getAssocPaasZone(Connection conn, ManageableEntity vmZone) throws Exception {

       SsaTarget tgt = null;
       String sql =
           "select parent_target_name, parent_target_type, parent_target_guid  from SSA_XAAS_ZONE_OVM_PERF_DATA where target_guid = ?";
       PreparedStatement ps = null;
       ResultSet rs = null;

       // Returns null without querying when there is no zone or no unique id.
       if (vmZone == null || vmZone.getUniqueId() == null) {
           return tgt;
       }

       try {
           ps = conn.prepareStatement(sql);
           ((OraclePreparedStatement)ps).setRAW(1, new RAW(RAW.hexString2Bytes(vmZone.getUniqueId())));
           rs = ps.executeQuery();

           // If several parent rows match, the last one read is returned. With no catch block, SQL
           // errors reach the caller after the finally block closes the statement.
           while (rs.next()) {
               tgt = new SsaTarget(rs.getString("parent_target_name"), rs.getString("parent_target_type"));
               tgt.setTargetGuid(rs.getString("parent_target_guid"));
           }
       } finally {
           JDBCUtil.close(ps, rs);
       }

       return tgt;
   }

    /**
     * Appends each localized message followed by a line break and wraps the result in an HTML
     * body. For example, errors A and B give
     * "<html><head></head><body>A<br/>B<br/></body></html>".
     */
    public static String getHtmlErrorMsg(SSADataValidationException exp) {

        String stag = "<html><head></head><body>";
        String etag = "</body></html>";

        StringBuilder sb = new StringBuilder(stag);


        List<LocalizableString> errs = exp.getOLocalizableMessageList();
        Locale locale = EMExecutionContext.getExecutionContext().getLocale();

        for (LocalizableString err : errs) {
            sb.append(exp.getLocalizedMessage(locale, err));
            sb.append("<br/>");
        }

        sb.append(etag);

        return sb.toString();

    }

    /**
     * Produces a comma-separated list of question marks, for example "?,?,?" for 3. The capacity
     * of length*2-1 is exactly the output length.
     */
    private static String preparePlaceHolders(int length) {
        StringBuilder builder = new StringBuilder(length * 2 - 1);
        for (int i = 0; i < length; i++) {
            if (i > 0) {
                builder.append(',');
            }
            builder.append('?');
        }
        return builder.toString();
    }

    /**
     * JDBC parameters are 1-based. Each value is lowercased with the execution context locale to
     * match the lower(target_guid) comparison in the query.
     */
    private static void setValues(PreparedStatement preparedStatement, List<String> values) throws SQLException {
        for (int i = 0; i < values.size(); i++) {
            preparedStatement.setString(i + 1,
                                        values.get(i).toLowerCase(EMExecutionContext.getExecutionContext().getLocale()));
        }
    }

    /**
     * Filters the given zone GUIDs down to those whose member_type property is host. On any error
     * it logs the SQL and returns whatever GUIDs were collected before the failure.
     */
    public static List<String> getAllPhysicalZoneGuids(Connection conn, Set<String> allZonesGuids) {

        PreparedStatement pstmt = null;
        ResultSet rs = null;
        List<String> allPhysicalZoneGuids = new ArrayList<String>();
        String sql = null;
        try {
            sql = String.format(GET_ALL_PHYSICAL_SSA_ZONES_GUID, preparePlaceHolders(allZonesGuids.size()));
            pstmt = conn.prepareStatement(sql);
            // Converts the set to a list once, so values are bound in a single fixed order that
            // matches the placeholder count.
            setValues(pstmt, Arrays.asList(allZonesGuids.toArray(new String[0])));
            rs = pstmt.executeQuery();
            while (rs.next()) {
                       allPhysicalZoneGuids.add(rs.getString("target_guid"));
            }
        } catch (Exception e) {
            LOGGER.warning("getAllPhysicalZoneGuids: Error running sql " + sql);
            LOGGER.warning(e.getMessage(), e);
            return allPhysicalZoneGuids;
        } finally {
            // Each resource is closed only if it was actually created, since the SQL preparation
            // can fail before either exists.
            if (pstmt != null) {
                JDBCUtil.close(pstmt);
            }
            if (rs != null) {
                JDBCUtil.close(rs);
            }
        }
        return allPhysicalZoneGuids;
    }

}
