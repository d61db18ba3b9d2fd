package oracle.sysman.ha.fabr.pojo.rsc;

/**
 * Default message catalog i.e. English.
 *
 */
public class ProcedureMsg_en extends ProcedureMsg
{
 
  //ACTUAL LOCALIZED CONTENTS GOES IN ProcedureMsg BASE CLASS
}
