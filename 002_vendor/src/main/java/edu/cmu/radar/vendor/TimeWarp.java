package edu.cmu.radar.vendor;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * Shifts the stored event dates in the vendor tables by the gap between two command-line dates.
 * The gap must be a whole number of days.
 */
public class TimeWarp {
	private static Logger logger = Logger.getLogger(TimeWarp.class);
	   /**
	    * The home-directory file loads first and the current-directory file second, so on a
	    * duplicate key the current directory wins. A file that fails to load is logged and
	    * skipped.
	    */
	   private static void addProps(Properties ret, String filename) {
	      String home = System.getProperty("user.home");
	      logger.debug("user.home is '" + home + "'");

	      if (null != home) {
	         File f = new File(home + File.separator + filename);
	         if (f.exists()) {
	            logger.debug("reading " + f + " first");
	            try (InputStream is = new FileInputStream(f)) {
	               ret.load(is);
	            } catch(Exception e) {
	               logger.error(f + ": " + e);
	            }
	         } else {
	            logger.debug(f + ": is not a file");
	         }
	      }
	      File f = new File(filename);
	      if (f.exists()) {
	         logger.debug("now reading " + f);
	         try (InputStream is = new FileInputStream(f)) {
	            ret.load(is);
	         } catch(Exception e) {
	            logger.error(filename + ": " + e);
	         }
	      } else {
	         logger.debug(f + ": doesn't exist, moving on");
	      }
	   }
	   /**
	    * Kept unless all six properties are found or a third argument is given.
	    */
	   private static String CONNECT_STRING = "jdbc:postgresql://localhost:5432/vendor?user=postgres&password=CHANGE_ME";

	   /**
	    * Attempts to set the database connect string, if available.
	    * These can come from various property files, or the hardcoded default.
	    * Files read, in order:
	    *    radar.properties - in home directory, then in the current directory
	    *    user.properties - in home directory, then in the current directory
	    *    properties/vendorDB - in classpath, only if any property is still missing
	    * The properties read must be clearly marked as radar.vendor.jdbc.xxxx,
	    * where xxxx specifies one of driver, host, port, database, username,
	    * and password.
	    *
	    * If a complete set of properties is not found, the current connect
	    * string is kept.
	    *
	    * @return The connect string
	    */
	   public static String setConnectString() {
	      // System properties act as defaults, so radar.vendor.jdbc.* values given with -D apply
	      // when no file sets them.
	      Properties props = new Properties(System.getProperties());
	      String propDriver, propHost, propPort, propDB, propUser, propPass;

	      // first, read all user config files until there are no more
	      addProps(props, "radar.properties");
	      // Loaded after radar.properties, so its keys override.
	      addProps(props, "user.properties");

	      // are these all set?
	      propDriver = props.getProperty("radar.vendor.jdbc.driver");
	      propHost   = props.getProperty("radar.vendor.jdbc.host");
	      propPort   = props.getProperty("radar.vendor.jdbc.port");
	      propDB   = props.getProperty("radar.vendor.jdbc.database");
	      propUser   = props.getProperty("radar.vendor.jdbc.username");
	      propPass   = props.getProperty("radar.vendor.jdbc.password");

	      // read properties/vendorDB if any properties were totally missed.
	      if (propDriver == null ||
	          propHost == null ||
	          propPort == null ||
	          propDB == null ||
	          propUser == null ||
	          propPass == null) {
	         // If even one key is missing, all six values are taken from the bundle, including
	         // ones already found. A key absent from the bundle throws out of this method.
	         ResourceBundle rb = null;
	         try {
	            rb = ResourceBundle.getBundle("properties/vendorDB");
	         } catch (Exception e) {
	            // bundle not available; keep what was read so far
	         }

	         if (rb != null) {
	            propDriver = rb.getString("radar.vendor.jdbc.driver");
	            propHost   = rb.getString("radar.vendor.jdbc.host");
	            propPort   = rb.getString("radar.vendor.jdbc.port");
	            propDB   = rb.getString("radar.vendor.jdbc.database");
	            propUser   = rb.getString("radar.vendor.jdbc.username");
	            propPass   = rb.getString("radar.vendor.jdbc.password");
	         }
	      }

	      if (propDriver != null &&
	          propHost != null &&
	          propPort != null &&
	          propDB != null &&
	          propUser != null &&
	          propPass != null) {
	         CONNECT_STRING = "";
	         CONNECT_STRING += propDriver + "://";
	         CONNECT_STRING += propHost + ":";
	         CONNECT_STRING += propPort + "/";
	         CONNECT_STRING += propDB + "?user=";
	         CONNECT_STRING += propUser + "&password=";
	         CONNECT_STRING += propPass;
	      }

	      return CONNECT_STRING;
	   }

	/**
	 * Returns the shift in seconds. 0 means do nothing: usage was shown, a date was invalid, the
	 * dates were equal, or the gap was not whole days.
	 */
	private int processCommandLine(String[] args) {
		int timeShift=0;

		// Load the connect string from the properties
		setConnectString();

		if (args.length < 2 || args.length > 3) {
			logger.info("Syntax:    TimeWarp <old_date> <new_date> [connect_string]");
			logger.info("Example of the dates: \n" +
					"    TimeWarp 'September 19 2005 00:00:00 GMT' 'May 22 2006 00:00:00 GMT'");
			logger.info("Or: TimeWarp 'Sep 19 2005' 'May 22 2006'");
			logger.info("Default connect string if omitted: \n" + CONNECT_STRING);
			logger.info("The output will show numbers of records updated, " +
					"with expected numbers of updates for each table.  " +
					"These expected numbers correspond to the number of records " +
					"in the initial state of the vendor database.");
			return 0;
		}

		// The millisecond gap is cut to int seconds, so shifts beyond about 24,855 days overflow.
		Date d1, d2;
		try {
			d1 = new Date(args[0]);
			d2 = new Date(args[1]);
		} catch (Exception e) {
			logger.error("One or more dates specified are invalid.  Please check usage and try again.");
			return 0;
		}

		// The shift is the difference between the two dates.
		long increment = d2.getTime() - d1.getTime();
		// Timeshift is in seconds, so convert from milliseconds
		timeShift = (int) (increment / 1000);

		// If we have an optional third argument, save as connect string
		if (args.length == 3){
			// Overrides any connect string read from properties above.
			CONNECT_STRING = args[2];
		}


		if (timeShift == 0) {
			logger.error("No work to do.");
			return 0;
		}

		// Make sure it has been moved by a whole number of days
		// ** 24 hours * 60 minutes * 60 seconds = 86400 seconds.

		if (0 != (timeShift % 86400)) {
			// E.g. a 90000 s gap logs 1 days, 1 hours, 0 mins, 0 secs. Dates without a zone are
			// read in the default zone, so a daylight-saving change between them leaves an hour
			// over and is rejected.
			logger.error("Please enter an integral number of days.");
			logger.error("If you really want to shift by a few hours, remove this test from the code, though this may break other things.");
			logger.error("Attempted: " + (timeShift / 86400) + " days, " + ((timeShift % 86400) / 3600) + " hours, " + ((timeShift % 3600) / 60) + " mins, " + (timeShift % 60) + " secs.");
			logger.error("If you're specifying a time zone, you must specify the same time zone for both date arguments.");
			return 0;
		}

		return timeShift;
	}



// This handles the month value in numerical form, and returns it as the word
private static String intToWordMonth(int month){
   // The day is set to 1 before the month so today's day cannot roll the month over, e.g. the 31st
   // with February. Names are English, the names wordToIntMonth reads.
   SimpleDateFormat sdf = new SimpleDateFormat("MMMM", Locale.ENGLISH);
   Calendar cal = Calendar.getInstance();
   cal.setTime(new Date());

   //Set values
   cal.set(Calendar.DATE, 1);
   cal.set(Calendar.MONTH, month);//GregorianCalendar Month number

   //return the month name
   return sdf.format(cal.getTime());
}

/**
 * Returns a 0-based month, as Calendar uses. Accepts the full English name or its three-letter
 * form, ignoring case; anything else throws and stops the caller's table.
 */
private static int wordToIntMonth(String month){
	int m;
	if(month.equalsIgnoreCase("January") || month.equalsIgnoreCase("Jan"))
		m = 0;
	else if(month.equalsIgnoreCase("February") || month.equalsIgnoreCase("Feb"))
		m = 1;
	else if(month.equalsIgnoreCase("March") || month.equalsIgnoreCase("Mar"))
		m = 2;
	else if(month.equalsIgnoreCase("April") || month.equalsIgnoreCase("Apr"))
		m = 3;
	else if(month.equalsIgnoreCase("May"))
		m = 4;
	else if(month.equalsIgnoreCase("June") || month.equalsIgnoreCase("Jun"))
		m = 5;
	else if(month.equalsIgnoreCase("July") || month.equalsIgnoreCase("Jul"))
		m = 6;
	else if(month.equalsIgnoreCase("August") || month.equalsIgnoreCase("Aug"))
		m = 7;
	else if(month.equalsIgnoreCase("September") || month.equalsIgnoreCase("Sep"))
		m = 8;
	else if(month.equalsIgnoreCase("October") || month.equalsIgnoreCase("Oct"))
		m = 9;
	else if(month.equalsIgnoreCase("November") || month.equalsIgnoreCase("Nov"))
		m = 10;
	else if(month.equalsIgnoreCase("December") || month.equalsIgnoreCase("Dec"))
		m = 11;
	else {
		m = -1;
		throw new IllegalArgumentException("Invalid month");
	}
	return m;
}

// Shifts the date column of every record by the specified number of seconds.
private static void updateTableTypeDate(Statement stmt, int shift,
       String tableName, int expectedRecords)
{
	try{
		logger.info("  Updating " + tableName + " table...");
		// PostgreSQL interval arithmetic; a negative shift such as -86400 seconds moves dates
		// back.
		int numUpdates = stmt.executeUpdate("UPDATE " + tableName + " SET date=date + interval '" + shift + " seconds';");

		logger.info("    Records updated: " + numUpdates + ".");
		logger.info("    Record updates expected: " + expectedRecords + ".");
	} catch(Exception e){
		logger.error("Error updating table " + tableName, e);
	}
}

// Reads each record's event year/month/day, adds the shift (whole days, given
// in seconds) and writes the shifted date back.
private static void updateTableTypeYMD(Statement stmt, int shift,
       String tableName, int expectedRecords)
{
	try{
		// All rows are read before any write because the same Statement runs the updates, and
		// executing on a Statement closes its open ResultSet. A bad row therefore stops the table
		// before anything is written.
		Vector ids = new Vector();
		Vector dates = new Vector();

		logger.info("  Reading " + tableName + " table...");
		ResultSet rs = stmt.executeQuery("SELECT uniqueID, eventYear, eventMonth, "
				+ "eventDayOfMonth FROM " + tableName + ";");
		while (rs.next()) {
			ids.add(rs.getString(1));
			// Whole days are added, so the current time of day left in cal cannot move the date.
			Calendar cal = Calendar.getInstance();
			cal.set(Integer.parseInt(rs.getString(2)), wordToIntMonth(rs.getString(3)), Integer.parseInt(rs.getString(4)));
			cal.add(Calendar.DATE, shift / 86400);
			dates.add(cal);
		}
		rs.close();
		logger.info("  Writing " + tableName + " table...");
		int numUpdates=0;
		for (int i=0; i<ids.size(); ++i)
		{
			Calendar cal = (Calendar) dates.elementAt(i);
			// The month is written back as a word, and the year and day as text.
			numUpdates +=
			stmt.executeUpdate(new StringBuilder()
			      .append("UPDATE ").append(tableName).append(" SET ")

				  .append(" eventYear='").append(cal.get(Calendar.YEAR)).append("', ")
				  .append(" eventMonth='").append(intToWordMonth(cal.get(Calendar.MONTH))).append("', ")
				  .append(" eventDayOfMonth='").append(cal.get(Calendar.DAY_OF_MONTH)).append("' ")

			      .append(" WHERE uniqueID=").append(ids.elementAt(i))
			      .append(";").toString());
		}
		logger.info("    Records updated: " + numUpdates + ".");
		logger.info("    Record updates expected: " + expectedRecords + ".");
	} catch(Exception e){
		logger.error("Error updating table " + tableName, e);
	}
}

/**
 * Each row has three year/month/day triples with 1-based numeric months. The text null marks an
 * unset triple and is written back unchanged. An SQL NULL throws and stops the table before any
 * write.
 */
private static void updateTableTypeMultiYMD(Statement stmt, int shift,
       String tableName, int expectedRecords)
{
	try {
		Vector ids = new Vector();
		Vector dates = new Vector();

		logger.info("  Reading " + tableName + " table...");
		ResultSet rs = stmt.executeQuery("SELECT uniqueID, "
				+ " singleYear,    singleMonth,    singleDay, "
				+ " multStartYear, multStartMonth, multStartDay, "
				+ " multEndYear,   multEndMonth,   multEndDay "
				+ " FROM " + tableName + ";");
		while (rs.next()) {
			ids.add(rs.getString(1));
			// Triple i sits in columns 3i+2..3i+4. dates gets three entries per row, so row r uses
			// entries 3r, 3r+1 and 3r+2.
			for (int i = 0; i < 3; ++i) {
				String year = rs.getString((3 * i) + 2);
				String month = rs.getString((3 * i) + 3);
				String day = rs.getString((3 * i) + 4);
				if (year.equalsIgnoreCase("null") || month.equalsIgnoreCase("null") || day.equalsIgnoreCase("null")) {
					dates.add(null);
				} else {
					Calendar cal = Calendar.getInstance();
					// Converted to a 0-based month here; 1 is added back on write.
					cal.set(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day));
					cal.add(Calendar.DATE, shift / 86400);
					dates.add(cal);
				}
			}
		}
		rs.close();
  int numUpdates=0;
		logger.info("  Writing " + tableName + " table...");
		for (int i = 0; i < ids.size(); ++i) {
			String query = "UPDATE " + tableName + " SET ";
			Calendar cal = (Calendar) dates.elementAt(3 * i);
			if (cal == null) {
				query += new StringBuilder()
						.append(" singleYear='null', ")
						.append(" singleMonth='null', ")
						.append(" singleDay='null', ")
						.toString();
			} else {
				query += new StringBuilder()
						.append(" singleYear='").append(cal.get(Calendar.YEAR)).append("', ")
						.append(" singleMonth='").append(cal.get(Calendar.MONTH) + 1).append("', ")
						.append(" singleDay='").append(cal.get(Calendar.DAY_OF_MONTH)).append("', ")
						.toString();
			}

			cal = (Calendar) dates.elementAt((3 * i) + 1);
			if (cal == null) {
				query += new StringBuilder()
						.append(" multStartYear='null', ")
						.append(" multStartMonth='null', ")
						.append(" multStartDay='null', ")
						.toString();
			} else {
				query += new StringBuilder()
						.append(" multStartYear='").append(cal.get(Calendar.YEAR)).append("', ")
						.append(" multStartMonth='").append(cal.get(Calendar.MONTH) + 1).append("', ")
						.append(" multStartDay='").append(cal.get(Calendar.DAY_OF_MONTH)).append("', ")
						.toString();
			}

			cal = (Calendar) dates.elementAt((3 * i) + 2);
			if (cal == null) {
				// The last triple has no trailing comma because WHERE follows.
				query += new StringBuilder()
						.append(" multEndYear='null', ")
						.append(" multEndMonth='null', ")
						.append(" multEndDay='null' ")
						.toString();
			} else {
				query += new StringBuilder()
						.append(" multEndYear='").append(cal.get(Calendar.YEAR)).append("', ")
						.append(" multEndMonth='").append(cal.get(Calendar.MONTH) + 1).append("', ")
						.append(" multEndDay='").append(cal.get(Calendar.DAY_OF_MONTH)).append("' ")
						.toString();
			}

			query += " WHERE uniqueID=" + ids.elementAt(i) + ";";
			numUpdates += stmt.executeUpdate(query);
		}
		logger.info("    Records updated: " + numUpdates + ".");
		logger.info("    Record updates expected: " + expectedRecords + ".");
	} catch(Exception e){
		logger.error("Error updating table " + tableName, e);
	}
}

/**
 * With no arguments only the usage is logged; no connection is opened.
 */
public TimeWarp() {
	this(new String[0]);
}

public TimeWarp(String[] args) {
	// The delegated constructor parses the same arguments again, so the check and the usage output
	// run twice.
	int timeShiftConst=processCommandLine(args);
	if (0==timeShiftConst) return;

	Connection conn = null;
	try {
		// Loads the PostgreSQL driver so DriverManager can resolve the connect string.
		Class.forName("org.postgresql.Driver").newInstance();
		conn = DriverManager.getConnection(CONNECT_STRING);

		new TimeWarp(args, conn);

		conn.close();
	} catch (Exception e) {
		logger.error("Something horrible happened!", e);
	}
}

/**
 * Uses a connection supplied by the caller, who keeps ownership; it is not closed here.
 */
public TimeWarp(String[] args, Connection conn) {
	int timeShiftConst = processCommandLine(args);
	if (0 == timeShiftConst) return;

	Statement stmt = null;
	try {

		stmt = conn.createStatement(
			ResultSet.TYPE_SCROLL_INSENSITIVE,
			ResultSet.CONCUR_READ_ONLY );

		logger.info("Shifting by " + (timeShiftConst / 86400) + " days.");
		// The expected counts match the initial vendor database. A failure in one table is logged
		// in its helper, and the next table still runs.
		updateTableTypeDate(stmt, timeShiftConst, "schedule", 405);
		updateTableTypeYMD(stmt, timeShiftConst, "floralRequests", 3);
		updateTableTypeYMD(stmt, timeShiftConst, "cateringRequests", 16);
		updateTableTypeYMD(stmt, timeShiftConst, "securityRequests", 4);
		updateTableTypeYMD(stmt, timeShiftConst, "audioVisualRequests", 19);
		updateTableTypeMultiYMD(stmt, timeShiftConst, "rentalRequests", 0);

		stmt.close();

	} catch (Exception e) {
		logger.error("Something horrible happened!", e);
		return;
	}
	logger.info("Done.");
}

public static void main(String[] args) {
	// The constructors can also be used directly, optionally with an open connection.
	new TimeWarp(args);
}
}
