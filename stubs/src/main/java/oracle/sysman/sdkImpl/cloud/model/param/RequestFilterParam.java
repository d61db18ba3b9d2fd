// Stand-in for a class of the project's own package sdkImpl.cloud.model.param (part 120) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.cloud.model.param;

public class RequestFilterParam {
    public RequestFilterParam() {}
    public void setLifeCycleList(java.util.List<java.lang.String> lifecycleList) {}
    public void setServiceFamilyList(java.util.List<java.lang.String> dbList) {}
}
