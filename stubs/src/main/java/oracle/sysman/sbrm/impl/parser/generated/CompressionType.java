// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.sbrm.impl.parser.generated;

public class CompressionType {
    private java.lang.String algorithmName;
    private boolean optimizeForLoad;
    private java.lang.String release;
    public CompressionType() {}
    public java.lang.String getAlgorithmName() { return algorithmName; }
    public java.lang.String getRelease() { return release; }
    public boolean isOptimizeForLoad() { return optimizeForLoad; }
    public void setAlgorithmName(java.lang.String value) { this.algorithmName = value; }
    public void setOptimizeForLoad(boolean value) { this.optimizeForLoad = value; }
    public void setRelease(java.lang.String value) { this.release = value; }
}
