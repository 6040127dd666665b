package edu.cmu.radar.vendor;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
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

import org.apache.log4j.Logger;

/**
 * This is a servlet called any time a quote is accepted by a user.
 * It handles the acceptance for each vendor type (security, rental, av, floral and catering)
 * and forwards to the vendor specific completion page.
 */

public class QuoteAcceptedServlet extends HttpServlet {
  private static Properties props = null;
  
  /**
   * Class logger
   */
  private static Logger logger = Logger.getLogger(QuoteAcceptedServlet.class);

  // Database
  DatabaseConnectivity db;

  // Random number generator
  Random rng = new Random();

  // Objects for Accepting Quotes
  String contactEmail;
  sendEmail pushEmail;

  // Unique ID
  String uniqueID = new String();

  // Vendor ID
  String vendorID = new String();

  // Mail server
  String mailServer = "mail.vendor.example";

  // Other
  String query = new String();
  StringBuffer baseURL;
  String bURL;

  // synchronized: the request's state is kept in the fields above
  public synchronized void doGet(HttpServletRequest request,
                    HttpServletResponse response)
      throws ServletException, IOException {
    System.out.println("-----------------\nQuoteAcceptedServlet Processing Started\n-----------------");

    // Instantiate objects
    pushEmail = new sendEmail();
    db = new DatabaseConnectivity();

    // Get the Base URL
    baseURL = request.getRequestURL();
    String[] URLSplit = (baseURL.toString()).split("/myapp/");
    bURL = URLSplit[0];

    // Get the Vendor ID and Unique ID
    vendorID = request.getParameter("vendorID");
    uniqueID = request.getParameter("uniqueID");

    // Regardless of the vendor type, process the request and send back a JSP
    processRequest(vendorID, uniqueID, request, response);
  }

  // Process the request to accept a quote and set up the vendor type
  public void processRequest(String vendorID, String uniqueID,
                             HttpServletRequest request,
                             HttpServletResponse response) {
    String[] data = getIMAPData();
    // Determine the vendor type and process accordingly
    if (vendorID.startsWith("security")) {
      securityProcessing(vendorID, data, uniqueID, request, response);
    }
    if (vendorID.startsWith("rental")) {
      rentalProcessing(vendorID, data, uniqueID, request, response);
    }
    if (vendorID.startsWith("AV")) {
      AVProcessing(vendorID, data, uniqueID, request, response);
    }
    if (vendorID.startsWith("catering")) {
      cateringProcessing(vendorID, data, uniqueID, request, response);
    }
    if (vendorID.startsWith("floral")) {
      floralProcessing(vendorID, data, uniqueID, request, response);
    }
  }
  
  public String[] getIMAPData() {
	ResourceBundle rb = null;
	try {
      rb = ResourceBundle.getBundle("properties/vendorDB");
    } catch (Exception e) {
    }
	String[] data = new String[3];
	data[0] = getValueForKey(rb, "", "radar.vendor.imap.user");
    data[1] = getValueForKey(rb, "", "radar.vendor.imap.password");;
	data[2] = getValueForKey(rb, "", "radar.vendor.imap.host");;
	return data;
  }
  
  public String getValueForKey(ResourceBundle rb, String defaultValue,
          String key) {
			String result = null;

			if (props == null) {
			props = new Properties(System.getProperties());
			addProps(props, "radar.properties");
			addProps(props, "user.properties");
			}
			//
			// check Properties first
			//
			result = props.getProperty(key);
			//
			// otherwise check the .properties file
			//
			if (result == null) {
			try {
			result = rb.getString(key);
			} catch (Exception e) {
			result = null;
			}
			}
			//
			// if that doesn't, return the default value
			//
			if (result == null)
			return defaultValue;
			else
			return result;
			}

  // Retrieve information about the delay
  public int[] getSessionTime() {
    int minutes = 0, seconds = 0;
    ResultSet rs;
    String query = "SELECT * FROM sessionTime";

    // Retrieve session time from database
    rs = db.submitQuery(query);

    // Get result
    try {
      while (rs.next()) {
        minutes = rs.getInt(1);
        seconds = rs.getInt(2);
      }
    } catch (SQLException e) {
      System.out.println("EXECPTION: PAMServlet:resultOpen: " + e);
    }
    int[] sessionTime = new int[2];
    sessionTime[0] = minutes;
    sessionTime[1] = seconds;

    return sessionTime;
  }

  // Check to see if any other vendors have accepted a quote
  public String checkQuoteAcceptance(String requestTable) {
    String query =
        "SELECT quoteAccepted FROM " + requestTable + " WHERE uniqueID = ?";
    String value = db.submitQASQuery(query, uniqueID);
    if (value != null && !value.equals("") && !value.equals(null))
      return value + ", " + vendorID;
    else
      return vendorID;
  }

  // Security service provider processing for accepting a quote
  public void securityProcessing(String vendorID, String[] data, String uniqueID,
                                 HttpServletRequest request,
                                 HttpServletResponse response) {
    // Vendor specific variables
    String subject = "Security Quote Accepted";
    String URL = "null";

    // Retrieve the session time
    int[] sessionTime = getSessionTime();
    int minutes = sessionTime[0];

    // Get the quote acceptance message
    SecurityAcceptQuote saq = new SecurityAcceptQuote(uniqueID, vendorID, bURL);
    // Retrieve the From information for the vendor
    Vector vendorVector = db.submitQuery(db.setupQuery(vendorID), 1, vendorID);
    String from = (String)vendorVector.get(0) + "<" +
        (String)vendorVector.get(1) + ">";
    String messageBody = (String)vendorVector.get(2) + "\n\n" + saq.
        messageBody;

    // Contact Email
    String contactEmail = saq.contactEmail;

    // Determine the delay
    int offset = rng.nextInt(15);
    minutes = minutes + offset + Integer.valueOf( (String)vendorVector.get(3)).
        intValue();

    // Update the user's request
    query = "UPDATE " + "securityRequests" +
        " SET quoteAccepted = 'Yes' where uniqueID = ?";
    db.submitQuery(query, 3, uniqueID);

    // Send message
    db.insertNewMessage( (String)vendorVector.get(0), (String)vendorVector.get(1), messageBody, minutes,
                        sessionTime[1]);

    // Send the email
    pushEmail.sendMail(data[0],data[1],data[2], "<" + contactEmail + ">", from,
                       subject, messageBody);

    // Register the Log
    db.submitInsertQuery(db.setupLogUpdate(), request.getParameter("eventSource"),
                                           request.getParameter("pageLoad"),
                                           request.getParameter("pageSubmit"),
                                           request.getParameter("quoteID"));

    // Setup the completion page
    URL = "/webForms/Security/SecurityComplete.jsp";

    // Forward to the completion page
    passOff(request, response, URL);
  }

  // Rental service provider processing for accepting a quote
  public void rentalProcessing(String vendorID, String[] data, String uniqueID,
                               HttpServletRequest request,
                               HttpServletResponse response) {
    // Vendor specific variables
    String subject = "Rental Quote Accepted";
    String URL = "null";

    // Retrieve the session time
    int[] sessionTime = getSessionTime();
    int minutes = sessionTime[0];

    // Get the quote acceptance message
    RentalAcceptQuote raq = new RentalAcceptQuote(uniqueID, vendorID, bURL);
    // Retrieve the From information for the vendor
    Vector vendorVector = db.submitQuery(db.setupQuery(vendorID), 1, vendorID);
    String from = (String)vendorVector.get(0) + "<" +
        (String)vendorVector.get(1) + ">";
    String messageBody = raq.messageBody;

    // Contact Email
    String contactEmail = raq.contactEmail;

    // Update the user's request
    query = "UPDATE " + "rentalRequests" +
        " SET quoteAccepted = ? where uniqueID = ?";
    db.submitQuery(query, 3, checkQuoteAcceptance("rentalRequests"), uniqueID);

    // Determine the delay
    int offset = rng.nextInt(15);
    minutes = minutes + offset + Integer.valueOf( (String)vendorVector.get(3)).
        intValue();

    // Send message
    db.insertNewMessage((String)vendorVector.get(0), (String)vendorVector.get(1), messageBody, minutes,
                        sessionTime[1]);

    // Send the email
    pushEmail.sendMail(data[0],data[1],data[2], "<" + contactEmail + ">", from,
                       subject, messageBody);

    // Register the Log
    db.submitInsertQuery(db.setupLogUpdate(), request.getParameter("eventSource"),
                                           request.getParameter("pageLoad"),
                                           request.getParameter("pageSubmit"),
                                           request.getParameter("quoteID"));

    // Setup the completion page
    // Vendor Specific Information
    if (vendorID.equals("rental1"))
      URL = "/webForms/Rental/SpeedyComplete.jsp";
    if (vendorID.equals("rental2"))
      URL = "/webForms/Rental/RentFromUsComplete.jsp";
    if (vendorID.equals("rental3"))
      URL = "/webForms/Rental/ClassicComplete.jsp";

    // Forward to the completion page
    passOff(request, response, URL);
  }

  // AV service provider processing for accepting a quote
  public void AVProcessing(String vendorID, String[] data, String uniqueID,
                           HttpServletRequest request,
                           HttpServletResponse response) {
    // Vendor specific variables
    String subject = "Audio Visual Quote Accepted";
    String URL = "null";

    // Retrieve the session time
    int[] sessionTime = getSessionTime();
    int minutes = sessionTime[0];

    // Get the quote acceptance message
    AVAcceptQuote avq = new AVAcceptQuote(uniqueID, vendorID, bURL);
    // Retrieve the From information for the vendor
    Vector vendorVector = db.submitQuery(db.setupQuery(vendorID), 1, vendorID);
    String from = (String)vendorVector.get(0) + "<" +
        (String)vendorVector.get(1) + ">";
    String messageBody = avq.messageBody;

    // Contact Email
    contactEmail = avq.contactEmail;

    // Update the user's request
    query = "UPDATE " + "audioVisualRequests" +
        " SET quoteAccepted = ? where uniqueID = ?";
    db.submitQuery(query, 3, checkQuoteAcceptance("audioVisualRequests"), uniqueID);

    // Determine the delay
    int offset = rng.nextInt(15);
    minutes = minutes + offset + Integer.valueOf( (String)vendorVector.get(3)).
        intValue();

    // Send message
    db.insertNewMessage( (String)vendorVector.get(0), (String)vendorVector.get(1), messageBody, minutes,
                        sessionTime[1]);

    // Send the email
    pushEmail.sendMail(data[0],data[1],data[2], "<" + contactEmail + ">", from,
                       subject, messageBody);

    // Register the Log
    db.submitInsertQuery(db.setupLogUpdate(), request.getParameter("eventSource"),
                                           request.getParameter("pageLoad"),
                                           request.getParameter("pageSubmit"),
                                           request.getParameter("quoteID"));

    // Setup the completion page
    // Vendor Specific Information
    if (vendorID.equals("AV1"))
      URL = "/webForms/AV/CMUAVComplete.jsp";
    if (vendorID.equals("AV2"))
      URL = "/webForms/AV/ConferComplete.jsp";
    if (vendorID.equals("AV3"))
      URL = "/webForms/AV/FlagstaffAVComplete.jsp";

    // Forward to the completion page
    passOff(request, response, URL);
  }

  // Catering service provider processing for accepting a quote
  public void cateringProcessing(String vendorID, String[] data, String uniqueID,
                                 HttpServletRequest request,
                                 HttpServletResponse response) {
    // Vendor specific variables
    String subject = "Catering Quote Accepted";
    String URL = "null";

    // Retrieve the session time
    int[] sessionTime = getSessionTime();
    int minutes = sessionTime[0];

    // Get the quote acceptance message
    CateringAcceptQuote caq = new CateringAcceptQuote(uniqueID, vendorID, bURL);
    // Retrieve the From information for the vendor
    Vector vendorVector = db.submitQuery(db.setupQuery(vendorID), 1, vendorID);
    String from = (String)vendorVector.get(0) + "<" +
        (String)vendorVector.get(1) + ">";
    String messageBody = caq.messageBody;

    // Contact Email
    contactEmail = caq.contactEmail;

    // Update the user's request
    query = "UPDATE " + "cateringRequests" +
        " SET quoteAccepted = ? where uniqueID = ?";
    db.submitQuery(query, 3, checkQuoteAcceptance("cateringRequests"), uniqueID);

    // Determine the delay
    int offset = rng.nextInt(15);
    minutes = minutes + offset + Integer.valueOf( (String)vendorVector.get(3)).
        intValue();

    // Send message
    db.insertNewMessage( (String)vendorVector.get(0), (String)vendorVector.get(1), messageBody, minutes,
                        sessionTime[1]);

    // Send the email
    pushEmail.sendMail(data[0],data[1],data[2], "<" + contactEmail + ">", from,
                       subject, messageBody);

    // Register the Log
    db.submitInsertQuery(db.setupLogUpdate(), request.getParameter("eventSource"),
                                           request.getParameter("pageLoad"),
                                           request.getParameter("pageSubmit"),
                                           request.getParameter("quoteID"));

    // Setup the completion page
    // Vendor Specific Information
    if (vendorID.equals("catering1"))
      URL = "/webForms/Catering/MaximalComplete.jsp";
    if (vendorID.equals("catering2"))
      URL = "/webForms/Catering/PghComplete.jsp";
    if (vendorID.equals("catering3"))
      URL = "/webForms/Catering/BBreakComplete.jsp";

    // Forward to the completion page
    passOff(request, response, URL);
  }

  // Floral service provider processing for accepting a quote
  public void floralProcessing(String vendorID, String[] data, String uniqueID,
                               HttpServletRequest request,
                               HttpServletResponse response) {
    // Vendor specific variables
    String subject = "Floral Quote Accepted";
    String URL = "null";

    // Retrieve the session time
    int[] sessionTime = getSessionTime();
    int minutes = sessionTime[0];

    // Get the quote acceptance message
    FloralAcceptQuote faq = new FloralAcceptQuote(uniqueID, vendorID, bURL);
    // Retrieve the From information for the vendor
    Vector vendorVector = db.submitQuery(db.setupQuery(vendorID), 1, vendorID);
    String from = (String)vendorVector.get(0) + "<" +
        (String)vendorVector.get(1) + ">";
    String messageBody = faq.messageBody;

    // Contact Email
    contactEmail = faq.contactEmail;

    // Update the user's request
    query = "UPDATE " + "floralRequests" +
        " SET quoteAccepted = ? where uniqueID = ?";
    db.submitQuery(query, 3, checkQuoteAcceptance("floralRequests"), uniqueID);

    // Determine the delay
    int offset = rng.nextInt(15);
    minutes = minutes + offset + Integer.valueOf( (String)vendorVector.get(3)).
        intValue();

    // Send message
    db.insertNewMessage( (String)vendorVector.get(0), (String)vendorVector.get(1), messageBody, minutes,
                        sessionTime[1]);

    // Send the email
    pushEmail.sendMail(data[0],data[1],data[2], "<" + contactEmail + ">", from,
                       subject, messageBody);

    // Register the Log
    db.submitInsertQuery(db.setupLogUpdate(), request.getParameter("eventSource"),
                                           request.getParameter("pageLoad"),
                                           request.getParameter("pageSubmit"),
                                           request.getParameter("quoteID"));

    // Setup the completion page
    // Vendor Specific Information
    if (vendorID.equals("floral1"))
      URL = "/webForms/Floral/AdamsComplete.jsp";
    if (vendorID.equals("floral2"))
      URL = "/webForms/Floral/CanalComplete.jsp";
    if (vendorID.equals("floral3"))
      URL = "/webForms/Floral/LilliComplete.jsp";

    // Forward to the completion page
    passOff(request, response, URL);
  }

  // Used to forward onto the next page
  public void passOff(HttpServletRequest request, HttpServletResponse response,
                      String URL) {
    try {
      RequestDispatcher dispatcher =
          getServletContext().getRequestDispatcher(URL);
      dispatcher.forward(request, response);
    }
    catch (Exception e) {
      System.out.println("EXCEPTION: QAServlet - " + e);
    }
  }
  
  private void addProps(Properties ret, String filename) {
	    String home = System.getProperty("user.home");
	    logger.debug("user.home is '" + home + "'");
	    if (null != home) {
	      File f = new File(home + File.separator + filename);
	      if (f.exists()) {
	        logger.debug("reading " + f + " first");
	        try (InputStream is = new FileInputStream(f)) {
	          ret.load(is);
	        } catch (Exception e) {
	          logger.error(f + ": " + e);
	        }
	      } else
	        logger.debug(f + ": is not a file");
	    }
	    File f = new File(filename);
	    if (f.exists()) {
	      logger.debug("now reading " + f);
	      try (InputStream is = new FileInputStream(f)) {
	        ret.load(is);
	      } catch (Exception e) {
	        logger.error(filename + ": " + e);
	      }
	    } else
	      logger.debug(f + ": doesn't exist, moving on");
	  }
}
