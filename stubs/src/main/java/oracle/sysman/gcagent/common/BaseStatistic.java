// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the count, smallest, largest and sum of the samples added to it and answers them (the count as an integer, the others as doubles, as the rollup metrics' columns are typed) and their mean, and does no other work.
package oracle.sysman.gcagent.common;

public class BaseStatistic {
    private int sampleCnt;
    private long sum;
    private java.lang.Long minValue;
    private java.lang.Long maxValue;
    public BaseStatistic() {}
    public void addSample(long a0) {
        sampleCnt++;
        sum += a0;
        if (minValue == null || a0 < minValue) minValue = a0;
        if (maxValue == null || a0 > maxValue) maxValue = a0;
    }
    public java.lang.Object getMaxValue() { return maxValue == null ? null : (double) maxValue; }
    public java.lang.Double getMean() { return sampleCnt == 0 ? null : (double) sum / sampleCnt; }
    public java.lang.Object getMinValue() { return minValue == null ? null : (double) minValue; }
    public java.lang.Object getSampleCnt() { return sampleCnt; }
}
