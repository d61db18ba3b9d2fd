package oracle.sysman.emgc.provision.context;

/**
 * Base interface which provides for managed objects needing to
 * have their managers to have their context restored upon usage
 * implement this to allow that to happen.
 *
 * @see ProvisionContext
 * @see ProvisioningRequest
 */
@Deprecated
public interface ContextSensitive
{
    /**
     * Set the execution context of caller.  This should
     * be called prior to calling any method on thus object.
     * @param   ctx The caller's execution context.
     */
    void setProvisionContext(ProvisionContext ctx);
}
