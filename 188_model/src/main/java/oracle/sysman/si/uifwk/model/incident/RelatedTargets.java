package oracle.sysman.si.uifwk.model.incident;

import java.util.LinkedList;
import java.util.List;

import oracle.sysman.emInternalSDK.core.model.target.Target;

/**
 * This class build a tree of related targets ...
 *
 */
public  abstract class  RelatedTargets {

    public final IncidentRelatedTargets repository;
    protected boolean doDebug = false;
    protected  Integer MAX_DEPTH  = 10;

    // Contains the targets already processed for related targets ...
    protected List<String> processedTargets = new LinkedList<String>();
    private Integer xtopoDepth;

    public RelatedTargets(IncidentRelatedTargets repository) {
        this.repository = repository;
    }

    public abstract  void getRelatedTargets(RelatedTargetNode targetsTree, Target target);
    public abstract  void getFilteredTargets(RelatedTargetNode clientTargets, RelatedTargetNode sourceTargets);

    /**
     * The following routine is used for topology guard against loop / redondance around same target ...
     *
     * @param what The well know what we processing ... used only for quick debuging
     * @param topoDepth   The current depth  when managing topology extraction...
     * @param target  The target under investigation ...
     *
     *  @return false if target has to be ignored as it was already processed or too deep in the topology recursing ...
     */
    protected boolean isNewTarget(String what,Integer topoDepth,Target target) {

        // Going past MAX_DEPTH only logs here; the return value below is what rejects the target.
        if ( topoDepth > MAX_DEPTH) {
           repository.doLog("TOPO_CHECK:[" + what + "] Max depth reached !");
        }
        // A target seen before is rejected at any depth, so loops in the topology end.
        if (processedTargets.contains(target.getTargetGuid())) {
            repository.doLog("TOPO_CHECK:[" + what + "]Target already processed:[" + target.getTargetGuid()  + ":" + target.getTargetName()  + "]");
             return false;

        }
        // The GUID is recorded only when the depth check below passes, so with MAX_DEPTH 10 a
        // target first met at depth 11 is refused, but later accepted at depth 3.
        if (topoDepth <= MAX_DEPTH) {
            processedTargets.add(target.getTargetGuid());
        }

        return (topoDepth <= MAX_DEPTH);
    }

    public   List<String> getProcessedTargets() {
        return processedTargets ;
    }

}
