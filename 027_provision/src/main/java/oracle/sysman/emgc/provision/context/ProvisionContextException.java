package oracle.sysman.emgc.provision.context;

import oracle.sysman.emgc.provision.util.LocalizedException;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * Used to emit exception specific to service execution context.  Possible
 * causes are:  <ul><li>No caller context has been defined.  This can
 * be the case during unit tests where there isn't enough of a caller
 * to allow for implementation of the methods of {@linkplain ProvisionContext}, or
 * the assertion that the context has had {@linkplain ProvisionContext#setRollbackOnly()}
 * called on it.</ul>
 *
 * @see ProvisioningRequest
 * @see ProvisionContext
 */
@Deprecated
public class ProvisionContextException extends LocalizedException
{
    /**
     * Creates a new exception using the specified resource key as
     * the failure reason.
     * @param   reason  message resource key identifying the source of the error.
     */
    public ProvisionContextException(ResourceKey reason)  {
        // Wraps only the resource key; no cause is attached, so getCause yields nothing unless the
        // base class sets one.
        super(reason);
        return;
    }
    /**
     * Creates a new exception using the specified cause.
     * @param   cause   the cause of this exception.
     */
    public ProvisionContextException(Exception cause)  {
        // Wraps an underlying failure, for example one from obtaining the repository connection,
        // with no resource key of its own.
        super(cause);
        return;
    }
    /**
     * Creates a new exception using the specified resource key as
     * the failure reason, and listing the arguments supplied to the
     * resource bundle string.
     * @param   reason  message resource key identifying the source of the error.
     * @param   args    list of message parameters included in the formatting of bundle message.
     */
    public ProvisionContextException(ResourceKey reason, Object[] args)  {
        // The args are substituted into the bundle message for the key, so they must follow the
        // order that message expects.
        super(reason, args);
        return;
    }
    /**
     * Creates a new exception using the specified resource key as
     * the failure reason and the original exception as the cause of
     * this exception.
     * @param   reason  message resource key identifying the source of the error.
     * @param   cause   the cause of this exception.
     */
    public ProvisionContextException(ResourceKey reason, Exception cause)  {
        // Pairs a keyed message with the original exception so the context failure and its root
        // cause both stay visible.
        super(reason, cause);
        return;
    }
    /**
     * Creates a new exception using the specified resource key as
     * the failure reason, and listing the arguments supplied to the
     * resource bundle string and passing the original exception as
     * the cause of this exception.
     * @param   reason  message resource key identifying the source of the error.
     * @param   args    list of message parameters included in the formatting of bundle message.
     * @param   cause   the cause of this exception.
     */
    public ProvisionContextException(ResourceKey reason, Object[] args,
                                     Exception cause)
    {
        // Full form: a formatted keyed message and a chained cause together.
        super(reason, args, cause);
        return;
    }
}
