/*
 * Defines the two orders for the service list. Each constant pairs a bundle key for its label with
 * a comparator over virtual services.
 */
package oracle.sysman.si.virtplatform.ui.region;

import java.util.Comparator;

import oracle.sysman.si.extension.model.virt.VirtualService;

/**
 * Virtual Service sorting algorithms
 */
public enum VIRTUAL_SERVICE_SORTING_ALGORITHM{
    
    /**
     * Orders by the natural compareTo order of the service types.
     */
    BY_SERVICE_TYPE("SORT_BY_SERVICE_TYPE", new Comparator<VirtualService>()
    {
        @Override
        public int compare(VirtualService o1, VirtualService o2)
        {
            return o1.getType().compareTo(o2.getType());
        }
    }),
    /**
     * Orders by the natural compareTo order of the service names.
     */
    BY_SERVICE_NAME("SORT_BY_SERVICE_NAME", new Comparator<VirtualService>()
    {
        @Override
        public int compare(VirtualService o1, VirtualService o2)
        {
            return o1.getName().compareTo(o2.getName());
        }
    });
    
    private final String                       descriptionKey;
    private final Comparator<VirtualService> comparator;
    
    public final String getSortingAlgorthmKey()
    {
        return descriptionKey;
    }
    
    public final Comparator<VirtualService> getComparator()
    {
        return comparator;
    }
    
    private VIRTUAL_SERVICE_SORTING_ALGORITHM(String descriptionKey, Comparator<VirtualService> comparator)
    {
        this.descriptionKey = descriptionKey;
        this.comparator = comparator;
    }
}
