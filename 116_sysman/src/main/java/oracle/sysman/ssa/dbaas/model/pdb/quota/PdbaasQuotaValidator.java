/*
 * Checks whether a pluggable database request fits the requesting user's quota and writes a
 * readable report to the validator's writer. validateQuota first prints the available quota and
 * then reads current usage. Only when usage is present does it load the request's workload, print
 * adjusted usage and check each resource. Loading the workload fills the memory and storage fields
 * that the print and check steps subtract, so it has to run before them. The setters let a caller
 * preset those amounts, and the workload overwrites them when it carries Memory or Storage
 * attributes.
 */
package oracle.sysman.ssa.dbaas.model.pdb.quota;

import java.io.IOException;
import java.io.Writer;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.common.model.workload.WorkLoadFactory;
import oracle.sysman.ssa.common.model.workload.api.ResourceAttribute;
import oracle.sysman.ssa.common.model.workload.api.WorkLoad;
import oracle.sysman.ssa.dbaas.model.common.quota.SsaAbstractQuotaValidator;
import oracle.sysman.ssa.dbaas.model.common.quota.exception.SsaDbaasQuotaValidationException;
import oracle.sysman.ssa.dbaas.model.common.request.beans.SsaDbaasRequestDetailsBean;

public class PdbaasQuotaValidator extends SsaAbstractQuotaValidator {
    /**
     * Workload fetched for the current request id; it stays null until getRequestedResource runs.
     */
    private WorkLoad m_requestedWorkLoad = null;
    /**
     * Starts at 0 and is set either by the setter or by the workload's Memory attribute, with
     * whichever runs last winning.
     */
    private double m_memoryRequested = 0;

    public void setMemoryRequested(double m_memoryRequested) {
        this.m_memoryRequested = m_memoryRequested;
    }


    public double getMemoryRequested() {
        return m_memoryRequested;
    }

    public void setStorageRequested(double m_storageRequested) {
        this.m_storageRequested = m_storageRequested;
    }


    public double getStorageRequested() {
        return m_storageRequested;
    }

    /**
     * Storage amount, filled the same way as memory but from the Storage attribute.
     */
    private double m_storageRequested = 0;

    public PdbaasQuotaValidator(Connection conn, Writer writer,
                                SsaDbaasRequestDetailsBean requestBean)
            throws SQLException, SsaDbaasQuotaValidationException, IOException {
        super(conn, writer, requestBean);
    }


    /*
     * @see
     * oracle.sysman.ssa.dbaas.model.common.quota.SsaAbstractQuotaValidator#
     * validateQuota()
     */
    @Override
    public void validateQuota() throws IOException, SQLException,
                                       SsaDbaasQuotaValidationException {

        printAvailableQuota();

        // A null or empty usage map ends validation right after the available quota is printed,
        // with no resource check and no exception.
        Map<SsaDbaasQuotaParams, BigDecimal> usage = getQuotaModel().getUsage(getConn(), getUserName());
        if (usage != null && !usage.isEmpty()) {
            //Fetch requested resource
            getRequestedResource();

            //Print current usage
            printCurrentUsage(usage);

            //Check the users quota status
            checkResources(usage);
        }
    }

    /**
     * Each value passed on is usage minus the requested amount when usage is positive and at least
     * that amount, and usage unchanged otherwise. For example, memory usage 8 with 2 requested
     * gives 6, while usage 1 with 2 requested gives 1. The map must hold MEMORY, STORAGE and
     * pluggable database entries, since a missing one makes doubleValue throw
     * NullPointerException.
     */
    private void checkResources(Map<SsaDbaasQuotaParams, BigDecimal> usage) throws IOException,
                                                                                  SsaDbaasQuotaValidationException {

        double value = 0;
        double currValue = 0;

        // Memory
        currValue = usage.get(SsaDbaasQuotaParams.MEMORY).doubleValue();
        value =
            (currValue > 0) && (currValue >= m_memoryRequested) ? (currValue - m_memoryRequested) : currValue;
        validateResourceUsage(SsaDbaasQuotaParams.MEMORY, value, m_memoryRequested);

        // Storage
        currValue = usage.get(SsaDbaasQuotaParams.STORAGE).doubleValue();
        value =
            (currValue > 0) && (currValue >= m_storageRequested) ? (currValue - m_storageRequested) :
            currValue;
        validateResourceUsage(SsaDbaasQuotaParams.STORAGE, value, m_storageRequested);

        // Pluggable Databases
        currValue = usage.get(SsaDbaasQuotaParams.NUMBER_OF_PLUGGABLE_DATABASES).doubleValue();
        // The request always counts as one pluggable database, so usage 3 becomes 2 while usage 0
        // stays 0.
        value = ((currValue > 0) && (currValue >= 1)) ? (currValue - 1) : currValue;
        validateResourceUsage(SsaDbaasQuotaParams.NUMBER_OF_PLUGGABLE_DATABASES, value, 1);
    }

    private void getRequestedResource() throws SQLException, IOException {
        // Uses the security context's connection and the execution context's locale, not the
        // validator's own connection.
        m_requestedWorkLoad =
                WorkLoadFactory.instance().fetchWorkLoadForRequest(EMSecurityContext.getConnection(),
                                                                   getRequestBean().getRequestId().longValue(),
                                                                   EMExecutionContext.getExecutionContext().getLocale());

        // Without a workload nothing is printed, and both requested amounts keep their earlier
        // values.
        if (!SsaCommonUtil.isNullOrEmpty(m_requestedWorkLoad)) {
            getWriter().write("\n==================================================================\n");
            getWriter().write("\t\t\tRequested Workload");
            getWriter().write("\n==================================================================\n");
            getWriter().write("Name: " + m_requestedWorkLoad.getDisplayName() + "\n");
            getWriter().write("Description: " + m_requestedWorkLoad.getDescription() + "\n");
            for (ResourceAttribute rsrcAttr : m_requestedWorkLoad.getAttributes()) {
                getWriter().write(rsrcAttr.getDisplayName() + ": " + rsrcAttr.getValue() + "\n");
                // Attributes are matched by exact internal name, not display name, and any other
                // attribute is only printed.
                if (rsrcAttr.getName().equals("Memory")) {
                    String attrValue = rsrcAttr.getValue();
                    if (attrValue != null) {
                        // Strips grouping commas so that "1,024" parses as 1024.0. A null value
                        // reaches parseDouble and throws NullPointerException, and non-numeric
                        // text throws NumberFormatException.
                        attrValue = attrValue.replace(",", "");
                    }

                    m_memoryRequested = Double.parseDouble(attrValue);
                } else if (rsrcAttr.getName().equals("Storage")) {
                    String attrValue = rsrcAttr.getValue();
                    if (attrValue != null) {
                        attrValue = attrValue.replace(",", "");
                    }

                    m_storageRequested = Double.parseDouble(attrValue);
                }
            }
        }
    }

    /**
     * Memory, storage and pluggable database counts are shown after the same subtraction that
     * checkResources uses, while instance and service counts are printed raw. All values print as
     * doubles, such as 2.0.
     */
    private void printCurrentUsage(Map<SsaDbaasQuotaParams, BigDecimal> usage) throws IOException {
        double value = 0;
        double currValue = 0;
        getWriter().write("\n==================================================================\n");
        getWriter().write("\t\t\tCurrent Usage");
        getWriter().write("\n==================================================================\n");

        // Memory
        currValue = usage.get(SsaDbaasQuotaParams.MEMORY).doubleValue();
        value =
            (currValue > 0) && (currValue >= m_memoryRequested) ? (currValue - m_memoryRequested) : currValue;
        getWriter().write("Memory: " + value + "\n");

        // Storage
        currValue = usage.get(SsaDbaasQuotaParams.STORAGE).doubleValue();
        value =
            (currValue > 0) && (currValue >= m_storageRequested) ? (currValue - m_storageRequested) :
            currValue;
        getWriter().write("Storage: " + value + "\n");

        // Database Instances
        getWriter().write("Number of Database Instances: " +
                          usage.get(SsaDbaasQuotaParams.NUMBER_OF_DB_INSTANCES).doubleValue() + "\n");

        // Database Services
        getWriter().write("Number of Database Services: " +
                          usage.get(SsaDbaasQuotaParams.NUMBER_OF_SCHEMA_SERVICES).doubleValue() + "\n");

        // Pluggable Databases
        currValue = usage.get(SsaDbaasQuotaParams.NUMBER_OF_PLUGGABLE_DATABASES).doubleValue();
        value = ((currValue > 0) && (currValue >= 1)) ? (currValue - 1) : currValue;
        getWriter().write("Number of Pluggable Databases: " + value + "\n");
    }

}
