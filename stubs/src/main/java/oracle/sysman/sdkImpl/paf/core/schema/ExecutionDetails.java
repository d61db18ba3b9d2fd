// Stand-in for a class of the project's own package sdkImpl.paf.core.schema (part 140) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.paf.core.schema;

public class ExecutionDetails {
    public ExecutionDetails() {}
    public java.lang.String getId() { return null; }
    public void setJobOutput(oracle.sysman.sdkImpl.paf.core.schema.StepDetailCollection stepCollection) {}
    public void setRuntimeData(oracle.sysman.sdkImpl.paf.core.schema.InstanceData idata) {}
}
