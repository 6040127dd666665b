package edu.cmu.radar.vendor;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CateringQuote {

	Vector request;
	DatabaseConnectivity db;
	String vegan = null;
	String vegetarian = null;
	String atkins = null;
	String kosher = null;

	public CateringQuote(Vector v)
	{
		request = new Vector(v);
		db = new DatabaseConnectivity();
	}

	//Main Calculation method.  Runs on all three caterers
	public int[] calculateQuote()//determines total cost for each caterer.  Stores the values in an array and returns that array
	{
		int[] quoteList = {0, 0, 0};
		int quoteTotal = 0;

		getCateringRequests();

		//for each caterer, in the order of their cost structures, price the meals and each special meal requested
		ResultSet rs = db.submitQuery("SELECT * FROM cateringCostStructure ORDER BY uniqueID");
		try
		{
			for (int id = 0; id < 3 && rs.next(); id++)
			{
				quoteTotal = calcMealCost(rs); //reset the quote total for each caterer

				if (vegan.equals("Yes"))
					quoteTotal = quoteTotal + calcSpecialCost(rs, "vegan", 16);
				if (vegetarian.equals("Yes"))
					quoteTotal = quoteTotal + calcSpecialCost(rs, "vegetarian", 18);
				if (atkins.equals("Yes"))
					quoteTotal = quoteTotal + calcSpecialCost(rs, "atkins", 20);
				if (kosher.equals("Yes"))
					quoteTotal = quoteTotal + calcSpecialCost(rs, "kosher", 22);
				quoteList[id] = quoteTotal;
			}
			rs.close();
		}
		catch (SQLException e)
		{System.out.println("EXCEPTION: CateringQuote.calculateQuote: " +
		"\n\tHere's the error: " + e);
		throw new IllegalStateException(e);}
		return quoteList;
	}

	//get the special meals asked for by the request
	public void getCateringRequests()
	{
		vegan = (String) request.get(15);
		vegetarian = (String) request.get(17);
		atkins = (String) request.get(19);
		kosher = (String) request.get(21);
	}

	//calculate the cost of the meals of the chosen selection (1 to 3)
	public int calcMealCost(ResultSet rs)
	{
		int total = 0;
		try
		{
			int quant = Integer.valueOf((String) request.get(13));
			int price = rs.getInt("selection" + Integer.valueOf((String) request.get(14)));
			total = quant * price;
		}
		catch (Exception e)
		{System.out.println("EXCEPTION: CateringQuote.calcMealCost:" +
		"\n\t Meal total was not calculated.  Here's the exception: " + e);}
		return total;
	}

	//calculate the cost of one kind of special meal, whose quantity is at the given index
	public int calcSpecialCost(ResultSet rs, String meal, int quantIndex)
	{
		int total = 0;
		try
		{
			int quant = Integer.valueOf((String) request.get(quantIndex));
			total = quant * rs.getInt(meal);
		}
		catch (Exception e)
		{System.out.println("EXCEPTION: CateringQuote.calcSpecialCost:" +
		"\n\t " + meal + " total was not calculated.  Here's the exception: " + e);}
		return total;
	}
}
