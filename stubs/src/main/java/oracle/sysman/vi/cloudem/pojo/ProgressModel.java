// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vi.cloudem.pojo;

public class ProgressModel {
    public ProgressModel() {}
    public ProgressModel(long a0, long a1) {}
    public int getValue() { return 0; }
    public void setValue(long value) {}
}
