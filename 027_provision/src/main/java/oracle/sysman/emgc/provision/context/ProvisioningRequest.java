package oracle.sysman.emgc.provision.context;

import java.sql.Connection;

import oracle.sysman.emgc.provision.ProvisionRsrc;
import oracle.sysman.emgc.provision.util.LocalizedRuntimeException;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * Access point for the current provisioning execution context.  This should
 * be set for every request at an appropriately low level, such as either at
 * the outermost view controller request handler (such "JSP Controller Servlets"
 * or "ASP Controller Servlets" or lowest level EJB (such as the intermost
 * calling session EJB).
 *
 * @see ProvisionContext
 * @see ContextSensitive
 */
@Deprecated
public class ProvisioningRequest
{
    /**
     * Set the default provisioning service execution context.
     * @param   ctx The implementation of the provisioning service
     *          execution context interface.
     */
    public static final void setDefaultContext(final ProvisionContext ctx) {
        // This replaces the shared static fallback. Threads that have already read their initial
        // value keep the old default until setContext is called on them.
        _defaultProvisionContext = ctx;
    }

    /**
     * Set the provisioning service execution context for the current thread.
     * If no context is set, {@linkplain #getContext()} returns the internal
     * {@linkplain DefaultProvisionContext} type.
     * @param   ctx The implementation of the provisioning service
     *          execution context interface.
     */
    public static final void setContext(final ProvisionContext ctx) {
        // The context is per thread, so it must be set on the same thread that later calls into
        // the service.
        _provisionContext.set(ctx);
    }

    /**
     * Obtain the provisioning service execution context.
     * @return  The implementation of the provisioning service
     *          execution context interface.
     */
    public static final ProvisionContext getContext() {
        // Never null on first use, because initialValue supplies the default context, but passing
        // null to setContext makes this return null.
        return ((ProvisionContext)_provisionContext.get());
    }

    /**
     * Set the provisioning service execution context to rollback only.
     * If no context has been set, then an exception will be thrown.
     */
    public static final void setRollbackOnly() {
        final ProvisionContext  ctx = (ProvisionContext)_provisionContext.get();
        // Rollback on a default-context instance is rejected rather than ignored silently. A
        // context installed through setDefaultContext that is not a DefaultProvisionContext passes
        // this check.
        if (ctx instanceof DefaultProvisionContext) throw new ContextException(ProvisionRsrc.ERR_NO_CONTEXT_SET);
        // A null context set explicitly would throw NullPointerException here.
        ctx.setRollbackOnly();
    }

    /**
     * Set the provisioning service execution context onto the object if it
     * is of {@linkplain ContextSensitive}  type.  This does not throw
     * exceptions if the passed {@linkplain Object}  is not of
     * {@linkplain ContextSensitive}  type.
     * @param   recipient   The object to set the context on.
     */
    public static final void setContextOnRecipient(final Object recipient) {
        // Objects that are not ContextSensitive are skipped silently; only context-sensitive ones
        // require a real context.
        if (recipient instanceof ContextSensitive) {
            final ProvisionContext  ctx = (ProvisionContext)_provisionContext.get();
            // A context-sensitive recipient refuses the placeholder default, so a context must be
            // set on this thread first.
            if (ctx instanceof DefaultProvisionContext) throw new ContextException(ProvisionRsrc.ERR_NO_CONTEXT_SET);
            ((ContextSensitive)recipient).setProvisionContext(ctx);
        }
    }

    /**
     * Prevent instantiation of this class by outsiders.
     */
    private ProvisioningRequest() {
        return;
    }

    /**
     * Unchecked exception thrown when no execution context has been set.
     */
    private static class ContextException extends LocalizedRuntimeException
    {
        /**
         * Create an exception using its specific context-related message key.
         * @param msgKey the resource bundle key for the explanation of the failure.
         */
        private ContextException (ResourceKey msgKey) {
            // The exception is unchecked, so callers of setRollbackOnly and setContextOnRecipient
            // are not forced to handle it.
            super(msgKey);
            return;
        }
    }

    /**
     * Default implementation of the provisioning service which is installed
     * when otherwise {@linkplain ProvisioningRequest#getContext()}  is called
     * and a context has not yet been set with {@linkplain ProvisioningRequest#setContext(ProvisionContext)}.
     * In this case, the object returned is of this class, and it is possible that
     * the caller simply instantiated a context to satisfy calling the service being
     * invoked, and will ignore the return of this class.
     * @see ContextException
     */
    private static class DefaultProvisionContext implements ProvisionContext
    {
        /**
         * No context has been set, so there is no repository connection.
         * @return  Always null.
         * @throws ProvisionContextException Error getting connection.
         */
        public Connection getRepositoryConnection() throws ProvisionContextException {
            // Null is returned rather than an exception being thrown, so callers using the default
            // context must check for null.
            return (null);
        }
        /**
         * No context has been set, so there is no caller username.
         * @return  Always null.
         */
        public String getCallerUsername() {
            return (null);
        }
        /**
         * No context has been set, so this does nothing.
         */
        public void setRollbackOnly() {
            return;
        }
    }

    /**
     * Singleton instance object used when calling {@linkplain #getContext()}  if no
     * value has been set by {@linkplain #setContext(ProvisionContext)}.
     */
    private static ProvisionContext _defaultProvisionContext = new DefaultProvisionContext();

    /**
     * Singleton holding object used to set and get the provisioning execution context of
     * a particular invocation context.
     */
    private static ThreadLocal _provisionContext = new ThreadLocal()
    {
        /**
         * Initialize the variable based on the invoking client's thread.
         * @return  The initial value of the context object.
         */
        protected synchronized Object initialValue() {
            // Reads the static field at first access on each thread, so the current default at
            // that moment is what the thread receives.
            return (_defaultProvisionContext);
        }
    };
}
