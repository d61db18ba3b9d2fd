/*
 * Declares an empty class with no fields or methods.
 */
package oracle.sysman.pp.ec.ui;

public class ExtendClusterSQL 
{
	
}
