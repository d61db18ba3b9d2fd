// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.resource.model;

public class TargetCollection<T> {
    public TargetCollection() {}
    public void addItem(oracle.sysman.emInternalSDK.vi.service.resource.model.TargetInstance target) {}
    public void addLink(java.lang.String collectionUri, java.lang.String a1) {}
    public void setCount(int a0) {}
    public void setTotalResults(int a0) {}
}
