// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.infrastructure.shape.api;

public class Shape {
    public Shape() {}
    public Shape(java.lang.Object a0, java.lang.Integer a1, java.lang.Object a2, java.lang.Object a3) {}
    public java.lang.Long getCpu() { return 0L; }
    public java.lang.Long getMemory() { return 0L; }
    public java.lang.String getName() { return null; }
    public java.lang.Object toJSONObject() { return null; }
}
