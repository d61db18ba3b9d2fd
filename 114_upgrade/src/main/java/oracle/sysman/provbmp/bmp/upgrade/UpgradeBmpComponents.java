/*
 * Upgrades software-library metadata by re-creating pre-NG disk layout, operating system and
 * default image components as components of the BMPType top-level type, then marking the old types
 * and subtypes obsolete. The framework calls before() and after(), and all the work happens in
 * after(). For each old component found by a subtype search, the old component is renamed to a
 * generated name, its properties are read back, and a new component is created with the original
 * display name, parent category and configured flag. Its properties are translated from
 * NAME_-prefixed keys to DISK_ or OS_ keys. The component manager and its extended view are
 * fetched once in the constructor and shared by every step. Errors are logged at info level and
 * swallowed, so a failure ends only the step it happens in.
 */
package oracle.sysman.provbmp.bmp.upgrade;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.swlib.component.ComponentManagerExt;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSearchCriteria;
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
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Upgrade handler for BMP
 */

public class UpgradeBmpComponents implements SwlibMetadataHandler {
    /**
     * One static logger shared by all instances; every message here, including caught exceptions,
     * is written at info level.
     */
    private static Logger                   s_log                                   =
            Logger.getLogger(UpgradeBmpComponents.class);
    /**
     * Set once by initializeComponentManager; if the factory throws ComponentException it stays
     * null and the failure is only logged.
     */
    private ComponentManager                componentManager;
    /**
     * The same object as componentManager, cast to the extended interface; it is used only for the
     * obsoleteType and obsoleteSubtype calls.
     */
    private ComponentManagerExt             componentManagerExt;

    // NG Internal type names of DisplayName
    private String                          BMP_TOP_LEVEL_TYPE_NG                   =
            "BMPType";
    /**
     * Looked up by getComponentState together with BMP_TOP_LEVEL_TYPE_NG; every migrated disk
     * layout component is created with this subtype.
     */
    private String                          DISK_LAYOUT_SUBTYPE_NG                  =
            "Disk Layout";
    /**
     * Shared target subtype: migrated OS components and migrated default images are both created
     * with it, and only their property sets differ.
     */
    private String                          OPERATING_SYSTEM_SUBTYPE_NG            =
            "Operating System";

    // Pre NG Internal type names 
    private String                          PRE_NG_TOP_LEVEL_COMPONENT_TYPE         =
            "COMP_Component";
    /**
     * Disk subtype under COMP_Component; its components are migrated first, and after() then
     * obsoletes the subtype.
     */
    private String                          PRE_NG_DISK_LAYOUT_SUBTYPE              =
            "SUB_Disk";
    /**
     * This and the next two subtypes of COMP_Component are each paired in
     * migrateOperatingSystemComponents with an operating-system label that ends up in OS_TYPE.
     */
    private String                          PRE_NG_LINUX_COMPONENT_SUBTYPE          =
            "SUB_Linux";
    private String                          PRE_NG_OEL_COMPONENT_SUBTYPE            =
            "SUB_OEL";
    private String                          PRE_NG_SUSE_COMPONENT_SUBTYPE           =
            "SUB_Suse";
    /**
     * Parent of the default image subtypes, which are migrated, and of the cluster, single server
     * and OVS subtypes, which are only obsoleted; after() obsoletes this type last of all its
     * subtypes.
     */
    private String                          PRE_NG_IMAGE_TOP_LEVEL_TYPE             =
            "COMP_Image";
    private String                          PRE_NG_LINUX_IMAGE_SUBTYPE              =
            "SUB_DefaultImage";
    private String                          PRE_NG_OEL_IMAGE_SUBTYPE                =
            "SUB_OEL_DefaultImage";
    private String                          PRE_NG_SUSE_IMAGE_SUBTYPE               =
            "SUB_Suse_DefaultImage";
    /**
     * Only passed to markSubTypeAsObsolete; no components of this subtype are searched for or
     * copied.
     */
    private String                          PRE_NG_IMAGE_CLUSTER_SUBTYPE            =
            "NAME_ImageCluster";
    private String                          PRE_NG_SINGLE_SERVER_IMAGE_SUBTYPE      =
            "SUB_SingleServerImage";
    private String                          PRE_NG_OVS_IMAGE_SUBTYPE                =
            "SUB_OVS_DefaultImage";
    /**
     * Obsoleted as a whole top-level type, with no migration of its components.
     */
    private String                          PRE_NG_SUITE_TOP_LEVEL_TYPE             =
            "COMP_Suite";
    /**
     * Obsoleted as a whole top-level type, with no migration of its components.
     */
    private String                          PRE_NG_NETWORK_COMPONENT_TYPE           =
            "COMP_Network";
   

    /**
     * Construction only caches the managers; a ComponentException from the factory is logged, not
     * thrown, so the object is still built in that case.
     */
    public UpgradeBmpComponents() throws SwlibMetadataHandlingException {
        initializeComponentManager();
    }

    /**
     * Takes the factory singleton and caches its manager in both fields; the cast is outside the
     * catch, so a ClassCastException would leave the constructor.
     */
    private void initializeComponentManager() throws SwlibMetadataHandlingException {
        ComponentManagerFactory componentManagerFactory =
                ComponentManagerFactory.getInstance();

        try {
            componentManager = componentManagerFactory.getComponentManager();
            componentManagerExt = (ComponentManagerExt) componentManager;
        }
        catch (ComponentException ce) {
            // The exception is passed as a log parameter rather than rethrown, so callers cannot
            // tell that initialisation failed.
            s_log.info("Exception occured while initializing component manager during BMP upgrade", new Object[] { ce });
        }
    }

    /**
     * Nothing to do in the before method. Everything is done in the after()
     * method
     */
    @Override
    public void before(Map map) throws SwlibMetadataHandlingException {
    }


    /**
     * Finds every component of the pre-NG disk subtype and re-creates it under the NG disk layout
     * subtype. Unlike the OS and image paths, the top-level type lookup sits outside any inner
     * try, so an IllegalArgumentException there reaches the generic Exception handler below.
     */
    private void migrateDiskLayoutComponents() throws SwlibMetadataHandlingException {
        ComponentSummary[] componentSummaries = null;

        try {
            // Stays false when the disk subtype cannot be resolved, which sends control to the
            // else branch that logs and skips.
            boolean foundSubDisk = false;
            ComponentType topLevelComponentType =
                    ComponentType.fromInternalName(PRE_NG_TOP_LEVEL_COMPONENT_TYPE);
            ComponentSubtype diskComponentType = null;
            // getSubtypeFromInternalName reports an unknown name with IllegalArgumentException;
            // the empty catch leaves foundSubDisk false instead of failing the upgrade.
            try {
                diskComponentType = topLevelComponentType
                        .getSubtypeFromInternalName(PRE_NG_DISK_LAYOUT_SUBTYPE);
                foundSubDisk = true;
            }
            catch (IllegalArgumentException e) {
            }

            if (foundSubDisk) {
                // Find all disk layout components
                SearchManager searchManager =
                        ComponentManagerFactory.getInstance().getSearchManager();
                List diskComponentSubtypeList = new ArrayList();
                diskComponentSubtypeList.add(diskComponentType);
                // The filter is built from a one-element subtype list, so the search returns only
                // components of the disk subtype.
                Filter filter = searchManager.createSubTypeFilter(diskComponentSubtypeList);
                // A null result is treated as nothing to migrate; an empty array simply skips the
                // loop.
                componentSummaries = searchManager.search(filter, true);
            
                // Loop through all disk layout components, create new disk
                // layout components with BMP 
                // names. Copy all the properties
                if (null != componentSummaries) {
                    for (int i = 0; i < componentSummaries.length; i++) {
                        // The full component is needed for its parent category URN, while the
                        // editable state is fetched separately because updateComponent takes a
                        // ComponentState.
                        Component component =
                                componentManager.getComponent(componentSummaries[i]
                                        .getUrn());
                        ComponentState oldComponentState =
                                componentManager.getComponentState(componentSummaries[i].getUrn());
                        // The new component is placed in the same category as the old one.
                        URN parentUrn = component.getParentCategoryUrn();
            
                        // Change the display name of current disk layout
                        // component
                        String displayNameOld =
                                componentSummaries[i].getDisplayName();
                        // The original display name is logged before the rename so it can be
                        // matched with the generated name logged next.
                        s_log.info("Old display name for the Disk layout component : " + displayNameOld, new Object[]{});

                        // The timestamp plus the loop index gives each renamed component a
                        // distinct name, even when several are handled within the same
                        // millisecond.
                        String currentTime =
                                String.valueOf(System.currentTimeMillis());

                        // Example: if currentTimeMillis returns 5000 on the third component (i =
                        // 2), the old component is renamed to bmpDiskLayoutComp-5000-2.
                        String newNameForExistingComponent =
                                "bmpDiskLayoutComp-" + currentTime + "-" + String.valueOf(i);
                        s_log.info("New display name for the Disk layout component : " + newNameForExistingComponent, new Object[]{});
                        // The old component takes the generated name, and the new component
                        // created below takes displayNameOld, so users see the original name on
                        // the NG component.
                        oldComponentState.setDisplayName(newNameForExistingComponent);
                        // Properties are read from the component returned by the update, which is
                        // the renamed old component, not from the search summary.
                        Component updatedComponent =
                                componentManager.updateComponent(oldComponentState,
                                        false);
                        PropertyGetter propertyGetter =
                                updatedComponent.getConfigurationProperties();
            
                        // Create a new component state
                        ComponentState compState =
                                getComponentState(BMP_TOP_LEVEL_TYPE_NG,
                                        DISK_LAYOUT_SUBTYPE_NG);

                        // The parent category, display name and configured flag are carried over
                        // from the old component; type and subtype come from the NG names.
                        compState.setParentUrn(parentUrn);
                        compState.setDisplayName(displayNameOld);
                        // The configured flag is passed as the string form of the old component's
                        // configured key.
                        compState.setConfigured(updatedComponent.getConfigured()
                                .getKey().toString());

                        // Set the upload status type to be notrequired

                        compState.setUploadStatus(UploadStatusType
                                .getNotRequired().getKey().toString());
                        // A fresh dictionary for the NG subtype supplies an empty setter, which is
                        // filled only with the translated keys.
                        PropertyDictionary propDict =
                                compState.getPropertyDictionary();
                        // The copy helper catches its own errors, so a partly filled setter can
                        // still be attached and the new component still created.
                        PropertySetter propertySetter = propDict.newProperties();
            
                        // Copy the properties from the old component to the
                        // new one

                        copyPropertiesForDiskLayoutComponent(propertyGetter,
                                propertySetter);

                        // set the new set of properties to the new component
                        // state
                        compState.setConfigurationProperties(propertySetter);

                        // Create a new component with the new state
                        componentManager.newComponent(compState);
                    }
            
                }
            } else {
                // Reached only when the disk subtype lookup threw; nothing is searched or created
                // in that case.
                s_log.info("Could not find subtype " + PRE_NG_DISK_LAYOUT_SUBTYPE +
                        " for top level component type " +
                        PRE_NG_TOP_LEVEL_COMPONENT_TYPE + 
                        " while finding and migrating its components. Skipping.", new Object[]{});
            }
        }
        catch (ComponentException ce) {
            // Each handler, from the most specific to Throwable, logs only the message text; since
            // Throwable is caught, nothing escapes this method, and an error ends the loop for all
            // remaining disk components.
            s_log.info("Exception occured while upgrading disk layout components.", new Object[]{});
            s_log.info(ce.getMessage(), new Object[]{});
        }
        catch (PropertyException pe) {
            s_log.info("Exception occured while upgrading disk layout components.", new Object[]{});
            s_log.info(pe.getMessage(), new Object[]{});
        }
        catch (EntitySearchException ese) {
            s_log.info("Exception occured while upgrading disk layout components.", new Object[]{});
            s_log.info(ese.getMessage(), new Object[]{});
        }
        catch (Exception e) {
            s_log.info("Exception occured while upgrading disk layout components.", new Object[]{});
            s_log.info(e.getMessage(), new Object[]{});
        }
        catch (Throwable t) {
            s_log.info("Exception occured while upgrading disk layout components.", new Object[]{});
            s_log.info(t.getMessage(), new Object[]{});
        }
    }

    /**
     * Runs the three OS subtypes one after another, each through its own call; a failed lookup or
     * search for one subtype returns early without stopping the next.
     */
    private void migrateOperatingSystemComponents() throws SwlibMetadataHandlingException {
        findAndMigrateOsComponents(PRE_NG_TOP_LEVEL_COMPONENT_TYPE,
                PRE_NG_LINUX_COMPONENT_SUBTYPE, "RedHat Enterprise Linux");
        findAndMigrateOsComponents(PRE_NG_TOP_LEVEL_COMPONENT_TYPE,
                PRE_NG_OEL_COMPONENT_SUBTYPE, "Oracle Enterprise Linux");
        findAndMigrateOsComponents(PRE_NG_TOP_LEVEL_COMPONENT_TYPE,
                PRE_NG_SUSE_COMPONENT_SUBTYPE, "SUSE Linux Enterprise Server");
    }

    /**
     * Same flow as the disk layout migration, for one pre-NG OS subtype. Both the type and the
     * subtype are resolved in their own try blocks, so a missing name is logged with its context
     * and the method returns before searching; operatingSystemType is passed through to the
     * property copy.
     */
    private void findAndMigrateOsComponents(String componentType,
                                            String componentSubType,
                                            String operatingSystemType)
                                            throws SwlibMetadataHandlingException {

        try {
            ComponentType topLevelComponentType = null;
            try {
                topLevelComponentType = ComponentType.fromInternalName(componentType);
            } catch (IllegalArgumentException e) {
                s_log.info("Could not find top level component type " +
                        componentType + 
                        " while finding and migrating components of OS component subtype " +
                        componentSubType + ". Skipping.", new Object[]{});
                // Returning here skips only this subtype; migrateOperatingSystemComponents goes on
                // with its next call.
                return;
            }
            
            ComponentSubtype osComponentType = null;
            try {
                osComponentType = topLevelComponentType
                        .getSubtypeFromInternalName(componentSubType);
            }
            catch (IllegalArgumentException e) {
                s_log.info("Could not find subtype " + componentSubType +
                        " for top level component type " +
                        componentType + 
                        " while finding and migrating components of OS component subtype " +
                        componentSubType + ". Skipping.", new Object[]{});
                // A known top-level type without this subtype also skips only this one migration
                // call.
                return;
            }
            
            // Find all operating system components of the current type
            SearchManager searchManager =
                    ComponentManagerFactory.getInstance().getSearchManager();
            // A single-subtype list, so each call searches only the components of the subtype it
            // was given.
            List osComponentSubtypeList = new ArrayList();
            osComponentSubtypeList.add(osComponentType);
            Filter filter = searchManager.createSubTypeFilter(osComponentSubtypeList);
            // The results drive the loop below; a null array means no components are migrated for
            // this subtype.
            ComponentSummary[] componentSummaries = searchManager.search(filter, true);
               
            // Loop through the components in the List, create new operating
            // system components with BMP type names and copy across all
            // the properties. Set the operating system type to be the 
            // subtype from which this component was migrated. 
            if (null != componentSummaries) {
                for (int i = 0; i < componentSummaries.length; i++) {
                    // Fetched for the parent category URN, while the state fetched next is what
                    // gets renamed through updateComponent.
                    Component component =
                            componentManager.getComponent(componentSummaries[i]
                                    .getUrn());
                    ComponentState oldComponentState =
                            componentManager.getComponentState(componentSummaries[i]
                                    .getUrn());
                    URN parentUrn = component.getParentCategoryUrn();
           
                    // Change the display name of current operating system component
                    String displayNameOld =
                            componentSummaries[i].getDisplayName();
                    s_log.info("Old display name for the operating system component : " + displayNameOld, new Object[]{});
                    // The rename uses the same scheme as disk layouts with the prefix bmpOsComp,
                    // e.g. bmpOsComp-5000-0 for the first component when the clock reads 5000.
                    String currentTime =
                            String.valueOf(System.currentTimeMillis());
                    String newNameForExistingComponent =
                            "bmpOsComp-" + currentTime + "-" + String.valueOf(i);
                    s_log.info("New display name for the operating system  component : " + newNameForExistingComponent, new Object[]{});
                    // Renaming the old component first lets the NG component below carry the
                    // original display name.
                    oldComponentState.setDisplayName(newNameForExistingComponent);
                    Component updatedComponent =
                            componentManager.updateComponent(oldComponentState,
                                    false);
                    componentSummaries[i].getState();
                    // The property source is the updated old component, so the values copied are
                    // those stored after the rename.
                    PropertyGetter propertyGetter =
                            updatedComponent.getConfigurationProperties();
            
                    // Create a new component state with BMP names
                    ComponentState compState =
                            getComponentState(BMP_TOP_LEVEL_TYPE_NG,
                                    OPERATING_SYSTEM_SUBTYPE_NG);
            
                    // The NG component inherits the old parent category and the original display
                    // name.
                    compState.setParentUrn(parentUrn);
                    compState.setDisplayName(displayNameOld);
                    // The configured value is copied as the string form of its key, the same way
                    // as for disk layouts.
                    compState.setConfigured(updatedComponent.getConfigured()
                            .getKey().toString());
            
                    // Set the upload status type to be notrequired
                    compState.setUploadStatus(UploadStatusType
                            .getNotRequired().getKey().toString());
                    PropertyDictionary propDict =
                            compState.getPropertyDictionary();
                    // An empty setter for the NG Operating System subtype, filled by the copy
                    // helper with OS_ keys.
                    PropertySetter propertySetter = propDict.newProperties();
             
                    // Copy the properties from the old component to the new one
                    copyPropertiesForOperatingSystemComponent(propertyGetter,
                            propertySetter, operatingSystemType);
            
                    // Set all the new properties on the new component state
                    // object
                    compState.setConfigurationProperties(propertySetter);

                    // Create a new component with the new state
                    componentManager.newComponent(compState);
                }
            }
        }
        catch (IllegalArgumentException e) {
            // ignored
        }
        catch (ComponentException ce) {
            // As in the disk path, the catches end with Throwable, so no error leaves this method
            // and an error stops the remaining components of this subtype only.
            s_log.info("Exception occured while upgrading OS components", new Object[]{});
            s_log.info(ce.getMessage(), new Object[]{});
        }
        catch (PropertyException pe) {
            s_log.info("Exception occured while upgrading OS components", new Object[]{});
            s_log.info(pe.getMessage(), new Object[]{});
        }
        catch (EntitySearchException ese) {
            s_log.info("Exception occured while upgrading OS components", new Object[]{});
            s_log.info(ese.getMessage(), new Object[]{});
        }
        catch (Exception e) {
            s_log.info("Exception occured while upgrading OS components", new Object[]{});
            s_log.info(e.getMessage(), new Object[]{});
        }
        catch (Throwable t) {
            s_log.info("Exception occured while upgrading OS components", new Object[]{});
            s_log.info(t.getMessage(), new Object[]{});
        }
    }

    /**
     * Migrates the three default image subtypes of COMP_Image in a fixed order; each call
     * resolves, searches and logs independently.
     */
    private void migrateDefaultImageComponents() throws SwlibMetadataHandlingException {
        findAndMigrateDefaultImages(PRE_NG_IMAGE_TOP_LEVEL_TYPE , PRE_NG_LINUX_IMAGE_SUBTYPE, "RedHat Enterprise Linux");
        findAndMigrateDefaultImages(PRE_NG_IMAGE_TOP_LEVEL_TYPE , PRE_NG_OEL_IMAGE_SUBTYPE, "Oracle Enterprise Linux");
        findAndMigrateDefaultImages(PRE_NG_IMAGE_TOP_LEVEL_TYPE , PRE_NG_SUSE_IMAGE_SUBTYPE, "SUSE Linux Enterprise Server");
    }

    /**
     * Re-creates each default image of one pre-NG image subtype as a component of the NG Operating
     * System subtype, the same target subtype as OS components. Type and subtype lookups return
     * early with a log message when a name is unknown, and the operating-system label is written
     * to OS_TYPE by the copy helper.
     */
    private void findAndMigrateDefaultImages(String componentType,
                                             String componentSubType,
                                             String operatingSystemType)
                                             throws SwlibMetadataHandlingException {
        try {
            ComponentType topLevelComponentType = null;
            try {
                topLevelComponentType = ComponentType.fromInternalName(componentType);
            } catch (IllegalArgumentException e) {
                s_log.info("Could not find top level component type " +
                        componentType + 
                        " while finding and migrating components of default image component subtype " +
                        componentSubType + ". Skipping.", new Object[]{});
                // Skips only this image subtype; the caller continues with the remaining ones.
                return;
            }

            ComponentSubtype defaultImageComponentType = null;
            try {
                defaultImageComponentType = topLevelComponentType
                        .getSubtypeFromInternalName(componentSubType);
            }
            catch (IllegalArgumentException e) {
                s_log.info("Could not find subtype " + componentSubType +
                        " for top level component type " +
                        componentType +
                        " while finding and migrating components of default image component subtype " +
                        componentSubType +
                        ". Skipping.", new Object[]{});
                // A missing subtype under a known image type is logged with both names and
                // skipped.
                return;
            }

            // Find all default image components of the current type
            SearchManager searchManager =
                    ComponentManagerFactory.getInstance().getSearchManager();
            List defaultImageComponentSubtypeList = new ArrayList();
            defaultImageComponentSubtypeList.add(defaultImageComponentType);
            Filter filter = searchManager.createSubTypeFilter(defaultImageComponentSubtypeList);
            // A null result leaves this subtype with nothing to migrate.
            ComponentSummary[] componentSummaries = searchManager.search(filter, true);
               
            // Loop through the components in the List, create new default
            // image components with BMP type names and copy across all
            // the properties. Set the operating system type to be
            // operating system from which this default image was migrated.
            if (null != componentSummaries) {
                for (int i = 0; i < componentSummaries.length; i++) {
                    Component component =
                            componentManager.getComponent(componentSummaries[i]
                                    .getUrn());
                    ComponentState oldComponentState =
                            componentManager.getComponentState(componentSummaries[i]
                                    .getUrn());
                    // The new image component is created in this same parent category.
                    URN parentUrn = component.getParentCategoryUrn();
       
                    // Change the display name of current default image
                    String displayNameOld =
                            componentSummaries[i].getDisplayName();
                    componentSummaries[i].getState();
                    s_log.info("Old display name for the operating system image : " + displayNameOld, new Object[]{});
                    String currentTime =
                            String.valueOf(System.currentTimeMillis());
                    // Images use the bmpOsImage prefix, e.g. bmpOsImage-5000-1 for the second
                    // image when the clock reads 5000.
                    String newNameForExistingComponent =
                            "bmpOsImage-" + currentTime + "-" + String.valueOf(i);
                    s_log.info("New display name for the operating system  image : " + newNameForExistingComponent, new Object[]{});
                    // The old image keeps the generated name, and displayNameOld moves to the new
                    // component.
                    oldComponentState.setDisplayName(newNameForExistingComponent);
                    Component updatedComponent =
                            componentManager.updateComponent(oldComponentState,
                                    false);
                    PropertyGetter propertyGetter =
                            updatedComponent.getConfigurationProperties();
                    // Create a new component state
                    ComponentState compState =
                            getComponentState(BMP_TOP_LEVEL_TYPE_NG,
                                    OPERATING_SYSTEM_SUBTYPE_NG);
        
                    // Parent, display name and configured flag are carried over, so the NG image
                    // appears in place of the old one.
                    compState.setParentUrn(parentUrn);
                    compState.setDisplayName(displayNameOld);
                    compState.setConfigured(updatedComponent.getConfigured()
                            .getKey().toString());
        
                    // Set the upload status type to be notrequired
                    compState.setUploadStatus(UploadStatusType
                            .getNotRequired().getKey().toString());
                    PropertyDictionary propDict = compState.getPropertyDictionary();
                    // The setter starts empty; copyPropertiesForDefaultImage fills only the image
                    // subset of OS_ keys.
                    PropertySetter propertySetter = propDict.newProperties();
         
                    // Copy the properties from the old component to the new one
                    copyPropertiesForDefaultImage(propertyGetter,
                            propertySetter, operatingSystemType);
        
                    // Set all the new properties on the new component state
                    // object
                    compState.setConfigurationProperties(propertySetter);

                    // Create a new component with the new state
                    componentManager.newComponent(compState);
                }
            }
        }
        catch (ComponentException ce) {
            // As with the other migrations, every error type is logged as a message only and does
            // not propagate.
            s_log.info("Exception occured while upgrading default images", new Object[]{});
            s_log.info(ce.getMessage(), new Object[]{});
        }
        catch (PropertyException pe) {
            s_log.info("Exception occured while upgrading default images", new Object[]{});
            s_log.info(pe.getMessage(), new Object[]{});
        }
        catch (EntitySearchException ese) {
            s_log.info("Exception occured while upgrading default images", new Object[]{});
            s_log.info(ese.getMessage(), new Object[]{});
        }
        catch (Exception e) {
            s_log.info("Exception occured while upgrading default images", new Object[]{});
            s_log.info(e.getMessage(), new Object[]{});
        }
        catch (Throwable t) {
            s_log.info("Exception occured while upgrading default images", new Object[]{});
            s_log.info(t.getMessage(), new Object[]{});
        }

    }

    /**
     * Does all the upgrade activities: 1. Find all the existing components
     * 2. Create new components 3. Copy properties 4. Mark existing prod names
     * as obsolete.
     */
    @Override
    public void after(Map map) throws SwlibMetadataHandlingException {

        // All three migrations run before any type or subtype is obsoleted, so the old names are
        // still in their unobsoleted state while their components are searched and copied.
        try {
            // Disk layout components migration
            migrateDiskLayoutComponents();

            // Default image components migration
            migrateDefaultImageComponents();

            // OS components migration
            migrateOperatingSystemComponents();

            // The network top-level type is obsoleted with no component migration.
            markTopLevelTypeAsObsolete(PRE_NG_NETWORK_COMPONENT_TYPE);

            // The cluster, single server and OVS image subtypes are obsoleted without copying
            // their components.
            markSubTypeAsObsolete(PRE_NG_IMAGE_TOP_LEVEL_TYPE,
                    PRE_NG_IMAGE_CLUSTER_SUBTYPE);

            markSubTypeAsObsolete(PRE_NG_IMAGE_TOP_LEVEL_TYPE,
                    PRE_NG_SINGLE_SERVER_IMAGE_SUBTYPE);

            markSubTypeAsObsolete(PRE_NG_IMAGE_TOP_LEVEL_TYPE,
                   PRE_NG_OVS_IMAGE_SUBTYPE);

            // The suite top-level type is obsoleted whole, with no component migration.
            markTopLevelTypeAsObsolete(PRE_NG_SUITE_TOP_LEVEL_TYPE);
            
            // The disk subtype is obsoleted only after migrateDiskLayoutComponents has copied its
            // components.
            markSubTypeAsObsolete(PRE_NG_TOP_LEVEL_COMPONENT_TYPE,
            		PRE_NG_DISK_LAYOUT_SUBTYPE);
            
            // The three default image subtypes are obsoleted before their parent image type, which
            // follows once all its listed subtypes are done.
            markSubTypeAsObsolete(PRE_NG_IMAGE_TOP_LEVEL_TYPE,
                    PRE_NG_LINUX_IMAGE_SUBTYPE);
            
            markSubTypeAsObsolete(PRE_NG_IMAGE_TOP_LEVEL_TYPE,
                    PRE_NG_OEL_IMAGE_SUBTYPE);
            
            markSubTypeAsObsolete(PRE_NG_IMAGE_TOP_LEVEL_TYPE,
                    PRE_NG_SUSE_IMAGE_SUBTYPE);
            
            // The image top-level type is obsoleted last, after every image subtype named in this
            // method.
            markTopLevelTypeAsObsolete(PRE_NG_IMAGE_TOP_LEVEL_TYPE);
            
            // The three OS subtypes are obsoleted, but their top-level COMP_Component type is not
            // obsoleted in this method.
            markSubTypeAsObsolete(PRE_NG_TOP_LEVEL_COMPONENT_TYPE,
                    PRE_NG_LINUX_COMPONENT_SUBTYPE);
            
            markSubTypeAsObsolete(PRE_NG_TOP_LEVEL_COMPONENT_TYPE,
                    PRE_NG_OEL_COMPONENT_SUBTYPE);
            
            markSubTypeAsObsolete(PRE_NG_TOP_LEVEL_COMPONENT_TYPE,
                    PRE_NG_SUSE_COMPONENT_SUBTYPE);
            

        }
        catch (Exception e) {
            // Each helper catches its own exceptions, so these handlers see only what escapes
            // them; the exception object is passed to the log.
            s_log.info("Exception occured while upgrading BMP components", new Object[]{e});
        }
        catch (Throwable t) {
            s_log.info("Exception occured while upgrading BMP components", new Object[]{t});

        }
    }

    /**
     * Obsoletes one subtype through the extended manager. IllegalArgumentException is logged as
     * already obsoleted and skipped, and any other exception is logged with its object; nothing is
     * rethrown, so after() always goes on to the next call.
     */
    private void markSubTypeAsObsolete(String topLevelType, String subType)
            throws SwlibMetadataHandlingException {
        try {
            componentManagerExt.obsoleteSubtype(topLevelType, subType);
        }
        catch (IllegalArgumentException e) {
            // Exception expected here.
            // Already obsoleted
            s_log.info("Subtype " + subType + " of top-level type " + topLevelType + " already obsoleted. Skipping", new Object[]{});
        }
        catch (Exception e) {
            // Unlike the migration methods, the exception object itself is passed to the log here,
            // not only its message.
            s_log.info("Exception occured while marking " + subType + " as obsolete", new Object[]{e});
        }
    }
    /**
     * Obsoletes a whole top-level type, with the same handling as markSubTypeAsObsolete:
     * IllegalArgumentException means already obsoleted, and other exceptions are logged and
     * swallowed.
     */
    private void markTopLevelTypeAsObsolete(String topLevelType)
            throws SwlibMetadataHandlingException {
            try {
                componentManagerExt.obsoleteType(topLevelType);
            }
            catch (IllegalArgumentException e) {
                // Exception expected here.
                // Already obsoleted
                s_log.info("Top-level type " + topLevelType + " already obsoleted. Skipping", new Object[]{});
            }
            catch (Exception e) {
                // The type name is included so the log shows which obsolete call failed; the
                // following calls in after() still run.
                s_log.info("Exception occured while marking " + topLevelType + " as obsolete", new Object[]{e});
            }
        }

    /**
     * Translates pre-NG OS properties into NG OS_ keys on the given setter. Every value is read
     * and cast before the first set, so a ClassCastException while reading leaves the setter
     * empty. A failure in the user-list conversion leaves the scalar keys set but OS_OSUSERLIST
     * unset; in both cases the error is only logged.
     */
    private void copyPropertiesForOperatingSystemComponent(PropertyGetter pg,
            PropertySetter ps, String operatingSystemType)
            throws SwlibMetadataHandlingException {


        try {
            // Each cast fixes the type the old property must have: Strings for text, Booleans for
            // flags, and an ArrayList for the user list.
            String rootPwd = (String) pg.get("NAME_RootPassword");
            String repositoryUrl = (String) pg.get("NAME_RepositoryURL");
            Boolean installMode = (Boolean) pg.get("NAME_InstallMode");
            String nis = (String) pg.get("NAME_NIS");
            String ntp = (String) pg.get("NAME_NTP");
            String sysctl = (String) pg.get("NAME_SYSCTL");
            String fstab = (String) pg.get("NAME_NFS");
            String initTab = (String) pg.get("NAME_INITTAB");
            String rpmRepositoryName = (String) pg.get("NAME_RpmRepository");
            Boolean rpmLinks = (Boolean) pg.get("NAME_RpmLinks");
            String disk = (String) pg.get("NAME_DISK");
            String firewall = (String) pg.get("NAME_FIREWALL");
            Boolean useUtcClock = (Boolean) pg.get("NAME_UseUtcClock");
            String agentInstallLocation =
                    (String) pg.get("NAME_AGENT_INSTALL_LOC");
            String agentInstallGroup =
                    (String) pg.get("NAME_AGENT_INSTALL_GROUP");
            String agentInstallUser =
                    (String) pg.get("NAME_AGENT_INSTALL_USER");
            String rootPwdConfirm = (String) pg.get("NAME_RootPasswordConf");
            String cpuArch = (String) pg.get("NAME_CPU_ARCH");
            List userList = (ArrayList) pg.get("NAME_UserList");
            String denyRpm = (String) pg.get("NAME_DenyRpm");
            String additionalRpm = (String) pg.get("NAME_AdditionalRpm");
            String hostName = (String) pg.get("NAME_Hostname");
            String authConfig = (String) pg.get("NAME_AUTHCONFIG");
            String timeZone = (String) pg.get("NAME_TimeZone");

            // New java properties
            ps.set("OS_RootPassword", rootPwd);
            // Most keys keep their suffix and only the NAME_ prefix becomes OS_, e.g.
            // NAME_RepositoryURL becomes OS_RepositoryURL with the same value.
            ps.set("OS_RepositoryURL", repositoryUrl);
            ps.set("OS_NIS", nis);
            ps.set("OS_SYSCTL", sysctl);
            ps.set("OS_NTP", ntp);
            ps.set("OS_RpmRepository", rpmRepositoryName);
            ps.set("OS_RpmLinks", rpmLinks);
            ps.set("OS_DISK", disk);
            ps.set("OS_NFS", fstab);
            ps.set("OS_FIREWALL", firewall);
            ps.set("OS_UseUtcClock", useUtcClock);
            // This key does not just swap its prefix: the value stored under
            // NAME_AGENT_INSTALL_LOC is written as OS_AGENT_INSTALL_BASEDIR.
            ps.set("OS_AGENT_INSTALL_BASEDIR", agentInstallLocation);
            ps.set("OS_CPU_ARCH", cpuArch);
            ps.set("OS_AGENT_INSTALL_USER", agentInstallUser);
            ps.set("OS_RootPasswordConf", rootPwdConfirm);
            ps.set("OS_INITTAB", initTab);
            // OS_RPM_LIST is always set to an empty string; no old property is read for it.
            ps.set("OS_RPM_LIST", "");
            ps.set("OS_DenyRpm", denyRpm);
            ps.set("OS_Hostname", hostName);
            ps.set("OS_AGENT_INSTALL_GROUP", agentInstallGroup);
            ps.set("OS_AUTHCONFIG", authConfig);
            ps.set("OS_AdditionalRpm", additionalRpm);
            ps.set("OS_TimeZone", timeZone);
            // OS_TYPE comes from the caller's label, not from the old properties; a component
            // found under SUB_OEL gets the label paired with that subtype in
            // migrateOperatingSystemComponents.
            ps.set("OS_TYPE", operatingSystemType);
            // A null or empty old list still produces an empty OS_OSUSERLIST, so the key is set
            // whenever the code reaches it.
            List newUserList = new ArrayList();

            if (null != userList && userList.size() > 0) {
                for (int i = 0; i < userList.size(); i++) {
                    Map user = new HashMap();
                    // Each user entry must be a HashMap; its five fields are renamed, e.g.
                    // NAME_UserName u1 and NAME_UserGroup g1 become OS_USERNAME u1 and
                    // OS_PRIMARYGROUP g1, and NAME_Sudoer becomes OS_SUDO.
                    Map oldUser = (HashMap) userList.get(i);
                    String userName = (String) oldUser.get("NAME_UserName");
                    String userPwd = (String) oldUser.get("NAME_UserPassword");
                    String userPwdConfirm =
                            (String) oldUser.get("NAME_UserPasswordConfirm");
                    String userGroup = (String) oldUser.get("NAME_UserGroup");
                    String sudoer = (String) oldUser.get("NAME_Sudoer");
                    user.put("OS_USERNAME", userName);
                    user.put("OS_PRIMARYGROUP", userGroup);
                    user.put("OS_PASSWORD", userPwd);
                    user.put("OS_CONFIRM_PASSWORD", userPwdConfirm);
                    user.put("OS_SUDO", sudoer);
                    newUserList.add(user);
                }
            }
            // The list is attached after all users are converted, so a bad entry leaves
            // OS_OSUSERLIST out entirely.
            ps.set("OS_OSUSERLIST", newUserList);
        }
        catch (Exception e) {
            // Both handlers log and return normally, so the caller attaches the setter with
            // whatever keys were set before the failure.
            s_log.info("Exception occured while copying properties for OS component", new Object[]{e});

        }
        catch (Throwable t) {
            s_log.info("Exception occured while copying properties for OS component", new Object[]{t});

        }
    }

    /**
     * Translates five pre-NG disk layout lists (hard disks, partitions, RAIDs, logical volume
     * groups, logical volumes) in that order. Each list is converted element by element into new
     * maps with DISK_ keys and set only when the old list is non-null and non-empty, so an absent
     * or empty list leaves its DISK_ key unset. A cast failure stops all later sections, and the
     * error is logged, not thrown.
     */
    private void copyPropertiesForDiskLayoutComponent(PropertyGetter pg,
            PropertySetter ps) throws SwlibMetadataHandlingException {

        try {
            ArrayList oldHardDisks = (ArrayList) pg.get("NAME_HardDisks");
            List<Map> newHardDisks = new ArrayList<Map>();

            if (null != oldHardDisks && oldHardDisks.size() > 0) {
                for (int i = 0; i < oldHardDisks.size(); i++) {
                    HashMap hardDisk = new HashMap();
                    HashMap hdd = (HashMap) oldHardDisks.get(i);
                    String diskName = (String) hdd.get("NAME_DiskDeviceName");
                    // Disk sizes must be stored as Long and are copied without any unit change.
                    Long maxDiskSize = (Long) hdd.get("NAME_MaxDiskSize");
                    hardDisk.put("DISK_DiskDeviceName", diskName);
                    hardDisk.put("DISK_MaxDiskSize", maxDiskSize);
                    newHardDisks.add(hardDisk);
                }
                // Set only inside the non-empty branch; an old layout without hard disks gets no
                // DISK_HardDisks key at all.
                ps.set("DISK_HardDisks", newHardDisks);
            }

            ArrayList oldPartitions = (ArrayList) pg.get("NAME_Partitions");
            List<Map> newPartitions = new ArrayList<Map>();

            if (null != oldPartitions && oldPartitions.size() > 0) {
                for (int i = 0; i < oldPartitions.size(); i++) {
                    HashMap partition = new HashMap();
                    HashMap part = (HashMap) oldPartitions.get(i);
                    String mountPoint = (String) part.get("NAME_MountPoint");
                    String deviceName =
                            (String) part.get("NAME_DiskDeviceName");
                    String fileSystemType =
                            (String) part.get("NAME_FileSysType");
                    Long partitionSize = (Long) part.get("NAME_PartitionSize");
                    // The mount point also becomes the partition ID, e.g. a partition mounted at
                    // /boot gets DISK_PartitionID /boot and DISK_MountPoint /boot.
                    partition.put("DISK_PartitionID", mountPoint);
                    partition.put("DISK_MountPoint", mountPoint);
                    partition.put("DISK_DiskDeviceName", deviceName);
                    partition.put("DISK_FileSysType", fileSystemType);
                    partition.put("DISK_PartitionSize", partitionSize);
                    newPartitions.add(partition);
                }
                // Partitions are set after hard disks, so an error in this section still leaves
                // DISK_HardDisks on the setter.
                ps.set("DISK_Partitions", newPartitions);
            }

            ArrayList oldRaids = (ArrayList) pg.get("NAME_RAIDs");
            List<Map> newRaids = new ArrayList<Map>();

            if (null != oldRaids && oldRaids.size() > 0) {
                for (int i = 0; i < oldRaids.size(); i++) {
                    HashMap raid = new HashMap();
                    HashMap rd = (HashMap) oldRaids.get(i);
                    String mountPoint = (String) rd.get("NAME_MountPoint");
                    String raidLevel = (String) rd.get("NAME_RAIDLevel");
                    List partitionsList =
                            (ArrayList) rd.get("NAME_Partitions");
                    String fileSystemType =
                            (String) rd.get("NAME_FileSysType");
                    // RAID entries also take their ID from the mount point, the same way as
                    // partitions.
                    raid.put("DISK_RAIDID", mountPoint);
                    raid.put("DISK_MountPoint", mountPoint);
                    raid.put("DISK_RAIDLevel", raidLevel);
                    raid.put("DISK_FileSysType", fileSystemType);
                    // The nested partition list is placed in the new map as the same object read
                    // from the old entry; its elements are not translated to DISK_ keys.
                    raid.put("DISK_Partitions", partitionsList);
                    newRaids.add(raid);
                }
                ps.set("DISK_RAIDs", newRaids);
            }

            ArrayList oldLogicalVolumesGroups =
                    (ArrayList) pg.get("NAME_LogicalVolumeGroups");
            List<Map> newLogicalVolumesGroups = new ArrayList<Map>();

            if (null != oldLogicalVolumesGroups &&
                oldLogicalVolumesGroups.size() > 0) {
                for (int i = 0; i < oldLogicalVolumesGroups.size(); i++) {
                    HashMap logicalVolumeGroup = new HashMap();
                    HashMap lvg = (HashMap) oldLogicalVolumesGroups.get(i);
                    String logicalVolumeGroupName =
                            (String) lvg.get("NAME_LogicalGroupName");
                    // Both nested lists of a volume group are reused as read; only the group name
                    // key changes from NAME_LogicalGroupName to DISK_LogicalGroupName.
                    List raidsList = (ArrayList) lvg.get("NAME_RAIDs");
                    List partitionsList =
                            (ArrayList) lvg.get("NAME_Partitions");
                    logicalVolumeGroup.put("DISK_LogicalGroupName",
                            logicalVolumeGroupName);
                    logicalVolumeGroup.put("DISK_Partitions", partitionsList);
                    logicalVolumeGroup.put("DISK_RAIDs", raidsList);
                    newLogicalVolumesGroups.add(logicalVolumeGroup);
                }
                // Set only when at least one volume group existed in the old layout.
                ps.set("DISK_LogicalVolumeGroups", newLogicalVolumesGroups);
            }

            ArrayList oldLogicalVolumes =
                    (ArrayList) pg.get("NAME_LogicalVolumes");
            List<Map> newLogicalVolumes = new ArrayList<Map>();

            if (null != oldLogicalVolumes && oldLogicalVolumes.size() > 0) {
                for (int i = 0; i < oldLogicalVolumes.size(); i++) {
                    HashMap logicalVolume = new HashMap();
                    HashMap lvg = (HashMap)oldLogicalVolumes.get(i);
                    String mountPoint = (String)lvg.get("NAME_MountPoint");
                    String lvName =
                            (String)lvg.get("NAME_LogicalVolumeName");
                    String lvgName =
                            (String)lvg.get("NAME_LogicalGroupName");
                    String fileSystemType =
                            (String)lvg.get("NAME_FileSysType");
                    // Logical volume sizes come from NAME_PartitionSize as a Long and keep that
                    // suffix under DISK_PartitionSize.
                    Long partitionSize =
                            (Long)lvg.get("NAME_PartitionSize");
                    logicalVolume.put("DISK_MountPoint", mountPoint);
                    logicalVolume.put("DISK_LogicalVolumeName", lvName);
                    logicalVolume.put("DISK_LogicalGroupName", lvgName);
                    logicalVolume.put("DISK_FileSysType", fileSystemType);
                    logicalVolume.put("DISK_PartitionSize", partitionSize);
                    newLogicalVolumes.add(logicalVolume);
                }
                // This is the last section; a failure here leaves the four earlier DISK_ lists
                // already set.
                ps.set("DISK_LogicalVolumes", newLogicalVolumes);
            }
        }
        catch (Exception e) {
            // The handlers log and return, so migrateDiskLayoutComponents still creates the
            // component with the keys copied so far.
            s_log.info("Exception occured while copying properties for disk layout component", new Object[]{e});

        }
        catch (Throwable t) {
            s_log.info("Exception occured while copying properties for disk layout component", new Object[]{t});

        }
    }

    /**
     * Copies the default image subset of OS properties: root password, repositories, clock, RPM
     * lists, hostname, time zone and users; no disk, network or agent keys are read. All reads
     * come before the first set, and OS_TYPE comes from the caller's label, as in the OS component
     * copy.
     */
    private void copyPropertiesForDefaultImage(PropertyGetter pg,
            PropertySetter ps, String operatingSystemType)
            throws SwlibMetadataHandlingException {

        try {

            String rootPwd = (String) pg.get("NAME_RootPassword");
            String repositoryUrl = (String) pg.get("NAME_RepositoryURL");
            String rpmRepositoryName = (String) pg.get("NAME_RpmRepository");
            Boolean useUtcClock = (Boolean) pg.get("NAME_UseUtcClock");
            String rootPwdConfirm = (String) pg.get("NAME_RootPasswordConf");
            List userList = (ArrayList) pg.get("NAME_UserList");
            String denyRpm = (String) pg.get("NAME_DenyRpm");
            String additionalRpm = (String) pg.get("NAME_AdditionalRpm");
            String hostName = (String) pg.get("NAME_Hostname");
            String timeZone = (String) pg.get("NAME_TimeZone");
            
            ps.set("OS_RootPassword", rootPwd);
            ps.set("OS_RepositoryURL", repositoryUrl);
            ps.set("OS_RpmRepository", rpmRepositoryName);
            ps.set("OS_UseUtcClock", useUtcClock);
            ps.set("OS_RootPasswordConf", rootPwdConfirm);
            // As for OS components, OS_RPM_LIST is written as an empty string instead of being
            // copied.
            ps.set("OS_RPM_LIST", "");
            ps.set("OS_DenyRpm" ,denyRpm);
            ps.set("OS_Hostname", hostName);
            ps.set("OS_AdditionalRpm", additionalRpm);
            ps.set("OS_TimeZone", timeZone);
            // The label links the image to the operating system paired with its pre-NG image
            // subtype in migrateDefaultImageComponents.
            ps.set("OS_TYPE", operatingSystemType);

            // Users are converted with the same five-field mapping as in
            // copyPropertiesForOperatingSystemComponent, and an empty list is set when the old one
            // is null or empty.
            List newUserList = new ArrayList();
            if (null != userList && userList.size() > 0) {
                for (int i = 0; i < userList.size(); i++) {
                    Map user = new HashMap();
                    Map oldUser = (HashMap) userList.get(i);
                    String userName = (String) oldUser.get("NAME_UserName");
                    String userPwd = (String) oldUser.get("NAME_UserPassword");
                    String userPwdConfirm =
                            (String) oldUser.get("NAME_UserPasswordConfirm");
                    String userGroup = (String) oldUser.get("NAME_UserGroup");
                    String sudoer = (String) oldUser.get("NAME_Sudoer");
                    user.put("OS_USERNAME", userName);
                    user.put("OS_PRIMARYGROUP", userGroup);
                    user.put("OS_PASSWORD", userPwd);
                    user.put("OS_CONFIRM_PASSWORD", userPwdConfirm);
                    user.put("OS_SUDO", sudoer);
                    newUserList.add(user);
                }
            }
            // Set only after every user converts; a bad entry leaves the key absent and is logged
            // below.
            ps.set("OS_OSUSERLIST", newUserList);
        }
        catch (Exception e) {
            // Errors are logged and swallowed, so findAndMigrateDefaultImages creates the image
            // with the keys set before the failure.
            s_log.info("Exception occured while copying properties for default image component", new Object[]{e});

        }
        catch (Throwable t) {
            s_log.info("Exception occured while copying properties for default image component", new Object[]{t});

        }

    }

    /**
     * Builds search criteria from a type name and a subtype name.
     */
    private ComponentSearchCriteria createSearchCriteria(String componentType, String componentSubType) {
        ComponentSearchCriteria searchCriteria = new ComponentSearchCriteria();
        searchCriteria.setType(componentType);
        searchCriteria.setSubType(componentSubType);
        return searchCriteria;
    }

    /**
     * Builds an empty ComponentState for the named type and subtype. fromInternalName sits outside
     * the try, so its IllegalArgumentException reaches the caller, while a ComponentException from
     * the subtype lookup is logged and null is returned.
     */
    private ComponentState getComponentState(String componentType,String componentSubType) throws SwlibMetadataHandlingException {
        ComponentType compType = ComponentType.fromInternalName(componentType);

        try {
            ComponentSubtype subType = compType.getSubtypeFromInternalName(componentSubType);
            return new ComponentState(compType, subType);
        } 
        catch (ComponentException ce) {
            s_log.info("Exception occured while getting component state for the subtype " + componentSubType + " of the type " + componentType, new Object[]{ce});
            // Callers use the result directly, so a null return ends up in the callers' generic
            // exception handlers.
            return null;
        }
    }


 

}
