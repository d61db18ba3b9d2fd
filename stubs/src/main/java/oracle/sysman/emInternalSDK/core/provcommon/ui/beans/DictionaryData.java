// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provcommon.ui.beans;

public class DictionaryData extends oracle.cabo.ui.data.DictionaryData {
    public DictionaryData() {}
    public void put(java.lang.Object a0, java.lang.Object a1) {}
    public void updateValue(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2) {}
}
