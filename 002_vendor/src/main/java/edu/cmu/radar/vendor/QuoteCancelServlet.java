/*
 * Cancels a vendor quote from a GET request. doGet copies the request parameters into instance
 * fields, and processRequest picks one handler by the prefix of the vendor id. Each handler marks
 * the quote CANCELLED in its own request table, stores a message for the vendor, emails the
 * requester and forwards to a JSP. The mail login comes from getValueForKey, which checks a static
 * Properties built once and then a resource bundle. The handlers and checkQuoteAcceptance read db,
 * quoteID, bURL and the other fields that doGet sets, so doGet must run first for each request.
 */
package edu.cmu.radar.vendor;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.Random;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

public class QuoteCancelServlet extends HttpServlet{
    
    
	/**
	 * Stays null until the first getValueForKey call builds it, then every instance of the servlet
	 * reuses it for the rest of the JVM's life.
	 */
	private static Properties props = null;
    private static Logger logger = Logger.getLogger( QuoteCancelServlet.class );
	
	
	
    DatabaseConnectivity db;		// object for connecting to DB
    Random rng = new Random(); 		// Random number generator
    String contactEmail; 			// Email address the cancellation message is sent to
    sendEmail pushEmail; 			// Class for sending the emails
    
    String uniqueID = new String(); 	// unique id of the request
    String vendorID = new String(); 	// String containing vendor number (of form vendorID1 or vendorID2)
 	
 	String mailServer = "mail.example";
    
    /**
     * Each handler overwrites this with its own UPDATE statement before passing it to
     * db.submitQuery.
     */
    String query = new String();
    
    StringBuffer baseURL;			// full request URL, used to obtain the base part
    					// i.e. http://<host>:<port>
    
    
    String bURL;	// part of the request URL before "/myapp/"
    
    String cancelString = "CANCELLED"; 			// Makes it easy to change standard cancelled string
    
    /**
     * doGet replaces this with the request parameter. Each handler calls substring on it with a
     * fixed offset (6, 7, 8 or 11), so a quoteID shorter than that offset throws
     * StringIndexOutOfBoundsException.
     */
    String quoteID = new String("foo");			// create new string for quoteID 
    String pageLoad = new String();				// for holding date of request load
    String pageSubmit = new String();			// for holding date of request submit
    String eventSource = new String();
    
    
    // synchronized: the request's state is kept in the fields above
    public synchronized void doGet(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException	{

    	System.out.println("-----------------\nQuoteCancelledServlet Processing Started\n-----------------");
        
        // A new mailer and a new database helper are made for every request, so neither carries
        // state from an earlier request.
        pushEmail = new sendEmail();
        
        db = new DatabaseConnectivity();
        
        baseURL = request.getRequestURL();
        // the reconstructed request URL; everything before "/myapp/"
        // is kept as the base URL
     
        String [] URLSplit = baseURL.toString().split("/myapp/");
        bURL = URLSplit[0];
        
        // getParameter returns null for an absent parameter. A missing vendorID makes
        // processRequest throw NullPointerException at startsWith unless eventSource starts with
        // "Security".
        vendorID = request.getParameter("vendorID");
        uniqueID = request.getParameter("uniqueID");
        quoteID = request.getParameter("quoteID");
        pageLoad = request.getParameter("pageLoad");
        pageSubmit = request.getParameter("pageSubmit");
        eventSource = request.getParameter("eventSource");
        
        // The field values are passed as arguments, and the method parameters of the same names
        // shadow the fields from here on.
        processRequest( vendorID,  uniqueID, request, response);
        
    }


    /**
     * Loads the mail credentials once and hands them to whichever handler matches. The five
     * prefixes begin with different characters, so at most one handler runs. If none matches,
     * nothing is forwarded and the response is left empty.
     */
    public void processRequest(String vendorID, String uniqueID, HttpServletRequest request, HttpServletResponse response){
        // Method is called from doGet in order to process the request.

            String data[] = getIMAPData();
            
            // String.valueOf turns a null parameter into the text "null", so a missing eventSource
            // simply fails this test instead of throwing. Any eventSource beginning with
            // "Security" overrides the vendor id that was passed in.
            if (String.valueOf(request.getParameter("eventSource")).startsWith("Security")){
                vendorID = "security";
            }
            
            if(vendorID.startsWith("security"))
                     securityProcessing(vendorID, data, uniqueID, request, response);
            
            if(vendorID.startsWith("rental"))	
                rentalProcessing(vendorID, data, uniqueID, request, response);
            
            if(vendorID.startsWith("AV"))
                AVProcessing(vendorID, data, uniqueID, request, response);
            
            if(vendorID.startsWith("catering"))
                cateringProcessing(vendorID, data, uniqueID, request, response);
            
            if(vendorID.startsWith("floral"))
                floralProcessing(vendorID, data, uniqueID, request, response);
    }
    
    /**
     * Returns the user, password and host in that order, which is the order each handler passes to
     * sendMail. A key found nowhere comes back as an empty string.
     */
    public String[] getIMAPData() {
		
		ResourceBundle rb = null;
		try {
			// A missing bundle is swallowed and rb stays null. getValueForKey then falls back to
			// its default for any key the properties do not hold.
			rb = ResourceBundle.getBundle( "properties/vendorDB" );
		} catch( Exception e ) {	
		}
		String[] data = new String[3] ;
		data[0] = getValueForKey( rb, "", "radar.vendor.imap.user" );
		data[1] = getValueForKey( rb, "", "radar.vendor.imap.password" );
        data[2] = getValueForKey( rb, "", "radar.vendor.imap.host" ); 
        
        return data;
		
	}
    
    /**
     * Lookup order is the loaded files, then system properties (as defaults of props), then the
     * bundle, then defaultValue. A null rb makes rb.getString throw; the catch turns that into
     * null, so the default is returned.
     */
    public String getValueForKey( ResourceBundle rb, String defaultValue, String key ) {
		String result = null;
		if ( props == null ) {
			
			// Passing the system properties as defaults means getProperty falls back to them only
			// when neither file defines the key.
			props = new Properties(System.getProperties());
			addProps(props, "radar.properties");
			// Loaded second, so user.properties wins over radar.properties for any key both
			// define.
			addProps(props, "user.properties");
		}
		result = props.getProperty( key );
		if ( result == null ) {
			try {
				result = rb.getString( key );
			}
			catch( Exception e ) {	
				result = null;
			}
		}
		if ( result == null ) {
			return defaultValue;
		}
		return result;
	}
    
    
    
    
    
    
    /**
     * The table name is concatenated into the SQL and only uniqueID is bound. uniqueID is read
     * from the field, not from a parameter. For example, a stored value "yes" with vendorID
     * "catering1" returns "yes, catering1".
     */
    public String checkQuoteAcceptance(String requestTable){
        // returns the quoteAccepted value followed by the vendor id,
        // or only the vendor id if no quote has been accepted
        
        String query = "SELECT quoteAccepted FROM " + requestTable + " WHERE uniqueID = ?";
        String value = db.submitQASQuery(query, uniqueID);
        if(!value.equals("") && !value.equals(null))
            return value+", "+vendorID;

        else
            return vendorID;
    }
    
    public void securityProcessing(String vendorID, String[] data, String uniqueID, HttpServletRequest request, HttpServletResponse response){
    //cancelling the security quote
        
        String subject = "Security Quote Cancelled";
        String URL = "null";
        SecurityAcceptQuote saq = new SecurityAcceptQuote(uniqueID, vendorID, bURL);
        // The vendor lookup's first two elements form the From header as "first<second>", and the
        // same pair identifies the vendor in insertNewMessage.
        Vector vendorVector = db.submitQuery(db.setupQuery(vendorID), 1, vendorID);
        String from = (String)vendorVector.get(0) + "<" +(String)vendorVector.get(1) + ">";
        
        String messageBody= 
        "Order Id:\t" + quoteID.substring(8) + "\n\n"+
        "Your Carnegie Mellon Security order has been cancelled.\n";
        
        // This local shadows the contactEmail field, so the field is not updated here or in
        // rentalProcessing. The AV, catering and floral handlers assign the field instead.
        String contactEmail = saq.contactEmail;
        query = "UPDATE securityRequests SET quoteAccepted = ? WHERE quoteID = ?";
            
        // The row is selected by quoteID, not uniqueID. The update runs before the message insert
        // and the email.
        db.submitQuery(query, 3, cancelString, quoteID);   	// Marks the quote as cancelled
        db.insertNewMessage((String)vendorVector.get(0),(String)vendorVector.get(1),messageBody,0,0);
        
        pushEmail.sendMail(data[0], data[1], data[2], "<"+contactEmail+">",from, subject, messageBody);
        
        // Security uses one page for every vendor id, unlike the other handlers, which pick a page
        // per vendor.
        URL = "/webForms/Security/SecurityCancelQuote.jsp";
        passOff(request,response, URL);
    
    }
    
    public void rentalProcessing(String vendorID, String[] data, String uniqueID, HttpServletRequest request, HttpServletResponse response){
    // Cancelling a rental request     
        
        String subject = "Rental Quote Cancelled";
        String URL = "null";
        RentalAcceptQuote raq = new RentalAcceptQuote(uniqueID, vendorID, bURL);
        Vector vendorVector = db.submitQuery(db.setupQuery(vendorID), 1, vendorID);
        String from = (String)vendorVector.get(0) + "<" +(String)vendorVector.get(1) + ">";
        
        
        String messageBody;
        // Drops the first seven characters of quoteID, one fewer than the security and catering
        // handlers drop.
        messageBody= 
            "Order Id:\t" + quoteID.substring(7) + "\n";
        
        // A rental id other than rental1 to rental3 leaves URL as "null" and the body without a
        // greeting. The forward in passOff then fails, and passOff only prints the exception.
        if(vendorID.equals("rental1")){
            URL = "/webForms/Rental/SpeedyCancelQuote.jsp";
            messageBody = "Your order with Speedy Delivery Rentals has been cancelled, this is your final notification.\n\n" + messageBody;
            }
        if(vendorID.equals("rental2")){
            URL = "/webForms/Rental/RentFromUsCancelQuote.jsp";
            messageBody = "Sorry you've decided to cancel your order with Rent From Us!. Please consider us in the future.\n\n" + messageBody;
            }
        if(vendorID.equals("rental3")){
            URL = "/webForms/Rental/ClassicCancelQuote.jsp";
            messageBody = "This order with Classic Rentals, Inc has been cancelled as per your request.\n\n" + messageBody;
            }
        
        String contactEmail = raq.contactEmail;
        query = "UPDATE rentalRequests SET quoteAccepted = ? where quoteID = ?";
            
        db.submitQuery(query, 3, cancelString, quoteID);  
        db.insertNewMessage((String)vendorVector.get(0),(String)vendorVector.get(1),messageBody,0,0);

        pushEmail.sendMail(data[0], data[1], data[2],"<"+contactEmail+">",from, subject,messageBody);
        
        passOff(request, response, URL);

    }
    
    public void AVProcessing(String vendorID, String[] data, String uniqueID, HttpServletRequest request, HttpServletResponse response){
    //cancelling the A/V quote
        
        String subject = "A/V Quote Cancelled";
        String URL = "null";
        AVAcceptQuote avq = new AVAcceptQuote(uniqueID,vendorID, bURL);

        Vector vendorVector = db.submitQuery(db.setupQuery(vendorID), 1, vendorID);
        String from = (String)vendorVector.get(0) + "<" +(String)vendorVector.get(1) + ">";
        
        String messageBody;
        // Drops the first eleven characters. AV ids outside AV1 to AV3 keep URL "null", as in the
        // rental case.
        messageBody= 
            "Order Id:\t" + quoteID.substring(11) + "\n";
        
        if(vendorID.equals("AV1")){
            URL = "/webForms/AV/CMUAVCancelQuote.jsp";
            messageBody = "CMU Audio Visual Services has cancelled the order below. Please contact us for any further questions.\n\n" + messageBody;
        }
        if(vendorID.equals("AV2")){
            URL = "/webForms/AV/ConferCancelQuote.jsp";
            messageBody = "The order you requested has been cancelled. Please consider Confer.net Services in the future.\n\n" + messageBody;
        }
        if(vendorID.equals("AV3")){
            URL = "/webForms/AV/FlagstaffAVCancelQuote.jsp";
            messageBody = "A/V request order has been cancelled for the Flagstaff Hotel.\n\n" + messageBody;
        }
        
        // Assigns the shared field, so the value survives after the request ends.
        contactEmail = avq.contactEmail;
        query = "UPDATE audioVisualRequests SET quoteAccepted = ? where quoteID = ?";
            
        db.submitQuery(query, 3, cancelString, quoteID);  
        db.insertNewMessage((String)vendorVector.get(0),(String)vendorVector.get(1),messageBody,0,0);

        pushEmail.sendMail(data[0], data[1], data[2],"<"+contactEmail+">",from, subject,messageBody);
        
        passOff(request, response, URL);
    
    }
    
    public void cateringProcessing(String vendorID, String[] data, String uniqueID, HttpServletRequest request, HttpServletResponse response){
    //cancelling the catering quote
        
        String subject = "Catering Quote Cancelled";
        String URL = "null";
        CateringAcceptQuote caq = new CateringAcceptQuote(uniqueID, vendorID, bURL);
        Vector vendorVector = db.submitQuery(db.setupQuery(vendorID), 1, vendorID);
        String from = (String)vendorVector.get(0) + "<" +(String)vendorVector.get(1) + ">";
        
        // The order-id line goes first here. catering1 and catering2 append their text after it,
        // while catering3 puts its text before it.
        String messageBody = "Order Id:\t" + quoteID.substring(8) + "\n\n";
        
        
        // Completes the url of the page to be sent onto the user
        // and fills out the text of the message sent back
        
        if(vendorID.equals("catering1")){
            URL = "/webForms/Catering/MaximalCancelQuote.jsp";
            messageBody = messageBody + "Maximal Foods has cancelled the order you placed with us. Please let us know the reasons for your cancellation.\n";
        }
        if(vendorID.equals("catering2")){
            URL = "/webForms/Catering/PghCancelQuote.jsp";
            messageBody = messageBody + "Pittsburgh Catering has cancelled the order below. Please contact us if this cancellation is incorrect.\n\n";
        }
        if(vendorID.equals("catering3")){
            URL = "/webForms/Catering/BBreakCancelQuote.jsp";
            messageBody = "You have cancelled the order below. Please try Breakfast Break again soon.\n\n" + messageBody;
        }
        
        // Retrieve the contact email
        // Sets up the query string
        contactEmail = caq.contactEmail;
        query = "UPDATE cateringRequests SET quoteAccepted = ? where quoteID = ?";
            
        db.submitQuery(query, 3, cancelString, quoteID);   	// Marks the quote as cancelled
        db.insertNewMessage((String)vendorVector.get(0),(String)vendorVector.get(1),messageBody,0,0);
        
        pushEmail.sendMail(data[0], data[1], data[2], "<"+contactEmail+">", from, subject,messageBody);
        
        passOff(request, response, URL);
    
    }
    
    public void floralProcessing(String vendorID, String[] data, String uniqueID, HttpServletRequest request, HttpServletResponse response){
    //cancelling the floral quote
        
        String subject = "Floral Quote Cancelled";
        String URL = "null";
        FloralAcceptQuote faq = new FloralAcceptQuote(uniqueID, vendorID, bURL);
        Vector vendorVector = db.submitQuery(db.setupQuery(vendorID), 1, vendorID);
        String from = (String)vendorVector.get(0) + "<" +(String)vendorVector.get(1) + ">";
        
        // Drops the first six characters. All three floral texts are appended, so the order id
        // always heads the message.
        String messageBody = "Order Id:\t" + quoteID.substring(6) + "\n\n";
        
        // Completes the url of the page to be sent onto the user
        // and fills out the text of the message sent back

        if(vendorID.equals("floral1")){
            messageBody = messageBody + "We have cancelled your order with Adam's Floral. Please try us again soon.\n";
            URL = "/webForms/Floral/AdamsCancelQuote.jsp";
        }
        if(vendorID.equals("floral2")){
            messageBody = messageBody + "Woe be to Canal Street for your cancelled order! Hope you didn't find someone cheaper.\n";
            URL = "/webForms/Floral/CanalCancelQuote.jsp";
        }
        if(vendorID.equals("floral3")){
            messageBody = messageBody + "The order above has been cancelled. Please contact Lilli Festivale & Co. for any further assistance.\n";
            URL = "/webForms/Floral/LilliCancelQuote.jsp";
        }
        
        // Retrieves the contact email
        // Sets up relevant query

        contactEmail = faq.contactEmail;
        query = "UPDATE floralRequests SET quoteAccepted = ? where quoteID = ?";
            
        db.submitQuery(query, 3, cancelString, quoteID);   	// Marks the quote as cancelled
        db.insertNewMessage((String)vendorVector.get(0),(String)vendorVector.get(1),messageBody,0,0);
        
        pushEmail.sendMail(data[0], data[1], data[2], "<"+contactEmail+">", from, subject,messageBody);
        
        passOff(request, response, URL);
    
    }

    /**
     * Forwards to a path relative to the context. Any failure, such as a null dispatcher, a bad
     * path or an already committed response, is printed to stdout and not rethrown, so callers
     * cannot detect it.
     */
    public void passOff(HttpServletRequest request, HttpServletResponse response, String URL){
        try {
            RequestDispatcher dispatcher =
                getServletContext().getRequestDispatcher(URL);
            dispatcher.forward(request, response);
            }
        catch (Exception e) {
            java.lang.System.out.println("EXCEPTION: QAServlet - "+e);
            }

    }

    
    /**
     * Loads the file from the home directory first and then the one from the working directory.
     * Properties.load overwrites matching keys, so the working-directory file wins when both
     * exist.
     */
    private void addProps( Properties ret, String filename ) {
		
		String home = System.getProperty( "user.home" );
		logger.debug( "user.home is '" +  home + "'" );
		
		
		// With no user.home, the home-directory copy is skipped and only the working-directory
		// copy is tried.
		if ( null != home ) {
			
			File f = new File( home + File.separator + filename );
			if ( f.exists() ) {
				logger.debug( "reading " + f + " first" );
				// try-with-resources closes the stream even when load throws. The error is logged
				// and loading continues with the next file.
				try (InputStream is = new FileInputStream(f)) {
					ret.load( is );
					
				}	catch( Exception e ) {
					logger.error( f + ": " + e );
				}
				
			}	else {
				logger.debug( f + ": is not a file" );
			}
		}
		
		// A relative name is resolved against the process's working directory.
		File f = new File( filename );
		if ( f.exists() ) {
			logger.debug( "now reading " + f );
			try (InputStream is = new FileInputStream(f)) {
				ret.load( is );
				
			}	catch( Exception e ) {
				logger.error( filename + ": " + e );
			}
		}	else {
			logger.debug( f + ": doesn't exist, moving on" );
		}
	}
}
