// Stand-in for a class of the project's own package sdkImpl.cloud.request (part 120) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.cloud.request;

public class RequestDetails {
    public RequestDetails() {}
    public java.util.List getExecutionSteps() { return new java.util.ArrayList<>(); }
}
