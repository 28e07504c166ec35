/*
 * Mutable holder for five float values, each starting at zero.
 */
package unnamed;

public final class FloatBox {

	public float fifth = 0;
	public float first = 0;
	public float fourth = 0;
	public float second= 0;
	public float third =0;

}
