/*
 * Stores configuration templates as Software Library components and reads them back, keyed by the
 * subtype string SUB_ConfigTmpl. saveConfiguration validates its inputs, derives a file name and
 * MIME type, and flattens the template metadata into name/value rows with
 * buildConfigurationTemplateMetadataProperties. It then passes everything to
 * ProvCommonComponentUtil.createNewComponent. The two fetch methods first install a
 * ProvisionContext wrapping the caller's connection and user, then search the component manager
 * with the same type, revision and subtype criteria. The property names written on save are the
 * ones read back into ConfigurationTemplateMetadataImpl when listing, so the two sides must change
 * together.
 */
package oracle.sysman.pp.common.config.util;

import java.io.InputStream;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonComponentUtil;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSearchCriteria;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.properties.PropertyException;
import oracle.sysman.emSDK.swlib.component.properties.PropertyGetter;
import oracle.sysman.emSDK.swlib.context.ProvisionContext;
import oracle.sysman.emSDK.swlib.context.ProvisionContextException;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.swlib.storage.FileEntry;
import oracle.sysman.emSDK.swlib.storage.StorageException;
import oracle.sysman.pp.common.config.api.ConfigurationTemplateMetadata;
import oracle.sysman.pp.common.config.exception.ConfigurationException;
import oracle.sysman.pp.common.config.impl.ConfigurationTemplateMetadataImpl;

import org.apache.log4j.Category;

/**
 * Utility class for Software Library operations.
 *
 */
public class SoftwareLibraryUtil
{

    /**
     * Created lazily by instance(); the constructor is private, so callers share this one object,
     * which carries no instance fields of its own.
     */
    private static SoftwareLibraryUtil instance = null;

    /**
     * This method ensures that an instance is obtained only by calling instance(), thereby enforcing
     * singleton behavior.
     *
     */
    private SoftwareLibraryUtil()
    {
    }

    private static final Category LOGGER =
        Category.getInstance(SoftwareLibraryUtil.class);

    /**
     * Row count of the array handed to createNewComponent; each row is a {name, value} pair placed
     * by the *_PROPERTY_INDEX constants below.
     */
    private static final int PROPERTY_COUNT = 11;
    private static final int NAME_PROPERTY_INDEX = 0;
    private static final int PATH_PROPERTY_INDEX = 1;
    private static final int TYPE_PROPERTY_INDEX = 3;
    private static final int DPGUID_PROPERTY_INDEX = 4;
    private static final int OUIID_PROPERTY_INDEX = 5;
    private static final int ARUID_PROPERTY_INDEX = 6;
    private static final int PLATDESC_PROPERTY_INDEX = 7;
    private static final int ID_PROPERTY_INDEX = 8;
    private static final int GUID_PROPERTY_INDEX = 9;
    private static final int VERSION_PROPERTY_INDEX = 10;

    /**
     * Column positions inside each row: column 0 holds the property name, column 1 its string
     * value.
     */
    private static final int PROPERTY_NAME_INDEX = 0;
    private static final int PROPERTY_VALUE_INDEX = 1;

    /**
     * Creates the shared object on the first call and returns that same object on every later
     * call.
     */
    public static SoftwareLibraryUtil instance()
    {
        if (instance == null)
        {
            instance = new SoftwareLibraryUtil();
        }
        return instance;
    }
    
    /**
     * Unpacks the metadata getters in the exact order the ten-argument overload expects; a null
     * argument fails with a NullPointerException on the first getter call.
     */
    public String[][] buildConfigurationTemplateMetadataProperties (ConfigurationTemplateMetadata metdata) {
        return buildConfigurationTemplateMetadataProperties(metdata.getConfigurationName(),
                                                            metdata.getConfigurationPath(),
                                                            metdata.getConfigurationType(),
                                                            metdata.getDeplProcGuid(),
                                                            metdata.getOuiId(),
                                                            metdata.getAruId(),
                                                            metdata.getPlatformDesc(),
                                                            metdata.getConfigurationId(),
                                                            metdata.getConfigurationGuid(),
                                                            metdata.getConfigurationVersion()
                                                            );
    }

    /**
     * Builds the rows passed as component properties on save. Each non-null argument fills its
     * fixed row with a property name and the value; a null argument is only logged and its row
     * left as {null, null}. Example: name "Web Tier" with every other argument null gives row 0 =
     * {NAME_COMP_PROP_CONFIG_NAME, Web Tier} and ten rows of nulls. These names must match the
     * keys read back in getConfigurationTemplateMetadataList.
     */
    public String[][] buildConfigurationTemplateMetadataProperties (String name,
                                                           String path,
                                                           String type,
                                                           String dpGUID,
                                                           String ouiID,
                                                           String aruID,
                                                           String platformDesc,
                                                           String id,
                                                           String guid,
                                                           String version
                                                           )
    {
        // Every cell of a new String array starts null, so any row not assigned below stays {null,
        // null}.
        String[][] componentProperties = new String[PROPERTY_COUNT][2];
        if (name != null)
        {
            LOGGER.debug("Setting Component Property: NAME_COMP_PROP_CONFIG_NAME with value: " + name);
            componentProperties[NAME_PROPERTY_INDEX][PROPERTY_NAME_INDEX] = "NAME_COMP_PROP_CONFIG_NAME";
            componentProperties[NAME_PROPERTY_INDEX][PROPERTY_VALUE_INDEX] = name;
        }
        else
        {
            LOGGER.debug("Configuration template name is NULL, not setting it to component property");
        }
        if (path != null)
        {
            LOGGER.debug("Setting Component Property: NAME_COMP_PROP_CONFIG_PATH with value: " + path);
            componentProperties[PATH_PROPERTY_INDEX][PROPERTY_NAME_INDEX] = "NAME_COMP_PROP_CONFIG_PATH";
            componentProperties[PATH_PROPERTY_INDEX][PROPERTY_VALUE_INDEX] = path;
        }
        else
        {
            LOGGER.debug("Configuration template path is NULL, not setting it to component property");
        }
        if (type != null)
        {
            LOGGER.debug("Setting Component Property: NAME_COMP_PROP_CONFIG_TYPE with value: " + type);
            componentProperties[TYPE_PROPERTY_INDEX][PROPERTY_NAME_INDEX] = "NAME_COMP_PROP_CONFIG_TYPE";
            componentProperties[TYPE_PROPERTY_INDEX][PROPERTY_VALUE_INDEX] = type;
        }
        else
        {
            LOGGER.debug("Configuration template type is NULL, not setting it to component property");
        }
        if (dpGUID != null)
        {
            LOGGER.debug("Setting Component Property: NAME_COMP_PROP_DP_GUID with value: " + dpGUID);
            componentProperties[DPGUID_PROPERTY_INDEX][PROPERTY_NAME_INDEX] = "NAME_COMP_PROP_DP_GUID";
            componentProperties[DPGUID_PROPERTY_INDEX][PROPERTY_VALUE_INDEX] = dpGUID;
        }
        else
        {
            LOGGER.debug("Configuration template dpGUID is NULL, not setting it to component property");
        }
        if (ouiID != null)
        {
            LOGGER.debug("Setting Component Property: NAME_COMP_PROP_OUI_ID with value: " + ouiID);
            componentProperties[OUIID_PROPERTY_INDEX][PROPERTY_NAME_INDEX] = "NAME_COMP_PROP_OUI_ID";
            componentProperties[OUIID_PROPERTY_INDEX][PROPERTY_VALUE_INDEX] = ouiID;
        }
        else
        {
            LOGGER.debug("Configuration template ouiID is NULL, not setting it to component property");
        }
        if (aruID != null)
        {
            LOGGER.debug("Setting Component Property: NAME_COMP_PROP_ARU_ID with value: " + aruID);
            componentProperties[ARUID_PROPERTY_INDEX][PROPERTY_NAME_INDEX] = "NAME_COMP_PROP_ARU_ID";
            componentProperties[ARUID_PROPERTY_INDEX][PROPERTY_VALUE_INDEX] = aruID;
        }
        else
        {
            LOGGER.debug("Configuration template aruID is NULL, not setting it to component property");
        }
        if (platformDesc != null)
        {
            LOGGER.debug("Setting Component Property: NAME_COMP_PROP_PLAT_DESC with value: " + platformDesc);
            componentProperties[PLATDESC_PROPERTY_INDEX][PROPERTY_NAME_INDEX] = "NAME_COMP_PROP_PLAT_DESC";
            componentProperties[PLATDESC_PROPERTY_INDEX][PROPERTY_VALUE_INDEX] = platformDesc;
        }
        else
        {
            LOGGER.debug("Configuration template platformDesc is NULL, not setting it to component property");
        }
        if (id != null)
        {
            LOGGER.debug("Setting Component Property: NAME_COMP_PROP_ID with value: " + id);
            componentProperties[ID_PROPERTY_INDEX][PROPERTY_NAME_INDEX] = "NAME_COMP_PROP_ID";
            componentProperties[ID_PROPERTY_INDEX][PROPERTY_VALUE_INDEX] = id;
        }
        else
        {
            LOGGER.debug("Configuration template id is NULL, not setting it to component property");
        }
        if (guid != null)
        {
            LOGGER.debug("Setting Component Property: NAME_COMP_PROP_GUID with value: " + guid);
            componentProperties[GUID_PROPERTY_INDEX][PROPERTY_NAME_INDEX] = "NAME_COMP_PROP_GUID";
            componentProperties[GUID_PROPERTY_INDEX][PROPERTY_VALUE_INDEX] = guid;
        }
        else
        {
            LOGGER.debug("Configuration template guid is NULL, not setting it to component property");
        }
        // The version ends up both here as a property and, in saveConfiguration, as the version
        // argument of the new component.
        if (version != null)
        {
            LOGGER.debug("Setting Component Property: NAME_COMP_PROP_VERSION with value: " + version);
            componentProperties[VERSION_PROPERTY_INDEX][PROPERTY_NAME_INDEX] = "NAME_COMP_PROP_VERSION";
            componentProperties[VERSION_PROPERTY_INDEX][PROPERTY_VALUE_INDEX] = version;
        }
        else
        {
            LOGGER.debug("Configuration template version is NULL, not setting it to component property");
        }
        return componentProperties;
    }

    /**
     * Saves one template stream as a new Software Library component. Inputs are checked in order,
     * and the first null among stream, connection, user, metadata, configuration name and
     * configuration path raises ConfigurationException before anything is written. Description,
     * version and the other metadata fields are not checked here.
     */
    public void saveConfiguration (InputStream config, 
                                     Connection conn, 
                                     String emUser, 
                                     ConfigurationTemplateMetadata metadata) throws ConfigurationException {
        // Check all input parameters
        if (config == null) {
            throw new ConfigurationException("XML payload to be saved into the configuration is NULL");
        }
        if (conn == null) {
            throw new ConfigurationException("NULL Connection, cannot perform software library operation");
        }
        if (emUser == null) {
            throw new ConfigurationException("NULL Repository user name, cannnot perform software library operation");
        }
        if (metadata == null) {
            throw new ConfigurationException("NULL Configuration metdata, cannnot perform software library operation");
        }
        if (metadata.getConfigurationName() == null) {
            throw new ConfigurationException("NULL Configuration name, cannnot perform software library operation");
        }
        if (metadata.getConfigurationPath() == null) {
            throw new ConfigurationException("NULL component path, cannnot perform software library operation");
        }

        // Both stay null unless a branch below sets them; a null MIME type is passed through to
        // createNewComponent unchanged.
        String filename = null;
        String mimeType = null;
        // Without an explicit file name (null or empty), one is derived from the configuration
        // name: "Web Tier Config" becomes "Web_Tier_Config.xml" with MIME type text/xml; only
        // spaces are replaced, and every other character passes through.
        if (ProvCommonUtil.isNullOrEmpty(metadata.getComponentFilename())) {
            LOGGER.debug("Metadata component filename not set. Obtaining from metdata configuration name.");
            filename = metadata.getConfigurationName().replaceAll(" ","_") + ".xml";
            mimeType="text/xml";
        } else {
            LOGGER.debug("Metadata component filename set. Obtaining from component file name from metdata.");
            filename = metadata.getComponentFilename();
            // The MIME type comes from the suffix alone, matched case-sensitively: "app.jar" and
            // "app.zip" give application/zip, "app.tar" gives application/x-tar, and "app.ZIP" or
            // "app.txt" leave it null.
            if (filename.endsWith(".zip") || filename.endsWith(".jar")) {
                mimeType = "application/zip";
            } else if (filename.endsWith(".tar")) {
                mimeType = "application/x-tar";
            }
        }

        String[][] componentProps = this.buildConfigurationTemplateMetadataProperties(metadata);

        LOGGER.debug ("Contents of user defined values MAP: " + metadata.getUserDefinedValues());
        // Create Component in Software Library and save the configuration stream
        try {
            // The component is placed at the URN built from the configuration path. Its subtype
            // SUB_ConfigTmpl is the one both fetch methods search for. The user-defined values map
            // is stored under NAME_COMP_USER_DEF_VALUES, the key
            // getConfigurationTemplateMetadataList reads it back from.
            ProvCommonComponentUtil.createNewComponent(mimeType,
                                                       config, 
                                                       ProvCommonUtil.getCompURN(metadata.getConfigurationPath()),
                                                       metadata.getConfigurationName(), 
                                                       metadata.getConfigurationDescription(),
                                                       null, 
                                                       conn, 
                                                       emUser, 
                                                       "SUB_ConfigTmpl", 
                                                       metadata.getConfigurationVersion(), 
                                                       filename,
                                                       componentProps,
                                                       metadata.getUserDefinedValues(),
                                                       "NAME_COMP_USER_DEF_VALUES");
        } catch (Exception e) {
            // Any failure, checked or runtime, is wrapped so callers see only
            // ConfigurationException, with the original exception kept as the cause.
            throw new ConfigurationException("Exception encountered during Component creation", e);
        }
    }

    /**
     * Wraps the connection and user in a new ProvisionContextImpl and registers it through
     * ProvisioningRequest.setContext. Both fetch methods call this before obtaining a component
     * manager, so the context is in place before any search runs. Each call builds a fresh context
     * object.
     */
    private void setProvisionContext(Connection conn, String emUser) {
        ProvisionContext provContext = null;
        LOGGER.debug("ProvisionContext is null or getRepositoryConnection is null: " + provContext);
        provContext = new ProvisionContextImpl(conn, emUser);
        ProvisioningRequest.setContext(provContext);
        LOGGER.debug("ProvisionContext created and set to ProvisioningRequest");
    }

    /**
     * Minimal ProvisionContext that returns the connection and user given at construction, without
     * null checks; setRollbackOnly has an empty body, so a rollback request made through this
     * context has no effect.
     */
    private class ProvisionContextImpl implements ProvisionContext {

        private String user;
        private Connection conn;

        public ProvisionContextImpl(Connection conn, String emUser) {
            this.user = emUser;
            this.conn = conn;
        }

        public String getCallerUsername() {
            return this.user;
        }

        public Connection getRepositoryConnection() throws ProvisionContextException {
            return this.conn;
        }

        public void setRollbackOnly() {
        }
    }


    /**
     * Returns metadata for every configuration template the component search finds. Each summary
     * is reloaded as a full Component to read its display name, path, description and stored
     * properties. A null search result yields an empty list rather than null. A
     * ComponentException, or a PropertyException on any single component, aborts the whole call
     * with ConfigurationException.
     */
    public List<ConfigurationTemplateMetadata> getConfigurationTemplateMetadataList(Connection conn, 
                                                                                    String emUser,
                                                                                    String dpGUID, 
                                                                                    String type, 
                                                                                    String ouiId, 
                                                                                    String aruId) 
                                                                                                throws ConfigurationException {
        ComponentManagerFactory compFactory = null;
        ComponentManager compMgr = null;
        List <ConfigurationTemplateMetadata> metadata = new ArrayList<ConfigurationTemplateMetadata>();

        this.setProvisionContext(conn, emUser);
        compFactory = ComponentManagerFactory.getInstance();

        try {
            compMgr  = compFactory.getComponentManager();

            ComponentSearchCriteria criteria = new ComponentSearchCriteria();
            // Type code 0 is used as given; the criteria receive the key's string form, not the
            // type object itself.
            ComponentType compType = ComponentType.fromCode(0);
            criteria.setType(compType.getKey().toString());
            // Same revision mode and subtype string as getConfigurationTemplateData; changing one
            // without the other makes listing and loading disagree.
            criteria.setRevision ("LATEST_MATCHING");
            criteria.setSubType("SUB_ConfigTmpl");

            ComponentSummary[] componentsFetched = compMgr.findComponents(criteria);
            // findComponents may return null; that case is only logged and the still-empty list is
            // returned.
            if (componentsFetched != null) {
                LOGGER.debug("Component fetched: " + componentsFetched.length);
                for (int i=0; i < componentsFetched.length; i++) {
                    URN urn = componentsFetched[i].getUrn();
                    LOGGER.debug("Component fetched [" + i + "] Parameters: " + componentsFetched[i].getCompParameters());
                    LOGGER.debug("Component fetched [" + i + "] getDisplayName: " + componentsFetched[i].getDisplayName());
                    LOGGER.debug("Component fetched [" + i + "] getDirectoryName: " + componentsFetched[i].getDirectoryName());
                    LOGGER.debug("Component fetched [" + i + "] getCompRevParameters: " + componentsFetched[i].getCompRevParameters());
                    LOGGER.debug("Component fetched [" + i + "] getDescription: " + componentsFetched[i].getDescription());
                    LOGGER.debug("Component fetched [" + i + "] getVersion: " + componentsFetched[i].getVersion());
                    LOGGER.debug("Component fetched [" + i + "] getType: " + componentsFetched[i].getType());
                    LOGGER.debug("Component fetched [" + i + "] getUrn: " + compMgr.getComponentPath(componentsFetched[i].getUrn()));

                    // The full component is loaded by URN because the subtype and configuration
                    // properties are read from Component, not from the summary.
                    Component cmpt = compMgr.getComponent(urn);
                    LOGGER.debug ("Component fetched [" + i + "] Subtype: " + cmpt.getSubtype().getKey().toString());
                    ConfigurationTemplateMetadataImpl meta = new ConfigurationTemplateMetadataImpl();
                    meta.setConfigurationName(cmpt.getDisplayName());
                    meta.setConfigurationPath(compMgr.getComponentPath(cmpt.getUrn()));
                    meta.setConfigurationDescription(cmpt.getDescription());
                    // Without a property getter the entry is still added, with only name, path and
                    // description set.
                    PropertyGetter pg = cmpt.getConfigurationProperties();
                    if (pg != null) {
                        try {
                            LOGGER.debug("Component Properties as XML: " + pg.toXml());
                            LOGGER.debug("Component info: " + pg.getMapElementNames());
                            // These keys mirror the names written by
                            // buildConfigurationTemplateMetadataProperties, so renaming either
                            // side breaks the round trip.
                            meta.setAruId(pg.getAsString("NAME_COMP_PROP_ARU_ID"));
                            meta.setConfigurationGuid(pg.getAsString("NAME_COMP_PROP_GUID"));
                            meta.setConfigurationId(pg.getAsString("NAME_COMP_PROP_ID"));
                            meta.setConfigurationType(pg.getAsString("NAME_COMP_PROP_CONFIG_TYPE"));
                            meta.setConfigurationVersion(pg.getAsString("NAME_COMP_PROP_VERSION"));
                            meta.setDeplProcGuid(pg.getAsString("NAME_COMP_PROP_DP_GUID"));
                            meta.setOuiId(pg.getAsString("NAME_COMP_PROP_OUI_ID"));
                            meta.setPlatformDesc(pg.getAsString("NAME_COMP_PROP_PLAT_DESC"));
                            meta.setUserDefinedValues(ProvCommonComponentUtil.getUserDefinedValues(pg, "NAME_COMP_USER_DEF_VALUES"));
                        } catch (PropertyException e) {
                                throw new ConfigurationException(e);
                        } 
                    }
                    metadata.add(meta);

                    LOGGER.debug("Component fetched [" + i + "] URN: " + compMgr.getComponentPath(cmpt.getUrn()));
                }
            } else {
                LOGGER.debug("No configurations have been fetched");
            }

            return metadata;
        } catch (ComponentException e) {
            // Only ComponentException is wrapped here; a ConfigurationException built from a
            // PropertyException passes straight out of this block.
            throw new ConfigurationException("Exception encountered during Component fetch", e);
        } 
    }

    /**
     * Returns the data stream of the first stored file of the first template whose name matches
     * compName and whose component path begins with path, or null if none qualifies. The search
     * adds a name pattern to the listing's type, revision and subtype criteria. Components are
     * tried in the order findComponents returns them.
     */
    public InputStream getConfigurationTemplateData (Connection conn, String emUser, String path, String compName) throws ConfigurationException {
        ComponentManagerFactory compFactory = null;
        ComponentManager compMgr = null;

        this.setProvisionContext(conn, emUser);
        compFactory = ComponentManagerFactory.getInstance();

        try {
            compMgr  = compFactory.getComponentManager();

            ComponentSearchCriteria criteria = new ComponentSearchCriteria();
            ComponentType compType = ComponentType.fromCode(0);
            criteria.setType(compType.getKey().toString());
            criteria.setRevision ("LATEST_MATCHING");
            criteria.setSubType("SUB_ConfigTmpl");
            // How the pattern is matched is up to ComponentSearchCriteria; the path filter is
            // applied afterwards in the loop below.
            criteria.setNamePattern(compName);
    
            ComponentSummary[] componentsFetched = compMgr.findComponents(criteria);

            if (componentsFetched != null) {
                LOGGER.debug("Component fetched: " + componentsFetched.length);
                for (int i=0; i < componentsFetched.length; i++) {
                    URN urn = componentsFetched[i].getUrn();

                    Component cmpt = compMgr.getComponent(urn);
                    if (cmpt != null) {
                        // Plain prefix test on the path string: path "/Templates" accepts
                        // "/Templates/Web" and also "/TemplatesOld/Web"; a null path throws
                        // NullPointerException from startsWith.
                        if (compMgr.getComponentPath(cmpt.getUrn()).startsWith(path)) {

                            try {
                                // Only the first file entry in iterator order is used; a component
                                // with no entries is passed over and the loop moves to the next
                                // match.
                                Iterator fileEntryIter = cmpt.getFileSet().getFileEntries().iterator();              
                                FileEntry entry = null;
                                if (fileEntryIter.hasNext()) {
                                    entry = (FileEntry)fileEntryIter.next();
                                }

                                if (entry != null) {
                                    return entry.getInputStream();
                                }
                            } catch (StorageException e) {
                                LOGGER.debug ("Exception in fetching component stream: " + e);
                            }
                        }
                    }
                }
            } else {
                LOGGER.debug("No configurations have been fetched");
            }
        } catch (ComponentException e) {
            throw new ConfigurationException("Exception encountered during Component fetch", e);
        } 

        // Reached when nothing matched, no match had a file entry, or every stream fetch failed;
        // callers must handle a null result.
        return null;
    }
}
