package edu.cmu.radar.vendor.tests;

import edu.cmu.radar.vendor.ParkingAcceptQuote;
import edu.cmu.radar.vendor.ParkingQuote;
import edu.cmu.radar.vendor.TowncarAcceptQuote;
import edu.cmu.radar.vendor.TowncarQuote;

import java.util.Arrays;
import java.util.Vector;

import junit.framework.TestCase;

/** Quotes from the stored rates, messages from the stored requests 9001 and 9002. */
public class ParkingTowncarTest extends TestCase {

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
    // 4 passes at 5 and a traffic guard at 75; the spaces are not charged
    assertEquals(95, new ParkingQuote(request(15, 7, new String[] {"12", "East Garage", "Yes", "4", "Yes"})).calculateQuote());
    assertEquals(0, new ParkingQuote(request(15, 7, new String[] {"12", "East Garage", "No", "4", "No"})).calculateQuote());
  }

  public void testParkingAcceptQuote() {
    String body = new ParkingAcceptQuote("9001", "parking").messageBody;
    assertTrue(body.contains("Parking Location:\tEast Garage\n"));
    assertTrue(body.contains("Quote Total:\t$95\n"));
    assertTrue(body.endsWith("uniqueID=9001"));
    assertNull(new ParkingAcceptQuote("9999", "parking").messageBody);
  }

  public void testTowncarQuote() {
    // 9:00 to 11:30 counts 2 hours; minimums are 3, 2 and 4 hours at 55, 65 and 45
    int[] q = new TowncarQuote(request(32, 20, new String[] {"9:00", "11:30"})).calculateQuote();
    assertEquals("[165, 130, 180]", Arrays.toString(q));
    q = new TowncarQuote(request(32, 20, new String[] {"8:00", "13:00"})).calculateQuote();
    assertEquals("[275, 325, 225]", Arrays.toString(q));
  }

  public void testTowncarAcceptQuote() {
    String body = new TowncarAcceptQuote("9002", "towncar2").messageBody;
    assertTrue(body.startsWith("Request for Towncar Service."));
    assertTrue(body.contains("Passenger Last Name:\tRay\n"));
    assertTrue(body.endsWith("Quote Total:\t$130\n"));
    assertNull(new TowncarAcceptQuote("9002", "towncar9").messageBody);
  }
}
