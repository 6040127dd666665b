/*
 * Computes a rental price for each of three vendors from one submitted request held as a
 * positional Vector. calculateQuote derives the rental length in whole hours from two "H:M" times,
 * loads the requested service flags through getRentalRequests, then, for each vendor's
 * cost-structure row, sums the calc*Cost results of the services flagged "Yes" and multiplies the
 * sum by the hour count. Each calc*Cost helper reads its option code and quantity from fixed
 * request positions and its unit price from the vendor row; any failure in a helper is logged and
 * counts as 0.
 */
package edu.cmu.radar.vendor;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class RentalQuote {

	/**
	 * A new Vector holding the constructor argument's elements, so later adds or removals on the
	 * caller's Vector do not shift these positions.
	 */
	Vector request;	
	DatabaseConnectivity db;
	/**
	 * Service flags filled by getRentalRequests from fixed request positions; they stay null until
	 * it runs, and calculateQuote calls it before comparing them with "Yes".
	 */
	String tent = null;
	String chairs = null;
	String staging = null;
	String cocktailTables = null;
	String pipeDrape = null;
	String banquetTables = null;
	String roundTables = null;
	String privacyScreens = null;
	String coatRack = null;

	
	public RentalQuote(Vector v)
	{
		request = new Vector(v);
		db = new DatabaseConnectivity();
	}

	//Main Calculation method.  Runs on all three vendors
	public int[] calculateQuote()//determines total cost for each vendor.  Stores the values in an array and returns that array
	{
		int[] quoteList = {0, 0, 0};
		int startHour, endHour, quoteTotal = 0;
		int length = 0;
		
		// Element 13 holds the start time and element 14 the end, each as hours:minutes; only the
		// hour is kept, and the minute is parsed and dropped, so a non-numeric minute still raises
		// NumberFormatException.
		String[] splitTimes = ((String) request.get(13)).split(":");
		startHour = Integer.valueOf(splitTimes[0]);
		Integer.valueOf(splitTimes[1]).intValue();
		splitTimes = ((String) request.get(14)).split(":");
		endHour = Integer.valueOf(splitTimes[0]);
		Integer.valueOf(splitTimes[1]).intValue();
		
		// Example: start 22:30 and end 02:15 give (2 - 22 + 24) % 24 = 4 hours; equal hours give
		// 0, which makes every quote 0.
		length = (endHour - startHour + 24) % 24; // an end before the start is on the next day

		getRentalRequests();
		
		//for each vendor, grab that vendor's cost structure.  Then, for each service they offer, calculate the cost of that service
		for (int id = 1; id <= 3; id++)
		{
			// Vendor ids 1 to 3 fill quoteList slots 0 to 2.
			ResultSet rs = db.submitQuery("SELECT * FROM rentalCostStructure WHERE uniqueID = '" + id + "'");
			quoteTotal = 0; //a vendor without a cost structure quotes 0
			try
			{
			
				// quoteTotal is reset for each row, so if a vendor has several cost rows only the
				// last one counts. A null service flag raises NullPointerException, which the
				// SQLException handler below does not catch.
				while (rs.next())
				{
					quoteTotal = 0; //reset the quote total for each vendor
					
					if (tent.equals("Yes"))
					{
						quoteTotal = quoteTotal + calcTentCost(rs);
					}
					
					if (chairs.equals("Yes"))
					{
						quoteTotal = quoteTotal + calcChairCost(rs);
					}
					
					if (staging.equals("Yes"))
					{
						quoteTotal = quoteTotal + calcStagingCost(rs);
					}
					
					if (cocktailTables.equals("Yes"))
					{
						quoteTotal = quoteTotal + calcCocktailCost(rs);
					}
					
					if (pipeDrape.equals("Yes"))
					{
						quoteTotal = quoteTotal + calcPipeDrapeCost(rs);
					}
					
					if (banquetTables.equals("Yes"))
					{
						quoteTotal = quoteTotal + calcBanquetCost(rs);
					}
					
					if (roundTables.equals("Yes"))
					{
						quoteTotal = quoteTotal + calcRoundCost(rs);
					}
					
					if (privacyScreens.equals("Yes"))
					{
						quoteTotal = quoteTotal + calcPrivacyScreenCost(rs);
						}
					
					if (coatRack.equals("Yes"))
					{
						quoteTotal = quoteTotal + calcCoatRackCost(rs);
					}				
				}
				// Example: services summing to 150 over 4 hours give 600 for this vendor.
				quoteList[id-1] = (quoteTotal * length);
				rs.close();
			}
			catch (SQLException e)
			{System.out.println("EXCEPTION: RentalQuote.calculateQuote: " +
			"\n\tHere's the error: " + e);
			throw new IllegalStateException(e);}
		}
		return quoteList;
	}
	
	//get the service list provided by the request
	public void getRentalRequests()
	{
		// Positions: 21 tent, 25 chairs, 29 staging, 32 cocktail tables, 35 pipe and drape, 39
		// banquet tables, 42 round tables, 45 privacy screens, 47 coat rack; each service's detail
		// fields follow its flag.
		tent = (String) request.get(21);
		chairs = (String) request.get(25);
		staging = (String) request.get(29);
		cocktailTables = (String) request.get(32);
		pipeDrape = (String) request.get(35);
		banquetTables = (String) request.get(39);
		roundTables = (String) request.get(42);
		privacyScreens = (String) request.get(45);
		coatRack = (String) request.get(47);
	}

	//calculate the cost of the request tents
	public int calcTentCost(ResultSet rs)
	{
		int total = 0;
		int size = 0;
		int type = 0;
		int quant = 0;
		
		// Any exception, including a non-numeric request field, is logged and leaves total at 0,
		// so this service adds nothing to the vendor's quote.
		try
		{
		size = Integer.valueOf((String) request.get(22));
		type = Integer.valueOf((String) request.get(23));
		quant = Integer.valueOf((String) request.get(24));
		
		// Codes 1 to 4 are replaced by that vendor's tentSizeN price and the type code by
		// tentType1 or tentType2; e.g. quantity 2, tentSize2 value 100 and tentType1 value 3 give
		// 2 * 100 * 3 = 600.
		switch (size){
		
		case 1:				
			size = rs.getInt("tentSize1");
			break;
		case 2:
			size = rs.getInt("tentSize2");
			break;
		case 3:
			size = rs.getInt("tentSize3");
			break;
		case 4:
			size = rs.getInt("tentSize4");
			break;
		}
		
		
		switch (type){
		case 1:				
			type = rs.getInt("tentType1");
			break;
		case 2:
			type = rs.getInt("tentType2");
			break;
		}

		total = (quant * size * type);
		}
		catch (Exception e)
		{System.out.println("EXCEPTION: RentalQuote.calcTentCost:" +
		"\n\t Tent total was not calculated.  Here's the exception: " + e);}

		return total;
	}

	//calculate the cost of the request chairs
	public int calcChairCost(ResultSet rs)
	{
		int total = 0;
		int type = 0;
		int quant = 0;
		
		try
		{
		
		// Here the quantity sits before the option code: position 26 is the quantity and 27 the
		// chair type, whose codes 1 to 4 become the chairTypeN price.
		type = Integer.valueOf((String) request.get(27));
		quant = Integer.valueOf((String) request.get(26));		
		
		switch (type){
		case 1:				
			type = rs.getInt("chairType1");
			break;
		case 2:
			type = rs.getInt("chairType2");
			break;
		case 3:
			type = rs.getInt("chairType3");
			break;
		case 4:
			type = rs.getInt("chairType4");
			break;
		}
		total = (quant * type );
		}
		catch (Exception e)
		{System.out.println("EXCEPTION: RentalQuote.calcChairCost:" +
		"\n\t Chair total was not calculated.  Here's the exception: " + e);}

		return total;
	}

	//calculate the cost of the request staging
	public int calcStagingCost(ResultSet rs)
	{
		int total = 0;
		int size = 0;
		int quant = 0;
		
		try
		{	
		
		// Position 30 holds the staging size code, mapped to staging1 to staging3, and 31 the
		// quantity.
		size = Integer.valueOf((String) request.get(30));
		quant = Integer.valueOf((String) request.get(31));
		
		switch (size){
		
		case 1:				
			size = rs.getInt("staging1");
			break;
		case 2:
			size = rs.getInt("staging2");
			break;
		case 3:
			size = rs.getInt("staging3");
			break;
		}
		
		total = (quant * size );
		}
		catch (Exception e)
		{System.out.println("EXCEPTION: RentalQuote.calcStagingCost:" +
		"\n\t Staging total was not calculated.  Here's the exception: " + e);}

		return total;
	}

	//calculate the cost of the request cocktail tables
	public int calcCocktailCost(ResultSet rs)
	{
		int total = 0;
		int size = 0;
		int quant = 0;
		
		try
		{
		
		// Position 33 holds the cocktail table size code, mapped to cocktailSize1 to
		// cocktailSize3, and 34 the quantity.
		size = Integer.valueOf((String) request.get(33));
		quant = Integer.valueOf((String) request.get(34));
		
		switch (size){
		
		case 1:				
			size = rs.getInt("cocktailSize1");
			break;
		case 2:
			size = rs.getInt("cocktailSize2");
			break;
		case 3:
			size = rs.getInt("cocktailSize3");
			break;
		}
		total = (quant * size);
		}
		catch (Exception e)
		{System.out.println("EXCEPTION: RentalQuote.calcCocktailCost:" +
		"\n\t Cocktail total was not calculated.  Here's the exception: " + e);}

		return total;
	}

	//calculate the cost of the request pipe and drape
	public int calcPipeDrapeCost(ResultSet rs)
	{
		int total = 0;
		int length = 0;
		int quant = 0;
		
		try
		{
		
		
		// The price always comes from drapeLength1 whatever length was requested; only the
		// quantity at position 37 varies.
		quant = Integer.valueOf((String) request.get(37));
		length = rs.getInt("drapeLength1");
		
		total = (quant * length);
		}
		catch (Exception e)
		{System.out.println("EXCEPTION: RentalQuote.calcPipeDrapeCost:" +
		"\n\t PipeDrape total was not calculated.  Here's the exception: " + e);}

		return total;
	}

	//calculate the cost of the request banquet tables
	public int calcBanquetCost(ResultSet rs)
	{
		int total = 0;
		int length = 0;
		int quant = 0;
		
		try
		{
		
		// Position 40 holds the banquet length code, mapped to banquetSize1 to banquetSize3, and
		// 41 the quantity.
		length = Integer.valueOf((String) request.get(40));
		quant = Integer.valueOf((String) request.get(41));
		
		switch (length){
		
		case 1:				
			length = rs.getInt("banquetSize1");
			break;
		case 2:
			length = rs.getInt("banquetSize2");
			break;
		case 3:
			length = rs.getInt("banquetSize3");
			break;
		}
		total = (quant * length );
		}
		catch (Exception e)
		{System.out.println("EXCEPTION: RentalQuote.calcBanquetCost:" +
		"\n\t Banquet Table total was not calculated.  Here's the exception: " + e);}

		return total;
	}

	//calculate the cost of the request round tables
	public int calcRoundCost(ResultSet rs)
	{
		int total = 0;
		int length = 0;
		int quant = 0;
		
		try
		{
		
		// Position 43 holds the round table size code, mapped to roundSize1 or roundSize2, and 44
		// the quantity.
		length = Integer.valueOf((String) request.get(43));
		quant = Integer.valueOf((String) request.get(44));
		
		switch (length){
		
		case 1:				
			length = rs.getInt("roundSize1");
			break;
		case 2:
			length = rs.getInt("roundSize2");
			break;
		}
		total = (quant * length );
		}
		catch (Exception e)
		{System.out.println("EXCEPTION: RentalQuote.calcRoundCost:" +
		"\n\t Round Table total was not calculated.  Here's the exception: " + e);}

		return total;
	}
	
	//calculate the cost of the request privacy screen
	public int calcPrivacyScreenCost(ResultSet rs)
	{
		int total = 0;
		int size = 0;
		int quant = 0;
		
		try
		{
		
		// The quantity at position 46 is multiplied by the vendor's single privacyScreen price.
		quant = Integer.valueOf((String) request.get(46));
		size = rs.getInt("privacyScreen");
		
		total = (quant * size);
		}
		catch (Exception e)
		{System.out.println("EXCEPTION: RentalQuote.calcPrivacyScreenCost:" +
		"\n\t Privacy Screen total was not calculated.  Here's the exception: " + e);}

		return total;
	}
	
	//calculate the cost of the request coat rack
	public int calcCoatRackCost(ResultSet rs)
	{
		int total = 0;
		int size = 0;
		int quant = 0;
		
		try
		{
		
		// The quantity at position 48 is multiplied by the vendor's single coatRack price.
		quant = Integer.valueOf((String) request.get(48));
		size = rs.getInt("coatRack");
		
		total = (quant * size);
		}
		catch (Exception e)
		{System.out.println("EXCEPTION: RentalQuote.calcCoatRackCost:" +
		"\n\t Coat Rack total was not calculated.  Here's the exception: " + e);}

		return total;
	}
}
