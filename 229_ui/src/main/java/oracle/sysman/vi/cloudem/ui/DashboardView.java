package oracle.sysman.vi.cloudem.ui;

import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.event.PhaseEvent;
import javax.faces.event.PhaseId;

import oracle.adf.view.rich.component.rich.layout.RichPanelTabbed;
import oracle.adf.view.rich.component.rich.layout.RichShowDetailItem;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.cloudem.model.Dashboard;

import org.apache.myfaces.trinidad.event.DisclosureEvent;

/**
 * Bean which serves as parent bean for the dashboard tabs.
 * Remembers the selected tab and restores it when the page is loaded.
 */
public class DashboardView {
    /**
     * Default constructor so the bean can be created by JSF from its no-argument form.
     */
    public DashboardView() {
        super();
    }

    public String getCEM_PAAS() {
        return "PaaS";
    }

    /**
     * Return the dashboard page flow scope variable
     * @return dashboard
     */
    private Dashboard getDashboard() {
        // Resolved on every call rather than cached, so each use sees the current page flow scope
        // value.
        return (Dashboard) AdfUtil.resolveVariable("pageFlowScope.vi_cem_dashboard");
    }

    /**
     * Catch tab changes so that the newly disclosed tab can be remembered
     * @param disclosureEvent tab change event
     */
    public void tabDisclosedEvent(DisclosureEvent disclosureEvent) {
        // Collapse events also arrive here; only an expanding tab is recorded as the selection.
        if (disclosureEvent.isExpanded()) {
            RichShowDetailItem tabItem = (RichShowDetailItem) disclosureEvent.getSource();
            // A tab with no "id" attribute is never recorded, so the remembered selection keeps
            // its previous value.
            if (tabItem != null && tabItem.getAttributes() !=null &&tabItem.getAttributes().containsKey("id")) {
                String tabName = (String) tabItem.getAttributes().get("id");
                getDashboard().setSelTab(tabName);
            }
        }
    }

    /**
     * Before rendering starts check to see if the selected tab needs to be changed
     * @param phaseEvent lifecycle phase event
     */
    public void onPageLoad(PhaseEvent phaseEvent) {
        // Runs only on the initial render of a page, not on postbacks, so user tab clicks within
        // the page are not overridden.
        if (phaseEvent.getPhaseId().equals(PhaseId.RENDER_RESPONSE) &&
            !AdfFacesContext.getCurrentInstance().isPostback()) {
            if (myPanelTab != null) {
                List<UIComponent> childUIComponent = myPanelTab.getChildren();
                if (childUIComponent != null && childUIComponent.size() > 0) {
                    for (int i = 0; i < childUIComponent.size(); i++) {
                        if (childUIComponent.get(i) instanceof RichShowDetailItem) {
                            RichShowDetailItem tabItem = (RichShowDetailItem) childUIComponent.get(i);
                            // Only tabs already disclosed are examined; a tab that is not
                            // disclosed is never opened here, even if it is the remembered one.
                            if (tabItem.isDisclosed() &&
                                tabItem.getAttributes() !=null &&
                                tabItem.getAttributes().containsKey("id")) {
                                // keep the disclosed tab only if it is the remembered tab
                                String tabId = (String) tabItem.getAttributes().get("id");
                                // The remembered tab must be set before this runs; a null
                                // remembered value throws here.
                                if (getDashboard().getSelTab().equals(tabId)) {
                                    tabItem.setDisclosed(true);
                                } else {
                                    tabItem.setDisclosed(false);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Get the tab selected by the user.
     * @return selected tab
     */
    public String getSelTabName() {
        return getDashboard().getSelTab();
    }

    /**
     * Bound by the page; while unbound, onPageLoad changes nothing.
     */
    private RichPanelTabbed myPanelTab;

    /**
     * Hook in the tab panel so that we can remember and restore the selected tab.
     * @param myPanelTab tab panel component
     */
    public void setMyPanelTab(RichPanelTabbed myPanelTab) {
        this.myPanelTab = myPanelTab;
    }

    public RichPanelTabbed getMyPanelTab() {
        return myPanelTab;
    }
}
