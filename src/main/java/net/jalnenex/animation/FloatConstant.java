/*
 * Float value that always evaluates to the number given at construction and prints as that number.
 */
package net.jalnenex.animation;

public class FloatConstant implements FloatValue
{
	private float value;
	
	
	public FloatConstant(float value)
	{
		this.value = value;
	}
	
	
	public float evaluate()
	{
		return value;
	}
	
	
	public String toString()
	{
		return value + "";
	}
}
