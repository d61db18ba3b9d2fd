/*
 * Adapts a ProvisionContext to the software library's LibraryContext interface. It forwards the
 * repository connection and caller username lookups, and turns connection failures into
 * LibraryException.
 */
package oracle.sysman.emgc.provision.impl.component;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.context.ProvisionContextException;
import oracle.sysman.eml.swlib.LibraryContext;
import oracle.sysman.eml.swlib.exception.LibraryException;

/**
 * Implementation of the {@link oracle.sysman.eml.swlib.LibraryContext} interface
 * using a {@link oracle.sysman.emgc.provision.context.ProvisionContext}.
 */
@Deprecated
public class LibraryContextImpl implements LibraryContext {

    /**
     * The system context.
     */
    private ProvisionContext _ctx;

    /**
     * Create a new instance that wraps the specified context.
     * 
     * @param ctx The system context.
     */
    LibraryContextImpl(ProvisionContext ctx) {
        // Checking for null at construction means the later methods never see a null context,
        // since the field is assigned only here.
        if (ctx == null) {
            throw new NullPointerException("ctx");
        }

        _ctx = ctx;
    }

    /**
     * @see oracle.sysman.eml.swlib.LibraryContext#getRepositoryConnection()
     */
    public Connection getRepositoryConnection() throws LibraryException {
        try {
            return _ctx.getRepositoryConnection();
        }
        catch (ProvisionContextException ex) {
            // A failure caused by an SQLException is reported as a database error. Any other
            // cause, or no cause at all, becomes an unknown error that wraps the original
            // exception.
            Throwable cause = ex.getCause();
            if (null != cause && cause instanceof SQLException) {
                throw LibraryException.databaseError((SQLException) cause);
            }
            throw LibraryException.unknownError(ex);
        }
    }

    @Override
    public String getCallerUsername() {
        // Passed straight through; no exception translation is needed because this call declares
        // no checked exception.
        return _ctx.getCallerUsername();
    }
}
