/*
 * Holds a field name and a sort order, fixed at construction, with ascending as the default.
 */
package oracle.sysman.platform.common.model;

public class SortParameter {
    public enum SortOrder {ASC, DESC};
    
    private String name;
    private SortOrder sortOrder;
    
    public SortParameter(String name, String sortOrder) {
        this.name = name;
        // Only a case-insensitive match of "desc" selects DESC; null or any other text, such as
        // "down", gives ASC.
        if( sortOrder != null && sortOrder.toUpperCase().equals("DESC")) {
            this.sortOrder = SortOrder.DESC;
        } else {
            this.sortOrder = SortOrder.ASC;
        }
    }
    
    public SortParameter(String name, SortOrder sortOrder) {
        this.name = name;
        // With a null order also mapped to ASC, getSortOrder never returns null.
        if( sortOrder != null ) {
            this.sortOrder = sortOrder;
        } else {
            this.sortOrder = SortOrder.ASC;
        }
    }
    
    public String getName() {
        return name;
    }
    
    public SortOrder getSortOrder() {
        return sortOrder;
    }
    
    public String toString() {
        return name + ":" + sortOrder;
    }
}
