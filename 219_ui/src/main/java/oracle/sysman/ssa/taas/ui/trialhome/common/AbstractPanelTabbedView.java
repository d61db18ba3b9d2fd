/*
 * Base for trial-home beans that drive a tabbed panel. Subclasses supply a map from tab component
 * id to tab name, and this class uses it to open a tab by name and to repaint the panel whenever a
 * tab is expanded.
 */
package oracle.sysman.ssa.taas.ui.trialhome.common;

import java.util.Map;

import oracle.adf.view.rich.component.rich.layout.RichPanelTabbed;
import oracle.adf.view.rich.component.rich.layout.RichShowDetailItem;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.ui.base.AbstractViewBean;

import org.apache.myfaces.trinidad.event.DisclosureEvent;
import org.apache.myfaces.trinidad.util.ComponentReference;

public abstract class AbstractPanelTabbedView extends AbstractViewBean {

    /**
     * Held as a ComponentReference and resolved on each access, rather than keeping the component
     * itself in the bean.
     */
    private ComponentReference<RichPanelTabbed> homePanelTabbed;



    public AbstractPanelTabbedView() {
        super();
    }

    /**
     * Collapse events are ignored; only an expanding tab triggers a partial repaint of the whole
     * panel.
     */
    public void handleTabClicked(DisclosureEvent event) {
        if (event.isExpanded()) {
            refreshTabsUI();
        }
    }

    /**
     * @param homePanelTabbed the homePanelTabbed to set
     */
    public void setHomePanelTabbed(RichPanelTabbed homePanelTabbed) {
        this.homePanelTabbed = ComponentReference.newUIComponentReference(homePanelTabbed);
    }

    /**
     * @return the homePanelTabbed
     */
    public RichPanelTabbed getHomePanelTabbed() {
        return homePanelTabbed == null ? null : homePanelTabbed.getComponent();
    }

    /**
     * Does nothing if the name has no entry in the map, the panel is not bound, or no child has
     * that id. Otherwise it queues an expand event on the tab.
     */
    public void discloseTab(String disclosedTabName) {
        String tabId = getTabComponentIdByName(disclosedTabName);
        if (tabId != null) {
            RichShowDetailItem tab = getTabComponentById(tabId);
            if (tab != null) {
                tab.queueEvent(new DisclosureEvent(tab, true));
            }
        }
    }

    protected void refreshTabsUI() {
        if (getHomePanelTabbed() != null) {
            AdfUtil.addPartialTarget(getHomePanelTabbed());
        }
    }

    public abstract Map<String, String> getTabIdNameMap();

    /**
     * Reverse lookup over the id-to-name map. It returns the id of the first entry whose name
     * matches, in the map's iteration order, or null when none matches.
     */
    protected String getTabComponentIdByName(String name) {
        for (Map.Entry<String, String> entry : getTabIdNameMap().entrySet()) {
            if (entry.getValue().equals(name)) {
                return entry.getKey();
            }
        }
        return null;
    }

    protected RichShowDetailItem getTabComponentById(String id) {
        RichPanelTabbed panelTabbed = getHomePanelTabbed();
        if (panelTabbed != null) {
            return (RichShowDetailItem) panelTabbed.findComponent(id);
        }
        return null;
    }

}
