package oracle.sysman.emgc.provision.component.spi;

import oracle.sysman.emgc.provision.util.LocalizedException;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * Thrown on all service errors.  In particular, if any particular sequence of
 * calls to the methods of this package results in an exception, this exception
 * is thrown.  For example, if a caller attempts to call
 * {@linkplain ValueGenerator#getValue()} on the generator instance obtained
 * from {@linkplain ValueGeneratorManager#getValueGenerator(String)} if the specified
 * ID is invalid, an exception will be thrown.  The reason for the fault may
 * be available in a cause obtained from calling {@linkplain #getCause()}.
 *
 * @see ValueGeneratorManager
 * @see ValueGeneratorFactory
 */
@Deprecated
public class ValueGeneratorException extends LocalizedException
{
    /**
     * Creates a new exception using the specified resource key as
     * the failure reason.
     * @param   reason  message resource key identifying the source of the error.
     */
    public ValueGeneratorException(ResourceKey reason)  {
        // The key is passed unchanged to the localized base class, which formats the message from
        // it; no cause is recorded here.
        super(reason);
        return;
    }
    /**
     * Creates a new exception using the specified cause.
     * @param   cause   the cause of this exception.
     */
    public ValueGeneratorException(Exception cause)  {
        // Only the cause is kept, so the message comes from whatever the base class derives from
        // that cause rather than from a resource key.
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
    public ValueGeneratorException(ResourceKey reason, Object[] args)  {
        // The args fill the placeholders of the bundle message for this key, so their count and
        // order must match that message.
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
    public ValueGeneratorException(ResourceKey reason, Exception cause)  {
        // Keeps the lower-level failure reachable through getCause while the message still comes
        // from the resource key.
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
    public ValueGeneratorException(ResourceKey reason, Object[] args,
                                   Exception cause)  {
        // The most complete form: a formatted keyed message plus the cause, used when a failure
        // wraps another exception and needs parameters.
        super(reason, args, cause);
        return;
    }
}
