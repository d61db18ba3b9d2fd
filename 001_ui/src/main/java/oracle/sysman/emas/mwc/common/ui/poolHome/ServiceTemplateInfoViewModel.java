/*
 * Builds the list of service templates linked to one target, given by name and type, for the
 * Service Template Info region. regionPreTask records the target and calls initializeProps, which
 * queries the repository for linked templates. For each template it loads details through the
 * service template manager, reads a load balancer flag from the procedure configuration and
 * resolves a localized service type label. Each template becomes one row in memberRows, which
 * getMemberRows returns. Failures are logged, not thrown, so memberRows may hold only the rows
 * added before the error.
 */
package oracle.sysman.emas.mwc.common.ui.poolHome;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizeUtil;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateConfiguration;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateManager;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emas.mwc.common.model.poolHome.MwcServiceTemplateInfo;
import oracle.sysman.emas.mwc.common.ui.util.CfwContextUtil;

/**
 * The ServiceTemplateInfoViewModel is the view model class for the region Service Template Info. It
 * is initialized by a call to method regionPreTask.
 *
 */
public class ServiceTemplateInfoViewModel {

    /**
     * Bound as the first query parameter (RSC_PROV_NAME); stays null until regionPreTask receives
     * a non-null name.
     */
    private String targetName = null;

    /**
     * Bound as the second query parameter (RSC_PROV_TYPE); stays null until regionPreTask receives
     * a non-null type.
     */
    private String targetType = null;

    /**
     * Null until initializeProps first runs, then replaced by a new list on every call, so rows
     * never accumulate across refreshes.
     */
    private List<MwcServiceTemplateInfo> memberRows;

    private static final Logger logger = Logger
            .getLogger(ServiceTemplateInfoViewModel.class);

    /**
     * Name of the procedure configuration variable whose actual value "1" marks a template as load
     * balancer enabled.
     */
    private static final String ENABLE_LBR_PARAM = "enableLoadBalancer";

    /*
     * Query to get the list of service templates associated with the pool
     */
    private static final String TEMPLATE_QUERY =
            "select ST.DISPLAY_NAME, ST.TEMPLATE_GUID, ST.DESCRIPTION ,  STYPE.SERVICE_NAME_RSC_ID, STYPE.SERVICE_TYPE_DEF_NAME, STYPE.SERVICE_TYPE_ISDLF,  STYPE.SERVICE_TYPE_SUBSYS, STYPE.SERVICE_TYPE_RSC "
                    + " from GP_CFW_TMPL_RSC_PROV_PURPOSE TRP, GP_CFW_SERVICE_TEMPLATES ST, GP_CFW_SERVICE_TYPES STYPE "
                    + " where TRP.TEMPLATE_GUID=ST.TEMPLATE_GUID and ST.SERVICE_TYPE_ID = STYPE.SERVICE_TYPE_ID and "
                    + " TRP.RSC_PROV_NAME=? and TRP.RSC_PROV_TYPE=? "
                    + "  ";

    /**
     * Null arguments keep the previously stored target, so a repeat call with nulls re-runs the
     * query for the old target. Always returns the outcome "init_model".
     */
    public String regionPreTask(String tName, String tType) {
        if (tName != null) {
            this.targetName = tName;
        }
        if (tType != null) {
            this.targetType = tType;
        }
        this.initializeProps();
        return "init_model";
    }

    public void initializeProps() {
        boolean isContextSetAlready = false;
        try {
            memberRows = new ArrayList<>();
            // The returned flag is passed to removeContext in the finally block below.
            isContextSetAlready = CfwContextUtil.setContext(); // to set CfwContext.context
            ServiceTemplateManager svcMgr = ServiceTemplateManagerFactory.getFactoryInstance()
                    .getServiceTemplateManager(CfwContext.getContext());
            PreparedStatement pStmt = null;
            ResultSet rSet = null;

            try {
                Connection conn = EMSecurityContext.getConnection();
                pStmt = conn.prepareStatement(TEMPLATE_QUERY);

                // The parameter order must match the placeholders in TEMPLATE_QUERY: name first,
                // then type.
                pStmt.setString(1, targetName);
                pStmt.setString(2, targetType);
                rSet = pStmt.executeQuery();

                while (rSet.next()) {

                    String stName  = rSet.getString(1);
                    String stGuid  = rSet.getString(2);
                    String stDesc  = rSet.getString(3);
                    String nameRsrcId  = rSet.getString(4);
                    String defaultName = rSet.getString(5);
                    // Only the value 1 selects the DLF branch. Any other value, including a SQL
                    // null (which getInt reads as 0), uses the resource bundle lookup.
                    boolean isDlf = rSet.getInt(6) == 1;
                    String subSystem = rSet.getString(7);
                    String rscBundle = rSet.getString(8);

                    String lbrEnabled = null;
                    ConfigData outerCdpData = null;

                    // Runs one manager lookup per result row to reach the template's configuration
                    // data.
                    ServiceTemplate template = svcMgr.getServiceTemplateDetailsByGuid(stGuid);
                    ServiceTemplateConfiguration templateConfig = template.getConfiguration();
                    if (templateConfig != null) {
                        Object obj = template.getConfiguration().getConfigDataObject();
                        if (obj instanceof ProcedureConfiguration) {
                            outerCdpData = ((ProcedureConfiguration) obj).getConfigData();
                        }
                    }

                    // lbrEnabled stays null when the template has no procedure configuration or
                    // lacks the variable. That null later maps to false.
                    if (null != outerCdpData) {
                        Variable v = outerCdpData.getVar(ENABLE_LBR_PARAM);
                        if (null != v) {
                            lbrEnabled = ((ScalarValue) v.getValue()).getActualValue();
                        }
                    }

                    String serviceType = "";
                    // For DLF types, the label comes from the repository connection using the
                    // resource id and subsystem. If the id is null or empty, defaultName is used
                    // directly. Other types look the id up in rscBundle, passing defaultName to
                    // the lookup.
                    if (isDlf) {
                        serviceType =
                                (nameRsrcId != null && !nameRsrcId.isEmpty())
                                        ? LocalizeUtil.getLocalizedString(
                                                CfwContext.getContext().getConnection(), CfwContext
                                                        .getContext().getLocale(), nameRsrcId,
                                                        subSystem) : defaultName;
                    } else {
                        serviceType =
                                LocalizeUtil.getLocalizedString(CfwContext.getContext()
                                        .getLocale(), nameRsrcId, rscBundle, null, defaultName);

                    }

                    MwcServiceTemplateInfo member = new MwcServiceTemplateInfo();
                    member.setTemplateName(stName);
                    member.setTemplateGuid(stGuid);
                    member.setDesc(stDesc);
                    // Only the exact string "1" enables the flag. For example, "0", "true" or null
                    // all give false.
                    if ("1".equals(lbrEnabled)) {
                        member.setLbrEnabled(true);
                    } else {
                        member.setLbrEnabled(false);
                    }
                    member.setServiceType(serviceType);
                    memberRows.add(member);
                }
            } finally {
                // Runs whether the loop succeeds or throws, so the context flag is handed back and
                // the statement and result set are closed.
                CfwContextUtil.removeContext(isContextSetAlready);
                JDBCUtil.close(pStmt, rSet);
            }
        } catch (Exception e) {
            // Exceptions from any step are caught here, including those from the per-row lookups,
            // so the caller never sees them.
            logger.severe(
                    "An error occurred while getting service templates for the Middleware Pool", e);
        }
    }

    /**
     * Returns the field itself rather than a copy; it is null if initializeProps has never run.
     */
    public  List<MwcServiceTemplateInfo> getMemberRows() {
        return this.memberRows;
    }

}
