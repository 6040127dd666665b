/*
 * Validation checks run against existing vendor order data rather than creating rows. One test
 * finds orders whose title matches no gathering caption. The other joins each order to its event
 * row by title and compares location, date, setup start and setup complete with the event's start
 * time and duration. Both print every offending order through printOrder and fail once with the
 * count.
 */
package edu.cmu.radar.base.tests.validation;

import edu.cmu.radar.base.HibernateUtil;
import edu.cmu.radar.base.vendor.Order;
import edu.cmu.radar.base.vendor.User;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import junit.framework.TestCase;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.SessionFactory;

/**
 * JUnit unit test suite for the vendor.order table.
 */

public class VendorOrderTest extends TestCase {
    
    /**
     * Re-fetched from HibernateUtil in setUp before each test; both tests open their own sessions
     * from it.
     */
    private static SessionFactory sessionFactory;
	
	protected void setUp()
	{    
	    sessionFactory = HibernateUtil.getSessionFactory();
	}
	
	/*
	 * Check that all vendor orders' titles reference an existing event.
	 */
  public void testVendorEventCaptions()
  {
	  Session session = sessionFactory.openSession();
		session.beginTransaction();

		// HQL subquery: any order whose title is absent from all gathering captions is returned,
		// and an empty list means the test passes.
		Query q = session.createQuery("from edu.cmu.radar.base.vendor.Order as order "
				+ "where order.title not in (SELECT gathering.caption FROM edu.cmu.radar.base.Gathering as gathering)");
		List res = q.list();
		session.getTransaction().commit();
		session.close();

		if (res.size() > 0)
		{
		    Iterator it = res.iterator();
			while (it.hasNext()) 
			{
			    Order o = (Order)it.next();
			    System.out.println(printOrder(o));
			}
			
			StringBuffer msg = new StringBuffer();
			msg.append("Error: ");
			msg.append(res.size());
			msg.append(" vendor orders have invalid event names. See above for list.\n");
			fail(msg.toString());
		}
	}
	
    /*
     * Check that vendor orders match their associated event data
     * (location, date, setup start and setup complete times).
     */
  public void testVendorEventDetails() throws SQLException, ParseException {
	boolean ok;
	SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

	Session session = sessionFactory.openSession();
	Connection conn = session.connection();
	Statement stmt = conn.createStatement();	
	// Plain SQL over the session's JDBC connection. The join keeps only rows where the order title
	// equals the caption of a row with that meeting type, so orders with no such row are not
	// checked here.
	String q = "SELECT vo.id, vo.title, vo.location_id as voloc, ga.location_id as galoc, vo.startdate, vo.enddate, ga.meetingdate, vo.setupstart, ga.starttime, vo.setupcomplete, ga.duration, vo.type from vendor.order vo, cmradar.meetinghierarchy ga where ga.meetingtype='GG' AND vo.title=ga.caption";
	ResultSet rs = stmt.executeQuery(q);

	Vector res = new Vector();
	try {
	while (rs.next()) 
	{
		// ok collects all four checks, so a row that fails several prints several mismatch lines
		// but is added to res only once.
		ok = true;
		if (rs.getInt("voloc") != rs.getInt("galoc")) 
		{
			ok = false;
			System.out.println("Location mismatch");
		}
		Date vdate = rs.getDate("startdate");
		Date gdate = rs.getDate("meetingdate");
		if (!vdate.equals(gdate))
		{
			ok = false;
			System.out.println("Date mismatch");
		}
		// Parsing with HH:mm and getTime both yield times on the epoch day, so after and before
		// compare times of day only; for example, a setup start of 11:00 against an event start of
		// 10:30 is a start mismatch.
		vdate = sdf.parse(rs.getString("setupstart"));
		gdate = rs.getTime("starttime");
		if (vdate.after(gdate))
		{
			ok = false;
			System.out.println("Start mismatch");
		}
		vdate = sdf.parse(rs.getString("setupcomplete"));
		Calendar gc = Calendar.getInstance();
		gc.setTime(gdate);
		// Duration is added as seconds: a 10:00 start with duration 5400 ends at 11:30, so a setup
		// complete of 11:00 falls before it and is an end mismatch.
		gc.add(Calendar.SECOND, rs.getInt("duration"));
		gdate = gc.getTime();
		if (vdate.before(gdate))
		{
			ok = false;
			System.out.println("End mismatch");
		}

		if (!ok) 
		{
			// The order is rebuilt from the row's columns only for printing and counting; its id
			// is set separately below.
			Order o = new Order(
				null, rs.getString("title"), new Integer(rs.getInt("voloc")),
				rs.getDate("startdate"), rs.getDate("enddate"),
				rs.getString("setupstart"), rs.getString("setupcomplete"),
				rs.getString("type")	
			);
			o.setId(new Integer(rs.getInt("id")));
			System.out.println("Vendor: " + printOrder(o));				
			System.out.println("Event: location_id=" + rs.getString("galoc") + ", " + "date='" +
			rs.getString("meetingdate") + "'" + ", " + "startTime='" + rs.getString("starttime") + "'" +
			", " + "duration=" + rs.getInt("duration"));
      	    
			res.add(o);
		}
    }
	} finally {
		// Cleanup sits in finally, so the result set, statement and session close even when
		// parsing or a column read throws, and they close before fail runs.
		rs.close();
		stmt.close();
		session.close();
	}
    if (res.size() > 0)
    {
    	StringBuffer msg = new StringBuffer();
		msg.append("Error: ");
		msg.append(res.size());
		msg.append(" vendor orders do not match their event data.  See above for listing.\n");
		fail(msg.toString());
	}
  }
  
  /**
   * Builds a one-line summary of an order's id, title, location, start date and setup times; end
   * date and type are not included.
   */
  String printOrder(Order o)
  {
	StringBuilder sb = new StringBuilder();
	sb.append("id=").append(o.getId())
	.append(", " + "title='").append(o.getTitle()).append("'")
	.append(", " + "location=").append(o.getLocation()) 
	.append(", " + "startDate='").append(o.getStartDate()).append("'")
	.append(", " + "setupStart='").append(o.getSetupStart()).append("'")
	.append(", " + "setupComplete='").append(o.getSetupComplete()).append("'");
	return sb.toString();
  }
}
