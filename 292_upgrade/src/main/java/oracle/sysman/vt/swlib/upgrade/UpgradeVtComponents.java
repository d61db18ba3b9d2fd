/*
 * Moves guest VM template and ISO components from their old top-level types into the
 * Virtualization type, under its Template and Iso subtypes, and then obsoletes the old types. The
 * after hook drives the work: it migrates templates, then ISOs, then obsoletes the switch
 * reconfiguration type and the OVS subtype of the generic component type; the before hook does
 * nothing. For each old component, a migration first gives it a timestamped name. It then builds a
 * new ComponentState that keeps the old display name and parent and copies a few configuration
 * properties. Content is attached according to the copied upload type: the first file of the old
 * file set is uploaded again, a file set points at an HTTP location derived from the external URL,
 * or no file set is attached. HTTP locations created along the way are cached in a static map
 * keyed by base URL, and every failure is logged at info level and swallowed, so after never
 * passes an exception to its caller.
 */
package oracle.sysman.vt.swlib.upgrade;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.swlib.component.ComponentManagerExt;
import oracle.sysman.emInternalSDK.swlib.storage.StorageManagerExt;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentState;
import oracle.sysman.emSDK.swlib.component.ComponentSubtype;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.UploadStatusType;
import oracle.sysman.emSDK.swlib.component.metadata.SwlibMetadataHandler;
import oracle.sysman.emSDK.swlib.component.metadata.SwlibMetadataHandlingException;
import oracle.sysman.emSDK.swlib.component.properties.PropertyDictionary;
import oracle.sysman.emSDK.swlib.component.properties.PropertyException;
import oracle.sysman.emSDK.swlib.component.properties.PropertyGetter;
import oracle.sysman.emSDK.swlib.component.properties.PropertySetter;
import oracle.sysman.emSDK.swlib.component.search.EntitySearchException;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.swlib.component.search.SearchManager;
import oracle.sysman.emSDK.swlib.storage.FileEntry;
import oracle.sysman.emSDK.swlib.storage.FileSet;
import oracle.sysman.emSDK.swlib.storage.ReadOnlyFileSet;
import oracle.sysman.emSDK.swlib.storage.StorageException;
import oracle.sysman.emSDK.swlib.storage.StorageManager;
import oracle.sysman.emSDK.swlib.storage.StorageManagerFactory;
import oracle.sysman.emSDK.swlib.storage.StoragePluginType;
import oracle.sysman.emSDK.swlib.storage.WriteableFileSet;
import oracle.sysman.emSDK.swlib.storage.txfr.FileEntryStreamUploadInfo;
import oracle.sysman.emSDK.swlib.storage.txfr.FileSetStreamUploadInfo;
import oracle.sysman.emSDK.swlib.storage.txfr.FileTransferManager;
import oracle.sysman.emSDK.swlib.storage.txfr.FileTransferManagerFactory;
import oracle.sysman.emSDK.swlib.storage.txfr.TransferException;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Upgrade Handler for Switch Reconfig and Vm model related components.
 *
 */
public class UpgradeVtComponents implements SwlibMetadataHandler
{
    /**
     * Shared by every instance; every message in this class, failures included, is written at info
     * level.
     */
    private static Logger s_log = Logger.getLogger(UpgradeVtComponents.class);

    /**
     * Set by the constructor. If the factory throws a ComponentException, this stays null, because
     * that failure is only logged.
     */
    private ComponentManager        componentManager;
    /**
     * The same object as componentManager, cast to the extension interface that provides
     * obsoleteType and obsoleteSubtype. A ClassCastException from this cast is not caught by
     * initializeComponentManager and leaves the constructor.
     */
    private ComponentManagerExt     componentManagerExt;


    private static Map<String, String> swlibLocationMap = new HashMap<String, String>();

    /**
     * Generic top-level type whose OVS subtype is obsoleted at the end of after; no components are
     * migrated out of it.
     */
    private    String PRE_NG_TOP_LEVEL_COMPONENT_TYPE       = "COMP_Component";

    /**
     * Old type names searched by the two migrations. Each is resolved with
     * ComponentType.fromInternalName, and an IllegalArgumentException from that lookup is treated
     * as the type being absent.
     */
    private    String VT_TEMPLATE_TOP_LEVEL_TYPE_PRE_NG     = "COMP_GVMTemplate";
    private    String VT_ISO_TOP_LEVEL_TYPE_PRE_NG          = "COMP_ISO";
    /**
     * Only obsoleted by after; no components of this type are searched or rebuilt first.
     */
    private    String SWRECONFIG_TOP_LEVEL_TYPE_PRE_NG      = "COMP_SwReconfig";

    /**
     * Subtype of the generic top-level type, obsoleted by after through markSubTypeAsObsolete.
     */
    private    String PRE_NG_OVS_COMPONENT_SUBTYPE          = "SUB_OVS";

   /**
    * Target top-level type for both migrations; the subtype constant passed with it to
    * getComponentState selects Template or Iso.
    */
   private    String VT_TOP_LEVEL_TYPE_NG                   = "Virtualization";


    /**
     * Subtype given to rebuilt template components.
     */
    private    String VT_TEMPLATE_SUBTYPE_NG                = "Template";

    /**
     * Subtype given to rebuilt ISO components.
     */
    private    String VT_ISO_SUBTYPE_NG                     = "Iso";

    /**
     * Default Constructor. Obtains component manager.
     * @throws SwlibMetadataHandlingException
     */
    public UpgradeVtComponents() throws SwlibMetadataHandlingException
    {
        // Any ComponentException while getting the manager is logged, not thrown, so construction
        // succeeds even when the manager fields were not set.
        initializeComponentManager();
    }

    /**
     * Fetches the component manager from the factory singleton and stores it twice, once as the
     * plain interface and once cast to the extension interface.
     */
    private void initializeComponentManager() throws SwlibMetadataHandlingException
    {
        ComponentManagerFactory componentManagerFactory = ComponentManagerFactory.getInstance();

        try
        {
            this.componentManager    = componentManagerFactory.getComponentManager();
            this.componentManagerExt = (ComponentManagerExt)this.componentManager;
        }
        catch (ComponentException ce)
        {
            s_log.info("Failed while initializing the component manager", new Object[]{ce});
        }
    }

    /**
     * Obsoletes a whole top-level type by its internal name. An IllegalArgumentException is read
     * as the type being obsolete already and is only logged; any other Exception is logged as
     * well, so no Exception leaves this method despite its throws clause.
     */
    private void markTopLevelTypeAsObsolete(String topLevelType) throws SwlibMetadataHandlingException
    {
        try
        {
            componentManagerExt.obsoleteType(topLevelType);
        }
        catch (IllegalArgumentException e)
        {
            s_log.info("Top-level type " + topLevelType + " already obsoleted. Skipping", new Object[0]);
        }
        catch (Exception e)
        {
            s_log.info("Failed while marking type: " + topLevelType + " as obsolete", new Object[]{e});
        }
    }

    /**
     * Obsoletes one subtype under the given top-level type. Exceptions are handled as in
     * markTopLevelTypeAsObsolete: IllegalArgumentException counts as already obsolete, and
     * anything else is logged.
     */
    private void markSubTypeAsObsolete(String topLevelType, String subType) throws SwlibMetadataHandlingException
    {
        try
        {
            componentManagerExt.obsoleteSubtype(topLevelType, subType);
        }
        catch (IllegalArgumentException e)
        {
            s_log.info("Subtype " + subType + " of top-level type " + topLevelType + " already obsoleted. Skipping",
                    new Object[0]);
        }
        catch (Exception e)
        {
            s_log.info("Failed while marking subtype: " + subType + " as obsolete", new Object[]{e});
        }
    }

    /**
     * No preparation is needed before the metadata is handled; the map argument is not read.
     */
    @Override
    public void before(Map map) throws SwlibMetadataHandlingException
    {
    }

    /**
     * Runs the steps in a fixed order: the template migration, then the ISO migration, then the
     * two obsolete calls. The map argument is not read.
     */
    @Override
    public void after(Map map) throws SwlibMetadataHandlingException
    {
        try
        {
            // migrateVtTemplateComponents catches everything itself, so a failure there does not
            // stop the ISO migration or the obsolete calls that follow.
            migrateVtTemplateComponents();
            s_log.info("migration of template compoentsn over", new Object[0]);
            migrateVtISOComponents();
            s_log.info("migration of ISO compoentsn over", new Object[0]);
            // No components of the switch reconfiguration type are searched or rebuilt before this
            // type is obsoleted.
            markTopLevelTypeAsObsolete(SWRECONFIG_TOP_LEVEL_TYPE_PRE_NG);
            // The OVS subtype is obsoleted under the generic top-level type, not under any VT
            // type.
            markSubTypeAsObsolete(PRE_NG_TOP_LEVEL_COMPONENT_TYPE, PRE_NG_OVS_COMPONENT_SUBTYPE);
        }
        catch (Exception e)
        {
            s_log.info("Exception occured while upgrading BMP components", new Object[] { e });
        }
        catch (Throwable t)
        {
            // Catching Throwable as well means that even Errors raised during the upgrade are
            // logged and not passed on to the caller.
            s_log.info("Exception occured while upgrading BMP components", new Object[] { t });
        }
    }

    /**
     * Migrates guest vm template components to the Virtualization/Template type.
     * Failures are logged per component; the old top-level type is obsoleted afterwards.
     * @throws SwlibMetadataHandlingException
     */
    private void migrateVtTemplateComponents() throws SwlibMetadataHandlingException
    {
        // Stays null until the search returns; the per-component catch blocks read display names
        // from it.
        ComponentSummary componentSummaries[] = null;

        s_log.info("Entered migrateVtTemplateComponents method", new Object[0]);

        try
        {
            ComponentType vtTemplateComponentType = null;

            try
            {
                // If the old template type is unknown, there is nothing to migrate. The method
                // returns at once, so obsoleteType below is not called for this type.
                vtTemplateComponentType = ComponentType.fromInternalName(VT_TEMPLATE_TOP_LEVEL_TYPE_PRE_NG);
            }
            catch (IllegalArgumentException e)
            {
                s_log.info("Top level type " + VT_TEMPLATE_TOP_LEVEL_TYPE_PRE_NG + " not found. Skipping.",
                        new Object[0]);
                return; // Nothing to do
            }

            // Get all the components that are of the "GVM Template" top-level component type.

            SearchManager searchManager = ComponentManagerFactory.getInstance().getSearchManager();

            List<ComponentType> vtTemplateComponentTypeList = new ArrayList<ComponentType> ();
            vtTemplateComponentTypeList.add(vtTemplateComponentType);

            // The filter matches components of the single old template type in the list.
            Filter          filter = searchManager.createTypeFilter(vtTemplateComponentTypeList);
            componentSummaries     = searchManager.search(filter, true);
            s_log.info("Component summaries length for template is : " + componentSummaries.length, new Object[0]);

            // Each component is handled inside its own try, so a failure on one is logged under
            // its display name and the loop moves on to the next.
            if (null != componentSummaries)
            {
                // Repeat for all components that are of the old component type
                for (int i = 0; i < componentSummaries.length; i++)
                {
                    try
                    {
                        // Load the component in question.

                        Component      component = componentManager.getComponent(componentSummaries[i].getUrn());
                        // The Component supplies the parent category. The ComponentState is the
                        // editable copy used to rename the original and later to read its file
                        // set.
                        ComponentState oldComponentState = componentManager.getComponentState(
                                componentSummaries[i].getUrn());
                        URN            parentUrn         = component.getParentCategoryUrn();
                        String         displayNameOld    = componentSummaries[i].getDisplayName();

                        s_log.info("Old display name for the Vt Template component : " + displayNameOld, new Object[0]);

                        // Example: the summary at index 2 processed at millisecond T is renamed
                        // vtTemplate-T-2. The index keeps the names distinct when several
                        // components are renamed within the same millisecond.
                        String currentTime = String.valueOf(System.currentTimeMillis());
                        String newNameForExistingComponent = "vtTemplate-" + currentTime + "-" + String.valueOf(i);

                        s_log.info("New display name for the Vt Template component : " +
                                newNameForExistingComponent, new Object[0]);

                        // Rename the old component so the new one can take over its display name.
                        oldComponentState.setDisplayName(newNameForExistingComponent);
                        // The rename is stored before the new component is created, so the display
                        // name is free when the new component takes it. If any later step for this
                        // component fails, the rename has already been saved and the original
                        // keeps its timestamped name.
                        Component updatedComponent = componentManager.updateComponent(oldComponentState, false);

                        // Properties are read from the component returned by the update.
                        PropertyGetter propertyGetter = updatedComponent.getConfigurationProperties();

                        // Obtain a new structure containing only the necessary properties.

                        ComponentState compState = getComponentState(VT_TOP_LEVEL_TYPE_NG, VT_TEMPLATE_SUBTYPE_NG);
                        // The new component takes the old parent category and the old display
                        // name, so it appears where the original was.
                        compState.setParentUrn(parentUrn);
                        compState.setDisplayName(displayNameOld);

                        // The configured status is copied through its key. The upload status is
                        // set to not-required whatever way content is attached below.
                        compState.setConfigured(updatedComponent.getConfigured().getKey().toString());
                        compState.setUploadStatus(UploadStatusType.getNotRequired().getKey().toString());

                        // Get the property dictionary of the component state.
                        PropertyDictionary propDict     = compState.getPropertyDictionary();
                        // A fresh property set from the new state's dictionary; only the keys
                        // written by copyPropertiesForVtTemplateComponent get values.
                        PropertySetter     propertySetter = propDict.newProperties();

                        s_log.info("Copying properties for template component", new Object[0]);

                        // Fill in the properties.
                        copyPropertiesForVtTemplateComponent(propertyGetter, propertySetter);

                        s_log.info("Copying properties for template component finished", new Object[0]);

                        // The properties are attached to the state before newComponent is called
                        // in any of the branches below.
                        compState.setConfigurationProperties(propertySetter);

                        // Both values are read back from the new properties, so they hold what the
                        // copy step wrote. Both are null if that step failed before setting them.
                        String uploadType       = (String) propertySetter.get("UPLOAD_TYPE");
                        String externalLocation = (String) propertySetter.get("EXTERNAL_LOCATION");

                        // Only a non-empty UPLOAD_TYPE leads to a newComponent call. When it is
                        // null or empty, no branch runs and no replacement component is created
                        // for this entry, which leaves only the renamed original.
                        if ((null != uploadType) && (!"".equals(uploadType)))
                        {
                            // For Agent, the binary is copied from the original's file set into
                            // new storage, and EXTERNAL_LOCATION is not consulted. Any other
                            // non-empty upload type goes on to the external-location check.
                            if (uploadType.equals("Agent"))
                            {
                                // When the original has no file set, or its file set yields no
                                // entry iterable, the component is still created, only without
                                // files.
                                FileSet oldComponentFileSet = oldComponentState.getFileSet();

                                if (null != oldComponentFileSet)
                                {
                                    Iterable<FileEntry> fileEntries = oldComponentFileSet.getFileEntries();

                                    if (null != fileEntries)
                                    {
                                        // The loop below stops after one next call because j
                                        // becomes 1, so only the first entry is taken and any
                                        // further entries are ignored. With no entries,
                                        // fileEntryWithBinary stays null.
                                        Iterator        fileEntriesIterator = fileEntries.iterator();
                                        int             j                   = 0;
                                        FileEntry       fileEntryWithBinary = null;
                                        InputStream     oldBinaryInputStream = null;

                                        // The try covers opening the stream, creating the
                                        // component and uploading, so the finally closes the old
                                        // stream even if newComponent or uploadFiles throws.
                                        try
                                        {

                                        // Only the first file entry carries the binary.
                                        while (j == 0 && fileEntriesIterator.hasNext())
                                        {
                                            if (j == 0)
                                            {
                                                fileEntryWithBinary = (FileEntry) fileEntriesIterator.next();
                                                j++;
                                            }
                                        }

                                        if (null != fileEntryWithBinary)
                                        {
                                            // Whether a stream can be opened decides whether a
                                            // file set is attached at all; without one, the
                                            // component is created bare.
                                            oldBinaryInputStream = fileEntryWithBinary.getInputStream();
                                        }

                                        if (null != oldBinaryInputStream)
                                        {
                                            StorageManager smgr = StorageManagerFactory.getInstance().getStorageManager();
                                            WriteableFileSet newComponentFileSet = smgr.newDefaultWriteableFileSet();
                                            // The new writable file set declares the same path as
                                            // the old entry. The bytes themselves are sent by the
                                            // upload once the component exists.
                                            newComponentFileSet.addFileEntry(fileEntryWithBinary.getPath());
                                            compState.setFileSet(newComponentFileSet);
                                        }

                                        // The component has to exist before the upload, because
                                        // the upload info below is keyed by its URN.
                                        Component comp = componentManager.newComponent(compState);

                                        if (null != oldBinaryInputStream)
                                        {
                                            FileTransferManager ftmgr = FileTransferManagerFactory.getInstance().getFileTransferManager();
                                            Map<String, FileEntryStreamUploadInfo> streamMap = new HashMap<String, FileEntryStreamUploadInfo>();
                                            // The size, digest and content type are passed on from
                                            // the old entry together with its stream. The map
                                            // holds a single entry under the old path.
                                            Long binarySize = fileEntryWithBinary.getSize();
                                            FileEntryStreamUploadInfo fileEntryStreamUploadInfo = ftmgr.createFileEntryStreamUploadInfo(fileEntryWithBinary.getPath(), oldBinaryInputStream, binarySize, fileEntryWithBinary.getDigest(), fileEntryWithBinary.getContentType());
                                            streamMap.put(fileEntryWithBinary.getPath(), fileEntryStreamUploadInfo);
                                            FileSetStreamUploadInfo fsUploadInfo = ftmgr.createFileSetStreamUploadInfo(comp.getUrn(), streamMap);
                                            // uploadFiles streams the old bytes into the new
                                            // component's file set under that path.
                                            comp = componentManager.uploadFiles(fsUploadInfo);
                                        }
                                        }
                                        finally
                                        {
                                            // closeBinaryStream does nothing on null, which covers
                                            // the cases where no entry or no stream was found.
                                            closeBinaryStream(oldBinaryInputStream);
                                        }
                                    }
                                    else
                                    {
                                        // No entries iterable: the component is created with its
                                        // properties but without a file set.
                                        componentManager.newComponent(compState);
                                    }
                                }
                                else
                                {
                                    // No file set on the original: the component is likewise
                                    // created without files.
                                    componentManager.newComponent(compState);
                                }
                            }
                            else if ((null != externalLocation) && (!"".equals(externalLocation)))
                            {
                                // Records whether the HTTP path below created the component. Every
                                // other outcome in this branch falls back to creating it without a
                                // file set.
                                boolean componentCreated = false;

                                try
                                {
                                    // A string that the URL constructor rejects, such as one with
                                    // no scheme, raises MalformedURLException, which is caught
                                    // below and leads to the fallback.
                                    URL extrenalLocationUrl = new URL(externalLocation);

                                    if (null != extrenalLocationUrl)
                                    {
                                        String protocol = extrenalLocationUrl.getProtocol();
                                        // Only http is handled, compared without regard to case.
                                        // Other schemes, https included, produce a component
                                        // without a file set.
                                        if ((null != protocol) && (protocol.equalsIgnoreCase("http")))
                                        {
                                            String path = extrenalLocationUrl.getPath();
                                            if ((null != path) && (!"".equals(path)))
                                            {
                                                int lastIndexOfBackSlash = path.lastIndexOf("/");

                                                if (lastIndexOfBackSlash == (path.length() - 1))
                                                {
                                                    lastIndexOfBackSlash = path.substring(0, path.length() - 1).lastIndexOf("/");
                                                }

                                                String filename = "";

                                                if (lastIndexOfBackSlash == -1)
                                                {
                                                    filename = path;
                                                }
                                                else
                                                {
                                                    filename = path.substring(lastIndexOfBackSlash + 1, path.length());
                                                }

                                                // The baseUrl is cut from the original string, not
                                                // built from the URL object, by removing the
                                                // filename's length from the end.
                                                String baseUrl = externalLocation.substring(0, externalLocation.length() - filename.length());

                                                StorageManager smgr = StorageManagerFactory.getInstance().getStorageManager();
                                                StorageManagerExt smgrext = (StorageManagerExt)smgr;

                                                // A location is registered once per base URL. Later
                                                // components under the same base URL, in this
                                                // migration or in the ISO one, reuse its name from
                                                // the map.
                                                if (!(swlibLocationMap.containsKey(baseUrl)))
                                                {
                                                    try
                                                    {
                                                        // Location names are VtLocation- followed by the
                                                        // current millisecond.
                                                        String locationName = "VtLocation-" + String.valueOf(System.currentTimeMillis());
                                                        smgrext.saveNewHTTPLocation(locationName, baseUrl);
                                                        // The map entry is added only after the save
                                                        // succeeds. On a StorageException, only the message
                                                        // is logged.
                                                        swlibLocationMap.put(baseUrl, locationName);
                                                    }
                                                    catch (StorageException se)
                                                    {
                                                        s_log.info(se.getMessage(), new Object[0]);
                                                    }
                                                }

                                                // A read-only HTTP file set on the cached location,
                                                // holding one entry named after the filename, with a
                                                // generic binary content type.
                                                ReadOnlyFileSet rfs = smgr.newReadOnlyFileSet(StoragePluginType.HTTP, swlibLocationMap.get(baseUrl));
                                                rfs.addFileEntry(filename, filename, "application/octet-stream", false);
                                                compState.setFileSet(rfs);
                                                componentManager.newComponent(compState);

                                                componentCreated = true;
                                            }
                                        }
                                    }
                                }
                                catch (MalformedURLException mue)
                                {
                                    s_log.info("URL for external location is not valid for the component : " + componentSummaries[i].getDisplayName(), new Object[] { mue });
                                    s_log.info("Component will be created without external location url reference to it", new Object[0]);
                                }

                                // Reached after a malformed URL, a scheme other than http, or an
                                // empty path. The component is then created with its properties
                                // but no file set.
                                if (false == componentCreated)
                                {
                                    componentManager.newComponent(compState);
                                }
                            }
                            else
                            {
                                // Set the component state on the new component
                                componentManager.newComponent(compState);
                            }
                        }
                    }
                    catch (IllegalArgumentException iae)
                    {
                        // These catches differ only in the exception type. Each logs the display
                        // name of the current summary, and the loop goes on with the next one.
                        s_log.info("Upgrade failed for: " + componentSummaries[i].getDisplayName(), new Object[] { iae });
                    }
                    catch (ComponentException ce)
                    {
                        s_log.info("Upgrade failed for: " + componentSummaries[i].getDisplayName(), new Object[] { ce });
                    }
                    catch (PropertyException pe)
                    {
                        s_log.info("Upgrade failed for: " + componentSummaries[i].getDisplayName(), new Object[] { pe });
                    }
                    catch (StorageException se)
                    {
                        s_log.info("Upgrade failed for: " + componentSummaries[i].getDisplayName(), new Object[] { se });
                    }
                    catch (TransferException te)
                    {
                        s_log.info("Upgrade failed for: " + componentSummaries[i].getDisplayName(), new Object[] { te });
                    }
                    catch (Exception e)
                    {
                        s_log.info("Upgrade failed for: " + componentSummaries[i].getDisplayName(), new Object[] { e });
                    }
                    catch (Throwable t)
                    {
                        s_log.info("Upgrade failed for: " + componentSummaries[i].getDisplayName(), new Object[] { t });
                    }
                }
            }

            // Runs after the loop whatever happened to individual components, so the old template
            // type is obsoleted even when some of them were not migrated.
            componentManagerExt.obsoleteType(VT_TEMPLATE_TOP_LEVEL_TYPE_PRE_NG);
            s_log.info("migrate template components finished", new Object[0]);

        }
        catch (IllegalArgumentException iae)
        {
            // These catches cover failures outside the per-component loop, such as the search
            // itself. In that case the method ends without obsoleting the old type.
            s_log.info("Upgrade failed for Vt Template components", new Object[] { iae });
        }
        catch (ComponentException ce)
        {
            s_log.info("Upgrade failed for Vt Template components", new Object[] { ce });
        }
        catch (EntitySearchException ese)
        {
            s_log.info("Upgrade failed for Vt Template components", new Object[] { ese });
        }
        catch (Exception e)
        {
            s_log.info("Upgrade failed for Vt Template components", new Object[] { e });
        }
        catch (Throwable t)
        {
            s_log.info("Upgrade failed for Vt Template components", new Object[] { t });
        }
    }

    /**
     * Follows the same steps as migrateVtTemplateComponents for the old ISO type. It builds
     * Virtualization/Iso components, renames originals to vtIso- plus millisecond and index, and
     * copies properties through copyPropertiesForVtISOComponent.
     */
    private void migrateVtISOComponents() throws SwlibMetadataHandlingException
    {

        ComponentSummary componentSummaries[] = null;

        s_log.info("Entered migrateVtISOComponents", new Object[0]);

        try
        {
        ComponentType vtTemplateComponentType = null;

        try
        {
            // An unknown old ISO type ends the method at once, before the search and before
            // obsoleteType.
            vtTemplateComponentType = ComponentType.fromInternalName(VT_ISO_TOP_LEVEL_TYPE_PRE_NG);
        }
        catch (IllegalArgumentException e)
        {
            s_log.info("Top-level type " + VT_ISO_TOP_LEVEL_TYPE_PRE_NG + " not found. Skipping.",
                    new Object[0]);
            return; // Nothing to do
        }

        // Get all the components that are of the "ISO" top-level component type.

        SearchManager   searchManager = ComponentManagerFactory.getInstance().getSearchManager();
        List<ComponentType> vtTemplateComponentTypeList = new ArrayList<ComponentType> ();
        vtTemplateComponentTypeList.add(vtTemplateComponentType);
        Filter          filter = searchManager.createTypeFilter(vtTemplateComponentTypeList);
        // Only components of the old ISO type match the filter.
        componentSummaries     = searchManager.search(filter, true);
        s_log.info("Length of component summaries for ISO components : " + componentSummaries.length,
                new Object[0]);

        if (null != componentSummaries)
            {
            // Repeat for all components that are of the old component type
            for (int i = 0; i < componentSummaries.length; i++)
            {
                try
                {
                    // Load the component in question.

                    Component         component = componentManager.getComponent(componentSummaries[i].getUrn());
                    ComponentState    oldComponentState = componentManager.getComponentState(
                            componentSummaries[i].getUrn());
                    URN               parentUrn         = component.getParentCategoryUrn();
                    String            displayNameOld    = componentSummaries[i].getDisplayName();

                    s_log.info("Old display name for the Vt Iso component : " + displayNameOld, new Object[0]);

                    String currentTime = String.valueOf(System.currentTimeMillis());
                    // Example: the summary at index 0 processed at millisecond T is renamed
                    // vtIso-T-0.
                    String newNameForExistingComponent = "vtIso-" + currentTime + "-" + String.valueOf(i);

                    s_log.info("New display name for the Vt Iso component : " +
                            newNameForExistingComponent, new Object[0]);

                    // Rename the old component so the new one can take over its display name.
                    oldComponentState.setDisplayName(newNameForExistingComponent);
                    // The rename is saved before the replacement takes the display name; if a
                    // later step fails, the original keeps the timestamped name.
                    Component updatedComponent = componentManager.updateComponent(oldComponentState, false);

                    PropertyGetter propertyGetter = updatedComponent.getConfigurationProperties();

                     // Obtain a new structure containing only the necessary properties.

                    ComponentState compState = getComponentState(VT_TOP_LEVEL_TYPE_NG, VT_ISO_SUBTYPE_NG);
                    compState.setParentUrn(parentUrn);
                    compState.setDisplayName(displayNameOld);
                    compState.setConfigured(updatedComponent.getConfigured().getKey().toString());
                    compState.setUploadStatus(UploadStatusType.getNotRequired().getKey().toString());

                     // Get the property dictionary of the component state.
                    PropertyDictionary propDict     = compState.getPropertyDictionary();
                    PropertySetter     propertySetter = propDict.newProperties();

                    s_log.info("Copying properties for iso component", new Object[0]);
                    // For ISO components, only UPLOAD_TYPE and EXTERNAL_LOCATION are set on the
                    // new properties.
                    copyPropertiesForVtISOComponent(propertyGetter, propertySetter);
                    s_log.info("Copying properties for iso component finished", new Object[0]);
                    compState.setConfigurationProperties(propertySetter);

                    String uploadType = (String) propertySetter.get("UPLOAD_TYPE");
                    String externalLocation = (String) propertySetter.get("EXTERNAL_LOCATION");

                    // The same rule as for templates applies: a null or empty UPLOAD_TYPE means no
                    // replacement component is created.
                    if ((null != uploadType) && (!"".equals(uploadType)))
                    {
                        if (uploadType.equals("Agent"))
                        {
                            FileSet oldComponentFileSet = oldComponentState.getFileSet();

                            if (null != oldComponentFileSet)
                            {
                                Iterable<FileEntry> fileEntries = oldComponentFileSet.getFileEntries();

                                if (null != fileEntries)
                                {
                                    Iterator            fileEntriesIterator = fileEntries.iterator();
                                    int                 j                   = 0;
                                    FileEntry           fileEntryWithBinary = null;
                                    InputStream         oldBinaryInputStream = null;

                                    // As in the template path, the finally closes the old stream
                                    // whether the creation and upload succeed or not.
                                    try
                                    {

                                    // Only the first file entry carries the binary.
                                    while (j == 0 && fileEntriesIterator.hasNext())
                                    {
                                        if (j == 0)
                                        {
                                            fileEntryWithBinary = (FileEntry) fileEntriesIterator.next();
                                            j++;
                                        }
                                    }

                                    if (null != fileEntryWithBinary)
                                    {
                                        oldBinaryInputStream = fileEntryWithBinary.getInputStream();
                                    }

                                    if (null != oldBinaryInputStream)
                                    {
                                        StorageManager      smgr = StorageManagerFactory.getInstance().getStorageManager();
                                        WriteableFileSet    newComponentFileSet = smgr.newDefaultWriteableFileSet();
                                        newComponentFileSet.addFileEntry(fileEntryWithBinary.getPath());
                                        compState.setFileSet(newComponentFileSet);
                                    }

                                    Component comp = componentManager.newComponent(compState);

                                    if (null != oldBinaryInputStream)
                                    {
                                        FileTransferManager ftmgr = FileTransferManagerFactory.getInstance().getFileTransferManager();
                                        Map<String, FileEntryStreamUploadInfo> streamMap = new HashMap<String, FileEntryStreamUploadInfo>();
                                        Long binarySize = fileEntryWithBinary.getSize();
                                        FileEntryStreamUploadInfo fileEntryStreamUploadInfo = ftmgr.createFileEntryStreamUploadInfo(fileEntryWithBinary.getPath(), oldBinaryInputStream, binarySize, fileEntryWithBinary.getDigest(), fileEntryWithBinary.getContentType());
                                        streamMap.put(fileEntryWithBinary.getPath(), fileEntryStreamUploadInfo);
                                        FileSetStreamUploadInfo fsUploadInfo = ftmgr.createFileSetStreamUploadInfo(comp.getUrn(), streamMap);
                                        comp = componentManager.uploadFiles(fsUploadInfo);
                                    }
                                    }
                                    finally
                                    {
                                        closeBinaryStream(oldBinaryInputStream);
                                    }
                                }
                                else
                                {
                                    componentManager.newComponent(compState);
                                }
                            }
                            else
                            {
                                componentManager.newComponent(compState);
                            }
                        }
                        else if ((null != externalLocation) && (!"".equals(externalLocation)))
                        {
                            boolean componentCreated = false;
                            try
                            {
                                URL extrenalLocationUrl = new URL(externalLocation);

                                if (null != extrenalLocationUrl)
                                {
                                    String protocol = extrenalLocationUrl.getProtocol();

                                    if ((null != protocol) && (protocol.equalsIgnoreCase("http")))
                                    {
                                        String path = extrenalLocationUrl.getPath();

                                        if ((null != path) && (!"".equals(path)))
                                        {
                                            int lastIndexOfBackSlash = path.lastIndexOf("/");

                                            if (lastIndexOfBackSlash == (path.length() - 1))
                                            {
                                                lastIndexOfBackSlash = path.substring(0, path.length() - 1).lastIndexOf("/");
                                            }

                                            String filename = "";

                                            if (lastIndexOfBackSlash == -1)
                                            {
                                                filename = path;
                                            }
                                            else
                                            {
                                                filename = path.substring(lastIndexOfBackSlash + 1, path.length());
                                            }

                                            String baseUrl = externalLocation.substring(0, externalLocation.length() - filename.length());
                                            StorageManager smgr = StorageManagerFactory.getInstance().getStorageManager();
                                            StorageManagerExt smgrext = (StorageManagerExt)smgr;

                                            // The map is shared with the template migration, which
                                            // runs first, so an ISO under a base URL already used
                                            // by a template reuses that location.
                                            if (!(swlibLocationMap.containsKey(baseUrl)))
                                            {
                                                try
                                                {
                                                    String locationName = "VtLocation-" + String.valueOf(System.currentTimeMillis());
                                                    smgrext.saveNewHTTPLocation(locationName, baseUrl);
                                                    swlibLocationMap.put(baseUrl, locationName);
                                                }
                                                catch (StorageException se)
                                                {
                                                    s_log.info(se.getMessage(), new Object[0]);
                                                }
                                            }

                                            ReadOnlyFileSet rfs = smgr.newReadOnlyFileSet(StoragePluginType.HTTP, swlibLocationMap.get(baseUrl));
                                            rfs.addFileEntry(filename, filename, "application/octet-stream", false);

                                            compState.setFileSet(rfs);
                                            componentManager.newComponent(compState);
                                            componentCreated = true;
                                        }
                                    }
                                }
                            }
                            catch (MalformedURLException mue)
                            {
                                s_log.info("URL for external location is not valid for the component : " + componentSummaries[i].getDisplayName(), new Object[] { mue });
                                s_log.info("Component will be created without external location url reference to it", new Object[0]);
                            }

                            // Reached after a malformed URL, a scheme other than http or an empty
                            // path; the ISO component is created without a file set.
                            if (false == componentCreated)
                            {
                                componentManager.newComponent(compState);
                            }
                        }
                        else
                        {
                            componentManager.newComponent(compState);
                        }
                    }
                }
                catch (IllegalArgumentException iae)
                {
                    s_log.info("Upgrade failed for: " + componentSummaries[i].getDisplayName(), new Object[] { iae });
                }
                catch (ComponentException ce)
                {
                    s_log.info("Upgrade failed for: " + componentSummaries[i].getDisplayName(), new Object[] { ce });
                }
                catch (PropertyException pe)
                {
                    s_log.info("Upgrade failed for: " + componentSummaries[i].getDisplayName(), new Object[] { pe });
                }
                catch (StorageException se)
                {
                    s_log.info("Upgrade failed for: " + componentSummaries[i].getDisplayName(), new Object[] { se });
                }
                catch (TransferException te)
                {
                    s_log.info("Upgrade failed for: " + componentSummaries[i].getDisplayName(), new Object[] { te });
                }
                catch (Exception e)
                {
                    s_log.info("Upgrade failed for: " + componentSummaries[i].getDisplayName(), new Object[] { e });
                }
                catch (Throwable t)
                {
                    s_log.info("Upgrade failed for: " + componentSummaries[i].getDisplayName(), new Object[] { t });
                }
            }
        }

        // As in the template path, the old ISO type is obsoleted after the loop whatever the
        // per-component outcomes were.
        componentManagerExt.obsoleteType(VT_ISO_TOP_LEVEL_TYPE_PRE_NG);
            s_log.info("migrate of VT iso components finished", new Object[0]);
        }
        catch (IllegalArgumentException iae)
        {
            s_log.info("Upgrade failed for Vt Iso components", new Object[] { iae });
        }
        catch (ComponentException ce)
        {
            s_log.info("Upgrade failed for Vt Iso components", new Object[] { ce });
        }
        catch (EntitySearchException ese)
        {
            s_log.info("Upgrade failed for Vt Iso components", new Object[] { ese });
        }
        catch (Exception e)
        {
            s_log.info("Upgrade failed for Vt Iso components", new Object[] { e });
        }
        catch (Throwable t)
        {
            s_log.info("Upgrade failed for Vt Iso components", new Object[] { t });
        }
    }

    /**
     * Copies appropriate configuration properties of iso component
     *
     * @param pg
     *            Reader for the configuration property dictionary of the old component state.
     * @param ps
     *            Writer for the configuration property dictionary of the ISO(new component).
     * @throws SwlibMetadataHandlingException
     */
    private void copyPropertiesForVtISOComponent(PropertyGetter pg, PropertySetter ps)
            throws SwlibMetadataHandlingException
    {
        // Any failure, such as a property value that is not a String, is logged and swallowed. The
        // setter may then lack UPLOAD_TYPE and EXTERNAL_LOCATION, and the caller creates no
        // replacement for that component.
        try
        {
            // Read the properties of the old component state.
            String externalLocation  = (String) pg.get("NAME_ExternalLoc");
            String operatingSystemName = (String) pg.get("NAME_OSName");
            String operatingSystemType = (String) pg.get("NAME_OSType");
            String uploadHostName    = (String) pg.get("NAME_UploadHostName");
            String uploadFileName    = (String) pg.get("NAME_UploadFileName");
            String uploadType        = (String) pg.get("NAME_UploadType");
            String vtType            = (String) pg.get("NAME_VTType");

            // Fill in the writable property dictionary of the new component.
            ps.set("UPLOAD_TYPE", uploadType);
            ps.set("EXTERNAL_LOCATION", externalLocation);
        }
        catch (Exception e)
        {
            s_log.info("Copy properties failed for Vt ISO component", new Object[] { e });
        }
    }


    /**
     * Copies appropriate configuration properties of template component
     *
     * @param pg
     *            Reader for the configuration property dictionary of the old component state.
     * @param ps
     *            Writer for the configuration property dictionary of the template (new component).
     * @throws SwlibMetadataHandlingException
     */
    private void copyPropertiesForVtTemplateComponent(PropertyGetter pg, PropertySetter ps)
            throws SwlibMetadataHandlingException
    {
        // Failures are logged and swallowed here too. An exception part-way through leaves the
        // keys set so far, and the later keys stay unset.
        try
        {
            // Read the properties of the old component state.
            String externalLocation  = (String) pg.get("NAME_ExternalLoc");
            String serverPoolLocation = (String) pg.get("NAME_LocationOnServerPool");
            String operatingSystemName = (String) pg.get("NAME_OSName");
            String operatingSystemType = (String) pg.get("NAME_OSType");
            String type              = (String) pg.get("NAME_Type");
            String uploadHostName    = (String) pg.get("NAME_UploadHostName");
            String virtualMachineName = (String) pg.get("NAME_VirtualMachineName");
            String uploadFileName    = (String) pg.get("NAME_UploadFileName");
            String serverPoolName    = (String) pg.get("NAME_ServerPoolName");
            String uploadType        = (String) pg.get("NAME_UploadType");
            String vtType            = (String) pg.get("NAME_VTType");

            // Fill in the writable property dictionary of the new component.
            ps.set("OS_TYPE", operatingSystemType);
            // The OS name and type are carried over exactly as read from the old properties.
            ps.set("OS_NAME", operatingSystemName);

            // Old codes map as follows: pvm becomes Para Virtualized, hvm becomes Hardware
            // Virtualized, and pvm/hvm becomes Both. The match is case-sensitive, and a null or
            // any other value leaves VT_TYPE unset.
            if (null != vtType)
            {
                if (vtType.equals("pvm"))
                {
                    ps.set("VT_TYPE", "Para Virtualized");
                }
                else if (vtType.equals("hvm"))
                {
                    ps.set("VT_TYPE", "Hardware Virtualized");
                }
                else if (vtType.equals("pvm/hvm"))
                {
                    ps.set("VT_TYPE", "Both");
                }
            }

            // Written last, so an exception in the earlier sets leaves these two unset, and the
            // caller then treats the component as having no upload type.
            ps.set("UPLOAD_TYPE", uploadType);
            ps.set("EXTERNAL_LOCATION", externalLocation);

        }
        catch (Exception e)
        {
            s_log.info("Copy properties failed for Vt ISO component", new Object[] { e });
        }
    }


    /**
     * Closes the stream when one is given. An IOException on close is only logged, so it never
     * replaces an exception already leaving the caller's try.
     */
    private void closeBinaryStream(InputStream in)
    {
        if (null != in)
        {
            try
            {
                in.close();
            }
            catch (IOException ioe)
            {
                s_log.info("Failed to close the binary input stream", new Object[] { ioe });
            }
        }
    }

    /**
     * Creates the component state objects based on the component and subtype names
     *
     * @param componentType
     *            - Component Type
     * @param componentSubType
     *            - Component Sub Type
     * @return the new component state, or null if the subtype could not be resolved
     * @throws SwlibMetadataHandlingException
     */
    private ComponentState getComponentState(String componentType, String componentSubType) throws SwlibMetadataHandlingException
    {
        // fromInternalName is outside the try, so an IllegalArgumentException for an unknown type
        // leaves this method and reaches the caller's per-component catch.
        ComponentType    compType = ComponentType.fromInternalName(componentType);

        try {

        ComponentSubtype subType  = compType.getSubtypeFromInternalName(componentSubType);
        ComponentState   compState = new ComponentState(compType, subType);

        return compState;

        } catch (ComponentException ce) {

            s_log.info("Failed to get the component state", new Object[] { ce });
        }

        return null;
    }
}
