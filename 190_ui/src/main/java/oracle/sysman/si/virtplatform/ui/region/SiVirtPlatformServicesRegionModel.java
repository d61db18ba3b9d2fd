/*
 * Backs a UI region that lists the virtual services of one virtual platform target, shows their
 * dependencies and draws them as a topology diagram. regionPreTask must run first, because it sets
 * the target name, the defaults and the saved display modes that the other methods rely on. It
 * then builds the filtered service list and the topology nodes and links. Filter, reset and
 * topology-mode events rebuild those shared lists from one cached service list. They then queue
 * partial redraws of components that carry the listener attribute, so the page re-renders from the
 * new lists.
 */
package oracle.sysman.si.virtplatform.ui.region;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.ResourceBundle;
import java.util.Set;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

import oracle.adf.model.BindingContext;
import oracle.adf.share.logging.ADFLogger;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.model.AutoSuggestUIHints;
import oracle.adf.view.rich.render.ClientEvent;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.error.EMRuntimeException;
import oracle.sysman.emSDK.core.uifwk.view.region.RegionUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.rsc.ProxyUtil;
import oracle.sysman.si.extension.model.virt.VirtualService;
import oracle.sysman.si.extension.model.virt.VirtualServiceConsumption;
import oracle.sysman.si.extension.model.virt.XVirtualPlatform;
import oracle.sysman.si.extension.model.virt.XVirtualServer;
import oracle.sysman.si.uiutils.ADFHelper;
import oracle.sysman.si.virtplatform.ui.region.service.ServiceEndpointsKey;
import oracle.sysman.si.virtplatform.ui.region.service.ServiceFilter;
import oracle.sysman.si.virtplatform.ui.region.service.ServiceTopologyLink;
import oracle.sysman.si.virtplatform.ui.region.service.ServiceTopologyNode;

public class SiVirtPlatformServicesRegionModel extends SiVirtPlatformRegionsModel implements Serializable
{
    
    private static final long serialVersionUID = 1L;
    
    private static final ADFLogger LOGGER = ADFLogger.createADFLogger(SiVirtPlatformServicesRegionModel.class);
    
    /**
     * Components carry this attribute to be redrawn after a rebuild; its value names the model
     * they depend on, for example "topology" for the diagram.
     */
    public static final String VIRTUAL_SERVICE_DATA_MODEL_LISTENER_ATTRIBUTE = "virtualServiceDataModelListener";
    
    /**
     * Supported topology modes.
     */
    public enum TOPOLOGY_VIEW_MODE{
        /**
         * GUESTS_AND_SERVICES draws each service as its own node between provider and consumers;
         * ONLY_GUESTS drops service nodes and joins provider to consumer directly.
         */
        GUESTS_AND_SERVICES, ONLY_GUESTS;
        private static final long serialVersionUID = 1L;
    }
    
    /**
     * Current filter criteria; every builder and getVirtualServices consult it, so changing it has
     * no visible effect until a rebuild.
     */
    private ServiceFilter                         serviceFilter             = new ServiceFilter();
    
    /**
     * Filtered subset of all services in fetch order, refilled by buildServiceListDataModel;
     * sorting happens later on a copy.
     */
    private final List<VirtualService>            services                  = new ArrayList<VirtualService>();
    
    /**
     * Nodes and links are refilled in place by whichever topology builder matches the mode, so the
     * getters always hand out these same list instances.
     */
    private final List<ServiceTopologyNode>       nodes                     = new ArrayList<ServiceTopologyNode>();
    
    private final List<ServiceTopologyLink>       links                     = new ArrayList<ServiceTopologyLink>();
    
    /**
     * Set by regionPreTask; onFilter and onReset switch on it, so they need regionPreTask to have
     * run first.
     */
    private TOPOLOGY_VIEW_MODE          topologyViewMode;
    
    private List<SelectItem>                      serviceSortingAlgorithms;
    
    private VIRTUAL_SERVICE_SORTING_ALGORITHM     serviceSortingAlgorithm;
    
    /**
     * Both display modes are read from saved properties in regionPreTask and written back by their
     * setters under the same keys.
     */
    private SiVirtPlatformRegionsModel.DISPLAY_MODE serviceListDisplayMode;
    
    private SiVirtPlatformRegionsModel.DISPLAY_MODE serviceDependenciesListDisplayMode;
    
    /**
     * Both arguments must be non-null, and only their toString values are kept; the returned
     * "init_model" is the outcome string for the caller's navigation.
     */
    public String regionPreTask(Object tn, Object tp)
    {
        if (tn == null)
        {
            throw new EMRuntimeException("tn == null");
        }
        if (tp == null)
        {
            throw new EMRuntimeException("tp == null");
        }
        targetName = tn.toString();
        targetType = tp.toString();
        
        // The title fills the SDK header pattern with the target name and the localized label of
        // the target type.
        ResourceBundle sdkrb = ProxyUtil.getBundle(
                "oracle.sysman.emSDK.eml.SDKUIMsg", EMExecutionContext.getExecutionContext().getLocale());
        String title = MessageFormat.format(sdkrb.getString("TARGET_CONTEXT_HEADER_TEXT"), targetName,
                TargetMetricUtil.getLocalizedTargetTypeLabel(targetType));
        RegionUtil.setRegionTitle(title);
        
        // Matches the builder called below, so the initial diagram and mode agree.
        topologyViewMode = TOPOLOGY_VIEW_MODE.GUESTS_AND_SERVICES;
        
        ResourceBundle virtplatRB = ResourceBundle.getBundle(
                "oracle.sysman.si.virtplatform.ui.SiVirtPlatformUiMsg", EMExecutionContext.getExecutionContext().getLocale());
        // Each choice uses the enum constant itself as value, and its label is looked up in the UI
        // bundle by the constant's key.
        serviceSortingAlgorithms = new ArrayList<SelectItem>();
        serviceSortingAlgorithms.add(new SelectItem(VIRTUAL_SERVICE_SORTING_ALGORITHM.BY_SERVICE_TYPE, virtplatRB
                .getString(VIRTUAL_SERVICE_SORTING_ALGORITHM.BY_SERVICE_TYPE.getSortingAlgorthmKey())));
        serviceSortingAlgorithms.add(new SelectItem(VIRTUAL_SERVICE_SORTING_ALGORITHM.BY_SERVICE_NAME, virtplatRB
                .getString(VIRTUAL_SERVICE_SORTING_ALGORITHM.BY_SERVICE_NAME.getSortingAlgorthmKey())));
        serviceSortingAlgorithm = VIRTUAL_SERVICE_SORTING_ALGORITHM.BY_SERVICE_TYPE;
        
        // Saved modes win; without one the service list defaults to a list and the dependencies to
        // a diagram.
        serviceListDisplayMode = getProperty(
                "service-list-mode", SiVirtPlatformRegionsModel.DISPLAY_MODE.class, SiVirtPlatformRegionsModel.DISPLAY_MODE.AS_LIST);
        serviceDependenciesListDisplayMode = getProperty(
                "service-deps-list-mode", SiVirtPlatformRegionsModel.DISPLAY_MODE.class, SiVirtPlatformRegionsModel.DISPLAY_MODE.AS_DIAGRAM);
        
        // One fetch feeds both models, and later calls reuse the cached list.
        List<VirtualService> allServices = getAllVirtualServices();
        buildServiceListDataModel(allServices);
        buildGuestsAndServicesTopologyDataModel(allServices);
        
        return "init_model";
    }
    
    /**
     * A null new value is ignored; any other value must be an exact constant name, or valueOf
     * throws IllegalArgumentException. Only the topology is rebuilt and only components tagged
     * "topology" are redrawn; the service list stays as it is.
     */
    public void onValueChange(ValueChangeEvent event)
    {
        if (event.getNewValue() == null)
        {
            return;
        }
        TOPOLOGY_VIEW_MODE newTopologyViewMode = TOPOLOGY_VIEW_MODE.valueOf(event.getNewValue().toString());
        
        // load all virtual services
        List<VirtualService> allServices = getAllVirtualServices();
        
        switch (newTopologyViewMode)
        {
        case GUESTS_AND_SERVICES:
            buildGuestsAndServicesTopologyDataModel(allServices);
            break;
        case ONLY_GUESTS:
            buildOnlyGuestsTopologyDataModel(allServices);
            break;
        }
        
        redrawUIDependingOnVirtualServiceDataModels("topology");
    }
    
    /**
     * Suggestions are drawn from all services, not only the filtered ones, using the text typed so
     * far.
     */
    public List<SelectItem> onSuggest(FacesContext context, AutoSuggestUIHints hints)
    {
        return serviceFilter.suggest(hints.getSubmittedValue(), getAllVirtualServices());
    }
    
    /**
     * The "fvalue" client parameter becomes the new criteria, then the list and the topology for
     * the current mode are rebuilt from it.
     */
    public void onFilter(ClientEvent event)
    {
        String fvalue = (String) event.getParameters().get("fvalue");
        serviceFilter.setCriterias(fvalue);
        
        List<VirtualService> allServices = getAllVirtualServices();
        buildServiceListDataModel(allServices);
        
        switch (topologyViewMode)
        {
        case GUESTS_AND_SERVICES:
            buildGuestsAndServicesTopologyDataModel(allServices);
            break;
        case ONLY_GUESTS:
            buildOnlyGuestsTopologyDataModel(allServices);
            break;
        }
        
        // No model name is given here, unlike onValueChange, because both the list and the
        // topology changed.
        redrawUIDependingOnVirtualServiceDataModels(null);
    }
    
    /**
     * Clears the criteria and rebuilds like onFilter, then clears the filter input named by the
     * component's "inputId" attribute.
     */
    public void onReset(ActionEvent actionEvent)
    {
        String inputId = (String) actionEvent.getComponent().getAttributes().get("inputId");
        serviceFilter.setCriterias(null);
        
        List<VirtualService> allServices = getAllVirtualServices();
        buildServiceListDataModel(allServices);
        
        switch (topologyViewMode)
        {
        case GUESTS_AND_SERVICES:
            buildGuestsAndServicesTopologyDataModel(allServices);
            break;
        case ONLY_GUESTS:
            buildOnlyGuestsTopologyDataModel(allServices);
            break;
        }
        
        redrawUIDependingOnVirtualServiceDataModels(null);
        
        // Any failure to find, cast or reset the input is only logged, so the cleared model stands
        // even if the field keeps its old text.
        try
        {
            UIComponent input = actionEvent.getComponent().findComponent(inputId);
            ((RichInputText) input).resetValue();
            AdfFacesContext.getCurrentInstance().addPartialTarget(input);
        }
        catch (Exception ex)
        {
            LOGGER.warning("Failed to reset the service list filter!", ex);
        }
    }
    
    /**
     * Null input throws NullPointerException with the given message; otherwise services keeps the
     * accepted items in input order.
     */
    private void buildServiceListDataModel(List<VirtualService> allServices)
    {
        Objects.requireNonNull(allServices, "allServices == null");
        
        services.clear();
        for (VirtualService service : allServices)
        {
            if (serviceFilter.accept(service))
            {
                services.add(service);
            }
        }
    }
    
    /**
     * For each accepted service, adds its node, its provider node and a provide link, then one
     * consumer node and consume link per consumption. Nodes and links already present, judged by
     * contains and so by their equals, are not added again. Example: S provided by guest A and
     * consumed by B and C gives nodes S, A, B, C and links (A,S), (B,S), (C,S). A later service T
     * consumed by B reuses node B.
     */
    private void buildGuestsAndServicesTopologyDataModel(List<VirtualService> allServices)
    {
        Objects.requireNonNull(allServices, "allServices == null");
        
        nodes.clear();
        links.clear();
        for (VirtualService service : allServices)
        {
            if (!serviceFilter.accept(service))
            {
                continue;
            }
            //nodes
            ServiceTopologyNode serviceNode = ServiceTopologyNode.toServiceTopologyNode(service);
            nodes.add(serviceNode);
            if (service.getProvider() != null)
            {
                ServiceTopologyNode node = ServiceTopologyNode.toServiceTopologyNode(service.getProvider());
                if (!nodes.contains(node))
                {
                    nodes.add(node);
                }
                // link
                ServiceTopologyLink l = ServiceTopologyLink.toProvideLink(node, serviceNode);
                if (!links.contains(l))
                {
                    links.add(l);
                }
            }
            List<VirtualServiceConsumption> consumptions = service.getConsumptions();
            for (VirtualServiceConsumption consumption : consumptions)
            {
                //nodes
                ServiceTopologyNode node = ServiceTopologyNode.toServiceTopologyNode(consumption.getConsumer());
                if (!nodes.contains(node))
                {
                    nodes.add(node);
                }
                // link
                ServiceTopologyLink l = ServiceTopologyLink.toConsumeLink(node, serviceNode);
                if (!links.contains(l))
                {
                    links.add(l);
                }
            }
        }
    }
    
    /**
     * Services without a provider are skipped entirely. Services are grouped by provider and
     * consumer pair so that each pair yields one link carrying every service between them.
     * Example: guest A provides S1 and S2, both consumed by B; this gives nodes A and B and a
     * single link (A,B) holding [S1, S2].
     */
    private void buildOnlyGuestsTopologyDataModel(List<VirtualService> allServices)
    {
        Objects.requireNonNull(allServices, "allServices == null");
        
        nodes.clear();
        links.clear();
        Map<ServiceEndpointsKey, List<VirtualService>> endpoints2Services = new HashMap<ServiceEndpointsKey, List<VirtualService>>();
        for (VirtualService service : allServices)
        {
            if (!serviceFilter.accept(service))
            {
                continue;
            }
            if (service.getProvider() == null)
            {
                continue;
            }
            // A provider with no consumptions still appears as a lone node.
            ServiceTopologyNode provider = ServiceTopologyNode.toServiceTopologyNode(service.getProvider());
            if (!nodes.contains(provider))
            {
                nodes.add(provider);
            }
            
            List<VirtualServiceConsumption> consumptions = service.getConsumptions();
            for (VirtualServiceConsumption consumption : consumptions)
            {
                //nodes
                ServiceTopologyNode consumer = ServiceTopologyNode.toServiceTopologyNode(consumption.getConsumer());
                if (!nodes.contains(consumer))
                {
                    nodes.add(consumer);
                }
                
                // Grouping in the HashMap depends on ServiceEndpointsKey equality, so two keys
                // built from equal nodes share one list.
                ServiceEndpointsKey endpoints = new ServiceEndpointsKey(provider, consumer);
                List<VirtualService> list = endpoints2Services.get(endpoints);
                if (list == null)
                {
                    list = new ArrayList<VirtualService>();
                    endpoints2Services.put(endpoints, list);
                }
                list.add(service);
            }
        }
        
        // HashMap iteration order is unspecified, so link order can differ between rebuilds with
        // the same data.
        for (ServiceEndpointsKey endpoints : endpoints2Services.keySet())
        {
            ServiceTopologyLink link = ServiceTopologyLink.toProvideLink(
                    endpoints.provider, endpoints.consumer, endpoints2Services.get(endpoints));
            if (!links.contains(link))
            {
                links.add(link);
            }
        }
    }
    
    /**
     * Every component under the view root whose listener attribute matches the model is added as a
     * partial target, so it re-renders in the partial response.
     */
    private void redrawUIDependingOnVirtualServiceDataModels(String model)
    {
        Set<UIComponent> components = ADFHelper.getUIComponentByAttribute(
                FacesContext.getCurrentInstance().getViewRoot(), VIRTUAL_SERVICE_DATA_MODEL_LISTENER_ATTRIBUTE, model);
        for (UIComponent component : components)
        {
            AdfFacesContext.getCurrentInstance().addPartialTarget(component);
        }
    }
    
    /**
     * Filled on the first successful lookup and not reset anywhere in this class, so later events
     * on this model instance reuse the same services.
     */
    private List<VirtualService> _cachedVirtualServiceList = null;
    
    /**
     * targetName must be set first, by regionPreTask. The platform is looked up through the
     * current bindings' "findXVirtualPlatformByTargetName" method, and a missing platform throws
     * EMRuntimeException. If the platform returns a null list, the cache stays empty and the next
     * call queries again.
     */
    private List<VirtualService> getAllVirtualServices() throws EMRuntimeException
    {
        if (targetName == null)
        {
            throw new IllegalStateException("targetName == null");
        }
        if (_cachedVirtualServiceList != null)
        {
            return _cachedVirtualServiceList;
        }
        XVirtualPlatform platform = (XVirtualPlatform) ADFHelper.execute(
                BindingContext.getCurrent().getCurrentBindingsEntry(),
                "findXVirtualPlatformByTargetName", Collections.singletonMap("targetName", targetName), XVirtualPlatform.class);
        if (platform == null)
        {
            throw new EMRuntimeException("No platform found for: " + targetName);
        }
        _cachedVirtualServiceList = platform.getVirtualServices();
        return _cachedVirtualServiceList;
    }
    
    public List<SelectItem> getServiceSortingAlgorithms()
    {
        return serviceSortingAlgorithms;
    }
    
    public VIRTUAL_SERVICE_SORTING_ALGORITHM getServiceSortingAlgorithm()
    {
        return serviceSortingAlgorithm;
    }
    
    /**
     * A null choice is ignored, so the previous sort order stays in effect.
     */
    public void setServiceSortingAlgorithm(VIRTUAL_SERVICE_SORTING_ALGORITHM serviceSortingAlgorithm)
    {
        if (serviceSortingAlgorithm == null)
        {
            return;
        }
        this.serviceSortingAlgorithm = serviceSortingAlgorithm;
    }
    
    public String getVirtualServiceFilter()
    {
        return serviceFilter.getCriterias();
    }
    
    /**
     * Re-applies the current filter to services and sorts a new list, so the shared services list
     * keeps its order. The comparator comes from the selected sorting algorithm on each call.
     */
    public List<VirtualService> getVirtualServices()
    {
        LOGGER.entering(SiVirtPlatformServicesRegionModel.class.getName(), "getVirtualServices");
        List<VirtualService> filtered = new ArrayList<VirtualService>();
        for (VirtualService vs : services)
        {
            if (serviceFilter.accept(vs))
            {
                filtered.add(vs);
            }
        }
        Collections.sort(filtered, getServiceSortingAlgorithm().getComparator());
        LOGGER.exiting(SiVirtPlatformServicesRegionModel.class.getName(), "getVirtualServices", filtered);
        return filtered;
    }
    
    /**
     * Produces one row per consumption of each service that has a provider. Services without a
     * provider or without consumptions add no rows. Example: S provided by A and consumed by B and
     * C gives rows (S, A, B) and (S, A, C).
     */
    public List<VirtualServiceDependency> getVirtualServicesDependenciesTableModel()
    {
        List<VirtualServiceDependency> dependencies = new ArrayList<VirtualServiceDependency>();
        for (VirtualService vs : services)
        {
            vs.getName();
            XVirtualServer provider = vs.getProvider();
            List<VirtualServiceConsumption> consumptions = vs.getConsumptions();
            if (provider != null && consumptions != null && !consumptions.isEmpty())
            {
                for (VirtualServiceConsumption consumption : consumptions) {
                dependencies.add(new VirtualServiceDependency(vs.getName(), vs.getProvider().getGuestName(),
                        consumption.getConsumer().getGuestName()));
                }
            }
        }
        return dependencies;
    }
    
    /**
     * These return the live lists, which each rebuild clears and refills.
     */
    public List<ServiceTopologyNode> getServiceTopologyNodes()
    {
        return nodes;
    }
    
    public List<ServiceTopologyLink> getServiceTopologyLinks()
    {
        return links;
    }
    
    public String getTopologyViewMode()
    {
        return topologyViewMode.name();
    }
    
    /**
     * Null is ignored, and unknown names make valueOf throw IllegalArgumentException. Setting the
     * mode does not rebuild the topology; onValueChange does that.
     */
    public void setTopologyViewMode(String topologyMode)
    {
        if (topologyMode == null)
        {
            return;
        }
        this.topologyViewMode = TOPOLOGY_VIEW_MODE.valueOf(topologyMode);
    }
    
    /**
     * These constant names let the page compare against the current mode strings.
     */
    public String getGuestsAndServicesTopologyViewMode()
    {
        return TOPOLOGY_VIEW_MODE.GUESTS_AND_SERVICES.name();
    }
    
    public String getOnlyGuestsTopologyViewMode()
    {
        return TOPOLOGY_VIEW_MODE.ONLY_GUESTS.name();
    }
    
    public String getVirtualServiceDataModelListenerAttribute()
    {
        return VIRTUAL_SERVICE_DATA_MODEL_LISTENER_ATTRIBUTE;
    }
    
    public String getServiceListViewModeName()
    {
        return SiVirtPlatformRegionsModel.DISPLAY_MODE.AS_LIST.name();
    }
    
    public String getServiceTableViewModeName()
    {
        return SiVirtPlatformRegionsModel.DISPLAY_MODE.AS_TABLE.name();
    }
    
    public String getServiceDiagramViewModeName()
    {
        return SiVirtPlatformRegionsModel.DISPLAY_MODE.AS_DIAGRAM.name();
    }
    
    public String getServiceListingModeName()
    {
        return serviceListDisplayMode.name();
    }
    
    /**
     * Null is ignored; otherwise the mode is applied and saved under the same key regionPreTask
     * reads.
     */
    public void setServiceListingModeName(String mode)
    {
        if (mode == null)
        {
            return;
        }
        this.serviceListDisplayMode = SiVirtPlatformRegionsModel.DISPLAY_MODE.valueOf(mode);
        setProperty("service-list-mode", this.serviceListDisplayMode);
    }
    
    public String getServiceDependenciesListViewModeName()
    {
        return SiVirtPlatformRegionsModel.DISPLAY_MODE.AS_LIST.name();
    }
    
    public String getServiceDependenciesTableViewModeName()
    {
        return SiVirtPlatformRegionsModel.DISPLAY_MODE.AS_DTABLE.name();
    }
    
    public String getServiceDependenciesListingModeName()
    {
        return serviceDependenciesListDisplayMode.name();
    }
    
    /**
     * Null is ignored; otherwise the mode is saved under "service-deps-list-mode" for the next
     * regionPreTask.
     */
    public void setServiceDependenciesListingModeName(String mode)
    {
        if (mode == null)
        {
            return;
        }
        this.serviceDependenciesListDisplayMode = SiVirtPlatformRegionsModel.DISPLAY_MODE.valueOf(mode);
        setProperty("service-deps-list-mode", this.serviceDependenciesListDisplayMode);
    }
    
    /**
     * One row of the dependencies table: a service name with the guest names of its provider and
     * one consumer. It is an inner class, so each instance is tied to this model.
     */
    public class VirtualServiceDependency
    {
        
        private String serviceName;
        private String serviceProviderName;
        private String serviceConsumerName;
        
        public VirtualServiceDependency(String serviceName, String serviceProviderName, String serviceConsumerName)
        {
            this.serviceName = serviceName;
            this.serviceProviderName = serviceProviderName;
            this.serviceConsumerName = serviceConsumerName;
        }
        
        public final String getServiceName()
        {
            return serviceName;
        }
        
        public final String getServiceProviderName()
        {
            return serviceProviderName;
        }
        
        public final String getServiceConsumerName()
        {
            return serviceConsumerName;
        }
        
        @Override
        public boolean equals(Object object)
        {
            if (this == object)
            {
                return true;
            }
            if (!(object instanceof VirtualServiceDependency))
            {
                return false;
            }
            VirtualServiceDependency other = (VirtualServiceDependency) object;
            // Each field is compared null-safely, so two rows with the same nulls are equal.
            if (this.serviceName == null ? other.serviceName != null : !this.serviceName.equals(other.serviceName))
            {
                return false;
            }
            if (this.serviceProviderName == null ? other.serviceProviderName != null : 
                !this.serviceProviderName.equals(other.serviceProviderName))
            {
                return false;
            }
            if (this.serviceConsumerName == null ? other.serviceConsumerName != null : 
                !this.serviceConsumerName.equals(other.serviceConsumerName))
            {
                return false;
            }
            return true;
        }
        
        @Override
        public int hashCode()
        {
            // Folds the three fields with multiplier 37, counting null as 0, consistent with
            // equals. Example: all fields null gives ((1·37)·37)·37 = 50653.
            final int PRIME = 37;
            int result = 1;
            result = PRIME * result + (serviceName == null ? 0 : serviceName.hashCode());
            result = PRIME * result + (serviceProviderName == null ? 0 : serviceProviderName.hashCode());
            result = PRIME * result + (serviceConsumerName == null ? 0 : serviceConsumerName.hashCode());
            return result;
        }
    }
}
