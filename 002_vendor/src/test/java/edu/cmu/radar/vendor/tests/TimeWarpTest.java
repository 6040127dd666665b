/*
 * Tests TimeWarp against a PostgreSQL database by shifting stored dates forward and then back. It
 * inserts one row into schedule, one into securityRequests and two into rentalRequests (one
 * single-day, one multi-day), all dated 19 September 2005, and records the generated IDs. It then
 * constructs TimeWarp to move from that date to 22 May 2006, checks every date column, and runs
 * TimeWarp again with the arguments swapped to confirm the original values come back. All
 * statements share one connection with autocommit off, so on the normal path every change ends in
 * a rollback.
 */
package edu.cmu.radar.vendor.tests;

import edu.cmu.radar.vendor.TimeWarp;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Locale;

import junit.framework.TestCase;

public class TimeWarpTest extends TestCase {

  /**
   * The steps must run in order: insert and read IDs, warp forward, assert, warp back, assert,
   * then delete and roll back. Each assertion block depends on the state the step before it left
   * behind.
   */
  public void testTimeWarp(){

    try{
      System.out.println("Please note that this test will change some of the expected values in the TimeWarp output.");
      // The expected values show each date moving by the same interval, 245 days from Sep 19 2005
      // to May 22 2006. The multi-day end date traces as Sep 21 plus 245 days, which is May 24.
      String initialDate = "Sep 19 2005 GMT";
      String testDate = "May 22 2006 GMT";

      // Loads the PostgreSQL JDBC driver so DriverManager can resolve the URL. The currval calls
      // below are PostgreSQL sequence functions.
      Class.forName("org.postgresql.Driver").newInstance();
      Connection conn = DriverManager.getConnection(TimeWarp.setConnectString());
      // With autocommit off, the inserts, TimeWarp's updates and the deletes form one transaction
      // on this connection. TimeWarp is given the same connection, so it sees the uncommitted test
      // rows.
      conn.setAutoCommit(false);

      // The result sets are only ever read forward with next(), even though they are opened
      // scroll-insensitive and read-only.
      Statement stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY); 
      ResultSet rs = null;

  //unique ints with which these records are identified
      String updateTableTypeDateID = null;
      // IDs are kept as strings because they are spliced, in quotes, into the WHERE clauses of the
      // later queries.
      String updateTableTypeYMDID = null;
      String updateTableTypeMultiYMDOneID = null;
      String updateTableTypeMultiYMDTwoID = null;

  //insert record onto date table
      stmt.executeUpdate( "INSERT INTO schedule (date  , person_id, time, status, length ) VALUES ('2005-09-19'  , 0, '12:00', '', 0 );");
      // currval returns the value this session's sequence last produced, which is the id just
      // given to the schedule row. It has to be read right after that insert.
      rs = stmt.executeQuery("SELECT currval('schedule_id_seq');");
      rs.next();
      updateTableTypeDateID = rs.getString(1);
      rs.close();
  //insert record in security request table
      stmt.executeUpdate( "INSERT INTO securityRequests (eventYear, eventMonth, eventDayOfMonth  , pageLoaded, pageSubmitted, eventTitle, eventLocation, contactFirstName, contactLastName, contactEmail, crowdControl, trafficControl, parkingAssistance, vip, alcohol, numberSecurityStaff, securityClothing, startTime, endTime, location, funcServeAlcohol, funcGuardValuables, funcMaintainPerimeter, funcMonitorTraffic, funcOpenGarage, funcMaintainPresence, calculatedQuote ) VALUES ('2005', 'September', '19'  , '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '' );");
      // securityRequests and rentalRequests both take their IDs from vendor_order_seq. Each
      // currval must therefore follow its own insert directly, or it would return a later row's
      // ID.
      rs = stmt.executeQuery("SELECT currval('vendor_order_seq');");
      rs.next();
      updateTableTypeYMDID = rs.getString(1);
      rs.close();

  //insert record into equipment rental table with 'single' = null for multiday rental
      stmt.executeUpdate( "INSERT INTO rentalRequests (singleYear, singleMonth, singleDay, multStartYear, multStartMonth, multStartDay, multEndYear, multEndMonth, multEndDay  , pageLoaded, pageSubmitted, eventTitle, eventLocation, rentalType, contactFirstName, contactLastName, contactEmail, tent, tentSize, chairs, chairType, chairColor, staging, stagingSize, cocktailTables, cocktailTableSize, pipeDrape, pipeDrapeColor, pipeDrapeLength, banquetTables, banquetTableLength, roundTables, roundTableSize, privacyScreens, coatRack, rental1, rental2, rental3, quote1, quote2, quote3, tentType, setupComplete, breakdownStart ) VALUES ('null', 'null', 'null', '2005', '9', '19', '2005', '9', '21'  , '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '' );");
      // The single-date fields of this row hold the text 'null', not SQL NULL. The later
      // assertions compare against the string "null" and expect TimeWarp to leave these fields
      // unchanged.
      rs = stmt.executeQuery("SELECT currval('vendor_order_seq');");
      rs.next();
      updateTableTypeMultiYMDTwoID = rs.getString(1);
      rs.close();

  //insert record in equipment rental table with 'Mult' = null for one day rental
      stmt.executeUpdate( "INSERT INTO rentalRequests (singleYear, singleMonth, singleDay, multStartYear, multStartMonth, multStartDay, multEndYear, multEndMonth, multEndDay  , pageLoaded, pageSubmitted, eventTitle, eventLocation, rentalType, contactFirstName, contactLastName, contactEmail, tent, tentSize, chairs, chairType, chairColor, staging, stagingSize, cocktailTables, cocktailTableSize, pipeDrape, pipeDrapeColor, pipeDrapeLength, banquetTables, banquetTableLength, roundTables, roundTableSize, privacyScreens, coatRack, rental1, rental2, rental3, quote1, quote2, quote3, tentType, setupComplete, breakdownStart ) VALUES ('2005', '9', '19', 'null', 'null', 'null', 'null', 'null', 'null'  , '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '' );");
      // This second rentalRequests row is the reverse case: single date filled, all mult fields
      // set to the text 'null'.
      rs = stmt.executeQuery("SELECT currval('vendor_order_seq');");
      rs.next();
      updateTableTypeMultiYMDOneID = rs.getString(1);
      rs.close();
  //execute the time warp to future, on a machine whose language is not English
      Locale locale = Locale.getDefault();
      // German becomes the default locale while TimeWarp parses the English "Sep"/"May" date
      // strings and writes month names. The English results expected below check that this does
      // not depend on the default locale.
      Locale.setDefault(Locale.GERMAN);
      // The constructor does the whole update. The first array element is the date to move from,
      // and the second is the date to move to.
      new TimeWarp(new String[] {initialDate,testDate}, conn);
      Locale.setDefault(locale);
  //test updateTableTypeDate with ID
      rs = stmt.executeQuery("SELECT date FROM schedule WHERE id = '" + updateTableTypeDateID + "';");
      rs.next();
      // schedule.date reads back in ISO year-month-day form.
      assertEquals("failure on updateTableTypeDate", "2006-05-22", rs.getString(1));
      rs.close();

  //test updateTableTypeYMD with matching ID
      rs = stmt.executeQuery("SELECT eventYear, eventMonth, eventDayOfMonth  FROM securityRequests WHERE uniqueID = '" + updateTableTypeYMDID + "';");
      rs.next();
      assertEquals("failure on updateTableTypeYMD (eventYear)", "2006", rs.getString(1));
      // securityRequests stores the full English month name, while rentalRequests stores the month
      // as an unpadded number ("5").
      assertEquals("failure on updateTableTypeYMD (eventMonth)", "May", rs.getString(2));
      assertEquals("failure on updateTableTypeYMD (eventDayOfMonth)", "22", rs.getString(3));
      rs.close();
  //test updateTableTypeMultiYMD for multiday record
      rs = stmt.executeQuery("SELECT singleYear, singleMonth, singleDay, multStartYear, multStartMonth, multStartDay, multEndYear, multEndMonth, multEndDay  FROM rentalRequests WHERE uniqueID = '" + updateTableTypeMultiYMDTwoID + "';");
      rs.next();
      assertEquals("failure on updateTableTypeMultiYMD multi(singleYear)", "null", rs.getString(1));
      assertEquals("failure on updateTableTypeMultiYMD multi(singleMonth)", "null", rs.getString(2));
      assertEquals("failure on updateTableTypeMultiYMD multi(singleDay)", "null", rs.getString(3));
      // Start and end both shift by the same interval: Sep 19 becomes May 22 and Sep 21 becomes
      // May 24. This keeps the two-day span intact.
      assertEquals("failure on updateTableTypeMultiYMD multi(multStartYear)", "2006", rs.getString(4));
      assertEquals("failure on updateTableTypeMultiYMD multi(multStartMonth)", "5", rs.getString(5));
      assertEquals("failure on updateTableTypeMultiYMD multi(multStartDay)", "22", rs.getString(6));
      assertEquals("failure on updateTableTypeMultiYMD multi(multEndYear)", "2006", rs.getString(7));
      assertEquals("failure on updateTableTypeMultiYMD multi(multEndMonth)", "5", rs.getString(8));
      assertEquals("failure on updateTableTypeMultiYMD multi(multEndDay)", "24", rs.getString(9));
      rs.close();
  //test updateTableTypeMultiYMD with matching ID for single day rental
      rs = stmt.executeQuery("SELECT singleYear, singleMonth, singleDay, multStartYear, multStartMonth, multStartDay, multEndYear, multEndMonth, multEndDay  FROM rentalRequests WHERE uniqueID = '" + updateTableTypeMultiYMDOneID + "';");
      rs.next();
      // Only the single-day fields move, to 2006/5/22. The text 'null' mult fields must come
      // through untouched.
      assertEquals("failure on updateTableTypeMultiYMD single(singleYear)", "2006", rs.getString(1));
      assertEquals("failure on updateTableTypeMultiYMD single(singleMonth)", "5", rs.getString(2));
      assertEquals("failure on updateTableTypeMultiYMD single(singleDay)", "22", rs.getString(3));
      assertEquals("failure on updateTableTypeMultiYMD single(multStartYear)", "null", rs.getString(4));
      assertEquals("failure on updateTableTypeMultiYMD single(multStartMonth)", "null", rs.getString(5));
      assertEquals("failure on updateTableTypeMultiYMD single(multStartDay)", "null", rs.getString(6));
      assertEquals("failure on updateTableTypeMultiYMD single(multEndYear)", "null", rs.getString(7));
      assertEquals("failure on updateTableTypeMultiYMD single(multEndMonth)", "null", rs.getString(8));
      assertEquals("failure on updateTableTypeMultiYMD single(multEndDay)", "null", rs.getString(9));
      rs.close();

//change back to original time
      new TimeWarp(new String[] {testDate,initialDate}, conn);
//test updateTableTypeDate with ID
      rs = stmt.executeQuery("SELECT date FROM schedule WHERE id = '" + updateTableTypeDateID + "';");
      rs.next();
      // After the reverse warp, the schedule row must be back to its inserted value.
      assertEquals("failure on updateTableTypeDate", "2005-09-19", rs.getString(1));

  //test updateTableTypeYMD with matching ID
      rs = stmt.executeQuery("SELECT eventYear, eventMonth, eventDayOfMonth  FROM securityRequests WHERE uniqueID = '" + updateTableTypeYMDID + "';");
      rs.next();
      // The month name must return to "September", so the reverse warp also writes English month
      // names.
      assertEquals("failure on updateTableTypeYMD (eventYear)", "2005", rs.getString(1));
      assertEquals("failure on updateTableTypeYMD (eventMonth)", "September", rs.getString(2));
      assertEquals("failure on updateTableTypeYMD (eventDayOfMonth)", "19", rs.getString(3));
  //test updateTableTypeMultiYMD for multiday record
      rs = stmt.executeQuery("SELECT singleYear, singleMonth, singleDay, multStartYear, multStartMonth, multStartDay, multEndYear, multEndMonth, multEndDay  FROM rentalRequests WHERE uniqueID = '" + updateTableTypeMultiYMDTwoID + "';");
      rs.next();
      assertEquals("failure on updateTableTypeMultiYMD multi(singleYear)", "null", rs.getString(1));
      assertEquals("failure on updateTableTypeMultiYMD multi(singleMonth)", "null", rs.getString(2));
      assertEquals("failure on updateTableTypeMultiYMD multi(singleDay)", "null", rs.getString(3));
      // The multi-day row returns to a start of 2005/9/19 and an end of 2005/9/21.
      assertEquals("failure on updateTableTypeMultiYMD multi(multStartYear)", "2005", rs.getString(4));
      assertEquals("failure on updateTableTypeMultiYMD multi(multStartMonth)", "9", rs.getString(5));
      assertEquals("failure on updateTableTypeMultiYMD multi(multStartDay)", "19", rs.getString(6));
      assertEquals("failure on updateTableTypeMultiYMD multi(multEndYear)", "2005", rs.getString(7));
      assertEquals("failure on updateTableTypeMultiYMD multi(multEndMonth)", "9", rs.getString(8));
      assertEquals("failure on updateTableTypeMultiYMD multi(multEndDay)", "21", rs.getString(9));
      // This re-reads the single-day row; its single fields must return to 2005/9/19.
      rs = stmt.executeQuery("SELECT singleYear, singleMonth, singleDay, multStartYear, multStartMonth, multStartDay, multEndYear, multEndMonth, multEndDay  FROM rentalRequests WHERE uniqueID = '" + updateTableTypeMultiYMDOneID + "';");
      rs.next();
      assertEquals("failure on updateTableTypeMultiYMD single(singleYear)", "2005", rs.getString(1));
      assertEquals("failure on updateTableTypeMultiYMD single(singleMonth)", "9", rs.getString(2));
      assertEquals("failure on updateTableTypeMultiYMD single(singleDay)", "19", rs.getString(3));
      assertEquals("failure on updateTableTypeMultiYMD single(multStartYear)", "null", rs.getString(4));
      assertEquals("failure on updateTableTypeMultiYMD single(multStartMonth)", "null", rs.getString(5));
      assertEquals("failure on updateTableTypeMultiYMD single(multStartDay)", "null", rs.getString(6));
      assertEquals("failure on updateTableTypeMultiYMD single(multEndYear)", "null", rs.getString(7));
      assertEquals("failure on updateTableTypeMultiYMD single(multEndMonth)", "null", rs.getString(8));
      assertEquals("failure on updateTableTypeMultiYMD single(multEndDay)", "null", rs.getString(9));



  //delete test records
  stmt.executeUpdate("DELETE FROM schedule WHERE id = '" + updateTableTypeDateID + "';");
  stmt.executeUpdate("DELETE FROM securityRequests WHERE uniqueID = '" + updateTableTypeYMDID + "';");
  stmt.executeUpdate("DELETE FROM rentalRequests WHERE uniqueID = '" + updateTableTypeMultiYMDOneID + "';");
  stmt.executeUpdate("DELETE FROM rentalRequests WHERE uniqueID = '" + updateTableTypeMultiYMDTwoID + "';");

   stmt.close();
   // The rollback undoes the inserts, TimeWarp's updates and the deletes together, so none of them
   // reach the committed database.
   conn.rollback();
   conn.close();

  }catch (Exception e){
  e.printStackTrace();
  fail(e.toString());
  }



  }
}
