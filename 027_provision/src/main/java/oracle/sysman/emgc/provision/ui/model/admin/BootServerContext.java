/*
 * Backs the add, edit and delete-confirmation pages for boot servers, each of which is a TFTP
 * hostname plus a boot configuration directory. The context holds the BootServerState being worked
 * on, the shared AdminData list model, and any update conflict left from a failed save;
 * selectValue exposes these to UIX rendering by key. The four button singletons keep no state of
 * their own: each handler takes the level-one page from ProvisionContext, casts it to
 * BootServerContext and works on that. Every exit path refreshes AdminData and stores it as the
 * "AdminData" request attribute; paths that finish also clear the level-one page and forward to
 * the selected subtab.
 */
package oracle.sysman.emgc.provision.ui.model.admin;

import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emgc.provision.admin.AdminException;
import oracle.sysman.emgc.provision.admin.AdminManager;
import oracle.sysman.emgc.provision.admin.AdminManagerFactory;
import oracle.sysman.emgc.provision.admin.AdminUpdateConflictException;
import oracle.sysman.emgc.provision.admin.BootServerState;
import oracle.sysman.emgc.provision.ui.model.AbstractPageButton;
import oracle.sysman.emgc.provision.ui.model.AbstractPageContext;
import oracle.sysman.emgc.provision.ui.model.CreateEditViewType;
import oracle.sysman.emgc.provision.ui.model.PageMessageData;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.util.LocalizedException;

public class BootServerContext extends AbstractPageContext
{
    /**
     * One factory shared by all requests; the buttons ask it for an AdminManager only at the
     * moment they add, update or remove.
     */
    private static final AdminManagerFactory ADMIN_FACTORY     = AdminManagerFactory.getInstance();

    /**
     * Serves both as the selectValue key and as the request attribute name under which the buttons
     * store the refreshed AdminData before leaving the page.
     */
    private static final String                                                   ADMIN_DATA_KEY          = "AdminData";

    private static final String                                                   PURPOSE_KEY             = "purpose";                    // (String)the
                                                                                                                                             // purpose

    private static final String                                                   PROPERTIES_FORM_NAME    = "propertiesForm";

    private static final String                                                   INSTRUCTION_EDIT_KEY    = "instructionEdit";

    private static final String                                                   INSTRUCTION_DELETE_KEY  = "instructionDelete";

    private static final String                                                   INSTRUCTION_ADD_KEY     = "instructionAdd";

    private static final String                                                   HOST_NAME_KEY           = "hostname";

    private static final String                                                   BOOT_DIR_KEY            = "dir";

    /**
     * Query parameter names of the hostname and directory fields that OkButton reads; they differ
     * from the render keys HOST_NAME_KEY and BOOT_DIR_KEY.
     */
    private static final String                                                   HOST_NAME_ENTRY_KEY     = "TFTPServerHostname";

    private static final String                                                   BOOT_DIR_ENTRY_KEY      = "BootConfigDir";

    /**
     * selectValue key that answers TRUE while there is no boot server or it has no hostname yet.
     */
    private static final String                                                   DISABLED_DIR_RFS_KEY    = "dirDisable";

    /**
     * These button instances are shared by every page instance, so they must not hold per-page
     * data; everything they need comes from the level-one page context.
     */
    public static final oracle.sysman.emgc.provision.ui.model.AbstractPageButton OK_BUTTON               = new OkButton();

    public static final oracle.sysman.emgc.provision.ui.model.AbstractPageButton BOOT_CANCEL_BUTTON     = new CancelButton();

    public static final oracle.sysman.emgc.provision.ui.model.AbstractPageButton YES_BUTTON             = new YesButton();

    public static final oracle.sysman.emgc.provision.ui.model.AbstractPageButton NO_BUTTON              = new NoButton();

    /**
     * Page buttons on the boot server add and edit pages.
     */
    private static final oracle.sysman.emgc.provision.ui.model.AbstractPageButton PAGE_BUTTONS[]        = {
            BOOT_CANCEL_BUTTON, OK_BUTTON                                       };

    /**
     * Buttons for the delete confirmation page.
     */
    private static final oracle.sysman.emgc.provision.ui.model.AbstractPageButton CONFIRM_PAGE_BUTTONS[]= {
            NO_BUTTON, YES_BUTTON                                               };

    /**
     * Boot server being shown or edited; it can be null on an add page before the first OK, in
     * which case the getters return null and selectValue returns empty strings.
     */
    BootServerState                      _bootServer;

    /**
     * Conflict from the last failed update; the next edit OK applies it through overrideConflict
     * and then clears it.
     */
    AdminUpdateConflictException         _override;

    private AdminData                    _adminData;

    private String                       _purpose;

    /**
     * Page name and buttons follow from opType: EDIT gives the edit page name, ADD the add page
     * name, anything else the confirmation name. DELETE gets No/Yes buttons and the "confirmation"
     * nested UE, every other type gets Cancel/OK and "none". OkButton later picks its branch by
     * comparing this page name, so the choice here decides what OK does.
     */
    public BootServerContext(CreateEditViewType opType, BootServerState bootServer,
            AdminData adminData, String purpose)
    {
        super(// form name of this page
                BootServerContext.PROPERTIES_FORM_NAME,
                // view type
                opType,
                // page name
                (CreateEditViewType.EDIT.equals(opType) ? AdminModelRsrc.LBL_EDIT_BOOT_PAGE
                        : (CreateEditViewType.ADD.equals(opType) ? AdminModelRsrc.LBL_ADD_BOOT_PAGE
                                : AdminModelRsrc.LBL_CONFIRMATION_PAGE)),
                // page buttons
                (CreateEditViewType.DELETE.equals(opType) ? CONFIRM_PAGE_BUTTONS : PAGE_BUTTONS),
                // nested UE
                (CreateEditViewType.DELETE.equals(opType) ? "confirmation" : "none"));

        _bootServer = bootServer;
        // A new context starts with no pending conflict.
        _override = null;
        _adminData = adminData;
        _purpose = purpose;
    }

    /**
     * Copies references only, so the copy shares the same BootServerState and AdminData objects
     * with the original.
     */
    public BootServerContext(BootServerContext other)
    {
        super(other);
        _bootServer = other._bootServer;
        _override = other._override;
        _adminData = other._adminData;
        _purpose = other._purpose;
    }

    @Override
    public final Object clone()
    {
        return new BootServerContext(this);
    }

    public void setBootServer(BootServerState bootServer)
    {
        _bootServer = bootServer;
    }

    public BootServerState getBootServer()
    {
        return _bootServer;
    }

    public AdminUpdateConflictException getConflictException()
    {
        return _override;
    }

    public AdminData getAdminData()
    {
        return _adminData;
    }

    /**
     * Does nothing while no boot server is set; setBootServerDir behaves the same way.
     */
    public void setBootServerHostname(String name)
    {
        if(null != _bootServer)
        {
            _bootServer.setTftpHostname(name);
        }

    }

    public void setBootServerDir(String name)
    {
        if(null != _bootServer)
        {
            _bootServer.setBootConfigDirectory(name);
        }

    }

    public String getBootServerHostname()
    {
        if(null != _bootServer)
        {
            return _bootServer.getTftpHostname();
        }
        else
        {
            return null;
        }
    }

    public String getBootServerDir()
    {
        if(null != _bootServer)
        {
            return _bootServer.getBootConfigDirectory();
        }
        else
        {
            return null;
        }
    }

    public String getPurpose()
    {
        return _purpose;
    }

    public void setConflictException(AdminUpdateConflictException e)
    {
        _override = e;
    }

    /**
     * Answers UIX data-binding lookups by key and hands unknown keys to the superclass. Any
     * exception, such as the remove-instruction key being asked for with no boot server set, goes
     * to the rendering context's error log, and null is returned.
     */
    @Override
    public Object selectValue(RenderingContext rc, Object key)
    {
        Object result = null;
        // The locale is used only for the remove-instruction message.
        Locale locale = rc.getLocaleContext().getLocale();

        try
        {
            if(HOST_NAME_KEY.equals(key))
            {
                if(null != _bootServer)
                {
                    result = _bootServer.getTftpHostname();
                }
                else
                {
                    result = "";
                }
            }
            else if(BOOT_DIR_KEY.equals(key))
            {
                if(null != _bootServer)
                {
                    result = _bootServer.getBootConfigDirectory();
                }
                else
                {
                    result = "";
                }
            }
            else if(DISABLED_DIR_RFS_KEY.equals(key))
            {
                // TRUE when there is no hostname yet, e.g. on a fresh add page before any value
                // has been stored.
                if(_bootServer == null || _bootServer.getTftpHostname() == null)
                {
                    result = Boolean.TRUE;
                }
                else
                {
                    result = Boolean.FALSE;
                }
            }
            else if(PURPOSE_KEY.equals(key))
            {
                result = _purpose;
            }
            else if(ADMIN_DATA_KEY.equals(key))
            {
                result = _adminData;
            }
            else if("LBL_InstrRemoveBootServer".equals(key))
            {
                // The hostname is the single argument of the localized removal instruction.
                Object[] args = new Object[1];
                args[0] = _bootServer.getTftpHostname();
                result = AdminModelRsrc.LBL_ADMIN_INSTR_REMOVE_BOOT_SERVER.localize(locale, args);
            }
            else
            {
                result = super.selectValue(rc, key);
            }
        }
        catch(Exception err)
        {
            rc.getErrorLog().logError(err);
        }

        return result;
    }

    /**
     * Leaves the add or edit page without saving: it refreshes the admin data, drops the level-one
     * page and returns to the subtab.
     */
    private static class CancelButton extends AbstractPageButton
    {
        private CancelButton()
        {
            super(AdminModelRsrc.LBL_CANCEL_BUTTON, AdminModelRsrc.LBL_CANCEL_DESC);
        }

        @Override
        public PageForward handleClickEvent(AbstractPageContext pageContext, PageInfo pageInfo)
                throws LocalizedException
        {
            if(ProvisionContext.LOGGER.isDebugEnabled())
            {
                ProvisionContext.LOGGER.debug("Cancel Button Clicked on page, "
                        + pageContext.getName());
            }

            ProvisionContext pctx = ProvisionContext.getProvisionContext(pageInfo);

            // State is read from the level-one page held by ProvisionContext, not from the
            // pageContext argument.
            BootServerContext bootCtx = (BootServerContext) pctx.getLevelOnePage();
            bootCtx.getAdminData().refreshData();
            pageInfo.getServletRequest().setAttribute(ADMIN_DATA_KEY, bootCtx.getAdminData());

            // clear the current level one Page.
            pctx.clearLevelOnePage();

            // return to the selected subtab page
            return pctx.getSelectedSubtabPage();

        }
    }// end CancelButton

    /**
     * Declines the delete confirmation, with the same steps as CancelButton.
     */
    private static class NoButton extends AbstractPageButton
    {
        private NoButton()
        {
            super(AdminModelRsrc.LBL_NO_BUTTON, AdminModelRsrc.LBL_NO_DESC);
        }

        @Override
        public PageForward handleClickEvent(AbstractPageContext pageContext, PageInfo pageInfo)
                throws LocalizedException
        {
            if(ProvisionContext.LOGGER.isDebugEnabled())
            {
                ProvisionContext.LOGGER.debug("Cancel Button Clicked on page, "
                        + pageContext.getName());
            }

            ProvisionContext pctx = ProvisionContext.getProvisionContext(pageInfo);

            BootServerContext bootCtx = (BootServerContext) pctx.getLevelOnePage();
            bootCtx.getAdminData().refreshData();
            pageInfo.getServletRequest().setAttribute(ADMIN_DATA_KEY, bootCtx.getAdminData());

            // clear the current level one Page.
            pctx.clearLevelOnePage();

            // return to the selected subtab page
            return pctx.getSelectedSubtabPage();

        }
    }// end NoButton

    /**
     * Confirms a delete: removes the boot server by its URN through the AdminManager, then reports
     * success with its hostname.
     */
    private static class YesButton extends AbstractPageButton
    {
        private YesButton()
        {
            super(AdminModelRsrc.LBL_YES_BUTTON, AdminModelRsrc.LBL_GENERIC_YES_BUTTON_DESC);
        }

        @Override
        public PageForward handleClickEvent(AbstractPageContext pageContext, PageInfo pageInfo)
                throws LocalizedException
        {
            if(ProvisionContext.LOGGER.isDebugEnabled())
            {
                ProvisionContext.LOGGER.debug("OK button clicked on page, " + pageContext.getName());
            }

            ProvisionContext pctx = ProvisionContext.getProvisionContext(pageInfo);
            BootServerContext bootCtx = (BootServerContext) pctx.getLevelOnePage();
            BootServerState bootState = bootCtx.getBootServer();

            // delete the boot server
            try
            {
                // delete tftp boot
                AdminManager adminMgr = ADMIN_FACTORY.getAdminManager();
                // Removal is keyed by URN, not by hostname and directory.
                adminMgr.removeBootServer(bootState.getUrn());
            }
            catch(AdminException e)
            {
                ProvisionContext.LOGGER
                        .error("AdminException while removing a boot server. (1@BootServerContext)",
                                e);
                // On failure the message key comes from the AdminException itself, and the flow
                // still returns to the subtab rather than staying on the confirmation page.
                pctx.setMessage(new PageMessageData(PageMessageData.ERROR, e.getMessageKey(), null));
                bootCtx.getAdminData().refreshData();
                pageInfo.getServletRequest().setAttribute(ADMIN_DATA_KEY, bootCtx.getAdminData());
                // clear the current level one Page.
                pctx.clearLevelOnePage();
                return pctx.getSelectedSubtabPage();
            }

            // announce the completion
            Object[] args = new Object[1];
            // Hostname is read from the local state object after removal, for the success message.
            args[0] = bootState.getTftpHostname();
            pctx.setMessage(new PageMessageData(PageMessageData.CONFIRMAITON,
                    AdminModelRsrc.MSG_SUCCESS_BOOT_DELETE, args));

            bootCtx.getAdminData().refreshData();
            // After a delete the selection resets to the first row, but only if the refreshed
            // table exists.
            if(null != bootCtx.getAdminData().getBootServerTable())
            {
                bootCtx.getAdminData().setIndexBootServer(0);
            }
            pageInfo.getServletRequest().setAttribute(ADMIN_DATA_KEY, bootCtx.getAdminData());

            // clear the current level one Page.
            pctx.clearLevelOnePage();

            // return to the selected subtab page
            return pctx.getSelectedSubtabPage();

        }
    }// end YesButton

    /**
     * Saves the add or edit page. Checks run in this order: blank fields, then (edit only)
     * applying a pending conflict override, then duplicates. A failure in any check sets an error
     * message, refreshes the data and returns null.
     */
    private static class OkButton extends AbstractPageButton
    {
        private OkButton()
        {
            super(AdminModelRsrc.LBL_OK_BUTTON, AdminModelRsrc.LBL_GENERIC_OK_BUTTON_DESC);
        }

        /**
         * Returns true when the hostname or directory is null, empty or whitespace only, and then
         * sets ERR_REQUIRED_BOOT_DATA_MISSING with three arguments: host label, separator,
         * directory label. Traces: host blank only gives [host label, "", ""]; directory blank
         * only gives ["", "", directory label]; both blank gives [host label, ", ", directory
         * label]; neither sets no message.
         */
        private boolean ifBlank(String hostName, String bootDir, PageInfo pageInfo)
        {
            ProvisionContext pctx = ProvisionContext.getProvisionContext(pageInfo);
            BootServerContext bootCtx = (BootServerContext) pctx.getLevelOnePage();

            Object[] args;

            // compose the args array and check that all fields are specified
            args = new Object[3];
            boolean blank = false;

            // Default separator; it becomes a comma when the directory is missing, and is blanked
            // below when either label is absent.
            args[1] = " ";
            if(null == hostName || "".equals(hostName))
            {
                args[0] = AdminModelRsrc.LBL_ADMIN_FORM_ENTRY_HOST_NAME;
                blank = true;
            }
            if(null == bootDir || "".equals(bootDir))
            {
                args[1] = ", ";
                args[2] = AdminModelRsrc.LBL_ADMIN_FORM_ENTRY_BOOT_DIR;
                blank = true;
            }

            if(null != hostName && !"".equals(hostName))
            {
                // check that this is a real entry
                StringTokenizer st = new StringTokenizer(hostName);
                if(!st.hasMoreTokens())
                {
                    args[0] = AdminModelRsrc.LBL_ADMIN_FORM_ENTRY_HOST_NAME;
                    blank = true;
                }
            }
            if(null != bootDir && !"".equals(bootDir))
            {
                // check that this is a real entry
                StringTokenizer st = new StringTokenizer(bootDir);
                if(!st.hasMoreTokens())
                {
                    args[1] = ", ";
                    args[2] = AdminModelRsrc.LBL_ADMIN_FORM_ENTRY_BOOT_DIR;
                    blank = true;
                }
            }

            // Unset slots become empty strings so the message never shows null; the separator is
            // dropped along with whichever label is missing.
            if(null == args[0])
            {
                args[0] = "";
                args[1] = "";
            }
            if(null == args[2])
            {
                args[1] = "";
                args[2] = "";
            }

            if(blank)
            {
                // add the error message
                bootCtx.setMessage(new PageMessageData(PageMessageData.ERROR,
                        AdminModelRsrc.ERR_REQUIRED_BOOT_DATA_MISSING, args));
            }

            return blank;
        }

        /**
         * Returns true, and sets ERR_FOUND_DUPLICATES, when a stored boot server has the same
         * hostname and directory, compared case-sensitively. On add, any match counts; on edit, a
         * match with the same URN is the record itself and is skipped. Both values must be
         * non-null, which the earlier blank check ensures.
         */
        private boolean isDuplicateEntry(BootServerState bootState, BootServerContext bootCtx,
                boolean isEdit)
        {
            BootServerState allBoots[] = bootCtx.getAdminData().getBootServerStateTable();

            // With no stored servers there is nothing to clash with.
            if((null == allBoots) || (allBoots.length == 0))
            {
                return false;
            }

            // compare all entries
            boolean isDupl = false;
            String newHost = bootState.getTftpHostname();
            String newDir = bootState.getBootConfigDirectory();
            for(int i = 0; i < allBoots.length; i++)
            {
                if(newHost.equals(allBoots[i].getTftpHostname())
                        && newDir.equals(allBoots[i].getBootConfigDirectory()))
                {
                    if(!isEdit)
                    {
                        // if host and dir matches, cannot add.
                        isDupl = true;
                        break;
                    }
                    if(isEdit && !(bootState.getUrn().equals(allBoots[i].getUrn())))
                    {
                        // an edit cannot make this entry match another record's host and dir.
                        isDupl = true;
                        break;
                    }
                }
            }
            if(isDupl)
            {
                // add the error message
                bootCtx.setMessage(new PageMessageData(PageMessageData.ERROR,
                        AdminModelRsrc.ERR_FOUND_DUPLICATES, null));
            }

            return isDupl;
        }

        @Override
        public PageForward handleClickEvent(AbstractPageContext pageContext, PageInfo pageInfo)
                throws LocalizedException
        {
            if(ProvisionContext.LOGGER.isDebugEnabled())
            {
                ProvisionContext.LOGGER.debug("OK button clicked on page, " + pageContext.getName());
            }
            ProvisionContext pctx = ProvisionContext.getProvisionContext(pageInfo);
            NLSUtil.getClientLocale(pageInfo.getServletRequest());
            pageInfo.getServletRequest();

            String hostName = null;
            String bootDir = null;
            // Both fields stay null when there are no query parameters; the blank check then
            // rejects them.
            Map params = pageInfo.getQueryParams();
            if(null != params)
            {
                hostName = (String) params.get(HOST_NAME_ENTRY_KEY);
                bootDir = (String) params.get(BOOT_DIR_ENTRY_KEY);
            }

            BootServerContext bootCtx = (BootServerContext) pctx.getLevelOnePage();
            BootServerState bootState = bootCtx.getBootServer();

            // The branch is chosen by the page name that the constructor set from the view type.
            if(AdminModelRsrc.LBL_EDIT_BOOT_PAGE.toString().equals(pageContext.getName()))
            {

                // edit a boot server
                // set the host name in the data object if it is new
                if(null != hostName && hostName.length() > 0)
                {
                    bootState.setTftpHostname(hostName);
                }
                // set the boot server dir in the data object
                bootState.setBootConfigDirectory(bootDir);

                // ensure all the fields have been entered.
                if(ifBlank(bootState.getTftpHostname(), bootDir, pageInfo))
                {
                    // wrong entries
                    bootCtx.getAdminData().refreshData();
                    pageInfo.getServletRequest().setAttribute(ADMIN_DATA_KEY,
                            bootCtx.getAdminData());
                    return null;
                }

                // check for override
                if(null != bootCtx.getConflictException())
                {
                    bootState.overrideConflict(bootCtx.getConflictException());
                    bootCtx.setConflictException(null);
                }

                // check for duplicates
                if(isDuplicateEntry(bootState, bootCtx, true))
                {
                    // wrong entries
                    bootCtx.getAdminData().refreshData();
                    pageInfo.getServletRequest().setAttribute(ADMIN_DATA_KEY,
                            bootCtx.getAdminData());
                    return null;
                }

                // invoke the update for the boot server
                try
                {
                    AdminManager adminMgr = ADMIN_FACTORY.getAdminManager();
                    adminMgr.updateBootSever(bootState);
                }
                catch(AdminUpdateConflictException e)
                {
                    // set the conflict exception so that in a retry the override is set
                    bootCtx.setConflictException(e);

                    // announce the error
                    bootCtx.setMessage(new PageMessageData(PageMessageData.ERROR,
                            AdminModelRsrc.ERR_ADMIN_CONFLICT_EXCEPTION, null));
                    bootCtx.getAdminData().refreshData();
                    pageInfo.getServletRequest().setAttribute(ADMIN_DATA_KEY,
                            bootCtx.getAdminData());
                    // error occurred
                    return null;
                }
                catch(AdminException e)
                {
                    ProvisionContext.LOGGER
                            .error(
                                    "AdminException while attempting to edit boot server. (1@BootServerContext)",
                                    e);
                    // announce the error
                    pctx.setMessage(new PageMessageData(PageMessageData.ERROR,
                            AdminModelRsrc.ERR_ADMIN_EXCEPTION, null));

                    bootCtx.getAdminData().refreshData();
                    pageInfo.getServletRequest().setAttribute(ADMIN_DATA_KEY,
                            bootCtx.getAdminData());
                    // clear the current level one Page.
                    pctx.clearLevelOnePage();

                    // return to the selected subtab page
                    return pctx.getSelectedSubtabPage();

                }

                // announce the completion
                Object[] args = new Object[1];
                args[0] = bootState.getTftpHostname();
                pctx.setMessage(new PageMessageData(PageMessageData.CONFIRMAITON,
                        AdminModelRsrc.MSG_SUCCESS_BOOT_EDIT, args));

                bootCtx.getAdminData().refreshData();
                pageInfo.getServletRequest().setAttribute(ADMIN_DATA_KEY, bootCtx.getAdminData());

                // clear the current level one Page.
                pctx.clearLevelOnePage();

                // return to the selected subtab page
                return pctx.getSelectedSubtabPage();

            }
            else if(AdminModelRsrc.LBL_ADD_BOOT_PAGE.toString().equals(pageContext.getName()))
            {

                // add a new boot server
                BootServerState newState = null;
                // Reuses the state left by an earlier rejected OK on this page, so values entered
                // then carry over; otherwise a new state is created.
                if(null == bootCtx.getBootServer())
                {
                    newState = new BootServerState();
                }
                else
                {
                    newState = bootCtx.getBootServer();
                }
                // set the host name in the data object
                if(null != hostName && hostName.length() > 0)
                {
                    newState.setTftpHostname(hostName);
                }
                // set the boot server dir in the data object
                newState.setBootConfigDirectory(bootDir);
                // Stored before validation, so a rejected submit keeps the entered values in the
                // context for the next render and the next OK.
                bootCtx.setBootServer(newState);

                // ensure all the fields have been entered.
                if(ifBlank(newState.getTftpHostname(), bootDir, pageInfo))
                {
                    // wrong entries
                    bootCtx.getAdminData().refreshData();
                    pageInfo.getServletRequest().setAttribute(ADMIN_DATA_KEY,
                            bootCtx.getAdminData());
                    return null;
                }

                // check for duplicates
                if(isDuplicateEntry(newState, bootCtx, false))
                {
                    // wrong entries
                    bootCtx.getAdminData().refreshData();
                    pageInfo.getServletRequest().setAttribute(ADMIN_DATA_KEY,
                            bootCtx.getAdminData());
                    return null;
                }

                // invoke a create for the boot server
                try
                {
                    AdminManager adminMgr = ADMIN_FACTORY.getAdminManager();
                    // Adds have no conflict handling; any AdminException returns to the subtab.
                    adminMgr.addBootSever(newState);
                }
                catch(AdminException e)
                {
                    ProvisionContext.LOGGER
                            .error(
                                    "AdminException while trying to add a boot server. (2@BootServerContext)",
                                    e);
                    // announce the error
                    pctx.setMessage(new PageMessageData(PageMessageData.ERROR,
                            AdminModelRsrc.ERR_ADMIN_EXCEPTION, null));
                    bootCtx.getAdminData().refreshData();
                    pageInfo.getServletRequest().setAttribute(ADMIN_DATA_KEY,
                            bootCtx.getAdminData());

                    // clear the current level one Page.
                    pctx.clearLevelOnePage();

                    // return to the selected subtab page
                    return pctx.getSelectedSubtabPage();

                }

                // announce the completion
                Object[] args = new Object[1];
                args[0] = newState.getTftpHostname();
                pctx.setMessage(new PageMessageData(PageMessageData.CONFIRMAITON,
                        AdminModelRsrc.MSG_SUCCESS_BOOT_ADD, args));

                bootCtx.getAdminData().refreshData();
                // Selects the last row of the refreshed table, e.g. index 4 when there are 5 rows.
                if(null != bootCtx.getAdminData().getBootServerTable())
                {
                    bootCtx.getAdminData().setIndexBootServer(
                            bootCtx.getAdminData().getBootServerTable().length - 1);
                }
                pageInfo.getServletRequest().setAttribute(ADMIN_DATA_KEY, bootCtx.getAdminData());

                // clear the current level one Page.
                pctx.clearLevelOnePage();

                // return to the selected subtab page
                return pctx.getSelectedSubtabPage();
            }
            else
            {
                // Any other page name, such as the confirmation page, saves nothing and just
                // returns to the subtab.
                bootCtx.getAdminData().refreshData();
                pageInfo.getServletRequest().setAttribute(ADMIN_DATA_KEY, bootCtx.getAdminData());

                // clear the current level one Page.
                pctx.clearLevelOnePage();

                // return to the selected subtab page
                return pctx.getSelectedSubtabPage();
            }
        }
    }// end OkButton
}
