package oracle.sysman.emgc.provision.ui.model.admin;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emgc.provision.admin.AdminManagerFactory;
import oracle.sysman.emgc.provision.ui.model.AbstractPageButton;
import oracle.sysman.emgc.provision.ui.model.AbstractPageContext;
import oracle.sysman.emgc.provision.ui.model.CreateEditViewType;
import oracle.sysman.emgc.provision.ui.model.PageMessageData;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.util.UIUtil;
import oracle.sysman.emgc.provision.util.LocalizedException;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.provision.common.ui.model.component.CompData;
import oracle.sysman.provision.common.ui.model.component.ComponentTableBean;
import oracle.sysman.provision.common.ui.model.component.util.SelComponentUtil;

import org.apache.log4j.Category;

/**
 * The ImportExportContext class represents the data to back the full page
 * for composite import/export pages.
 *
 */
public class ImportExportContext extends AbstractPageContext
{
    //---------------------------------------------------------------
    // Static Data
    //---------------------------------------------------------------

    /**
     * The default EXPORT_BUTTON to create.
     */
    public static final AbstractPageButton EXPORT_BUTTON = new ExportButton();

    /**
     * The default IMPORT_BUTTON to create.
     */
    public static final AbstractPageButton IMPORT_BUTTON = new ImportButton();

    /**
     * The default CANCEL_BUTTON to create.
     */
    public static final AbstractPageButton CANCEL_BUTTON = new CancelButton();

    /**
     * The default button list for export
     */
    private static final AbstractPageButton[] PAGE_BUTTONS_EXPORT =
            {
                CANCEL_BUTTON, EXPORT_BUTTON
            };

    /**
     * The default button list for import
     */
    private static final AbstractPageButton[] PAGE_BUTTONS_IMPORT =
        {
            CANCEL_BUTTON, IMPORT_BUTTON
        };

    static final Category LOGGER = Category.getInstance(ImportExportContext.class.getName());

    //---------------------------------------------------------------
    // Static Finals
    //---------------------------------------------------------------

    private static final AdminManagerFactory ADMIN_FACTORY = AdminManagerFactory.getInstance();

    /**
     * Constant used to represent the AdminData object.
     */
    private static final String ADMIN_DATA_KEY = "AdminData";

    /**
     * Constant used to represent the Import/Export Data object.
     */
    private static final String DATA_KEY = "data";

    /**
     * Constant used to represent the PURPOSE field.
     */
    private static final String PURPOSE_KEY = "purpose";


    /**
     * The form name which will be assigned to properties form.
     */
    private static final String PROPERTIES_FORM_NAME = "propertiesForm";

    /**
     * Constant used to represent the table data.
     */
    private static final String TABLE_DATA = "exportTableData";

    /**
     * The parameter key to be used to locate the exported PAR file.
     */
    private static final String DIR_PATH_KEY = "dirPath";

    /**
     * The parameter key to be used to name the export PAR file.
     */
    private static final String PAR_FILENAME_KEY = "parFileName";

    /**
     * The parameter key to be used to locate the PAR file which is to be imported.
     */
    private static final String PAR_FILE_PATH_KEY = "parFile";

    /**
     * The parameter key to be used to encrypt/decrypt the entities in the dump file.
     */
    private static final String PASSWD_KEY = "passwd";

    /**
     * The parameter key to be used to force import.
     */
    private static final String FORCE_KEY = "force";

    /**
     * The parameter key to be used to specify metadata only export.
     */
    private static final String METADATA_ONLY_KEY = "metadataOnly";

    /**
     * The parameter key to be used to indicate export of all components.
     */
    private static final String EXPORT_ALL_KEY = "exportAllComps";

    /**
     * The parameter key to be used for the list of component URNs to export.
     */
    private static final String URN_LIST_KEY = "urnList";

    /**
     * The procedure name to be used for the export operation.
     */
    private static final String EXPORT_COM_KEY = "SwlibExportEntities";

    /**
     * The procedure name to be used for the import operation.
     */
    private static final String IMPORT_COM_KEY = "SwlibImportEntities";

    //---------------------------------------------------------------
    // Private Data
    //---------------------------------------------------------------

    /**
     * Represents the administration data tied to this context
     */
    private AdminData _adminData;

    /**
     * Represents the Import/Export data tied to this context
     */
    private ImportExportData _impExpData;

    //---------------------------------------------------------------
    // Constructors
    //---------------------------------------------------------------

    /**
     * Create an ImportExport Full page with the given data.
     *
     * @param impExpData The import/export data.
     * @param adminData The administration data.
     */
    public ImportExportContext(final ImportExportData impExpData, final AdminData adminData)
    {
        // The operation type, import or export, is fixed when the page is built. It picks both the
        // page title and the button set: Cancel with Import, or Cancel with Export. impExpData
        // must not be null here.
        super(PROPERTIES_FORM_NAME, CreateEditViewType.CREATE,
                impExpData.isImportOp() == true ? AdminModelRsrc.LBL_IMPORT_PAGE : AdminModelRsrc.LBL_EXPORT_PAGE,
                impExpData.isImportOp() == true ? PAGE_BUTTONS_IMPORT : PAGE_BUTTONS_EXPORT
        );

        _adminData = adminData;
        _impExpData = impExpData;
    }

    /**
     * Copy constructor for ImportExportContext.
     *
     * @param other The object to copy from.
     */
    public ImportExportContext(final ImportExportContext other)
    {
        // The copy shares the same admin and import/export data objects with the original; it does
        // not duplicate them. So changes made through a clone are seen by both.
        super(other);
        this._adminData = other._adminData;
        this._impExpData = other._impExpData;
    }

    /**
     * Clone method to clone the data object by copy constructor.
     */
    @Override
    public final Object clone()
    {
        return new ImportExportContext(this);
    }

    //---------------------------------------------------------------
    // public Methods
    //---------------------------------------------------------------

    /**
     * Get the administration data for the given context.
     *
     * @return The administration data
     */
    public AdminData getAdminData()
    {
        return _adminData;
    }

    /**
     * Get the data for the given context.
     *
     * @return The import/export data
     */
    public ImportExportData getData()
    {
        return _impExpData;
    }

    /**
     * Handle a GOTO, delegate to the data object.
     *
     * @param source The source component name.
     * @param value The goto value.
     */
    public void handleGoto(final String source, final String value)
    {
        _impExpData.handleGoto(source, value);
    }

    /**
     * Set the form values.
     *
     * @param params The parameters which are to be used to set form values
     * on the model.
     */
    @SuppressWarnings("unchecked")
    public void setFormValues(final Map params)
    {
        _impExpData.setFormValues(params);
    }

    /**
     * Get the component table bean.
     *
     * @param request The Servlet request.
     * @return The component table bean
     */
    public ComponentTableBean getComponentBeanForCompSel(final HttpServletRequest request)
    {
        return _impExpData.getExportData().getComponentBeanForCompSel(request);
    }

    /**
     * This method deletes the selected components from the export model.
     *
     * @param params The parameter map which contains the request parameters from
     * client.
     */
    @SuppressWarnings("unchecked")
    public void handleRemoveComps(final Map params)
    {
        // Delete the selected components from the table.
        _impExpData.getExportData().removeSelectedComps(params);
    }

    /**
     * Handle export type action.
     *
     * @param isAllCompsExport If true, indicates that user has chosen to export all components,
     * else user has chosen to export selected components only.
     */
    public void handleExportType(final boolean isAllCompsExport)
    {
        _impExpData.getExportData().setExportAllComponents(isAllCompsExport);
    }

    /**
     * Handle toggle action. This is for toggling between export entire component library vs export
     * selected components.
     */
    public void handleToggle()
    {
        // This flips the current export-all choice, so two toggles return to the starting mode.
        _impExpData.getExportData().setExportAllComponents(!_impExpData.getExportData().isExportAllComponents());
    }

    /**
     * Handles return from component selection action.
     *
     * @param request The servlet request object.
     */
    public void handleCompSelReturn(final HttpServletRequest request)
    {
        // Each selected component is offered to the export table. The ones addItem refuses are
        // collected as "name(version)" so they can all be reported in one message.
        CompData[] cmpDataArr = SelComponentUtil.getCompDataArray(request);
        List compNameList = new ArrayList();

        // Add the selected component items into the export table,
        // remembering those that could not be added.
        if (cmpDataArr != null && cmpDataArr.length > 0) {
           for (int i = 0; i < cmpDataArr.length; i++) {
              if (!_impExpData.getExportData().addItem(cmpDataArr[i])) {
                 compNameList.add(cmpDataArr[i].getName() + "(" + cmpDataArr[i].getVersion() + ")");
              }
           }
        }

        // Refused components produce an INFO message, not an error; the components that were
        // accepted stay in the table.
        if(!compNameList.isEmpty()){
           String namesInOrder = AdminUtil.getNamesInOrder(compNameList);
           setMessage(new PageMessageData(PageMessageData.INFO, AdminModelRsrc.ERR_DIDNT_ADD_ENTITIES, new Object[]{namesInOrder}));
        }
    }

    /**
     * Resolves the page's own data keys before falling back to the parent lookup. Any exception is
     * logged to the rendering context's error log and null is returned, so the page still renders
     * with the value missing.
     */
    @Override
    public Object selectValue(final RenderingContext rc, final Object key)
    {
        final Locale locale = rc.getLocaleContext().getLocale();
        Object result = null;

        try
        {
            if (ADMIN_DATA_KEY.equals(key))
            {
                result = _adminData;
            }
            else if (DATA_KEY.equals(key))
            {
                result = _impExpData;
            }
            else if (TABLE_DATA.equals(key))
            {
                result = _impExpData.getExportData().getTableData();
            }
            else
            {
                result = super.selectValue(rc, key);
            }
        }
        catch (Exception err)
        {
            rc.getErrorLog().logError(err);
        }
        return result;
    }

    /**
     * Create a ExportButton action outcome.
     */
    private static class ExportButton extends AbstractPageButton
    {
        /**
         * Create the export button to use with any full page.
         */
        private ExportButton()
        {
            super(AdminModelRsrc.LBL_EXPORT_BUTTON, AdminModelRsrc.LBL_EXPORT_BUTTON_DESC);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public PageForward handleClickEvent(final AbstractPageContext pageContext, final PageInfo pageInfo)
        throws LocalizedException
        {
            if (ProvisionContext.LOGGER.isDebugEnabled()) {
                ProvisionContext.LOGGER.debug("Export button clicked on page, " + pageContext.getName());
            }

            ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
            Locale locale = NLSUtil.getClientLocale(pageInfo.getServletRequest());
            HttpServletRequest servletRequest = pageInfo.getServletRequest();

            // The handler works on the context held as the level-one page, not on the pageContext
            // argument, and casts it. This button must therefore be used only while an
            // ImportExportContext is the level-one page.
            ImportExportContext impExpCtx = (ImportExportContext) ctx.getLevelOnePage();
            ImportExportData _impExpData = impExpCtx.getData();
            String dirLoc = null;
            String parFileName = null;
            String password = null;
            boolean metadataExport = false;
            boolean missingParams = false;

            // local variables used for all places on page and for job submit.
            dirLoc = _impExpData.getExportData().getExportDirLoc();
            parFileName = _impExpData.getExportData().getExportParFileName();
            password = _impExpData.getExportData().getExportPasswd();
            metadataExport = _impExpData.getExportData().isMetadataExport();
            boolean exportAllComps = _impExpData.getExportData().isExportAllComponents();

            // Check for param missing validations.
            if (dirLoc == null || "".equals(dirLoc))
            {
                missingParams = true; 
            }
            else
            {
                // Check for exits of folder.
                File f = new File(dirLoc);
                if(!f.exists() || !f.isDirectory())
                {
                    impExpCtx.setMessage(new PageMessageData(PageMessageData.ERROR ,
                            AdminModelRsrc.ERR_DIR_NOT_EXISTS,
                            new Object[]{dirLoc})
                    );
                    return null;
                }
            }

            // Check for file name string to end with .par
            if (parFileName == null || "".equals(parFileName))
            {
                missingParams = true;
            }
            else
            {
                // The name must end in ".par" exactly and with lowercase letters, so "bundle.PAR"
                // is rejected. An empty name is not checked here; it falls through to the
                // missing-parameters message instead.
                if(!parFileName.endsWith(".par"))
                {
                    impExpCtx.setMessage(new PageMessageData(PageMessageData.ERROR,
                            AdminModelRsrc.ERR_PAR_FILE_EXT,
                            new Object[]{parFileName})
                    );
                    return null;
                }
            }

            // All password fields are mandatory whether metadataonly or not.
            if (password == null || "".equals(password))
            {
                missingParams = true;
            }

            // All the empty-field checks above only set this flag, so one message covers every
            // missing value. A malformed directory or file name that was filled in is reported
            // first, so one click shows at most one error.
            if(missingParams)
            {
                impExpCtx.setMessage(new PageMessageData(PageMessageData.ERROR ,
                        AdminModelRsrc.MSG_REQ_PARAMS_MISSING, new Object[]{}));
                return null;
            }

            //Check for table data validation when the export flag is false.
            List urnList = new ArrayList();

            // The URN list is built only when the user chose selected components. With the
            // export-all flag set, the table is not checked at all, even if it is empty.
            if (!exportAllComps)
            {
                GenDataObjectList tableData = _impExpData.getExportData().getTableData();
                // getMax() is taken as the row count; zero rows with export-all off is rejected
                // before any job is submitted.
                int size = tableData.getMax();
                if (size <= 0)
                {
                    impExpCtx.setMessage(new PageMessageData(PageMessageData.ERROR ,
                            AdminModelRsrc.MSG_AT_LEAST_ONE_COMP, new Object[]{}));
                    return null;
                }
                else
                {
                    for (int i = 0; i < size; i++)
                    {
                        DataObject curr = tableData.getActualItem(i);
                        // Each row's "urn" value is taken as it is and passed to the job, so a
                        // null URN would also be passed along.
                        String urn = (String) curr.selectValue(null, "urn");
                        urnList.add(urn);
                    }
                }
            }

            // Create local variable for job submission API.
            String[] jobInfo = null;
            // The job name is the caller's user name, a fixed label and the current date, so each
            // click submits a new job with a distinct name. For example, "jsmith - EXPORT SWLIB
            // ENTITIES " followed by the date's toString().
            String jobName = ctx.getCallerUserName() + " - EXPORT SWLIB ENTITIES " + (new Date());
            List paramsList = new ArrayList();

            paramsList.add(new Parameter(DIR_PATH_KEY, dirLoc));
            paramsList.add(new Parameter(PAR_FILENAME_KEY, parFileName));
            paramsList.add(new Parameter(PASSWD_KEY, password));
            paramsList.add(new Parameter(METADATA_ONLY_KEY, String.valueOf(metadataExport)));
            paramsList.add(new Parameter(EXPORT_ALL_KEY, String.valueOf(exportAllComps)));
            // The URN list parameter is sent only for a selected-components export. The job tells
            // the two modes apart by the exportAllComps value sent with it.
            if (!exportAllComps)
            {
                paramsList.add(new Parameter(URN_LIST_KEY, (String[]) (urnList.toArray(new String[] {}))));
            }

            try
            {
                // Submission failures of any kind are logged and shown as a page error. The page
                // stays open, so the user can correct input and retry.
                jobInfo = JobManager.instance().submitJob(
                        ctx.getConnection(),
                        jobName,
                        EXPORT_COM_KEY,
                        "Exports Software Library Entities",
                        new Target[] {}, (Parameter[]) (paramsList.toArray(new Parameter[] {})));
            }
            catch (Exception e)
            {
                LOGGER.error("Error occurred while submitting Software Library Export job.", e);

                impExpCtx.setMessage(new PageMessageData(PageMessageData.ERROR, AdminModelRsrc.ERR_SUBMITTING_EXPORT_JOB, new Object[] {}));
                return null;
            }

            HashMap bodyItems = new HashMap();
            // The job page link is built from jobInfo[1], so this depends on submitJob returning
            // an array of at least two entries.
            bodyItems.put(
                    AdminModelRsrc.MSG_JOB_EXEC_NAME
                    .localize(ctx.getLocale(), new Object[] {jobName}),
                    UIUtil.getLinkToJobPage(ctx.getConsolePath(), jobInfo[1]));
            // The confirmation goes on the provision context, not on this page context, because
            // this page is cleared below and the message has to show on the subtab page.
            ctx.setMessage(new PageMessageData(PageMessageData.CONFIRMAITON, AdminModelRsrc.MSG_SUBMITTED_EXPORT_JOB, new Object[] {},
                    bodyItems));

            // refresh the admin data and set it
            impExpCtx.getAdminData().refreshData();
            pageInfo.getServletRequest().setAttribute(ADMIN_DATA_KEY, impExpCtx.getAdminData());

            // kill the current page stack and move back to main.
            ctx.clearLevelOnePage();
            return ctx.getSelectedSubtabPage();
        }
    }

    /**
     * Create a Cancel action outcome.
     */
    private static class CancelButton extends AbstractPageButton
    {
        /**
         * Create the cancel button to use with any full page.
         */
        private CancelButton()
        {
            super(AdminModelRsrc.LBL_CANCEL_BUTTON, AdminModelRsrc.LBL_CANCEL_DESC);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public PageForward handleClickEvent(final AbstractPageContext pageContext, final PageInfo pageInfo)
        throws LocalizedException
        {
            if (ProvisionContext.LOGGER.isDebugEnabled()) {
                ProvisionContext.LOGGER.debug("Cancel Button Clicked on page, " + pageContext.getName());
            }

            ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
            ImportExportContext impExpCtx =
                (ImportExportContext) ctx.getLevelOnePage();
            // Cancel passes the admin data through as it is, with no refresh, since nothing was
            // submitted.
            pageInfo.getServletRequest().setAttribute(ADMIN_DATA_KEY, impExpCtx.getAdminData());
            ctx.clearLevelOnePage();
            return ctx.getSelectedSubtabPage();

        }
    }

    /**
     * Create a ImportButton action outcome.
     */
    private static class ImportButton extends AbstractPageButton
    {
        /**
         * Create the import button to use with any full page.
         */
        private ImportButton()
        {
            super(AdminModelRsrc.LBL_IMPORT_BUTTON, AdminModelRsrc.LBL_IMPORT_BUTTON_DESC);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public PageForward handleClickEvent(final AbstractPageContext pageContext, final PageInfo pageInfo)
        throws LocalizedException
        {
            if (ProvisionContext.LOGGER.isDebugEnabled()) {
                ProvisionContext.LOGGER.debug("Import button clicked on page, " + pageContext.getName());
            }

            ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
            Locale locale = NLSUtil.getClientLocale(pageInfo.getServletRequest());
            HttpServletRequest servletRequest = pageInfo.getServletRequest();

            ImportExportContext impExpCtx = (ImportExportContext) ctx.getLevelOnePage();
            ImportExportData _impExpData = impExpCtx.getData();
            String parFile = null;
            String password = null;
            boolean force = false;
            boolean missingParams = false;

            // local variables used for all places on page and for job submit.
            parFile = _impExpData.getImportData().getParFileLoc();
            password = _impExpData.getImportData().getImportOWPasswd();
            force = _impExpData.getImportData().isForce();

            // Check for param missing validations.
            if (parFile == null || "".equals(parFile))
            {
                missingParams = true; 
            }
            else
            {
                // Check for exits of file.
                File file = new File(parFile);
                if(!file.exists())
                {
                    impExpCtx.setMessage(new PageMessageData(PageMessageData.ERROR ,
                            AdminModelRsrc.ERR_PAR_FILE_NOT_EXISTS,
                            new Object[]{parFile})
                    );
                    return null;
                }

                // check for not a directory
                if(file.isDirectory())
                {
                    impExpCtx.setMessage(new PageMessageData(PageMessageData.ERROR ,
                            AdminModelRsrc.ERR_PAR_FILE_IS_DIR,
                            new Object[]{parFile})
                    );
                    return null;
                }

                // check that file is readable.
                if(!file.canRead())
                {
                    impExpCtx.setMessage(new PageMessageData(PageMessageData.ERROR ,
                            AdminModelRsrc.ERR_PAR_FILE_READ,
                            new Object[]{parFile})
                    );
                    return null;
                }
            }

            // Only a missing PAR path can set this flag. The password is optional for import.
            if(missingParams)
            {
                impExpCtx.setMessage(new PageMessageData(PageMessageData.ERROR ,
                        AdminModelRsrc.MSG_REQ_PARAMS_MISSING, new Object[]{}));
                return null;
            }

            // Create local variable for job submission API.
             String[] jobInfo = null;
            String jobName = ctx.getCallerUserName() + " - IMPORT SWLIB PAR " + (new Date());
            List paramsList = new ArrayList();

            paramsList.add(new Parameter(PAR_FILE_PATH_KEY, parFile));
            // The password parameter is added only when it is non-empty. An import with no
            // password sends just the file path and the force flag.
            if (password != null && !"".equals(password))
            {
                paramsList.add(new Parameter(PASSWD_KEY, password));
            }

            // Force is always sent as "true" or "false" by String.valueOf, even when the user left
            // it unset.
            paramsList.add(new Parameter(FORCE_KEY, String.valueOf(force)));

            try
            {
                jobInfo = JobManager.instance().submitJob(
                        ctx.getConnection(),
                        jobName,
                        IMPORT_COM_KEY,
                        "Import Par File",
                        new Target[] {}, (Parameter[]) (paramsList.toArray(new Parameter[] {})));
            }
            catch (Exception e)
            {
                LOGGER.error("Error occurred while submitting Software Library Import job.", e);

                impExpCtx.setMessage(new PageMessageData(PageMessageData.ERROR, AdminModelRsrc.ERR_SUBMITTING_IMPORT_JOB, new Object[] {}));
                return null;
            }

            HashMap bodyItems = new HashMap();
            bodyItems.put(
                    AdminModelRsrc.MSG_JOB_EXEC_NAME
                    .localize(ctx.getLocale(), new Object[] {jobName}),
                    UIUtil.getLinkToJobPage(ctx.getConsolePath(), jobInfo[1]));
            ctx.setMessage(new PageMessageData(PageMessageData.CONFIRMAITON, AdminModelRsrc.MSG_SUBMITTED_IMPORT_JOB, new Object[] {},
                    bodyItems));

            // refresh the admin data and set it
            impExpCtx.getAdminData().refreshData();
            pageInfo.getServletRequest().setAttribute(ADMIN_DATA_KEY, impExpCtx.getAdminData());

            // kill the current page stack and move back to main.
            ctx.clearLevelOnePage();
            return ctx.getSelectedSubtabPage();
        }
    }
}
