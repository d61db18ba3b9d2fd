/*
 * Contract for implementation objects that copy from JAXB objects, build them, and print debug
 * text.
 */
package oracle.sysman.pp.common.config.xml;

import java.io.PrintWriter;

public interface JaxbConvertible
{
    public abstract void unmarshall(Object jaxb);

    public abstract Object marshall(Object doc, Object parent);

    public abstract void debug(PrintWriter pw, String tab);
}
