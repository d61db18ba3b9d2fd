/*
 * Groups status strings in the nested State class. They are case-sensitive, and NA holds "Not
 * Available", not its constant name.
 */
package oracle.sysman.si.extension.model.server;

public class ComponentConstants {
	
	public static class State{
		
		/**
		 * State of the Overall Health 
		 */

		public static final String OK="OK";

		public static final String HEALTHY="Healthy";

		public static final String WARNING="Warning";

		public static final String NA="Not Available";

		public static final String INFO="INFO";
		
	}

}
