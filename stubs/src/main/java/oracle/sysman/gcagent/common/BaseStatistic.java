// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.common;

public class BaseStatistic {
    public BaseStatistic() {}
    public void addSample(long a0) {}
    public java.lang.Object getMaxValue() { return null; }
    public java.lang.Double getMean() { return null; }
    public java.lang.Object getMinValue() { return null; }
    public java.lang.Object getSampleCnt() { return null; }
}
