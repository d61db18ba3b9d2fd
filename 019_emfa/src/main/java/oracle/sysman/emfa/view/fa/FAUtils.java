/*
 * Declares a public class with no fields or methods.
 */
package oracle.sysman.emfa.view.fa;

public class FAUtils 
{

}
