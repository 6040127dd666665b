/*
 * Runs the vendor quote cycle end to end: TestHarnessServlet takes a request form, then
 * QuoteAcceptedServlet or QuoteCancelServlet acts on the stored quote. Each servlet is called
 * through Spring mock objects against the vendor database, and a GreenMail SMTP server started by
 * setUp on a free port captures the mail. Each test tags its rows with a fresh contactFirstName,
 * so stored and count find only that test's rows without clearing tables. call checks that each
 * forward names a real page, and the other helpers read back the newest row, the last mail and row
 * counts.
 */
package edu.cmu.radar.vendor.tests;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.mail.internet.MimeMessage;
import javax.servlet.RequestDispatcher;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServlet;

import junit.framework.TestCase;

import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockRequestDispatcher;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;

import edu.cmu.radar.vendor.DatabaseConnectivity;
import edu.cmu.radar.vendor.QuoteAcceptedServlet;
import edu.cmu.radar.vendor.QuoteCancelServlet;
import edu.cmu.radar.vendor.TestHarnessServlet;

/** The quote cycle through the servlets as the container calls them, against the vendor database. */
public class QuoteServletsTest extends TestCase {
    /**
     * Answers No for each of the 24 equipment fields: every space becomes =No& and a final =No
     * closes the last name, so "wirelessMic lavalierMic" becomes wirelessMic=No&lavalierMic=No.
     */
    private static final String AV_NO = ("wirelessMic lavalierMic podiumMic panelMic podLaptopCon videoProj"
            + " compProj tvVCRDVD TV slideProj overheadProj easel pcLaptop appleLaptop flipCharts screen phones"
            + " faxMachine computerCon podium lecturn videotaping laserPointer externalSpeakers").replace(" ", "=No&") + "=No";
    /**
     * Every rental item set to No; a test swaps one pair with replace to ask for that item.
     */
    private static final String RENTAL_NO = "chairs=No&staging=No&cocktailTables=No&pipeDrape=No"
            + "&banquetTables=No&roundTables=No&privacyScreens=No&coatRack=No";
    private GreenMail mail;
    private String contact; // this test's contactFirstName, which finds its rows

    protected void setUp() {
        mail = new GreenMail(ServerSetupTest.SMTP.dynamicPort());
        mail.start();
        // Must be set before any servlet sends mail, so the sends reach this server's port.
        System.setProperty("mail.smtp.port", String.valueOf(mail.getSmtp().getPort()));
        // The nanosecond clock makes the name differ from run to run, so rows left by earlier runs
        // do not match.
        contact = "t" + System.nanoTime();
    }

    protected void tearDown() {
        mail.stop();
        // Cleared so tests outside this class do not send to a stopped server's port.
        System.clearProperty("mail.smtp.port");
    }

    // Calls the servlet as the container does; a forward commits the response, as it does there,
    // and must reach a page of the web application.
    private MockHttpServletResponse call(HttpServlet servlet, String query) throws Exception {
        MockServletContext context = new MockServletContext() {
            public RequestDispatcher getRequestDispatcher(String path) {
                return new MockRequestDispatcher(path) {
                    public void forward(ServletRequest request, ServletResponse response) {
                        super.forward(request, response);
                        ((MockHttpServletResponse) response).setCommitted(true);
                    }
                };
            }
        };
        // The servlet and the request are both given this context.
        servlet.init(new MockServletConfig(context));
        MockHttpServletRequest request = new MockHttpServletRequest(context, "GET",
                "/myapp/" + servlet.getClass().getSimpleName());
        for (String pair : query.split("&")) {
            // Splitting at the first = keeps values that themselves contain =; a pair without =
            // would throw on kv[1], and values are passed as written, with no URL decoding.
            String[] kv = pair.split("=", 2);
            request.addParameter(kv[0], kv[1]);
        }
        MockHttpServletResponse response = new MockHttpServletResponse();
        servlet.service(request, response);
        String page = response.getForwardedUrl();
        // A forward must name an existing file under src/main/webapp once its query string is cut
        // off, and no forward at all is also accepted; the path is relative to the working
        // directory, so this passes only when run from the module root.
        assertTrue(page, page == null || new File("src/main/webapp" + page.split("\\?")[0]).isFile());
        return response;
    }

    private String submit(String query) throws Exception {
        // Adds the fields every request type shares, including apostrophes in the title and last
        // name that must get through to storage and mail.
        return call(new TestHarnessServlet(), query + "&eventTitle=Ann's Demo&eventLocation=Hall&eventMonth=May"
                + "&eventDayOfMonth=1&eventYear=2025&setupComplete=09:00&breakdownStart=12:00&contactFirstName="
                + contact + "&contactLastName=O'Brien&contactEmail=ann@example.com&pageLoad=L&pageSubmit=S"
                + System.nanoTime()).getForwardedUrl();
    }

    // uniqueID, quoteID and quoteAccepted of this test's latest request
    private String[] stored(String table) throws Exception {
        // Newest first by uniqueID, so the first row is this test's latest request.
        ResultSet rs = query("SELECT uniqueID, quoteID, quoteAccepted FROM " + table
                + " WHERE contactFirstName = ? ORDER BY uniqueID DESC", contact);
        // A contact with no row fails the test here.
        assertTrue(rs.next());
        return new String[] {rs.getString(1), rs.getString(2), rs.getString(3)};
    }

    private ResultSet query(String sql, String value) throws Exception {
        // Each call opens its own connection and binds value as the only parameter, so sql must
        // hold exactly one ?.
        Connection c = new DatabaseConnectivity().setupDBConnection();
        PreparedStatement ps = c.prepareStatement(sql);
        ps.setString(1, value);
        return ps.executeQuery();
    }

    // body of the last mail, which went to the contact with this subject
    private String lastMail(String subject) throws Exception {
        MimeMessage[] sent = mail.getReceivedMessages();
        // Only the newest message is checked, and an empty inbox throws
        // ArrayIndexOutOfBoundsException here.
        MimeMessage last = sent[sent.length - 1];
        assertEquals(subject, last.getSubject());
        assertEquals("ann@example.com", last.getAllRecipients()[0].toString());
        // Carriage returns are stripped so that bodies compare with plain \n line ends.
        return ((String) last.getContent()).replace("\r", "");
    }

    private int count(String sql, String value) throws Exception {
        // sql is everything after FROM: a table and a WHERE clause with one ?.
        ResultSet rs = query("SELECT count(*) FROM " + sql, value);
        rs.next();
        return rs.getInt(1);
    }

    public void testAudioVisualRequest() throws Exception {
        assertEquals("/webForms/VendorRequestComplete.jsp",
                submit("requestType=audioVisual&eventSource=AVForm.htm&AV1=Yes&AV3=Yes&cdPlayer=Yes&quantCDPlayer=2&" + AV_NO));
        String[] row = stored("audioVisualRequests");
        // The quote ID is the request type followed by the row's uniqueID, for example
        // audioVisual42 for row 42.
        assertEquals("audioVisual" + row[0], row[1]);
        // One audio-visual submission with two vendors chosen sends two mails, and the last one
        // goes to the contact.
        assertEquals(2, mail.getReceivedMessages().length);
        String body = lastMail("A/V Request Submission");
        assertTrue(body.endsWith("/myapp/webForms/AV/FlagstaffAVQuote.jsp?eventSource=AVForm.htm&uniqueID=" + row[0]));
        // A CD player quantity of 2 must give a price other than zero.
        assertFalse(body.contains("Quoted price: $0\n"));
        // Two injected messages point at this request's uniqueID, one more sign that both AV1 and
        // AV3 were reached.
        assertEquals(2, count("messageInjection WHERE message LIKE ?", "%uniqueID=" + row[0]));
        // A submission leaves one log row whose description is the quote ID; testAcceptQuote
        // expects a second one after an accept.
        assertEquals(1, count("log WHERE description = ?", row[1]));
        try { // a quantity that is not a number is not stored: no mail for an earlier request's id
            // A quantity of "two" cannot be stored as a number, so the servlet must throw
            // IllegalStateException instead of completing.
            submit("requestType=audioVisual&eventSource=AVForm.htm&AV1=Yes&cdPlayer=No&quantCDPlayer=two&" + AV_NO);
            fail("not stored, yet completed");
        } catch (IllegalStateException e) {
            // The count is still two, so no mail went out for the request that was not stored.
            assertEquals(2, mail.getReceivedMessages().length);
        }
    }

    public void testRentalRequest() throws Exception {
        assertEquals("/webForms/VendorRequestComplete.jsp", submit("requestType=rentals&rentalType=singleDay"
                + "&singleMonth=5&singleDay=1&singleYear=2025&rental2=Yes&tent=Yes&tentSize=1&tentType=1&tentQuantity=1&"
                + RENTAL_NO.replace("chairs=No", "chairs=Yes&chairQuantity=40&chairType=1&chairColor=Burgundy with gold trim")));
        String[] row = stored("rentalRequests");
        assertEquals("rentals" + row[0], row[1]);
        // The link names RentalForm.htm as its source although the query sent no eventSource.
        assertTrue(lastMail("Rental Request Submission").endsWith("RentFromUsQuote.jsp?eventSource=RentalForm.htm&uniqueID=" + row[0]));
    }

    public void testSecurityRequest() throws Exception {
        String page = submit("requestType=security&numberSecurityStaff=2&startTime=22:00&endTime=02:00");
        String[] row = stored("securityRequests");
        // Security forwards straight to its quote page; with no eventSource sent, the link carries
        // the text null.
        assertEquals("/webForms/Security/SecurityQuote.jsp?eventSource=null&uniqueID=" + row[0], page);
        assertEquals("security" + row[0], row[1]);
        // The shift crosses midnight, 22:00 to 02:00, and the stored quote for two staff is 160.
        assertEquals(1, count("securityRequests WHERE calculatedQuote = '160' AND contactFirstName = ?", contact));
    }

    public void testCateringRequest() throws Exception {
        // catering1 alone, with 10 meals of selection 1 and 2 vegan meals.
        assertEquals("/webForms/VendorRequestComplete.jsp", submit("requestType=catering&catering1=Yes&quantMeals=10"
                + "&selection=1&vegan=Yes&quantVegan=2&vegetarian=No&atkins=No&kosher=No"));
        String[] row = stored("cateringRequests");
        assertEquals("catering" + row[0], row[1]);
        assertTrue(lastMail("Catering Request Submission").endsWith("MaximalQuote.jsp?eventSource=CateringForm.htm&uniqueID=" + row[0]));
    }

    public void testFloralRequest() throws Exception {
        // Floral submissions forward to their own static completion page and not to the shared
        // JSP.
        assertEquals("/webForms/FloralRequestComplete.htm", submit("requestType=floral&vendorID=floral1"
                + "&item1=Yes&quantItem1=2&sizeItem1=Small&item2=No&item3=No&item4=No"));
        String[] row = stored("floralRequests");
        assertEquals("floral" + row[0], row[1]);
        assertTrue(lastMail("Floral Request Submission").endsWith("AdamsQuote.jsp?eventSource=FloralForm.htm&uniqueID=" + row[0]));
    }

    public void testAcceptQuote() throws Exception {
        // All three caterers are asked, so each can accept in turn.
        submit("requestType=catering&catering1=Yes&catering2=Yes&catering3=Yes&quantMeals=5&selection=2&vegan=No&vegetarian=No&atkins=No&kosher=No");
        String[] row = stored("cateringRequests");
        assertEquals("/webForms/Catering/PghComplete.jsp", call(new QuoteAcceptedServlet(), "vendorID=catering2&uniqueID="
                + row[0] + "&quoteID=" + row[1] + "&eventSource=PghQuote.jsp&pageLoad=L&pageSubmit=S").getForwardedUrl());
        // quoteAccepted now names the accepting vendor.
        assertEquals("catering2", stored("cateringRequests")[2]);
        assertTrue(lastMail("Catering Quote Accepted").endsWith("/myapp/webForms/Catering/PghReviewQuote.jsp?uniqueID=" + row[0]));
        // The accept adds a second log row for this quote ID, after the submission's.
        assertEquals(2, count("log WHERE description = ?", row[1]));
        for (String vendor : new String[] {"catering1", "catering3"})
            call(new QuoteAcceptedServlet(), "vendorID=" + vendor + "&uniqueID=" + row[0] + "&quoteID=" + row[1]
                    + "&eventSource=Q&pageLoad=L&pageSubmit=S");
        // Later accepts append to quoteAccepted in call order, separated by a comma and a space,
        // instead of replacing it.
        assertEquals("catering2, catering1, catering3", stored("cateringRequests")[2]);
    }

    public void testCancelQuote() throws Exception {
        submit("requestType=rentals&rentalType=singleDay&singleMonth=5&singleDay=1&singleYear=2025&rental1=Yes&tent=No&" + RENTAL_NO);
        String[] row = stored("rentalRequests");
        assertEquals("/webForms/Rental/SpeedyCancelQuote.jsp", call(new QuoteCancelServlet(), "vendorID=rental1&uniqueID="
                + row[0] + "&quoteID=" + row[1] + "&eventSource=SpeedyReviewQuote.jsp&pageLoad=L&pageSubmit=S").getForwardedUrl());
        // Cancelling replaces quoteAccepted with CANCELLED.
        assertEquals("CANCELLED", stored("rentalRequests")[2]);
        assertTrue(lastMail("Rental Quote Cancelled").contains("Order Id:\t" + row[0]));
    }

    public void testModifyQuote() throws Exception {
        String av = "requestType=audioVisual&eventSource=AVForm.htm&AV1=Yes&cdPlayer=Yes&quantCDPlayer=1&" + AV_NO;
        submit(av);
        String quoteID = stored("audioVisualRequests")[1];
        // Resubmitting with quoteModification=yes and the old quoteID forwards to the modify page,
        // and the newest row for this contact still carries that same quote ID.
        assertEquals("/webForms/AV/CMUAVModifySubmitted.jsp", submit(av + "&quoteModification=yes&quoteID=" + quoteID));
        assertEquals(quoteID, stored("audioVisualRequests")[1]);
        // substring(11) drops "audioVisual", 11 characters, so the mail shows the bare uniqueID as
        // the order id.
        assertTrue(lastMail("A/V Request Submission").contains("Order Id: " + quoteID.substring(11) + "\n"));
    }

    public void testDatabaseUnreachable() {
        // Points the vendor connection at port 1, where no database is expected to answer.
        System.setProperty("radar.vendor.jdbc.port", "1");
        try {
            DatabaseConnectivity db = new DatabaseConnectivity();
            // With no connection, an insert reports -1 and a query returns null instead of
            // throwing.
            assertEquals(-1, db.submitInsertQuery(db.setupLogUpdate(), "Form", "L", "S", "none"));
            assertNull(db.submitQuery("SELECT * FROM log"));
        } finally {
            // Cleared in finally so that later tests connect on the usual port.
            System.clearProperty("radar.vendor.jdbc.port");
        }
    }

    public void testUnknownRequestType() throws Exception {
        // An unmatched requestType writes an apology as the response text instead of forwarding,
        // which call accepts because it allows a null forward.
        assertTrue(call(new TestHarnessServlet(), "requestType=boats").getContentAsString()
                .startsWith("I couldn't match the value to anything specifed, sorry!"));
    }
}
