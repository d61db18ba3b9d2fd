// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.cabo.ui.data;

public interface DataObject {
    default java.lang.Object selectValue(oracle.cabo.ui.RenderingContext rc, java.lang.Object key) { return null; }
}
