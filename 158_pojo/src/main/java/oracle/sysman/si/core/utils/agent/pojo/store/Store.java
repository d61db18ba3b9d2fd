package oracle.sysman.si.core.utils.agent.pojo.store;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The parts of a stored command response, as StoreHelper keeps them: who ran it (source), what
 * was asked (request) and what came back (response).
 */
public class Store
{
    /** The executor and target a response comes from; equal sources share stored responses. */
    public interface Source
    {
        String getExecutorName();
    }

    /** What was run; equal requests of equal sources share stored responses. */
    public interface Request
    {
        String getIdentifier();
    }

    public interface Response
    {
        /** When the work that gave this response started. */
        long getTimestamp();

        long getExecTimeMillis();
    }

    /** Writes a response to a stream and reads it back, for a store that keeps encoded responses. */
    public interface Marshaller
    {
        void encodeResponse(Response r, OutputStream s) throws IOException;

        Response decodeResponse(InputStream s) throws IOException;
    }
}
