/*
 * Backs the admin page for adding or editing an RPM repository, or for confirming its deletion. It
 * holds the repository state, the admin data, a purpose string and any pending update-conflict
 * exception. The constructor picks the page label and button pair from the operation type, and
 * selectValue supplies field values and the localized removal instruction to the renderer. Four
 * shared button handlers each fetch this context back as the ProvisionContext's level-one page and
 * act through an AdminManager. They then refresh the AdminData, publish it as a request attribute,
 * and either forward to the selected subtab page or return null after a validation error.
 */
package oracle.sysman.emgc.provision.ui.model.admin;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emgc.provision.admin.AdminException;
import oracle.sysman.emgc.provision.admin.AdminManager;
import oracle.sysman.emgc.provision.admin.AdminManagerFactory;
import oracle.sysman.emgc.provision.admin.AdminUpdateConflictException;
import oracle.sysman.emgc.provision.admin.RpmRepositoryState;
import oracle.sysman.emgc.provision.ui.model.AbstractPageButton;
import oracle.sysman.emgc.provision.ui.model.AbstractPageContext;
import oracle.sysman.emgc.provision.ui.model.CreateEditViewType;
import oracle.sysman.emgc.provision.ui.model.PageMessageData;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.util.LocalizedException;

/**
 *  RpmRepositoryContext
 */
public class RpmRepositoryContext extends AbstractPageContext {
    /**
     *  Creates the page context for adding, editing or deleting an RPM
     *  repository.
     *
     *@param  opType     The operation type
     *@param  rpmRepos   The repository state
     *@param  adminData  The admin data
     *@param  purpose    The purpose
     */
    public RpmRepositoryContext(CreateEditViewType opType,
            RpmRepositoryState rpmRepos, AdminData adminData, String purpose) {
        // EDIT gets the edit label and ADD the add label; every other type, DELETE included, gets
        // the confirmation label. DELETE pages get the No/Yes pair and the string "confirmation";
        // all other types get Cancel/OK and "none".
        super(
                PROPERTIES_FORM_NAME,
                opType,
                (CreateEditViewType.EDIT.equals(opType)) ? AdminModelRsrc.LBL_EDIT_RPM_PAGE
                        : ((CreateEditViewType.ADD.equals(opType)) ? AdminModelRsrc.LBL_ADD_RPM_PAGE
                                : AdminModelRsrc.LBL_CONFIRMATION_PAGE),
                (CreateEditViewType.DELETE.equals(opType) ? CONFIRM_PAGE_BUTTONS
                        : PAGE_BUTTONS),
                (CreateEditViewType.DELETE.equals(opType) ? "confirmation"
                        : "none"));
        _rpmRepos = rpmRepos;
        // A new context starts with no conflict; one is stored only after updateRpmRepository
        // throws AdminUpdateConflictException in the OK handler.
        _override = null;
        _adminData = adminData;
        _purpose = purpose;
    }

    /**
     * Fields are assigned by reference, so the copy shares the same repository state, conflict and
     * AdminData objects with other.
     */
    public RpmRepositoryContext(RpmRepositoryContext other) {
        super(other);
        _rpmRepos = other._rpmRepos;
        _override = other._override;
        _adminData = other._adminData;
        _purpose = other._purpose;
    }

    @Override
    public final Object clone() {
        // Delegates to the copy constructor, so the clone shares its field objects with this
        // context.
        return new RpmRepositoryContext(this);
    }

    /**
     *  Sets the reposState attribute of the RpmRepositoryContext object
     *
     *@param  rpmRepos  The new reposState value
     */
    public void setReposState(RpmRepositoryState rpmRepos) {
        // The OK handler's add path uses this to swap in the freshly built state, so a re-rendered
        // form shows what the user entered.
        _rpmRepos = rpmRepos;
    }

    /**
     *  Gets the reposState attribute of the RpmRepositoryContext object
     *
     *@return    The reposState value
     */
    public RpmRepositoryState getReposState() {
        return _rpmRepos;
    }

    /**
     *  Gets the conflictException attribute of the RpmRepositoryContext object
     *
     *@return    The conflictException value
     */
    public AdminUpdateConflictException getConflictException() {
        // Non-null only between a reported edit conflict and the next OK click, which applies it
        // as an override and clears it.
        return _override;
    }

    /**
     *  Gets the adminData attribute of the RpmRepositoryContext object
     *
     *@return    The adminData value
     */
    public AdminData getAdminData() {
        return _adminData;
    }

    /**
     *  Gets the purpose attribute of the RpmRepositoryContext object
     *
     *@return    The purpose value
     */
    public String getPurpose() {
        return _purpose;
    }

    /**
     *  Sets the conflictException attribute of the RpmRepositoryContext object
     *
     *@param  e  The new conflictException value
     */
    public void setConflictException(AdminUpdateConflictException e) {
        _override = e;
    }

    /**
     * Answers the page's data-binding keys, falls back to the superclass for all other keys, and
     * returns null for any key whose lookup throws.
     */
    @Override
    public Object selectValue(RenderingContext rc, Object key) {
        Object result = null;
        // The locale is read up front but used only by the removal instruction branch.
        Locale locale = rc.getLocaleContext().getLocale();

        try {
            if (RPM_REPOS_NAME_KEY.equals(key)) {
                // With no state, as on a fresh add page, the name field binds to an empty string
                // rather than null.
                if (null != _rpmRepos)
                    result = _rpmRepos.getName();
                else
                    result = "";
            } else if (RPM_DIR_PATH_KEY.equals(key)) {
                // Same null handling as the name key: a missing state shows an empty directory
                // field.
                if (null != _rpmRepos)
                    result = _rpmRepos.getDirectoryPath();
                else
                    result = "";
            } else if (PURPOSE_KEY.equals(key)) {
                result = _purpose;
            } else if (ADMIN_DATA_KEY.equals(key)) {
                result = _adminData;
            } else if ("LBL_InstrRemoveRpmRepos".equals(key)) {
                Object args[] = new Object[1];
                // This branch reads _rpmRepos without a null check; any exception it throws lands
                // in the catch below, so the key resolves to null.
                args[0] = _rpmRepos.getName();
                result = AdminModelRsrc.LBL_ADMIN_INSTR_REMOVE_RPM_REPOS
                        .localize(locale, args);
            } else
                result = super.selectValue(rc, key);
        } catch (Exception err) {
            // Errors are logged through the rendering context instead of propagating; result keeps
            // whatever was assigned before the throw.
            rc.getErrorLog().logError(err);
        }
        return result;
    }

    /**
     * Resolved once when the class loads; each handler asks it for an AdminManager on every click.
     */
    private static final AdminManagerFactory ADMIN_FACTORY = AdminManagerFactory
            .getInstance();
    /**
     * Serves both as a selectValue key and as the request attribute name under which every handler
     * republishes the refreshed AdminData.
     */
    private static final String ADMIN_DATA_KEY = "AdminData";
    private static final String PURPOSE_KEY = "purpose";
    private static final String PROPERTIES_FORM_NAME = "propertiesForm";
    private static final String INSTRUCTION_EDIT_KEY = "instructionEdit";
    private static final String INSTRUCTION_DELETE_KEY = "instructionDelete";
    private static final String INSTRUCTION_ADD_KEY = "instructionAdd";
    /**
     * The lower-case keys bind values for rendering in selectValue; the capitalized entry keys
     * below name the query parameters the OK handler reads back.
     */
    private static final String RPM_REPOS_NAME_KEY = "reposname";
    private static final String RPM_DIR_PATH_KEY = "dirpath";
    private static final String RPM_REPOS_NAME_ENTRY_KEY = "ReposName";
    private static final String RPM_DIR_PATH_ENTRY_KEY = "DirPath";

    /**
     * Singleton buttons are shared by every context instance; they keep no per-click state and
     * read everything from PageInfo and the ProvisionContext.
     */
    public static final AbstractPageButton YES_BUTTON = new YesButton();
    public static final AbstractPageButton NO_BUTTON = new NoButton();
    public static final AbstractPageButton OK_BUTTON = new OkButton();
    public static final AbstractPageButton RPM_CANCEL_BUTTON = new CancelButton();

    /**
     * DELETE pages get this pair; every other operation type gets PAGE_BUTTONS.
     */
    private static final AbstractPageButton CONFIRM_PAGE_BUTTONS[] = {
            NO_BUTTON, YES_BUTTON };
    private static final AbstractPageButton PAGE_BUTTONS[] = {
            RPM_CANCEL_BUTTON, OK_BUTTON };

    /**
     * For edit and delete this is the existing repository; on add the OK handler replaces it with
     * a newly built state.
     */
    RpmRepositoryState _rpmRepos;
    /**
     * Holds the AdminUpdateConflictException from the last failed update, consumed on the next OK
     * click in edit mode.
     */
    AdminUpdateConflictException _override;
    private AdminData _adminData;
    private String _purpose;

    /**
     *  Confirms removal of the RPM repository.
     */
    private static class YesButton extends AbstractPageButton {
        private YesButton() {
            super(AdminModelRsrc.LBL_YES_BUTTON,
                    AdminModelRsrc.LBL_GENERIC_YES_BUTTON_DESC);
        }

        @Override
        public PageForward handleClickEvent(AbstractPageContext pageContext,
                PageInfo pageInfo) throws LocalizedException {
            if (ProvisionContext.LOGGER.isDebugEnabled())
                ProvisionContext.LOGGER.debug("OK button clicked on page, "
                        + pageContext.getName());

            ProvisionContext ctx = ProvisionContext
                    .getProvisionContext(pageInfo);
            // The cast requires the level-one page to be an RpmRepositoryContext, which holds
            // while this page is the one being shown.
            RpmRepositoryContext rpmCtx = (RpmRepositoryContext) ctx
                    .getLevelOnePage();
            RpmRepositoryState rpmState = rpmCtx.getReposState();

            try {
                AdminManager adminMgr = ADMIN_FACTORY
                        .getAdminManager();
                // Removal is keyed by URN, not by name or directory.
                adminMgr.removeRpmRepository(rpmState.getUrn());
            } catch (AdminException e) {
                ProvisionContext.LOGGER
                        .error(
                                "AdminException while trying to remove rpm repository. (1@RpmRepositoryContext)",
                                e);
                // The error goes on the ProvisionContext rather than on rpmCtx because this
                // handler leaves the page and clears the level-one page.
                ctx
                        .setMessage(new PageMessageData(PageMessageData.ERROR,
                                AdminModelRsrc.ERR_ADMIN_EXCEPTION, null));

                // Data is refreshed even on failure so the subtab table reflects what the server
                // now holds.
                rpmCtx.getAdminData().refreshData();
                pageInfo.getServletRequest().setAttribute(ADMIN_DATA_KEY,
                        rpmCtx.getAdminData());
                ctx.clearLevelOnePage();
                return ctx.getSelectedSubtabPage();
            }

            Object args[] = new Object[1];
            args[0] = rpmState.getName();
            ctx.setMessage(new PageMessageData(PageMessageData.CONFIRMAITON,
                    AdminModelRsrc.MSG_SUCCESS_RPM_DELETE, args));

            rpmCtx.getAdminData().refreshData();
            // After a successful delete, the selection resets to the first row whenever a table
            // exists.
            if (null != rpmCtx.getAdminData().getRpmReposTable())
                rpmCtx.getAdminData().setIndexRpmRepos(0);
            pageInfo.getServletRequest().setAttribute(ADMIN_DATA_KEY,
                    rpmCtx.getAdminData());
            ctx.clearLevelOnePage();
            return ctx.getSelectedSubtabPage();
        }
    }

    /**
     *  Declines removal and returns to the subtab page.
     */
    private static class NoButton extends AbstractPageButton {
        private NoButton() {
            super(AdminModelRsrc.LBL_NO_BUTTON, AdminModelRsrc.LBL_NO_DESC);
        }

        @Override
        public PageForward handleClickEvent(AbstractPageContext pageContext,
                PageInfo pageInfo) throws LocalizedException {
            if (ProvisionContext.LOGGER.isDebugEnabled())
                ProvisionContext.LOGGER.debug("Cancel Button Clicked on page, "
                        + pageContext.getName());
            ProvisionContext ctx = ProvisionContext
                    .getProvisionContext(pageInfo);
            RpmRepositoryContext rpmCtx = (RpmRepositoryContext) ctx
                    .getLevelOnePage();
            // Nothing is changed, but the data is still refreshed and republished so the subtab
            // page has current AdminData to render.
            rpmCtx.getAdminData().refreshData();
            pageInfo.getServletRequest().setAttribute(ADMIN_DATA_KEY,
                    rpmCtx.getAdminData());
            ctx.clearLevelOnePage();
            return ctx.getSelectedSubtabPage();
        }
    }

    /**
     *  Validates and saves an added or edited RPM repository.
     */
    private static class OkButton extends AbstractPageButton {
        private OkButton() {
            super(AdminModelRsrc.LBL_OK_BUTTON,
                    AdminModelRsrc.LBL_GENERIC_OK_BUTTON_DESC);
        }

        /**
         * Returns true when the directory path fails the prefix check, after setting an error on
         * rpmCtx. It needs a non-null dirPath, which the earlier ifBlank check guarantees.
         */
        private boolean ifNotCorrectURL(String reposName, String dirPath,
                PageInfo pageInfo) {
            ProvisionContext ctx = ProvisionContext
                    .getProvisionContext(pageInfo);
            RpmRepositoryContext rpmCtx = (RpmRepositoryContext) ctx
                    .getLevelOnePage();
            Object args[] = new Object[1];
            args[0] = AdminModelRsrc.LBL_ADMIN_FORM_ENTRY_REPOS_DIR;
            String dirPath_temp = dirPath.trim().toLowerCase();
            if (!dirPath_temp.startsWith("http:")) {
                rpmCtx.setMessage(new PageMessageData(PageMessageData.ERROR,
                        AdminModelRsrc.ERR_WRONG_RPM_DATA, args));
                return true;
            }
            return false;
        }
        /**
         * Returns true when either field is missing or whitespace-only, and sets one required-data
         * error naming the missing fields.
         */
        private boolean ifBlank(String reposName, String dirPath,
                PageInfo pageInfo) {
            ProvisionContext ctx = ProvisionContext
                    .getProvisionContext(pageInfo);
            RpmRepositoryContext rpmCtx = (RpmRepositoryContext) ctx
                    .getLevelOnePage();

            // args[0] is the name label, args[1] the separator and args[2] the directory label.
            // Both missing gives [name, ", ", dir]; only the name gives [name, "", ""]; only the
            // directory gives ["", "", dir].
            Object args[] = new Object[3];
            boolean blank = false;
            args[1] = " ";
            if (null == reposName || ("").equals(reposName)) {
                args[0] = AdminModelRsrc.LBL_ADMIN_FORM_ENTRY_REPOS_NAME;
                blank = true;
            }
            if (null == dirPath || ("").equals(dirPath)) {
                args[1] = ", ";
                args[2] = AdminModelRsrc.LBL_ADMIN_FORM_ENTRY_REPOS_DIR;
                blank = true;
            }

            if (null != reposName && !("").equals(reposName)) {
                // StringTokenizer splits on whitespace by default, so a name like "   " yields no
                // tokens and is treated as blank.
                StringTokenizer st = new StringTokenizer(reposName);
                if (!st.hasMoreTokens()) {
                    args[0] = AdminModelRsrc.LBL_ADMIN_FORM_ENTRY_REPOS_NAME;
                    blank = true;
                }
            }
            
            if (null != dirPath && !("").equals(dirPath)) {
                StringTokenizer st = new StringTokenizer(dirPath);
                if (!st.hasMoreTokens()) {
                    args[1] = ", ";
                    args[2] = AdminModelRsrc.LBL_ADMIN_FORM_ENTRY_REPOS_DIR;
                    blank = true;
                }
            }

            // A name that is present clears both its slot and the separator, so only the directory
            // label remains.
            if (null == args[0]) {
                args[0] = "";
                args[1] = "";
            }
            // A directory that is present clears the separator and its slot; when both fields are
            // present all three slots end up empty and no message is set.
            if (null == args[2]) {
                args[1] = "";
                args[2] = "";
            }
            if (blank)
                rpmCtx.setMessage(new PageMessageData(PageMessageData.ERROR,
                        AdminModelRsrc.ERR_REQUIRED_RPM_DATA_MISSING, args));

            return blank;
        }

        private boolean isDuplicateEntry(RpmRepositoryState rpmState,
                RpmRepositoryContext rpmCtx, boolean isEdit) {
            RpmRepositoryState allRpms[] = rpmCtx.getAdminData()
                    .getRpmReposStateTable();
            // A null or empty table means there is nothing to clash with.
            if (null == allRpms || allRpms.length == 0)
                return false;
            boolean isDupl = false;
            String newName = rpmState.getName();
            String newDir = rpmState.getDirectoryPath();
            for (int i = 0; i < allRpms.length; i++)
                if (newName.equals(allRpms[i].getName())
                        && newDir.equals(allRpms[i].getDirectoryPath())) {
                    // When editing, the entry with the same URN is the repository being edited, so
                    // matching itself is not a duplicate.
                    if (isEdit && rpmState.getUrn().equals(allRpms[i].getUrn()))
                        continue;
                    isDupl = true;
                    break;
                }
            if (isDupl) {
                rpmCtx.setMessage(new PageMessageData(PageMessageData.ERROR,
                        AdminModelRsrc.ERR_FOUND_DUPLICATES, null));
            }
            return isDupl;
        }

        @Override
        public PageForward handleClickEvent(AbstractPageContext pageContext,
                PageInfo pageInfo) throws LocalizedException {
            if (ProvisionContext.LOGGER.isDebugEnabled())
                ProvisionContext.LOGGER.debug("OK button clicked on page, "
                        + pageContext.getName());
            ProvisionContext ctx = ProvisionContext
                    .getProvisionContext(pageInfo);
            NLSUtil.getClientLocale(pageInfo
                    .getServletRequest());
            HttpServletRequest request = pageInfo.getServletRequest();

            String reposName = null;
            String dirPath = null;
            // With no query parameters, both fields stay null and ifBlank flags both.
            Map params = pageInfo.getQueryParams();
            if (null != params) {
                reposName = (String) params.get(RPM_REPOS_NAME_ENTRY_KEY);
                dirPath = (String) params.get(RPM_DIR_PATH_ENTRY_KEY);
            }

            RpmRepositoryContext rpmCtx = (RpmRepositoryContext) ctx
                    .getLevelOnePage();
            RpmRepositoryState rpmState = rpmCtx.getReposState();

            // The mode is chosen by comparing the page context's name with the edit and add label
            // strings; any other name falls through to the final branch.
            if (AdminModelRsrc.LBL_EDIT_RPM_PAGE.toString().equals(
                    pageContext.getName())) {// Edit case
                // Posted values are written into the existing state before validation, so a failed
                // check re-renders the form with the user's input through selectValue.
                rpmState.setName(reposName);
                rpmState.setDirectoryPath(dirPath);
                /* UI validation, check repos name, directory path */
                // If any of the fields are missed then add corresponding
                // messages.
                if (ifBlank(reposName, dirPath, pageInfo)) {
                    rpmCtx.getAdminData().refreshData();
                    request.setAttribute(ADMIN_DATA_KEY, rpmCtx.getAdminData());
                    // Validation failures return no forward and leave the level-one page set, so
                    // the message stored on rpmCtx stays with this page.
                    return null;
                }
                
                // Runs after the blank check because ifNotCorrectURL calls trim on dirPath and
                // would throw on null.
                if (ifNotCorrectURL(reposName, dirPath, pageInfo)) {
                    rpmCtx.getAdminData().refreshData();
                    request.setAttribute(ADMIN_DATA_KEY, rpmCtx.getAdminData());
                    return null;
                }

                try {
                    // The URL is built only for its MalformedURLException check and then
                    // discarded.
                    new URL(dirPath);
                } catch (MalformedURLException e) {
                    rpmCtx.setMessage(new PageMessageData(
                            PageMessageData.ERROR,
                            AdminModelRsrc.ERR_MALFORMED_URL_EXCEPTION, null));
                    rpmCtx.getAdminData().refreshData();
                    request.setAttribute(ADMIN_DATA_KEY, rpmCtx.getAdminData());
                    return null;
                }

                // Apply a previously reported update conflict as an override.
                if (null != rpmCtx.getConflictException()) {
                    // A conflict reported on the previous attempt is applied before resubmitting,
                    // then cleared so the override is used only once.
                    rpmState.overrideConflict(rpmCtx.getConflictException());
                    rpmCtx.setConflictException(null);
                }

                // isEdit is true so the repository's own entry, matched by URN, is skipped.
                if (isDuplicateEntry(rpmState, rpmCtx, true)) {
                    rpmCtx.getAdminData().refreshData();
                    request.setAttribute(ADMIN_DATA_KEY, rpmCtx.getAdminData());
                    return null;
                }

                try {
                    AdminManager adminMgr = ADMIN_FACTORY
                            .getAdminManager();
                    adminMgr.updateRpmRepository(rpmState);
                } catch (AdminUpdateConflictException e) {
                    // The conflict is kept on the context and the user stays on the form; the next
                    // OK click applies it through overrideConflict.
                    rpmCtx.setConflictException(e);
                    rpmCtx
                            .setMessage(new PageMessageData(
                                    PageMessageData.ERROR,
                                    AdminModelRsrc.ERR_ADMIN_CONFLICT_EXCEPTION,
                                    null));

                    rpmCtx.getAdminData().refreshData();
                    request.setAttribute(ADMIN_DATA_KEY, rpmCtx.getAdminData());
                    return null;
                } catch (AdminException e) {
                    // Any other admin failure abandons the edit and returns to the subtab with the
                    // error on the ProvisionContext.
                    ProvisionContext.LOGGER
                            .error(
                                    "AdminException while editing rpm repository. (1@RpmRepositoryContext)",
                                    e);
                    ctx
                            .setMessage(new PageMessageData(
                                    PageMessageData.ERROR,
                                    AdminModelRsrc.ERR_ADMIN_EXCEPTION, null));

                    rpmCtx.getAdminData().refreshData();
                    request.setAttribute(ADMIN_DATA_KEY, rpmCtx.getAdminData());
                    ctx.clearLevelOnePage();
                    return ctx.getSelectedSubtabPage();
                }

                Object args[] = new Object[1];
                args[0] = rpmState.getName();
                ctx.setMessage(new PageMessageData(
                        PageMessageData.CONFIRMAITON,
                        AdminModelRsrc.MSG_SUCCESS_RPM_EDIT, args));

                rpmCtx.getAdminData().refreshData();
                request.setAttribute(ADMIN_DATA_KEY, rpmCtx.getAdminData());
                ctx.clearLevelOnePage();
                return ctx.getSelectedSubtabPage();
            } else if (AdminModelRsrc.LBL_ADD_RPM_PAGE.toString().equals(
                    pageContext.getName())) {
                // Add case
                RpmRepositoryState newState = new RpmRepositoryState();
                // A fresh state is built for add and stored with setReposState, so the re-rendered
                // form after a failed check shows the entered values.
                newState.setName(reposName);
                newState.setDirectoryPath(dirPath);
                rpmCtx.setReposState(newState);
                // if any of the fields are missed then add corresponding
                // messages.
                if (ifBlank(reposName, dirPath, pageInfo)) {
                    rpmCtx.getAdminData().refreshData();
                    request.setAttribute(ADMIN_DATA_KEY, rpmCtx.getAdminData());
                    return null;
                }

                if (ifNotCorrectURL(reposName, dirPath, pageInfo)) {
                    rpmCtx.getAdminData().refreshData();
                    request.setAttribute(ADMIN_DATA_KEY, rpmCtx.getAdminData());
                    return null;
                }
                
                try {
                    new URL(dirPath);
                } catch (MalformedURLException e) {
                    rpmCtx.setMessage(new PageMessageData(
                            PageMessageData.ERROR,
                            AdminModelRsrc.ERR_MALFORMED_URL_EXCEPTION, null));
                    rpmCtx.getAdminData().refreshData();
                    request.setAttribute(ADMIN_DATA_KEY, rpmCtx.getAdminData());
                    return null;
                }

                // Detect newly added entry is duplicate or not.
                if (isDuplicateEntry(newState, rpmCtx, false)) {
                    rpmCtx.getAdminData().refreshData();
                    request.setAttribute(ADMIN_DATA_KEY, rpmCtx.getAdminData());
                    return null;
                }

                try {
                    AdminManager adminMgr = ADMIN_FACTORY
                            .getAdminManager();
                    adminMgr.addRpmRepository(newState);
                } catch (AdminException e) {
                    ProvisionContext.LOGGER
                            .error(
                                    "AdminException while while adding a rpm repository. (2@RpmRepositoryContext)",
                                    e);
                    ctx
                            .setMessage(new PageMessageData(
                                    PageMessageData.ERROR,
                                    AdminModelRsrc.ERR_ADMIN_EXCEPTION, null));
                    rpmCtx.getAdminData().refreshData();
                    request.setAttribute(ADMIN_DATA_KEY, rpmCtx.getAdminData());
                    ctx.clearLevelOnePage();
                    return ctx.getSelectedSubtabPage();
                }
                Object args[] = new Object[1];
                args[0] = newState.getName();
                ctx.setMessage(new PageMessageData(
                        PageMessageData.CONFIRMAITON,
                        AdminModelRsrc.MSG_SUCCESS_RPM_ADD, args));
                rpmCtx.getAdminData().refreshData();
                // After adding, the selection moves to the last row of the refreshed table; for
                // example, a table of three rows selects index 2.
                if (null != rpmCtx.getAdminData().getRpmReposTable())
                    rpmCtx.getAdminData().setIndexRpmRepos(rpmCtx.getAdminData().getRpmReposTable().length-1);
                request.setAttribute(ADMIN_DATA_KEY, rpmCtx.getAdminData());
                ctx.clearLevelOnePage();
                return ctx.getSelectedSubtabPage();
            } else {
                // Pages that are neither edit nor add save nothing; they only refresh the data and
                // return to the subtab.
                rpmCtx.getAdminData().refreshData();
                request.setAttribute(ADMIN_DATA_KEY, rpmCtx.getAdminData());
                ctx.clearLevelOnePage();
                return ctx.getSelectedSubtabPage();
            }

        }

    }

    /**
     *  Cancels the add or edit and returns to the subtab page.
     */
    private static class CancelButton extends AbstractPageButton {
        private CancelButton() {
            super(AdminModelRsrc.LBL_CANCEL_BUTTON,
                    AdminModelRsrc.LBL_CANCEL_DESC);
        }

        @Override
        public PageForward handleClickEvent(AbstractPageContext pageContext,
                PageInfo pageInfo) throws LocalizedException {
            if (ProvisionContext.LOGGER.isDebugEnabled())
                ProvisionContext.LOGGER.debug("Cancel Button Clicked on page, "
                        + pageContext.getName());
            ProvisionContext ctx = ProvisionContext
                    .getProvisionContext(pageInfo);
            RpmRepositoryContext rpmCtx = (RpmRepositoryContext) ctx
                    .getLevelOnePage();
            // Cancel discards input the same way as the No button: refresh, republish, clear the
            // level-one page and forward.
            rpmCtx.getAdminData().refreshData();
            pageInfo.getServletRequest().setAttribute(ADMIN_DATA_KEY,
                    rpmCtx.getAdminData());
            ctx.clearLevelOnePage();
            return ctx.getSelectedSubtabPage();
        }
    }
}
