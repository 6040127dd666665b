/*
 * Builds the confirmation text for one security request. The constructor looks up the request row
 * by its unique ID and moves the cursor onto it. It then reads the contact email and assembles a
 * plain-text body from that same open row. assignContactEmail, assembleMessageBody and getDate all
 * read from whatever row the passed ResultSet is on, so a caller using them directly must call
 * next() first. A lookup or read failure becomes an IllegalStateException, except a failed date
 * read, which only drops the date line.
 */
package edu.cmu.radar.vendor;

import java.sql.ResultSet;
import java.sql.SQLException;

@SuppressWarnings({"ALL"})
public class SecurityAcceptQuote {
	// Both fields are replaced in the constructor, so a finished object holds the row's email and
	// the full message body.
	public String messageBody = new String();
	public String contactEmail = new String();

	public SecurityAcceptQuote(String requestID, String vendorID, String baseURL) {
		// Load the request record from the database
		DatabaseConnectivity db = new DatabaseConnectivity();
		ResultSet rs = db.submitQuery("SELECT * FROM securityRequests WHERE uniqueID = ?", requestID);
		try {
			// The cursor must be on the first row before any column is read.
			if (!rs.next())
				throw new SQLException("no security request " + requestID);
		} catch (SQLException e) {
			// A missing row and a database error end construction the same way, so no object is
			// returned with these fields still empty.
			throw new IllegalStateException(e);
		}
		contactEmail = assignContactEmail(rs);
		messageBody = assembleMessageBody(rs, requestID, baseURL);
	}

	public String assignContactEmail(ResultSet rs) {
		try {
			return rs.getString("contactEmail");
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
	}

	public String assembleMessageBody(ResultSet rs, String requestID, String baseURL) {
		String s = new String(),
				quoteId = null,
				quotedesc = "";
		int uniqueId = -1;

		try {
			// The quoteid column is used without its first eight characters. A null value, or one
			// shorter than eight characters, throws here, and the catch below turns that into an
			// IllegalStateException.
			quoteId = rs.getString("quoteid").substring(8);
			uniqueId = rs.getInt("uniqueid");
			// When the remaining text equals the row's uniqueid in decimal, the body says
			// "detailed", otherwise "modified". For example, uniqueid 42 with remainder "42" gives
			// detailed, and with remainder "42a" gives modified.
			if(quoteId.equals(new Integer(uniqueId).toString())) quotedesc = "detailed ";
			else quotedesc = "modified ";
			s = "Your Security Request Submission is " + quotedesc + "below: \n" +
					"- - - - - - - - - - - - - - - - - - - - -\n" +
					"Order Id:\t" + quoteId + "\n" +
					"Event Title:\t" + rs.getString("eventTitle") + "\n" +
					"Event Location:\t" + rs.getString("eventLocation") + "\n" +
					getDate(rs) +
					"Contact First Name:\t" + rs.getString("contactFirstName") + "\n" +
					"Contact Last Name:\t" + rs.getString("contactLastName") + "\n" +
					"Contact Email:\t" + rs.getString("contactEmail") + "\n" +
					"Crowd Control:\t" + rs.getString("crowdControl") + "\n" +
					"Traffic Control:\t" + rs.getString("trafficControl") + "\n" +
					"Parking Assistance:\t" + rs.getString("parkingAssistance") + "\n" +
					"VIP:\t" + rs.getString("vip") + "\n" +
					"Alcohol:\t" + rs.getString("alcohol") + "\n" +
					"# of Security Staff:\t" + rs.getString("numberSecurityStaff") + "\n" +
					"Type of Security Clothing:\t" + rs.getString("securityClothing") + "\n" +
					"Security Start Time:\t" + rs.getString("startTime") + "\n" +
					"Security End Time:\t" + rs.getString("endTime") + "\n" +
					"Location:\t" + rs.getString("location") + "\n" +
					"Serve Alcohol:\t" + rs.getString("funcServeAlcohol") + "\n" +
					"Guard Valuables:\t" + rs.getString("funcGuardValuables") + "\n" +
					"Maintain Perimeter:\t" + rs.getString("funcMaintainPerimeter") + "\n" +
					"Monitor Traffic:\t" + rs.getString("funcMonitorTraffic") + "\n" +
					"Open Garage:\t" + rs.getString("funcOpenGarage") + "\n" +
					"Maintain Presence:\t" + rs.getString("funcMaintainPresence") + "\n" +
					"- - - - - - - - - - - - - - - - - - - - -\n" +
					"Quote Total:\t$" + rs.getString("calculatedQuote") + "\n\n" +
					"Click the link below to review, modify, or cancel your Security Request:\n\n" +
					baseURL + "/myapp/webForms/Security/SecurityReviewQuote.jsp?uniqueID=" + requestID;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return s;
	}

	// Builds the event date line for a single-day event.
	public String getDate(ResultSet rs) {
		try {
			return "Event Date:\t" + rs.getString("eventMonth") + " " +
					rs.getString("eventDayOfMonth") + ", " +
					rs.getString("eventYear") + "\n";
		} catch (SQLException e) {
			System.out.println("EXCEPTION: AVAcceptQuote:getDate - An exception occurred.\n" +
					"\t Here it is: " + e);
		}
		return "";
	}
}
