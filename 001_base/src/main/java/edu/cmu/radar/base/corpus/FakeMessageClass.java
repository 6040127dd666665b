package edu.cmu.radar.base.corpus;

public class FakeMessageClass extends FakeMessageClassBase 
{
    

	public FakeMessageClass()
	{
		super();
	}
	
	public FakeMessageClass(String messageclass)
	{
		super(messageclass);
	}

		
	/**
	 * Two classes are equal when their class strings are equal or both null. hashCode uses only
	 * that string, so the two agree.
	 */
	public boolean equals(Object other)
	{
		//also check that the other object is indeed of type FakeMessageClass
		if (!(other instanceof FakeMessageClass))
		{
			return false;
		}

	    FakeMessageClass otherMessageClass = (FakeMessageClass) other;
		
	    return (this.getMessageClass() == otherMessageClass.getMessageClass() || this.getMessageClass().equals(otherMessageClass.getMessageClass()));
	}

	
	

	
	/**
	 * Returns the raw class string, which is what a message's toString prints for its class set.
	 */
	public String toString()
	{
		return this.getMessageClass();

	}

	 /**
	  * Implement the hashcode method which uses the same elements as the equals method 
	  * Two objects that are equal in the sense of the equals method have to produce the same hashcode
	  * 
	  */
	public int hashCode()
	{
		return this.getMessageClass().hashCode();
	    
	}
         	
}
