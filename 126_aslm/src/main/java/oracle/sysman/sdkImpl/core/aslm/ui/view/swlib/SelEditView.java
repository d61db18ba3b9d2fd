/*
 * Backs a page for editing or displaying a test entity held in a page-flow model. It uploads,
 * lists, downloads and removes test files, and manages up to ten reference entities chosen from an
 * entity selector. setResources must run first: it reads the shared svcLibBean, picks the display
 * or edit model by view mode, loads the entity into that model and copies it back to the bean.
 * Table selection listeners store the chosen row in selectedFile or selectedRefEntity, which
 * removeFile, downloadAction and removeRefEntity then act on. Uploads are staged by
 * setUploadedFile and committed only when the add-file dialog returns ok.
 */
package oracle.sysman.sdkImpl.core.aslm.ui.view.swlib;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.aslm.gensvc.admin.util.GenSvcUtil;
import oracle.sysman.emSDK.core.aslm.AslmException;
import oracle.sysman.emSDK.core.aslm.swlib.FileInfo;
import oracle.sysman.emSDK.core.aslm.swlib.ServiceLibraryRefEntityData;
import oracle.sysman.emSDK.core.swlib.pojo.AdvanceSearchContext;
import oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam;
import oracle.sysman.emSDK.core.swlib.pojo.UIFilter;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSubtype;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.search.ANDFilter;
import oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.swlib.component.search.SearchManager;
import oracle.sysman.emSDK.swlib.component.search.SearchProperty;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.swlib.storage.FileEntry;
import oracle.sysman.emSDK.swlib.storage.FileSet;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.core.aslm.data.TestEntityData;
import oracle.sysman.sdkImpl.core.aslm.swlib.ServiceProvisionContext;
import oracle.sysman.sdkImpl.core.aslm.ui.model.swlib.SelEditModel;
import oracle.sysman.sdkImpl.core.aslm.ui.model.swlib.SvcLibraryBean;
import oracle.sysman.sdkImpl.core.aslm.ui.util.ServiceUtil;
import oracle.sysman.sdkImpl.core.aslm.ui.util.SvcLibUtil;
import oracle.sysman.sdkImpl.core.aslm.util.AslmImplUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.UploadedFile;

public class SelEditView
{
    private static final Logger m_log = Logger.getLogger(SelEditView.class);

    /**
     * Component ids passed to ServiceUtil.refreshUIById so that the files table, its toolbar, the
     * reference entity table and its toolbar re-render after a change.
     */
    private static final String SELENIUM_FILES_SECTION = "pb2";
    private static final String SELENIUM_BUTTON_TOOLBAR = "t2";
    private static final String SELENIUM_REF_ENTITY_SECTION = "refEntT";
    private static final String REFERENCE_BUTTON_TOOLBAR = "refEntB";

    /**
     * Staged upload: these fields are set together by setUploadedFile and cleared together by
     * nullifyUploadedFile, so a failed read or a cancelled dialog leaves nothing to add.
     */
    private UploadedFile fileUpload = null;
    private byte[] uploadedFileData = null;
    private String uploadedFileName = null;
    /**
     * Resolved once from page-flow scope by setModel or getModel and then cached; a later change
     * of view mode does not swap it.
     */
    private SelEditModel model = null;
    /**
     * Set to true after a file is added; the next setFileUpload call resets it to false.
     */
    private boolean uploadSuccess = false;
    /**
     * Holds the table for storing File Information 
     */
    private RichTable m_FileTable = null;
    /**
     * selectedRow member holds a RowKeySet instance representing a single item row selected by the user.
     */
    private RowKeySet selectedRow = null;

    /**
     * Pojo representing the file selected by the user from the table.
     */
    private FileInfo selectedFile = null;

    /**
     * View mode copied from svcLibBean in setResources; getModel uses it to choose between the
     * display and edit models.
     */
    private String testViewMode = null;

    private RowKeySet selectedRefEntRow = null;

    private RichTable refEntTable = null;
    /**
     * Reference entity row picked in refEntTable; removeRefEntity acts only when this is non-null.
     */
    private ServiceLibraryRefEntityData selectedRefEntity = null;

    /**
     * Recomputed on each getEnableRefEntAdd call, so its starting value matters only before the
     * first call.
     */
    private boolean enableRefEntAdd = true;

    /**
     * Pushes the model's current test entity back into the shared svcLibBean, so other regions see
     * added files or a freshly loaded entity; assumes the bean exists in page-flow scope.
     */
    public void refreshBean()
    {
        SvcLibraryBean bean = (SvcLibraryBean) ServiceUtil.getBean("pageFlowScope.svcLibBean");
        bean.setTestEntityData(getModel().getTestEntityData());
    }

    /**
     * Streams the selected file's bytes to the response, so selectedFile must be set. The bytes
     * are copied one at a time into a buffer and then written out in one go. With a null context
     * nothing is written, but the input stream is still closed in finally.
     */
    public void downloadAction(FacesContext context, OutputStream out)
    {
        InputStream in = new ByteArrayInputStream(selectedFile.getFileData());
        try
        {
            if ((context != null) && (in != null))
            {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                int reads = in.read();
                while (reads != -1)
                {
                    baos.write(reads);
                    reads = in.read();
                }
                baos.writeTo(out);
                out.flush();
            }

        }
        catch (IOException ex)
        {
            // An IO failure is logged and shown to the user as a message rather than rethrown.
            AslmImplUtil.logSevereException(m_log, "Error occurred in writing to the output stream while downloading the selenium file", ex);
            ServiceUtil.showErrorMessage(ServiceUtil.getSdkcoreAslmPublicUiMsgBundle().getString(
                    "DOWNLOAD_FILE_IO_ERR_MSG")
                    + ServiceUtil.getSdkcoreAslmPublicUiMsgBundle().getString("CHECK_LOGS"));
        }
        finally
        {
            if (in != null)
            {
                try
                {
                    in.close();
                }
                catch (IOException ex)
                {
                    AslmImplUtil.logSevereException(m_log,
                            "Error occurred in closing the output stream while downloading the selenium file", ex);
                    ServiceUtil.showErrorMessage(ServiceUtil.getSdkcoreAslmPublicUiMsgBundle().getString(
                            "DOWNLOAD_FILE_IO_ERR_MSG")
                            + ServiceUtil.getSdkcoreAslmPublicUiMsgBundle().getString("CHECK_LOGS"));
                }

            }
        }
    }

    /**
     * Called when the region loads. Without a svcLibBean nothing is loaded and testViewMode stays
     * null.
     */
    public void setResources()
    {
        SvcLibraryBean bean = (SvcLibraryBean) ServiceUtil.getBean("pageFlowScope.svcLibBean");
        this.testViewMode = (bean != null) ? bean.getTestViewMode() : null;
        if (bean != null)
        {
            setModel(bean.getTestViewMode());
            TestEntityData entity = bean.getTestEntityData();
            // For any mode but create, an existing entity is expanded into the model by
            // generateSeleniumTestData and any stale table selection is cleared. In create mode,
            // or with no entity, the entity (possibly null) is set on the model directly.
            if (!"create".equals(bean.getTestViewMode()) && (entity != null))
            {
                try
                {
                    getModel().generateSeleniumTestData(entity);
                    setTableRowUnSelected();
                }
                catch (AslmException ex)
                {
                    AslmImplUtil.logSevereException(m_log,
                            "Error occurred while fetching the Selenium entity from the software library", ex);
                    ServiceUtil.showErrorMessage(ServiceUtil.getSdkcoreAslmPublicUiMsgBundle().getString(
                            "ERR_ENTITY_FETCH")
                            + ServiceUtil.getSdkcoreAslmPublicUiMsgBundle().getString("CHECK_LOGS"));
                }
            }
            else
            {
                getModel().setTestEntityData(entity);
            }
            // Runs even after a fetch failure, so the bean then receives whatever the model
            // already holds.
            refreshBean();
        }
    }

    public void releaseResources()
    {
        // Drops the file table selection so that a stale row is not carried into the next visit.
        setTableRowUnSelected();
    }

    /**
     * The passed file is not stored; the call only resets uploadSuccess, so the flag from an
     * earlier successful upload does not persist when the input is submitted again.
     */
    public void setFileUpload(UploadedFile fileUpload)
    {
        if (isUploadSuccess())
        {
            setUploadSuccess(false);
        }
    }

    public UploadedFile getFileUpload()
    {
        return fileUpload;
    }

    /**
     * Resolves the model only when none is cached. "display" picks selDisplayModel, and any other
     * value, including null, picks selEditModel.
     */
    public void setModel(String testViewMode)
    {
        if (getModel() == null)
        {
            if ("display".equals(testViewMode))
            {
                model = (SelEditModel) ServiceUtil.getBean("pageFlowScope.selDisplayModel");
            }
            else
            {
                model = (SelEditModel) ServiceUtil.getBean("pageFlowScope.selEditModel");
            }

        }
    }

    /**
     * Lazily resolves the model by the same rule as setModel, but reads the testViewMode field;
     * before setResources sets that field it falls back to selEditModel.
     */
    public SelEditModel getModel()
    {
        if (null == model)
        {

            if ("display".equals(testViewMode))
            {
                model = (SelEditModel) ServiceUtil.getBean("pageFlowScope.selDisplayModel");
            }
            else
            {
                model = (SelEditModel) ServiceUtil.getBean("pageFlowScope.selEditModel");
            }
        }
        return model;
    }

    public void setUploadSuccess(boolean uploadSuccess)
    {
        this.uploadSuccess = uploadSuccess;
    }

    public boolean isUploadSuccess()
    {
        return uploadSuccess;
    }

    /**
     * Removes the selected file by name; selectedFile must be set, normally by
     * selectedFileListener. The selection is cleared and the table and toolbar refreshed only when
     * the model reports a removal.
     */
    public void removeFile(ActionEvent actionEvent)
    {
        String fileName = selectedFile.getFileName();
        if (getModel().removeFile(fileName))
        {
            setTableRowUnSelected();
            ServiceUtil.refreshUIById(SELENIUM_BUTTON_TOOLBAR);
            ServiceUtil.refreshUIById(SELENIUM_FILES_SECTION);
        }
    }

    /**
     * Clearing the key set, then the local cache, then the key reference makes the table forget
     * the selection on the next render. The cached file and row are reset even when no table is
     * bound.
     */
    private void setTableRowUnSelected()
    {
        if ((getFileTable() != null) && (getFileTable().getSelectedRowKeys() != null))
        {
            getFileTable().getSelectedRowKeys().clear();
            getFileTable().clearLocalCache();
            getFileTable().setSelectedRowKeys(null);
        }
        selectedFile = null;
        selectedRow = null;
    }

    public void setSelectedRow(RowKeySet selectedRow)
    {
        this.selectedRow = selectedRow;
    }

    public RowKeySet getSelectedRow()
    {
        return selectedRow;
    }

    /**
     * Stores the row data and keys of the newly selected file, then refreshes the toolbar so that
     * buttons depending on a selection update.
     */
    public void selectedFileListener(SelectionEvent selectionEvent)
    {
        selectedFile = (FileInfo) getFileTable().getSelectedRowData();
        setSelectedRow(getFileTable().getSelectedRowKeys());
        ServiceUtil.refreshUIById(SELENIUM_BUTTON_TOOLBAR);
    }

    public RichTable getFileTable()
    {
        return m_FileTable;
    }

    public void setFileTable(RichTable m_FileTable)
    {
        this.m_FileTable = m_FileTable;
    }

    public void setSelectedFile(FileInfo selectedFile)
    {
        this.selectedFile = selectedFile;
    }

    public FileInfo getSelectedFile()
    {
        return selectedFile;
    }

    /**
     * Reads the whole upload into memory at once; on an IOException the pending upload state is
     * cleared.
     */
    public void setUploadedFile(ValueChangeEvent event)
    {
        try
        {
            fileUpload = (UploadedFile) event.getNewValue();
            uploadedFileName = fileUpload.getFilename();
            // The name and bytes are captured here because addFileDialogEventHandler runs later
            // and uses only uploadedFileName and uploadedFileData, not fileUpload.
            uploadedFileData = SvcLibUtil.toByteArray(fileUpload.getInputStream());
        }
        catch (IOException ex)
        {
            nullifyUploadedFile();
            AslmImplUtil.logSevereException(m_log, "Error occurred while uploading a selenium file", ex);
            ServiceUtil.showErrorMessage(ServiceUtil.getSdkcoreAslmPublicUiMsgBundle().getString(
                    "SWLIB_GENERIC_ERROR"));
        }

    }

    /**
     * Commits the staged upload when the dialog closes with ok, passing the model a FileInfo built
     * from the staged name and bytes. With no staged data nothing happens, and if the model
     * rejects the file the staged upload is kept. Any other outcome discards the staged upload.
     */
    public void addFileDialogEventHandler(DialogEvent dialogEvent)
    {
        if (dialogEvent.getOutcome().equals(DialogEvent.Outcome.ok))
        {
            if (null != uploadedFileData)
            {
                FileInfo fileInfo = new FileInfo(uploadedFileName, uploadedFileData);
                if (getModel().addFile(fileInfo))
                {
                    nullifyUploadedFile();
                    // Marks success and pushes the updated entity to svcLibBean before the files
                    // section is re-rendered.
                    setUploadSuccess(true);
                    refreshBean();
                    ServiceUtil.refreshUIById(SELENIUM_FILES_SECTION);
                }
            }
        }
        else
        {
            nullifyUploadedFile();
        }
    }

    private void nullifyUploadedFile()
    {
        fileUpload = null;
        uploadedFileData = null;
        uploadedFileName = null;
    }

    /**
     * Removes the selected reference entity.
     * @param actionEvent
     */ 
    public void removeRefEntity(ActionEvent actionEvent)
    {
        // The null check covers a click with no row selected. The selection is cleared and both
        // reference components are refreshed only on a successful removal.
        if ((null!=selectedRefEntity) && getModel().removeRefEntity(selectedRefEntity))
        {
            clearRefEntTable();
            ServiceUtil.refreshUIById(SELENIUM_REF_ENTITY_SECTION);
            ServiceUtil.refreshUIById(REFERENCE_BUTTON_TOOLBAR);
        }
    }

    /**
     * Holds a RowKeySet instance that represents a single item row selected by the user.
     * @param selectedRefEntRow
     */
    public void setSelectedRefEntRow(RowKeySet selectedRefEntRow)
    {
        this.selectedRefEntRow = selectedRefEntRow;
    }

    public RowKeySet getSelectedRefEntRow()
    {
        return selectedRefEntRow;
    }

    public void setRefEntTable(RichTable refEntTable)
    {
        this.refEntTable = refEntTable;
    }

    public RichTable getRefEntTable()
    {
        return refEntTable;
    }


    /**
     * Follows the same pattern as selectedFileListener, but for the reference entity table and its
     * toolbar.
     */
    public void selectedRefEntListener(SelectionEvent selectionEvent)
    {
        selectedRefEntity = (ServiceLibraryRefEntityData) getRefEntTable().getSelectedRowData();
        setSelectedRefEntRow(getRefEntTable().getSelectedRowKeys());
        ServiceUtil.refreshUIById(REFERENCE_BUTTON_TOOLBAR);
    }

    public void setSelectedRefEntity(ServiceLibraryRefEntityData selectedRefEntity)
    {
        this.selectedRefEntity = selectedRefEntity;
    }

    public ServiceLibraryRefEntityData getSelectedRefEntity()
    {
        return selectedRefEntity;
    }

    /**
     * Drives the add button: with 9 stored reference entities it returns true, and with 10 it
     * returns false. A null list counts as empty. The model's test entity and its inner entity
     * must be non-null.
     */
    public boolean getEnableRefEntAdd()
    {
        List<ServiceLibraryRefEntityData> refEntities = getModel().getTestEntityData().getEntity().getRefEntities();

        // at most 10 reference entities are allowed
        if(null != refEntities && (refEntities.size()>=10))
        {
            enableRefEntAdd = false;
        }
        else
        {
            enableRefEntAdd = true;
        }

        return enableRefEntAdd;
    }

    /**
     * Clears the selection of the reference entity table.
     */
    private void clearRefEntTable()
    {
        if ((getRefEntTable() != null) && (getRefEntTable().getSelectedRowKeys() != null))
        {
            getRefEntTable().getSelectedRowKeys().clear();
            getRefEntTable().clearLocalCache();
            getRefEntTable().setSelectedRowKeys(null);
        }
        // Reset even when no table is bound, so removeRefEntity cannot act on a row that is no
        // longer shown.
        selectedRefEntRow = null;
        selectedRefEntity = null;
    }

    /**
     * Adds the components chosen in the entity selector as reference entities.
     * @param re
     * @throws Exception
     */
    public void returnFromEntitySelector(ReturnEvent re) throws Exception
    {
        // put the selected component into reference entities

        EntitySelParam param = (EntitySelParam) re.getReturnValue();

        // A null return value skips straight to clearing and refreshing the reference table.
        if (null != param)
        {
            List<ComponentSummary> m_comps = param.getSelectedComponents();
            if ((null != m_comps) && (m_comps.size() > 0))
            {
                List<ServiceLibraryRefEntityData> refEntities = getModel().getTestEntityData().getEntity().getRefEntities();
                int refEntListSize = 0;
                if (null!=refEntities)
                {
                    refEntListSize = refEntities.size();
                }
                // The limit counts stored plus newly chosen entities. With 8 stored and 3 chosen
                // the total is 11, so the whole batch is rejected and the method returns before
                // clearing or refreshing anything.
                if((m_comps.size()+refEntListSize) > 10)
                {
                    ServiceUtil.showErrorMessage(ServiceUtil.getSdkcoreAslmPublicUiMsgBundle().getString("REF_LIMIT_MSG"));
                    return ;
                }
                // A provisioning context bound to the current connection is set before component
                // file sets are read.
                ServiceProvisionContext m_ServiceProvisionContext = new ServiceProvisionContext(
                        EMExecutionContext.getExecutionContext().getConnection());
                ProvisioningRequest.setContext(m_ServiceProvisionContext);

                //Build the string for those entities with mismatch file extensions
                StringBuilder mismatchEnt = new StringBuilder();

                for (ComponentSummary comp : m_comps)
                {
                    ServiceLibraryRefEntityData dialogSelectedRefEntity = new ServiceLibraryRefEntityData();
                    dialogSelectedRefEntity.setEntityName(comp.getDisplayName());
                    dialogSelectedRefEntity.setStrURN(comp.getUrn().toString());
                    // Components without a file set are neither added nor reported as mismatched.
                    FileSet fS = comp.getFileSet();
                    if (null != fS)
                    {
                        StringBuffer fileNames = new StringBuffer();
                        Iterable<FileEntry> fileEntries = fS.getFileEntries();
                        Iterator<FileEntry> fileItr = fileEntries.iterator();
                        while (fileItr.hasNext())
                        {
                            FileEntry next = fileItr.next();
                            String fName = next.getFileName();
                            // Only names accepted by isValidSwlibFileByExtn are collected, each
                            // followed by a comma. Two accepted files x and y yield "x,y,", which
                            // is passed with the "," separator to truncateEndPatternFromString
                            // before being stored.
                            if (GenSvcUtil.isValidSwlibFileByExtn(fName))
                            {
                                fileNames.append(next.getFileName()).append(",");
                            }
                        }
                        if (fileNames.length() > 0) //Valid reference
                        {
                            dialogSelectedRefEntity.setRefFileNames(GenSvcUtil.truncateEndPatternFromString(
                                    fileNames.toString(), ","));
                            // Entities are added one by one; the limit check above used the number
                            // chosen, not the number actually added here.
                            getModel().addRefEntity(dialogSelectedRefEntity);
                        }
                        else
                        // No files match the required description
                        {
                            // A component with no accepted file is skipped, and its display name
                            // is collected for one warning that lists all such names.
                            mismatchEnt.append(comp.getDisplayName()).append(",");
                        }
                    }
                }
                if (mismatchEnt.length() > 0) //Some mismatched entities found
                {
                    ServiceUtil.showWarnMessage(ServiceUtil.getSdkcoreAslmPublicUiMsg(
                            "INCORRECT_ENT_NO_MATCH_FILE", new Object[] { GenSvcUtil.truncateEndPatternFromString(
                                    mismatchEnt.toString(), ",") }));
                }
            }
        }
        // Clears the selection and refreshes after every run except a rejected over-limit batch.
        clearRefEntTable();
        ServiceUtil.refreshUIById(SELENIUM_REF_ENTITY_SECTION);
        ServiceUtil.refreshUIById(REFERENCE_BUTTON_TOOLBAR);

        return ;
    }

    /**
     * Builds the entity selector's parameters. Visible name and description match filters with no
     * preset value are joined by AND in the advanced search. Hidden filters keep only the latest
     * revision of components of subtype SUB_Generic under type COMP_Component.
     */
    public EntitySelParam getEntitySelParam() throws Exception
    {
        List<UIFilter> filters = new ArrayList<UIFilter>();
        ServiceProvisionContext m_ServiceProvisionContext = new ServiceProvisionContext(EMExecutionContext.getExecutionContext().getConnection());
        // The provisioning context is set before the search manager is obtained from
        // ComponentManagerFactory.
        ProvisioningRequest.setContext(m_ServiceProvisionContext);
        
        SearchManager sm = ComponentManagerFactory.getInstance().getSearchManager();
        ANDFilter andFilter = sm.createANDFilter();
        
        // Name filter
        SearchProperty sp = sm.createSearchProperty(BasicPropertiesEnum.NAME);
        Filter f = sm.createMatchesFilter(sp, null, false);
        UIFilter uf = new UIFilter(f);
        filters.add(uf);
        
        // Description Filter
        sp = sm.createSearchProperty(BasicPropertiesEnum.DESCRIPTION);
        f = sm.createMatchesFilter(sp, null, false);
        filters.add(new UIFilter(f));
        // SubType filter
        
    	ComponentType type = ComponentType.fromInternalName("COMP_Component");
    	List<ComponentSubtype> subtypesList = new ArrayList<ComponentSubtype>();
    	subtypesList.add(type.getSubtypeFromInternalName("SUB_Generic"));
    	
    	
    	Filter subTypeF = sm.createSubTypeFilter(subtypesList);
    	
    	//Latest Version Filter
    	Filter revF = sm.createLatestRevisionFilter();
    	// Both hidden filters go into one AND filter, so a result must satisfy each of them.
    	andFilter.addFilter(revF);
    	andFilter.addFilter(subTypeF);
    	
        AdvanceSearchContext advCtx = new AdvanceSearchContext(filters);
        advCtx.setAndConjunction(true);
        
    	EntitySelParam entitySelParam = new EntitySelParam(null, advCtx);
        entitySelParam.setLatestRevisions(true);
        entitySelParam.setHiddenFilters(andFilter, true);
        return entitySelParam;
    }
}
