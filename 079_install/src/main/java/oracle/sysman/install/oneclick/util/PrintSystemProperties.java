/*
 * Prints every JVM system property to standard output as a single map string.
 */
package oracle.sysman.install.oneclick.util;

public class PrintSystemProperties
{

	
	public static void main(String args[])
	{
		System.out.println(System.getProperties());

	}

}
