/*
 * Builds the text of a rental quote e-mail for one request and one vendor. The constructor loads
 * the request row and the first item-description row, then fills contactEmail and messageBody.
 * setupMessageBody resolves the vendor's quote column and review link, and assembleMessageBody
 * lays out every field, calling per-item helpers that turn numeric option codes into description
 * text from the description row. determineQuoteNumber must run before assembleMessageBody because
 * it sets vendorName, which the greeting line reads. Database failures while loading or assembling
 * surface as IllegalStateException, while the helpers log and fall back to null or "error".
 */
package edu.cmu.radar.vendor;

import java.sql.ResultSet;
import java.sql.SQLException;

public class RentalAcceptQuote{
	public String messageBody = null;
	/**
	 * Set as a side effect of determineQuoteNumber; it is null until then and is left unchanged
	 * for an unknown vendor id.
	 */
	private String vendorName;
	/**
	 * Read from the request row's contactEmail column during construction.
	 */
	public String contactEmail = null;
	
	public RentalAcceptQuote(String requestID, String vendorID, String baseURL)
	{
		DatabaseConnectivity db = new DatabaseConnectivity();
		// The request id is bound as a query parameter, while the description row is always the
		// one with uniqueID '1', shared by every request.
		ResultSet rs = db.submitQuery("SELECT * FROM rentalRequests WHERE uniqueID = ?", requestID);
		ResultSet descrip = db.submitQuery("SELECT * FROM rentalItemDescription where uniqueID = '1'");
		boolean found;
		try{
			// Both cursors must sit on a row before any getString call; a missing request becomes
			// an exception here instead of failing later on a column read.
			found = rs.next();
			if (!found)
				throw new SQLException("no rental request " + requestID);
			// Advances the description cursor onto its first row so the Descrip helpers can read
			// its columns.
			found = descrip.next();
	    }
	    catch (SQLException e){
			throw new IllegalStateException(e);
	    }
	    // Runs after the try so both cursors are already positioned; contactEmail is filled before
	    // messageBody.
	    contactEmail = assignContactEmail(rs);
	    messageBody = setupMessageBody(rs, descrip, requestID, vendorID, baseURL);
	}
	public String assignContactEmail(ResultSet rs)
	{
		try{return rs.getString("contactEmail");}
	    catch (SQLException e){throw new IllegalStateException(e);}	
	}
	
	/**
	 * Resolves the vendor-specific pieces and passes them on: for vendorID "rental2" the quote
	 * column is "quote2" and the link is baseURL followed by the RentFromUs review page with
	 * uniqueID set to requestID.
	 */
	public String setupMessageBody(ResultSet rs, ResultSet descrip, String requestID, String vendorID, String baseURL)
	{		
		String quoteNumber = determineQuoteNumber(vendorID);
		String link = baseURL + determineRentalVendor(vendorID, requestID);
		
		// An unmatched vendor is only logged, to both standard error and standard output; the
		// "error" value is still passed on and used as a column name.
		if (quoteNumber.equals("error"))
			{
			System.err.println("EXCEPTION: RentalAcceptQuote.setupMessageBody:\n\tThere was an error determining the quoteNumber");
			System.out.println("EXCEPTION: RentalAcceptQuote.setupMessageBody:\n\tThere was an error determining the quoteNumber");
			}
		
		return assembleMessageBody(rs, descrip, quoteNumber, link); 
	}

	/**
	 * Reads every field from the current row of rs and joins them into one newline-separated,
	 * tab-aligned text. Any exception is printed and rethrown as IllegalStateException, so a
	 * normal return is never null.
	 */
	public String assembleMessageBody(ResultSet rs, ResultSet descrip, String quoteNumber, String link)
	{
		String s = null;
		String quoteId = null;
		int uniqueId = -1;
		String quotedesc = "";

		try{
			// The first seven characters of quoteid are dropped and the rest is compared with
			// uniqueid as a decimal string: a remainder of "42" with uniqueid 42 labels the quote
			// "detailed ", anything else "modified ". A quoteid shorter than seven characters
			// throws and lands in the catch below.
			quoteId = rs.getString("quoteid").substring(7);
			uniqueId = rs.getInt("uniqueid");
			if (quoteId.equals(new Integer(uniqueId).toString())) {
				quotedesc = "detailed ";
			} else {
				quotedesc = "modified ";
			}

			// Helper results that come back null appear as the text "null" in the message; the
			// total is read from the column named by quoteNumber, for example quote3 for vendor
			// rental3.
			s = 
			"Request for Rental Service.  \n" +
			"Your " + quotedesc +  "quote from " + vendorName +" can be found below.\n" + 
			"- - - - - - - - - - - - - - - - - - - - -" + "\n" +
			
			"Order Id:\t" 	      			+ quoteId + 						"\n" +
			"Event Title:\t"				+ rs.getString("eventTitle") +      	"\n" +
			"Event Location:\t"			    	+ rs.getString("eventLocation") +  			"\n" +
			determineRentalType(rs)						           				 		  			+ 	"\n" +
			"Setup Complete Time:\t"				  + 	rs.getString("setupComplete") +  			"\n" +
			"Breakdown Start Time:\t"	  + 	rs.getString("breakdownStart") + 			"\n" +
			"Contact First Name:\t"					  + 	rs.getString("contactFirstName") + 			"\n" +
			"Contact Last Name:\t"		  + 	rs.getString("contactLastName") + 			"\n" +
			"Contact Email:\t"        		  + 	rs.getString("contactEmail") + 				"\n" +
														    
			"Tent:\t"		     + rs.getString("tent") +             				    "\n" +
			"\tSize:\t"			    + tentSizeDescrip(rs, descrip)  											+ "\n" +
			"\tType:\t"	   + tentTypeDescrip(rs, descrip)  											+ "\n" +
			"\tQuantity:\t" 				+ rs.getString("tentQuantity") + 				    "\n" +

			"Chairs:\t"		  	+ rs.getString("chairs") + 					    	"\n" +
			"\tType:\t"      + chairTypeDescrip(rs, descrip) 											+ "\n" +
			"\tColor:\t"	  	+ rs.getString("chairColor") + 			      			"\n" +
			"\tQuantity:\t"	+ rs.getString("chairQuantity") + 				    		"\n" +
			
			"Staging:\t"		   	+ rs.getString("staging") +  			  	"\n" +
			"\tSize:\t"	    	+ stagingSizeDescrip(rs, descrip) 										  + "\n" +
			"\tQuantity:\t"  		+ rs.getString("stagingQuantity") + 					"\n" +
			
			"Cocktail Tables:\t"		+ rs.getString("cocktailTables") +  			"\n" +
			"\tSize:\t"	   + cocktailSizeDescrip(rs, descrip) 										+ "\n" +
			"\tQuantity:\t"	+ rs.getString("cocktailTableQuantity") + 					"\n" +
			
			"Pipe Drape:\t"		+ rs.getString("pipeDrape") +                                   "\n" +
			"\tColor:\t"    + rs.getString("pipeDrapeColor") +                                  "\n" +
			"\tLength:\t"   + pipeSizeDescrip(rs, descrip)                                       + "\n" +
			"\tQuantity:\t" + rs.getString("pipeDrapeQuantity") +                                "\n" +
			
			"Banquet Tables:\t" 		+ rs.getString("banquetTables") +  			"\n" +
			"\tLength:\t"   + banquetSizeDescrip(rs, descrip)     + "\n" +
			"\tQuantity:\t" + rs.getString("banquetTableQuantity") +"\n" +
			
			"Round Tables:\t"	+ rs.getString("roundTables") + 		  		 "\n" +
			"\tSize:\t" 	+ roundSizeDescrip(rs, descrip)  +                         "\n" +
			"\tQuantity:\t" 	+ rs.getString("roundTableQuantity") +                     "\n" +
		
			"Privacy Screen:\t"	        + rs.getString("privacyScreens") + 			  "\n" +
			"\tQuantity:\t"	+ rs.getString("privacyScreensQuantity") + 				 "\n" +
			
			"Coat Rack:\t"	            + rs.getString("coatRack") + 			  "\n" +
			"\tQuantity:\t"	+ rs.getString("coatRackQuantity") + 				 "\n" +


			"- - - - - - - - - - - - - - - - - - - - -" + "\n" +
			"Quote Total:\t$" + rs.getString(quoteNumber)+ "\n\n" +
			"Click the link below to review, modify, or cancel your Rental Request:\n\n" +  
			link	;
			}
		
		catch (Exception e)
			{System.out.println("EXCEPTION: RentalAcceptQuote:assembleMessageBody\n\t An error occurred while assembling message body.\n Here it is: " + e);
			throw new IllegalStateException(e);}
		return s;
}
	/**
	 * Maps the three known vendor ids to their quote column names and records the display name in
	 * vendorName; any other id is logged and returns "error". A null vendorID throws
	 * NullPointerException from equals.
	 */
	public String determineQuoteNumber(String vendorID)
	{
		if (vendorID.equals("rental1"))
		{
			vendorName = "SPEEDY DELIVERY RENTALS";
			return "quote1";
		}
		else if (vendorID.equals("rental2"))
		{
			vendorName = "RENT FROM US!";
			return "quote2";
		}
		else if (vendorID.equals("rental3"))
		{
			vendorName = "CLASSIC RENTALS";
			return "quote3";
		}
		else{
			System.out.println("EXCEPTION: AVAcceptQuote:determineQuoteNum\n\t vendorID was NOT matched");
			return "error";}
	}
	
	/**
	 * Uses the same three ids as determineQuoteNumber to pick a review page, appending requestID
	 * as the uniqueID parameter; an unknown id yields "error", which the caller still appends to
	 * baseURL.
	 */
	public String determineRentalVendor(String vendorID, String requestID)
	{
		if (vendorID.equals("rental1"))
			return "/myapp/webForms/Rental/SpeedyReviewQuote.jsp?uniqueID=" + requestID;
		else if (vendorID.equals("rental2"))
			return "/myapp/webForms/Rental/RentFromUsReviewQuote.jsp?uniqueID=" + requestID;
		else if (vendorID.equals("rental3"))
			return "/myapp/webForms/Rental/ClassicReviewQuote.jsp?uniqueID=" + requestID;
		else{
			System.out.println("EXCEPTION: RentalAcceptQuote:determineQuoteNum\n\t vendorID was NOT matched");
			return "error";}
	}

	/**
	 * Returns one line for a single-day rental or start and end lines for a multi-day one, each
	 * date built as month/day/year from separate columns. A rentalType other than the two known
	 * values gives an empty string; any exception, including a null rentalType, is logged and
	 * gives "error".
	 */
	public String determineRentalType(ResultSet rs)
	{
		String s = new String();
		String rentalType = new String();
		try 
		{
			rentalType = rs.getString("rentalType");
			if (rentalType.equals("singleDay"))
				s = "Rental Type:\tSingle Day" + "\n" +
						"Date:\t" + rs.getString("singleMonth") + 
						"/" + rs.getString("singleDay") + 
						"/" + rs.getString("singleYear") ;
			if (rentalType.equals("multipleDays"))
				s = "Rental Type:\tMultiple Day" + "\n" +
						"Start Date:\t" + rs.getString("multStartMonth") + 
						"/" + rs.getString("multStartDay") + 
						"/" + rs.getString("multStartYear") + "\n" +
						"End Date:\t" + rs.getString("multEndMonth") + 
						"/" + rs.getString("multEndDay") + 
						"/" + rs.getString("multEndYear");
			
			return s;
		}
		catch (Exception e)
		{
			System.out.println("EXCEPTION: RentalAcceptQuote:determineRentalType\n\t Rental Type was NOT matched");
			return "error";
		}
		
	}

	/**
	 * Converts the request's tentSize code "1" to "4" into the matching tentSizeN text from the
	 * description row. Any other code, or an SQLException, yields null; a null code throws
	 * NullPointerException, which is not caught here and reaches assembleMessageBody's handler.
	 */
	public String tentSizeDescrip(ResultSet rs, ResultSet descrip)
	{
		try
		{
		String tentSize = rs.getString("tentSize");
		if (tentSize.equals("1"))
		{return descrip.getString("tentSize1");}
		else if (tentSize.equals("2"))
		{return descrip.getString("tentSize2");}
		else if (tentSize.equals("3"))
		{return descrip.getString("tentSize3");}
		else if (tentSize.equals("4"))
		{return descrip.getString("tentSize4");}
		}
		catch (SQLException e)
		{System.out.println("EXCEPTION: RentalAcceptQuote:tentSizeDescrip - An exception occurred.\n\t Here it is: " + e);}
		return null;		
	}
	
	/**
	 * Same pattern as tentSizeDescrip, with codes "1" and "2" mapped to tentType1 and tentType2.
	 */
	public String tentTypeDescrip(ResultSet rs, ResultSet descrip)
	{
		try
		{
		String tentType = rs.getString("tentType");
		if (tentType.equals("1"))
		{return descrip.getString("tentType1");}
		else if (tentType.equals("2"))
		{return descrip.getString("tentType2");}
		
		}
		catch (SQLException e)
		{System.out.println("EXCEPTION: RentalAcceptQuote:tentTypeDescrip - An exception occurred.\n\t Here it is: " + e);}
		return null;		
	}
		
	/**
	 * Codes "1" to "4" map to chairType1 through chairType4; other codes give null.
	 */
	public String chairTypeDescrip(ResultSet rs, ResultSet descrip)
	{
		try
		{
		String chairType = rs.getString("chairType");
		if (chairType.equals("1"))
		{return descrip.getString("chairType1");}
		else if (chairType.equals("2"))
		{return descrip.getString("chairType2");}
		else if (chairType.equals("3"))
		{return descrip.getString("chairType3");}
		else if (chairType.equals("4"))
		{return descrip.getString("chairType4");}
		}
		catch (SQLException e)
		{System.out.println("EXCEPTION: RentalAcceptQuote:chairTypeDescrip - An exception occurred.\n\t Here it is: " + e);}
		return null;		
	}
		
	/**
	 * The stagingSize code "1" to "3" selects staging1 to staging3 from the description row.
	 */
	public String stagingSizeDescrip(ResultSet rs, ResultSet descrip)
	{
		try
		{
		String stagingSize = rs.getString("stagingSize");
		if (stagingSize.equals("1"))
		{return descrip.getString("staging1");}
		else if (stagingSize.equals("2"))
		{return descrip.getString("staging2");}
		else if (stagingSize.equals("3"))
		{return descrip.getString("staging3");}
		}
		catch (SQLException e)
		{System.out.println("EXCEPTION: RentalAcceptQuote:stagingSizeDescrip - An exception occurred.\n\t Here it is: " + e);}
		return null;		
	}
	
	/**
	 * cocktailTableSize codes "1" to "3" select cocktailSize1 to cocktailSize3.
	 */
	public String cocktailSizeDescrip(ResultSet rs, ResultSet descrip)
	{
		try
		{
		String cocktailTableSize = rs.getString("cocktailTableSize");
		if (cocktailTableSize.equals("1"))
		{return descrip.getString("cocktailSize1");}
		else if (cocktailTableSize.equals("2"))
		{return descrip.getString("cocktailSize2");}
		else if (cocktailTableSize.equals("3"))
		{return descrip.getString("cocktailSize3");}
		}
		catch (SQLException e)
		{System.out.println("EXCEPTION: RentalAcceptQuote:cocktailSizeDescrip - An exception occurred.\n\t Here it is: " + e);}
		return null;		
	}
	
	/**
	 * Only the pipeDrapeLength code "1" is recognized, returning pipeSize1; every other code gives
	 * null.
	 */
	public String pipeSizeDescrip(ResultSet rs, ResultSet descrip)
	{
		try
		{
		String pipeSize = rs.getString("pipeDrapeLength");
		if (pipeSize.equals("1"))
		{return descrip.getString("pipeSize1");}
		
		}
		catch (SQLException e)
		{System.out.println("EXCEPTION: RentalAcceptQuote:pipeSizeDescrip - An exception occurred.\n\t Here it is: " + e);}
		return null;		
	}
	
	/**
	 * banquetTableLength codes "1" to "3" map to banquetSize1 to banquetSize3.
	 */
	public String banquetSizeDescrip(ResultSet rs, ResultSet descrip)
	{
		try
		{
		String banquetTableSize = rs.getString("banquetTableLength");
		if (banquetTableSize.equals("1"))
		{return descrip.getString("banquetSize1");}
		else if (banquetTableSize.equals("2"))
		{return descrip.getString("banquetSize2");}
		else if (banquetTableSize.equals("3"))
		{return descrip.getString("banquetSize3");}
		}
		catch (SQLException e)
		{System.out.println("EXCEPTION: RentalAcceptQuote:banquetSizeDescrip - An exception occurred.\n\t Here it is: " + e);}
		return null;		
	}
	
	/**
	 * roundTableSize codes "1" and "2" map to roundSize1 and roundSize2; other codes give null.
	 */
	public String roundSizeDescrip(ResultSet rs, ResultSet descrip)
	{
		try
		{
		String roundTableSize = rs.getString("roundTableSize");
		if (roundTableSize.equals("1"))
		{return descrip.getString("roundSize1");}
		else if (roundTableSize.equals("2"))
		{return descrip.getString("roundSize2");}
		}
		catch (SQLException e)
		{System.out.println("EXCEPTION: RentalAcceptQuote:roundSizeDescrip - An exception occurred.\n\t Here it is: " + e);}
		return null;		
	}
}
