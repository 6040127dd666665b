/*
 * Checks parking and towncar pricing from request vectors laid out by index, and the accept
 * messages built from request rows already in the vendor database. The request helper pads every
 * unused slot with an empty string. Stored requests are read by their IDs. Newly inserted requests
 * are found again by taking the highest uniqueID.
 */
package edu.cmu.radar.vendor.tests;

import edu.cmu.radar.vendor.DatabaseConnectivity;
import edu.cmu.radar.vendor.ParkingAcceptQuote;
import edu.cmu.radar.vendor.ParkingQuote;
import edu.cmu.radar.vendor.TowncarAcceptQuote;
import edu.cmu.radar.vendor.TowncarQuote;

import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Vector;

import junit.framework.TestCase;

/** Quotes from the stored rates, messages from the stored requests 9001 and 9002. */
public class ParkingTowncarTest extends TestCase {

  /**
   * Fills size slots with empty strings, then overwrites the slots from at onward with values, so
   * each test sets only the indexes the priced code reads; at plus values.length must not exceed
   * size or set throws.
   */
  private Vector request(int size, int at, String[] values) {
    Vector v = new Vector();
    for (int i = 0; i < size; i++) {
      v.add("");
    }
    for (int i = 0; i < values.length; i++) {
      v.set(at + i, values[i]);
    }
    return v;
  }

  public void testParkingQuote() {
    // 12 spaces at 10, 4 passes at 5 and a traffic guard at 75
    assertEquals(215, new ParkingQuote(request(15, 7, new String[] {"12", "East Garage", "Yes", "4", "Yes"})).calculateQuote());
    // With both Yes fields set to No, only the spaces count: 12 at 10 gives 120.
    assertEquals(120, new ParkingQuote(request(15, 7, new String[] {"12", "East Garage", "No", "4", "No"})).calculateQuote());
  }

  public void testParkingAcceptQuote() throws Exception {
    String body = new ParkingAcceptQuote("9001", "parking").messageBody;
    assertTrue(body.contains("Parking Location:\tEast Garage\n"));
    assertTrue(body.contains("Quote Total:\t$215\n"));
    // The body closes with the review link for the same request id.
    assertTrue(body.endsWith("uniqueID=9001"));
    try {
      // An id with no stored row must fail in the constructor instead of yielding an empty body.
      new ParkingAcceptQuote("9999", "parking");
      fail("a request that is not stored has no message");
    } catch (IllegalStateException e) {
    }
    // a request stored as the insert stores it
    new DatabaseConnectivity().insertParkingData(request(15, 0, new String[] {"Fair", "Hall", "2005-11-15", "Jo",
        "O'Neil", "412", "jo@radar.example", "3", "West Garage", "No", "0", "No", "L", "S", "30"}));
    // The apostrophe in the last name must survive the insert and the read back unchanged.
    assertTrue(new ParkingAcceptQuote(newest("parkingRequests"), "parking").messageBody.contains("Contact Last Name:\tO'Neil\n"));
  }

  // uniqueID of the latest request in the table
  private String newest(String table) throws Exception {
    // Relies on uniqueID growing with each insert, so the maximum is the row just stored.
    ResultSet rs = new DatabaseConnectivity().submitQuery("SELECT max(uniqueID) FROM " + table);
    rs.next();
    return rs.getString(1);
  }

  public void testTowncarQuote() {
    // 9:00 to 11:30 counts 2 hours; minimums are 3, 2 and 4 hours at 55, 65 and 45
    int[] q = new TowncarQuote(request(32, 20, new String[] {"9:00", "11:30"})).calculateQuote();
    // Two hours is at or below every minimum, so each company charges its minimum: 3 × 55 = 165, 2
    // × 65 = 130, 4 × 45 = 180.
    assertEquals("[165, 130, 180]", Arrays.toString(q));
    q = new TowncarQuote(request(32, 20, new String[] {"8:00", "13:00"})).calculateQuote();
    // Five hours is above every minimum, so each rate applies to all five hours: 275, 325 and 225.
    assertEquals("[275, 325, 225]", Arrays.toString(q));
  }

  public void testTowncarAcceptQuote() throws Exception {
    String body = new TowncarAcceptQuote("9002", "towncar2").messageBody;
    assertTrue(body.startsWith("Request for Towncar Service."));
    assertTrue(body.contains("Passenger Last Name:\tRay\n"));
    // The stored quote for request 9002 under towncar2 is 130, and the total is the body's last
    // line.
    assertTrue(body.endsWith("Quote Total:\t$130\n"));
    Vector v = request(32, 0, new String[] {"Fair", "Hall", "2005-11-15", "Jo", "O'Neil"});
    // The value at slot 30 is what the towncar2 message later reports as the total of the new row.
    v.set(30, "99");
    new DatabaseConnectivity().insertTowncarData(v);
    assertTrue(new TowncarAcceptQuote(newest("towncarRequests"), "towncar2").messageBody.endsWith("Quote Total:\t$99\n"));
    // An unknown vendor ID leaves messageBody null instead of throwing, unlike an unknown request
    // ID for parking.
    assertNull(new TowncarAcceptQuote("9002", "towncar9").messageBody);
  }
}
