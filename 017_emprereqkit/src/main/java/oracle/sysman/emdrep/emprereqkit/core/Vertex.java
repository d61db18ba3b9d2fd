/*
 * Wraps one public, mutable string label that the sole constructor assigns from its argument.
 */
package oracle.sysman.emdrep.emprereqkit.core;

class Vertex
{
	public String label;     // label

	public Vertex(String lab)        // constructor
	{
		label = lab;
	}
}
