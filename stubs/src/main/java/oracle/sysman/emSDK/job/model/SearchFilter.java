// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.job.model;

public class SearchFilter {
    public SearchFilter() {}
    public void setJobNameFilter(java.lang.String a0) {}
    public void setJobTypeFilter(java.lang.String jType) {}
    public void setTargetNameFilter(java.lang.String name) {}
    public void setTargetTypeFilter(java.lang.String a0) {}
    public void setTimeFrameFilter(int a0) {}
}
