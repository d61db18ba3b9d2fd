/*
 * Exposes tenant (customer) operations for a site named by a hex target GUID, delegating each one
 * to the CustomerManager from TenancyManagerFactory. Every operation first calls
 * initializeContext, which resolves the site's target name and type through getSiteTarget, fetches
 * the preferred credential, and caches the resulting VirtualizationContext with the siteId it
 * belongs to. Calls with the same siteId reuse that context. Returned Customer objects are wrapped
 * in CustomerEntity values. getTenant, addTenant and discoverTenants have no access modifier, so
 * only code in this package can call them.
 */
package oracle.sysman.vi.webservice.producer.v1;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.Customer;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.Customer.CustomerEntity;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.CustomerManager;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.TenancyManagerFactory;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.service.util.ViServiceUtil;

public class TenantProducer
{
    private static final Logger LOGGER = Logger.getLogger(TenantProducer.class);
    /**
     * Cached for the site in viSiteId and rebuilt when a call passes a different siteId.
     */
    private VirtualizationContext viContext;
    /**
     * Site GUID the cached viContext was built for; it is assigned only together with viContext.
     */
    private String viSiteId;

    /**
     * Builds or reuses viContext. It throws EMVI-WS-17002 for an unknown site and EMVI-WS-17000
     * when the site has no preferred credential, and in both cases any earlier context and siteId
     * stay as they were.
     */
    private void initializeContext(String siteId) throws Exception
    {
	    // Skips the target and credential lookups once a context exists for the same siteId.
	    if (this.viContext != null && siteId != null && siteId.equals(this.viSiteId))
	    {
	    	return;
	    }
        // Taken from the current execution context and kept inside the new context, so later calls
        // for the same site reuse this connection.
        Connection conn = EMExecutionContext.getExecutionContext().getConnection();

        EMTarget siteTarget = this.getSiteTarget(siteId, conn);
        EMCredentialInfo credInfo = ViServiceUtil.getPreferredCredentialInfo(siteTarget.getName(), siteTarget.getType(), ResourceManager.Type.Nimbula);
        if (credInfo != null)
        {
            ViCredential viCred = ViServiceUtil.getCredentialsFromGuid(siteTarget.getName(), siteTarget.getType(), credInfo.getCredentialGuid());
            // Assigned only after the target and credential lookups both succeed, keeping the pair
            // consistent.
            this.viContext = new VirtualizationContext(conn, siteTarget, viCred);
            this.viSiteId = siteId;
        }
        else
        {
            throw new Exception("EMVI-WS-17000");
        }
    }

    /**
     * Maps the hex siteId to a target name and type; a null or unmatched siteId returns no row,
     * which becomes EMVI-WS-17002.
     */
    private EMTarget getSiteTarget(String siteId, Connection conn) throws Exception
    {
        String query = "select target_name, target_type from mgmt_targets where target_guid = hextoraw(?)";
        OraclePreparedStatement ps = null;
        ResultSet rs = null;

        try
        {
            ps = (OraclePreparedStatement)conn.prepareStatement(query);
            ps.setString(1, siteId);
            rs = ps.executeQuery();
            EMTarget siteTarget = null;
            if (rs.next())
            {
                siteTarget = new EMTarget(rs.getString("TARGET_NAME"), rs.getString("TARGET_TYPE"));
            }
            else 
            {
            	throw new Exception("EMVI-WS-17002");
            }
            return siteTarget;
        }
        catch (Exception exception)
        {
            throw exception;
        }
        finally
        {
            // Releases the statement and result set only; the connection stays open because the
            // context built from it goes on using it.
            JDBCUtil.close(ps, rs);
        }
    }

    public List<Customer.CustomerEntity> getTenants(String siteId) throws Exception
    {
        // Starts empty, so a null customer list still yields an empty list.
        List<Customer.CustomerEntity> entities = new ArrayList<CustomerEntity>();
        this.initializeContext(siteId);
        if (viContext == null) throw new Exception("EMVI-WS-17001");
		TenancyManagerFactory tmf = TenancyManagerFactory.getInstance(); 
		CustomerManager cm = tmf.getCustomerManager(); 
		// Passes null as the second argument; each Customer becomes one entity, in list order.
		List<Customer> customers = cm.listCustomers(this.viContext, null); 
        if (customers != null) {
            for (Customer v : customers)
            {
                Customer.CustomerEntity en = new CustomerEntity(v);
                entities.add(en);
            }
        }
        
        return entities;
    }

    public List<Customer.CustomerEntity> getTenantsForUser(String siteId) throws Exception
    {
        List<Customer.CustomerEntity> entities = new ArrayList<CustomerEntity>();
        this.initializeContext(siteId);
        if (viContext == null) throw new Exception("EMVI-WS-17001");
        TenancyManagerFactory tmf = TenancyManagerFactory.getInstance(); 
        CustomerManager cm = tmf.getCustomerManager(); 
        // Unlike getTenants, calls listAllCustomersForUser with the context alone and no second
        // argument; a null result again gives an empty list.
        List<Customer> customers = cm.listAllCustomersForUser(this.viContext); 
        if (customers != null) {
            for (Customer v : customers)
            {
                Customer.CustomerEntity en = new CustomerEntity(v);
                entities.add(en);
            }
        }
        
        return entities;
    }

    /**
     * Package-private; wraps whatever getCustomer returns for the given name.
     */
    Customer.CustomerEntity getTenant(String siteId, String name) throws Exception
    {
    	CustomerEntity entity = null;
    	Customer customer = null;
        this.initializeContext(siteId);
        if (viContext == null) throw new Exception("EMVI-WS-17001");
        TenancyManagerFactory tmf = TenancyManagerFactory.getInstance(); 
        CustomerManager cm = tmf.getCustomerManager(); 
        customer = cm.getCustomer(this.viContext, name); 
        entity = new CustomerEntity(customer);
        return entity;
    }

    Customer.CustomerEntity addTenant(String siteId, CustomerEntity inputObj) throws Exception
    {
    	CustomerEntity entity = null;
    	Customer customer = null;
        this.initializeContext(siteId);
        if (viContext == null) throw new Exception("EMVI-WS-17001");
        TenancyManagerFactory tmf = TenancyManagerFactory.getInstance(); 
        CustomerManager cm = tmf.getCustomerManager(); 
        // Sends name, password, description and email from the input entity; the returned entity
        // is built from the manager's Customer, not from the input.
        customer = cm.signUpCustomer(this.viContext, 
        		inputObj.getName(), 
        		inputObj.getPassword(), 
        		inputObj.getDescription(), 
        		inputObj.getEmail()); 
        entity = new CustomerEntity(customer);
        return entity;
    }

    List<String> discoverTenants(String siteId, String container) throws Exception
    {
    	List<String> result = null;
        this.initializeContext(siteId);
        if (viContext == null) throw new Exception("EMVI-WS-17001");
        TenancyManagerFactory tmf = TenancyManagerFactory.getInstance(); 
        CustomerManager cm = tmf.getCustomerManager(); 
        // Returns the manager's list directly, possibly null, without wrapping it in entities.
        result = cm.discoverCustomers(this.viContext, container); 
        return result;
    }
    
    public Customer.CustomerEntity updateTenant(String siteId, CustomerEntity inputObj) throws Exception
	{
    	CustomerEntity entity = null;
        Customer customer = null;
        this.initializeContext(siteId);
        if (viContext == null) throw new Exception("EMVI-WS-17001");
        TenancyManagerFactory tmf = TenancyManagerFactory.getInstance(); 
        CustomerManager cm = tmf.getCustomerManager(); 
        // Sends name, description and email only; the input entity's password is not passed to
        // updateCustomer.
        customer = cm.updateCustomer(this.viContext, 
        		inputObj.getName(), 
        		inputObj.getDescription(), 
        		inputObj.getEmail()); 
        entity = new CustomerEntity(customer);
        return entity;
	}

	public void deleteTenant(String siteId, String name) throws Exception
	{
		TenancyManagerFactory tmf;
		CustomerManager cm;
        this.initializeContext(siteId);
		if (viContext == null) throw new Exception("EMVI-WS-17001");
		tmf = TenancyManagerFactory.getInstance(); 
		cm = tmf.getCustomerManager();
		// Deletes by name through the cached context and returns nothing.
		cm.deleteCustomer(this.viContext, name);
	}
}
