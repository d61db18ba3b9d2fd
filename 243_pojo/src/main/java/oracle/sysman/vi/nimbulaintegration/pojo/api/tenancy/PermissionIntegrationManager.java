package oracle.sysman.vi.nimbulaintegration.pojo.api.tenancy;

import oracle.sysman.vi.nimbulaintegration.pojo.EMNimbulaIntegrationContext;
import oracle.sysman.vi.nimbulaintegration.pojo.api.IntegrationManager;
import oracle.sysman.vi.nimbulaintegration.pojo.api.exception.IntegrationException;
import oracle.sysman.vi.nimbulaintegration.pojo.bean.Parameter;

/**
 * Adds, reads, deletes and lists user and object permissions.
 */
public interface PermissionIntegrationManager extends IntegrationManager
{
    public static final String MANAGER_ID = "PermissionManager";

    public static final String PERMISSION_RESOURCE = "Permissions";
    public static final String USER_PERMISSION = "user";
    /**
     * Both OBJECT_PERMISSION and PERMISSION_OBJECT hold "object", so which constant is meant can
     * only be told from where it is used.
     */
    public static final String OBJECT_PERMISSION = "object";
    
    /**
     * Field names of a permission record: action, authorizer, subject, object and uri.
     */
    public static final String PERMISSION_ACTION = "action";
    public static final String PERMISSION_AUTHORIZER = "authorizer";
    public static final String PERMISSION_SUBJECT = "subject";
    public static final String PERMISSION_OBJECT = "object";
    public static final String PERMISSION_URI = "uri";

    /**
     * Add a new permission between a subject and an object
     * 
     * @param aContext
     * @param oParameter
     * @return
     * @throws IntegrationException
     */
    public String addUserPermission(EMNimbulaIntegrationContext aContext, Parameter oParameter) throws IntegrationException;

    /**
     * Get a permission
     * 
     * @param aContext
     * @param oParameter
     * @return
     * @throws IntegrationException
     */
    public String getUserPermission(EMNimbulaIntegrationContext aContext, Parameter oParameter) throws IntegrationException;

    /**
     * Delete a permission
     * 
     * @param aContext
     * @param oParameter
     * @throws IntegrationException
     */
    public void deleteUserPermission(EMNimbulaIntegrationContext aContext, Parameter oParameter) throws IntegrationException;

    /**
     * List all permissions for a user
     * 
     * @param aContext
     * @param oParameter
     * @return
     * @throws IntegrationException
     */
    public String listUserPermission(EMNimbulaIntegrationContext aContext, Parameter oParameter) throws IntegrationException;
    
    /**
     * Add a new permission between a subject and an object
     * 
     * @param aContext
     * @param oParameter
     * @return
     * @throws IntegrationException
     */
    public String addObjectPermission(EMNimbulaIntegrationContext aContext, Parameter oParameter) throws IntegrationException;

    /**
     * Get a permission
     * 
     * @param aContext
     * @param oParameter
     * @return
     * @throws IntegrationException
     */
    public String getObjectPermission(EMNimbulaIntegrationContext aContext, Parameter oParameter) throws IntegrationException;

    /**
     * Delete a permission
     * 
     * @param aContext
     * @param oParameter
     * @throws IntegrationException
     */
    public void deleteObjectPermission(EMNimbulaIntegrationContext aContext, Parameter oParameter) throws IntegrationException;

    /**
     * List all permissions for an object
     * 
     * @param aContext
     * @param oParameter
     * @return
     * @throws IntegrationException
     */
    public String listObjectPermission(EMNimbulaIntegrationContext aContext, Parameter oParameter) throws IntegrationException;
}
