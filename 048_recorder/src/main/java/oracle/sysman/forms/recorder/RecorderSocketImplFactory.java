/*
 * Gives each new socket a RecorderSocketImpl holding the current static active flag, so activate
 * and deactivate affect only sockets created afterwards.
 */
package oracle.sysman.forms.recorder;

import java.net.SocketImpl;
import java.net.SocketImplFactory;

public class RecorderSocketImplFactory implements SocketImplFactory 
{
    private static boolean active = false;

    public RecorderSocketImplFactory() {}

    public static void deactivate()
    {
        RecorderSocketImplFactory.active = false;
    }

    public static void activate()
    {
        RecorderSocketImplFactory.active = true;
    }

    public SocketImpl createSocketImpl() 
    {
		return new RecorderSocketImpl(RecorderSocketImplFactory.active);
	}
}
