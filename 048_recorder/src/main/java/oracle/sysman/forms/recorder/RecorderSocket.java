package oracle.sysman.forms.recorder;

import java.net.Socket;

/**
 * Plain socket subclass, instantiated to discover the default SocketImpl class.
 */
public class RecorderSocket extends Socket { }
