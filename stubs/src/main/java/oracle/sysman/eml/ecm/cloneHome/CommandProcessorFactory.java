// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.eml.ecm.cloneHome;

public class CommandProcessorFactory {
    public CommandProcessorFactory() {}
    public static oracle.sysman.eml.ecm.cloneHome.CommandProcessor getCommandProcessor(java.lang.String cloneType, java.util.Hashtable parameters, java.util.Locale locale) { return new oracle.sysman.eml.ecm.cloneHome.CommandProcessor(); }
}
