/*
 * Reads database settings, opens a PostgreSQL connection for each call, and runs the vendor
 * application's queries and inserts. The constructor resolves each setting through getValueForKey
 * and then builds dbURL from the results. Every submit method first calls setupDBConnection, which
 * closes whatever connection con held and opens a new one, and then binds its arguments through
 * prepare. Because con is shared state, a ResultSet returned by one call is closed by the next
 * call on the same instance. The insert methods build a parameterised INSERT, turn the request
 * vector into parameters with values, and run it through submitQuery with flag 3.
 */
package edu.cmu.radar.vendor;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collections;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import org.apache.log4j.Logger;

public class DatabaseConnectivity{
  
  /**
   * Holds the connection of the latest submit call, and each submit call replaces it. It stays
   * open after the ResultSet overload of submitQuery so that the caller can still read the rows.
   */
  public Connection con;
  static Statement st = null;
  static ResultSet rs = null;
  sendEmail pushEmail;
  /**
   * Stays null when the bundle is not found; getValueForKey then catches the resulting exception
   * and falls back to the default.
   */
  ResourceBundle rb = null;
  /**
   * Default settings, each replaced in the constructor by a configured value for its
   * radar.vendor.jdbc key when one exists.
   */
  String driverClass = "org.postgresql.Driver";
  String driver = "jdbc:postgresql";
  String host = "vendors.db.example";
  String port = "5432";
  String database = "vendor";
  String username = "postgres";
  String password = "CHANGE_ME";
  String dbURL = "";
  private static Logger logger = Logger.getLogger(DatabaseConnectivity.class);
  
  /**
   * Shared by every instance and filled once, on the first lookup, so later instances do not
   * reread the property files.
   */
  private static Properties props=null;
  
  public DatabaseConnectivity(){
    try {
      rb = ResourceBundle.getBundle("properties/vendorDB");
    }catch (Exception e) {
      System.out.println("properties resource bundle not found, hopefully the system properties are, lulz!");
    }

    // These lookups must come before the URL below, which is built from the resolved values;
    // setupDBConnection later uses the driver class and the credentials.
    driverClass = getValueForKey(driverClass,"radar.vendor.jdbc.driver_class");
    driver = getValueForKey(driver,"radar.vendor.jdbc.driver");
    host = getValueForKey(host,"radar.vendor.jdbc.host");
    port = getValueForKey(port,"radar.vendor.jdbc.port");
    database = getValueForKey(database,"radar.vendor.jdbc.database");
    username = getValueForKey(username,"radar.vendor.jdbc.username");
    password = getValueForKey(password,"radar.vendor.jdbc.password");
    // stringtype=unspecified lets the server type each text parameter, as it does a quoted literal
    dbURL = driver+"://"+host+":"+port+"/"+database+"?compatible=7.4&stringtype=unspecified";
    System.out.println("connecting to db using: "+dbURL);
  }

  /**
   * Loads filename from the home directory and then from the working directory into ret.
   * Properties.load overwrites existing keys, so a key found in both files ends up with the
   * working-directory value. A missing file is skipped, and a file that fails to load is only
   * logged.
   */
  private void addProps(Properties ret, String filename) {
    String home=System.getProperty("user.home");
    logger.debug("user.home is '"+home+"'");

    if(null!=home) {
      File f=new File(home+File.separator+filename);
      if(f.exists()) {
        logger.debug("reading "+f+" first");
        try (InputStream is=new FileInputStream(f)) {
          ret.load(is);
        }catch(Exception e) {
          logger.error(f+": "+e);
        }
      } else {
        logger.debug(f+": is not a file");
      }
    }
    File f=new File(filename);
    if(f.exists()) {
      logger.debug("now reading "+f);
      try (InputStream is=new FileInputStream(f)) {
        ret.load(is);
      }catch(Exception e) {
        logger.error(filename+": "+e);
      }
    } else {
      logger.debug(f+": doesn't exist, moving on");
    }
  }
  
  /**
   * Resolves key in this order: the loaded property files, then system properties, then the
   * resource bundle, then defaultValue. The files load as radar.properties from home and then the
   * working directory, followed by user.properties from each, and the last file that holds the key
   * wins. For example, a host in ./user.properties beats one in ~/radar.properties and any -D
   * system property.
   */
  private String getValueForKey(String defaultValue, String key){
    String result = null;
    
    if (props==null) {
      // System properties are only the defaults of this table, so getProperty returns one of them
      // only for a key that no file sets.
      props=new Properties(System.getProperties());
      addProps(props,"radar.properties");
      addProps(props,"user.properties");
    }
    
    result = props.getProperty(key);

    if (result==null) {
      // When rb is null this call throws, and the catch treats that exactly like a key missing
      // from the bundle.
      try {
        result = rb.getString(key);
      }catch (Exception e) {
        result = null;
      }
    }
    
    if (result == null){
      return defaultValue;
    }
    return result;
  }

  /**
   * Closes the previous connection first, so calling it invalidates any statement or ResultSet
   * still open on con. It returns the new connection, or null when loading the driver or
   * connecting fails; in that case the exception is only printed.
   */
  public Connection setupDBConnection(){
    closeDBConnection();
    con = null;
      try {
	
	// Loading and instantiating the driver class lets DriverManager find a driver for the
	// jdbc:postgresql URL.
	Class.forName(driverClass).newInstance();
	con = DriverManager.getConnection(dbURL, username, password);
      }
      catch (Exception e) {
        System.out.println("DatabaseConnectivity.java EXCEPTION: " + e);
      }
      return con;
  }
  
  public void closeDBConnection(){
    // Does nothing when con is null or already closed. If close throws, the assignment to null is
    // skipped and the error is only printed.
    try {
      if ((con != null) && (!con.isClosed())){
	con.close();
      }
      con = null;
    }
    catch (Exception e) {
      System.out.println("DatabaseConnectivity.java EXCEPTION: " + e);
    }
  }

  /** Function to setup a query string for the vendor information of a vendor type;
      the vendor type is the query's parameter */
  public String setupQuery(String vendorTypeID){
    // vendorTypeID is only printed here, and the caller must bind it as the single parameter. The
    // four selected columns are exactly the ones submitQuery reads with flag 1.
    String query = "SELECT vendorName, vendorEmail, stockMessageBody, responsivity "+
      "FROM vendorInformation "+
      "WHERE vendorTypeID = ?";
    System.out.println("DEBUG: DatabaseConnectivity.setupQuery(String):\n"+
		       "\there's the query that was setup: " + query + " for " + vendorTypeID);
    return query;
  }
  
  /**Function to setup a select query on the messageInjection table or an
     update query on the sessionTime table */
    public String setupQuery(int minutes, int seconds, String type){
    // Returns null for any type other than select or update, and a null type throws
    // NullPointerException. The numbers are written into the text, so the result takes no
    // parameters: minutes 3 and seconds 5 give WHERE (minutes = 3 AND seconds = 5).
    String query = null;
    if(type.equals("select")) {
      query = "SELECT * FROM messageInjection "+
	"WHERE (minutes = " + minutes + " AND seconds = " + seconds + ")";
       System.out.println("DEBUG: DatabaseConnectivity.setupQuery(int): \n"+
			"\tHere's the query that was setup: " +query);
    }
    if(type.equals("update")) {
      // The update always targets the sessionTime row with id 1, and the numbers are written as
      // quoted literals.
      query = "UPDATE sessionTime SET minutes = '" + minutes + "', " +
	"seconds = '" + seconds + "' WHERE id='1'";
       System.out.println("DEBUG: DatabaseConnectivity.setupQuery(int): \n"+
			"\tHere's the query that was setup: " +query);
     }
    return query;
  }
  
  /** Function to setup a query for selecting data from the schedule table;
      the person id and the date are its parameters*/
  public String setupQuery(int person_id, String date) {
    // Takes two parameters, bound in order: person_id first, then date. The arguments themselves
    // are only printed.
    String query = "SELECT * FROM schedule WHERE (person_id = ? " +
      "AND date = ?)";
    System.out.println("DEBUG: DatabaseConnectivity.setupQuery(String, date): \n"+
	"\tHere's the query that was setup: " +query + " for " + person_id + ", " + date);
    
    return query;
  }
  
  /** The log row's source, page load, page submit and description are the parameters */
  public String setupLogUpdate(){
    // Takes four parameters in column order: eventSource, pageLoaded, pageSubmitted, description.
    // The caller runs the statement, for example through submitQuery with flag 3.
    String query = "INSERT INTO log (eventSource, pageLoaded, " +
                   "pageSubmitted, description) " + 
                   "VALUES (?, ?, ?, ?)";
    System.out.println("DEBUG: DatabaseConnectivity.setupLogUpdate\n\t"+
                       " Here's the query: " +query);
    return query;
  }
  
  /**Actually takes the query string and process it in the database, with
  * the values of its parameters
  * only supports "String"ed results
  */
  protected Vector submitQuery(String query, int flag, Object... params){
    // Rows are flattened into v: each row adds four strings, so with flag 1 entry 4k is the
    // vendorName of row k and v.size()/4 is the row count. Flag 3 runs an update and returns an
    // empty vector, and any other flag runs nothing. On an exception, including a connection that
    // could not be opened, the error is printed and v holds whatever rows were read before it.
    Vector v = new Vector();
    // Opening here closes the connection left by any earlier call on this instance.
    con = setupDBConnection();
    PreparedStatement st = null;
    ResultSet rs = null;
    
    try{

      switch (flag){

      case 1:
	st = prepare(query, params);
	rs = st.executeQuery();
	
	while (rs.next()){
	  v.add(rs.getString("vendorName"));
	  v.add(rs.getString("vendorEmail"));
	  v.add(rs.getString("stockMessageBody"));
	  v.add(rs.getString("responsivity"));
	}
	break;

      // Flag 2 reads the columns of a messageInjection row, such as the select built by
      // setupQuery(int, int, String), which needs no params.
      case 2:
	st = prepare(query, params);
	rs = st.executeQuery();
	
	while (rs.next()){
	  v.add(rs.getString("sender"));
	  v.add(rs.getString("senderEmail"));
	  v.add(rs.getString("contactEmail"));
	  v.add(rs.getString("message"));
	}
	break;
	
      case 3:
	System.out.println("DEBUG: DatabaseConnectivity.submitQuery:\n\t"+
			   " In case 3");
	st = prepare(query, params);
	st.executeUpdate();
	break;
      
      default:
	break;
      }
      // Reached only when no exception occurs. On failure the connection stays open until the next
      // setupDBConnection or closeDBConnection closes it.
      con.close();
	
    }
    
    catch (SQLException e){
      System.out.println("EXCEPTION: DatabaseConnectivity.submitQuery:\n\t" + e);
    }
    catch (Exception e1){
      System.out.println("GENEXCEPTION: DatabaseConnectivity.submitQuery:\n\t" + e1);
    }	
    return v;
  }


  /**Overloaded submitQuery to return the entire Result Set */
  public ResultSet submitQuery(String query, String... params){
    // The connection is not closed here, because closing it would close the returned ResultSet.
    // The caller must finish reading before making any other submit call on this instance. Returns
    // null when preparing or executing fails.
    con = setupDBConnection();
    PreparedStatement st = null;
    ResultSet rs = null;

    System.out.println("DEBUG: DatabaseConnectivity:\n\t"+
		       "Here's the query: " + query);
    
    try{
      st = prepare(query, params);
      rs = st.executeQuery();
    }

    catch (SQLException e){
      System.out.println("EXCEPTION: DatabaseConnectivity.submitQuery:\n\t" + e);
    }
    
    return rs;

  }

  /**Function to return a String instead of a ResultSet*/
   protected String submitQASQuery(String query, Object... params) {
       // Returns quoteAccepted from the first row only. With no rows, next() returns false and
       // getString throws, so the catch leaves value as the empty string. The connection is closed
       // only on success.
       con = setupDBConnection();
       PreparedStatement st = null;
       ResultSet rs = null;

       System.out.println("DEBUG: DatabaseConnectivity:\n\t"+
                          "Here's the QASquery: " + query);
       String value = new String();
       try{
            st = prepare(query, params);
	    rs = st.executeQuery();

            rs.next();
            value = rs.getString("quoteAccepted");
 	    con.close();


       }
       catch (SQLException e){
            System.err.println("EXCEPTION: DatabaseConnectivity.submitQASQuery:\n\t" + e);
            System.out.println("EXECPTION: DatabaseConnectivity.submitQASQuery:\n\t" + e);
       }
       return value;
    }
    
  /**Function for running an update statement; returns the affected row count, or -1 on failure*/
  public int submitInsertQuery(String query, Object... params){
    // Returns the count from executeUpdate, for example 1 for a single-row insert. A null
    // connection makes prepare throw, which also ends in -1.
    con = setupDBConnection();
    PreparedStatement st = null;

    System.out.println("DEBUG: DatabaseConnectivity.submitInsertQuery:\n\t"+
		       "Here's the query: "+ query);
    
    try{
      st = prepare(query, params);
      int temp = st.executeUpdate();
      con.close();
      return temp;
    }
    
    catch(SQLException e){
      System.out.println("EXECPTION: DatabaseConnectivity.submitInsertQuery:\n\t" + e);
    }
    return -1;
  }
    
  
  
  public void insertAudioVisualData(Vector v) {
    // v must hold one value per listed column, in column order, 68 in all. The VALUES list is
    // sized from v, so a vector of another length gives a statement whose column and value counts
    // disagree, and the insert fails with only a printed error.
    String query = "INSERT INTO audioVisualRequests (eventTitle, eventLocation, eventMonth, " +
                   "eventDayOfMonth, eventYear, setupComplete, breakdownStart, contactFirstName, contactLastName, " +
                   "contactEmail, AV1, AV2, AV3, cdPlayer," +
                   "wirelessMic, lavalierMic, podiumMic, panelMic, " +
                   "podLaptopCon, videoProj, compProj, tvVCRDVD, " +
                   "TV, slideProj, overheadProj, easel, pcLaptop, " +
                   "appleLaptop, flipCharts, screen, phones, faxMachine, " +
                   "computerCon, podium, lecturn, videotaping, laserPointer, " +
                   "quantCDPlayer, quantWirelessMic, quantLavalierMic, " +
                   "quantPodMic, quantPanelMic, quantPodLaptopCon, quantVideoProj, " +
                   "quantCompProj, quantTVVCR, quantTV, " +
                   "quantSlideProj, quantOverheadProj, quantEasel, quantPCLaptop, " +
                   "quantAppleLaptop, quantFlipCharts, quantScreen, quantPhones, " +
                   "quantFax, quantComputerCon, quantPodium, quantLecturn, quantVideotaping, " +
                   "quantLaserPointer, externalSpeakers, quantExternalSpeakers, " +
                   "pageLoaded, pageSubmitted, " +
                   "quote1, quote2, " +
                   "quote3) " +
                   "VALUES (" + placeholders(v.size()) + ")";
    System.out.println("DEBUG: DatabaseConnectivity.insertAudioVisualData:\n"+
                       "\t Here's the query: " + query);
    // Indexes 37 to 60 and 62 are the quant columns, where a missing value becomes SQL NULL. A
    // vector with fewer than 63 entries makes values throw ArrayIndexOutOfBoundsException before
    // anything reaches the database.
    submitQuery(query, 3, values(v.toArray(), 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 52,
                                 53, 54, 55, 56, 57, 58, 59, 60, 62));
  }
  
  public void insertParkingData(Vector v) {
    // The vector's order differs from the column order. v[12] and v[13] are the page load and
    // submit times, v[0] to v[11] fill eventTitle through trafficGuard, and v[14] is
    // calculatedQuote. v needs at least 15 entries or Vector.get throws, and any entries past
    // index 14 are ignored.
    String query = 
                   "INSERT INTO parkingRequests (" +
                   "pageLoaded, pageSubmitted, " +
                   "eventTitle, eventLocation, eventDate, " +
                   "contactFirstName, contactLastName, contactPhone, " +
                   "contactEmail, numParkingSpaces, parkingLocation, " +
                   "validationPasses, numValidationPasses, " +
                   "trafficGuard, calculatedQuote) " +
                   "VALUES (" + placeholders(15) + ")";
    
    System.out.println("DEBUG: DatabaseConnectivity.insertParkingRequest:\n"+
                       "\t Here's the query: " + query);
    submitQuery(query, 3, values(new Object[] {v.get(12), v.get(13), v.get(0), v.get(1), v.get(2), v.get(3), v.get(4), v.get(5),
                   v.get(6), v.get(7), v.get(8), v.get(9), v.get(10), v.get(11), v.get(14)}));
  }
  
  public void insertRentalData(Vector v) {
    // v must match the 54 listed columns in order. The indexes passed to values are numberOfDays
    // and the quantity columns; for example, 24 is tentQuantity and 48 is coatRackQuantity, so a
    // missing one becomes SQL NULL.
    String query = "INSERT INTO rentalRequests (eventTitle, eventLocation, rentalType, " +
                   "singleMonth, singleDay, singleYear, " +//6 called, 0-5
                   "multStartMonth, multStartDay, multStartYear, " +//3 called, 6-8
                   "multEndMonth, multEndDay, multEndYear, " +//3 called, 9-11
                   "numberOfDays, setupComplete, breakdownStart, contactFirstName, " +
                   "contactLastName, contactEmail, rental1, " +
                   "rental2, rental3, tent, " +
                   "tentSize, tentType, tentQuantity, " +
                   "chairs, chairQuantity, chairType, " +
                   "chairColor, staging, stagingSize, " +
                   "stagingQuantity, cocktailTables, cocktailTableSize, " +
                   "cocktailTableQuantity, pipeDrape, pipeDrapeColor, " +
                   "pipeDrapeLength, pipeDrapeQuantity, banquetTables, " +
                   "banquetTableLength, banquetTableQuantity, roundTables, " +
                   "roundTableSize, roundTableQuantity, privacyScreens, " +
                   "privacyScreensQuantity, coatRack, coatRackQuantity, " +
                   "pageLoaded, pageSubmitted, " +
                   "quote1, quote2, " +
                   "quote3) " +
                   "VALUES (" + placeholders(v.size()) + ")";
    System.out.println("DEBUG: DatabaseConnectivity.insertRentalRequest:\n"+
                       "\t Here's the query: " + query);
    submitQuery(query, 3, values(v.toArray(), 12, 24, 26, 31, 34, 38, 41, 44, 46, 48));                   
  }
  
  public void insertTowncarData(Vector v) {
    // v[27] and v[28] are the page load and submit times and are moved to the front. v[0] to v[26]
    // fill eventTitle through flightDepartureCity, and v[29] to v[31] fill the three quotes, so v
    // needs at least 32 entries. No index is listed, so every missing value is stored as the text
    // null.
    String query = "INSERT INTO towncarRequests (pageLoaded, " +
                   "pageSubmitted, eventTitle, eventLocation, eventDate, " +
                   "contactFirstName, contactLastName, contactPhone, contactEmail, " +
                   "towncarService1, towncarService2, towncarService3, " +
                   "passengerFirstName, passengerLastName, pickupStreet, " +
                   "pickupCity, pickupState, pickupPhone, dropoffStreet, " +
                   "dropoffCity, dropoffState, dropoffPhone, pickupTime, " +
                   "arrivalTime, airportPickup, airline, flightNumber, " +
                   "flightArrivalTime, flightDepartureCity, quote1, quote2, quote3) " +
                   "VALUES (" + placeholders(32) + ")";
    
    System.out.println("DEBUG: DatabaseConnectivity.insertTowncarRequest:\n"+
                       "\t Here's the query: " + query);
    submitQuery(query, 3, values(new Object[] {v.get(27), v.get(28), v.get(0), v.get(1), v.get(2), v.get(3), v.get(4), v.get(5),
                   v.get(6), v.get(7), v.get(8), v.get(9), v.get(10), v.get(11), v.get(12), v.get(13),
                   v.get(14), v.get(15), v.get(16), v.get(17), v.get(18), v.get(19), v.get(20),
                   v.get(21), v.get(22), v.get(23), v.get(24), v.get(25), v.get(26), v.get(29),
                   v.get(30), v.get(31)}));
  }
  
  public void insertSecurityData(Vector v) {
    // v must hold the 27 listed values in order. No index is passed to values, so every missing
    // value is stored as the text null.
    String query = "INSERT INTO securityRequests " +
                   "(eventTitle, eventLocation, eventMonth, " +
                   "eventDayOfMonth, eventYear, contactFirstName, " +
                   "contactLastName, contactEmail, crowdControl, " +
                   "trafficControl, parkingAssistance, vip, " +
                   "alcohol, numberSecurityStaff, " +
                   "securityClothing, startTime, endTime, " +
                   "location, funcServeAlcohol, funcGuardValuables, " +
                   "funcMaintainPerimeter, funcMonitorTraffic, " +
                   "funcOpenGarage, funcMaintainPresence, pageLoaded, " +
                   "pageSubmitted, calculatedQuote) " +
                   "VALUES (" + placeholders(v.size()) + ")";
    
    System.out.println("DEBUG: DatabaseConnectivity.insertSecurityRequest:\n"+
                       "\t Here's the query: " + query);
    submitQuery(query, 3, values(v.toArray()));
  }
  
  public void insertCateringData(Vector v) {
    // Takes 28 values in column order. Here the page times are named pageLoad and pageSubmit and
    // come after the dietary counts, just before the three quotes.
    String query = "INSERT INTO cateringRequests " +
                   "(contactFirstName, contactLastName, contactEmail, " +
                   "eventTitle, eventLocation, eventMonth, " +
                   "eventDayOfMonth, eventYear, setupComplete, " +
                   "breakdownStart, catering1, catering2, " +
                   "catering3, quantMeals, selection, " +
                   "vegan, quantVegan, vegetarian, quantVegetarian, " +
                   "atkins, quantAtkins, kosher, quantKosher, " +
                   "pageLoad, pageSubmit, quote1, quote2, " +
                   "quote3) VALUES (" + placeholders(v.size()) + ")";
    
    System.out.println("DEBUG: DatabaseConnectivity.insertCateringRequest:\n"+
                       "\t Here's the query: " + query);
    submitQuery(query, 3, values(v.toArray()));
  }
  
  public void insertFloralData(Vector v) {
    // Takes 31 values in column order: four repeated groups of item, quantity, size and flower
    // type, then comments, page times, vendorID and quote last.
    String query = "INSERT INTO floralRequests " +
                   "(contactFirstName, contactLastName, contactEmail, " +
                   "eventTitle, eventLocation, eventMonth, " +
                   "eventDayOfMonth, eventYear, setupComplete, " +
                   "breakdownStart, item1, quantItem1, sizeItem1, " +
                   "flowerTypeItem1, item2, quantItem2, " +
                   "sizeItem2, flowerTypeItem2, item3, quantItem3, " +
                   "sizeItem3, flowerTypeItem3, item4, " +
                   "quantItem4, sizeItem4, flowerTypeItem4, userComments, " +
                   "pageLoad, pageSubmit, vendorID, quote) " +
                   "VALUES (" + placeholders(v.size()) + ")";
    
    System.out.println("DEBUG: DatabaseConnectivity.insertFloralRequest:\n"+
                       "\t Here's the query: " + query);
    submitQuery(query, 3, values(v.toArray()));
  }
  
  /** Inserts data collected on a new meeting to the schedule table
   */
  
  public void insertNewMeeting(String person_id, String date, String time, String length, String status) {
    // The five arguments are bound directly in column order without going through values, so no
    // text null is put in place of a null argument.
    String query = "INSERT INTO schedule (person_id, date, time, length, status) " +             "VALUES (?, ?, ?, ?, ?)";
      System.out.println("DEBUG: DatabaseConnectivity.insertNewMeeting:\n"+
                       "\t Here's the query: " + query);
    submitQuery(query, 3, person_id, date, time, length, status);
  }
  
  public void updateMeeting(String person_id, String date, String time, String length, String status) {
    // Only length changes; the row is matched on person_id, date and time. The arguments are bound
    // in the order of the marks, length first.
    String query = "UPDATE schedule SET length = ? WHERE (person_id = ? "+
        "AND date = ? AND time = ?)"; 
    System.out.println("DEBUG: DatabaseConnectivity.updateMeeting:\n"+
                     "\t Here's the query: " + query);
    submitQuery(query, 3, length, person_id, date, time);
  }
  
  public void insertNewMessage(String sender, String senderEmail, String message, int minutes, int seconds){
    // minutes and seconds are boxed to Integer, so setObject binds them as numbers. Flag 3 makes
    // submitQuery run the statement as an update.
    String query = "INSERT INTO messageInjection (sender, senderEmail, message, minutes, seconds) " +
                   "VALUES (?, ?, ?, ?, ?)";
    System.out.println("DEBUG: DatabaseConnectivity.insertNewMssage:\n"+
                     "\t Here's the query: " + query);
    submitQuery(query, 3, sender, senderEmail, message, minutes, seconds);
  }

  /**
   * These use the ResultSet overload, so each result must be read before the next submit call on
   * this instance closes its connection.
   */
  public ResultSet submitRoomQuery(){
    return submitQuery("SELECT room, building  FROM conferenceRooms");
  }

  public ResultSet submitMonthQuery(){
    return submitQuery("SELECT monthName FROM month ORDER BY monthNum");
  }
  public ResultSet submitRentalMonthQuery(){
    return submitQuery("SELECT monthNum, monthName FROM month ORDER BY monthNum");
  }

  /** Prepares the query on the open connection with the values of its parameters; where
      the connection could not be opened, this fails as a failed statement does */
  private PreparedStatement prepare(String query, Object[] params) throws SQLException {
    // A failed connect leaves con null. Throwing SQLException here sends that case into each
    // caller's SQLException handling, and the message carries only the URL.
    if (con == null)
      throw new SQLException("no connection to " + dbURL);
    // Scroll-insensitive, read-only statements let callers move backward or jump to a row within a
    // returned ResultSet.
    PreparedStatement st = con.prepareStatement(query, ResultSet.TYPE_SCROLL_INSENSITIVE,
                                                ResultSet.CONCUR_READ_ONLY);
    // JDBC numbers parameters from 1, so params[0] fills the first mark. setObject leaves the
    // choice of SQL type to the driver, based on each value's Java class.
    for (int i = 0; i < params.length; i++)
      st.setObject(i + 1, params[i]);
    return st;
  }

  /** One parameter mark for each of count values */
  private static String placeholders(int count) {
    // For example, a count of 3 gives "?, ?, ?" and a count of 0 gives an empty string.
    return String.join(", ", Collections.nCopies(count, "?"));
  }

  /** The request's values as parameters: a missing value is the text null, as the inserts
      have always stored it, but at the given indexes, which they took as numbers, SQL NULL */
  private static Object[] values(Object[] values, int... numbers) {
    // Changes the given array in place and returns it. For example, {"a", null, null} with index 2
    // becomes {"a", "null", null}. A value that already was the text null at a listed index also
    // becomes SQL NULL, and an index past the array's end throws ArrayIndexOutOfBoundsException.
    for (int i = 0; i < values.length; i++)
      if (values[i] == null)
        values[i] = "null";
    for (int i : numbers)
      if ("null".equals(values[i]))
        values[i] = null;
    return values;
  }
}
