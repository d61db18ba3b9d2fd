// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its state and answers the response code that state gives the request's method (as 206's own ResourceState), and does no other work.
package oracle.sysman.emInternalSDK.ssa.cloudapi;

public class ResourceState {
    private oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceState.State state;
    public ResourceState() {}
    public ResourceState(oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceState.State state) { this.state = state; }
    public void addMessage(oracle.sysman.emInternalSDK.ssa.cloudapi.rest.MessageResource message) {}
    public java.lang.Object getAttributeValue(java.lang.String a0) { return null; }
    public oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant.Code getProbableResponseCode(oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant.Method method) {
        // as 206's own ResourceState: a state that does not fit the request's method answers 500
        if (state == null || state == State.READY || method == null) return oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant.Code.C200;
        boolean fits = method == oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant.Method.PUT ? state == State.INITIATED
            : method == oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant.Method.POST ? state == State.CREATING
            : method != oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant.Method.DELETE || state == State.DESTROYING || state == State.DESTROYED || state == State.OBSOLETE;
        return fits ? oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant.Code.C200 : oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant.Code.C500;
    }
    public void setState(oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceState.State state) { this.state = state; }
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
