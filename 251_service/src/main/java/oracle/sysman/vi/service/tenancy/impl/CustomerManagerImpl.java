/*
 * Manages the customers (tenants) of a Nimbula site: creating, editing, reading, deleting,
 * discovering and listing them, and building summaries and per-instance allocation figures. Writes
 * and single lookups go through ViServiceUtil helpers, each called with a Nimbula resource name.
 * Listing for a user and the summary call the integration layer's client managers directly, then
 * turn the returned JSON into Customer or CustomerSummary objects. The summary is built in two
 * steps: a live integration call creates the object, then a repository query adds target counts to
 * it. Allocation rankings run metric queries on the context's JDBC connection and match targets by
 * a site/customer/public name prefix.
 */
package oracle.sysman.vi.service.tenancy.impl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.Customer;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.CustomerManager;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.CustomerSummary;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.MetricData;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.QuotaManager;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.TenancyManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.util.ViTargetStatus;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ManagerNotFoundException;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceModel;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceObject;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.VersionNotSupportedException;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.nimbulaintegration.pojo.EMNimbulaIntegrationService;
import oracle.sysman.vi.nimbulaintegration.pojo.api.common.SyncOperationManager;
import oracle.sysman.vi.nimbulaintegration.pojo.api.tenancy.CustomerIntegrationManager;
import oracle.sysman.vi.nimbulaintegration.pojo.bean.Parameter;
import oracle.sysman.vi.service.common.ViMetricQueryManager;
import oracle.sysman.vi.service.util.ViServiceUtil;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

/**
 * Holds no instance fields, only the static logger. Every method works from the
 * VirtualizationContext it is given and from integration or database calls.
 */
public class CustomerManagerImpl implements CustomerManager {

    private static final Logger _logger =  Logger.getLogger(CustomerManagerImpl.class);

    /**
     * Builds the Customer object from the given JSON object.
     */
    private Customer setUpCustomer(final JSONObject jsonObject) throws ViServiceException, ManagerNotFoundException, VersionNotSupportedException {

        // Looks up the "Customer" resource model of the Nimbula resource type. A
        // ManagerNotFoundException or VersionNotSupportedException from this lookup reaches the
        // caller, and buildCustomer converts it into error 10003.
        final ResourceModel model = ResourceManager.getResourceModel(ResourceManager.Type.Nimbula, "Customer");

        // Wraps the raw JSON in a ResourceObject bound to that model, and Customer is then built
        // from the wrapper rather than from the JSON.
        final ResourceObject resObj = new ResourceObject(model, jsonObject);
        // create the Customer object
        return new Customer(resObj);
    }

    private Customer buildCustomer(final JSONObject jsonObject) throws JSONException, ViServiceException {
        // A null JSON object skips parsing and returns null. The array loop in buildCustomers
        // drops null results, so a null entry simply leaves no customer.
        Customer customer = null;
        if (jsonObject != null) {
            try {
                // Any failure here, including a model lookup error, is logged and reported as the
                // same generic parse error 10003. The original exception is not attached to the
                // thrown ViServiceException.
                customer = setUpCustomer(jsonObject);
            } catch (final Exception e) {
                _logger.severe("CustomerManager.buildCustomers (JSONObject): Error while parsing output.", e);
                throw new ViServiceException(10003, "Error while parsing output.", null);

            }

        }
        return customer;
    }

    private List<Customer> buildCustomers(final String jsonString) throws ViServiceException {
        // A null string yields Collections.emptyList(), which is immutable, so callers must not
        // add to the returned list in that case.
        List<Customer> retList = Collections.emptyList();
        try {
            if (jsonString != null) {
                // The text must be a JSON array. A JSON object or malformed text throws
                // JSONException, which becomes error 10003 below.
                final JSONArray jsonArray = new JSONArray(jsonString);
                retList = buildCustomers(jsonArray);
            }

            return retList;

        } catch (final JSONException e) {
            _logger.severe("CustomerManager.buildCustomers (String): Error while parsing output.", e);
            throw new ViServiceException(10003, "Error while parsing output.", null);
        }
    }

    private List<Customer> buildCustomers(final JSONArray jsonArray) throws ViServiceException {

        // A null or zero-length array also returns the immutable empty list. A mutable ArrayList
        // is created only when there is at least one element.
        List<Customer> retList = Collections.emptyList();
        try {
            if (jsonArray != null && jsonArray.length() > 0) {
                Customer customer = null;
                retList = new ArrayList<Customer>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each element is cast to JSONObject. An element of another type throws
                    // ClassCastException, which the generic catch below turns into error 10003.
                    customer = buildCustomer((JSONObject) jsonArray.get(i));
                    if (customer != null) {
                        retList.add(customer);
                    }
                }
            }
            return retList;
        } catch (final ViServiceException vse) {
            // Rethrown unchanged so that a ViServiceException raised by buildCustomer keeps its
            // own details instead of being wrapped a second time by the generic catch.
            throw vse;
        } catch (Exception e) {
            _logger.severe("CustomerManager.buildCustomers (JSONArray): Error while parsing output.", e);
            throw new ViServiceException(10003, "Error while parsing output.", null);

        }

    }

    public Customer createCustomerAndUpdateQuota(final VirtualizationContext context, final String customerName, final char[] password,
            final String customerDescription, final String email, final String quotaName, final String quotaDescription,
            final Long numOfMachineImages, final Long machineImageMBs, final Long computeInstances, final Long computeRAM,
            final Long computeCPUs, final String[] instanceRestrictions, final Long NDSVolume, final Long NATIPReservations)
            throws ViServiceException {
        Customer customer = null;
        // The CREATE_TENANT privilege is checked before any backend call, so a caller without it
        // creates nothing.
        ViServiceUtil.checkHasPrivilege(context, PrivilegeManager.ViAction.CREATE_TENANT);

        try {
            // Sign-up runs first. If it fails, the quota update is never attempted and the error
            // comes back as 10024.
            customer = this.signUpCustomer(context, customerName, password, customerDescription, email);
        } catch (final ViServiceException se) {
            _logger.severe("CustomerManager Impl:signUpCustomer An error occurred while creating Customer ", se);
            final ViServiceException viServiceException = new ViServiceException(
                    10024,
                    "An Error occurred while creating Customer. Check logs for details.", new Object[] { "SignupCustomer" }, //$NON-NLS-1$ //$NON-NLS-2$
                    se);
            // Copies the backend's root-cause text onto the wrapper so callers see it, not only
            // the generic message.
            viServiceException.setRootCauseMessage(se.getRootCauseMessage());
            throw viServiceException;
        }
        try {
            // The quota step runs only after sign-up succeeded. If it fails, the new customer
            // stays in place: this method does not delete it.
            final TenancyManagerFactory factory = TenancyManagerFactory.getInstance();
            final QuotaManager quotaManager = factory.getQuotaManager();

            quotaManager.updateQuota(context, quotaName, quotaDescription, numOfMachineImages, machineImageMBs, computeInstances,
                    computeRAM, computeCPUs, instanceRestrictions, NDSVolume, NATIPReservations);

            return customer;

        } catch (final ViServiceException se) {
            _logger.severe("CustomerManager Impl:updateQuota An error occurred while updating default Quota for Customer "
                    + customerName, se);
            // Error 10026 carries the created customer in its message arguments, so a caller can
            // tell that the customer exists even though the quota update failed.
            final ViServiceException viServiceException = new ViServiceException(10026,
                    "An Error occurred while updating Quota. Check logs for details.", new Object[] { "Quota",
                            customer }, se); //$NON-NLS-1$ //$NON-NLS-2$
            viServiceException.setRootCauseMessage(se.getRootCauseMessage());
            throw viServiceException;
        }

    }

    public Customer updateCustomerAndUpdateQuota(final VirtualizationContext context, final String customerName,
            final String customerDescription, final String email, final String quotaName, final String quotaDescription,
            final Long numOfMachineImages, final Long machineImageMBs, final Long computeInstances, final Long computeRAM,
            final Long computeCPUs, final String[] instanceRestrictions, final Long NDSVolume, final Long NATIPReservations)
            throws ViServiceException {
        Customer customer = null;

        // Requires EDIT_TENANT, not CREATE_TENANT. Otherwise it follows the same two steps as
        // createCustomerAndUpdateQuota, with customer update errors reported as 10025.
        ViServiceUtil.checkHasPrivilege(context, PrivilegeManager.ViAction.EDIT_TENANT);

        try {
            // Updates name, description and email only. The password is not part of an update.
            customer = this.updateCustomer(context, customerName, customerDescription, email);
        } catch (final ViServiceException se) {
            _logger.severe("CustomerManager Impl:updateCustomer An error occurred while updating Customer ", se);
            final ViServiceException viServiceException = new ViServiceException(
                    10025,
                    "An Error occurred while updating Customer. Check logs for details.", new Object[] { "SignupCustomer" }, //$NON-NLS-1$ //$NON-NLS-2$
                    se);
            viServiceException.setRootCauseMessage(se.getRootCauseMessage());
            throw viServiceException;

        }
        // A quota failure here leaves the customer edits already applied, and is reported as 10026
        // with the updated customer attached.
        try {
            final TenancyManagerFactory factory = TenancyManagerFactory.getInstance();
            final QuotaManager quotaManager = factory.getQuotaManager();

            quotaManager.updateQuota(context, quotaName, quotaDescription, numOfMachineImages, machineImageMBs, computeInstances,
                    computeRAM, computeCPUs, instanceRestrictions, NDSVolume, NATIPReservations);

            return customer;

        } catch (final ViServiceException se) {
            _logger.severe("CustomerManager Impl:updateQuota An error occurred while updating default Quota for Customer "
                    + customerName, se);
            final ViServiceException viServiceException = new ViServiceException(10026,
                    "An Error occurred while updating Quota. Check logs for details.", new Object[] { "Quota",
                            customer }, se); //$NON-NLS-1$ //$NON-NLS-2$
            viServiceException.setRootCauseMessage(se.getRootCauseMessage());
            throw viServiceException;
        }
    }

    public Customer signUpCustomer(final VirtualizationContext context, final String name, final char[] password,
            final String description, final String email) throws ViServiceException {

        // Builds the sign-up request as a flat JSON object with four keys. Its string form is the
        // payload for the "SignupCustomer" resource.
        final JSONObject paramJSON = new JSONObject();
        try {
            paramJSON.put("name", name);
            // The password char array is turned into a String for the JSON payload.
            paramJSON.put("password", new String(password));
            paramJSON.put("description", description);
            paramJSON.put("email", email);
        } catch (final JSONException je) {
            _logger.severe(" signUpCustomer CustomerManager Client Impl :  "
                    + "An error occurred while parsing JSON string  from core manager.", je);
            // A JSON build failure here is reported as 10001 with the customer name as its
            // argument, while updateCustomer reports the same kind of failure as 10002.
            throw new ViServiceException(10001, "Error while making integration layer call: {0}.",
                    new Object[] { name }); //$NON-NLS-1$ //$NON-NLS-2$
        }
        // Unlike the create-and-quota method, this public method does not check CREATE_TENANT
        // itself before sending the request.
        return ViServiceUtil.addNimbulaResource(context, "SignupCustomer", paramJSON.toString(), Customer.class);
    }

    public Customer updateCustomer(final VirtualizationContext context, final String name, final String description, final String email)
            throws ViServiceException {
        final JSONObject paramJSON = new JSONObject();
        try {
            paramJSON.put("name", name);
            paramJSON.put("description", description);
            paramJSON.put("email", email);
        } catch (final JSONException je) {
            _logger.severe("updateCustomer CustomerManager Client Impl :  " + "An error occurred while parsing JSON string  from core manager.", je);
            throw new ViServiceException(10002, "Error while parsing input.", new Object[] { name }); //$NON-NLS-1$ //$NON-NLS-2$
        }
        // The edit payload goes to the "Customer" resource, while sign-up goes to
        // "SignupCustomer".
        return ViServiceUtil.editNimbulaResource(context, "Customer", paramJSON.toString(), Customer.class);
    }

    public Customer getCustomer(final VirtualizationContext context, final String customerName) throws ViServiceException {

        // Fetches one customer by name through the shared Nimbula resource helper, with no parsing
        // in this class.
        return ViServiceUtil.getNimbulaResource(context, "Customer", customerName, Customer.class);
    }

    public void deleteCustomer(final VirtualizationContext context, final String customerName) throws ViServiceException {

        // DELETE_TENANT is checked before the delete request is sent.
        ViServiceUtil.checkHasPrivilege(context, PrivilegeManager.ViAction.DELETE_TENANT);

        ViServiceUtil.deleteNimbulaResource(context, "Customer", customerName);
    }

    public List<String> discoverCustomers(final VirtualizationContext context, final String container) throws ViServiceException {
        List<String> customers = Collections.emptyList();

        // The assignment replaces the empty list set just above, so that initial value is never
        // returned.
        customers = ViServiceUtil.discoverNimbulaResource(context, "Customer", container);
        // When discovery finds nothing, the result falls back to a one-element list holding the
        // tenant derived from the user name in the context's Nimbula basic credentials.
        if (customers == null || customers.isEmpty()) {
            final ViCredential credential = ViServiceUtil.validateAndGetNimbulaBasicCreds(context, _logger);

            final String userName = credential.getUserName();
            final String customerName = this.getTeanantNameFromUserName(userName);
            customers = new ArrayList<String>();
            customers.add(customerName);

        }
        return customers;
    }

    // The tenant name is the part of the user name before the first '/' after the leading character.
    private String getTeanantNameFromUserName(final String userName) {
        // For example, "/tenant1/user1" has its first '/' after index 0 at index 8, so the result
        // is "/tenant1", keeping the leading slash. A user name with no second '/' makes indexOf
        // return -1, and substring then throws StringIndexOutOfBoundsException.
        return userName.substring(0, userName.indexOf("/", 1));
    }

    public List<Customer> listCustomers(final VirtualizationContext context, final String container) throws ViServiceException {

        // Lists the customers under the given container through the shared helper.
        // listAllCustomersForUser instead asks for every customer the credential's user can see.
        return ViServiceUtil.listNimbulaResource(context, "Customer", container, Customer.class);
    }

    /**
     * Lists all the customers visible to the user of the given context.
     * {@inheritDoc}
     *
     */
    @Override
    public List<Customer> listAllCustomersForUser(final VirtualizationContext context) throws ViServiceException {
        List<Customer> customers = Collections.emptyList();
        // The context and its basic credentials are validated before the integration manager is
        // looked up, so a bad context fails before any remote call.
        ViServiceUtil.validateViContext(context, _logger);

        final ViCredential credential = ViServiceUtil.validateAndGetNimbulaBasicCreds(context, _logger);

        try {
            // The SyncOperationManager is fetched by name from the integration service singleton
            // and cast. A differently typed manager would throw ClassCastException, which the
            // catch below handles.
            final SyncOperationManager syncManager = (SyncOperationManager) EMNimbulaIntegrationService.getInstance().getClientManager(
                    "SyncOperationManager");
            final String jsonString = syncManager.listAllCustomersForUser(ViServiceUtil.getNimbulaOMSContext(context, credential),
                    new Parameter("Customer"));
            // The response is expected to be a JSON array of customer objects. A null response
            // gives the empty list.
            customers = buildCustomers(jsonString);
        } catch (final Exception e) {
            // Every failure is handed to logAndHandleBackendError with code 10001. If that call
            // returns instead of throwing, the empty list from the start of the method is
            // returned.
            ViServiceUtil.logAndHandleBackendError(e, 10001, "Error while making integration layer call: {0}.",
                    new Object[] { "Customer" }); //$NON-NLS-1$
        }

        return customers;
    }

    public CustomerSummary getCustomerSummary(final VirtualizationContext context, final String customerName) throws ViServiceException {
        CustomerSummary customerSummary = null;
        try {
            // The live call creates the summary object. The database step then adds counts to that
            // same object, so the two calls must run in this order.
            customerSummary = this.getCustomerSummaryByLiveCall(context, customerName);

            // A null summary from the live call reaches the database step unchanged, and the
            // object is dereferenced there only when the query returns rows.
            this.getCustomerSummaryFromDB(context, customerName, customerSummary);

        } catch (final Exception e) {
            _logger.severe("CustomerManager.getCustomerSummary : An error occurred while getting Customer summary for Customer {0}."
                    + " Check logs for details.", e);
            // Any failure from either step goes through logAndHandleBackendError with error 10024
            // and the customer name. A summary built before the failure is returned only if that
            // handler returns normally.
            ViServiceUtil.logAndHandleBackendError(e, 10024,
                    "An error occurred while getting Customer summary for Customer {0}."
                            + " Check logs for details.", new Object[] { customerName });
        }
        return customerSummary;
    }

    private void getCustomerSummaryFromDB(final VirtualizationContext context, final String customerName,
            final CustomerSummary customerSummary) throws Exception {
        // The (+) is an Oracle outer join on availability. A member target with no availability
        // row is still counted, with a null status.
        final String CUSTOMER_SUMMARY_SQL = "SELECT t.member_target_type, a.current_status, count(t.member_target_type) "
                + "FROM mgmt$target_flat_members t, MGMT_CURRENT_AVAILABILITY a " + "WHERE t.member_target_guid = a.target_guid(+) "
                + "AND t.aggregate_target_name = ? " + " AND t.aggregate_target_type = 'oracle_nimbula_site'"
                + "AND t.member_target_name like ? "
                + "AND t.member_target_type in ('oracle_si_virtual_server', 'oracle_nimbula_orchestration') "
                + "group by t.member_target_type, a.current_status order by t.member_target_type"; //$NON-NLS-1$

        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {
            // The connection belongs to the context and is not closed here. Only the result set
            // and statement are closed in the finally block.
            final Connection conn = context.getConnection();

            final String nimbulaSitetargetName = context.getNimbulaSiteTarget().getName();

            // Builds a LIKE pattern that matches every target named under this customer's public
            // area. For example, site "siteA" and customer "cust1" give "siteA/cust1/public/%".
            final String resourceTargetName = nimbulaSitetargetName + "/" + customerName
                    + "/" + "public" + "/" + "%";

            stmt = conn.prepareStatement(CUSTOMER_SUMMARY_SQL);

            stmt.setString(1, nimbulaSitetargetName);
            stmt.setString(2, resourceTargetName);

            rs = stmt.executeQuery();

            // Rows come grouped by target type and status. For example, rows (virtual_server, UP,
            // 3), (virtual_server, DOWN, 2) and (orchestration, any, 1) add 5 to instances, 3 to
            // up, 2 to down and 1 to orchestrations.
            if (rs != null) {
                String resourceTargetType = null, status = null;
                int count = 0, updatedCount = 0;
                while (rs.next()) {
                    resourceTargetType = rs.getString(1);
                    status = rs.getString(2);
                    count = rs.getInt(3);

                    if ("oracle_si_virtual_server".equals(resourceTargetType)) {
                        // Adds to the existing value rather than replacing it, so counts from
                        // several status rows of the same type add up.
                        updatedCount = count + customerSummary.getInstances();
                        customerSummary.setInstances(updatedCount);

                        // The status string is first mapped to a ViTargetStatus. Statuses outside
                        // the four named cases are counted as "other" instances.
                        switch (ViTargetStatus.getTargetStatus(status)) {
                        case STATUS_UP:
                            customerSummary.setUpStatusInstanceTargets(count + customerSummary.getUpStatusInstanceTargets());
                            break;
                        case STATUS_DOWN:
                            customerSummary.setDownStatusInstanceTargets(count + customerSummary.getDownStatusInstanceTargets());
                            break;
                        case STATUS_BLACKOUT:
                            customerSummary.setBlackoutStatusInstanceTargets(count + customerSummary.getBlackoutStatusInstanceTargets());
                            break;
                        case STATUS_AGENT_DOWN:
                            customerSummary.setAgentDownStatusInstanceTargets(count + customerSummary.getAgentDownStatusInstanceTargets());
                            break;
                        default:
                            customerSummary.setOtherStatusInstanceTargets(count + customerSummary.getOtherStatusInstanceTargets());
                            break;
                        }
                    } else if ("oracle_nimbula_orchestration".equals(resourceTargetType)) {
                        // Orchestrations are counted in total only. Their availability status is
                        // read but not split out.
                        updatedCount = count + customerSummary.getOrchestrations();
                        customerSummary.setOrchestrations(updatedCount);
                    }
                }
            }
        } finally {
            JDBCUtil.close(rs);
            JDBCUtil.close(stmt);
        }
    }

    private CustomerSummary getCustomerSummaryByLiveCall(final VirtualizationContext context, final String customerName) throws Exception {
        // The input JSON is built before the context is validated, so a JSON error is reported as
        // 10002 even when the context is also invalid.
        final JSONObject customerSummaryResourceListJSON = this.buildCustomerSummaryInputJSON(customerName);
        ViServiceUtil.validateViContext(context, _logger);

        final ViCredential credential = ViServiceUtil.validateAndGetNimbulaBasicCreds(context, _logger);

        final CustomerIntegrationManager customerManager = (CustomerIntegrationManager) EMNimbulaIntegrationService.getInstance()
                .getClientManager("CustomerIntegrationManager");

        // The Parameter carries the serialized request object. The raw JSON string that comes back
        // is handed to buildCustomerSummary.
        final String customerSummaryJSONStr = customerManager.getCustomerSummary(ViServiceUtil.getNimbulaOMSContext(context, credential),
                new Parameter(customerSummaryResourceListJSON.toString()));
        return this.buildCustomerSummary(customerName, customerSummaryJSONStr);

    }

    private JSONObject buildCustomerSummaryInputJSON(final String customerName) throws ViServiceException {
        JSONObject customerSummaryResourceListJSON = null;
        try {
            customerSummaryResourceListJSON = new JSONObject();
            // tenantUsers, publicTemplates, privateTemplates, networks,
            // storageVolumes
            customerSummaryResourceListJSON.put("tenantUsers", customerName);
            // Public templates are always read from the fixed "/oracle/public/" path. The other
            // resource kinds are scoped to the customer's own public path.
            customerSummaryResourceListJSON.put("publicTemplates", "/oracle/public/");
            // For customer "cust1" this gives "cust1/public/", the same prefix used for networks
            // and storage volumes.
            customerSummaryResourceListJSON.put("privateTemplates", customerName + "/public/");
            customerSummaryResourceListJSON.put("networks", customerName + "/public/");
            customerSummaryResourceListJSON.put("storageVolumes", customerName + "/public/");

            _logger.info("Input JSON to retrieve summary for Customer " + customerName + ": " + customerSummaryResourceListJSON);

        } catch (final JSONException je) {
            // Here the exception is joined to the message text rather than passed as the throwable
            // argument, as the other severe calls do.
            _logger.severe("CustomerManager.buildCustomerSummaryInputJSON: An error occurred while parsing input JSON string" + je);
            throw new ViServiceException(10002, "Error while parsing input.", null);

        }
        return customerSummaryResourceListJSON;
    }

    private CustomerSummary buildCustomerSummary(final String customerName, final String customerSummaryJSONStr) throws ViServiceException {
        CustomerSummary customerSummary = null;

        // A null response yields a null summary rather than an empty one.
        if (customerSummaryJSONStr != null) {
            try {
                final JSONObject customerSummaryJSON = new JSONObject(customerSummaryJSONStr);
                // CustomerSummary is built from the customer name and the parsed object. A parse
                // or construction failure is reported as 10003.
                customerSummary = new CustomerSummary(customerName, customerSummaryJSON);
                _logger.info("Customer Summary " + customerSummary);
            } catch (final Exception e) {

                _logger.severe("CustomerManager.buildCustomerSummary (String): An error occurred while parsing output JSON string", e);
                throw new ViServiceException(10003, "Error while parsing output.", null);

            }
        }
        return customerSummary;
    }

    public List<MetricData> getInstancesByVCPUAllocation(final VirtualizationContext context, final String customerName, int numOfInstances)
            throws ViServiceException {
        String query = null;
        List<MetricData> instanceList = null;
        try {

            // A positive count selects the top-N query, which takes the count as its second bind
            // value. Zero or a negative count selects the query that returns all instances and has
            // only the name pattern.
            if (numOfInstances > 0) {
                query = ViMetricQueryManager.Metrics.ALLOCATED_CPU.getTopNMetricDataQuery();
            } else {
                query = ViMetricQueryManager.Metrics.ALLOCATED_CPU.getAllMetricDataQuery();
            }
            instanceList = this.getInstances(context, query, customerName, numOfInstances);

            return instanceList;
        } catch (final Exception e) {
            _logger.severe("CustomerManager.getInstancesByVCPUAllocation:"
                    + " An error occurred while retrieving instances for Customer " + customerName, e);
            // Every failure, including SQL errors, becomes 10030. The message has a {0}
            // placeholder, but no arguments are supplied.
            throw new ViServiceException(10030,
                    "An error occurred while getting top Instances for Customer {0}. Check logs for details.",
                    null);
        }
    }

    /**
     * Returns the top n or all instance on a Customer based on the memory allocation.
     */
    public List<MetricData> getInstancesByMemoryAllocation(final VirtualizationContext context, final String customerName, int numOfInstances)
            throws ViServiceException {
        String query = null;
        List<MetricData> instanceList = null;
        try {

            // Same selection rule as the vCPU ranking, using the allocated-memory metric queries.
            if (numOfInstances > 0) {
                query = ViMetricQueryManager.Metrics.ALLOCATED_MEMORY_MB.getTopNMetricDataQuery();
            } else {
                query = ViMetricQueryManager.Metrics.ALLOCATED_MEMORY_MB.getAllMetricDataQuery();
            }
            instanceList = this.getInstances(context, query, customerName, numOfInstances);
            return instanceList;
        } catch (final Exception e) {
            _logger.severe("CustomerManager.getInstancesByMemoryAllocation:"
                    + " An error occurred while retrieving instances for Customer " + customerName, e);
            throw new ViServiceException(10030,
                    "An error occurred while getting top Instances for Customer {0}. Check logs for details.", null);
        }
    }

    /**
     * Returns the top n or all instance on a Customer based on the storage allocation.
     */
    public List<MetricData> getInstancesByStorageAllocation(final VirtualizationContext context, final String customerName, int numOfInstances)
            throws ViServiceException {
        String query = null;
        List<MetricData> instanceList = null;
        try {

            // Same selection rule, using the allocated-storage metric queries.
            if (numOfInstances > 0) {
                query = ViMetricQueryManager.Metrics.ALLOCATED_STORAGE_MB.getTopNMetricDataQuery();
            } else {
                query = ViMetricQueryManager.Metrics.ALLOCATED_STORAGE_MB.getAllMetricDataQuery();
            }
            instanceList = this.getInstances(context, query, customerName, numOfInstances);
            return instanceList;
        } catch (final Exception e) {
            _logger.severe("CustomerManager.getInstancesByStorageAllocation:"
                    + " An error occurred while retrieving instances for Customer " + customerName, e);
            throw new ViServiceException(10030,
                    "An error occurred while getting top Instances for Customer {0}. Check logs for details.", null);
        }
    }

    private List<MetricData> getInstances(final VirtualizationContext context, final String query, final String customerName,
            int numOfInstances) throws Exception {
        PreparedStatement stmt = null;
        ResultSet rs = null;

        final List<MetricData> instanceList = new ArrayList<MetricData>();
        try {
            final Connection conn = context.getConnection();

            final String nimbulaSitetargetName = context.getNimbulaSiteTarget().getName();

            // The query text comes from ViMetricQueryManager. Its placeholders must match the
            // binding below: the name pattern first, then the row limit only when numOfInstances
            // is positive.
            stmt = conn.prepareStatement(query);

            // Same site/customer/public/% prefix as the summary query, so both select the same set
            // of targets.
            final String instanceNameFormat = nimbulaSitetargetName + "/" + customerName
                    + "/" + "public" + "/" + "%";

            stmt.setString(1, instanceNameFormat);
            if (numOfInstances > 0) {
                // Bound only for the top-N query. Binding it for the query that returns all
                // instances would be a bind error if that query has only one placeholder.
                stmt.setInt(2, numOfInstances);
            }
            rs = stmt.executeQuery();
            int listIndex = 0;
            if (rs != null) {
                MetricData instanceMetricData = null;
                while (rs.next()) {

                    instanceMetricData = new MetricData();
                    // Column 1 is read as the metric name (the target) and column 2 as its value.
                    // Both are kept as strings, with no numeric conversion.
                    instanceMetricData.setMetricName(rs.getString(1));
                    instanceMetricData.setMetricValue(rs.getString(2));

                    // listIndex always equals the current list size, so each row is added at the
                    // end and the query's row order is kept.
                    instanceList.add(listIndex++, instanceMetricData);
                }
            }
        } finally {
            JDBCUtil.close(rs);
            JDBCUtil.close(stmt);
        }
        // Returns an empty mutable list when no rows match. It never returns null.
        return instanceList;
    }
}
