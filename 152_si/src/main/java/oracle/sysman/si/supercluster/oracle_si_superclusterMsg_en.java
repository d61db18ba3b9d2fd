/*
 * English supercluster bundle; all entries are inherited from the parent class.
 */
package oracle.sysman.si.supercluster;

public class oracle_si_superclusterMsg_en extends
		oracle_si_superclusterMsg {
}
