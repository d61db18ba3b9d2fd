/*
 * Exposes group create, edit, delete, read, list and discover operations by handing each one to a
 * generic resource helper, with the resource kind fixed to "Group". Create, edit and delete first
 * run a privilege check for their matching action. Read, list and discover run no check in this
 * class. Create and edit pack the name, description and members into one JSON object and pass its
 * text form to the helper. Group.class is passed along so that results come back typed as Group.
 */
package oracle.sysman.vi.service.tenancy.impl;

import java.util.List;

import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.Group;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.GroupManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.service.util.ViServiceUtil;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

public class GroupManagerImpl implements GroupManager {
  private final static Logger _logger = Logger.getLogger(GroupManagerImpl.class);

  public Group addGroup(final VirtualizationContext context, final String name, final String description,
                        final List<String> members) throws ViServiceException {

    // The privilege check runs before the payload is built, so nothing is built or sent for a
    // caller whose check does not pass.
    ViServiceUtil.checkHasPrivilege(context, PrivilegeManager.ViAction.CREATE_GROUP);

    JSONObject paramJSON = null;
    try {
      paramJSON = new JSONObject();
      paramJSON.put("name", name);
      paramJSON.put("description", description);
      // The member list is stored as a single value under "members". A JSONException from any of
      // the three puts is logged and rethrown as error code 10002.
      paramJSON.put("members", members);
    } catch (JSONException e) {
      _logger.severe("GroupManager.updateGroup : Error while parsing input.", e); //$NON-NLS-1$
      throw new ViServiceException(10002, "Error while parsing input.", (Object[]) null);
    }

    // The helper receives the JSON text rather than the object, and Group.class tells it what type
    // to return.
    return ViServiceUtil.addNimbulaResource(context, "Group", paramJSON.toString(), Group.class);
  }

  public Group updateGroup(final VirtualizationContext context, final String name, final String description,
                           final List<String> members) throws ViServiceException {

    ViServiceUtil.checkHasPrivilege(context, PrivilegeManager.ViAction.EDIT_GROUP);

    JSONObject paramJSON = null;
    try {
      paramJSON = new JSONObject();
      paramJSON.put("name", name);
      paramJSON.put("description", description);
      // The payload has the same shape as in addGroup; only the privilege checked and the helper
      // called differ. A JSONException here maps to code 10001, not 10002.
      paramJSON.put("members", members);
    } catch (JSONException e) {
      _logger.severe("GroupManager.updateGroup : Error while making integration layer call: {0}.", e); //$NON-NLS-1$
      throw new ViServiceException(10001,
                                   "Error while making integration layer call: {0}.", (Object[]) null);
    }

    return ViServiceUtil.editNimbulaResource(context, "Group", paramJSON.toString(), Group.class);
  }

  public void deleteGroup(final VirtualizationContext context, final String groupName) throws ViServiceException {

    ViServiceUtil.checkHasPrivilege(context, PrivilegeManager.ViAction.DELETE_GROUP);

    // The group is identified by name alone; no payload is built for a delete.
    ViServiceUtil.deleteNimbulaResource(context, "Group", groupName);
  }

  public Group getGroup(final VirtualizationContext context, final String groupName) throws ViServiceException {

    // Unlike the write methods, reads run no privilege check before calling the helper.
    return ViServiceUtil.getNimbulaResource(context, "Group", groupName, Group.class);
  }

  public List<Group> listGroups(final VirtualizationContext context, final String container) throws ViServiceException {

    return ViServiceUtil.listNimbulaResource(context, "Group", container, Group.class);
  }

  public List<Group> listAllGroupsForUser(VirtualizationContext context) throws ViServiceException {
    
    return ViServiceUtil.getAllNimbulaResourcesForUser(context, "Group", Group.class);
  }
  
  public List<String> discoverGroups(final VirtualizationContext context, final String container)
    throws ViServiceException {

    // Returns names as plain strings rather than Group objects, scoped to the given container.
    return ViServiceUtil.discoverNimbulaResource(context, "Group", container);
  }
}
