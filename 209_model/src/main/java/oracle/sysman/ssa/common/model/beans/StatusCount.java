/*
 * Pairs a numeric status string with its count and orders instances by status number, so lists of
 * them sort.
 */
package oracle.sysman.ssa.common.model.beans;

public class StatusCount implements Comparable{

    /** The count of the instances for the status. */
    private int count;
    
    
    /** The string status */
    private String statusValue;
    
    
    public StatusCount(int count, String value) {
        super();
        this.count = count;
        this.statusValue = value;
    }
    
    public int getCount() {
        return count;
    }
    public void setCount(int count) {
        this.count = count;
    }


    public String getStatusValue() {
        return statusValue;
    }
    
    public int getStatusInt(){
        // Parses on each call; a null or non-numeric status throws NumberFormatException.
        return new Integer(statusValue).intValue();
    }
    
    /**
     * Compares parsed statuses only, not counts: "2" against "10" gives -1, unlike string order.
     */
    public int compareTo(Object inObj) {
        int retVal = 0;
   
        if(this.getStatusInt() < ((StatusCount)inObj).getStatusInt()) {
            retVal = -1;
        }else if(this.getStatusInt() > ((StatusCount)inObj).getStatusInt()) {
            retVal = 1;
        }else {
            retVal = 0;
        }
        return retVal;
    }
    
    
}
