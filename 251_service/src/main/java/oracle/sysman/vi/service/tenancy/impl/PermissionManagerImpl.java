/*
 * Manages user permissions and object permissions on a remote backend, and keeps a repository copy
 * of the backend's permission resources and their actions. The public user and object methods are
 * thin wrappers that pass a boolean to shared add, get, list and delete routines. Those routines
 * validate the context, fetch basic credentials, look up the "PermissionManager" integration
 * client and call either the user or the object variant. Returned JSON is wrapped into a
 * Permission through the "Permissions" resource model. synchronizePermissionResources replaces the
 * stored rows for the context's site target in one transaction, and getPermissionResources reads
 * those rows, falling back to a backend listing when there are none.
 */
package oracle.sysman.vi.service.tenancy.impl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.Permission;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.PermissionManager;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.PermissionResource;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ManagerNotFoundException;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceModel;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceObject;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.VersionNotSupportedException;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.nimbulaintegration.pojo.EMNimbulaIntegrationService;
import oracle.sysman.vi.nimbulaintegration.pojo.api.exception.IntegrationException;
import oracle.sysman.vi.nimbulaintegration.pojo.api.tenancy.PermissionIntegrationManager;
import oracle.sysman.vi.nimbulaintegration.pojo.bean.Parameter;
import oracle.sysman.vi.service.util.ViServiceUtil;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

public class PermissionManagerImpl implements PermissionManager {
  private final static Logger _logger = Logger.getLogger(PermissionManagerImpl.class);

  /**********************************************
   * Helper Methods                             *
   **********************************************/

  private Permission setUpPermission(final JSONObject jsonObject) throws ViServiceException, ManagerNotFoundException,
                                                                        VersionNotSupportedException {
    // Looks up the "Permissions" model for the backend type, so the raw JSON is wrapped against
    // the matching resource schema. A failed lookup surfaces as ManagerNotFoundException or
    // VersionNotSupportedException.
    final ResourceModel model = ResourceManager.getResourceModel(ResourceManager.Type.Nimbula, "Permissions");
    final ResourceObject resObj = new ResourceObject(model, jsonObject);
    return new Permission(resObj);
  }

  /**
   * A null input returns null instead of failing, so callers get null when the backend returned
   * nothing. Any exception while parsing or wrapping, including a failed model lookup, becomes
   * error code 10003.
   */
  private Permission buildPermission(final String jsonString) throws ViServiceException {

    Permission permission = null;
    if (jsonString != null) {
      try {
        final JSONObject jsonObject = new JSONObject(jsonString);
        permission = setUpPermission(jsonObject);
      } catch (Exception e) {
        _logger.severe("PermissionManager.buildPermission (String): Error while parsing output.", e); //$NON-NLS-1$
        throw new ViServiceException(10003, "Error while parsing output.",
                                     (Object[]) null);
      }
    }
    return permission;
  }

  /**********************************************
    * User Permission Implementation            *
    **********************************************/

  public Permission addUserPermission(final VirtualizationContext context, final String action, final String authorizer,
                                      final String object, final String subject) throws ViServiceException {

    // The final flag selects the user variant of each backend call; the object methods below pass
    // false to the same routines.
    return addPermission(context, action, authorizer, object, subject, true);
  }

  public Permission getUserPermission(final VirtualizationContext context, final String permissionId)
    throws ViServiceException {

    return getPermission(context, permissionId, true);
  }

  public List<Permission> listUserPermission(final VirtualizationContext context, final String container)
    throws ViServiceException {

    // This overload passes a null query map to the shared list routine.
    return listPermissions(context, container, true, null);
  }

  public List<Permission> listUserPermission(final VirtualizationContext context, final String container,
                                             final Map<String, String> queryParams) throws ViServiceException {

    return listPermissions(context, container, true, queryParams);
  }

  public void deleteUserPermission(final VirtualizationContext context, final String permissionId)
    throws ViServiceException {

    deletePermission(context, permissionId, true);
  }

  /**********************************************
   * Object Permission Implementation           *
   **********************************************/

  public Permission addObjectPermission(final VirtualizationContext context, final String action,
                                        final String authorizer, final String object, final String subject)
    throws ViServiceException {

    return addPermission(context, action, authorizer, object, subject, false);
  }

  public Permission getObjectPermission(final VirtualizationContext context, final String permissionId)
    throws ViServiceException {

    return getPermission(context, permissionId, false);
  }

  public List<Permission> listObjectPermission(final VirtualizationContext context, final String container)
    throws ViServiceException {

    return listPermissions(context, container, false, null);
  }

  public List<Permission> listObjectPermission(final VirtualizationContext context, final String container,
                                               final Map<String, String> queryParams) throws ViServiceException {

    return listPermissions(context, container, false, queryParams);
  }

  public void deleteObjectPermission(final VirtualizationContext context, final String permissionId)
    throws ViServiceException {

    deletePermission(context, permissionId, false);
  }

  /**********************************************
   * Core Permission Implementation             *
   **********************************************/

  private Permission addPermission(final VirtualizationContext context, final String action, final String authorizer,
                                   final String object, final String subject, final boolean isUserPermission)
    throws ViServiceException {

    // This variable is returned after the catch block. It stays null when the backend returns null
    // JSON, and also if the error handler returns without throwing.
    Permission userPermission = null;

    try {
      // Validate VirtualizationContext for null and valid nimbula target. Throws ViServiceException
      ViServiceUtil.validateViContext(context, _logger);

      // Getting Nimbula BasicCredentials for the VirtualizationContext.
      ViCredential credential = ViServiceUtil.validateAndGetNimbulaBasicCreds(context, _logger);

      // Getting the Permission Client Manager
      final PermissionIntegrationManager permIntgMgr =
        (PermissionIntegrationManager) (EMNimbulaIntegrationService.getInstance().getClientManager("PermissionManager")); //$NON-NLS-1$

      // Making Nimbula Core Manager call
      JSONObject paramJSON = null;
      // The four fields are sent as one JSON text wrapped in a Parameter. A put failure becomes
      // code 10002 before any backend call is made.
      try{
          paramJSON = new JSONObject();
          paramJSON.put("action", action);
          paramJSON.put("authorizer", authorizer);
          paramJSON.put("subject", subject);
          paramJSON.put("object", object);
      } catch (JSONException je) {
          _logger.severe("PermissionManager.addUserPermission : Error while parsing input.", je); //$NON-NLS-1$
          throw new ViServiceException(10002, "Error while parsing input.",
                                       (Object[]) null);
      }
      // The Parameter carries the serialized JSON string, not the JSONObject itself.
      Parameter param =   new Parameter(paramJSON.toString());
              
      // Making call to core manager based on the type of the permission
      String retJSON = null;
      // Each branch builds a fresh call context from the same context and credential; only the
      // backend method differs.
      if (isUserPermission)
        retJSON = permIntgMgr.addUserPermission(ViServiceUtil.getNimbulaOMSContext(context, credential), param);
      else
        retJSON = permIntgMgr.addObjectPermission(ViServiceUtil.getNimbulaOMSContext(context, credential), param);

      userPermission = buildPermission(retJSON);
    } catch (IntegrationException ie) {
      _logger.severe("addUserPermission PermissionManager Client Impl : An error occurred while making core manager call.", //$NON-NLS-1$
                     ie);
      // Only IntegrationException is caught here. ViServiceException from validation, credential
      // lookup or JSON building propagates unchanged. The message arguments are the action and the
      // model name "Permissions".
      ViServiceUtil.logAndHandleBackendError(ie, 10014,
                                             "An Error occurred while making Nimbula add resource call for resource {0}. Resource Model {1}. {2}", //$NON-NLS-1$
                                             new Object[] { action, "Permissions" });
    }

    return userPermission;
  }

  /**
   * Unlike add, validation and credential lookup run outside the try, so their ViServiceException
   * never reaches the backend error handler.
   */
  private Permission getPermission(final VirtualizationContext context, final String permissionName,
                                   final boolean isUserPermision) throws ViServiceException {

    Permission permission = null;

    // Validate VirtualizationContext for null and valid nimbula target. Throws ViServiceException
    ViServiceUtil.validateViContext(context, _logger);

    // Getting Nimbula BasicCredentials for the VirtualizationContext.
    final ViCredential credential = ViServiceUtil.validateAndGetNimbulaBasicCreds(context, _logger);

    try {
      // Getting the Permission Client Manager
      final PermissionIntegrationManager permissionIntgMgr =
        (PermissionIntegrationManager) (EMNimbulaIntegrationService.getInstance().getClientManager("PermissionManager")); //$NON-NLS-1$

      // Making call to core manager based on the type of the permission
      
      String jsonString = null;
      // The permission name alone is the parameter; no JSON is built for this request.
      final Parameter param = new Parameter(permissionName);
      if (isUserPermision)
        jsonString =
            permissionIntgMgr.getUserPermission(ViServiceUtil.getNimbulaOMSContext(context, credential), param);
      else
        jsonString =
            permissionIntgMgr.getObjectPermission(ViServiceUtil.getNimbulaOMSContext(context, credential), param);

      // If the backend returns null, buildPermission yields null and the method returns null.
      permission = buildPermission(jsonString);
    } catch (IntegrationException e) {
      _logger.severe("getUserPermission PermissionManager Client Impl : An error occurred while making core manager call.", //$NON-NLS-1$
                     e);
      // Failures map to code 10010, with the permission name as the first message argument.
      ViServiceUtil.logAndHandleBackendError(e, 10010,
                                             "An Error occurred while making Nimbula get resource call for resource {0}. Resource Model {1}. {2}", //$NON-NLS-1$
                                             new Object[] { permissionName, "Permissions" });
    }

    return permission;
  }

  private List<Permission> listPermissions(final VirtualizationContext context, final String container,
                                           final boolean isUserPermission, final Map<String, String> queryParams)
    throws ViServiceException {

    // The initial value is an immutable empty list, and it is what gets returned if the catch path
    // finishes without throwing.
    List<Permission> permissions = Collections.emptyList();

    // Validate VirtualizationContext for null and valid nimbula target. Throws ViServiceException
    ViServiceUtil.validateViContext(context, _logger);

    // Getting Nimbula BasicCredentials for the VirtualizationContext.
    ViServiceUtil.validateAndGetNimbulaBasicCreds(context, _logger);

    try {
      // Making call to core manager based on the type of the permission
      if (isUserPermission) {
          // "user" or "object" is appended to the container with no separator, so "/tenant1/"
          // becomes "/tenant1/user". Any separating slash must already end the container string.
          permissions =
              ViServiceUtil.getNimbulaResources(context, "Permissions", container + "user", queryParams, Permission.class);        
      } else {
          permissions =
              ViServiceUtil.getNimbulaResources(context, "Permissions", container + "object", queryParams, Permission.class);
      }
    } catch (ViServiceException ie) {
      // Here the caught type is the helper's ViServiceException, which maps to code 10013 with the
      // container as the first argument.
      _logger.severe("listUserPermission PermissionManager Client Impl : An error occurred while making core manager call.", //$NON-NLS-1$
                     ie);
      ViServiceUtil.logAndHandleBackendError(ie, 10013,
                                             "An Error occurred while making Nimbula list resource call for container {0}. Resource Model {1}. {2}", //$NON-NLS-1$
                                             new Object[] { container, "Permissions" });
    }

    return permissions;
  }

  /**
   * Returns nothing, so success is signalled only by the absence of an exception.
   */
  private void deletePermission(final VirtualizationContext context, final String permissionId,
                                final boolean isUserPermission) throws ViServiceException {

    // Validate VirtualizationContext for null and valid nimbula target. Throws ViServiceException
    ViServiceUtil.validateViContext(context, _logger);

    // Getting Nimbula BasicCredentials for the VirtualizationContext.
    final ViCredential credential = ViServiceUtil.validateAndGetNimbulaBasicCreds(context, _logger);

    try {
      // Getting the Permission Client Manager
      final PermissionIntegrationManager permissionIntgMgr =
        (PermissionIntegrationManager) (EMNimbulaIntegrationService.getInstance().getClientManager("PermissionManager")); //$NON-NLS-1$

      // Making call to core manager based on the type of the permission
      final Parameter param = new Parameter(permissionId);
      if (isUserPermission) {
        permissionIntgMgr.deleteUserPermission(ViServiceUtil.getNimbulaOMSContext(context, credential), param);
      } else {
        permissionIntgMgr.deleteObjectPermission(ViServiceUtil.getNimbulaOMSContext(context, credential), param);
      }  
    } catch (IntegrationException ie) {
      _logger.severe("deleteUserPermission PermissionManager Client Impl : An error occurred while making core manager call.", //$NON-NLS-1$
                     ie);
      // Failures map to code 10016, with the permission id as the first message argument.
      ViServiceUtil.logAndHandleBackendError(ie, 10016,
                                             "An Error occurred while making Nimbula delete resources call for resource {0}. Resource Model {1}. {2}", //$NON-NLS-1$
                                             new Object[] { permissionId, "Permissions" });
    }  
  }
    
    /**
     * Rebuilds the stored resource and action rows for the context's site target. The delete, the
     * fetch and the inserts run with auto-commit off on the connection taken below. Every failure
     * path rolls back before throwing, so the previously stored rows survive. The call is undone
     * as well when the fetch yields nothing.
     */
    @Override
    public void synchronizePermissionResources(final VirtualizationContext virtualizationContext) throws ViServiceException {
      // Validate VirtualizationContext for null and valid nimbula target. Throws ViServiceException
      ViServiceUtil.validateViContext(virtualizationContext, _logger);
      
      
      // The subquery resolves the target GUID from the target's name and type, so the delete needs
      // no separate GUID lookup.
      final String DELETE_SQL =
        "DELETE FROM VI_NIM_PERM_RES_ACT where ENTITY_GUID = " +
        "(SELECT TARGET_GUID from MGMT_TARGETS where TARGET_NAME = ? and TARGET_TYPE = ?)";
      PreparedStatement stmt = null;
      Connection dbConnection = null;
      //prepare the statements and begin transaction
      dbConnection = virtualizationContext.getConnection();
      //first actually delete the entries from this table
      try {
        // Auto-commit is switched off before the delete so that the delete can still be undone if
        // the fetch or the inserts fail later.
        dbConnection.setAutoCommit(false);
        
        stmt = dbConnection.prepareStatement(DELETE_SQL);
        stmt.setString(1, virtualizationContext.getNimbulaSiteTarget().getName());
        stmt.setString(2, virtualizationContext.getNimbulaSiteTarget().getType());

        stmt.execute();
      } catch (SQLException e) {
        // A rollback failure is swallowed, so the SQLException that is reported is the original
        // one, as code 15001.
        try { //roll back
          dbConnection.rollback();
        } catch (SQLException e1) {
        }
        _logger.severe("An Error occurred while deleting permission resources and their actions from the "+ 
                       "EM Database repository.", e);
        throw new ViServiceException(15001,
          "An Error occurred while deleting permission resources and their actions from the EM Database repository.",
          new Object[0], e);
      } finally {
        //we need to make sure the statements and the resultset are properly closed
        JDBCUtil.close(stmt);
      }
      
      //Get the permission resources, from the repository or else from the Nimbula server
      List<PermissionResource> permissionResources = null;
      try {
        // This runs after the uncommitted delete. If it throws a ViServiceException, the delete is
        // rolled back and the exception is rethrown as is.
        permissionResources = getPermissionResources(virtualizationContext);
      } catch (ViServiceException e) {
        try { //roll back
          dbConnection.rollback();
        } catch (SQLException e1) {
        }
        throw e;
      }

      // A null or empty result takes the else branch, which rolls back the delete instead of
      // leaving the target with no rows.
      if (permissionResources != null && permissionResources.size() > 0) {
        // The delete and the inserts are committed together, so a failed insert rolls back to the
        // old rows.
        final String INSERT_SQL =
          "INSERT INTO VI_NIM_PERM_RES_ACT VALUES (HEXTORAW(?),?,?)";
        try {
          stmt = dbConnection.prepareStatement(INSERT_SQL);
          // The GUID is looked up once, on the same connection, and reused for every row.
          String targetGuid =
            SdkViTargetUtil.getTargetGuid(virtualizationContext.getNimbulaSiteTarget().getName(),
                                      virtualizationContext.getNimbulaSiteTarget().getType(),
                                      dbConnection);
          //add all the permissions
          for (PermissionResource permRes : permissionResources) {
            // One row is inserted per action. A resource with actions [read, write] and another
            // with [use] produce three inserts, each executed on its own rather than batched.
            for (String action : permRes.getActions()) {
              stmt.setString(1, targetGuid);
              stmt.setString(2, permRes.getResourceType());
              stmt.setString(3, action);
              stmt.execute();
            }
          }
        } catch (Exception e) {
          // The catch takes Exception, so a failure in the GUID lookup or in the loop also rolls
          // back and becomes code 15002.
          try { //roll back
            dbConnection.rollback();
          } catch (SQLException e1) {
          }
          _logger.severe("An Error occurred while inserting permission resources and their actions " +
          	"into the EM Database repository.", e);
          throw new ViServiceException(15002,
              "An Error occurred while inserting permission resources and their actions into the " +
          	  "EM Database repository.",
              new Object[0], e);
        } finally {
          //we need to make sure the statements and the resultset are properly closed
          JDBCUtil.close(stmt);
        }
        //insertions successfully done
        try {
          // A commit failure is reported with the same code, 15002, as an insert failure, and no
          // rollback is attempted here.
          dbConnection.commit();
        } catch (SQLException e) {
          _logger.severe("An Error occurred while inserting permission resources and their actions into the "+ 
                         "EM Database repository.", e);
          throw new ViServiceException(15002,
            "An Error occurred while inserting permission resources and their actions into the EM Database repository.",
            new Object[0], e);
        }
      } else {
        try { //roll back
          // Undoing the delete keeps the earlier rows when the fetch returns nothing. Only a
          // warning is logged and no exception is thrown.
          dbConnection.rollback();
        } catch (SQLException e1) {
        }
        _logger.warning("No permission resources recieved from Nimbula director. Rolling back the delete from repository action.", 
                        new Object[0]);
      }
    }

    /**
     * Prefers rows from the repository. A ViServiceException from the reader passes through
     * untouched. An SQLException becomes code 15000, without the cause attached.
     */
    @Override
    public List<PermissionResource> getPermissionResources(final VirtualizationContext virtualizationContext)
      throws ViServiceException {
      List<PermissionResource> permissionResources = null;
      try {
        permissionResources = getSyncedPermissionResources(virtualizationContext);
      } catch (ViServiceException e) {
        throw e;
      } catch (SQLException e) {
        _logger.severe("An Error occurred while retreiving permission resources and their actions from the "+ 
                       "EM Database repository.", e);
        throw new ViServiceException(15000,
                                     "An Error occurred while retreiving permission resources and their actions from the EM Database repository.",
                                     (Object[]) null);
      }
      // A null result from the reader means no rows were found. The fallback lists
      // "PermissionResource" under the root container "/", and this method does not write that
      // result back to the repository.
      if (permissionResources != null && permissionResources.size() > 0) {
        return permissionResources;
      } else {
        //nothing in the repository, ask the Nimbula server for the permission resources of this site
        return ViServiceUtil.listNimbulaResource(virtualizationContext, "PermissionResource", "/",
                                                 PermissionResource.class);
      }
    }
    
    //Reads the permission resources and their actions stored in the repository for the Nimbula site
    
    private List<PermissionResource> getSyncedPermissionResources(final VirtualizationContext virtualizationContext) 
      throws ViServiceException, SQLException {
      // Validation runs again here even when the caller has already done it.
      ViServiceUtil.validateViContext(virtualizationContext, _logger);
    
      List<PermissionResource> returnList = null;
      final String SQL =
        "select P.PERM_RES_NAME, P.PERM_RES_ACTION from VI_NIM_PERM_RES_ACT P, MGMT_TARGETS T " +
        "where T.TARGET_NAME = ? and T.TARGET_TYPE = ? and P.ENTITY_GUID = T.TARGET_GUID";
      PreparedStatement stmt = null;
      ResultSet resultSet = null;
      // The map is created lazily on the first row, so a query with no rows leaves it null and the
      // method returns null, not an empty list.
      Map<String, List<String>> dataMap = null;
      try {
        stmt = virtualizationContext.getConnection().prepareStatement(SQL);
        stmt.setString(1, virtualizationContext.getNimbulaSiteTarget().getName());
        stmt.setString(2, virtualizationContext.getNimbulaSiteTarget().getType());

        resultSet = stmt.executeQuery();
        while (resultSet.next()) {
            if (dataMap == null) {
                dataMap = new HashMap<String, List<String>>();
            }
            // Each row holds one resource name and one action, so a resource with several actions
            // spans several rows.
            String resourceType = resultSet.getString("PERM_RES_NAME");
            String action = resultSet.getString("PERM_RES_ACTION");
            // Rows with a null name or a null action are skipped; duplicate actions for the same
            // resource are kept.
            if (resourceType != null && action != null) {
                // Groups actions by resource name. For example, the rows (vm, read), (vm, write)
                // and (net, read) give vm with [read, write] and net with [read].
                if (dataMap.get(resourceType) == null) {
                    dataMap.put(resourceType, new ArrayList<String>());
                }
                //adding an action
                dataMap.get(resourceType).add(action);
            }
        }
        if (dataMap != null && dataMap.size() > 0) {
            returnList = new ArrayList<PermissionResource>();

            // The order of the returned list follows HashMap iteration, not the order of the query
            // rows.
            for (String res : dataMap.keySet()) {
                returnList.add(new PermissionResource(res, dataMap.get(res)));
            }
        } 
      } catch (SQLException e) {
        // The SQLException is rethrown unchanged, and getPermissionResources converts it into code
        // 15000.
        throw e; //just pass the same exception
      } finally {
        //we need to make sure the statements and the resultset are properly closed
        JDBCUtil.close(stmt, resultSet);
      }
      return returnList;
    }
}
