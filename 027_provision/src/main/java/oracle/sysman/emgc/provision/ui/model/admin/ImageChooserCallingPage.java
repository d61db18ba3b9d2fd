/*
 * Handles OK and Cancel from the image chooser, copying the chosen image into the calling page's
 * DefaultImageData and forwarding back to the calling page. onOk reads the chooser's selected
 * component, promotes a selected child node to its parent, and records that image's URN. It sets
 * the SELinux display flag from the image subtype and resets the advanced image settings when the
 * image changed or nothing was chosen. It then stores the image path and a new assignment state.
 * Component and admin failures become a page error message instead of being thrown. Both handlers
 * clear the calling page's level-N state before forwarding.
 */
package oracle.sysman.emgc.provision.ui.model.admin;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.admin.AdminException;
import oracle.sysman.emgc.provision.admin.AdminManager;
import oracle.sysman.emgc.provision.admin.AdminManagerFactory;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentState;
import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.ui.model.AbstractPageContext;
import oracle.sysman.emgc.provision.ui.model.CallingPage;
import oracle.sysman.emgc.provision.ui.model.PageMessageData;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.search.tree.TreeNodeData;
import oracle.sysman.emgc.provision.util.LocalizedException;

public class ImageChooserCallingPage implements CallingPage
{
  private static final ComponentManagerFactory    COMPONENT_FACTORY  = ComponentManagerFactory.getInstance();
  private static final AdminManagerFactory AdminMgrFactory = AdminManagerFactory.getInstance();
  
  /**
   * page must be an ImageChooserContext, because it is cast without a check.
   */
  public final PageForward onOk(AbstractPageContext page, PageInfo pageInfo)
    throws LocalizedException
  {
    ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
    ImageChooserContext imageChooserContext = (ImageChooserContext)page;
    DefaultImageData defImageData = imageChooserContext.getImageData();
      
    Component selectedComp = imageChooserContext.getSelectedComponent();
    if(null != selectedComp)
    {
    	URN urn = defImageData.getChooserData().getImageUrn();
	    TreeNodeData selectedNode = imageChooserContext.getSearch().getSelectedNode();
		String idStr = selectedNode.getId();
		URN selurn = URN.fromString(idStr);
		// The node id is split into URN fields, and the seventh field (index 6) decides whether
		// the node is itself an image.
		String[] urnfields = URN.getFieldsFromString(idStr);
		// a node below an image selects its parent image
		if (urnfields != null && urnfields.length >= 7 && !urnfields[6].equals("COMP_Image")) {
			TreeNodeData parentNode = selectedNode.getParent();
			selurn = URN.fromString(parentNode.getId());
			// get the component
			ComponentManager mgr = COMPONENT_FACTORY.getComponentManager();
			// From here on, selectedComp is the parent's component, so the URN, subtype and path
			// below all come from the parent.
			selectedComp=mgr.getComponent(selurn);
		}
	    defImageData.getChooserData().setImageUrn(selectedComp.getUrn());
	      
	    defImageData.setEditAdvProperty(false);
	    // Compared case-insensitively: this one subtype hides the SELinux option, and every other
	    // subtype shows it.
	    if( selectedComp.getSubtype().toString().equalsIgnoreCase("Suse Linux Default Image"))
		{
			defImageData.setToDisplaySelinux(new Boolean(false));
		}
		else
		{
			defImageData.setToDisplaySelinux(new Boolean(true));
		}
		
		// If the urn is different, clear the model data
		if( urn!=null && !urn.equals(selectedComp.getUrn()))
		{
			defImageData.setNfs(null);
			defImageData.setFirewall(null);
			defImageData.setSysctl(null);
			defImageData.setNtp(null);
			defImageData.setNis(null);
			defImageData.setAgentInstallUser(null);
			defImageData.setAgentInstallGroup(null);
			defImageData.setAgentInstallLoc(null);
			defImageData.setAgentInstallRPMPath("");
			defImageData.setEnableSudo("false");
			defImageData.setSelinux("disabled");
			defImageData.setInittab(null);
			defImageData.setDisk(null);
			defImageData.setPostsection(null);
			defImageData.setOracleHomePath("");
		}
	    
    }
    else
    {
      // With nothing chosen, the image is cleared, advanced property editing is turned back on,
      // and the same resets apply.
      defImageData.getChooserData().setImageUrn(null);
      defImageData.setEditAdvProperty(true);
      defImageData.setToDisplaySelinux(new Boolean(true));
      
      defImageData.setNfs(null);
      defImageData.setFirewall(null);
      defImageData.setSysctl(null);
      defImageData.setNtp(null);
      defImageData.setNis(null);
      defImageData.setAgentInstallUser(null);
      defImageData.setAgentInstallGroup(null);
      defImageData.setAgentInstallLoc(null);
      defImageData.setAgentInstallRPMPath("");
      defImageData.setEnableSudo("false");
      defImageData.setSelinux("disabled");
      defImageData.setInittab(null);
      defImageData.setDisk(null);
      defImageData.setPostsection(null);
      defImageData.setOracleHomePath("");
    }
    
    try
    {
      ComponentManager compMgr = null;
      compMgr = COMPONENT_FACTORY.getComponentManager();
      // The image path is "" when there is no component or it has no URN; otherwise it is the
      // component manager's path for that URN.
      defImageData.getChooserData().setImage(null == selectedComp?"":
  	    null==selectedComp.getUrn()?"":compMgr.getComponentPath(selectedComp.getUrn()));
      AdminManager adminMgr = null;
      adminMgr = AdminMgrFactory.getAdminManager();
      // Built from the URN just stored, which is null when nothing was chosen.
      ProvisioningAssignmentState assignState =
	        adminMgr.newAssignmentState(defImageData.getChooserData().getImageUrn());
      defImageData.setProvAssignState(assignState);
    }
    catch (ComponentException err)
    {
      ProvisionContext.LOGGER.error("ComponentException while getting path for image . (ImageChooserCallingPage)", err);
      // The error is shown on the page, but the method still forwards to the calling page.
      ctx.setMessage(new PageMessageData(PageMessageData.ERROR,
                                         AdminModelRsrc.ERR_COMPONENT_EXCEPTION,
                                         null));
    }
    catch (AdminException e)
    {
      ProvisionContext.LOGGER.error("AdminException in ImageChooserCallingPage", e);
      ctx.setMessage(new PageMessageData(PageMessageData.ERROR,
                                         AdminModelRsrc.ERR_ADMIN_EXCEPTION,
                                         null));
    }
      
    AbstractPageContext pageCtx = getCallingPage(page, pageInfo);
    pageCtx.clearLevelNPage();
    return new PageForward(pageCtx.getPage(), true);
      
  }

  public final PageForward onCancel(AbstractPageContext page, PageInfo pageInfo)
    throws LocalizedException
  {
    AbstractPageContext pageCtx = getCallingPage(page, pageInfo);
    pageCtx.clearLevelNPage();
    return new PageForward(pageCtx.getPage(), true);
  }


  /**
   * The calling page is resolved through the request's ProvisionContext.
   */
  private static final AbstractPageContext getCallingPage(AbstractPageContext page, PageInfo pageInfo)
  {
    ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);

    return ctx.getCallingPage(page);
  }
}
