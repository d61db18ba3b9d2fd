/*
 * Wraps one deployment configuration as an abstract node of the request tree, and exposes its
 * sizing, scalability, product-property and deployment-status values to the UI. The constructors
 * store the configuration and the list of server sizes. They then build the size choices, filtered
 * by the disks the subclass reports, and a tree model of product configurations. Scalability
 * getters look up attributes for the currently selected deployment option and fall back to 1 or
 * false when a value is missing. The product tree model is transient and is rebuilt on demand,
 * which also resets the product search filters.
 */
package oracle.sysman.ssa.console.ui.request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.model.SelectItem;

import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.DeploymentOption;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.ScalabilityAttributes;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BaseConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ProductConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScalabilityAndInstanceAttributes;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemMasterConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMBasicConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.console.ui.exception.SSAErrorCode;
import oracle.sysman.ssa.console.ui.exception.SSARequestValidationException;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;
import oracle.sysman.ssa.console.util.SSAVmSizeObject;

import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;
import org.apache.myfaces.trinidad.model.TreeModel;

/**
 * Abstract class representing a tree node of deployment profile (Assembly).
 *
 */
public abstract class SSAAssemblyTreeNode implements Serializable
{
    ///////////////////////////////////////////////////////////////////
    //                     DATA MEMBERS
    ///////////////////////////////////////////////////////////////////

    private static Logger logger = Logger.getLogger(SSAAssemblyTreeNode.class);

    /**
     * These four keys are only selectors that getScalabilityAttributeValue compares
     * case-insensitively to decide which backend getter to call; they never reach the backend.
     */
    private static String DEFAULT_NUM_INSTANCES = "def_num_instances";

    private static String MIN_NUM_INSTANCES = "min_num_instances";

    private static String MAX_NUM_INSTANCES = "max_num_instances";

    private static String AUTO_SCALABILITY_SUPPORTED = "auto_scalability_supported";

    /**
     * Set only by the ConfigurationNode constructor and null when the node is built from a bare
     * BaseConfiguration; validate does nothing while it is null.
     */
    protected ConfigurationNode<BaseConfiguration> requestConfigNode;

    /**
     * The wrapped configuration, from which target name, id, product configurations and the stored
     * VM size are all read.
     */
    protected BaseConfiguration baseConfig;

    protected ScalabilityAndInstanceAttributes scalabilityAndInstanceAttributes;

    /**
     * The select items in this list and the map in the next field are filled together in
     * loadInstanceTypes, keyed by the same size name, so a chosen item value can be resolved back
     * to its SSAVmSizeObject.
     */
    private List<SelectItem> instanceTypeItems;

    private Map<String, SSAVmSizeObject> instanceTypeMap;

    /**
     * Written only through setSelectedInstanceTypeValue and read only by getSelectedInstanceType;
     * getSelectedInstanceTypeValue reads the size from the configuration instead, so the two can
     * differ.
     */
    private String selectedInstanceTypeValue;

    protected List<ProductConfiguration> productConfigurations;

    /**
     * Transient, so it is null after deserialization; getProductTreeModel rebuilds it when it
     * finds it null.
     */
    protected transient TreeModel productTreeModel;

    private static String SHOW_ALL_PROPERTIES = "show-all-properties";

    private static String SHOW_REQUIRED_PROPERTIES = "show-required-properties";

    /**
     * Holds one of the two show constants; isShowOnlyRequiredProperties compares it
     * case-insensitively, so any other value, including null, means show all.
     */
    private String productPropertiesDisplayState = SHOW_ALL_PROPERTIES;

    private String productSearchString = "";

    boolean showUnassignedProps = false;

    private int startupOrder;
    
    private boolean deployed;

    private boolean editableDeploymentStatus;

    private boolean enabledForDeployment;

    /**
     * The unfiltered size list given to the constructor; isOpsCenterSizes and the custom-size
     * matching use this list, while the select items are built from a disk-filtered copy.
     */
    private List<SSAVmSizeObject> instanceTypes = new ArrayList<SSAVmSizeObject>();

    protected boolean networkRestriction;

    //////////////////////////////////////////////////////////////
    //                     CONSTRUCTORS
    //////////////////////////////////////////////////////////////

    protected SSAAssemblyTreeNode(final ConfigurationNode<BaseConfiguration> requestConfigNode, final List<SSAVmSizeObject> instanceTypes)
    {
        // The delegated constructor loads sizes and products before requestConfigNode is assigned
        // on the next line, so neither loader may rely on it.
        this(requestConfigNode.getConfiguration(), instanceTypes);
        this.requestConfigNode = requestConfigNode;
    }

    protected SSAAssemblyTreeNode(final BaseConfiguration baseConfigObj, final List<SSAVmSizeObject> instanceTypes)
    {
        baseConfig = baseConfigObj;
        // Must be assigned before loadInstanceTypes, which reads this field.
        this.instanceTypes = instanceTypes;
        // Runs inside the superclass constructor and calls the abstract getAllDisks, so a
        // subclass's getAllDisks must work before that subclass's own field initializers and
        // constructor body have run.
        loadInstanceTypes();
        loadProductProperties();
    }

    //////////////////////////////////////////////////////////////
    //                     METHODS
    //////////////////////////////////////////////////////////////

    private void loadProductProperties()
    {
        productConfigurations = this.baseConfig.getProductConfigurations();
        // Building the model also clears the search filters, exactly as
        // resetProductTabSearchFilters does, so every rebuild drops any filter the user had set.
        productPropertiesDisplayState = SHOW_ALL_PROPERTIES;
        productSearchString = "";
        showUnassignedProps = false;

        final List<SSAProductTreeNode> productTreeRootNodes = new ArrayList<SSAProductTreeNode>();
        // A null or empty product list still produces a model, just one with no root nodes, so
        // getProductTreeModel never returns null.
        if (!SSAModelUtil.isEmpty(productConfigurations)) {
            Iterator<ProductConfiguration> iter = productConfigurations.iterator();
            while (iter.hasNext()) {
                ProductConfiguration productConfig = iter.next();
                if (productConfig != null) {
                    // Each product node receives this node as a back reference; null entries in
                    // the configuration list are skipped.
                    SSAProductTreeNode productNode = new SSAProductTreeNode(productConfig, this);
                    productTreeRootNodes.add(productNode);                    
                }
            }
        }
        // "children" is the bean property that the Trinidad model reads on each SSAProductTreeNode
        // to find that node's sub-nodes.
        productTreeModel = new ChildPropertyTreeModel(productTreeRootNodes, "children");
    }

    private void loadInstanceTypes()
    {
        instanceTypeItems = new ArrayList<SelectItem>();
        instanceTypeMap = new HashMap<String, SSAVmSizeObject>();
        List<SSAVmSizeObject> serviceLayerInstanceTypeList = instanceTypes;

        // With a null size list, the item list and the map stay empty but not null.
        if (serviceLayerInstanceTypeList != null) {
            long diskSize = 0;
            List<AssemblyVirtualDiskConfiguration> vDisks = getAllDisks();
            if (!SSAModelUtil.isEmpty(vDisks))  {
                for (VirtualDiskConfiguration vDisk : vDisks) {
                    if (vDisk != null) {
                        // Only disks that come from the definition are summed, and a null size
                        // counts as 0; for example, definition disks of 2048 and 1024 MB plus a
                        // user-added 500 MB disk give 3072.
                        if (vDisk.isFromDefinition()) {
                            long eachDiskSize = (vDisk.getSizeInMB() == null ? 0 : vDisk.getSizeInMB());
                            diskSize += eachDiskSize;
                        }
                    }
                }
            }

            // The working list is replaced by whatever filterServerSizes returns for the summed
            // definition-disk size; the instanceTypes field itself keeps the full list.
            serviceLayerInstanceTypeList = SSAModelUtil.filterServerSizes(serviceLayerInstanceTypeList, diskSize);

            if (!SSAModelUtil.isEmpty(serviceLayerInstanceTypeList)) {
                Iterator<SSAVmSizeObject> iter = serviceLayerInstanceTypeList.iterator();
                while (iter.hasNext()) {
                    SSAVmSizeObject instanceTpe = iter.next();
                    if (instanceTpe != null) {
                        final String name = instanceTpe.getName();
                        // The size name serves as both the item value and its label, and the size
                        // description is passed as the item description.
                        SelectItem instanceTypeItem = new SelectItem(name, name, instanceTpe.getDescription());
                        instanceTypeItems.add(instanceTypeItem);
                        // If two sizes share a name, both items stay in the list but the map keeps
                        // only the later size.
                        instanceTypeMap.put(name, instanceTpe);
                    }
                }
            }
        }
    }    

    public void setProductPropertiesDisplayState(String productPropertiesDisplayState)
    {
        this.productPropertiesDisplayState = productPropertiesDisplayState;
    }

    public String getProductPropertiesDisplayState()
    {
        return productPropertiesDisplayState;
    }

    public boolean isShowOnlyRequiredProperties()
    {
        return SHOW_REQUIRED_PROPERTIES.equalsIgnoreCase(productPropertiesDisplayState);
    }

    public String getShowAllPropertiesValue()
    {
        return SHOW_ALL_PROPERTIES;
    }

    public String getShowOnlyRequiredPropertiesValue()
    {
        return SHOW_REQUIRED_PROPERTIES;
    }

    public void setProductSearchString(String productSearchString)
    {
        this.productSearchString = productSearchString;
    }

    public String getProductSearchString()
    {
        return productSearchString;
    }

    public void setShowUnassignedProps(boolean showUnassignedProps)
    {
        this.showUnassignedProps = showUnassignedProps;
    }

    public boolean isShowUnassignedProps()
    {
        return showUnassignedProps;
    }
    
    /**
     * Returns list of children of this node.
     *
     * @return List of {@link SSAAssemblyTreeNode} objects
     */
    public abstract List<SSAAssemblyTreeNode> getChildren();

    /**
     * Returns <code>true</code> if the passed in child is part of this node's children.
     *
     * @param child Candidate target node
     * @return <code>true</code> if passed in child is part of this node's children, <code>false</code> otherwise
     */
    public abstract boolean hasChild(SSAAssemblyTreeNode child);

    /**
     * Replaces the child node with passed in node (if that child node is present).
     *
     * @param child Candidate target node
     */
    public abstract void updateChild(SSAAssemblyTreeNode child);

    /**
     * Removes passed in child from children of this node.
     *
     * @param child Candidate target node
     */
    public abstract void removeChild(SSAAssemblyTreeNode child);

    /**
     * Returns the underlying scalability and instance attributes object.
     *
     * @return ScalabilityAndInstanceAttributes object
     */
    public abstract ScalabilityAndInstanceAttributes getScalabilityAndInstanceAttributes();

    /**
     * Returns the number of initial instances configured for this node.
     *
     * @return Number of initial instances for this node
     */
    public abstract Integer getNumInitialInstances();

    /**
     * Returns the instance prefix configured for this node.
     *
     * @return Instance prefix for this node
     */
    public abstract String getInstancePrefix();

    /**
     * Returns <code>true</code> if this node is auto-scalable, <code>false</code> otherwise
     *
     * @return <code>true</code> if this node is auto-scalable, <code>false</code> otherwise
     */
    public abstract boolean getAutoScalable();

    /**
     * Returns <code>true</code> if this node is a virtual system collection.
     *
     * @return true if this node is a virtual system collection, false otherwise
     */
    public abstract boolean isVirtualSystemCollection();

    /**
     * Returns <code>true</code> if this node is instance of {@link VirtualSystemMasterConfig}.
     *
     * @return true if this node is instance of VirtualSystemMasterConfig, false otherwise
     */
    public abstract boolean isVirtualSystemMasterNode();

    /**
     * Returns list of all disks for this node.
     *
     * @return List of {@link AssemblyVirtualDiskConfiguration} objects
     */
    public abstract List<AssemblyVirtualDiskConfiguration> getAllDisks();

    /**
     * Adds the passed in disk to this node.
     *
     * @param disk Disk object to be added to this node
     * @see AssemblyVirtualDiskConfiguration
     */
    public abstract void addDisk(AssemblyVirtualDiskConfiguration disk);

    /**
     * Deletes the passed in disk from this node.
     *
     * @param disk Disk object to be deleted from this node
     * @see AssemblyVirtualDiskConfiguration
     */
    public abstract void deleteDisk(AssemblyVirtualDiskConfiguration disk);

    /**
     * Returns the underlying {@link VMBasicConfig} object instance.
     *
     * @return VMBasicConfig object instance
     */
    public abstract VMBasicConfig getVMBasicConfig();

    /**
     * Returns type of this node as specified by {@link SSAAssemblyNodeType}
     *
     * @return Type of this node
     */
    public abstract SSAAssemblyNodeType getSSAAssemblyNodeType();

    /**
     * Returns the value in confirm-root-password for the node handling multiple
     * nodes assigned to a target
     *
     */
    public abstract String getConfirmRootPassword();

    /**
     * Returns the value in confirm-vnc-password for the node handling multiple
     * nodes assigned to a target
     *
     */
    public abstract String getConfirmVNCPassword();

    /**
     * Performs any processing before the instance level page is rendered.
     */
    public void processInstanceLevelConfig()
    {
        // default implementation is empty
    }

    /**
     * Checks the node only when it came from a request ConfigurationNode and is enabled for
     * deployment, and turns every non-empty error string into an SSAErrorCode. It then throws a
     * single exception carrying all the codes, with the target name in the message and as the
     * server name.
     */
    public void validate() throws SSARequestValidationException
    {
        if (requestConfigNode != null && isEnabledForDeployment()) {
            String[] errors = this.requestConfigNode.getConfigurationErrors();

            if (!SSAModelUtil.isEmpty(errors)) {
                // Sized to the raw error count; blank entries are skipped, so the resulting array
                // can be shorter, and it is still thrown even if every entry was blank.
                List<SSAErrorCode> ssaErrorCodes = new ArrayList<SSAErrorCode>(errors.length);

                for (String error : errors) {
                    if (!SSAModelUtil.isEmpty(error)) {
                        SSAErrorCode errorCode = new SSAErrorCode(error);
                        ssaErrorCodes.add(errorCode);
                    }
                }
                final String serverName = getTargetName();
                throw new SSARequestValidationException(ssaErrorCodes.toArray(new SSAErrorCode[0]),
                                                        "Validation failed for node : " + serverName, serverName);
            }
        }
    }

    public String getSelectedDeploymentOptionName()
    {
        String selectedDepName = null;
        DeploymentOption depOption = getSelectedDeploymentOption();
        if (depOption != null) {
            // The option name is localized with the locale that SSAModelUtil supplies; the result
            // is null when there is no selected option.
            selectedDepName = depOption.getName(SSAModelUtil.getLocale());
        }

        return selectedDepName;
    }

    public void setStartupOrder(int startupOrder)
    {
        this.startupOrder = startupOrder;
    }

    public int getStartUpOrder()
    {
        return startupOrder;
    }

    public void setDeployed(boolean deployed)
    {
        this.deployed = deployed;
    }

    public boolean isDeployed()
    {
        return deployed;
    }
    
    public void setEditableDeploymentStatus(boolean editableDeploymentStatus)
    {
        this.editableDeploymentStatus = editableDeploymentStatus;
    }

    public boolean isEditableDeploymentStatus()
    {
        return editableDeploymentStatus;
    }
    
    public void setEnabledForDeployment(boolean enabledForDeployment)
    {
        this.enabledForDeployment = enabledForDeployment;
    }

    public boolean isEnabledForDeployment()
    {
        return enabledForDeployment;
    }

    ///////////////////////////////////////////////////////////////////////////////////////////
    //                                       GETTERS
    ///////////////////////////////////////////////////////////////////////////////////////////

    public String getId()
    {
        // The id comes from the backend object behind the configuration, not from the wrapper
        // itself.
        return this.baseConfig.getBackendObject().getId();
    }

    public String getTargetName()
    {
        return this.baseConfig.getTargetName();
    }

    /**
     * Final and empty, so any value written through this setter is discarded, and getTargetName
     * always reflects baseConfig.
     */
    public final void setTargetName(String targetName)
    {
        // No implementation
    }

    public Integer getMinNumInstances()
    {
        // A missing attribute reads as 1 through maskNullInteger, so a node with no scalability
        // data reports min, max and default as 1.
        return maskNullInteger((Integer) getScalabilityAttributeValue(MIN_NUM_INSTANCES));
    }

    public Integer getMaxNumInstances()
    {
        return maskNullInteger((Integer) getScalabilityAttributeValue(MAX_NUM_INSTANCES));
    }

    public Integer getDefaultNumInstances()
    {
        return maskNullInteger((Integer) getScalabilityAttributeValue(DEFAULT_NUM_INSTANCES));
    }

    public boolean isAutoScalabilitySupported()
    {
        // A missing value reads as false; a present value must be a Boolean, because
        // maskNullBoolean casts it.
        return maskNullBoolean(getScalabilityAttributeValue(AUTO_SCALABILITY_SUPPORTED));
    }

    public List<SSAAffinityRuleTableRow> getAffinityRules()
    {
        return null;
    }

    /**
     * Returns null when there are no attributes, when the backend object is null, or when the name
     * matches none of the four keys. Otherwise the value is taken from the backend for the
     * deployment option currently selected in the attributes object, so the result changes when
     * that option changes.
     */
    protected Object getScalabilityAttributeValue(String attrName)
    {
        ScalabilityAndInstanceAttributes scalabilityAndInstanceAttributesConfig = getScalabilityAndInstanceAttributes();
        if (scalabilityAndInstanceAttributesConfig != null) {
            ScalabilityAttributes backendScalability = scalabilityAndInstanceAttributesConfig.getBackendObject();
            if (backendScalability != null) {
                DeploymentOption depOption = scalabilityAndInstanceAttributesConfig.getSelectedDeploymentOption();
                if (MIN_NUM_INSTANCES.equalsIgnoreCase(attrName)) {
                    return backendScalability.getMinNumInstances(depOption);
                }
                else if (MAX_NUM_INSTANCES.equalsIgnoreCase(attrName)) {
                    return backendScalability.getMaxNumInstances(depOption);
                }
                else if (DEFAULT_NUM_INSTANCES.equalsIgnoreCase(attrName)) {
                    return backendScalability.getDefaultNumInstances(depOption);
                }
                else if (AUTO_SCALABILITY_SUPPORTED.equalsIgnoreCase(attrName)) {
                    return backendScalability.isAutoScalabilitySupported(depOption);
                }
            }
        }
        return null;
    }

    private boolean maskNullBoolean(Object obj)
    {
        if (obj == null) {
            return false;
        }
        else {
            return (Boolean) obj;
        }
    }

    private Integer maskNullInteger(Integer obj)
    {
        if (obj == null) {
            // Null becomes 1, which is the fallback for every instance-count getter.
            return 1;
        }
        else {
            return obj;
        }
    }

    public ConfigurationNode<BaseConfiguration> getRequestConfigNode()
    {
        return requestConfigNode;
    }

    public TreeModel getProductTreeModel()
    {
        // A lazy rebuild goes through loadProductProperties, so it resets the display state,
        // search string and unassigned flag as well.
        if (productTreeModel == null) {
            loadProductProperties();
        }
        return productTreeModel;
    }

    public BaseConfiguration getConfigObject()
    {
        return baseConfig;
    }

    public List<SelectItem> getInstanceTypeItems()
    {
        return instanceTypeItems;
    }

    public String getSelectedInstanceTypeValue()
    {
        String selInstance = null;
        // The stored size comes from the master or the plain system configuration, depending on
        // its runtime type.
        if (!SSAModelUtil.isEmpty(baseConfig)) {
            if (isMasterConfig()) {
                selInstance = ((VirtualSystemMasterConfig) baseConfig).getVmSizeType();
            }
            else {
                selInstance = ((VirtualSystemConfig) baseConfig).getVmSizeType();
            }
        }
        /*
         * 	for Ops center sizes set the instance type
         */
        if(isOpsCenterSizes())
        {
        	VMBasicConfig bConfig = getVMBasicConfig();
        	// When the sizes are Ops Center sizes and the stored value is "Custom", the node's CPU
        	// count and memory are matched against the full size list. A size that fits replaces
        	// "Custom"; if none fits, the value stays "Custom".
        	if("Custom".equals(selInstance))
        	{
        		SSAVmSizeObject size = SSARequestUtil.getSuitableSize(bConfig.getNumCPUs(), bConfig.getMemory().intValue(), instanceTypes);
        		if(size != null)
        		{
        			selInstance = size.getName();
        		}
        	}
        	
        } 
        
        // A configuration without a stored size is reported as "Custom".
        if (selInstance == null) {
            return "Custom";
        }
        else {
            return selInstance;
        }
    }

    public String getSelectedInstanceTypeName()
    {
        SSAVmSizeObject instType = getSelectedInstanceType();
        if (instType != null) {
            return instType.getName();
        }
        return null;
    }

    public String getSelectedInstanceTypeDesc()
    {
        SSAVmSizeObject instType = getSelectedInstanceType();
        if (instType != null) {
            return instType.getDescription();
        }
        return null;
    }

    public SSAVmSizeObject getSelectedInstanceType()
    {
        if (instanceTypeMap != null) {
            // The lookup uses the value set through the setter, not getSelectedInstanceTypeValue,
            // so it returns null until a name present in the map has been set.
            return instanceTypeMap.get(selectedInstanceTypeValue);
        }
        return null;
    }

    public boolean isCustomInstanceTypeSelected()
    {
        // True when the configuration has no stored size, or when it stores "Custom" and no Ops
        // Center size matches; false when an Ops Center match replaces "Custom".
        return "Custom".equals(getSelectedInstanceTypeValue());
    }

    public boolean isMasterConfig()
    {
        // Only a VirtualSystemMasterConfig counts as a master; every other configuration type
        // returns false.
        if (!SSAModelUtil.isEmpty(baseConfig)) {
            if (baseConfig instanceof VirtualSystemMasterConfig) {
                return true;
            }
            else if (baseConfig instanceof VirtualSystemConfig) {
                return false;
            }
        }
        return false;
    }

    public void setSelectedInstanceTypeValue(String selectedInstanceTypeValue)
    {
        this.selectedInstanceTypeValue = selectedInstanceTypeValue;
    }

    public long getTotalDiskSize()
    {
        // Unlike the filter in loadInstanceTypes, this counts every disk, user-added ones
        // included; with the earlier 2048, 1024 and 500 MB disks the total is 3572.
        long totalDiskSize = 0;
        List<? extends VirtualDiskConfiguration> allDisks = getAllDisks();
        if (!SSAModelUtil.isEmpty(allDisks)) {
            for (VirtualDiskConfiguration eachDisk : allDisks) {
                if (eachDisk != null) {
                    totalDiskSize += (eachDisk.getSizeInMB() == null ? 0 : eachDisk.getSizeInMB());
                }
            }
        }
        return totalDiskSize;
    }

    public DeploymentOption getSelectedDeploymentOption()
    {
        ScalabilityAndInstanceAttributes scalabilityAndInstanceAttributesConfig = getScalabilityAndInstanceAttributes();
        if (scalabilityAndInstanceAttributesConfig != null) {
            return scalabilityAndInstanceAttributesConfig.getSelectedDeploymentOption();
        }
        return null;
    }

    public void setSelectedDeploymentOption(DeploymentOption depOption)
    {

    }

    public void resetProductTabSearchFilters()
    {
        productPropertiesDisplayState = SHOW_ALL_PROPERTIES;
        productSearchString = "";
        showUnassignedProps = false;
    }
    
    public boolean isOpsCenterSizes()
    {
    	// Ops Center mode is decided by the flag on the first size in the unfiltered list alone;
    	// an empty or null list means false.
    	if (instanceTypes != null && instanceTypes.size() > 0 && instanceTypes.get(0).isOpsCenterSize()) {
            return true;
        }
    	return false;
    }
    
    /**
     * Package-private, so only classes in this package can change the restriction that
     * isNetworkRestriction reports.
     */
    void setNetworkRestriction(boolean b)
    {
    	networkRestriction = b;
    }
    
    public boolean isNetworkRestriction()
    {
    	return this.networkRestriction;
    }
}
