/*
 * Builds the text of an email that sends one audio-visual vendor's quote for a stored request to
 * the request's contact. The constructor queries the request row by its ID, reads the contact
 * email from it, builds the body, and then closes the connection. setupMessageBody turns the
 * vendor ID into a quote column name and a review-page link. determineQuoteNumber also sets
 * vendorName, which assembleMessageBody reads, so it must run first. assembleMessageBody joins
 * fixed fields with one helper per equipment item; each helper adds a line only when that item's
 * flag column is "Yes".
 */
package edu.cmu.radar.vendor;

import java.sql.ResultSet;
import java.sql.SQLException;

public class AVAcceptQuote
{
    /**
     * Holds the finished email text once the constructor returns normally.
     */
    public String messageBody = null;
    /**
     * Stays null until determineQuoteNumber matches a vendor ID; for an unmatched ID the body
     * reads "quote from null".
     */
    private String vendorName = null;
    /**
     * Copied from the request row's contactEmail column in the constructor; it is null if that
     * column is SQL NULL.
     */
    public String contactEmail = null;

    // constructor
    public AVAcceptQuote(String requestID, String vendorID, String baseURL)
    {
        // This connection serves both the query and every later read of rs, and is closed only at
        // the end of the constructor.
        DatabaseConnectivity conn = new DatabaseConnectivity();

        // requestID is bound as a parameter of the query rather than joined into the SQL text.
        ResultSet rs = conn.submitQuery("SELECT * FROM audioVisualRequests WHERE uniqueID = ?", requestID);
        try
        {
            // next() moves the cursor onto the first matching row, and every later getString reads
            // that row; with zero rows the constructor throws IllegalStateException and no message
            // body is built.
            if (!rs.next())
                throw new SQLException("no audio-visual request " + requestID);
        }
        catch (SQLException e)
        {
            throw new IllegalStateException(e);
        }

        // fill the contact email field
        this.contactEmail = assignContactEmail(rs);

        // create the message body
        messageBody = setupMessageBody(rs, requestID, vendorID, baseURL);
        // Runs only after both reads from rs, because a JDBC result set is tied to the connection
        // that produced it.
        conn.closeDBConnection();
    }

    // retrieve the contactEmail from the specified request
    public String assignContactEmail(ResultSet rs)
    {
        try
        {
            // Reads the current row, so the cursor must already be positioned by the constructor's
            // next() call.
            return rs.getString("contactEmail");
        }
        catch (SQLException e)
        {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The quote number is computed before the body is assembled because determineQuoteNumber sets
     * vendorName as a side effect.
     */
    public String setupMessageBody(ResultSet rs, String requestID, String vendorID, String baseURL)
    {
        String quoteNumber = determineQuoteNumber(vendorID);
        String link = baseURL + determineAVVendor(vendorID, requestID);

        // An unmatched vendor is only logged here and does not stop the build; assembleMessageBody
        // then uses "error" as the column name for the quote total.
        if (quoteNumber.equals("error"))
        {
            System.err.println("EXCEPTION: AVAcceptQuote.setupMessageBody:\n\tThere was an error determining the quoteNumber");
            System.out.println("EXCEPTION: AVAcceptQuote.setupMessageBody:\n\tThere was an error determining the quoteNumber");
        }

        return assembleMessageBody(rs, quoteNumber, link);
    }


    // assemble the message body
    public String assembleMessageBody(ResultSet rs, String quoteNumber, String link)
    {
        // s stays null only if the try block throws, and in that case the method rethrows instead
        // of returning.
        String s = null;
        String quoteId = null;
        int uniqueId = -1;
        String quotedesc = "";

        try
        {
            // Drops the first 11 characters of quoteid; a shorter or null value throws, and the
            // broad catch below turns that into IllegalStateException.
            quoteId = rs.getString("quoteid").substring(11);
            uniqueId = rs.getInt("uniqueid");
            // Compares the rest of quoteid with the row's numeric uniqueid as text. For example, a
            // remainder of "42" on a row with uniqueid 42 gives "detailed "; any other remainder
            // gives "modified ".
            if (quoteId.equals(new Integer(uniqueId).toString()))
            {
                quotedesc = "detailed ";
            }
            else
            {
                quotedesc = "modified ";
            }

            // The order of the helper calls fixes the order of equipment lines in the email.
            // Unrequested items add nothing, so no blank lines appear. The quote total reads the
            // column named by quoteNumber, for example quote2 for vendor AV2.
            s = "Request for Audio Visual Service.  \n" +
                "Your " + quotedesc + "quote from " + (this.vendorName) + " can be found below.\n" +
                "- - - - - - - - - - - - - - - - - - - - -\n" +
                "Order Id:\t" + quoteId + "\n" +
                "Event Title:\t" + rs.getString("eventTitle") + "\n" +
                "Event Location:\t" + rs.getString("eventLocation") + "\n" +
                getDate(rs) +
                "Contact First Name:\t" + rs.getString("contactFirstName") + "\n" +
                "Contact Last Name:\t" + rs.getString("contactLastName") + "\n" +
                "Contact Email:\t" + rs.getString("contactEmail") + "\n" +
                "Setup Complete Time:\t\t\t" + rs.getString("setupComplete") + "\n" +
                "Breakdown Start Time:\t\t" + rs.getString("breakdownStart") + "\n" +
                getCDRequest(rs) +
                getWirelessMicRequest(rs) +
                getLavalierMicRequest(rs) +
                getPodiumMicRequest(rs) +
                getPanelMicRequest(rs) +
                getPodLaptopConRequest(rs) +
                getExternalSpeakersRequest(rs) +
                getVideoProjRequest(rs) +
                getCompProjRequest(rs) +
                getTVVCRDVDRequest(rs) +
                getTVRequest(rs) +
                getSlideProjRequest(rs) +
                getOverheadProjRequest(rs) +
                getEaselRequest(rs) +
                getPCLaptopRequest(rs) +
                getAppleLaptopRequest(rs) +
                getFlipChartRequest(rs) +
                getPhoneRequest(rs) +
                getFaxRequest(rs) +
                getComputerConRequest(rs) +
                getPodiumRequest(rs) +
                getLecturnRequest(rs) +
                getVideotapingRequest(rs) +
                getLaserPointerRequest(rs) +
                "- - - - - - - - - - - - - - - - - - - - -\n" +
                "Quote Total:\t$" + (rs.getString(quoteNumber)) + "\n\n" +
                "Click the link below to review, modify, or cancel your Audio Visual Request:\n\n" +
                (link);
        }
        catch (Exception e)
        {
            // This catch takes any exception, including a null flag's NullPointerException from a
            // helper, logs it to standard output and rethrows it, so the constructor fails as a
            // whole.
            System.out.println("EXCEPTION: AVAcceptQuote:assembleMessageBody\n\t An error occurred while assembling message body.\n Here it is: " + e);
            throw new IllegalStateException(e);
        }

        return s;
    }


    // determine quote number value
    public String determineQuoteNumber(String vendorID)
    {
        // Matching is exact and case-sensitive, and a null vendorID throws NullPointerException
        // before any branch.
        if (vendorID.equals("AV1"))
        {
            // Each matched branch sets the display name and returns the matching quote column, so
            // a vendor's name and its price always come from the same branch.
            this.vendorName = "CMU AV SERVICES";
            return "quote1";
        }
        else if (vendorID.equals("AV2"))
        {
            this.vendorName = "CONFER.NET SERVICES";
            return "quote2";
        }
        else if (vendorID.equals("AV3"))
        {
            this.vendorName = "FLAGSTAFF HOTEL";
            return "quote3";
        }
        else
        {
            // Leaves vendorName unchanged, which is null on a fresh instance.
            System.out.println("EXCEPTION: AVAcceptQuote:determineQuoteNum\n\t vendorID was NOT matched");
            return "error";
        }
    }

    /**
     * Uses the same three IDs as determineQuoteNumber but returns a path that setupMessageBody
     * appends to baseURL; unlike that method, it sets no field.
     */
    public String determineAVVendor(String vendorID, String requestID)
    {

        if (vendorID.equals("AV1"))
        {

            // requestID is appended as written, so it must already be safe to use in a query
            // string.
            return "/myapp/webForms/AV/CMUAVReviewQuote.jsp?uniqueID=" + requestID;
        }
        else if (vendorID.equals("AV2"))
        {

            return "/myapp/webForms/AV/ConferReviewQuote.jsp?uniqueID=" + requestID;
        }
        else if (vendorID.equals("AV3"))
        {

            return "/myapp/webForms/AV/FlagstaffAVReviewQuote.jsp?uniqueID=" + requestID;
        }
        else
        {
            // The unmatched case returns the text "error", which then becomes the tail of the
            // link.
            System.out.println("EXCEPTION: AVAcceptQuote:determineQuoteNum\n\t vendorID was NOT matched");
            return "error";
        }
    }

// ***** HELPER METHODS TO ASSEMBLE MESSAGE BODY *****
    public String getDate(ResultSet rs)
    {
        try
        {
            // Joins month, day and year as "month day, year" on one line; a SQL NULL part shows as
            // "null".
            return "Event Date:\t" + rs.getString("eventMonth") + " " + rs.getString("eventDayOfMonth") + ", " + rs.getString("eventYear") + "\n";
        }
        catch (SQLException e)
        {
            System.out.println("EXCEPTION: AVAcceptQuote:getDate - An exception occurred.\n\t Here it is: " + e);
            return "";
        }
    }

    /**
     * The first of the per-item helpers, which all follow one pattern. A SQLException, such as a
     * missing column, is logged and yields "", so the email just omits the line. A null flag
     * throws NullPointerException, which escapes to assembleMessageBody.
     */
    public String getCDRequest(ResultSet rs)
    {
        try
        {

            // The check is case-sensitive, so "yes" or "No" both leave the item out.
            if (rs.getString("cdPlayer").equals("Yes"))
            {
                return "CD Player:\t" + rs.getString("quantCDPlayer") + "\n";
            }
            else
            {
                return "";
            }
        }
        catch (SQLException e)
        {
            System.out.println("EXCEPTION: AVAcceptQuote:getCDRequest - An exception occurred.\n\t Here it is: " + e);
            return "";
        }
    }

    public String getWirelessMicRequest(ResultSet rs)
    {
        try
        {

            // The quantity column is read only when the flag is "Yes", so an unset quantity on an
            // unrequested item is never shown.
            if (rs.getString("wirelessMic").equals("Yes"))
            {
                return "Wireless Microphone:\t" + rs.getString("quantWirelessMic") + "\n";
            }
            else
            {
                return "";
            }
        }
        catch (SQLException e)
        {
            System.out.println("EXCEPTION: AVAcceptQuote:getWirelessRequest - An exception occurred.\n\t Here it is: " + e);
            return "";
        }
    }

    public String getLavalierMicRequest(ResultSet rs)
    {
        try
        {

            if (rs.getString("lavalierMic").equals("Yes"))
            {
                return "Lavalier Microphone:\t" + rs.getString("quantLavalierMic") + "\n";
            }
            else
            {
                return "";
            }
        }
        catch (SQLException e)
        {
            System.out.println("EXCEPTION: AVAcceptQuote:getLavalierRequest - An exception occurred.\n\t Here it is: " + e);
            return "";
        }
    }

    public String getPodiumMicRequest(ResultSet rs)
    {
        try
        {

            // The quantity for this item comes from quantPodMic, not from a column named after the
            // flag.
            if (rs.getString("podiumMic").equals("Yes"))
            {
                return "Podium Microphone:\t" + rs.getString("quantPodMic") + "\n";
            }
            else
            {
                return "";
            }
        }
        catch (SQLException e)
        {
            System.out.println("EXCEPTION: AVAcceptQuote:getPodiumMicRequest - An exception occurred.\n\t Here it is: " + e);
            return "";
        }
    }

    public String getPanelMicRequest(ResultSet rs)
    {
        try
        {

            if (rs.getString("panelMic").equals("Yes"))
            {
                return "Panel Microphone:\t" + rs.getString("quantPanelMic") + "\n";
            }
            else
            {
                return "";
            }
        }
        catch (SQLException e)
        {
            System.out.println("EXCEPTION: AVAcceptQuote:getPanelMicRequest - An exception occurred.\n\t Here it is: " + e);
            return "";
        }
    }

    public String getPodLaptopConRequest(ResultSet rs)
    {
        try
        {

            // As in every helper, the label and the quantity are separated by one tab and followed
            // by a newline.
            if (rs.getString("podLaptopCon").equals("Yes"))
            {
                return "Podium Laptop Connection:\t" + rs.getString("quantPodLaptopCon") + "\n";
            }
            else
            {
                return "";
            }
        }
        catch (SQLException e)
        {
            System.out.println("EXCEPTION: AVAcceptQuote:getPodLaptopConRequest - An exception occurred.\n\t Here it is: " + e);
            return "";
        }
    }

    public String getExternalSpeakersRequest(ResultSet rs)
    {
        try
        {

            // The flag is externalSpeakers, and the count comes from quantExternalSpeakers.
            if (rs.getString("externalSpeakers").equals("Yes"))
            {
                return "External Computer Speakers:\t" + rs.getString("quantExternalSpeakers") + "\n";
            }
            else
            {
                return "";
            }
        }
        catch (SQLException e)
        {
            System.out.println("EXCEPTION: AVAcceptQuote:getExternalSpeakersRequest - An exception occurred.\n\t Here it is: " + e);
            return "";
        }
    }

    public String getVideoProjRequest(ResultSet rs)
    {
        try
        {

            // The video and computer projection lines come from separate flags, so a request can
            // show either, both or neither.
            if (rs.getString("videoProj").equals("Yes"))
            {
                return "Projection - Video:\t" + rs.getString("quantVideoProj") + "\n";
            }
            else
            {
                return "";
            }
        }
        catch (SQLException e)
        {
            System.out.println("EXCEPTION: AVAcceptQuote:getVideoProjRequest - An exception occurred.\n\t Here it is: " + e);
            return "";
        }
    }

    public String getCompProjRequest(ResultSet rs)
    {
        try
        {

            if (rs.getString("compProj").equals("Yes"))
            {
                return "Projection - Computer:\t" + rs.getString("quantCompProj") + "\n";
            }
            else
            {
                return "";
            }
        }
        catch (SQLException e)
        {
            System.out.println("EXCEPTION: AVAcceptQuote:getCompProjRequest - An exception occurred.\n\t Here it is: " + e);
            return "";
        }
    }

    public String getTVVCRDVDRequest(ResultSet rs)
    {
        try
        {

            // The count for this combined item comes from quantTVVCR.
            if (rs.getString("tvVCRDVD").equals("Yes"))
            {
                return "TV/VCR/DVD:\t" + rs.getString("quantTVVCR") + "\n";
            }
            else
            {
                return "";
            }
        }
        catch (SQLException e)
        {
            System.out.println("EXCEPTION: AVAcceptQuote:getTVVCRDVDRequest - An exception occurred.\n\t Here it is: " + e);
            return "";
        }
    }

    public String getTVRequest(ResultSet rs)
    {
        try
        {

            // The flag column is named TV in capitals, separate from the TV/VCR/DVD item above, so
            // a request can list both.
            if (rs.getString("TV").equals("Yes"))
            {
                return "TV:\t" + rs.getString("quantTV") + "\n";
            }
            else
            {
                return "";
            }
        }
        catch (SQLException e)
        {
            System.out.println("EXCEPTION: AVAcceptQuote:getTVRequest - An exception occurred.\n\t Here it is: " + e);
            return "";
        }
    }

    public String getSlideProjRequest(ResultSet rs)
    {
        try
        {

            // Slide and overhead projectors are separate flags with separate quantity columns.
            if (rs.getString("slideProj").equals("Yes"))
            {
                return "Slide Projector:\t" + rs.getString("quantSlideProj") + "\n";
            }
            else
            {
                return "";
            }
        }
        catch (SQLException e)
        {
            System.out.println("EXCEPTION: AVAcceptQuote:getSlideProjRequest - An exception occurred.\n\t Here it is: " + e);
            return "";
        }
    }

    public String getOverheadProjRequest(ResultSet rs)
    {
        try
        {

            if (rs.getString("overheadProj").equals("Yes"))
            {
                return "Overhead Projector:\t" + rs.getString("quantOverheadProj") + "\n";
            }
            else
            {
                return "";
            }
        }
        catch (SQLException e)
        {
            System.out.println("EXCEPTION: AVAcceptQuote:getOverheadProjRequest - An exception occurred.\n\t Here it is: " + e);
            return "";
        }
    }

    public String getEaselRequest(ResultSet rs)
    {
        try
        {

            // Same pattern as the others, with the flag easel and the count quantEasel.
            if (rs.getString("easel").equals("Yes"))
            {
                return "Easel:\t" + rs.getString("quantEasel") + "\n";
            }
            else
            {
                return "";
            }
        }
        catch (SQLException e)
        {
            System.out.println("EXCEPTION: AVAcceptQuote:getEaselRequest - An exception occurred.\n\t Here it is: " + e);
            return "";
        }
    }

    public String getPCLaptopRequest(ResultSet rs)
    {
        try
        {

            // PC and Apple laptops are separate flags, so each shows its own count.
            if (rs.getString("pcLaptop").equals("Yes"))
            {
                return "Laptop - PC:\t" + rs.getString("quantPCLaptop") + "\n";
            }
            else
            {
                return "";
            }
        }
        catch (SQLException e)
        {
            System.out.println("EXCEPTION: AVAcceptQuote:getPCLaptopRequest - An exception occurred.\n\t Here it is: " + e);
            return "";
        }
    }

    public String getAppleLaptopRequest(ResultSet rs)
    {
        try
        {

            if (rs.getString("appleLaptop").equals("Yes"))
            {
                return "Laptop - Apple:\t" + rs.getString("quantAppleLaptop") + "\n";
            }
            else
            {
                return "";
            }
        }
        catch (SQLException e)
        {
            System.out.println("EXCEPTION: AVAcceptQuote:getAppleLaptopRequest - An exception occurred.\n\t Here it is: " + e);
            return "";
        }
    }

    public String getFlipChartRequest(ResultSet rs)
    {
        try
        {

            // The flag column is the plural flipCharts, and the count comes from quantFlipCharts.
            if (rs.getString("flipCharts").equals("Yes"))
            {
                return "Flip Charts:\t" + rs.getString("quantFlipCharts") + "\n";
            }
            else
            {
                return "";
            }
        }
        catch (SQLException e)
        {
            System.out.println("EXCEPTION: AVAcceptQuote:getFlipChartsRequest - An exception occurred.\n\t Here it is: " + e);
            return "";
        }
    }

    public String getPhoneRequest(ResultSet rs)
    {
        try
        {

            // The flag column is phones, and the count comes from quantPhones.
            if (rs.getString("phones").equals("Yes"))
            {
                return "Phones:\t" + rs.getString("quantPhones") + "\n";
            }
            else
            {
                return "";
            }
        }
        catch (SQLException e)
        {
            System.out.println("EXCEPTION: AVAcceptQuote:getPhonesRequest - An exception occurred.\n\t Here it is: " + e);
            return "";
        }
    }

    public String getFaxRequest(ResultSet rs)
    {
        try
        {

            // The flag is faxMachine, but the count comes from the shorter column quantFax.
            if (rs.getString("faxMachine").equals("Yes"))
            {
                return "Fax Machine:\t" + rs.getString("quantFax") + "\n";
            }
            else
            {
                return "";
            }
        }
        catch (SQLException e)
        {
            System.out.println("EXCEPTION: AVAcceptQuote:getFaxRequest - An exception occurred.\n\t Here it is: " + e);
            return "";
        }
    }

    public String getComputerConRequest(ResultSet rs)
    {
        try
        {

            // The flag is computerCon, and the count comes from quantComputerCon.
            if (rs.getString("computerCon").equals("Yes"))
            {
                return "Computer Network Connection:\t" + rs.getString("quantComputerCon") + "\n";
            }
            else
            {
                return "";
            }
        }
        catch (SQLException e)
        {
            System.out.println("EXCEPTION: AVAcceptQuote:getComputerConRequest - An exception occurred.\n\t Here it is: " + e);
            return "";
        }
    }

    public String getPodiumRequest(ResultSet rs)
    {
        try
        {

            // Podium and lecturn are separate flags, and both come after the podium microphone and
            // laptop-connection lines.
            if (rs.getString("podium").equals("Yes"))
            {
                return "Podium:\t" + rs.getString("quantPodium") + "\n";
            }
            else
            {
                return "";
            }
        }
        catch (SQLException e)
        {
            System.out.println("EXCEPTION: AVAcceptQuote:getPodiumRequest - An exception occurred.\n\t Here it is: " + e);
            return "";
        }
    }

    public String getLecturnRequest(ResultSet rs)
    {
        try
        {

            // The column names spelled lecturn must match the table as written.
            if (rs.getString("lecturn").equals("Yes"))
            {
                return "Lecturn:\t" + rs.getString("quantLecturn") + "\n";
            }
            else
            {
                return "";
            }
        }
        catch (SQLException e)
        {
            System.out.println("EXCEPTION: AVAcceptQuote:getLecturnRequest - An exception occurred.\n\t Here it is: " + e);
            return "";
        }
    }

    public String getVideotapingRequest(ResultSet rs)
    {
        try
        {

            // A requested item shows whatever quantVideotaping holds, printed as text.
            if (rs.getString("videotaping").equals("Yes"))
            {
                return "Videotaping:\t" + rs.getString("quantVideotaping") + "\n";
            }
            else
            {
                return "";
            }
        }
        catch (SQLException e)
        {
            System.out.println("EXCEPTION: AVAcceptQuote:getVideotapingRequest - An exception occurred.\n\t Here it is: " + e);
            return "";
        }
    }

    public String getLaserPointerRequest(ResultSet rs)
    {
        try
        {

            // This is the last helper called, so this line, when present, appears just above the
            // closing separator and the quote total.
            if (rs.getString("laserPointer").equals("Yes"))
            {
                return "Laser Pointer:\t" + rs.getString("quantLaserPointer") + "\n";
            }
            else
            {
                return "";
            }
        }
        catch (SQLException e)
        {
            System.out.println("EXCEPTION: AVAcceptQuote:getLaserPointerRequest - An exception occurred.\n\t Here it is: " + e);
            return "";
        }
    }
}
