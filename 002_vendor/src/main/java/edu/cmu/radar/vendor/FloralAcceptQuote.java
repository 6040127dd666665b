/*
 * Builds the text of a message that presents one floral request's quote to the requester. The
 * constructor turns the vendor string into a numeric vendor id and fetches two result sets: the
 * request row by its id, and the vendor's item description row by that numeric id. It moves both
 * to their first row and then fills the public fields in a set order. The vendor name must be set
 * before the body is assembled, because the body's heading reads it. Each optional item line joins
 * the request row's quantity, size and flower type with the item name from the description row.
 */
package edu.cmu.radar.vendor;

import java.sql.ResultSet;
import java.sql.SQLException;

public class FloralAcceptQuote {
	
	/**
	 * Public result fields that callers read after construction; messageBody stays null if the
	 * constructor throws.
	 */
	public String messageBody = null; 
	public String vendorName = null;
	public int vendor = 0;
	public String contactEmail; 
	
	
	public FloralAcceptQuote (String requestID, String vendorID, String baseURL) {
		// An unknown vendorID gives 0 here, so the description query below looks up uniqueID '0'.
		vendor = determineVendor(vendorID);
	
		//makes database connection
		DatabaseConnectivity db = new DatabaseConnectivity();
		//find all database entries that correspond to the submitted requests
		ResultSet rs = db.submitQuery("SELECT * FROM floralRequests WHERE uniqueID = ?", requestID);
		//finds the item descriptions of the selected vendor
		ResultSet descrip = db.submitQuery("SELECT * FROM floralItemDescription where uniqueID = '" + vendor + "'");
		//moves both result sets to their first row
		try {
			// Both cursors must sit on a row before any getString call; a missing request row ends
			// construction with an IllegalStateException.
			boolean found = rs.next();
			if (!found)
				throw new SQLException("no floral request " + requestID);
			found = descrip.next();
		} catch (SQLException sqle) {
			throw new IllegalStateException(sqle);
		}		
		//assigns the contact email to the database contact email
		this.contactEmail = assignContactEmail(rs);
		//assigns vendor name
		this.vendorName = determineVendorName(vendorID);
		//passes result set to build message body
		this.messageBody = setupMessageBody(requestID, vendorID, rs, descrip, baseURL);
		
	}//end constructor
	
	//Method for setting the vendor email based on database contact email
	
	public String assignContactEmail(ResultSet rs) {
		String contact = "";
		try {
			// Relies on rs already being on its first row, which the constructor ensures.
			contact = rs.getString("contactEmail");
		} catch (SQLException e){
			throw new IllegalStateException(e);
		}
		return contact;
	}
	
	public String setupMessageBody( String requestID, String vendorID, ResultSet rs, ResultSet descrip, String baseURL) {
		// The link is the caller's base URL followed by the vendor's review page path, or the
		// error page path when the vendor is unknown.
		String link = baseURL + determineFloralVendor(vendorID,requestID);
		return this.assembleMessageBody(rs, descrip, link);
		
	}//end setupMessageBody
	
	//takes all values of the ResultSet and enters them into the message body
		public String assembleMessageBody(ResultSet rs, ResultSet descrip, String link) {	
			String s = null;
			String quoteId = null;
			int uniqueId = -1;
			String quotedesc = "";
			try {
				// Drops the first six characters of the stored quote id, so a value shorter than
				// six characters throws here; the catch below wraps that in IllegalStateException.
				quoteId = rs.getString("quoteid").substring(6);
				uniqueId = rs.getInt("uniqueid");
				// Compares as strings: if the trimmed id is "42" and uniqueid is 42, the quote is
				// called "detailed"; "042" against 42 would be called "modified".
				if (quoteId.equals(new Integer(uniqueId).toString())){
					quotedesc = "detailed ";
				}
				else {
					quotedesc = "modified ";
				}
				s =  "Request for Floral Service.  \n" +
					"Your " + quotedesc + "quote from " + this.vendorName + " can be found below.\n" +
					 "- - - - - - - - - - - - - - - - - - - - -" + "\n" +
					 "Order Id:\t"+ quoteId + "\n" +
					 "Event Title:\t\t" + rs.getString("eventTitle") + "\n" +
					 getDate(rs)+
					 "Setup Complete Time:\t" + rs.getString("setupComplete") + "\n" +
					 "Breakdown Start Time:\t" + rs.getString("breakdownStart") + "\n" +
					 "Event Location:\t\t" + rs.getString("eventLocation") + "\n" +
					 "Contact First Name:\t" + rs.getString("contactFirstName") + "\n" +
					 "Contact Last Name:\t" + rs.getString("contactLastName") + "\n" +
					 "Contact Email:\t\t" + rs.getString("contactEmail") + "\n" +
					 "---------------------------------------------\n" +
					 "Floral Selection(s):\n" +
					 "---------------------------------------------\n" + 
					 getItem1(rs, descrip) + getItem2(rs, descrip) + getItem3(rs, descrip) + getItem4(rs, descrip) +
					 "- - - - - - - - - - - - - - - - - - - - -" + "\n" +
					 "Quote Total:\t$" + rs.getString("quote") + "\n\n" +
					 "Click the link below to review, modify, or cancel your Floral Request:\n\n" + link;
			} catch (Exception e){
				// Any failure, including a null column read in an item helper, ends up here and is
				// rethrown rather than returning a partial body.
				System.out.println("EXCEPTION: FloralAcceptQuote:assembleMessageBody\n\t An error occurred while assembling message body.\n Here it is: " + e);
				throw new IllegalStateException(e);
			}
			
			return s;
		}//end assembleMessageBody
	
		//Returns vendor name based on vendor selected
		public String determineVendorName(String vendorID){
			// Matching is exact and case-sensitive; a null vendorID throws NullPointerException.
			if (vendorID.equals("floral1"))
				return "ADAMS HOUSE OF FLOWERS";
			if (vendorID.equals("floral2"))
				return "CANAL STREET, LTD.";
			if (vendorID.equals("floral3"))
				return "LILLI FESTIVALE";
			//houston, we got a problem...
			System.out.println("EXCEPTION: FloralAcceptQuote:determineQuoteNum\n\t vendorID was NOT matched");
			// The message heading then reads "quote from error".
			return "error";
		}
		
		//Determines vendor based on vendorID  returns the corresponding cost structure id
		public int determineVendor(String vendorID){
			if (vendorID.equals("floral1"))
				return 1;
			if (vendorID.equals("floral2"))
				return 2;
			if (vendorID.equals("floral3"))
				return 3;
			//houston, we got a problem...
			System.out.println("EXCEPTION: FloralAcceptQuote:determineQuoteNum\n\t vendorID was NOT matched");
			return 0;
		}
		
		//Method for determining the review page of the selected vendor
		
		public String determineFloralVendor(String vendorID, String requestID){
			// requestID is appended to the query string as given.
			if (vendorID.equals("floral1"))
				return "/myapp/webForms/Floral/AdamsReviewQuote.jsp?uniqueID=" + requestID;
			if (vendorID.equals("floral2"))
				return "/myapp/webForms/Floral/CanalReviewQuote.jsp?uniqueID=" + requestID;
			if (vendorID.equals("floral3"))
				return "/myapp/webForms/Floral/LilliReviewQuote.jsp?uniqueID=" + requestID;
			//houston, we got a problem...
			System.out.println("EXCEPTION: FloralAcceptQuote:determineQuoteNum\n\t vendorID was NOT matched");
			//redirect to an error page
			return "/myapp/webForms/Error.htm";			
		}//end determineFloralVendor
				
		
		public String getDate(ResultSet rs){
			try {
				// Builds a line such as "Event Date:\tMay 3, 2024" from three separate columns.
				return "Event Date:\t" + rs.getString("eventMonth") + " " + rs.getString("eventDayOfMonth") + ", " + 
						rs.getString("eventYear") + "\n";
			} catch (SQLException e) {
				System.out.println("EXCEPTION: CateringAcceptQuote:getDate - An exception occurred.\n\t Here it is: " + e);
			}
			// On a read failure the date line is left out of the message instead of failing the
			// whole body.
			return "";
		}//end getDate
		
		public String getItem1(ResultSet rs, ResultSet descrip){
			try {
				// Only the exact value "Yes" adds the line; a null flag column throws
				// NullPointerException, which is not caught here and reaches assembleMessageBody's
				// catch.
				if (rs.getString("item1").equals("Yes")){
					return descrip.getString("item1Name") + ":\t\t" + rs.getString("quantItem1") + "\t" + 
							rs.getString("sizeItem1") + "\t" + rs.getString("flowerTypeItem1") +"\n";
				}
			} catch (SQLException e) {
				System.out.println("EXCEPTION: FloralAcceptQuote:getItem1 - An exception occurred.\n\t Here it is: " + e);
			}
			// An unselected item, or a read failure, contributes nothing to the message.
			return "";
		}//end getItem1
		
		public String getItem2(ResultSet rs, ResultSet descrip){
			try {
				// Same pattern as getItem1, using the item2 columns and the description's
				// item2Name.
				if (rs.getString("item2").equals("Yes")){
					return descrip.getString("item2Name") + ":\t\t" + rs.getString("quantItem2") + "\t" + 
							rs.getString("sizeItem2") + "\t" + rs.getString("flowerTypeItem2") +"\n";
				}
			} catch (SQLException e) {
				System.out.println("EXCEPTION: FloralAcceptQuote:getItem2 - An exception occurred.\n\t Here it is: " + e);
			}
			return "";
		}//end getItem2
		
		public String getItem3(ResultSet rs, ResultSet descrip){
			try {
				// Same pattern, for the item3 columns.
				if (rs.getString("item3").equals("Yes")){
					return descrip.getString("item3Name") + ":\t\t" + rs.getString("quantItem3") + "\t" + 
							rs.getString("sizeItem3") + "\t" + rs.getString("flowerTypeItem3") +"\n";
				}
			} catch (SQLException e) {
				System.out.println("EXCEPTION: FloralAcceptQuote:getItem3 - An exception occurred.\n\t Here it is: " + e);
			}
			return "";
		}//end getItem3
		
		public String getItem4(ResultSet rs, ResultSet descrip){
			try {
				// Same pattern, for the item4 columns.
				if (rs.getString("item4").equals("Yes")){
					return descrip.getString("item4Name") + ":\t\t" + rs.getString("quantItem4") + "\t" + 
							rs.getString("sizeItem4") + "\t" + rs.getString("flowerTypeItem4") +"\n";
				}
			} catch (SQLException e) {
				System.out.println("EXCEPTION: FloralAcceptQuote:getItem4 - An exception occurred.\n\t Here it is: " + e);
			}
			return "";
		}//end getItem4

}
