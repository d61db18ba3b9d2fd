/*
 * Backs a sunburst view of how a virtual platform's vCPUs are spread over its guests.
 * regionPreTask loads the vCPU distribution for the target, builds the tree model from it and
 * picks the guest named primary as the first selection. onSelect changes the selected guest when a
 * guest node is clicked, then re-renders the marked components. The sunburst reads the GuestColors
 * and GuestRadius maps for each node, and GuestRadius reads selectedGuest, so the chosen guest's
 * node is drawn larger. Only targetName and procSpec are serialized, and readObject rebuilds the
 * tree model from targetName.
 */
package oracle.sysman.si.virtplatform.ui.region;

import java.awt.Color;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.ResourceBundle;
import java.util.Set;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

import oracle.adf.share.logging.ADFLogger;
import oracle.adf.view.faces.bi.component.sunburst.UISunburst;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.model.util.maps.FunctorMap;
import oracle.sysman.si.extension.model.virt.XVirtualServer;
import oracle.sysman.si.uifwk.color.SiColorPalette;
import oracle.sysman.si.uiutils.ADFHelper;
import oracle.sysman.si.virt.model.service.SiVirtSF;
import oracle.sysman.si.virt.model.threading.ldom.GuestVCPUDistribution;
import oracle.sysman.si.virt.model.threading.ldom.ProcessorSpecification;
import oracle.sysman.si.virtplatform.ui.region.core.CoreSunburstNode;
import oracle.sysman.si.virtplatform.ui.region.core.CoreSunburstNodeBuilder;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.TreeModel;

public class SiVirtPlatformCoresRegionModel implements Serializable
{
    private String targetName;
    private ProcessorSpecification procSpec;

    /**
     * Transient, so after deserialization it stays null until a guest is selected again;
     * GuestRadius treats null as no selection.
     */
    private transient XVirtualServer selectedGuest;
    private transient TreeModel guestVCPUPlacements;

    /**
     * targetNameObj must be a non-null String, or the cast or requireNonNull throws before any
     * lookup. The method returns the fixed outcome string init_model.
     */
    public String regionPreTask(Object targetNameObj, Object needTopologyObj) {
        targetName = Objects.requireNonNull((String)targetNameObj);

        final ResourceBundle res = ResourceBundle.getBundle("oracle.sysman.si.virtplatform.ui.SiVirtPlatformUiMsg", EMExecutionContext.getExecutionContext().getLocale());

        LOGGER.fine("Compute the vCPU distribution region for: " + targetName);
        final GuestVCPUDistribution vCPU = new SiVirtSF().findGuestVCPUDistributionByLDOMVPTargetName(targetName);
        procSpec = vCPU.procSpec;
        guestVCPUPlacements = CoreSunburstNodeBuilder.toTreeModel(vCPU, res);
        selectedGuest = new SiVirtSF().findXVirtualServerByGuestName(targetName, "primary");

        return "init_model";
    }

    public void onSelect(SelectionEvent e)
    {
        UISunburst sb = (UISunburst)e.getComponent();

        RowKeySet rowKeySet = sb.getSelectedRowKeys();
        Iterator keyIter = rowKeySet.iterator();
        boolean refresh = false;
        // Each selected row key is looked up in the tree model. If several guest nodes are
        // selected, the one iterated last becomes selectedGuest. Nodes that are not guests are
        // ignored.
        while(keyIter.hasNext()) {
            CoreSunburstNode node = (CoreSunburstNode)guestVCPUPlacements.getRowData(keyIter.next());
            switch(node.type) {
            case GUEST:
                selectedGuest = new SiVirtSF().findXVirtualServerByGuestName(targetName, node.getLabel());
                LOGGER.fine("Selected guest: " + selectedGuest);
                refresh = true;
                break;
            }
        }

        // A selection with no guest node in it refreshes nothing.
        if(!refresh) {
            return;
        }

        //
        // Only the components marked with this attribute are refreshed.
        //

        Set<UIComponent> components = ADFHelper.getUIComponentByAttribute(FacesContext.getCurrentInstance().getViewRoot(), "refreshOnGuestSelection");

        for(UIComponent c : components) {
            AdfFacesContext.getCurrentInstance().addPartialTarget(c);
        }
    }

    public XVirtualServer getSelectedGuest() {
        return selectedGuest;
    }

    public TreeModel getGuestVCPUPlacements() {
        return guestVCPUPlacements;
    }

    public ProcessorSpecification getProcSpec() {
        return procSpec;
    }


    //
    // Used from Sunburst sub-components
    //

    public Map<CoreSunburstNode,Color> getGuestColors() {
        return colors;
    }

    public Map<CoreSunburstNode,Float> getGuestRadius() {
        return guestRadius;
    }

    /**
     * Each lookup asks the palette for a color keyed by the node's label.
     */
    public class GuestColors extends FunctorMap<CoreSunburstNode,Color> implements Serializable
    {
        private final SiColorPalette palette;

        public GuestColors()
        {
            this.palette = new SiColorPalette();
        }

        public Color get(Object key) {
            CoreSunburstNode n = (CoreSunburstNode)key;
            return palette.next(n.getLabel());
        }

        private static final long serialVersionUID = 1L;
    }

    /**
     * Reads the outer selectedGuest on each lookup, so the radius follows the latest onSelect
     * without rebuilding the tree.
     */
    public class GuestRadius extends FunctorMap<CoreSunburstNode,Float> implements Serializable
    {
        public Float get(Object key) {
            CoreSunburstNode node = (CoreSunburstNode)key;
            switch(node.type) {
            case GUEST:
                // Example: when selectedGuest is named ldg1, the guest node labelled ldg1 gets
                // 1.5, and every other node, guest or not, gets 1.0.
                if(null != selectedGuest && node.getLabel().equals(selectedGuest.getGuestName())) {
                    return 1.5f;
                }
                break;
            }

            return 1.0f;
        }

        private static final long serialVersionUID = 1L;
    }

    //
    // Rebuild the transient tree model after deserialization
    //

    private void readObject(ObjectInputStream is) throws IOException, ClassNotFoundException
    {
        // Restores targetName and procSpec first, because the rebuild below needs targetName;
        // selectedGuest is not restored here.
        is.defaultReadObject();

        final ResourceBundle res = ResourceBundle.getBundle("oracle.sysman.si.virtplatform.ui.SiVirtPlatformUiMsg", EMExecutionContext.getExecutionContext().getLocale());

        final GuestVCPUDistribution vCPU = new SiVirtSF().findGuestVCPUDistributionByLDOMVPTargetName(targetName);
        guestVCPUPlacements = CoreSunburstNodeBuilder.toTreeModel(vCPU, res);
    }

    /**
     * Created once per model instance; the sunburst reaches these maps through getGuestColors and
     * getGuestRadius.
     */
    private final Map<CoreSunburstNode,Color> colors = new GuestColors();
    private final Map<CoreSunburstNode,Float> guestRadius = new GuestRadius();

    private static final ADFLogger LOGGER = ADFLogger.createADFLogger(SiVirtPlatformCoresRegionModel.class);
    private static final long serialVersionUID = 1L;
}
