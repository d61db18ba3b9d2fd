/*
 * Base class that keeps the enterprise name passed at construction for subclasses to use.
 */
package oracle.sysman.siebel.management.performance;

public abstract class AbstractProxyImpl 
{
    protected String m_enterpriseName;
    
    protected AbstractProxyImpl( final String enterpriseName )
    {
    	m_enterpriseName = enterpriseName;
    }
}
