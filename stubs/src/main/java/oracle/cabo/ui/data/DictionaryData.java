// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.cabo.ui.data;

public class DictionaryData extends oracle.sysman.emInternalSDK.core.provcommon.ui.beans.DictionaryData implements oracle.cabo.ui.data.DataObject {
    public DictionaryData() {}
    public DictionaryData(java.lang.String a0, java.lang.String a1) {}
}
