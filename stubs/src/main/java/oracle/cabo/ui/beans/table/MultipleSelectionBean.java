// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.cabo.ui.beans.table;

public class MultipleSelectionBean {
    public MultipleSelectionBean() {}
    public static int[] getSelectedIndices(oracle.cabo.ui.data.ServletRequestDataSet dataSet) { return new int[0]; }
}
