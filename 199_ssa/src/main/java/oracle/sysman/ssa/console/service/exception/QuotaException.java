/*
 * Checked exception that carries the integer codes of the resources whose quota was exceeded,
 * alongside an optional message and cause. The codes are meant to be the public constants, where
 * memory is 1, CPU 2, VM 3 and storage 5. Every constructor stores the caller's array reference,
 * and the getter returns that same reference.
 */
package oracle.sysman.ssa.console.service.exception;

public class QuotaException extends Exception {

    public static int MEMORY_RESOURCE = 1;
    public static int CPU_RESOURCE = 2;
    public static int VM_RESOURCE = 3;
    public static int STORAGE_RESOURCE = 5;
    
    /**
     * This is null if the caller passed null.
     */
    private int[] m_problemResources;
    
    public QuotaException(Throwable exception, int[] problemResources){
        super(exception);
        m_problemResources = problemResources;
    }

    public QuotaException(String message, Throwable exception, int[] problemResources) {
        super(message, exception);
        m_problemResources = problemResources;
    }

    public QuotaException(String message, int[] problemResources) {
        super(message);
        m_problemResources = problemResources;
    }
    
    public QuotaException(int[] problemResources) {
        super();
        m_problemResources = problemResources;
    }
    
    public int[] getProblemResources(){
        return m_problemResources;
    }
}
