/*
 * Performance-package subtype of ConfigException offering message, cause and message-plus-cause
 * constructors, so configuration failures from this package can be caught separately.
 */
package oracle.sysman.siebel.management.performance;

import oracle.sysman.siebel.management.exceptions.ConfigException;

public class PerfProxyConfigException extends ConfigException {

    private static final long serialVersionUID = 4121129230060303926L;

    public PerfProxyConfigException() {
        super();
    }

    public PerfProxyConfigException(String message) {
        super(message);
    }

    public PerfProxyConfigException(Throwable throwable) {
        super(throwable);
    }

    public PerfProxyConfigException(String message, Throwable throwable) {
        super(message, throwable);
    }

}
