package oracle.sysman.ssa.dbaas.model.common.util;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import oracle.sysman.emInternalSDK.core.provapp.datahandler.exception.ProvAppMissingDataException;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppIllegalDataFormatException;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppMetadataNotFoundException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.job.model.Status;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentCategory;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentState;
import oracle.sysman.emSDK.swlib.component.ComponentSubtype;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.Describeable;
import oracle.sysman.emSDK.swlib.component.properties.PropertyException;
import oracle.sysman.emSDK.swlib.component.properties.PropertyGetter;
import oracle.sysman.emSDK.swlib.component.search.ANDFilter;
import oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum;
import oracle.sysman.emSDK.swlib.component.search.EntitySearchException;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.swlib.component.search.SearchManager;
import oracle.sysman.emSDK.swlib.component.search.SearchProperty;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.profile.SsaProfileBuilderComponent;
import oracle.sysman.ssa.common.model.util.SsaSwlibManager;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;
import oracle.sysman.ssa.dbaas.model.dbprov.SsaThinProvAdapter;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.thinprov.ThinProfileComponent;

public class SsaDbLifecycleOperationHelper {
    private static Logger s_log = Logger.getLogger(SsaDbLifecycleOperationHelper.class);
    /**
     * Not read anywhere in this class.
     */
    private static Properties prop = new Properties();

    /**
     * Method to add data to the placeholder component
     *
     * @param inputParams
     * @param targetInstance
     * @return
     * @throws ServiceRequestException
     */
    public static Component createComponent(Map<String, Object> inputParams, TargetInstance targetInstance)
            throws ServiceRequestException {
        s_log.info("Creating component for profile");
        Component placeHolderComp = null;
        SsaProfileBuilderComponent profileBuilder = new SsaProfileBuilderComponent();
        try {
            // Each call here pairs getSecurityContext with getConnection so that the connection
            // comes from the current security context.
            EMSecurityContext.getSecurityContext();
            // The true flag and the target instance are passed straight to the profile builder.
            // Every checked failure is rethrown as ServiceRequestException after being logged.
            placeHolderComp = profileBuilder.createComponent(inputParams,
                    EMSecurityContext.getConnection(), true, targetInstance);
        } catch (ComponentException componentException) {
            ServiceRequestException serviceException = new ServiceRequestException(
                    "Error occured while creating component", componentException);
            s_log.severe(serviceException.getMessage());
            throw serviceException;
        } catch (PropertyException propertyException) {
            ServiceRequestException serviceException = new ServiceRequestException(
                    "Error occured while accessing property", propertyException);
            s_log.severe(serviceException.getMessage());
            throw serviceException;
        } catch (ProvAppMissingDataException provAppMissingDataException) {
            ServiceRequestException serviceException = new ServiceRequestException(
                    "Required data was missing.", provAppMissingDataException);
            s_log.severe(serviceException.getMessage());
            throw serviceException;
        } catch (InvalidEntityException invalidEntityException) {
            ServiceRequestException serviceException = new ServiceRequestException(
                    "Invalid entity specified.", invalidEntityException);
            s_log.severe(serviceException.getMessage());
            throw serviceException;
        } catch (SQLException sqlException) {
            ServiceRequestException serviceException = new ServiceRequestException(
                    "Error occured while executing sql query", sqlException);
            s_log.severe(serviceException.getMessage());
            throw serviceException;
        } catch (EntitySearchException entitySearchException) {
            ServiceRequestException serviceException = new ServiceRequestException(
                    "Error occured while searching entity", entitySearchException);
            s_log.severe(serviceException.getMessage());
            throw serviceException;
        }
        return placeHolderComp;
    }

    /**
     * Method to verify if user thin provisioning is initialized on the target
     *
     * @param targetName
     * @param targetType
     * @return
     * @throws ServiceRequestException
     */
    public static boolean isTargetUserProvisioned(String targetName, String targetType)
            throws ServiceRequestException {
        s_log.info("Checking if target User is provisioned");
        try {
            SsaThinProvAdapter provAdapter = SsaThinProvAdapter.getInstance();
            EMSecurityContext.getSecurityContext();
            // The check runs against the current security connection. Metadata and data format
            // errors are wrapped, not swallowed.
            boolean isTargetUserProvisioned = provAdapter.isTargetThinProvisioned(targetName,
                    targetType, EMSecurityContext.getConnection());
            return isTargetUserProvisioned;
        } catch (ProvAppMissingDataException provAppMissingDataException) {
            ServiceRequestException serviceException = new ServiceRequestException(
                    "Required data was missing.", provAppMissingDataException);
            s_log.severe(serviceException.getMessage());
            throw serviceException;
        } catch (InvalidEntityException invalidEntityException) {
            ServiceRequestException serviceException = new ServiceRequestException(
                    "Invalid entity specified.", invalidEntityException);
            s_log.severe(serviceException.getMessage());
            throw serviceException;
        } catch (SQLException sqlException) {
            ServiceRequestException serviceException = new ServiceRequestException(
                    "Error occured while executing sql query", sqlException);
            s_log.severe(serviceException.getMessage());
            throw serviceException;
        } catch (ProvAppMetadataNotFoundException provAppMetadataNotFoundException) {
            ServiceRequestException serviceException = new ServiceRequestException(
                    "Metadata not found", provAppMetadataNotFoundException);
            s_log.severe(serviceException.getMessage());
            throw serviceException;
        } catch (ProvAppIllegalDataFormatException provAppIllegalDataFormatException) {
            ServiceRequestException serviceException = new ServiceRequestException(
                    "Illegal data format specified", provAppIllegalDataFormatException);
            s_log.severe(serviceException.getMessage());
            throw serviceException;
        }
    }

    /**
     * Method to set dynamic configuration data on the given variable
     *
     * @param configData
     * @param variableName
     * @param dynamicConfigData
     * @throws ServiceRequestException
     */
    public static void setDynamicConfigData(ConfigData configData, String variableName,
                                            ConfigData dynamicConfigData)
            throws ServiceRequestException {
        s_log.info("setting dynamic configuration data");
        // Assumes the variable exists in configData. Locked variables are reported as
        // ServiceRequestException.
        Variable<ConfigData> dynamicVal = configData.getVar(variableName);
        try {
            dynamicVal.setValue(dynamicConfigData);
        } catch (LockedVariableException lockedVariableException) {
            ServiceRequestException serviceException = new ServiceRequestException(
                    "Variable mentioned is locked.", lockedVariableException);
            s_log.severe(serviceException.getMessage());
            throw serviceException;
        }
    }

    /**
     * Method to check procedure status
     *
     * @param submissionGuid
     * @throws ServiceRequestException
     */
    public static void checkProcedureStatus(String submissionGuid) throws ServiceRequestException {
        s_log.info("Checking if procedure is running");

        try {
            EMSecurityContext.getSecurityContext();
            Status procStatus = ProcedureManagerFactory
                    .instance(EMSecurityContext.getConnection())
                    .getExecutionManager()
                    .getStatus(submissionGuid);
            s_log.info("procedure status :" + procStatus);
            // Only EXECUTING blocks the caller. A null status or any other state passes without
            // error.
            if ((null != procStatus) && (procStatus.equals(Status.EXECUTING))) {
                ServiceRequestException serviceException = new ServiceRequestException(
                        "Illegal data format specified",
                        new Exception("to be deleted profile is in progress."));
                s_log.severe(serviceException.getMessage());
                throw serviceException;
            }
        } catch (SQLException sqlException) {
            ServiceRequestException serviceException = new ServiceRequestException(
                    "Error occured while executing sql query", sqlException);
            s_log.severe(serviceException.getMessage());
            throw serviceException;
        }
    }

    /**
     * Method to check if profile can be deleted
     *
     * @param internalPath
     * @throws ServiceRequestException
     */
    public static void checkThinProfileDeletable(String internalPath) throws ServiceRequestException {
        s_log.info("Checking if profile is deletable");

        // Guards removal in finally so that only a context this method established is cleared.
        boolean ctxSet = false;
        SsaSwlibManager swlibMgr = new SsaSwlibManager();

        try {
            EMSecurityContext.getSecurityContext();
            // The context is removed in finally only when this call reports it was set, so a
            // context owned by someone else is left alone.
            ctxSet = swlibMgr.setProvisionContext(EMSecurityContext.getConnection(),
                    "CLOUD_ENGINE_USER");
            ComponentManager cmgr = ComponentManagerFactory.getInstance().getComponentManager();

            // A path with no URN, or a URN with no component, passes silently and is treated as
            // deletable.
            URN compUrn = cmgr.getURNForInternalPath(internalPath);
            if (null != compUrn) {
                Component comp = cmgr.getComponent(compUrn);
                if (null != comp) {
                    ComponentState cs = new ComponentState(comp);
                    PropertyGetter props = cs.getConfigurationProperties();
                    // Reading the data content URN and resolving its path throws on a malformed or
                    // missing value. That aborts the check before the snapshot test runs.
                    String dbCompUrn = props.getPropertyGetter("DATA_CONTENT_ENTITY_URN"
                    ).getAsString();
                    URN templateUrn = URN.fromString(dbCompUrn);
                    cmgr.getComponentInternalPath(templateUrn);

                    // This nested call sets and removes its own provisioning context while this
                    // method's context is still active.
                    boolean deleProfile = isThinProfileDeletable(internalPath);
                    if (deleProfile == false) {
                        ServiceRequestException serviceException = new ServiceRequestException(
                                "Metadata not found",
                                new Exception("Profile delete not allowed"));
                        s_log.severe(serviceException.getMessage());
                        throw serviceException;
                    }
                }
            }
        } catch (SQLException sqlException) {
            ServiceRequestException serviceException = new ServiceRequestException(
                    "Error occured while executing sql query", sqlException);
            s_log.severe(serviceException.getMessage());
            throw serviceException;
        } catch (ComponentException componentException) {
            ServiceRequestException serviceException = new ServiceRequestException(
                    "Error occured while creating component", componentException);
            s_log.severe(serviceException.getMessage());
            throw serviceException;
        } catch (PropertyException propertyException) {
            ServiceRequestException serviceException = new ServiceRequestException(
                    "Error occured while accessing property", propertyException);
            s_log.severe(serviceException.getMessage());
            throw serviceException;
        } catch (UrnException urnException) {
            ServiceRequestException serviceException = new ServiceRequestException(
                    "Error occured while accesing profile URN", urnException);
            s_log.severe(serviceException.getMessage());
            throw serviceException;
        } finally {
            if (ctxSet == true)
                swlibMgr.removeProvisionContext();
        }
    }

    /**
     * Method to check if thin profile is deletable
     *
     * @param internalPath
     * @return
     * @throws ServiceRequestException
     */
    public static boolean isThinProfileDeletable(String internalPath)
            throws ServiceRequestException {
        SsaSwlibManager swlibMgr = new SsaSwlibManager();
        // Same rule as in checkThinProfileDeletable: remove only a context this method set.
        boolean ctxSet = false;

        try {
            try {
                EMSecurityContext.getSecurityContext();
                ctxSet = swlibMgr.setProvisionContext(EMSecurityContext.getConnection(),
                        "CLOUD_ENGINE_USER");
                ComponentManager cmgr = ComponentManagerFactory.getInstance().getComponentManager();
                URN compUrn = cmgr.getURNForInternalPath(internalPath);
                // Each missing piece (URN, component, snapshot group) means "not deletable", never
                // an error.
                if (null == compUrn) {
                    return false;
                }

                Component comp = cmgr.getComponent(compUrn);
                if (null == comp) {
                    return false;
                }

                ThinProfileComponent profComp = new ThinProfileComponent(compUrn);
                if (null == profComp) {
                    return false;
                }

                // The profile's input data must be extracted before the snapshot group id can be
                // read.
                profComp.extractInputDataFromProfile();
                String groupId = profComp.getSnapshotGroupId();
                if (null == groupId || groupId.isEmpty()) {
                    return false;
                }
                SsaThinProvAdapter provAdapter = SsaThinProvAdapter.getInstance();
                // The group id must be numeric. A non-numeric id throws NumberFormatException,
                // which is not converted to ServiceRequestException.
                return provAdapter.canDeleteSnapshot(Integer.parseInt(groupId));
            } catch (SQLException sqlException) {
                ServiceRequestException serviceException = new ServiceRequestException(
                        "Error occured while executing sql query", sqlException);
                s_log.severe(serviceException.getMessage());
                throw serviceException;
            } catch (ComponentException componentException) {
                ServiceRequestException serviceException = new ServiceRequestException(
                        "Error occured while creating component", componentException);
                s_log.severe(serviceException.getMessage());
                throw serviceException;
            } catch (ProvAppMissingDataException provAppMissingDataException) {
                ServiceRequestException serviceException = new ServiceRequestException(
                        "Required data was missing.", provAppMissingDataException);
                s_log.severe(serviceException.getMessage());
                throw serviceException;
            } catch (UrnException urnException) {
                ServiceRequestException serviceException = new ServiceRequestException(
                        "Error occured while accesing profile URN", urnException);
                s_log.severe(serviceException.getMessage());
                throw serviceException;
            } catch (ProvAppIllegalDataFormatException provAppIllegalDataFormatException) {
                ServiceRequestException serviceException = new ServiceRequestException(
                        "Illegal data format specified", provAppIllegalDataFormatException);
                s_log.severe(serviceException.getMessage());
                throw serviceException;
            } catch (ProvAppMetadataNotFoundException provAppMetadataNotFoundException) {
                ServiceRequestException serviceException = new ServiceRequestException(
                        "Metadata not found", provAppMetadataNotFoundException);
                s_log.severe(serviceException.getMessage());
                throw serviceException;
            }
        } finally {
            if (ctxSet == true) {
                swlibMgr.removeProvisionContext();
            }
        }
    }

    /**
     * Method to get associations for given entity
     *
     * @param targetName
     * @param targetType
     * @return
     * @throws ServiceRequestException
     */
    public static List<AssocInstance> getManageableEntityAssociations(String targetName, String targetType)
            throws ServiceRequestException {
        s_log.info("Retreiving associations for Entity");
        EntityManager entityManager = EntityManager.instance();
        // The entity is built from type first, then name, which is the reverse of this method's
        // parameter order.
        ManageableEntity manageableEntity = new ManageableEntity(targetType, targetName);
        try {
            EMSecurityContext.getSecurityContext();
            // Only associations of kind "relies_on_key_component" are returned.
            return entityManager.getAssociations(EMSecurityContext.getConnection(), manageableEntity,
                    "relies_on_key_component");
        } catch (SQLException sqlException) {
            ServiceRequestException serviceException = new ServiceRequestException(
                    "Error occured while executing sql query", sqlException);
            s_log.severe(serviceException.getMessage());
            throw serviceException;
        } catch (EntityException entityException) {
            ServiceRequestException serviceException = new ServiceRequestException(
                    "Error occured while searching entity", entityException);
            s_log.severe(serviceException.getMessage());
            throw serviceException;
        }
    }

    /**
     * Method to fetch details about provided database target
     *
     * @param targetName
     * @param targetType
     * @return db props for target
     * @throws ServiceRequestException
     */
    public static Map<String, String> fetchDatabaseTargetDetails(String targetName,
                                                                 String targetType)
            throws ServiceRequestException {
        s_log.info("Fetching database target details");

        Map<String, String> tgtProps = null;
        try {
            List<AssocInstance> assocs = SsaDbLifecycleOperationHelper.getManageableEntityAssociations(
                    targetName, targetType);
            // Null is returned, not an empty map, when the target has no associations, so callers
            // must check for null.
            if (assocs == null || assocs.size() == 0) {
                return tgtProps;
            }
            // Holds the DB name, type, version and host entries.
            tgtProps = new HashMap<String, String>(5);
            // Only the first association is used. Its destination supplies the database name,
            // type, version and host.
            ManageableEntity me = assocs.get(0).getDestination();
            tgtProps.put("DB_PROP_NAME", me.getName());
            tgtProps.put("DB_TYPE_PROP_NAME", me.getType());
            EntityManager manager = EntityManager.instance();
            EMSecurityContext.getSecurityContext();
            TargetProperty[] props = manager.getProperties(EMSecurityContext.getConnection(), me);
            // The scan stops at the first "DBVersion" property. If none exists the map simply has
            // no version key.
            for (TargetProperty prop : props) {
                String name = prop.getName();
                if (name.equals("DBVersion")) {
                    tgtProps.put(prop.getName(), prop.getValue());
                    s_log.info("DB version: " + prop.getValue());
                    break;
                }
            }
            // Get host name
            TargetInstance tgtInst = SsaDbLifecycleOperationHelper.getTargetInstance(me.getName(), me.getType());
            tgtProps.put("HOST_PROP_NAME", tgtInst.getHost());
            s_log.info("Host: " + tgtInst.getHost());
        } catch (SQLException sqlException) {
            ServiceRequestException serviceException = new ServiceRequestException(
                    "Error occured while executing sql query", sqlException);
            s_log.severe(serviceException.getMessage());
            throw serviceException;
        } catch (InvalidEntityException invalidEntityException) {
            ServiceRequestException serviceException = new ServiceRequestException(
                    "Invalid entity specified.", invalidEntityException);
            s_log.severe(serviceException.getMessage());
            throw serviceException;
        } catch (EntityException entityException) {
            ServiceRequestException serviceException = new ServiceRequestException(
                    "Error occured while searching entity", entityException);
            s_log.severe(serviceException.getMessage());
            throw serviceException;
        }
        return tgtProps;
    }

    /**
     * Method to get remap list from provided list
     *
     * @param origList
     * @return remapped list
     */
    public static List<String> getRemapList(List<String> origList) {
        List<String> newList = null;
        // Null or empty input gives null, not an empty list.
        if (origList != null && !origList.isEmpty()) {
            newList = new ArrayList<String>(origList.size());
            for (String val : origList) {
                // Each entry maps onto itself, e.g. "DATA" becomes "DATA:DATA".
                newList.add(val + ":" + val);
            }
        }
        return newList;
    }

    /**
     * Method to get profile component
     *
     * @param profileName
     * @param profileLocation
     * @return Component if found
     * @throws ServiceRequestException
     */
    public static Component getProfileComponent(String profileName, String profileLocation)
            throws ServiceRequestException {
        Component comp = SsaDbLifecycleOperationHelper.getComponent(profileName, profileLocation,
                "SUB_DbProfile");
        return comp;
    }

    /**
     * Method to get profile data from profile
     *
     * @param profileName
     * @param profileLocation
     * @return
     * @throws ServiceRequestException
     */
    public static Map<String, Object> fetchDataFromProfile(String profileName,
                                                           String profileLocation)
            throws ServiceRequestException {
        s_log.info("Fetching data from profile");

        Map<String, Object> profProps = new HashMap<String, Object>();
        try {
            SsaSwlibManager instance = SsaSwlibManager.getInstance();
            EMSecurityContext.getSecurityContext();
            // The provisioning context here uses the current EM user, not "CLOUD_ENGINE_USER". It
            // is cleared through ProvisioningRequest in the finally block, whatever the result of
            // setProvisionContext.
            instance.setProvisionContext(EMSecurityContext.getConnection(),
                    EMExecutionContext.getExecutionContext().getEMUser());

            // If no profile matches, getProfileComponent returns null and comp.getUrn() fails
            // outside the caught SQLException.
            Component comp = SsaDbLifecycleOperationHelper.getProfileComponent(profileName, profileLocation);
            profProps.put("PROFILE_ENTITY_URN", comp.getUrn().toString());
            fetchExportDetails(comp, profProps);
        } catch (SQLException sqlException) {
            ServiceRequestException serviceException = new ServiceRequestException(
                    "Error occured while executing sql query", sqlException);
            s_log.severe(serviceException.getMessage());
            throw serviceException;
        } finally {
            // Runs on every exit path so that the context set above never outlives this call.
            ProvisioningRequest.clearContext();
        }
        return profProps;
    }

    /**
     * Method to find a component by name, folder and subtype
     *
     * @param componentName
     * @param folderPath
     * @param subType
     * @return
     * @throws ServiceRequestException
     */
    public static Component getComponent(String componentName, String folderPath, String subType)
            throws ServiceRequestException {
        s_log.info("Retrieving Component from Factory");
        Component cmpt = null;
        try {

            ComponentManager cmptManager = ComponentManagerFactory.getInstance()
                    .getComponentManager();

            SearchManager srchMgr = ComponentManagerFactory.getInstance().getSearchManager();

            SearchProperty sp = srchMgr.createSearchProperty(BasicPropertiesEnum.NAME);
            Filter nameFilter = srchMgr.createEqualsFilter(sp, componentName);
            ComponentCategory category = getLeafDirectoryCategory(cmptManager, folderPath);

            // A null category returns null rather than searching without a directory filter.
            if (category == null)
                return cmpt;

            // The false flag passed with the category GUID limits the match to that one directory.
            Filter dirFilter = srchMgr.createInDirectoryFilter(category.getUrn().getGuid(), false);

            // The subtype is resolved from its internal name, e.g. "SUB_DbProfile" for database
            // profiles.
            ComponentSubtype subtype = ComponentType.COMPONENT.getSubtypeFromInternalName(subType);
            List<ComponentSubtype> subTypeList = new ArrayList<ComponentSubtype>();
            subTypeList.add(subtype);
            Filter subTypeFilter = srchMgr.createSubTypeFilter(subTypeList);

            ANDFilter andFilter = srchMgr.createANDFilter();
            andFilter.addFilter(nameFilter);
            andFilter.addFilter(dirFilter);
            andFilter.addFilter(subTypeFilter);

            ComponentSummary[] cmptsSummary = srchMgr.search(andFilter, true);

            // Every match is fetched, but only the last summary's component is kept. With several
            // hits the result depends on the search order.
            if (cmptsSummary != null && cmptsSummary.length > 0) {
                for (ComponentSummary summary : cmptsSummary) {
                    cmpt = cmptManager.getComponent(summary.getUrn());
                }
            }

        } catch (ComponentException componentException) {
            ServiceRequestException serviceException = new ServiceRequestException(
                    "Error occured while creating component", componentException);
            s_log.severe(serviceException.getMessage());
            throw serviceException;
        } catch (EntitySearchException entitySearchException) {
            ServiceRequestException serviceException = new ServiceRequestException(
                    "Error occured while searching entity", entitySearchException);
            s_log.severe(serviceException.getMessage());
            throw serviceException;
        }

        return cmpt;
    }

    /**
     * Method to get the deepest existing category along the folder path
     *
     * @param cmptManager
     * @param folderPath
     * @return Component Category
     * @throws ServiceRequestException
     */
    public static ComponentCategory getLeafDirectoryCategory(ComponentManager cmptManager,
                                                             String folderPath)
            throws ServiceRequestException {
        // Splits on "/", so a leading slash makes an empty first segment. No child has that
        // display name, so the walk stops at the root at once. For example, "/A/B" returns the
        // root, while "A/B" descends to B if both exist.
        String[] folders = folderPath.split("/");
        Map<String, Describeable> existingNodeMap = new HashMap<String, Describeable>();
        try {
            ComponentCategory category = cmptManager.getRootCategory();
            Describeable[] children = category.getChildren();
            for (String folderName : folders) {
                // Children are re-indexed at every level, so a name is looked up only among the
                // current category's direct children. When display names repeat, the last child
                // put into the map wins.
                existingNodeMap.clear();
                if (children != null && children.length > 0) {
                    for (Describeable child : children) {
                        existingNodeMap.put(child.getDisplayName(), child);
                    }
                }
                // The first missing segment ends the walk and returns its parent, not null. A
                // partly existing path such as "A/X/B" resolves to A, and the caller then searches
                // there.
                if (!existingNodeMap.containsKey(folderName)) {
                    return category;
                }

                category = cmptManager.getCategory(existingNodeMap.get(folderName).getUrn());
                children = category.getChildren();
            }

            return category;

        } catch (ComponentException componentException) {
            ServiceRequestException serviceException = new ServiceRequestException(
                    "Error occured while creating component", componentException);
            s_log.severe(serviceException.getMessage());
            throw serviceException;
        }
    }

}
