// Stand-in for a class of the project's own package pa.siebel.patch.dpIntg (part 093) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pa.siebel.patch.dpIntg;

public class PropertyName {
    public static final oracle.sysman.pa.siebel.patch.dpIntg.PropertyName FIRST_HOME_TYPE = new oracle.sysman.pa.siebel.patch.dpIntg.PropertyName();
    public static final oracle.sysman.pa.siebel.patch.dpIntg.PropertyName HOST_CMD_SHELL = new oracle.sysman.pa.siebel.patch.dpIntg.PropertyName();
    public static final oracle.sysman.pa.siebel.patch.dpIntg.PropertyName PROCEDURE_DESC = new oracle.sysman.pa.siebel.patch.dpIntg.PropertyName();
    public static final oracle.sysman.pa.siebel.patch.dpIntg.PropertyName PROCEDURE_PREFIX = new oracle.sysman.pa.siebel.patch.dpIntg.PropertyName();
    public static final oracle.sysman.pa.siebel.patch.dpIntg.PropertyName SECOND_HOME_TYPE = new oracle.sysman.pa.siebel.patch.dpIntg.PropertyName();
    public PropertyName() {}
}
