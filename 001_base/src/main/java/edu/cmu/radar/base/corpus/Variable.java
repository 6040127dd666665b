package edu.cmu.radar.base.corpus;

/**
 * Named value. Equality and hash use both name and value, while toString shows only the name.
 */
public class Variable extends VariableBase implements Comparable 
{
	public Variable()
	{
		super();
	}

	public Variable(String name, 
			String value) 
	{
		super(name, value);
    }
	
	
	/**
	 * Equal only when both name and value are equal.
	 */
	public boolean equals(Object other)
	{
		//also check that the other object is indeed of type Variable
		if (!(other instanceof Variable))
		{
			return false;
		}

		Variable otherV = (Variable) other;
		
		return this.getName().equals(otherV.getName()) && this.getValue().equals(otherV.getValue());
    }
	
	
	 /**
	  * Implement the hashcode method using same elements as in the equals method 
	  * 
	  */
		public int hashCode()
		{
			return this.getName().hashCode() + this.getValue().hashCode();
			    
		}
	
	
	public String toString()
	{
		return this.getName();
	}
	
	
	/**
	 * For a name x this gives <echo var="x"/>.
	 */
	public String toVariableString()
	{
		return "<echo var=\"" + this.getName() + "\"/>";
	}


    /**
     * Equal variables compare as 0, all others are ordered by hash code, then by name and value
     */
	public int compareTo(Object other) {
		if (this.equals(other))
			return 0;
		
		if (this.hashCode() != other.hashCode())
			return Integer.compare(this.hashCode(), other.hashCode());
		Variable otherV = (Variable) other;
		if (!this.getName().equals(otherV.getName()))
			return this.getName().compareTo(otherV.getName());
		return this.getValue().compareTo(otherV.getValue());
	}

}
