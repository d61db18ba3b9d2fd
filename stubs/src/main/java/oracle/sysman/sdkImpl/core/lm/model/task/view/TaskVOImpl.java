// Stand-in for a class of the project's own package sdkImpl.core.lm.model.task.view (part 131) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.core.lm.model.task.view;

public class TaskVOImpl {
    public TaskVOImpl() {}
}
