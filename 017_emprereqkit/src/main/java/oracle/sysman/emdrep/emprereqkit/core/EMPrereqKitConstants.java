/*
 * Holds constants shared across the kit: a timestamp pattern, numeric status codes, error-type
 * labels, names of internal system properties and a few fixed values. It also defines three
 * constant classes for command type, display type and prerequisite execution mode, plus a
 * comparison result enum. Each constant class has a private constructor that only its own static
 * fields call, so each label has exactly one instance. Each instance's toString returns the label
 * it was built with. None of these classes overrides equals, so instances compare by identity, and
 * == is enough.
 */
package oracle.sysman.emdrep.emprereqkit.core;

/**
 * Note: This class can't have any EMPrereqKit imports.
 */
public class EMPrereqKitConstants
{
   /**
    * Pattern uses HH (24-hour clock), so a morning and an evening run format to different
    * strings.
    */
   public static final String  TS_FORMAT = "yyyy-MM-dd-HH-mm-ss";

   /**
    * Status codes are plain ints rather than an enum, so any int can be passed where a status is
    * expected; only 0, 1 and 2 have meaning here.
    */
   public static final int STATUS_FAIL = 0;
   public static final int STATUS_PASS = 1;
   public static final int STATUS_WARNING = 2;

   // Type of error number
   public static final String WARNING = "WARNING";
   /**
    * These labels are upper-case strings; code comparing them with equals must match the case
    * exactly.
    */
   public static final String ERROR = "ERROR";
   public static final String FATAL = "FATAL";

   // Internal system properties
   public static final String  TARGET_COUNT_SMALL_VALUE
      =  "TARGET_COUNT_SMALL_VALUE";
   /**
    * These constants hold property names, not values; each string equals its constant's name,
    * except DEFAULT_CONFIGURATION, whose string ends in "_TYPE".
    */
   public static final String  TARGET_COUNT_MEDIUM_VALUE
      =  "TARGET_COUNT_MEDIUM_VALUE";
   public static final String  TARGET_COUNT_LARGE_VALUE
      =  "TARGET_COUNT_LARGE_VALUE";
   public static final String LOGGED_INTO_PDB = "LOGGED_INTO_PDB";

   /**
    * This is a value rather than a property name, unlike the neighbouring constants.
    */
   public static final String CHANGE_DBCONFIGURATION_VALUE_CDB_MODIFIABLE = "CDB_MODIFIABLE";

   // Value for the variable when the current container is CDB$ROOT
   public static final String  CDB_ROOT_NAME
      =  "CDB$ROOT";   
   
   public static final String USER_CAN_RUN_SCENARIOS_WITH_TAG
      =  "USER_CAN_RUN_SCENARIOS_WITH_TAG";
   public static final String  EMPREREQKIT_XMLVALIDATION_ENABLE
      =  "EMPREREQKIT_XMLVALIDATION_ENABLE";
   public static final String  DEFAULT_CONFIGURATION
      =  "DEFAULT_CONFIGURATION_TYPE";
   public static final String  SUPPORTED_CONFIGURATIONS
      =  "SUPPORTED_CONFIGURATIONS";
   public static final String  PREREQ_PROPERTY_PATH
      =  "PREREQ_PROPERTY_PATH";
   public static final String  PREREQ_RESOURCE_PATH
      =  "PREREQ_RESOURCE_PATH";
   public static final String  EMPREREQKIT_VERSION
      =  "EMPREREQKIT_VERSION";

   public static final String EXECUTION_TYPE_INSTALL = "INSTALL";
      

   /**
    * Lower-case, unlike the other constant strings in this class.
    */
   public static final String EMPREREQKIT_PLATFORM_CONTAINER_ID = "platform";
   //command types
   public static class COMMAND_TYPE
   {
      private String command_type;

      /**
       * Private, so no code outside this class can create further command types.
       */
      private COMMAND_TYPE(String command_type)
      {
         this.command_type = command_type;
      }

      public static final COMMAND_TYPE JAVA = new COMMAND_TYPE("JAVA");
      public static final COMMAND_TYPE SQL = new COMMAND_TYPE("SQL");
      public static final COMMAND_TYPE PLSQL = new COMMAND_TYPE("PLSQL");

      /**
       * Returns the same label as the constant's field name, for example "PLSQL" for PLSQL.
       */
      public String toString()
      {
         return command_type;
      }
   }

   //display type
   public static class DISPLAY_TYPE
   {
      private String display_type;

      /**
       * Private, so COMMAND_LINE and GUI are the only display types.
       */
      private DISPLAY_TYPE(String display_type)
      {
         this.display_type = display_type;
      }

      public static final DISPLAY_TYPE COMMAND_LINE = new DISPLAY_TYPE("COMMAND_LINE");
      public static final DISPLAY_TYPE GUI = new DISPLAY_TYPE("GUI");
   
      public String toString()
      {
         return display_type;
      }
   }
   
   /**
    * INVALID is a fourth outcome beside the three orderings, for a comparison that cannot be made.
    */
   public static enum COMPARISON_RESULT {
      EQUAL, 
      GREATER, 
      LESSER, 
      INVALID; 
   };

   public static class PREREQ_EXEC_MODE
   {
      /**
       * Final, so a mode's label cannot change after construction.
       */
      private final String	name;

      private PREREQ_EXEC_MODE(String name)
      {
         this.name = name;
      }

      /**
       * Seven modes are declared; each toString returns the text given here, for example
       * "POST_CORRECTIVE".
       */
      public static final PREREQ_EXEC_MODE  INIT = new PREREQ_EXEC_MODE("INIT");
      public static final PREREQ_EXEC_MODE  PREREQ = new PREREQ_EXEC_MODE("PREREQ");
      public static final PREREQ_EXEC_MODE  OUTPUT = new PREREQ_EXEC_MODE("OUTPUT");
      public static final PREREQ_EXEC_MODE  CORRECTIVE = 
                                    new PREREQ_EXEC_MODE("CORRECTIVE");
      public static final PREREQ_EXEC_MODE  POST_CORRECTIVE = 
                                    new PREREQ_EXEC_MODE("POST_CORRECTIVE");
      public static final PREREQ_EXEC_MODE  PREREQ_RESULT = new PREREQ_EXEC_MODE("PREREQ_RESULT");
      public static final PREREQ_EXEC_MODE  SHOW_PREREQ = new PREREQ_EXEC_MODE("SHOW_PREREQ");


      public String  toString()
      {
         return name;
      }

   }
}
