// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.cloud.model.param;

public class RequestFilterParam {
    public RequestFilterParam() {}
    public void setLifeCycleList(java.util.List<java.lang.String> lifecycleList) {}
    public void setServiceFamilyList(java.util.List<java.lang.String> dbList) {}
}
