/*
 * Takes vendor request forms submitted by GET and, based on the requestType parameter, sends each
 * to a handler for audio-visual, rental, security, catering or floral requests. Each handler
 * copies the form fields into a Vector in a fixed order, adds the computed quote(s), stores the
 * row through DatabaseConnectivity, reads back the generated uniqueID, then writes the quoteID and
 * a log row. Every handler except security then calls setupReplyMessage for each chosen vendor to
 * queue a timed reply and send an email, and each handler forwards to a result JSP. The request's
 * state sits in instance fields that doGet sets and the handlers read, which is why doGet is
 * synchronized. Mail settings are read from a static Properties object built on first use, with a
 * resource bundle as fallback.
 */
package edu.cmu.radar.vendor;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;
import java.util.Random;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;

public class TestHarnessServlet extends HttpServlet
{
    /**
     * Built lazily on the first getValueForKey call and then kept for the life of the class, so
     * any change to the property files after that is not picked up; null means not yet loaded.
     */
    private static Properties props = null;
    private static Logger logger = Logger.getLogger(TestHarnessServlet.class);

    /**
     * Set from request parameters at the start of every doGet and read by the handlers;
     * quoteModification is never null after doGet because a missing value becomes "no".
     */
    public String requestType, quoteModification, modificationID;
    /**
     * Numeric code from assignRequestType (1 to 7, or 0 when nothing matched); doGet and
     * setupReplyMessage both switch on it, so the two switches must use the same codes.
     */
    public int requestTypeFlag = 0;
    public int printFlag = 0;
    private PrintWriter out;
    /**
     * Static, so every instance shares it; doGet replaces it on each request before any handler
     * sends mail.
     */
    static sendEmail pushEmail;
    /**
     * A new connection wrapper is created per request in doGet; the handlers, setupReplyMessage
     * and getSessionTime all go through it.
     */
    DatabaseConnectivity db;
    static String mailServer = "mailhost.example";
    HttpSession session;
    /**
     * Generated key of the row the current handler just stored; each handler resets it to 0 first,
     * so 0 after the lookup means no matching row was found.
     */
    int uniqueID = 0;
    /**
     * Text that setupReplyMessage puts after "Order Id: " in the email body; the handler sets it
     * before any reply message is built.
     */
    String quoteID = null;
    StringBuffer baseURL;
    /**
     * The part of the request URL before the first "/myapp/", used as the prefix of the absolute
     * links placed in emails.
     */
    String bURL;
    String quoteIDString = new String("Order Id: ") ;

    public TestHarnessServlet()
    {
    }

    // synchronized: the request's state is kept in the fields below
    public synchronized void doGet(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException
    {
        // Runs once per GET; the instance lock taken by synchronized keeps one request's field
        // values from being overwritten by another before the handler finishes.
        System.out.println("-----------------\nTHServlet Processing Started\n-----------------");
        session = request.getSession(true);

        // Both helpers are recreated here, so a handler must not run before doGet has set them.
        pushEmail = new sendEmail();
        db = new DatabaseConnectivity();
        
        // For a request URL whose text is A + "/myapp/" + B, element 0 of the split is A; if
        // "/myapp/" does not occur, element 0 is the whole URL.
        baseURL = request.getRequestURL();
        String[] URLSplit = baseURL.toString().split("/myapp/");
        bURL = URLSplit[0];

        response.setContentType("text/html");
        // This local writer shadows the out field; only assignRequestType writes to it, when no
        // request type matches.
        PrintWriter out = response.getWriter();
        
        // requestType must be present: assignRequestType calls equals on it, and a missing
        // parameter makes that call throw NullPointerException.
        requestType = request.getParameter("requestType");
        quoteModification = request.getParameter("quoteModification");
        // Defaulting to "no" lets the handlers call quoteModification.equals("yes") without a null
        // check.
        if (quoteModification == null)
        {quoteModification = "no";}
        // Stored in modificationID, which no handler here reads; the handlers take their id from
        // the database lookup instead.
        modificationID = request.getParameter("uniqueID");
        // Must run before the switch, which reads the code returned here; setupReplyMessage later
        // reads the same code from the field.
        requestTypeFlag = assignRequestType(out, request);
        printFlag = 1;
        
        // Codes 2 (parking) and 5 (towncar) have no case here, so those requests get an empty HTML
        // page; code 0 gets only the "couldn't match" line that assignRequestType wrote.
        switch (requestTypeFlag)
        {
            // Each handler does its own forward through passOff, so nothing is written to the
            // response after the switch.
            case 1: processAudioVisualRequest(request, response);
                break;
            case 3: processRentalRequest(request, response);
                break;
            case 4: processSecurityRequest(request, response);
                break;
            case 6: processCateringRequest(request, response);
                break;
            case 7: processFloralRequest(request, response);
                break;
        }

    }

    /**
     * Compares requestType with exact, case-sensitive strings in a fixed order and returns the
     * first match's code; the request argument is not used. For example "rentals" gives 3, while
     * "Rentals" matches nothing and returns 0 after the message is printed.
     */
    public int assignRequestType(PrintWriter out, HttpServletRequest request)
    {
        if (requestType.equals("audioVisual"))
            return 1;
        else if (requestType.equals("parking"))
            return 2;
        else if (requestType.equals("rentals"))
            return 3;
        else if (requestType.equals("security"))
            return 4;
        else if (requestType.equals("towncar"))
            return 5;
        else if (requestType.equals("catering"))
            return 6;
        else if (requestType.equals("floral"))
            return 7;
        else
            out.println("I couldn't match the value to anything specifed, sorry! <p>");
        return 0;
    }

    /**
     * Looks up the vendor row for vendorTypeID and reads four values from it: index 0 is the
     * sender name, 1 the sender address, 2 the opening text of the message and 3 a delay in
     * minutes stored as text. Index 3 must parse as an integer, or Integer.valueOf throws
     * NumberFormatException. The URL argument already holds the quoted-price line plus the link.
     */
    protected void setupReplyMessage(Vector requestVector, String vendorTypeID, String URL)
    {
        Vector queryVector = db.submitQuery(db.setupQuery(vendorTypeID), 1, vendorTypeID);
        // The sender becomes name immediately followed by the address in angle brackets, for
        // example name A and address B give "A<B>".
        String from = (String) queryVector.get(0) + "<"+ (String) queryVector.get(1) + ">";
        // The body is the vendor text, a blank line, "Order Id: " with the current quoteID, a
        // newline, and then the price line and link passed in as URL.
        String messageBody = (String) queryVector.get(2) + "\n\n"+"Order Id: "
        + quoteID + "\n" + URL;
        // Holds {minutes, seconds} from the last row of the sessionTime table, or {0, 0} when the
        // table is empty.
        int[] sessionTime = getSessionTime();
        // Holds {user, password, host} in that order, which is the order sendMail receives them as
        // its first three arguments.
        String[] data = getIMAPData();
        int minutes = sessionTime[0];
        
        Random rng = new Random();

        String contactName;
        String contactEmail;
        String subject;

        // Case numbers match the codes from assignRequestType, and the Vector indices match each
        // handler's field order: the audio-visual vector has first name, last name and email at 7,
        // 8 and 9, the rental vector at 15, 16 and 17, the security vector at 5, 6 and 7, and the
        // catering and floral vectors at 0, 1 and 2. Any other code does nothing.
        switch (requestTypeFlag)
        {
        case 1: contactName = requestVector.get(7) + " " + requestVector.get(8);
                // The angle brackets are added here for the audio-visual case but at the sendMail
                // call in the other cases; the address sent is the same either way.
                contactEmail = "<" + (String) requestVector.get(9) + ">";
                subject = "A/V Request Submission";
                // nextInt(15) gives 0 to 14. The delivery minute is the session minutes plus this
                // offset plus the vendor's delay: session 10, offset 3 and delay 20 give 33.
                int offset = rng.nextInt(15);
                minutes += offset + Integer.valueOf((String) queryVector.get(3)).intValue();
                // The timed message row is stored before the email is sent, using the computed
                // minutes and the session seconds unchanged.
                db.insertNewMessage((String) queryVector.get(0), (String) queryVector.get(1),
                        messageBody, minutes, sessionTime[1]);
                pushEmail.sendMail(data[0], data[1], data[2], contactEmail, from, subject, messageBody);
                break;
        case 3: contactName = requestVector.get(15) + " " + requestVector.get(16);
                contactEmail = (String) requestVector.get(17);
                subject = "Rental Request Submission";
                offset = rng.nextInt(15);
                minutes += offset + Integer.valueOf((String) queryVector.get(3)).intValue();
                db.insertNewMessage((String) queryVector.get(0), (String) queryVector.get(1),
                        messageBody, minutes, sessionTime[1]);
                pushEmail.sendMail(data[0], data[1], data[2], "<" + contactEmail + ">", from, subject, messageBody);
                break;
        // For security requests no timed message row is inserted and no random offset is drawn;
        // only the email goes out.
        case 4: contactName = requestVector.get(5) + " " + requestVector.get(6);
                contactEmail = (String) requestVector.get(7);
                subject = "Security Request Submission";
                pushEmail.sendMail(data[0], data[1], data[2], "<" + contactEmail + ">", from, subject, messageBody);
                break;
        case 6: contactName = requestVector.get(0) + " " + requestVector.get(1);
            	contactEmail = (String) requestVector.get(2);
            	subject = "Catering Request Submission";
            	offset = rng.nextInt(15);
            	minutes += offset + Integer.valueOf((String) queryVector.get(3)).intValue();
            	db.insertNewMessage((String) queryVector.get(0), (String) queryVector.get(1), 
            			messageBody, minutes, sessionTime[1]);
            	pushEmail.sendMail(data[0], data[1], data[2], "<" + contactEmail + ">", from, subject, messageBody);
            	break;
        case 7: contactName = requestVector.get(0) + " " + requestVector.get(1);
	            contactEmail = (String) requestVector.get(2);
	            subject = "Floral Request Submission";
	            offset = rng.nextInt(15);
	            minutes += offset + Integer.valueOf((String) queryVector.get(3)).intValue();
	            db.insertNewMessage((String) queryVector.get(0), (String) queryVector.get(1), 
	            		messageBody, minutes, sessionTime[1]);
	            pushEmail.sendMail(data[0], data[1], data[2], "<" + contactEmail + ">", from, subject, messageBody);
	            break;
        }
    }

    /**
     * Forwards within this servlet context, so URL must begin with "/" and is resolved from the
     * context root. Any exception, including a null dispatcher for an unknown path, is printed to
     * standard output and dropped, leaving the response as it was.
     */
    public void passOff(HttpServletRequest request, HttpServletResponse response, String URL)
    {
        try
        {
            RequestDispatcher dispatcher = getServletContext().getRequestDispatcher(URL);
            dispatcher.forward(request, response);
        } catch (Exception e)
        {
           System.out.println("EXCEPTION: THServlet - " + e);
        }
    }
  
    /**
     * Returns {user, password, host} for mail, each one "" when no source has it. If the
     * properties/vendorDB bundle cannot be loaded, rb stays null; getValueForKey catches the
     * resulting exception from rb.getString and falls back to the default.
     */
    public String[] getIMAPData()
    {
        ResourceBundle rb = null;
        try
        {
            rb = ResourceBundle.getBundle("properties/vendorDB");
        } catch (Exception e)
        {
        }
        String[] data = new String[3];
        data[0] = getValueForKey(rb, "", "radar.vendor.imap.user");
        data[1] = getValueForKey(rb, "", "radar.vendor.imap.password");
        data[2] = getValueForKey(rb, "", "radar.vendor.imap.host");
        // When radar.standalone is set and not empty, it is copied into the JVM-wide system
        // properties as a side effect of reading the mail settings.
        String standalone = getValueForKey(rb, "", "radar.standalone");
        // warning: method is for imap, this is not domain specific
        if ((standalone != null) && (!standalone.equals(""))) {
            System.setProperty("radar.standalone", standalone);
        }
        return data;
    }

    /**
     * Resolves a key in this order: property files loaded into props, then system properties (the
     * defaults of props), then the bundle, then defaultValue. Because user.properties loads after
     * radar.properties, and each file in the working directory loads after its copy in the home
     * directory, a key found in the working-directory user.properties wins over every other
     * source.
     */
    public String getValueForKey(ResourceBundle rb, String defaultValue,
            String key)
    {
        String result = null;
        // Runs on the first call only; later calls reuse the loaded table, even for a different
        // bundle argument.
        if (props == null)
        {
            props = new Properties(System.getProperties());
            addProps(props, "radar.properties");
            addProps(props, "user.properties");

        }
        result = props.getProperty(key);

        // The bundle is checked only when neither the files nor the system properties define the
        // key; a missing key or a null rb both land in the catch and give null.
        if (result == null)
        {
            try
            {
                result = rb.getString(key);
            } catch (Exception e)
            {
                result = null;
            }
        }
        if (result == null) {
            return defaultValue;
        }
        else
            return result;
    }

    /**
     * Reads every row of sessionTime but keeps only the first two integer columns of the last row.
     * An SQLException is printed, and whatever values were read before it are returned.
     */
    public int[] getSessionTime()
    {
        int minutes = 0, seconds = 0;
        String query = "SELECT * FROM sessionTime";
        ResultSet rs = db.submitQuery(query);
        try
        {
            while (rs.next())
            {
                minutes = rs.getInt(1);
                seconds = rs.getInt(2);
            }
        } catch (SQLException e)
        {
           System.out.println("EXECPTION: THServlet:getSessionTime: " + e);
        }
        int[] sessionTime = new int[2];
        sessionTime[0] = minutes;
        sessionTime[1] = seconds;
        return sessionTime;
    }

    /**
     * Copies 65 form parameters into fixed positions that the database insert, the lookup and
     * setupReplyMessage all depend on: first name 7, last name 8, email 9, vendor checkboxes AV1
     * to AV3 at 10 to 12, pageLoad 63 and pageSubmit 64. The quote values are appended from index
     * 65. Adding or reordering a parameter shifts every later index.
     */
    public void processAudioVisualRequest(HttpServletRequest request, HttpServletResponse response)
    {
        Vector audioVisualRequestVector = new Vector();
        String quoteAmount = null;
        audioVisualRequestVector.add(request.getParameter("eventTitle"));
        audioVisualRequestVector.add(request.getParameter("eventLocation"));
        audioVisualRequestVector.add(request.getParameter("eventMonth"));
        audioVisualRequestVector.add(request.getParameter("eventDayOfMonth"));
        audioVisualRequestVector.add(request.getParameter("eventYear"));
        audioVisualRequestVector.add(request.getParameter("setupComplete"));
        audioVisualRequestVector.add(request.getParameter("breakdownStart"));
        audioVisualRequestVector.add(request.getParameter("contactFirstName"));
        audioVisualRequestVector.add(request.getParameter("contactLastName"));
        audioVisualRequestVector.add(request.getParameter("contactEmail"));
        audioVisualRequestVector.add(request.getParameter("AV1"));
        audioVisualRequestVector.add(request.getParameter("AV2"));
        audioVisualRequestVector.add(request.getParameter("AV3"));
        audioVisualRequestVector.add(request.getParameter("cdPlayer"));
        audioVisualRequestVector.add(request.getParameter("wirelessMic"));
        audioVisualRequestVector.add(request.getParameter("lavalierMic"));
        audioVisualRequestVector.add(request.getParameter("podiumMic"));
        audioVisualRequestVector.add(request.getParameter("panelMic"));
        audioVisualRequestVector.add(request.getParameter("podLaptopCon"));
        audioVisualRequestVector.add(request.getParameter("videoProj"));
        audioVisualRequestVector.add(request.getParameter("compProj"));
        audioVisualRequestVector.add(request.getParameter("tvVCRDVD"));
        audioVisualRequestVector.add(request.getParameter("TV"));
        audioVisualRequestVector.add(request.getParameter("slideProj"));
        audioVisualRequestVector.add(request.getParameter("overheadProj"));
        audioVisualRequestVector.add(request.getParameter("easel"));
        audioVisualRequestVector.add(request.getParameter("pcLaptop"));
        audioVisualRequestVector.add(request.getParameter("appleLaptop"));
        audioVisualRequestVector.add(request.getParameter("flipCharts"));
        audioVisualRequestVector.add(request.getParameter("screen"));
        audioVisualRequestVector.add(request.getParameter("phones"));
        audioVisualRequestVector.add(request.getParameter("faxMachine"));
        audioVisualRequestVector.add(request.getParameter("computerCon"));
        audioVisualRequestVector.add(request.getParameter("podium"));
        audioVisualRequestVector.add(request.getParameter("lecturn"));
        audioVisualRequestVector.add(request.getParameter("videotaping"));
        audioVisualRequestVector.add(request.getParameter("laserPointer"));
        audioVisualRequestVector.add(request.getParameter("quantCDPlayer"));
        audioVisualRequestVector.add(request.getParameter("quantWirelessMic"));
        audioVisualRequestVector.add(request.getParameter("quantLavalierMic"));
        audioVisualRequestVector.add(request.getParameter("quantPodMic"));
        audioVisualRequestVector.add(request.getParameter("quantPanelMic"));
        audioVisualRequestVector.add(request.getParameter("quantPodLaptopCon"));
        audioVisualRequestVector.add(request.getParameter("quantVideoProj"));
        audioVisualRequestVector.add(request.getParameter("quantCompProj"));
        audioVisualRequestVector.add(request.getParameter("quantTVVCR"));
        audioVisualRequestVector.add(request.getParameter("quantTV"));
        audioVisualRequestVector.add(request.getParameter("quantSlideProj"));
        audioVisualRequestVector.add(request.getParameter("quantOverheadProj"));
        audioVisualRequestVector.add(request.getParameter("quantEasel"));
        audioVisualRequestVector.add(request.getParameter("quantPCLaptop"));
        audioVisualRequestVector.add(request.getParameter("quantAppleLaptop"));
        audioVisualRequestVector.add(request.getParameter("quantFlipCharts"));
        audioVisualRequestVector.add(request.getParameter("quantScreen"));
        audioVisualRequestVector.add(request.getParameter("quantPhones"));
        audioVisualRequestVector.add(request.getParameter("quantFax"));
        audioVisualRequestVector.add(request.getParameter("quantComputerCon"));
        audioVisualRequestVector.add(request.getParameter("quantPodium"));
        audioVisualRequestVector.add(request.getParameter("quantLecturn"));
        audioVisualRequestVector.add(request.getParameter("quantVideotaping"));
        audioVisualRequestVector.add(request.getParameter("quantLaserPointer"));
        audioVisualRequestVector.add(request.getParameter("externalSpeakers"));
        audioVisualRequestVector.add(request.getParameter("quantExternalSpeakers"));
        audioVisualRequestVector.add(request.getParameter("pageLoad"));
        audioVisualRequestVector.add(request.getParameter("pageSubmit"));

        //Generate Quote
        AVQuote avq = new AVQuote(audioVisualRequestVector);
        // The quote is computed before the null-to-"null" replacement below, so AVQuote sees the
        // raw parameter values, including nulls.
        int quote[] = avq.calculateQuote();
        for(int i = 0; i < quote.length; i++)
        {
            audioVisualRequestVector.add(new Integer(quote[i]));
        }

        String AV1 = request.getParameter("AV1");
        String AV2 = request.getParameter("AV2");
        String AV3 = request.getParameter("AV3");
        // Base of the emailed quote links; the first vendor branch appends to it, so the later
        // branches rebuild it from bURL.
        String URL = bURL + "/myapp/webForms/AV/";
        String passOffURL = "/webForms/VendorRequestComplete.jsp";
        {
            // Indices 37 to 62 are the quantity fields plus externalSpeakers and its quantity; a
            // null or empty value there becomes the four-letter string "null". The equipment
            // checkboxes at 13 to 36 are passed on unchanged and may still be null.
            for (int i = 37; i < 63; i++)
            {
                Object elem = audioVisualRequestVector.get(i);
                if (elem == null)
                    audioVisualRequestVector.set(i, "null");
                else if (elem.toString().length() == 0)
                    audioVisualRequestVector.set(i, "null");
            }
            // The row is stored first and then found again by submit time (index 64) and contact
            // first name (index 7); when several rows match, the loop keeps the uniqueID of the
            // last row returned.
            db.insertAudioVisualData(audioVisualRequestVector);
            uniqueID = 0; // not the id of an earlier request
            ResultSet rs =
                db.submitQuery("SELECT uniqueID, quoteID from audioVisualRequests WHERE " +
                        "pageSubmitted = ? AND contactFirstName = ?",
                        String.valueOf(audioVisualRequestVector.get(64)), String.valueOf(audioVisualRequestVector.get(7)));
            try
            {

                while (rs.next())
                {
                    uniqueID = rs.getInt("uniqueID");
                }
            } catch (Exception e)
            {
            }
            // Thrown before any email or forward happens, so a failed store produces neither a
            // reply message nor a result page.
            if (uniqueID == 0)
                throw new IllegalStateException("The audio-visual request was not stored");
	    
            // A supplied quoteID is expected to begin with the request type: with requestType
            // "audioVisual" (11 characters), "audioVisual42" becomes "42". A value shorter than
            // the request type makes substring throw StringIndexOutOfBoundsException.
            quoteID = request.getParameter("quoteID");    
            if (quoteID == null)
            {
                quoteID = "" + uniqueID;
            }
            else
            {
                quoteID = quoteID.substring(requestType.length());
            }

          	// For a modification, the new row takes the quoteID parameter as sent and the log row
          	// uses the eventSource parameter as its source; otherwise the row gets requestType
          	// plus its own uniqueID, for example "audioVisual57", and the log names the form.
          	if(quoteModification.equals("yes"))
          	{
          	    db.submitInsertQuery("UPDATE audioVisualRequests SET quoteID = ? WHERE uniqueID = ?",
          	        request.getParameter("quoteID"), uniqueID);
                db.submitInsertQuery(db.setupLogUpdate(), request.getParameter("eventSource"), 
                    request.getParameter("pageLoad"), request.getParameter("pageSubmit"), request.getParameter("quoteID"));
            }
            else
            {
                db.submitInsertQuery("UPDATE audioVisualRequests SET quoteID = ? WHERE uniqueID = ?",
          	        requestType + uniqueID, uniqueID);
                db.submitInsertQuery(db.setupLogUpdate(), "AVForm.htm",
                    request.getParameter("pageLoad"), request.getParameter("pageSubmit"), "audioVisual"+uniqueID);
            }

        }
        // Each vendor checkbox sent with the form gets its own price line and link; quote must
        // therefore have at least three entries for the third branch to index quote[2].
        if (AV1 != null)
        {
            quoteAmount = "Quoted price: $" + quote[0] + "\n\n" ;
            URL = URL + "CMUAVQuote.jsp?eventSource=AVForm.htm&uniqueID=" + uniqueID;
            setupReplyMessage(audioVisualRequestVector, "AV1", quoteAmount + URL);
        }
        if (AV2 != null)
        {
            quoteAmount = "Quoted price: $" + quote[1] + "\n\n" ;    
            URL = bURL + "/myapp/webForms/AV/";
            URL = URL + "ConferQuote.jsp?eventSource=AVForm.htm&uniqueID=" + uniqueID;

            setupReplyMessage(audioVisualRequestVector, "AV2", quoteAmount + URL);
        }
        if (AV3 != null)
        {
            quoteAmount = "Quoted price: $" + quote[2] + "\n\n" ;
            URL = bURL + "/myapp/webForms/AV/";
            URL = URL + "FlagstaffAVQuote.jsp?eventSource=AVForm.htm&uniqueID=" + uniqueID;
            setupReplyMessage(audioVisualRequestVector, "AV3", quoteAmount + URL);
        }
        // For a modification the forward goes to the page of the first selected vendor, checked in
        // order 1, 2, 3; new requests, or modifications with no vendor selected, go to the generic
        // completion page.
        if(quoteModification.equals("yes") && AV1 != null){
		    passOff(request, response,"/webForms/AV/CMUAVModifySubmitted.jsp");
	    }
        else if(quoteModification.equals("yes") && AV2 != null){
		    passOff(request, response,"/webForms/AV/ConferModifySubmitted.jsp");
	    }
        else if(quoteModification.equals("yes") && AV3 != null){
		    passOff(request, response,"/webForms/AV/FlagstaffAVModifySubmitted.jsp");
	    }
        else{
		    passOff(request, response, passOffURL);
	    }
    }

    /**
     * Stores 51 form parameters in fixed positions: rentalType 2, single-day date 3 to 5,
     * multi-day dates 6 to 11, numberOfDays 12, first name 15, last name 16, email 17, vendor
     * checkboxes rental1 to rental3 at 18 to 20, pageLoad 49 and pageSubmit 50. The quotes follow
     * from index 51.
     */
    public void processRentalRequest(HttpServletRequest request, HttpServletResponse response)
    {
        Vector rentalRequestVector = new Vector();
        String quoteAmount = null;
        rentalRequestVector.add(request.getParameter("eventTitle"));
        rentalRequestVector.add(request.getParameter("eventLocation"));
        rentalRequestVector.add(request.getParameter("rentalType"));
        rentalRequestVector.add(request.getParameter("singleMonth"));
        rentalRequestVector.add(request.getParameter("singleDay"));
        rentalRequestVector.add(request.getParameter("singleYear"));
        rentalRequestVector.add(request.getParameter("multStartMonth"));
        rentalRequestVector.add(request.getParameter("multStartDay"));
        rentalRequestVector.add(request.getParameter("multStartYear"));
        rentalRequestVector.add(request.getParameter("multEndMonth"));
        rentalRequestVector.add(request.getParameter("multEndDay"));
        rentalRequestVector.add(request.getParameter("multEndYear"));
        rentalRequestVector.add(request.getParameter("numberOfDays"));
        rentalRequestVector.add(request.getParameter("setupComplete"));
        rentalRequestVector.add(request.getParameter("breakdownStart"));
        rentalRequestVector.add(request.getParameter("contactFirstName"));
        rentalRequestVector.add(request.getParameter("contactLastName"));
        rentalRequestVector.add(request.getParameter("contactEmail"));
        rentalRequestVector.add(request.getParameter("rental1"));
        rentalRequestVector.add(request.getParameter("rental2"));
        rentalRequestVector.add(request.getParameter("rental3"));
        rentalRequestVector.add(request.getParameter("tent"));
        rentalRequestVector.add(request.getParameter("tentSize"));
        rentalRequestVector.add(request.getParameter("tentType"));
        rentalRequestVector.add(request.getParameter("tentQuantity"));
        rentalRequestVector.add(request.getParameter("chairs"));
        rentalRequestVector.add(request.getParameter("chairQuantity"));
        rentalRequestVector.add(request.getParameter("chairType"));
        rentalRequestVector.add(request.getParameter("chairColor"));
        rentalRequestVector.add(request.getParameter("staging"));
        rentalRequestVector.add(request.getParameter("stagingSize"));
        rentalRequestVector.add(request.getParameter("stagingQuantity"));
        rentalRequestVector.add(request.getParameter("cocktailTables"));
        rentalRequestVector.add(request.getParameter("cocktailTableSize"));
        rentalRequestVector.add(request.getParameter("cocktailTableQuantity"));
        rentalRequestVector.add(request.getParameter("pipeDrape"));
        rentalRequestVector.add(request.getParameter("pipeDrapeColor"));
        rentalRequestVector.add(request.getParameter("pipeDrapeLength"));
        rentalRequestVector.add(request.getParameter("pipeDrapeQuantity"));
        rentalRequestVector.add(request.getParameter("banquetTables"));
        rentalRequestVector.add(request.getParameter("banquetTableLength"));
        rentalRequestVector.add(request.getParameter("banquetTableQuantity"));
        rentalRequestVector.add(request.getParameter("roundTables"));
        rentalRequestVector.add(request.getParameter("roundTableSize"));
        rentalRequestVector.add(request.getParameter("roundTableQuantity"));
        rentalRequestVector.add(request.getParameter("privacyScreens"));
        rentalRequestVector.add(request.getParameter("privacyScreensQuantity"));
        rentalRequestVector.add(request.getParameter("coatRack"));
        rentalRequestVector.add(request.getParameter("coatRackQuantity"));
        rentalRequestVector.add(request.getParameter("pageLoad"));
        rentalRequestVector.add(request.getParameter("pageSubmit"));

        RentalQuote rq = new RentalQuote(rentalRequestVector);
        // RentalQuote sees the vector before the unused date fields are blanked below, so it gets
        // every date field exactly as submitted.
        int quote[] = rq.calculateQuote();
        for(int i = 0; i < quote.length; i++)
        {
            rentalRequestVector.add(new Integer(quote[i]));
        }

        String rental1 = request.getParameter("rental1");
        String rental2 = request.getParameter("rental2");
        String rental3 = request.getParameter("rental3");
        String URL = bURL + "/myapp/webForms/Rental/";
        String passOffURL = "/webForms/VendorRequestComplete.jsp";
        {
            // rentalType must be sent: a null value makes equals throw NullPointerException before
            // anything is stored.
            String rentalType = request.getParameter("rentalType");
            // A single-day rental blanks the multi-day fields 6 to 12, including numberOfDays; any
            // other value blanks the single-day fields 3 to 5. The blanked entries become "null"
            // in the next loop.
            if (rentalType.equals("singleDay"))
                for (int i = 6; i <= 12; i++)
                    rentalRequestVector.set(i, "");
            else
                for (int i = 3; i <= 5; i++)
                    rentalRequestVector.set(i, "");
            // Unlike the audio-visual handler, this pass covers every index, so every null or
            // empty field becomes "null"; the appended Integer quotes have non-empty text and stay
            // unchanged.
            for (int i = 0; i < rentalRequestVector.size(); ++i)
            {
                Object elem = rentalRequestVector.get(i);
                if (elem == null)
                    rentalRequestVector.set(i, "null");
                else
                    try { if (elem.toString().length() == 0)
                              rentalRequestVector.set(i, "null");
                    } catch (ClassCastException cce) {}
            }

            db.insertRentalData(rentalRequestVector);
            uniqueID = 0; // not the id of an earlier request
            // The row is found again by submit time (index 50) and first name (index 15), keeping
            // the last matching uniqueID.
            ResultSet rs =
                db.submitQuery("SELECT uniqueID from rentalRequests WHERE pageSubmitted = ?"
                    + " AND contactFirstName = ?",
                    String.valueOf(rentalRequestVector.get(50)), String.valueOf(rentalRequestVector.get(15)));
            try
            {
                while (rs.next())
                {
                    uniqueID = rs.getInt("uniqueID");
                }
            } catch (Exception e)
            {
            }
            if (uniqueID == 0)
                throw new IllegalStateException("The rental request was not stored");
          	
            quoteID = request.getParameter("quoteID");    
            if (quoteID == null)
            {
                quoteID = "" + uniqueID;
            }
            else
            {
                // Strips the request type's length from the front, so "rentals42" with requestType
                // "rentals" becomes "42".
                quoteID = quoteID.substring(requestType.length()); 
            }

          	if(quoteModification.equals("yes"))
          	{
          	    db.submitInsertQuery("UPDATE rentalRequests SET quoteID = ? WHERE uniqueID = ?",
          	        request.getParameter("quoteID"), uniqueID);
            	// This handler logs "RentalForm.htm" as the source in both branches, while the
            	// audio-visual and security handlers take it from the eventSource parameter in the
            	// modification branch.
            	db.submitInsertQuery(db.setupLogUpdate(), "RentalForm.htm", request.getParameter("pageLoad"), 
            	    request.getParameter("pageSubmit"), request.getParameter("quoteID"));
            }
            else
            {
                db.submitInsertQuery("UPDATE rentalRequests SET quoteID = ? WHERE uniqueID = ?",
          	        requestType + uniqueID, uniqueID);
                // The logged id starts with "rental" while the stored quoteID starts with
                // requestType ("rentals"), so the two values differ by one letter for the same
                // row.
                db.submitInsertQuery(db.setupLogUpdate(), "RentalForm.htm", request.getParameter("pageLoad"), 
                    request.getParameter("pageSubmit"), "rental"+uniqueID);
            }

        }
        // The three vendor branches run independently; each sends its own email with its own
        // price, quote[0] to quote[2].
        if (rental1 != null)
        {
            quoteAmount = "Quoted price: $" + quote[0] + "\n\n" ;
            URL = URL + "SpeedyQuote.jsp?eventSource=RentalForm.htm&uniqueID=" + uniqueID;
            setupReplyMessage(rentalRequestVector, "rental1", quoteAmount + URL);
        }
        if (rental2 != null)
        {
            quoteAmount = "Quoted price: $" + quote[1] + "\n\n" ;    
            URL = bURL + "/myapp/webForms/Rental/";
            URL = URL + "RentFromUsQuote.jsp?eventSource=RentalForm.htm&uniqueID=" + uniqueID;
    	    
            setupReplyMessage(rentalRequestVector, "rental2", quoteAmount + URL);
        }
        if (rental3 != null)
        {
            quoteAmount = "Quoted price: $" + quote[2] + "\n\n" ;
            URL = bURL + "/myapp/webForms/Rental/";
            URL = URL + "ClassicQuote.jsp?eventSource=RentalForm.htm&uniqueID=" + uniqueID;
            setupReplyMessage(rentalRequestVector, "rental3", quoteAmount + URL);
        }

	    // The modification pages are chosen in vendor order 1, 2, 3, as in the audio-visual
	    // handler.
	    if(quoteModification.equals("yes") && rental1 != null){
		    passOff(request, response,"/webForms/Rental/SpeedyModifySubmitted.jsp");
	    }
        else if(quoteModification.equals("yes") && rental2 != null){
		    passOff(request, response,"/webForms/Rental/RentFromUsModifySubmitted.jsp");
	    }
        else if(quoteModification.equals("yes") && rental3 != null){
		    passOff(request, response,"/webForms/Rental/ClassicModifySubmitted.jsp");
	    }
        else{
		    passOff(request, response, passOffURL);
	    }
    }
    
    /**
     * Stores 26 fields, with first name at 5, last name at 6, email at 7 and pageSubmit at 25, and
     * appends the single integer quote at index 26. Unlike the other handlers, it sends no email
     * and calls no setupReplyMessage; the client is forwarded straight to the quote page.
     */
    public void processSecurityRequest(HttpServletRequest request, HttpServletResponse response)
    {
        Vector securityRequestVector = new Vector();
        securityRequestVector.add(request.getParameter("eventTitle"));
        securityRequestVector.add(request.getParameter("eventLocation"));
        securityRequestVector.add(request.getParameter("eventMonth"));
        securityRequestVector.add(request.getParameter("eventDayOfMonth"));
        securityRequestVector.add(request.getParameter("eventYear"));
        securityRequestVector.add(request.getParameter("contactFirstName"));
        securityRequestVector.add(request.getParameter("contactLastName"));
        securityRequestVector.add(request.getParameter("contactEmail"));
        securityRequestVector.add(request.getParameter("crowdControl"));
        securityRequestVector.add(request.getParameter("trafficControl"));
        securityRequestVector.add(request.getParameter("parkingAssistance"));
        securityRequestVector.add(request.getParameter("vip"));
        securityRequestVector.add(request.getParameter("alcohol"));
        securityRequestVector.add(request.getParameter("numberSecurityStaff"));
        securityRequestVector.add(request.getParameter("securityClothing"));
        securityRequestVector.add(request.getParameter("startTime"));
        securityRequestVector.add(request.getParameter("endTime"));
        securityRequestVector.add(request.getParameter("location"));
        securityRequestVector.add(request.getParameter("funcServeAlcohol"));
        securityRequestVector.add(request.getParameter("funcGuardValuables"));
        securityRequestVector.add(request.getParameter("funcMaintainPerimeter"));
        securityRequestVector.add(request.getParameter("funcMonitorTraffic"));
        securityRequestVector.add(request.getParameter("funcOpenGarage"));
        securityRequestVector.add(request.getParameter("funcMaintainPresence"));
        securityRequestVector.add(request.getParameter("pageLoad"));
        securityRequestVector.add(request.getParameter("pageSubmit"));
       
        SecurityQuote sq = new SecurityQuote(securityRequestVector);
        int quote = sq.calculateQuote();
        securityRequestVector.add(new Integer(quote));
        String URL = bURL + "/myapp/webForms/Security/SecurityQuote.jsp?eventSource=null&";
        db.insertSecurityData(securityRequestVector);
        uniqueID = 0; // not the id of an earlier request
        // The row is found again by submit time (index 25) and first name (index 5).
        ResultSet rs =
                db.submitQuery("SELECT uniqueID from securityRequests WHERE pageSubmitted = ?"
                    + " AND contactFirstName = ?",
                    String.valueOf(securityRequestVector.get(25)), String.valueOf(securityRequestVector.get(5)));
        try
        {
            while (rs.next())
            {
                uniqueID = rs.getInt("uniqueID");
                URL = URL + "uniqueID=" + uniqueID;
            }
        } catch (Exception e)
        {
        }
        if (uniqueID == 0)
            throw new IllegalStateException("The security request was not stored");
          	
        quoteID = request.getParameter("quoteID");    
        if (quoteID == null)
        {
            quoteID = "" + uniqueID;
        }
        else
        {
            // The value is stripped here as in the other handlers, but this handler never builds a
            // message body, so the stripped quoteID is not used afterward.
            quoteID = quoteID.substring(requestType.length()); 
        }

      	if(quoteModification.equals("yes"))
      	{
      	    db.submitInsertQuery("UPDATE securityRequests SET quoteID = ? WHERE uniqueID = ?",
      	        request.getParameter("quoteID"), uniqueID);
            // The modification branch logs the eventSource parameter as the source; a new request
            // logs "securityForm.htm".
            db.submitInsertQuery(db.setupLogUpdate(), request.getParameter("eventSource"), request.getParameter("pageLoad"), 
                request.getParameter("pageSubmit"), request.getParameter("quoteID"));
        }
        else
        {
            db.submitInsertQuery("UPDATE securityRequests SET quoteID = ? WHERE uniqueID = ?",
      	        requestType + uniqueID, uniqueID);
            db.submitInsertQuery(db.setupLogUpdate(), "securityForm.htm", request.getParameter("pageLoad"), 
                request.getParameter("pageSubmit"), "security"+uniqueID);
        }
        
        // The uniqueID in the query string lets the quote page find the row just stored.
        String passOffURL = "/webForms/Security/SecurityQuote.jsp?eventSource=null&uniqueID=" + uniqueID;
        passOff(request, response, passOffURL);
    }
    
    /**
     * Stores 29 form parameters plus vendorID at index 29 and the single quote at index 30: first
     * name 0, last name 1, email 2, pageLoad 27, pageSubmit 28. No field is turned into "null"
     * before the insert here.
     */
    public void processFloralRequest(HttpServletRequest request, HttpServletResponse response)
    {
        Vector floralRequestVector = new Vector();
        String quoteAmount = null;
        floralRequestVector.add(request.getParameter("contactFirstName"));
        floralRequestVector.add(request.getParameter("contactLastName"));
        floralRequestVector.add(request.getParameter("contactEmail"));
        floralRequestVector.add(request.getParameter("eventTitle"));
        floralRequestVector.add(request.getParameter("eventLocation"));
        floralRequestVector.add(request.getParameter("eventMonth"));
        floralRequestVector.add(request.getParameter("eventDayOfMonth"));
        floralRequestVector.add(request.getParameter("eventYear"));
        floralRequestVector.add(request.getParameter("setupComplete"));
        floralRequestVector.add(request.getParameter("breakdownStart"));
        floralRequestVector.add(request.getParameter("item1"));
        floralRequestVector.add(request.getParameter("quantItem1"));
        floralRequestVector.add(request.getParameter("sizeItem1"));
        floralRequestVector.add(request.getParameter("flowerTypeItem1"));
        floralRequestVector.add(request.getParameter("item2"));
        floralRequestVector.add(request.getParameter("quantItem2"));
        floralRequestVector.add(request.getParameter("sizeItem2"));
        floralRequestVector.add(request.getParameter("flowerTypeItem2"));
        floralRequestVector.add(request.getParameter("item3"));
        floralRequestVector.add(request.getParameter("quantItem3"));
        floralRequestVector.add(request.getParameter("sizeItem3"));
        floralRequestVector.add(request.getParameter("flowerTypeItem3"));
        floralRequestVector.add(request.getParameter("item4"));
        floralRequestVector.add(request.getParameter("quantItem4"));
        floralRequestVector.add(request.getParameter("sizeItem4"));
        floralRequestVector.add(request.getParameter("flowerTypeItem4"));
        floralRequestVector.add(request.getParameter("userComments"));
        floralRequestVector.add(request.getParameter("pageLoad"));
        floralRequestVector.add(request.getParameter("pageSubmit"));
        
        // A floral request names one vendor through vendorID instead of checkboxes; it must be
        // present, because the equals calls below throw NullPointerException on null.
        String vendorID = request.getParameter("vendorID");
        floralRequestVector.add(vendorID);
        
        FloralQuote fq = new FloralQuote(floralRequestVector);
        int quote = fq.calculateQuote();
        floralRequestVector.add(new Integer(quote));

        String URL = bURL + "/myapp/webForms/Floral/";
        // The generic completion target here is an .htm page, not the JSP used by the other
        // handlers.
        String passOffURL = "/webForms/FloralRequestComplete.htm";
        db.insertFloralData(floralRequestVector);
        uniqueID = 0; // not the id of an earlier request
        // The floral table's column is named pageSubmit, not pageSubmitted as in the audio-visual,
        // rental and security tables; the value compared is index 28.
        ResultSet rs =
        db.submitQuery("SELECT uniqueID from floralRequests WHERE pageSubmit = ?"
                + " AND contactFirstName = ?",
                String.valueOf(floralRequestVector.get(28)), String.valueOf(floralRequestVector.get(0)));
        try
        {
            while (rs.next())
            {
                uniqueID = rs.getInt("uniqueID");
            }
        } catch (Exception e)
        {
        }
        if (uniqueID == 0)
            throw new IllegalStateException("The floral request was not stored");
          	
        quoteID = request.getParameter("quoteID");    
        if (quoteID == null)
        {
            quoteID = "" + uniqueID;
        }
        else
        {
            quoteID = quoteID.substring(requestType.length()); 
        }

      	if(quoteModification.equals("yes"))
      	{
      	    db.submitInsertQuery("UPDATE floralRequests SET quoteID = ? WHERE uniqueID = ?",
      	        request.getParameter("quoteID"), uniqueID);
        	db.submitInsertQuery(db.setupLogUpdate(), "FloralForm.htm", request.getParameter("pageLoad"), 
        	    request.getParameter("pageSubmit"), request.getParameter("quoteID"));
        }
        else
        {
            db.submitInsertQuery("UPDATE floralRequests SET quoteID = ? WHERE uniqueID = ?",
      	        requestType + uniqueID, uniqueID);
            db.submitInsertQuery(db.setupLogUpdate(), "FloralForm.htm", request.getParameter("pageLoad"), 
                request.getParameter("pageSubmit"), "floral"+uniqueID);
        }
        
    	// vendorID holds one value, so at most one of these three branches runs and URL is
    	// appended to only once; an unknown vendorID sends no email.
    	if (vendorID.equals("floral1")){
    	    quoteAmount = "Quoted price: $" + quote + "\n\n" ;
    	    URL = URL + "AdamsQuote.jsp?eventSource=FloralForm.htm&uniqueID=" + uniqueID;
    	    setupReplyMessage(floralRequestVector, "floral1",  quoteAmount + URL);
        }
    	if (vendorID.equals("floral2")){
    	    quoteAmount = "Quoted price: $" + quote + "\n\n" ;
    	    URL = URL + "CanalQuote.jsp?eventSource=FloralForm.htm&uniqueID=" + uniqueID;
        	setupReplyMessage(floralRequestVector, "floral2", quoteAmount + URL);
        }
        if (vendorID.equals("floral3")){
            quoteAmount = "Quoted price: $" + quote + "\n\n" ;
            URL = URL + "LilliQuote.jsp?eventSource=FloralForm.htm&uniqueID=" + uniqueID;
    		setupReplyMessage(floralRequestVector, "floral3", quoteAmount + URL);
        }
        
        // A modification goes to the chosen vendor's page; otherwise, or with an unknown vendorID,
        // it goes to the generic completion page.
        if(quoteModification.equals("yes") && vendorID.equals("floral1")){
		    passOff(request, response,"/webForms/Floral/AdamsModifySubmitted.jsp");
	    }
        else if(quoteModification.equals("yes") && vendorID.equals("floral2")){
		    passOff(request, response,"/webForms/Floral/CanalModifySubmitted.jsp");
	    }
        else if(quoteModification.equals("yes") && vendorID.equals("floral3")){
		    passOff(request, response,"/webForms/Floral/LilliModifySubmitted.jsp");
	    }
        else{
		    passOff(request, response, passOffURL);
	    }
    }
    
    /**
     * Stores 25 fields: first name 0, last name 1, email 2, vendor checkboxes catering1 to
     * catering3 at 10 to 12, pageLoad 23 and pageSubmit 24, then appends the quote array from
     * index 25. Nulls are stored as they are, without the "null" replacement.
     */
    public void processCateringRequest(HttpServletRequest request, HttpServletResponse response)
    {
    	Vector cateringRequestVector = new Vector();
    	String quoteAmount = null;
    	cateringRequestVector.add(request.getParameter("contactFirstName"));
    	cateringRequestVector.add(request.getParameter("contactLastName"));
    	cateringRequestVector.add(request.getParameter("contactEmail"));
    	cateringRequestVector.add(request.getParameter("eventTitle"));
    	cateringRequestVector.add(request.getParameter("eventLocation"));
    	cateringRequestVector.add(request.getParameter("eventMonth"));
    	cateringRequestVector.add(request.getParameter("eventDayOfMonth"));
    	cateringRequestVector.add(request.getParameter("eventYear"));
    	cateringRequestVector.add(request.getParameter("setupComplete"));
    	cateringRequestVector.add(request.getParameter("breakdownStart"));
    	cateringRequestVector.add(request.getParameter("catering1"));
    	cateringRequestVector.add(request.getParameter("catering2"));
    	cateringRequestVector.add(request.getParameter("catering3"));
    	cateringRequestVector.add(request.getParameter("quantMeals"));
    	cateringRequestVector.add(request.getParameter("selection"));
    	cateringRequestVector.add(request.getParameter("vegan"));
    	cateringRequestVector.add(request.getParameter("quantVegan"));
    	cateringRequestVector.add(request.getParameter("vegetarian"));
    	cateringRequestVector.add(request.getParameter("quantVegetarian"));
    	cateringRequestVector.add(request.getParameter("atkins"));
    	cateringRequestVector.add(request.getParameter("quantAtkins"));
    	cateringRequestVector.add(request.getParameter("kosher"));
    	cateringRequestVector.add(request.getParameter("quantKosher"));
    	cateringRequestVector.add(request.getParameter("pageLoad"));
    	cateringRequestVector.add(request.getParameter("pageSubmit"));
    	 
    	// Generate Quote
    	CateringQuote cq = new CateringQuote(cateringRequestVector);
        int quote[] = cq.calculateQuote();
        for(int i = 0; i < quote.length; i++)
        {
            cateringRequestVector.add(new Integer(quote[i]));
        }
        
        String catering1 = request.getParameter("catering1");
        String catering2 = request.getParameter("catering2");
        String catering3 = request.getParameter("catering3");
        String URL = bURL + "/myapp/webForms/Catering/";
        String passOffURL = "/webForms/VendorRequestComplete.jsp";
        
        db.insertCateringData(cateringRequestVector);
        uniqueID = 0; // not the id of an earlier request
        // Like the floral table, this table's submit column is named pageSubmit; the lookup uses
        // index 24 and the first name at index 0.
        ResultSet rs = db.submitQuery("SELECT uniqueID from cateringRequests WHERE pageSubmit = ?"
        		+ " AND contactFirstName = ?",
        		String.valueOf(cateringRequestVector.get(24)), String.valueOf(cateringRequestVector.get(0)));
        try {
        	while (rs.next()) {
        		uniqueID = rs.getInt("uniqueID");
        	}
        } catch (Exception e) { }
        if (uniqueID == 0)
        	throw new IllegalStateException("The catering request was not stored");
        
        quoteID = request.getParameter("quoteID");
        if (quoteID == null) {
        	quoteID = "" + uniqueID;
        } else {
        	quoteID = quoteID.substring(requestType.length());
        }
        
        if (quoteModification.equals("yes")) {
    	    db.submitInsertQuery("UPDATE cateringRequests SET quoteID = ? WHERE uniqueID = ?",
    	        request.getParameter("quoteID"), uniqueID);
        	db.submitInsertQuery(db.setupLogUpdate(), "CateringForm.htm", request.getParameter("pageLoad"), 
        	    request.getParameter("pageSubmit"), request.getParameter("quoteID"));
        }
        else
        {
            db.submitInsertQuery("UPDATE cateringRequests SET quoteID = ? WHERE uniqueID = ?",
      	        requestType + uniqueID, uniqueID);
            db.submitInsertQuery(db.setupLogUpdate(), "CateringForm.htm", request.getParameter("pageLoad"), 
                request.getParameter("pageSubmit"), "catering"+uniqueID);
        }
        
        // Each checked caterer gets its own email with its own price, quote[0] to quote[2]; URL is
        // rebuilt from bURL for the second and third, because the first branch appended to it.
        if (catering1 != null) {
        	quoteAmount = "Quoted price: $" + quote[0] + "\n\n" ;
        	URL = URL + "MaximalQuote.jsp?eventSource=CateringForm.htm&uniqueID=" + uniqueID;
        	setupReplyMessage(cateringRequestVector, "catering1", quoteAmount + URL);
        }
        if (catering2 != null) {
        	quoteAmount = "Quoted price: $" + quote[1] + "\n\n" ;
        	URL = bURL + "/myapp/webForms/Catering/";
        	URL = URL + "PghQuote.jsp?eventSource=CateringForm.htm&uniqueID=" + uniqueID;
        	setupReplyMessage(cateringRequestVector, "catering2", quoteAmount + URL);
        }
        if (catering3 != null) {
        	quoteAmount = "Quoted price: $" + quote[2] + "\n\n" ;
        	URL = bURL + "/myapp/webForms/Catering/";
        	URL = URL + "BBreakQuote.jsp?eventSource=CateringForm.htm&uniqueID=" + uniqueID;
        	setupReplyMessage(cateringRequestVector, "catering3", quoteAmount + URL);
        }
        
	    // For a modification, the first checked caterer in order 1, 2, 3 picks the page; otherwise
	    // the generic completion page is used.
	    if(quoteModification.equals("yes") && catering1 != null){
		    passOff(request, response,"/webForms/Catering/MaximalModifySubmitted.jsp");
	    }
        else if(quoteModification.equals("yes") && catering2 != null){
		    passOff(request, response,"/webForms/Catering/PghModifySubmitted.jsp");
	    }
        else if(quoteModification.equals("yes") && catering3 != null){
		    passOff(request, response,"/webForms/Catering/BBreakModifySubmitted.jsp");
	    }
        else{
		    passOff(request, response, passOffURL);
	    }
    
    }

    /**
     * Loads filename from the user's home directory and then from the working directory into ret;
     * keys in the second file overwrite the same keys from the first. A missing file is logged at
     * debug level and skipped; a read error is logged and the load moves on.
     */
    private void addProps(Properties ret, String filename)
    {
        // ignore exceptions for now
        String home = System.getProperty("user.home");
        logger.debug("user.home is '" + home + "'");
        if (null != home)
        {
            // Calls exists rather than isFile, so a directory with this name passes the check and
            // then fails in FileInputStream, which is logged as an error.
            File f = new File(home + File.separator + filename);
            if (f.exists())
            {
                logger.debug("reading " + f + " first");
                try (InputStream is = new FileInputStream(f)) {
                    ret.load(is);
                } catch(Exception e) {
                    logger.error(f + ": " + e);
                }
            }
            else
            {
                logger.debug(f + ": is not a file");
            }
        }
        // A relative path, resolved against the JVM's working directory.
        File f = new File(filename);
        if (f.exists())
        {
            logger.debug("now reading " + f);
            try (InputStream is = new FileInputStream(f)) {
                ret.load(is);
            } catch(Exception e) {
                logger.error(filename + ": " + e);
            }
        }
        else
        {
            logger.debug(f + ": doesn't exist, moving on");
        }
    }
};
