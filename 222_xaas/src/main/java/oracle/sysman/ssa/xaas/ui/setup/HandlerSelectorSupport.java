package oracle.sysman.ssa.xaas.ui.setup;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

import javax.faces.application.NavigationHandler;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;

import oracle.sysman.emInternalSDK.cloud.DisplayableComparator;
import oracle.sysman.emInternalSDK.cloud.model.applicationModule.HandlerManager;
import oracle.sysman.emInternalSDK.cloud.model.applicationModule.HandlerProxy;
import oracle.sysman.emInternalSDK.cloud.model.applicationModule.HandlerType;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.xaas.ui.common.HandlerSelectorView;
import oracle.sysman.ssa.xaas.ui.common.HandlerSelectorViewModel;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.model.CollectionModel;

/**
 * The HandlerSelectorSupport class provides common behaviors for handler selector views.
 * An abstract class that represents handler selection (or editing as a special case)
 * navigation. Subclasses use this class as a delegate for their 'onEdit' or
 * 'onCreate' event handlers. Subclasses need to implement several methods to return
 * particulars of the selection navigation.
 *
 */
public abstract class HandlerSelectorSupport {

    /**
     * Return the HandlerType associated with this selection navigation.
     */
    protected abstract HandlerType getHandlerType();

    /**
     * Return the service family associated with this selection navigation.
     */
    protected abstract String getServiceFamily();

    /**
     * Return the handler proxy pre-selected for this selection navigation, if any.
     */
    protected abstract HandlerProxy getPreferredHandler();

    /**
     * Return the remaining navigation rule for a single handler creation navigation.
     * The navigation is returned as a JSF outcome String.
     */
    protected abstract String getCreateNavigationRule();

    /**
     * Return the remaining navigation rule for a single handler edit navigation.
     * The navigation is returned as a JSF outcome String.
     */
    protected abstract String getEditNavigationRule();

    /**
     * Return the CollectionModel that drives the selector view. The model can be
     * bound to rows of handler proxies by calling the loadHandlers method.
     */
    public abstract CollectionModel getCollectionModel();

    /**
     * Return the display title for the selection dialog.
     */
    public abstract String getSelectorTitle();

    /**
     * The create event handler, called from the underlying create action
     * component.
     */
    public void onCreate(ActionEvent ae) {
        // Load any existing handler proxies
        String handlerType = getHandlerType().name();
        String serviceFamily = getServiceFamily();
        loadHandlers(null, handlerType, serviceFamily);
        // The row count reflects what loadHandlers just bound, so this switch must run after it;
        // one row is already current because loadHandlers set index 0.
        switch (getCollectionModel().getRowCount()) {
        case 0:
            // No handlers available, we're done
            notifyNoHandlers();
            break;
        case 1:
            // Only one handler, navigate immediately
            navigate(getCreateNavigationRule());
            break;
        default:
            // More than one, present a handler selection dialog
            showHandlerSelector(ae.getComponent(), getCreateNavigationRule());
            break;
        }
    }

    /**
     * The edit event handler, called from the underlying edit action
     * component.
     */
    public void onEdit(ActionEvent ae) {
        // Load any existing handler proxies, honoring the preferred handler
        HandlerProxy preferred = getPreferredHandler();
        String handlerType = getHandlerType().name();
        String serviceFamily = getServiceFamily();
        loadHandlers(preferred, handlerType, serviceFamily);
        // With a preferred handler the model holds exactly that one row, so editing navigates
        // directly; with none, several rows present a handler selection dialog before the edit
        // outcome runs.
        switch (getCollectionModel().getRowCount()) {
        case 0:
            // No handlers to edit, we're done
            notifyNoHandlers();
            break;
        case 1:
            // One handler to edit, navigate to the edit outcome
            navigate(getEditNavigationRule());
            break;
        default:
            // More than one, present a handler selection dialog
            showHandlerSelector(ae.getComponent(), getEditNavigationRule());
            break;
        }
    }

    /**
     * Return listener handle results from the optional selection dialog.
     */
    public final void returnListener(ReturnEvent returnEvent) {
        String action = (String) returnEvent.getReturnValue();
        // Anything other than "ok", including a null return value, counts as cancel and clears the
        // current row so no stale selection survives.
        if (!"ok".equals(action)) {
            // User canceled the operation
            // Reset the collection model to null index
            getCollectionModel().setRowIndex(-1);
        }
        else {
            // Extract the outcome rule and the selected handler proxy
            Map<Object,Object> parameters = returnEvent.getReturnParameters();
            // The dialog echoes back the outcome that showHandlerSelector passed in; without
            // return parameters both values stay null and no navigation happens.
            String outcome = (String) (parameters != null ? parameters.get("outcome") : null);
            Object selection = (parameters != null ? parameters.get("selection") : null);
            // Set the selection as the rowKey of the collection model
            getCollectionModel().setRowKey(selection);
            // Proceed with the regular outcome processing
            if (outcome != null) {
                navigate(outcome);
            }
        }
    }

    /**
     * Notify the user than no handlers are available.  Override to provide specific behavior.
     */
    protected void notifyNoHandlers() {
    }

    /**
     * Load handler proxies.
     * @param preferred An optional preferred handler.
     * @param handlerType The handlerType as a String.
     * @param serviceFamily the serviceFamily as a String.
     */
    protected final void loadHandlers(HandlerProxy preferred, String handlerType, String serviceFamily) {
        // A preferred handler takes precedence and bypasses the lookup entirely; if neither a
        // preferred handler nor a non-empty type is given, the previously wrapped data is kept.
        if (preferred != null) {
            getCollectionModel().setWrappedData(new HandlerProxy[] {preferred});
        }
        else if (handlerType != null && !handlerType.isEmpty()) {
            // Load all handler proxies of the type for the service family, sorted for display
            TreeSet<HandlerProxy> ts = new TreeSet<HandlerProxy>(new DisplayableComparator());
            ts.addAll(HandlerManager.getHandlerProxies(handlerType, new String[] {serviceFamily}));
            getCollectionModel().setWrappedData(ts.toArray(new HandlerProxy[ts.size()]));
        }
        // Reset row index to -1 unless there is only one element
        if (getCollectionModel().getRowCount() == 1) {
            getCollectionModel().setRowIndex(0);
        }
        else {
            getCollectionModel().setRowIndex(-1);
        }
    }

    /**
     * Launch the selection dialog for one or more handlers.
     * @param component The component launching the dialog.
     * @param outcome The navigation outcome to proceed with after a selection.
     */
    protected final void showHandlerSelector(UIComponent component, String outcome) {
        // These keys are what the handler selector page reads; "outcome" is returned to
        // returnListener, which navigates with it after an "ok" result.
        Map<String,Object> parameters = new HashMap<String,Object>();
        parameters.put("selectionView", new HandlerSelectorView());
        parameters.put("selectionViewModel", new HandlerSelectorViewModel(getHandlerType().name()));
        parameters.put("selectionModel", getCollectionModel());
        parameters.put("selectionTitle", getSelectorTitle());
        parameters.put("outcome", outcome);
        AdfUtil.launchDialog(component,
                             "/ssa/xaas/common/ssa-common-handler-selector.jspx",
                             parameters, 768, 384);
    }

    /**
     * Navigate the application using a programmatical outcome.
     * @param handlerSetupResult The result of the navigation, which may be a rule or
     * a view ID and which is passed to the application navigation handler.
     */
    protected final void navigate(String handlerSetupResult) {
        FacesContext fc = FacesContext.getCurrentInstance();
        NavigationHandler nav = fc.getApplication().getNavigationHandler();
        // An empty from-action is passed, so only the outcome string drives navigation.
        nav.handleNavigation(fc, "", handlerSetupResult);
    }

}
