// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sbrm.impl.parser.generated;

public class CompressionType {
    public CompressionType() {}
    public java.lang.String getAlgorithmName() { return null; }
    public java.lang.String getRelease() { return null; }
    public boolean isOptimizeForLoad() { return false; }
    public void setAlgorithmName(java.lang.String value) {}
    public void setOptimizeForLoad(boolean value) {}
    public void setRelease(java.lang.String value) {}
}
