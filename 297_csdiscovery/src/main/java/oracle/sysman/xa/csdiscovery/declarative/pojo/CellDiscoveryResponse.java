/*
 * Collects the outcome of a cell discovery run: the cloud service target, an optional grid target,
 * flags for whether a grid and a service-to-grid association already exist or cell discovery was
 * skipped, the cell and general targets to save, grid-to-cell association instances, and text
 * messages. It is a plain holder with no logic of its own; callers fill it through setters and by
 * appending messages, then read the same values back.
 */
package oracle.sysman.xa.csdiscovery.declarative.pojo;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.xa.csdiscovery.model.pojo.CellTarget;
import oracle.sysman.xa.csdiscovery.model.pojo.ExaCSTarget;
import oracle.sysman.xa.csdiscovery.model.pojo.GridTarget;
import oracle.sysman.xa.csdiscovery.model.pojo.Target;

public class CellDiscoveryResponse {
    private ExaCSTarget exaCsTarget;
    private boolean gridExists = false;
    private boolean csToGridAssocExists = false;
    private boolean cellDiscSkipped = false;
    /**
     * The lists start empty rather than null, so a reader can iterate them without a check unless
     * a setter has put null in; setters store the passed reference as is, so later changes to that
     * list show through the getter.
     */
    private List<CellTarget> cellsToSave = new ArrayList<>();
    private List<Target> targetsToSave = new ArrayList<>();
    private List<AssocInstance> gridToCellAssocs = new ArrayList<>();
    private List<CellTarget> cellsAssocs = new ArrayList<>();
    private GridTarget gridTarget;
    private ArrayList<String> discoveryMessages = new ArrayList<>();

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

    public void setCellsToSave(List<CellTarget> cellsToSave) {
        this.cellsToSave = cellsToSave;
    }

    public List<CellTarget> getCellsToSave() {
        return cellsToSave;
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

    public void setCellsAssocs(List<CellTarget> cellsAssocs) {
        this.cellsAssocs = cellsAssocs;
    }

    public List<CellTarget> getCellsAssocs() {
        return cellsAssocs;
    }

    public ArrayList<String> getDiscoveryMessages() {
        return discoveryMessages;
    }

    /**
     * Appends to the same list that getDiscoveryMessages returns, so messages keep their insertion
     * order and duplicates are kept.
     */
    public void addMessage(String msg) {
        discoveryMessages.add(msg);
    }

    public void setGridTarget(GridTarget gridTarget) {
        this.gridTarget = gridTarget;
    }

    public GridTarget getGridTarget() {
        return gridTarget;
    }

    public void setExaCsTarget(ExaCSTarget exaCsTarget) {
        this.exaCsTarget = exaCsTarget;
    }

    public ExaCSTarget getExaCsTarget() {
        return exaCsTarget;
    }

    public void setCsToGridAssocExists(boolean csToGridAssocExists) {
        this.csToGridAssocExists = csToGridAssocExists;
    }

    public boolean isCsToGridAssocExists() {
        return csToGridAssocExists;
    }
}
