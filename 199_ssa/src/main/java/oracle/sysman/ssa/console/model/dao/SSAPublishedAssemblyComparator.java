package oracle.sysman.ssa.console.model.dao;

import java.util.Comparator;

import oracle.sysman.ssa.console.model.SSAPublishedAssemblyData;

/**
 * Orders published assemblies by display name; null items compare as equal, and entries with null or
 * empty names compare as equal to each other and sort after named ones, keeping their relative place
 * under a stable sort.
 */
public class SSAPublishedAssemblyComparator implements Comparator<SSAPublishedAssemblyData> {

    @Override
    public int compare(SSAPublishedAssemblyData o1, SSAPublishedAssemblyData o2) {
        String firstPublishedAssemblyName = null, secondPublishedAssemblyName = null;
        if (o1 == null || o2 == null)
            return 0;
        firstPublishedAssemblyName = o1.getComponentDispName();
        secondPublishedAssemblyName = o2.getComponentDispName();

        // Entries without a name form one group that sorts after all named entries.
        boolean firstUnnamed = firstPublishedAssemblyName == null || firstPublishedAssemblyName.isEmpty();
        boolean secondUnnamed = secondPublishedAssemblyName == null || secondPublishedAssemblyName.isEmpty();
        if (firstUnnamed || secondUnnamed)
            return Boolean.compare(firstUnnamed, secondUnnamed);

        // Case-sensitive ordering by UTF-16 code unit, so uppercase names sort before lowercase
        // ones.
        return (firstPublishedAssemblyName.compareTo(secondPublishedAssemblyName));

    }

}
