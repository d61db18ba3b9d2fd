// Stand-in for a class of the project's own package gcagent.oms (part 049) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.oms;

public class SingleUseExecutionName {
    public SingleUseExecutionName() {}
    public SingleUseExecutionName(java.lang.String executionName) {}
}
