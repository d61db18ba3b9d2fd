package oracle.sysman.pp.common.dbcommon.rb;

/**
 * 
 * This class provides supports for database resource bundle keys
 *
 **/

public class DbCommonResourceBundle_en extends DbCommonResourceBundle {
}
