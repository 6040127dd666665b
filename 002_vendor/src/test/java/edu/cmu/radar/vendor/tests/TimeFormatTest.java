/*
 * Checks that TimeFormat turns 24-hour H:mm text into zero-padded 12-hour text with am or pm, and
 * that getTimeOptions builds HTML option tags in 30-minute steps.
 */
package edu.cmu.radar.vendor.tests;

import edu.cmu.radar.vendor.TimeFormat;

import junit.framework.TestCase;

public class TimeFormatTest extends TestCase {

  public void testFormat() {
    assertEquals("01:45pm", TimeFormat.format("13:45"));
    assertEquals("12:00pm", TimeFormat.format("12:00"));
    assertEquals("09:05am", TimeFormat.format("9:05"));
    // refused input: empty gives "", anything not H:mm comes back unchanged
    assertEquals("", TimeFormat.format(""));
    assertEquals("noon", TimeFormat.format("noon"));
  }

  public void testGetTimeOptions() {
    // Both ends are included, and each value keeps the 24-hour text while the label is the
    // formatted form.
    assertEquals("<option value=\"\">Please make a selection</option>\n"
        + "<option value=\"11:30\">11:30am</option>\n"
        + "<option value=\"12:00\">12:00pm</option>\n"
        + "<option value=\"12:30\">12:30pm</option>\n",
        TimeFormat.getTimeOptions("11:30", "12:30", false));
    assertNull(TimeFormat.getTimeOptions(null, "12:30", true));
    try {
      TimeFormat.getTimeOptions("9am", "12:30", true);
      fail("malformed start time accepted");
    } catch (IllegalArgumentException e) {
    }
  }
}
