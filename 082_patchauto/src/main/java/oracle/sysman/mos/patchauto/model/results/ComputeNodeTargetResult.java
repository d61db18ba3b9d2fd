/*
 * Wraps a list of compute node target data as a result; the list starts empty, so getTargets
 * returns a non-null list until setTargets is given null.
 */
package oracle.sysman.mos.patchauto.model.results;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.mos.patchauto.model.entities.ComputeNodeTargetData;

public class ComputeNodeTargetResult {
    private List<ComputeNodeTargetData> targets = new ArrayList<ComputeNodeTargetData>();

    public List<ComputeNodeTargetData> getTargets() {
        return targets;
    }

    public void setTargets(List<ComputeNodeTargetData> targets) {
        this.targets = targets;
    }
}
