/*
 * Builds the text of a message summarising one parking request. The constructor looks up the
 * request row by its id through a parameterised query and formats every stored field, the stored
 * quote and a review link into one string. If no row matches, construction fails with an
 * IllegalStateException.
 */
package edu.cmu.radar.vendor;

import java.sql.ResultSet;
import java.sql.SQLException;

public class ParkingAcceptQuote {
	public String messageBody = null; 
	
	public ParkingAcceptQuote (String requestID, String vendorID) {
		// messageBody stays null only if setupMessageBody throws, which aborts construction.
		messageBody = this.setupMessageBody(requestID, vendorID);	
	}// end constructor

	public String setupMessageBody(String requestID, String vendorID){
		//makes database connection
		DatabaseConnectivity db = new DatabaseConnectivity();
		//find all database entries that correspond to the submitted request
		ResultSet rs = db.submitQuery("SELECT * FROM parkingRequests WHERE uniqueID = ?", requestID);
		 
		return assembleMessageBody(rs, requestID);
	}// end setupMessageBody
	
	//fills in message body
	public String assembleMessageBody(ResultSet rs, String requestID){
		String s = null;
		try {
			// The cursor must be advanced before reading columns; an empty result becomes an
			// exception.
			if (!rs.next())
				throw new SQLException("no parking request " + requestID);
			s = "Your Parking Request Submission is detailed below:  \n" +
					"- - - - - - - - - - - - - - - - - - - - -" + "\n" +
					"Event Title:\t" + rs.getString("eventTitle") + "\n" +
					"Event Location:\t" + rs.getString("eventLocation") + "\n" +
					"Event Date:\t" + rs.getString("eventDate") + "\n" +
					"Contact First Name:\t" + rs.getString("contactFirstName") + "\n" +
					"Contact Last Name:\t" + rs.getString("contactLastName") + "\n" + 
					"Contact Phone:\t" + rs.getString("contactPhone") + "\n" +
					"Contact Email:\t" + rs.getString("contactEmail") + "\n" +
					"Number of Spaces:\t" + rs.getString("numParkingSpaces") + "\n" +
					"Parking Location:\t" + rs.getString("parkingLocation") + "\n" +
					"Validation Passes:\t" + rs.getString("validationPasses") + "\n" + 
					"Number of validation passes:\t" + rs.getString("numValidationPasses") + "\n" +
					"Traffic Guard:\t" + rs.getString("trafficGuard") + "\n" +
					"- - - - - - - - - - - - - - - - - - - - -" + "\n" +
					"Quote Total:\t$" + rs.getString("calculatedQuote") + "\n\n"+
					"Click the link below to review, modify, or cancel your Parking Request:\n\n" +
					"http://radar-server.example:8080/myapp/webForms/Parking/ParkingReviewQuote.jsp?uniqueID=" + requestID; 
		} catch (Exception e){
			throw new IllegalStateException(e);
		}
		
		// Prints the full body, contact details included, to standard output on every success.
		System.out.println("DEBUG: ParkingAcceptQuote:assembleMessageBody\n\t Here's the msg body: " + s);
		return s;
	}//end assembleMessageBody
		
	

}
