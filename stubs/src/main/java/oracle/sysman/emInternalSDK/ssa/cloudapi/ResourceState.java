// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.ssa.cloudapi;

public class ResourceState {
    public ResourceState() {}
    public ResourceState(oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceState.State state) {}
    public void addMessage(oracle.sysman.emInternalSDK.ssa.cloudapi.rest.MessageResource message) {}
    public java.lang.Object getAttributeValue(java.lang.String a0) { return null; }
    public oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant.Code getProbableResponseCode(oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant.Method a0) { return new oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant.Code(); }
    public void setState(oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceState.State a0) {}
    public static class State {
        public static final oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceState.State CREATING = new oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceState.State();
        public static final oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceState.State DESTROYED = new oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceState.State();
        public static final oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceState.State DESTROYING = new oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceState.State();
        public static final oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceState.State EXCEPTION = new oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceState.State();
        public static final oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceState.State INITIATED = new oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceState.State();
        public static final oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceState.State OBSOLETE = new oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceState.State();
        public static final oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceState.State READY = new oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceState.State();
        public static final oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceState.State UNKNOWN = new oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceState.State();
        public State() {}
    }
}
