/*
 * Tree model for the orchestration editor: it wraps a list whose first element is the
 * Orchestration root and reads each node's children property. onTreeSelect turns the selected row
 * key into the selected oplan or VM and the flags the page reads. A VM is edited through the one
 * shared selectedOplanVmConfig: its configuration is copied in when the VM is selected and written
 * back on the next selection.
 */
package oracle.sysman.vi.iaasconsole.ui.target.orchestration;

import java.util.ArrayList;

import oracle.sysman.vi.iaas.pojo.data.OrchesNode;
import oracle.sysman.vi.iaasconsole.ui.target.vserver.VserverConfiguration;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;
import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * The orchestration tree model
 * 
 */
public class OrchesTree extends ChildPropertyTreeModel
{

    private boolean         oplanSelected          = false;
    private boolean         virtualMachineSelected = false;
    /**
     * Placeholder, so getSelectedOplan does not return null before any oplan is selected.
     */
    private OrchesOplan     selectedOplan          = new OrchesOplan();
    private OrchesVirServer selectedVm             = null;

    private VserverConfiguration selectedOplanVmConfig = new VserverConfiguration();

    public OrchesTree()
    {
        super();
    }

    /**
     * Seeds the editing configuration with the root's shapes and site, and gives the placeholder
     * oplan the site too. The wrapped data must be an ArrayList that holds the Orchestration
     * first.
     */
    public OrchesTree(Object orchesNode)
    {
        super(orchesNode, "children");

        this.oplanSelected = false;
        this.virtualMachineSelected = false;

        this.selectedOplanVmConfig.copyShapesFrom(this.getOrchestration().getShapeSelection());
        this.selectedOplanVmConfig.setNimbulaResourceProvider(this.getOrchestration().getNimbulaResourceProvider());

        this.selectedOplan.getCommonConfiguration().setNimbulaResourceProvider(this.getOrchestration().getNimbulaResourceProvider());
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void onTreeSelect(SelectionEvent selectionEvent)
    {
        RowKeySet selectedNodeKeys = selectionEvent.getAddedSet();

        if (selectedNodeKeys != null)
        {
            Object[] objArray = selectedNodeKeys.toArray();
            // Only the first added row key is used; it is the list of child indexes from the root
            // that getOplan expects.
            ArrayList keys = (ArrayList) objArray[0];

            // Commits edits to the VM being left before the selection changes, passing it a new
            // configuration object so that it does not keep the editing object reused for later
            // VMs.
            if (this.selectedVm != null)
            {
                this.selectedVm.setVmConfig(new VserverConfiguration().copyFrom(this.selectedOplanVmConfig));
            }

            // A one-element key is the root itself, so the else branch clears both flags and
            // isOrchesSelected becomes true.
            if (keys.size() > 1)
            {
                OrchesOplan oplan = this.getOrchestration().getOplan(0, keys);

                // The exact class test sends only OrchesVirServer nodes to the VM branch; any
                // other node on the path is treated as an oplan.
                if ((oplan != null) && (oplan.getClass().equals(OrchesVirServer.class)))
                {
                    OrchesVirServer vserver = (OrchesVirServer) oplan;
                    vserver.getVmConfig();
                    this.setSelectedVm(vserver);
                    // Loads the VM's configuration, created lazily by getVmConfig, into the object
                    // the page edits.
                    this.selectedOplanVmConfig.copyFrom(this.selectedVm.getVmConfig());
                    this.setVirtualMachineSelected(true);
                    this.setOplanSelected(false);
                }
                else
                {
                    this.setSelectedVm(null);
                    oplan.getCommonConfiguration().setNimbulaResourceProvider(this.getOrchestration().getNimbulaResourceProvider());
                    this.setSelectedOplan(oplan);
                    this.setVirtualMachineSelected(false);
                    this.setOplanSelected(true);
                }
            }
            else
            {
                this.setSelectedVm(null);
                this.setVirtualMachineSelected(false);
                this.setOplanSelected(false);
            }
        }
    }

    public Orchestration getOrchestration()
    {
        @SuppressWarnings("unchecked")
        ArrayList<OrchesNode> children = (ArrayList<OrchesNode>) this.getWrappedData();
        return (Orchestration) children.get(0);
    }

    public boolean validate()
    {
        return this.getOrchestration().validate();
    }

    /**
     * True only when neither a VM nor an oplan is selected, which means the root is selected.
     */
    public boolean isOrchesSelected()
    {
        return (this.virtualMachineSelected || this.oplanSelected) == true ? false : true;
    }

    public void setVirtualMachineSelected(boolean virtualMachineSelected)
    {
        this.virtualMachineSelected = virtualMachineSelected;
    }

    public boolean isVirtualMachineSelected()
    {
        return virtualMachineSelected;
    }

    public void setOplanSelected(boolean oplanSelected)
    {
        this.oplanSelected = oplanSelected;
    }

    public boolean isOplanSelected()
    {
        return oplanSelected;
    }

    public void setSelectedOplanVmConfig(VserverConfiguration selectedOplanVmConfig)
    {
        this.selectedOplanVmConfig = selectedOplanVmConfig;
    }

    public VserverConfiguration getSelectedOplanVmConfig()
    {
        return selectedOplanVmConfig;
    }

    public void setSelectedOplan(OrchesOplan oplan)
    {
        this.selectedOplan = oplan;
    }

    public OrchesOplan getSelectedOplan()
    {
        return this.selectedOplan;
    }

    public void setSelectedVm(OrchesVirServer selectedVm)
    {
        this.selectedVm = selectedVm;
    }

    public OrchesVirServer getSelectedVm()
    {
        return this.selectedVm;
    }

}
