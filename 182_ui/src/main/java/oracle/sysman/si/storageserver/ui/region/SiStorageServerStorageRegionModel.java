/*
 * Backs a storage region for a ZFS storage appliance target. regionPreTask records the target name
 * and type, sets the localized region title and loads the appliance model, which onSuggest later
 * walks for project and share names. The filter, reset, selection and sort handlers each store the
 * chosen value in a field, clear the view-object cache behind the affected list component and add
 * that component as a partial target so it re-renders. regionPreTask has to run before onSuggest,
 * because zfssa stays null until it does.
 */
package oracle.sysman.si.storageserver.ui.region;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.regex.Pattern;

import javax.annotation.PostConstruct;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCControlBinding;
import oracle.adf.share.logging.ADFLogger;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.model.AutoSuggestUIHints;
import oracle.adf.view.rich.render.ClientEvent;
import oracle.binding.BindingContainer;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.error.EMRuntimeException;
import oracle.sysman.emSDK.core.uifwk.view.region.RegionUtil;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.rsc.ProxyUtil;
import oracle.sysman.si.extension.model.storage.XZfssaStorageServer;
import oracle.sysman.si.extension.model.storage.common.ShareProperties;
import oracle.sysman.si.extension.model.storage.common.StorageProperties;
import oracle.sysman.si.storageserver.model.service.SiStorageServerSF;
import oracle.sysman.si.uiutils.ADFHelper;

public class SiStorageServerStorageRegionModel extends EMObject {

    /**
     * Built lazily by getSortType and then reused for the life of the bean.
     */
    private List<SelectItem> sortType;
    /**
     * Set by regionPreTask and read by onSuggest for project and share names.
     */
    private XZfssaStorageServer zfssa;
    private String zfssaTargetName;
    private String zfssaTargetType;
    private String m_targetName;
    private String currentSortType;
    private String m_targetType;
    private BindingContainer bindings;
    /**
     * Starts as "item3" and is replaced with the new value on each onValueChange.
     */
    private String selectList = "item3";
    //Attribute marking the components to refresh when the storage list filter changes
    public static final String STORAGE_PROJECS_DATA_MODEL_LISTENER_ATTRIBUTE = "storageProjectsListenerAttribute";
    /**
     * Holds the last filter text sent through onFilter, and is set back to null by onReset.
     */
    private String storageListFitleringCriterias;

    private static final ADFLogger LOGGER = ADFLogger.createADFLogger(SiStorageServerHardwareRegionModel.class);
    /**
     * Loaded in initializeData; getSortType reads its labels from it.
     */
    private ResourceBundle strgServerRB;

    public BindingContainer getBindings() {
        return bindings;
    }

    public void setBindings(BindingContainer bindings) {
        this.bindings = bindings;
    }

    @PostConstruct
    public void initializeData() {
        strgServerRB =
                ResourceBundle.getBundle("oracle.sysman.si.storageserver.ui.SiStorageServerUiMsg", EMExecutionContext.getExecutionContext().getLocale());
    }

    public void setSelectList(String selectList) {
        this.selectList = selectList;
    }

    public String getSelectList() {
        return selectList;
    }

    /**
     * A null argument keeps the previously stored name or type rather than clearing it. Each call
     * reloads the appliance and puts the sort type back to "ByName".
     */
    public String regionPreTask(Object tn, Object tp) {
        if (tn != null) {
            m_targetName = tn.toString();
        }
        if (tp != null) {
            m_targetType = tp.toString();
        }
        ResourceBundle sdkrb =
            ProxyUtil.getBundle("oracle.sysman.emSDK.eml.SDKUIMsg", EMExecutionContext.getExecutionContext().getLocale());
        String title =
            MessageFormat.format(sdkrb.getString("TARGET_CONTEXT_HEADER_TEXT"), m_targetName,
                                 TargetMetricUtil.getLocalizedTargetTypeLabel(m_targetType));
        RegionUtil.setRegionTitle(title);

        //Source target name and type for the ZFS storage appliance
        SiStorageServerSF sf = new SiStorageServerSF();
        // The finder's result is dereferenced at once for its entity name and type.
        zfssa = sf.findXZfssaStorageServerFindByTargetName(m_targetName);
        zfssaTargetName = zfssa.getEntityName();
        zfssaTargetType = zfssa.getEntityType();
        setCurrentSortType("ByName");
        return "init_model";
    }

    /**
     * Gives no suggestions for fewer than 3 characters. Otherwise it matches every project name,
     * and every share name under each project, by case-insensitive prefix. For example, "pro"
     * matches "Projects1" and "PROD". Share names are checked whether or not their project
     * matched. A project and a share with the same name give two entries.
     */
    public List<SelectItem> onSuggest(FacesContext context, AutoSuggestUIHints hints) {

        //No suggestions for queries shorter than 3 chars.
        if (hints.getSubmittedValue().length() < 3) {
            return Collections.emptyList();
        }

        List<SelectItem> suggestItems = new ArrayList<SelectItem>();

        String submittedValue = hints.getSubmittedValue();
        // Pattern.quote makes the typed text literal, so "a.b" matches names starting with "a.b"
        // and not "axb".
        String prefixPattern = "(?i)^" + Pattern.quote(submittedValue) + ".*";

        List<StorageProperties> StoragePropertiesList = zfssa.getStorageProperties();
        for (StorageProperties strgProps : StoragePropertiesList) {
            if (strgProps.getProjectName().matches(prefixPattern)) {
                suggestItems.add(new SelectItem(strgProps.getProjectName()));
            }
            List<ShareProperties> sharePropsList = strgProps.getSharePropsList();
            for (ShareProperties shareProps : sharePropsList) {
                if (shareProps.getName().matches(prefixPattern)) {
                        suggestItems.add(new SelectItem(shareProps.getName()));
                }
            }
        }

        return suggestItems;
    }

    /**
     * Reads the component id and filter text from the client event parameters.
     */
    public void onFilter(ClientEvent event) {
        String targetId = (String)event.getParameters().get("targetId");
        String fvalue = (String)event.getParameters().get("fvalue");
        // Stored before the refresh, so anything that reads getStorageListFilter while the list
        // re-queries sees the new value. The value stays stored even if the refresh below fails.
        storageListFitleringCriterias = fvalue;

        //Let's refresh the list view:
        try {
            UIComponent listView =
                ADFHelper.getUIComponentById(FacesContext.getCurrentInstance().getViewRoot(),
                                             targetId);
            DCControlBinding dcb = ADFHelper.getBindingFromComponent(listView);
            // Clearing the view-object cache makes the list fetch its rows again instead of
            // showing cached ones.
            dcb.getDCIteratorBinding().getViewObject().clearCache();
            AdfFacesContext.getCurrentInstance().addPartialTarget(listView);
        } catch (Exception ex) {
            // Lookup or refresh failures are logged and not rethrown, so the client event
            // completes.
            LOGGER.warning("Failed to refresh the guest list view!", ex);
        }


    }

    /**
     * The "inputId" attribute on the component that fired the event names the filter input to
     * clear.
     */
    public void onReset(ActionEvent event) {
        //let's reset the value of the input component as well.

        String inputId = (String)event.getComponent().getAttributes().get("inputId");


        storageListFitleringCriterias = null;

        // Every component that carries the listener attribute is refreshed, not only one list.
        Set<UIComponent> components =


            ADFHelper.getUIComponentByAttribute(FacesContext.getCurrentInstance().getViewRoot(),

                                                STORAGE_PROJECS_DATA_MODEL_LISTENER_ATTRIBUTE, null);
        // This loop sits outside the try block, so a failure here propagates and the input below
        // is not reset.
        for (UIComponent component : components) {
            DCControlBinding dcb = ADFHelper.getBindingFromComponent(component);
            dcb.getDCIteratorBinding().getViewObject().clearCache();
            AdfFacesContext.getCurrentInstance().addPartialTarget(component);
        }

        try {
            // findComponent resolves inputId relative to the event's component. The result is cast
            // to RichInputText, and a failure in this block is only logged.
            UIComponent input = event.getComponent().findComponent(inputId);
            ((RichInputText)input).resetValue();
            AdfFacesContext.getCurrentInstance().addPartialTarget(input);
        } catch (Exception ex) {
            LOGGER.warning("Failed to reset the service list filter!", ex);
        }

    }

    public String getStorageListFilter() {
        return storageListFitleringCriterias;
    }

    /**
     * Looks the appliance up through the "findXZfssaStorageServerFindByTargetName" binding
     * operation rather than the service facade. It throws IllegalStateException when no target
     * name is set, and EMRuntimeException when the lookup returns null.
     */
    private XZfssaStorageServer getZfssaStorageServer() throws EMRuntimeException {
        if (m_targetName == null) {
            throw new IllegalStateException("targetName == null");
        }

        XZfssaStorageServer zfssaStorageServer =
            (XZfssaStorageServer)ADFHelper.execute(BindingContext.getCurrent().getCurrentBindingsEntry(),
                                                   "findXZfssaStorageServerFindByTargetName",
                                                   Collections.singletonMap("targetName", m_targetName),
                                                   XZfssaStorageServer.class);
        if (zfssaStorageServer == null) {
            throw new EMRuntimeException("No Zfssa storage server found for: " + m_targetName);
        }
        return zfssaStorageServer;
    }
    
    public String getStorageListFitleringCriterias() {        
        return storageListFitleringCriterias;
    }


    /**
     * The first call builds two items whose values are "ByName" and "ByUtilization", with labels
     * from strgServerRB. Later calls return the same list.
     */
    public List<SelectItem> getSortType() {

        if (sortType == null) {
            sortType = new ArrayList<SelectItem>();
            String byNameValue = strgServerRB.getString("SORT_BY_NAME");
            String byUtilizationValue= strgServerRB.getString("SORT_BY_UTILIZATION");
            SelectItem byName = new SelectItem("ByName",byNameValue);
            SelectItem byUtil = new SelectItem("ByUtilization", byUtilizationValue);
            sortType.add(byName);
            sortType.add(byUtil);
            
        }

        return sortType;
    }

    /**
     * Stores the new selection, then refreshes the component with id "lv1" found from the view
     * root.
     */
    public void onValueChange(ValueChangeEvent event) {
        String newValue = (String) event.getNewValue();
        setSelectList(newValue);
        String listViewId = "lv1";
        try {
            UIComponent listView =
                ADFHelper.getUIComponentById(FacesContext.getCurrentInstance().getViewRoot(),
                                             listViewId);
            DCControlBinding dcb = ADFHelper.getBindingFromComponent(listView);
            dcb.getDCIteratorBinding().getViewObject().clearCache();
            AdfFacesContext.getCurrentInstance().addPartialTarget(listView);
        } catch (Exception ex) {
            LOGGER.warning("Failed to refresh the guest list view!", ex);
        }
    }

    public void setCurrentSortType(String currentSortType) {
        this.currentSortType = currentSortType;
    }

    public String getCurrentSortType() {
        return currentSortType;
    }

    /**
     * Works like onValueChange but updates currentSortType, so the "lv1" list can re-query with
     * the new order.
     */
    public void projectSortTypeChangeMethod(ValueChangeEvent e) {
        setCurrentSortType((String)e.getNewValue());
        String listViewId = "lv1";
        try {
            UIComponent listView =
                ADFHelper.getUIComponentById(FacesContext.getCurrentInstance().getViewRoot(),
                                             listViewId);
            DCControlBinding dcb = ADFHelper.getBindingFromComponent(listView);
            dcb.getDCIteratorBinding().getViewObject().clearCache();
            AdfFacesContext.getCurrentInstance().addPartialTarget(listView);
        } catch (Exception ex) {
            LOGGER.warning("Failed to refresh the guest list view!", ex);
        }

    }

    /**
     * Exposes the constant through a getter so the page can name the attribute that onReset
     * searches for.
     */
    public String getStorageProjectsListenerAttribute() {
         return STORAGE_PROJECS_DATA_MODEL_LISTENER_ATTRIBUTE;
    }
}
