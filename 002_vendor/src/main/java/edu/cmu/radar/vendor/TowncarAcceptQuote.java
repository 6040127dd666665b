/*
 * Builds the plain-text message body for a towncar request a vendor has accepted. The constructor
 * runs setupMessageBody at once, which fetches the request's row from the towncarRequests table by
 * its uniqueID. It then maps the vendor id to one of three quote columns, and assembleMessageBody
 * writes the row's event, contact, passenger, pick-up, drop-off and flight fields plus that quote
 * into one string. The result is kept in the public messageBody field.
 */
package edu.cmu.radar.vendor;

import java.sql.ResultSet;

public class TowncarAcceptQuote
{
    public String messageBody;
   
    public TowncarAcceptQuote(String requestID, String vendorID)
    {
        messageBody = null;
        // All database work happens during construction, so messageBody is final once the object
        // exists: the finished text, or null when assembly failed.
        messageBody = setupMessageBody(requestID, vendorID);
    }

    public String setupMessageBody(String requestID, String vendorID)
    {
        DatabaseConnectivity db = new DatabaseConnectivity();

        //get the matching request ID
        ResultSet rs = db.submitQuery("SELECT * FROM towncarRequests " +
                "WHERE uniqueID = ?", requestID);
        //determine which quote price to use
        String quoteNumber = determineQuoteNumber(vendorID);
        // There is no early return here; assembly still goes ahead, with "error" used as the quote
        // column name.
        if(quoteNumber.equals(("error")))
        {
            System.err.println("EXCEPTION: TowncarAcceptQuote.setupMessageBody:\n\t There was an error determining the quoteNumber");
            System.out.println("EXCEPTION: TowncarAcceptQuote.setupMessageBody:\n\t There was an error determining the quoteNumber");
        }
        
        //assemble the message body
        return assembleMessageBody(rs, quoteNumber);
    }

    /**
     * Any exception while reading the row is swallowed, leaving msg null: for example no matching
     * row, an unknown column or a null result set. The null is printed and returned.
     */
    public String assembleMessageBody(ResultSet rs, String quoteNumber)
    {
        String msg = null;
        try
        {
            // Only the first row is read, so a uniqueID that matches more than one request uses
            // whichever row the query gives first.
            rs.next();
            // The quote line reads whichever column quoteNumber names; for example, vendor
            // "towncar2" makes it read quote2.
            msg = "Request for Towncar Service.  \n"
                    + "- - - - - - - - - - - - - - - - - - - - -" + "\n"
                    + "Event Title:\t" + rs.getString("eventTitle") + "\n"
                    + "Event Location:\t" + rs.getString("eventLocation") + "\n"
                    + "Event Date:\t" + rs.getString("eventDate") + "\n"
                    + "Contact First Name:\t" + rs.getString("contactFirstName") + "\n"
                    + "Contact Last Name:\t" + rs.getString("contactLastName") + "\n"
                    + "Contact Phone:\t" + rs.getString("contactPhone") + "\n"
                    + "Contact Email:\t" + rs.getString("contactEmail") + "\n"
                    + "Passenger First Name:\t" + rs.getString("passengerFirstName") + "\n"
                    + "Passenger Last Name:\t" + rs.getString("passengerLastName") + "\n"
                    + "Pick-up Street:\t" + rs.getString("pickupStreet") + "\n"
                    + "Pick-up City:\t" + rs.getString("pickupCity") + "\n"
                    + "Pick-up State:\t" + rs.getString("pickupState") + "\n"
                    + "Pick-up Phone:\t" + rs.getString("pickupPhone") + "\n"
                    + "Drop-off Street:\t" + rs.getString("dropoffStreet") + "\n"
                    + "Drop-off City:\t" + rs.getString("dropoffCity") + "\n"
                    + "Drop-off State:\t" + rs.getString("dropoffState") + "\n"
                    + "Drop-off Phone:\t" + rs.getString("dropoffPhone") + "\n"
                    + "Pick-up Time:\t" + rs.getString("pickupTime") + "\n"
                    + "Arrival Time:\t" + rs.getString("arrivalTime") + "\n"
                    + "Airport Pick-up:\t" + rs.getString("airportPickup") + "\n"
                    + "Airline:\t" + rs.getString("airline") + "\n"
                    + "Flight Number:\t" + rs.getString("flightNumber") + "\n"
                    + "Arrival Time:\t" + rs.getString("flightArrivalTime") + "\n"
                    + "Departure City:\t" + rs.getString("flightDepartureCity") + "\n"
                    + "- - - - - - - - - - - - - - - - - - - - -" + "\n"
                    + "Quote Total:\t$" + rs.getString(quoteNumber) + "\n";

        } catch (Exception e)
        {};
        
        System.out.println("DEBUG: TowncarAcceptQuote:assembleMessageBody\n\t Here's the msg body: "+msg);
        return msg;
    }

    /**
     * Matching is exact and case-sensitive, so "Towncar1" falls through to "error". A null
     * vendorID throws at the first equals call, since equals is called on vendorID itself.
     */
    public String determineQuoteNumber(String vendorID)
    {
        System.out.println("DEBUG: TowncarAcceptQuote:determineQuoteNum\n\t Here's the vendorID: "+vendorID);
        if(vendorID.equals("towncar1"))
        {
            System.out.println("DEBUG: TowncarAcceptQuote:determineQuoteNum\n\t vendorID was matched to towncar1");
            return "quote1";
        }
        else if(vendorID.equals("towncar2"))
        {
            return "quote2";
        }
        else if(vendorID.equals("towncar3"))
        {
            return "quote3";
        }
        else
        {
            System.out.println("EXCEPTION: TowncarAcceptQuote:determineQuoteNum\n\t vendorID was NOT matched");
            return "error";
        }
    }
}
