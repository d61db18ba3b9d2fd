package oracle.sysman.ssa.console.model.dao;

import java.util.Comparator;

import oracle.sysman.ssa.console.model.SSAPublishedAssemblyData;

/**
 * Orders published assemblies by display name; null items or null or empty names compare as equal,
 * so such entries keep their relative place under a stable sort.
 */
public class SSAPublishedAssemblyComparator implements Comparator<SSAPublishedAssemblyData> {

    @Override
    public int compare(SSAPublishedAssemblyData o1, SSAPublishedAssemblyData o2) {
        String firstPublishedAssemblyName = null, secondPublishedAssemblyName = null;
        if (o1 == null || o2 == null)
            return 0;
        firstPublishedAssemblyName = o1.getComponentDispName();
        secondPublishedAssemblyName = o2.getComponentDispName();

        // Returning 0 for an empty name on either side can break transitivity when mixed with
        // named entries.
        if (firstPublishedAssemblyName == null || firstPublishedAssemblyName.isEmpty() ||
            secondPublishedAssemblyName == null || secondPublishedAssemblyName.isEmpty())
            return 0;

        // Case-sensitive ordering by UTF-16 code unit, so uppercase names sort before lowercase
        // ones.
        return (firstPublishedAssemblyName.compareTo(secondPublishedAssemblyName));

    }

}
