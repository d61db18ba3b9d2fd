// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it compares two rows by the text of the field it is named after (a missing value as empty text), as 191's TimestampComparator reads its field.
package oracle.sysman.emSDK.core.util.comparator;

public class NamedStringComparator implements java.util.Comparator {
    private java.lang.String column;
    public NamedStringComparator() {}
    public NamedStringComparator(java.lang.String column) { this.column = column; }
    public int compare(java.lang.Object o1, java.lang.Object o2) { return text(o1).compareTo(text(o2)); }
    private java.lang.String text(java.lang.Object row) { return java.util.Objects.toString(((oracle.cabo.ui.data.DataObject) row).selectValue(null, column), ""); }
}
