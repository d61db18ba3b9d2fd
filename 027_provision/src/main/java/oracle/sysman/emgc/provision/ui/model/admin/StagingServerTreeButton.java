/*
 * Handles the buttons above the staging-server tree. It decides which buttons are enabled for the
 * selected tree node, and when one is clicked it turns the selection into a StagingServerContext
 * for the edit_staging_configuration page. Both methods find the button by comparing
 * getValue(search) with AdminModelRsrc label strings, and both read the search's selected item as
 * a StagingServerTreeNode. A click first rebuilds _adminData from the request, recording the
 * selected row of five admin tables; a recognised button then stores the context as the level-one
 * page and forwards. On an unknown button, a StagingException or an empty selection, an error
 * message is set, refreshAdminData publishes _adminData on the request, and null is returned.
 */
package oracle.sysman.emgc.provision.ui.model.admin;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.stage.StagingException;
import oracle.sysman.emgc.provision.stage.StagingManager;
import oracle.sysman.emgc.provision.stage.StagingManagerFactory;
import oracle.sysman.emgc.provision.stage.StagingService;
import oracle.sysman.emgc.provision.ui.model.CreateEditViewType;
import oracle.sysman.emgc.provision.ui.model.PageMessageData;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearch;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSelectionButton;
import oracle.sysman.emgc.provision.util.LocalizedException;
import oracle.sysman.emgc.provision.util.ResourceKey;

public class StagingServerTreeButton extends AbstractSelectionButton
{
   /**
    * Fetched once when the class loads and shared by every instance; handleClickEvent asks it for
    * the StagingManager on each click.
    */
   private static final StagingManagerFactory STAGING_FACTORY =
         StagingManagerFactory.getInstance ();

   /**
    * Display name of the tree's root node. It is matched against getName(null), which returns the
    * node's display name, to tell the root apart from server nodes.
    */
   private static final String STAGE_ROOT_NAME_KEY = "Staging Servers";

	/**
	 * Replaced by a new AdminData on every click and read afterwards by refreshAdminData, so
	 * refreshAdminData only works after handleClickEvent has assigned it.
	 */
	private AdminData _adminData = null;

   /**
    * Package-private, so buttons can only be created by code in this package; the three arguments
    * go unchanged to AbstractSelectionButton.
    */
   StagingServerTreeButton (ResourceKey buttonName,
                            ResourceKey shortDesc,
                            String page)
   {
      super (buttonName, shortDesc, page);
   }

   /**
    * Returns false when nothing is selected. Otherwise the button label picks the rule, and any
    * label not listed below stays enabled.
    */
   public boolean isEnabled(AbstractSearch search)
      throws LocalizedException
   {
      StagingServerTreeNode selected =
            (StagingServerTreeNode)search.getSelectedItem ();
      if (null == selected)
      {
         return false;
      }
      else
      {
         // Each branch can only return false; a branch whose test fails falls through to the final
         // return true. Nodes made by newStorageChild have getDisplay() true and those made by
         // newServiceChild have it false. So remove-server and add-dir need a non-root server
         // node, while view, edit and delete-dir need a storage node.
         if (AdminModelRsrc.LBL_ADD_SERVER_STAGE_BUTTON.toString().equals(getValue(search)))
         {
            // always have "add server" button selectable
            return true;
         }
         else if (AdminModelRsrc.LBL_REMOVE_SERVER_STAGE_BUTTON.toString().equals(getValue(search)))
         {
            // always have "remove server" button selectable except at root
            if (selected.getDisplay() || selected.getName(null).equals(STAGE_ROOT_NAME_KEY))
            {
               return false;
            }
         }
         else if (AdminModelRsrc.LBL_ADD_DIR_STAGE_BUTTON.toString().equals(getValue(search)))
         {
            // always have "add dir" button selectable if a server is selected
            if (selected.getDisplay() || selected.getName(null).equals(STAGE_ROOT_NAME_KEY))
            {
               return false;
            }
         }
         else if (AdminModelRsrc.LBL_VIEW_DIR_STAGE_BUTTON.toString().equals(getValue(search)))
         {
            // always have "view dir" button selectable if a dir is selected
            if (!selected.getDisplay())
            {
               return false;
            }
         }
         else if (AdminModelRsrc.LBL_EDIT_DIR_STAGE_BUTTON.toString().equals(getValue(search)))
         {
            // always have "edit dir" button selectable if a dir is selected
            if (!selected.getDisplay())
            {
               return false;
            }
         }
         else if (AdminModelRsrc.LBL_DELETE_DIR_STAGE_BUTTON.toString().equals(getValue(search)))
         {
            // always have "delete dir" button selectable if a dir is selected
            if (!selected.getDisplay())
            {
               return false;
            }
         }
      }
      return true;
   }

   /**
    * Records the table selections, then dispatches on the button label. Each recognised button
    * returns a forward at once, which skips refreshAdminData; only the error paths reach the end
    * of the method.
    */
   public final PageForward handleClickEvent (PageInfo pageInfo,
                                              AbstractSearch search)
      throws LocalizedException
   {
      int    selIndex =-1;
      ServletRequestDataSet dataSet = null;
      HttpServletRequest request = pageInfo.getServletRequest();
      StagingServerTreeNode selected =
            (StagingServerTreeNode)search.getSelectedItem ();
      if (ProvisionContext.LOGGER.isDebugEnabled ())
      {
         String itemName = null==selected ? "<none selected>" :
                                            selected.getName(null);
         ProvisionContext.LOGGER.debug (
            "Handle click on button, " + super.getButtonNameResource() +
            " for selected row, " +  itemName);
      }

      // Built from the request's context and servlet paths as a new object on each click, so
      // indexes set on an earlier click's object are not reused here.
      _adminData = new AdminData(pageInfo.getServletRequest().getContextPath(),
										   pageInfo.getServletRequest().getServletPath());

      // Save off the indexes of the tables on the page in the event the page needs
      // to be refreshed.
      dataSet = new ServletRequestDataSet (request, "RpmReposTable");
      if (null != dataSet)
      {
         // getSelectedIndex reads the named table's selected row from the request data; a negative
         // value means no row was selected, and then no index is set.
         selIndex = SelectionUtils.getSelectedIndex (dataSet);
         if (selIndex >=0)
         {
            _adminData.setIndexRpmRepos(selIndex);
         }
      }
      // The same three steps repeat for BootServerTable, DefaultImageTable, NetConfigTable and
      // SoftwareLibDirLocTable, each feeding its own AdminData setter.
      dataSet = new ServletRequestDataSet (request, "BootServerTable");
      if (null != dataSet)
      {
         selIndex = SelectionUtils.getSelectedIndex (dataSet);
         if (selIndex >=0)
         {
            _adminData.setIndexBootServer(selIndex);
         }
      }
      dataSet = new ServletRequestDataSet (request, "DefaultImageTable");
      if (null != dataSet)
      {
         selIndex = SelectionUtils.getSelectedIndex (dataSet);
         if (selIndex >=0)
         {
            _adminData.setIndexDefaultImage(selIndex);
         }
      }
      dataSet = new ServletRequestDataSet (request, "NetConfigTable");
      if (null != dataSet)
      {
         selIndex = SelectionUtils.getSelectedIndex (dataSet);
         if (selIndex >=0)
         {
            _adminData.setIndexNetConfig(selIndex);
         }
      }

		dataSet = new ServletRequestDataSet (request, "SoftwareLibDirLocTable");
		if (null != dataSet)
		{
			selIndex = SelectionUtils.getSelectedIndex (dataSet);
			if (selIndex >=0)
			{
			   _adminData.setIndexSoftwareLib(selIndex);
			}
		}

      if (null != selected)
      {
         try
         {
            // Obtained before the branch is chosen. A StagingException from the factory therefore
            // stops every button, including those that never use the manager, and lands in the
            // catch below.
            StagingManager stageMgr =
                  STAGING_FACTORY.getStagingManager ();

            // For a server node this is the service URN and for a storage node the storage URN, as
            // set by newServiceChild and newStorageChild.
            URN urn = selected.getUrn ();
            URN parentUrn;
            if (AdminModelRsrc.LBL_REMOVE_SERVER_STAGE_BUTTON.toString().equals(getValue(search)))
            {
               // isEnabled allows remove-server only on a non-root server node, and
               // refreshChildren makes the root the parent of each server node. The parent's URN
               // is passed as _parentServerUrn. The cast expects the parent to be a
               // StagingServerTreeNode.
               parentUrn = ((StagingServerTreeNode)selected.getParent()).getUrn();;
               StagingServerContext stageCtx = new StagingServerContext(
                     CreateEditViewType.DELETE,
                     AdminModelRsrc.LBL_REMOVE_SERVER_STAGE_PAGE,
                     urn,                                  /* _serverUrn */
                     parentUrn,                            /* _parentServerUrn */
                     null,                                 /* _stageState */
                     selected.getDisplayName(),            /* _dialogHeader */
                     null,                                 /* _stageName */
                     -1,                                   /* _sizeLimit */
                     null,                                 /* _stageUrl */
                     _adminData,                           /* _data */
                     "removeStageServer"                  /* _currentAction */
               );
               // The context is stored in the ProvisionContext before the forward. Every branch
               // forwards to the same edit_staging_configuration page, so only the view type, the
               // page label and the _currentAction string distinguish the requests.
               ProvisionContext.getProvisionContext (pageInfo).setLevelOnePage (
                     stageCtx);
               PageForward removeStageServer =
                     new PageForward("provision/admin/edit_staging_configuration");
               return removeStageServer;
            }
            else if (AdminModelRsrc.LBL_ADD_DIR_STAGE_BUTTON.toString().equals(getValue(search)))
            {
               // Add-dir targets the selected server itself, so its own URN becomes _serverUrn and
               // no parent URN is needed. The header is the node's display name, which
               // newServiceChild sets to the host name.
               StagingServerContext stageCtx = new StagingServerContext(
                     CreateEditViewType.ADD,
                     AdminModelRsrc.LBL_ADD_DIR_STAGE_PAGE,
                     urn,                                 /* _serverUrn */
                     null,                                /* _parentServerUrn */
                     null,                                /* _stageState */
                     selected.getDisplayName(),           /* _dialogHeader */
                     null,                                /* _stageName */
                     -1,                                  /* _sizeLimit */
                     null,                                /* _stageUrl */
                     _adminData,                          /* _data */
                     "add"                                /* _currentAction */
               );
               ProvisionContext.getProvisionContext (pageInfo).setLevelOnePage (
                     stageCtx);
               PageForward addStageDir =
                     new PageForward("provision/admin/edit_staging_configuration");
               return addStageDir;
            }
            else if (AdminModelRsrc.LBL_VIEW_DIR_STAGE_BUTTON.toString().equals(getValue(search)))
            {
               // A directory node's parent is its server node, so the parent's URN looks up the
               // StagingService whose host name heads the dialog. getService can throw a
               // StagingException, which the catch below handles.
               parentUrn = ((StagingServerTreeNode)selected.getParent()).getUrn();
               StagingService stgSrv = stageMgr.getService(parentUrn);
               // View, edit and delete of a directory pass the same node data: state, mount-point
               // name, size limit and base URL. They differ only in view type, page label and
               // action string.
               StagingServerContext stageCtx = new StagingServerContext(
                     CreateEditViewType.VIEW,
                     AdminModelRsrc.LBL_VIEW_DIR_STAGE_PAGE,
                     urn,                                  /* _serverUrn */
                     parentUrn,                            /* _parentServerUrn */
                     selected.getStageState(),             /* _stageState */
                     stgSrv.getHostname(),                 /* _dialogHeader */
                     selected.getDisplayName(),            /* _stageName */
                     selected.getSizeLimit(),              /* _sizeLimit */
                     selected.getUrl(),                    /* _stageUrl */
                     _adminData,                           /* _data */
                     "view"                                /* _currentAction */
               );
               ProvisionContext.getProvisionContext (pageInfo).setLevelOnePage (
                     stageCtx);
               PageForward viewStageDir =
                     new PageForward("provision/admin/edit_staging_configuration");
               return viewStageDir;
            }
            else if (AdminModelRsrc.LBL_EDIT_DIR_STAGE_BUTTON.toString().equals(getValue(search)))
            {
               parentUrn = ((StagingServerTreeNode)selected.getParent()).getUrn();
               StagingService stgSrv = stageMgr.getService(parentUrn);
               StagingServerContext stageCtx = new StagingServerContext(
                     CreateEditViewType.EDIT,
                     AdminModelRsrc.LBL_EDIT_DIR_STAGE_PAGE,
                     urn,                                  /* _serverUrn */
                     parentUrn,                            /* _parentServerUrn */
                     selected.getStageState(),             /* _stageState */
                     stgSrv.getHostname(),                 /* _dialogHeader */
                     selected.getDisplayName(),            /* _stageName */
                     selected.getSizeLimit(),              /* _sizeLimit */
                     selected.getUrl(),                    /* _stageUrl */
                     _adminData,                           /* _data */
                     "edit"                                /* _currentAction */
               );
               ProvisionContext.getProvisionContext (pageInfo).setLevelOnePage (
                     stageCtx);
               PageForward editStageDir =
                     new PageForward("provision/admin/edit_staging_configuration");
               return editStageDir;
            }
            else if (AdminModelRsrc.LBL_DELETE_DIR_STAGE_BUTTON.toString().equals(getValue(search)))
            {
               parentUrn = ((StagingServerTreeNode)selected.getParent()).getUrn();
               StagingService stgSrv = stageMgr.getService(parentUrn);
               // Deleting a directory uses CreateEditViewType.DELETE, as remove-server does; the
               // page label and the "remove" action tell the two apart.
               StagingServerContext stageCtx = new StagingServerContext(
                     CreateEditViewType.DELETE,
                     AdminModelRsrc.LBL_DELETE_DIR_STAGE_PAGE,
                     urn,                                  /* _serverUrn */
                     parentUrn,                            /* _parentServerUrn */
                     selected.getStageState(),             /* _stageState */
                     stgSrv.getHostname(),                 /* _dialogHeader */
                     selected.getDisplayName(),            /* _stageName */
                     selected.getSizeLimit(),              /* _sizeLimit */
                     selected.getUrl(),                    /* _stageUrl */
                     _adminData,                           /* _data */
                     "remove"                              /* _currentAction */
               );
               ProvisionContext.getProvisionContext (pageInfo).setLevelOnePage (
                     stageCtx);
               PageForward removeStageDir =
                     new PageForward("provision/admin/edit_staging_configuration");
               return removeStageDir;
            }
            else if (AdminModelRsrc.LBL_ADD_SERVER_STAGE_BUTTON.toString().equals(getValue(search)))
            {
               // A new server is added at the top of the tree, so no node URN is passed.
               StagingServerContext stageCtx = new StagingServerContext(
                     CreateEditViewType.ADD,
                     AdminModelRsrc.LBL_ADD_SERVER_STAGE_PAGE,
                     null, null, null, null, null, -1, null,
                     _adminData,                           /* _data */
                     "addStageServer"                      /* _currentAction */
               );
               ProvisionContext.getProvisionContext (pageInfo).setLevelOnePage (
                     stageCtx);
               return new PageForward("provision/admin/edit_staging_configuration");
            }

            else
            {
               // Reached only for a label that no branch knows. The error message is set and
               // control falls through to refreshAdminData and the null return.
               ProvisionContext.LOGGER.error(
                     "The selection button clicked could not be identified.(StagingServerTreeButton)");
               ProvisionContext ctx =
                     ProvisionContext.getProvisionContext(pageInfo);
               ctx.setMessage (new PageMessageData(
                     PageMessageData.ERROR, AdminModelRsrc.ERR_UNKNOWN_SELECTION_BUTTON,null));

            }
         }
         catch (StagingException err)
         {
            // Any StagingException from getStagingManager or getService ends here. A generic error
            // message is set for the page instead of a forward being returned.
            ProvisionContext.LOGGER.error(
                 "StagingException while getting data from backend. (StagingServerTreeButton)",
                 err);
            ProvisionContext ctx =
                  ProvisionContext.getProvisionContext(pageInfo);
            ctx.setMessage (new PageMessageData(
                  PageMessageData.ERROR, AdminModelRsrc.ERR_STAGING_EXCEPTION,null));
         }
      }
      else
      {
         // A click with no selected node logs an error and sets a message. The table indexes
         // captured above are still published by refreshAdminData.
         ProvisionContext.LOGGER.error(
               "No item selected in the table. (StagingServerTreeButton)");
         ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
         ctx.setMessage (new PageMessageData(PageMessageData.ERROR, AdminModelRsrc.ERR_NULL_SELECTION_ITEM,null));
      }
		// Every path that did not forward reaches this line, so the request carries the newly
		// built AdminData when null is returned.
		refreshAdminData(request);
      return null;
   }

   /**
    * Fills the boot-server, default-image and RPM-repository data in _adminData and stores it as
    * the request attribute "AdminData". It dereferences _adminData, so it must run after
    * handleClickEvent has created it.
    */
   private void refreshAdminData(HttpServletRequest req){

		_adminData.createBootServerData();
		_adminData.createDefaultImageData();
		_adminData.createRpmReposData();
		req.setAttribute("AdminData", _adminData);
   }
}
