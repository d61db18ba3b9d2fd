/*
 * Exposes user operations for a site named by a hex target GUID, delegating each one to the
 * UserManager from TenancyManagerFactory. Every public method first calls initializeContext, which
 * resolves the site's target through getSiteTarget, fetches the preferred credential, and caches
 * the VirtualizationContext together with its siteId. Later calls with the same siteId reuse that
 * context. Listing methods wrap each returned User in a UserEntity, and add and update copy the
 * input entity's fields into the manager call.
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
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.TenancyManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.User;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.User.UserEntity;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.UserManager;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.service.util.ViServiceUtil;

public class UserProducer
{
    private static final Logger LOGGER = Logger.getLogger(UserProducer.class);
    /**
     * Cached for the site in viSiteId and rebuilt when a call passes a different siteId.
     */
    private VirtualizationContext viContext;
    /**
     * Site GUID the cached viContext belongs to; it is set only together with viContext.
     */
    private String viSiteId;

    /**
     * Builds or reuses viContext. An unknown site throws EMVI-WS-17002 and a missing preferred
     * credential throws EMVI-WS-17000, and either way the earlier cached pair is left unchanged.
     */
    private void initializeContext(String siteId) throws Exception
    {
	    // Returns early on reuse only when siteId matches the cached context's site.
	    if (this.viContext != null && siteId != null && siteId.equals(this.viSiteId))
	    {
	    	return;
	    }
        // Obtained from the current execution context and stored in the new context, so a reused
        // context keeps the connection from the call that created it.
        Connection conn = EMExecutionContext.getExecutionContext().getConnection();

        EMTarget siteTarget = this.getSiteTarget(siteId, conn);
        EMCredentialInfo credInfo = ViServiceUtil.getPreferredCredentialInfo(siteTarget.getName(), siteTarget.getType(), ResourceManager.Type.Nimbula);
        if (credInfo != null)
        {
            ViCredential viCred = ViServiceUtil.getCredentialsFromGuid(siteTarget.getName(), siteTarget.getType(), credInfo.getCredentialGuid());
            // Both fields change only after every lookup has succeeded.
            this.viContext = new VirtualizationContext(conn, siteTarget, viCred);
            this.viSiteId = siteId;
        }
        else
        {
            throw new Exception("EMVI-WS-17000");
        }
    }

    /**
     * Looks up target name and type by hex GUID; a null or unknown siteId finds no row and throws
     * EMVI-WS-17002.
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
            // Closes the statement and result set only; the connection remains open for the
            // VirtualizationContext.
            JDBCUtil.close(ps, rs);
        }
    }

    public List<UserEntity> getUsers(String siteId) throws Exception
    {
        // Starts empty, so a null user list from the manager yields an empty list rather than
        // null.
        List<UserEntity> entities = new ArrayList<>();
        this.initializeContext(siteId);
        if (viContext == null) throw new Exception("EMVI-WS-17001");
		TenancyManagerFactory tmf = TenancyManagerFactory.getInstance(); 
		UserManager um = tmf.getUserManager(); 
		// Passes null as the second argument; each User becomes one entity, in list order.
		List<User> users = um.listUsers(this.viContext, null); 
        if (users != null) {
            for (User v : users)
            {
                UserEntity en = new UserEntity(v);
                entities.add(en);
            }
        }
        
        return entities;
    }

    public List<UserEntity> getUsersForUser(String siteId) throws Exception
    {
        List<UserEntity> entities = new ArrayList<>();
        this.initializeContext(siteId);
        if (viContext == null) throw new Exception("EMVI-WS-17001");
        TenancyManagerFactory tmf = TenancyManagerFactory.getInstance(); 
        UserManager um = tmf.getUserManager(); 
        // Unlike getUsers, calls listAllUsersForUser with the context alone; a null result still
        // gives an empty list.
        List<User> users = um.listAllUsersForUser(this.viContext); 
        if (users != null) {
            for (User v : users)
            {
                UserEntity en = new UserEntity(v);
                entities.add(en);
            }
        }
        
        return entities;
    }

    public UserEntity getUser(String siteId, String name) throws Exception
    {
    	UserEntity entity = null;
    	User user = null;
        this.initializeContext(siteId);
        if (viContext == null) throw new Exception("EMVI-WS-17001");
        TenancyManagerFactory tmf = TenancyManagerFactory.getInstance(); 
        UserManager um = tmf.getUserManager(); 
        // Wraps whatever getUser returns for the given name.
        user = um.getUser(this.viContext, name); 
        entity = new UserEntity(user);
        return entity;
    }

    public List<String> discoverUsers(String siteId, String container) throws Exception
    {
    	List<String> result = null;
        this.initializeContext(siteId);
        if (viContext == null) throw new Exception("EMVI-WS-17001");
        TenancyManagerFactory tmf = TenancyManagerFactory.getInstance(); 
        UserManager um = tmf.getUserManager(); 
        // Returns the manager's name list directly, possibly null.
        result = um.discoverUsers(this.viContext, container); 
        return result;
    }

    public UserEntity addUser(String siteId, UserEntity inputObj) throws Exception
    {
    	UserEntity entity = null;
    	User user = null;
        this.initializeContext(siteId);
        if (viContext == null) throw new Exception("EMVI-WS-17001");
        TenancyManagerFactory tmf = TenancyManagerFactory.getInstance(); 
        UserManager um = tmf.getUserManager(); 
        // Passes username, full name, email, password, groups and the blacklist flag from the
        // input; the result wraps the manager's User, not the input entity.
        user = um.addUser(this.viContext, 
        		inputObj.getUsername(), 
        		inputObj.getFullname(), 
        		inputObj.getEmail(), 
        		inputObj.getPassword(), 
        		inputObj.getGroups(), 
        		inputObj.isBlackListed()); 
        entity = new UserEntity(user);
        return entity;
    }

    public UserEntity updateUser(String siteId, UserEntity inputObj) throws Exception
    {
    	UserEntity entity = null;
    	User user = null;
        this.initializeContext(siteId);
        if (viContext == null) throw new Exception("EMVI-WS-17001");
        TenancyManagerFactory tmf = TenancyManagerFactory.getInstance(); 
        UserManager um = tmf.getUserManager(); 
        // Sends the same six fields as addUser, so a partially filled input entity passes its
        // empty or null values on to the update.
        user = um.updateUser(this.viContext, 
        		inputObj.getUsername(), 
        		inputObj.getFullname(), 
        		inputObj.getEmail(), 
        		inputObj.getPassword(), 
        		inputObj.getGroups(), 
        		inputObj.isBlackListed()); 
        entity = new UserEntity(user);
        return entity;
    }

	public void deleteUser(String siteId, String name) throws Exception
	{
		TenancyManagerFactory tmf;
		UserManager um;
        this.initializeContext(siteId);
		if (viContext == null) throw new Exception("EMVI-WS-17001");
		tmf = TenancyManagerFactory.getInstance(); 
		um = tmf.getUserManager();
		// Deletes by name through the cached context and returns nothing.
		um.deleteUser(this.viContext, name);
	}
}
