/*
 * Builds the text of the message sent when a catering quote is accepted, from the stored request
 * row whose uniqueID is requestID. The constructor runs one query, fails with
 * IllegalStateException when no row matches, then fills contactEmail and messageBody from that
 * same row. The result set stays on that row while every helper reads from it. The vendor ID picks
 * both the quote column to price with and the review page linked at the end. determineQuoteNumber
 * also sets vendorName, which assembleMessageBody reads, so it has to run first.
 */
package edu.cmu.radar.vendor;

import java.sql.ResultSet;
import java.sql.SQLException;

public class CateringAcceptQuote{
	/**
	 * The constructor sets this from assembleMessageBody, which returns text or throws, so a
	 * constructed object always carries a body.
	 */
	public String messageBody = null;
	/**
	 * Written only by determineQuoteNumber; it stays null when the vendor ID matches none of the
	 * three.
	 */
	private String vendorName;
	public String contactEmail = null;

	public CateringAcceptQuote(String requestID, String vendorID, String baseURL)
	{
		DatabaseConnectivity db = new DatabaseConnectivity();
		// requestID is bound as a parameter, and the open result set is what every later method
		// reads its columns from.
		ResultSet rs = db.submitQuery("SELECT * FROM cateringRequests WHERE uniqueID = ?", requestID);
		try{
			// Moving to the first row is required before any getString; an empty result is
			// reported as an unchecked IllegalStateException wrapping an SQLException.
			if (!rs.next())
				throw new SQLException("no catering request " + requestID);
		}
		catch (SQLException e){
			throw new IllegalStateException(e);
		}
		contactEmail = assignContactEmail(rs);
		messageBody = setupMessageBody(rs, requestID, vendorID, baseURL);
	}

	public String assignContactEmail(ResultSet rs)
	{
		try{return rs.getString("contactEmail");}
		catch (SQLException e){throw new IllegalStateException(e);}
	}

	public String setupMessageBody(ResultSet rs, String requestID, String vendorID, String baseURL)
	{
		// Must run before assembleMessageBody because it sets vendorName as a side effect;
		// catering2, for example, returns "quote2" and sets the name shown in the greeting line.
		String quoteNumber = determineQuoteNumber(vendorID);
		// baseURL is prefixed to the page path, so catering1 with request 42 yields baseURL
		// followed by /myapp/webForms/Catering/MaximalReviewQuote.jsp?uniqueID=42.
		String link = baseURL + determineCateringVendor(vendorID, requestID);

		// An unmatched vendor is only logged here; the "error" value still goes on as the column
		// name of the quote total and as the link suffix.
		if (quoteNumber.equals("error"))
			System.out.println("EXCEPTION: CateringAcceptQuote.setupMessageBody:\n\tThere was an error determining the quoteNumber");

		return assembleMessageBody(rs, quoteNumber, link);
	}

	public String assembleMessageBody(ResultSet rs, String quoteNumber, String link)
	{
		String s = null;
		String quoteId = null;
		String quotedesc = "";

		try{
			// The first eight characters are dropped, the length of the "catering" prefix, so a
			// quoteid of catering42 gives 42.
			quoteId = rs.getString("quoteid").substring(8);
			// A number equal to the row's own uniqueid marks the original quote and reads
			// "detailed"; a quoteid carrying another request's number reads "modified".
			if (quoteId.equals(rs.getString("uniqueid")))
				quotedesc = "detailed ";
			else
				quotedesc = "modified ";

			// The total is read from the column named by quoteNumber, so each vendor's price comes
			// from its own column of the same row.
			s =
			"Request for Catering Service.  \n" +
			"Your " + quotedesc + "quote from " + vendorName + " can be found below.\n" +
			"- - - - - - - - - - - - - - - - - - - - -" + "\n" +
			"Order Id:\t" + quoteId + "\n" +
			"Event Title:\t" + rs.getString("eventTitle") + "\n" +
			"Event Location:\t" + rs.getString("eventLocation") + "\n" +
			"Event Date:\t" + rs.getString("eventMonth") + " " + rs.getString("eventDayOfMonth") + ", " + rs.getString("eventYear") + "\n" +
			"Setup Complete Time:\t" + rs.getString("setupComplete") + "\n" +
			"Breakdown Start Time:\t" + rs.getString("breakdownStart") + "\n" +
			"Contact First Name:\t" + rs.getString("contactFirstName") + "\n" +
			"Contact Last Name:\t" + rs.getString("contactLastName") + "\n" +
			"Contact Email:\t" + rs.getString("contactEmail") + "\n" +
			"Number of Meals:\t" + rs.getString("quantMeals") + "\n" +
			"Meal Selection:\t" + rs.getString("selection") + "\n" +
			getSpecialMeal(rs, "vegan", "Vegan") +
			getSpecialMeal(rs, "vegetarian", "Vegetarian") +
			getSpecialMeal(rs, "atkins", "Atkins") +
			getSpecialMeal(rs, "kosher", "Kosher") +
			"- - - - - - - - - - - - - - - - - - - - -" + "\n" +
			"Quote Total:\t$" + rs.getString(quoteNumber) + "\n\n" +
			"Click the link below to review, modify, or cancel your Catering Request:\n\n" +
			link;
		}
		catch (Exception e)
			{System.out.println("EXCEPTION: CateringAcceptQuote:assembleMessageBody\n\t An error occurred while assembling message body.\n Here it is: " + e);
			// Any failure, whether from SQL or from substring on a null or short quoteid, is
			// logged and rethrown unchecked, so no partial body is returned.
			throw new IllegalStateException(e);}
		return s;
	}

	public String determineQuoteNumber(String vendorID)
	{
		// Matches are exact and case-sensitive, and a null vendorID throws NullPointerException
		// here.
		if (vendorID.equals("catering1"))
		{
			vendorName = "MAXIMAL FOODS";
			return "quote1";
		}
		else if (vendorID.equals("catering2"))
		{
			vendorName = "PITTSBURGH CATERING";
			return "quote2";
		}
		else if (vendorID.equals("catering3"))
		{
			vendorName = "BREAKFAST BREAK";
			return "quote3";
		}
		else{
			System.out.println("EXCEPTION: CateringAcceptQuote:determineQuoteNum\n\t vendorID was NOT matched");
			return "error";}
	}

	public String determineCateringVendor(String vendorID, String requestID)
	{
		// Uses the same three IDs as determineQuoteNumber; the two chains must stay in step, or
		// the name, price column and link would describe different vendors.
		if (vendorID.equals("catering1"))
			return "/myapp/webForms/Catering/MaximalReviewQuote.jsp?uniqueID=" + requestID;
		else if (vendorID.equals("catering2"))
			return "/myapp/webForms/Catering/PghReviewQuote.jsp?uniqueID=" + requestID;
		else if (vendorID.equals("catering3"))
			return "/myapp/webForms/Catering/BBreakReviewQuote.jsp?uniqueID=" + requestID;
		else{
			System.out.println("EXCEPTION: CateringAcceptQuote:determineCateringVendor\n\t vendorID was NOT matched");
			return "error";}
	}

	//one line for a special meal the request asked for
	public String getSpecialMeal(ResultSet rs, String meal, String label)
	{
		try
		{
			// Comparing from the literal keeps a null column from throwing, and only the exact
			// string Yes adds a line; the quantity column is "quant" plus the label, such as
			// quantVegan for vegan.
			if ("Yes".equals(rs.getString(meal)))
				return label + " Meals:\t" + rs.getString("quant" + label) + "\n";
		}
		catch (SQLException e)
		{System.out.println("EXCEPTION: CateringAcceptQuote:getSpecialMeal - An exception occurred.\n\t Here it is: " + e);}
		// A meal that was not requested, or a read failure that was already logged, adds nothing
		// to the body.
		return "";
	}
}
