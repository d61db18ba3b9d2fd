// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.uiutils;

public class ELUtil {
    public ELUtil() {}
    public static java.lang.String format(double a0, java.lang.String a1) { return null; }
    public static java.lang.Double getMax(oracle.adf.model.binding.DCIteratorBinding a0, java.lang.String a1, double a2) { return null; }
    public static org.apache.myfaces.trinidad.model.CollectionModel toDistributionCollectionModelWithMax(oracle.adf.model.binding.DCIteratorBinding a0, java.lang.String a1, java.lang.String a2, int a3, java.lang.String a4, double a5, java.lang.Object max, boolean a7) { return null; }
    public static java.lang.Object toHumanReadableThroughput(java.lang.Long a0) { return null; }
}
