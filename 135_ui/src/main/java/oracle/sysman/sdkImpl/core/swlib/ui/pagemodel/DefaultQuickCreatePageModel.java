/*
 * Backs a quick-create form for a software library entity. After the framework injects the region
 * input map, initializeData takes the component state from it, resolves the parent directory, type
 * and subtype display names, reads optional display flags from an additional-params map, and
 * records whether the subtype allows only one file. The name and description setters write through
 * to that shared component state, and the getters read back from it. Selected files become stream
 * upload infos keyed by staging path, and are published into the same input map under
 * "filestreamMap". Labels come from a resource bundle and fall back to the key itself.
 */
package oracle.sysman.sdkImpl.core.swlib.ui.pagemodel;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.annotation.PostConstruct;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.swlib.pojo.Constants;
import oracle.sysman.emSDK.swlib.component.ComponentCategory;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentState;
import oracle.sysman.emSDK.swlib.component.ComponentSubtype;
import oracle.sysman.emSDK.swlib.storage.WriteableFileSet;
import oracle.sysman.emSDK.swlib.storage.txfr.FileEntryStreamUploadInfo;
import oracle.sysman.emSDK.swlib.storage.txfr.FileTransferManager;
import oracle.sysman.emSDK.swlib.storage.txfr.FileTransferManagerFactory;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.sdkImpl.core.swlib.ui.common.SWLibUtil;
import oracle.sysman.swlib.generic.DBEntity;
import oracle.sysman.swlib.impl.component.metadata.TypeMetadataImpl;

import org.apache.myfaces.trinidad.model.UploadedFile;

/**
 * Page model for default quick create flow.
 */
public class DefaultQuickCreatePageModel
{
    /**
     * Must be set through setRegionInputParam before initializeData runs, or initializeData
     * throws. The file handlers later write "filestreamMap" into this same map object, so whoever
     * supplied it sees the uploads.
     */
    private Map                              m_regionInputParam = null;
    private ComponentState                   m_compState = null;
    private String                           m_entityName;
    private String                           m_desc;
    private WriteableFileSet                 m_fileset = null;
    /**
     * Drives getNumberOfFiles: true gives "1" and false gives "5".
     */
    private boolean                          m_isSingleFile = false;
    /**
     * The three display flags default to true and change only when the additional-params map has a
     * non-null value. Boolean.parseBoolean makes any text other than "true" (ignoring case) false,
     * so "yes" hides the row.
     */
    private boolean                          m_directoryPathDisplayed = true;
    private boolean                          m_typeNameDisplayed = true;
    private boolean                          m_subtypeNameDisplayed = true;
    private String                           m_uploadSourceInstructionTip;
    private String                           m_typeDisplayName;
    private String                           m_subtypeDisplayName;
    private String                           m_parentDirectoryDisplayName;

    /**
     * Instance map that addFileEntry adds to across calls. handleLocalFilesSelection declares a
     * local map of the same name that shadows this one.
     */
    Map<String, FileEntryStreamUploadInfo>   streamMap = null;

    /**
     * Stays null until initializeData loads it; while null, getLabelValue returns the raw key.
     */
    private ResourceBundle                   m_rscBundle = null;

    @PostConstruct
    public void initializeData() 
    {
        m_rscBundle = ResourceBundle.getBundle("oracle.sysman.sdkImpl.core.swlib.ui.SdkcoreSwlibPublicUiMsg", NLSUtil.getClientLocale());

        // Recreated on every initialization, so addFileEntry always starts from an empty map.
        streamMap = new HashMap<String, FileEntryStreamUploadInfo>();
        if (m_regionInputParam == null)
        {
            throw new EMSystemException (MessageType.ERROR, new LocalizedMessage("An error was encountered during the load of this region."),
                new LocalizedMessage("Null input param is not expected for default quick create region"));
        }
        // If the map holds no state under this key, m_compState is null. The calls below then
        // throw NullPointerException, which the catch hands to SWLibUtil.throwEMException.
        m_compState = (ComponentState) m_regionInputParam.get(Constants.COMP_STATE_PARAM);
        try
        {
            Locale locale =  NLSUtil.getClientLocale();            
            ComponentManager mgr = ComponentManagerFactory.getInstance().getComponentManager();
            ComponentCategory parentCateogry = mgr.getCategory(m_compState.getParentUrn());
            m_parentDirectoryDisplayName = parentCateogry.getDisplayName();
            m_typeDisplayName = m_compState.getType().getDisplayName(locale);
            m_subtypeDisplayName = m_compState.getSubtype().getDisplayName(locale);

            // Unchecked cast: the entry must be a HashMap of strings, otherwise the
            // ClassCastException goes through the same catch.
            HashMap<String, String> additionalAttrMap = (HashMap<String, String>) m_regionInputParam.get("QCREATE_ADDITIONAL_ACTION_PARAMS");
            if(additionalAttrMap != null)
            {
                String value = null;
                value = additionalAttrMap.get("DISPLAY_DIRECTORY_DETAILS");
                if (value != null)
                    m_directoryPathDisplayed = Boolean.parseBoolean(value);
                value = additionalAttrMap.get("DISPLAY_TYPE_DETAILS");
                if (value != null)
                    m_typeNameDisplayed = Boolean.parseBoolean(value);
                value = additionalAttrMap.get("DISPLAY_SUBTYPE_DETAILS");
                if (value != null)
                    m_subtypeNameDisplayed = Boolean.parseBoolean(value);
                value = additionalAttrMap.get("uploadSrcInstrTip");
                if (value != null)
                    m_uploadSourceInstructionTip = value;
            }

            ComponentSubtype st = m_compState.getSubtype();
            // The subtype metadata is cast to the implementation class to read its single-file
            // limit.
            TypeMetadataImpl type = (TypeMetadataImpl) st.getMetadata();
            m_isSingleFile = type.isSingleFileLimit();
        } catch(Exception e)
        {
            SWLibUtil.throwEMException(e, null);
        }
        m_fileset = (WriteableFileSet) m_compState.getFileSet();
    }

    public boolean getDirectoryPathDisplayed()
    {
        return m_directoryPathDisplayed;
    }

    public boolean getTypeNameDisplayed()
    {
        return m_typeNameDisplayed;
    }

    public boolean getSubtypeNameDisplayed()
    {
        return m_subtypeNameDisplayed;
    }

    public String getUploadSourceInstructionTip()
    {
        return m_uploadSourceInstructionTip;
    }

    public void setRegionInputParam(Map m_regionInputParam)
    {
        this.m_regionInputParam = m_regionInputParam;
    }

    public Map getRegionInputParam()
    {
        return m_regionInputParam;
    }

    public void setCompState(ComponentState m_compState)
    {
        this.m_compState = m_compState;
    }

    public ComponentState getCompState()
    {
        return m_compState;
    }

    /**
     * Display name and internal name get the same value. validateName compares new input against
     * the internal name, so re-submitting that name skips the duplicate lookup.
     */
    public void setEntityName(String m_entityName)
    {
        this.m_entityName = m_entityName;
        m_compState.setDisplayName(m_entityName);
        m_compState.setInternalName(m_entityName);
    }

    /**
     * Reads from the component state, not the m_entityName field.
     */
    public String getEntityName()
    {
        return m_compState.getDisplayName();
    }

    public void setDesc(String m_desc)
    {
        this.m_desc = m_desc;
        m_compState.setDescription(m_desc);
    }

    public String getDesc()
    {
        return m_compState.getDescription();
    }

    /**
     * JSF validator signature. If the state has no internal name yet, or the value differs from
     * it, DBEntity.validateDupName checks the parent directory's GUID for that name. A match
     * throws EMApplicationException with an HTML message built from two localized strings. For
     * example, with internal name "pkgA", typing "pkgA" skips the lookup and "pkgB" queries it. An
     * SQLException is wrapped in EMSystemException.
     */
    public void validateName (FacesContext facesContext, 
        UIComponent uIComponent,
        Object value) 
    {
        try 
        {
            String entityName = m_compState.getInternalName();
            if( entityName== null || !entityName.equals(value))
            {
                EMExecutionContext emCtx = EMExecutionContext.getExecutionContext();
                boolean  exists = 
                    DBEntity.validateDupName(emCtx.getConnection(), emCtx.getEMUser(), m_compState.getParentUrn().getGuid(), (String)value);
                if( exists )
                {
                    Locale locale =  NLSUtil.getClientLocale();                    
                    String dupMsg1 = SWLibUtil.getLocalizedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE, "DUP_NAME_ERR_SHORT_MSG", locale);
                    String dupMsg2 = SWLibUtil.getLocalizedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE, "DUP_NAME_ERR_DETAIL_MSG", locale);                    
                    String msg = "<html><b>" +  dupMsg1 + "</b><br>" + dupMsg2 + "</html>";
                    throw new EMApplicationException( MessageType.ERROR, null, new LocalizedMessage(msg));               
                }
            }
        } catch(SQLException sqe)
        {
            throw new EMSystemException (MessageType.ERROR, new LocalizedMessage("An error was encountered while validating entity name. Please see logs for detail."),
            null, sqe);
        }
    }

    /**
     * The event's new value is cast to a list of UploadedFile, so a null value throws inside the
     * try. An empty list changes nothing, and any earlier "filestreamMap" entry stays. Otherwise a
     * fresh map replaces the previous entry completely.
     */
    public void handleLocalFilesSelection(ValueChangeEvent vcEvent) 
    {
        try 
        {
            List<UploadedFile> fileEntriesList = (List<UploadedFile>)vcEvent.getNewValue();
            if (fileEntriesList.size() > 0)
            {
                // The swlib context is set before the file transfer manager is obtained and used.
                SWLibUtil.setSwlibContext();
                FileTransferManager ftmgr = 
                    FileTransferManagerFactory.getInstance().getFileTransferManager();  
                Map<String, FileEntryStreamUploadInfo> streamMap = new HashMap<String, FileEntryStreamUploadInfo>();

                UIFileEntry ufe         = null;
                for (UploadedFile file: fileEntriesList)
                {
                    String newFileName = file.getFilename();
                    // Each file is wrapped with its own file name. Its staging path, stream,
                    // length and mime type feed the upload info.
                    ufe  = new UIFileEntry (file, newFileName);
                    FileEntryStreamUploadInfo isInfo = ftmgr.createFileEntryStreamUploadInfo(ufe.getStageFilePath(), 
                        ufe.getInputStream(), ufe.getLength(),
                        null, ufe.getMimetype());
                    // Keyed by staging path, so a later file with the same path replaces the
                    // earlier one.
                    streamMap.put(ufe.getStageFilePath(), isInfo);
                }                
                m_regionInputParam.put("filestreamMap", streamMap);
            }
        } catch(Exception e)
        {
            SWLibUtil.throwEMException(e, null);
        }
    }

    /**
     * Unlike handleLocalFilesSelection, this adds one file to the instance streamMap and
     * re-publishes that same growing map. Entries therefore build up across calls until
     * initializeData recreates the map.
     */
    private void addFileEntry(UploadedFile file) 
    {
        try 
        {
            SWLibUtil.setSwlibContext();
            FileTransferManager ftmgr = 
                FileTransferManagerFactory.getInstance().getFileTransferManager();  

            String newFileName = file.getFilename();
            UIFileEntry ufe = new UIFileEntry (file, newFileName);
            FileEntryStreamUploadInfo isInfo = ftmgr.createFileEntryStreamUploadInfo(ufe.getStageFilePath(), 
                ufe.getInputStream(), ufe.getLength(),
                null, ufe.getMimetype());
            streamMap.put(ufe.getStageFilePath(), isInfo);
            m_regionInputParam.put("filestreamMap", streamMap);
        } catch(Exception e)
        {
            SWLibUtil.throwEMException(e, null);
        }
    }

    public boolean isFilesMandatory()
    {
        return false;
    }

    public boolean isSingleFile()
    {
        return m_isSingleFile;
    }

    public String getNumberOfFiles()
    {
        return m_isSingleFile ? "1" : "5";
    }

    public String getTypeDisplayName()
    {
        return m_typeDisplayName;
    }

    public String getSubtypeDisplayName()
    {
        return m_subtypeDisplayName;
    }

    public String getParentDirectoryDisplayName()
    {
        return m_parentDirectoryDisplayName;
    }

    /**
     * The separator shows when at least one of the directory, type or subtype rows is displayed.
     */
    public boolean isSeparatorDisplayed()
    {
        return (m_directoryPathDisplayed || m_typeNameDisplayed || m_subtypeNameDisplayed);
    }

    public String getDescText()
    {
        return getLabelValue("DESCRIBE_INTR_TEXT_QCREATE");
    }

    /**
     * When the bundle is loaded, a key it lacks makes ResourceBundle.getString throw
     * MissingResourceException; the key is returned only when the bundle itself is null.
     */
    public String getLabelValue(String key)
    {
        if(m_rscBundle != null)
            return m_rscBundle.getString(key);
        else
            return key;
    }

    public String getPDText()
    {
        return getLabelValue("PARENT_DIRECTORY");
    }

    public String getTypeText()
    {
        return getLabelValue("TYPE");
    }

    public String getSubTypeText()
    {
        return getLabelValue("SUBTYPE");
    }

    public String getENameText()
    {
        return getLabelValue("ENTITY_NAME");
    }

    public String getEDescText()
    {
        return getLabelValue("ENTITY_DESCRIPTION");
    }

    public String getSrcPathText()
    {
        return getLabelValue("SRC_PATH");
    }

    public String getUFText()
    {
        return getLabelValue("SELECT_UPLOAD_FILE_SHORT_DESC_QCREATE");
    }

    public String getUniqueNameTip()
    {
        return getLabelValue("UNIQUE_NAME_TIP");
    }
}
