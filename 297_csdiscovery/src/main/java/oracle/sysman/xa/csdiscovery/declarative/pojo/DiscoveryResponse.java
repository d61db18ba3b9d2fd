/*
 * Carries the result of a discovery run back to its caller: the cloud service target, the
 * discovered cells, the cells and other targets to save, grid-to-cell associations, flags for grid
 * existence, skipped cell discovery and errors, and a message log. Unlike CellDiscoveryResponse it
 * has no grid target field but adds the discovered-cell list and an error flag, and it can render
 * its messages as one string.
 */
package oracle.sysman.xa.csdiscovery.declarative.pojo;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.xa.csdiscovery.model.pojo.CellTarget;
import oracle.sysman.xa.csdiscovery.model.pojo.ExaCSTarget;
import oracle.sysman.xa.csdiscovery.model.pojo.Target;

public class DiscoveryResponse {
    /**
     * target stays null until setTarget is called, while the lists start empty and the flags start
     * false.
     */
    private ExaCSTarget target = null;
    private List<CellTarget> cellsDiscovered = new ArrayList<CellTarget>();
    private List<CellTarget> cellsToSave = new ArrayList<CellTarget>();
    private List<Target> targetsToSave = new ArrayList<Target>();
    private List<AssocInstance> gridToCellAssocs = new ArrayList<AssocInstance>();
    private List<CellTarget> cellsAssocs = new ArrayList<CellTarget>();
    private boolean gridExists = false;
    private boolean cellDiscSkipped = false;
    /**
     * Changed only through its setter; addMessage leaves it alone, so recording a message does not
     * by itself mark the run as having errors.
     */
    private boolean hasDiscoveryErrors = false;
    private ArrayList<String> discoveryMessages = new ArrayList<String>();

    public void setTarget(ExaCSTarget target) {
        this.target = target;
    }

    public ExaCSTarget getTarget() {
        return target;
    }

    public void setCellsDiscovered(List<CellTarget> cellsDiscovered) {
        this.cellsDiscovered = cellsDiscovered;
    }

    public List<CellTarget> getCellsDiscovered() {
        return cellsDiscovered;
    }

    public void setTargetsToSave(List<Target> targetsToSave) {
        this.targetsToSave = targetsToSave;
    }

    public List<Target> getTargetsToSave() {
        return targetsToSave;
    }

    public void setGridToCellAssocs(List<AssocInstance> gridToCellAssocs) {
        this.gridToCellAssocs = gridToCellAssocs;
    }

    public List<AssocInstance> getGridToCellAssocs() {
        return gridToCellAssocs;
    }

    public void setHasDiscoveryErrors(boolean hasDiscoveryErrors) {
        this.hasDiscoveryErrors = hasDiscoveryErrors;
    }

    public boolean isHasDiscoveryErrors() {
        return hasDiscoveryErrors;
    }

    public ArrayList<String> getDiscoveryMessages() {
        return discoveryMessages;
    }

    public void addMessage(String msg) {
        discoveryMessages.add(msg);
    }

    public void setGridExists(boolean gridExists) {
        this.gridExists = gridExists;
    }

    public boolean isGridExists() {
        return gridExists;
    }

    public void setCellDiscSkipped(boolean cellDiscSkipped) {
        this.cellDiscSkipped = cellDiscSkipped;
    }

    public boolean isCellDiscSkipped() {
        return cellDiscSkipped;
    }

    /**
     * Joins messages in insertion order, each followed by a newline: messages "a" and "b" give
     * "a\nb\n", and an empty message list gives an empty string.
     */
    public String getPrintableMessages() {
        StringBuilder sb = new StringBuilder();
        for (String str: getDiscoveryMessages()) {
            sb.append(str + "\n");
        }
        return sb.toString();
    }

    public void setCellsToSave(List<CellTarget> cellsToSave) {
        this.cellsToSave = cellsToSave;
    }

    public List<CellTarget> getCellsToSave() {
        return cellsToSave;
    }

    public void setCellsAssocs(List<CellTarget> cellsAssocs) {
        this.cellsAssocs = cellsAssocs;
    }

    public List<CellTarget> getCellsAssocs() {
        return cellsAssocs;
    }
}
