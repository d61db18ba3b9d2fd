// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values put in it by key as the table row it extends does.
package oracle.sysman.emInternalSDK.core.provcommon.ui.beans;

public class DictionaryData extends oracle.cabo.ui.data.DictionaryData {
    public DictionaryData() {}
}
