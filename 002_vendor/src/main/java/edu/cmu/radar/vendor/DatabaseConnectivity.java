package edu.cmu.radar.vendor;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.log4j.Logger;

public class DatabaseConnectivity{
  
  public Connection con;
  static Statement st = null;
  static ResultSet rs = null;
  sendEmail pushEmail;
  ResourceBundle rb = null;
  String driverClass = "org.postgresql.Driver";
  String driver = "jdbc:postgresql";
  String host = "vendors.db.example";
  String port = "5432";
  String database = "vendor";
  String username = "postgres";
  String password = "CHANGE_ME";
  String dbURL = "";
  private static Logger logger = Logger.getLogger(DatabaseConnectivity.class);
  
  private static Properties props=null;
  
  public DatabaseConnectivity(){
    try {
      rb = ResourceBundle.getBundle("properties/vendorDB");
    }catch (Exception e) {
      System.out.println("properties resource bundle not found, hopefully the system properties are, lulz!");
    }

    driverClass = getValueForKey(driverClass,"radar.vendor.jdbc.driver_class");
    driver = getValueForKey(driver,"radar.vendor.jdbc.driver");
    host = getValueForKey(host,"radar.vendor.jdbc.host");
    port = getValueForKey(port,"radar.vendor.jdbc.port");
    database = getValueForKey(database,"radar.vendor.jdbc.database");
    username = getValueForKey(username,"radar.vendor.jdbc.username");
    password = getValueForKey(password,"radar.vendor.jdbc.password");
    dbURL = driver+"://"+host+":"+port+"/"+database+"?compatible=7.4";
    System.out.println("connecting to db using: "+dbURL);
  }

  private void addProps(Properties ret, String filename) {
    String home=System.getProperty("user.home");
    logger.debug("user.home is '"+home+"'");

    if(null!=home) {
      File f=new File(home+File.separator+filename);
      if(f.exists()) {
        logger.debug("reading "+f+" first");
        try {
          InputStream is=new FileInputStream(f);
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
      try {
        InputStream is=new FileInputStream(f);
        ret.load(is);
      }catch(Exception e) {
        logger.error(filename+": "+e);
      }
    } else {
      logger.debug(f+": doesn't exist, moving on");
    }
  }
  
  private String getValueForKey(String defaultValue, String key){
    String result = null;
    
    if (props==null) {
      props=new Properties(System.getProperties());
      addProps(props,"radar.properties");
      addProps(props,"user.properties");
    }
    
    result = props.getProperty(key);

    if (result==null) {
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

  public Connection setupDBConnection(){
    closeDBConnection();
    con = null;
      try {
	
	Class.forName(driverClass).newInstance();
	con = DriverManager.getConnection(dbURL, username, password);
      }
      catch (Exception e) {
        System.out.println("DatabaseConnectivity.java EXCEPTION: " + e);
      }
      return con;
  }
  
  public void closeDBConnection(){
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

  /** Function to setup a query string for the vendor information of a vendor type */
  public String setupQuery(String vendorTypeID){
    String query = "SELECT vendorName, vendorEmail, stockMessageBody, responsivity "+
      "FROM vendorInformation "+
      "WHERE vendorTypeID = '" + vendorTypeID + "'";
    System.out.println("DEBUG: DatabaseConnectivity.setupQuery(String):\n"+
		       "\there's the query that was setup: " + query);
    return query;
  }
  
  /**Function to setup a select query on the messageInjection table or an
     update query on the sessionTime table */
    public String setupQuery(int minutes, int seconds, String type){
    String query = null;
    if(type.equals("select")) {
      query = "SELECT * FROM messageInjection "+
	"WHERE (minutes = " + minutes + " AND seconds = " + seconds + ")";
       System.out.println("DEBUG: DatabaseConnectivity.setupQuery(int): \n"+
			"\tHere's the query that was setup: " +query);
    }
    if(type.equals("update")) {
      query = "UPDATE sessionTime SET minutes = '" + minutes + "', " +
	"seconds = '" + seconds + "' WHERE id='1'";
       System.out.println("DEBUG: DatabaseConnectivity.setupQuery(int): \n"+
			"\tHere's the query that was setup: " +query);
     }
    return query;
  }
  
  /** Function to setup a query for selecting data from the schedule table*/
  public String setupQuery(int person_id, String date) {
    String query = "SELECT * FROM schedule WHERE (person_id = '" + person_id + "' " +
      "AND date = '"+date +"')";
    System.out.println("DEBUG: DatabaseConnectivity.setupQuery(String, date): \n"+
	"\tHere's the query that was setup: " +query);
    
    return query;
  }
  
  public String setupLogUpdate(String source, String pageLoad, 
			       String pageSubmit, String descrip){
    String query = "INSERT INTO log (eventSource, pageLoaded, " +
                   "pageSubmitted, description) " + 
                   "VALUES ('" + source + "','" + pageLoad + "','" +
                   pageSubmit + "','" + descrip + "')";
    System.out.println("DEBUG: DatabaseConnectivity.setupLogUpdate\n\t"+
                       " Here's the query: " +query);
    return query;
  }
  
  /**Actually takes the query string and process it in the database
  * only supports "String"ed results
  */
  protected Vector submitQuery(String query, int flag){
    Vector v = new Vector();
    con = setupDBConnection();
    Statement st = null;
    ResultSet rs = null;
    
    try{

      switch (flag){

      case 1:
	st = con.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
				 	ResultSet.CONCUR_READ_ONLY);
	rs = st.executeQuery(query);
	
	while (rs.next()){
	  v.add(rs.getString("vendorName"));
	  v.add(rs.getString("vendorEmail"));
	  v.add(rs.getString("stockMessageBody"));
	  v.add(rs.getString("responsivity"));
	}
	break;

      case 2:
	st = con.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, 
					 ResultSet.CONCUR_READ_ONLY);
	rs = st.executeQuery(query);
	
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
	st = con.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, 
					 ResultSet.CONCUR_READ_ONLY);
	st.executeUpdate(query);
	break;
      
      default:
	break;
      }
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
  public ResultSet submitQuery(String query){
    con = setupDBConnection();
    Statement st = null;
    ResultSet rs = null;

    System.out.println("DEBUG: DatabaseConnectivity:\n\t"+
		       "Here's the query: " + query);
    
    try{
      st = con.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, 
				       ResultSet.CONCUR_READ_ONLY);
      rs = st.executeQuery(query);
    }

    catch (SQLException e){
      System.out.println("EXCEPTION: DatabaseConnectivity.submitQuery:\n\t" + e);
    }
    
    return rs;

  }

  /**Function to return a String instead of a ResultSet*/
   protected String submitQASQuery(String query) {
       con = setupDBConnection();
       Statement st = null;
       ResultSet rs = null;

       System.out.println("DEBUG: DatabaseConnectivity:\n\t"+
                          "Here's the QASquery: " + query);
       String value = new String();
       try{
            st = con.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
			       	     ResultSet.CONCUR_READ_ONLY);
	    rs = st.executeQuery(query);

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
  public int submitInsertQuery(String query){
    con = setupDBConnection();
    Statement st = null;

    System.out.println("DEBUG: DatabaseConnectivity.submitInsertQuery:\n\t"+
		       "Here's the query: "+ query);
    
    try{
      st = con.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
			       ResultSet.CONCUR_READ_ONLY);
      int temp = st.executeUpdate(query);
      con.close();
      return temp;
    }
    
    catch(SQLException e){
      System.out.println("EXECPTION: DatabaseConnectivity.submitInsertQuery:\n\t" + e);
    }
    return -1;
  }
    
  
  
  public void insertAudioVisualData(Vector v) {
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
                   "VALUES ('" +
                   v.get(0)  + "','" + //0
                   v.get(1)  + "','" + //1
                   v.get(2)  + "','" + //2
                   v.get(3)  + "','" + //3
                   v.get(4)  + "','" + //4
                   v.get(5)  + "','" + //5
                   v.get(6)  + "','" + //6
                   v.get(7)  + "','" + //7
                   v.get(8)  + "','" + //8
                   v.get(9)  + "','" + //9
                   v.get(10) + "','" + //10
                   v.get(11) + "','" + //11
                   v.get(12) + "','" + //12
                   v.get(13) + "','" + //13
                   v.get(14) + "','" + //14
                   v.get(15) + "','" + //15
                   v.get(16) + "','" + //16
                   v.get(17) + "','" + //17
                   v.get(18) + "','" + //18
                   v.get(19) + "','" + //19
                   v.get(20) + "','" + //20
                   v.get(21) + "','" + //21
                   v.get(22) + "','" + //22
                   v.get(23) + "','" + //23
                   v.get(24) + "','" + //24
                   v.get(25) + "','" + //25
                   v.get(26) + "','" + //26
                   v.get(27) + "','" + //27
                   v.get(28) + "','" + //28
                   v.get(29) + "','" + //29
                   v.get(30) + "','" + //30
                   v.get(31) + "','" + //31
                   v.get(32) + "','" + //32
                   v.get(33) + "','" + //33
                   v.get(34) + "','" + //34
                   v.get(35) + "','" + //35
                   v.get(36) + "'," +  //36
                   v.get(37) + "," +   //37
                   v.get(38) + "," +   //38
                   v.get(39) + "," +   //39
                   v.get(40) + "," +   //40
                   v.get(41) + "," +   //41
                   v.get(42) + "," +   //42
                   v.get(43) + "," +   //43
                   v.get(44) + "," +   //44
                   v.get(45) + "," +   //45
                   v.get(46) + "," +   //46
                   v.get(47) + "," +   //47
                   v.get(48) + "," +   //48
                   v.get(49) + "," +   //49
                   v.get(50) + "," +   //50
                   v.get(51) + "," +   //51
                   v.get(52) + "," +   //52
                   v.get(53) + "," +   //53
                   v.get(54) + "," +   //54
                   v.get(55) + "," +   //55
                   v.get(56) + "," +   //56
                   v.get(57) + "," +   //57
                   v.get(58) + "," +   //58
                   v.get(59) + "," +   //59
                   v.get(60) + ",'" +  //60
                   v.get(61) + "'," +  //61
                   v.get(62) + ",'" +  //62
                   v.get(63) + "','" + //63
                   v.get(64) + "'," +  //64
                   v.get(65) + "," +   //65
                   v.get(66) + "," +   //66
                   v.get(67) + ")";    //67
    System.out.println("DEBUG: DatabaseConnectivity.insertAudioVisualData:\n"+
                       "\t Here's the query: " + query);
    submitQuery(query,3);
  }
  
  public void insertParkingData(Vector v) {
    String query = 
                   "INSERT INTO parkingRequests (" +
                   "pageLoaded, pageSubmitted, " +
                   "eventTitle, eventLocation, eventDate, " +
                   "contactFirstName, contactLastName, contactPhone, " +
                   "contactEmail, numParkingSpaces, parkingLocation, " +
                   "validationPasses, numValidationPasses, " +
                   "trafficGuard, calculatedQuote) " +
                   "VALUES (\"" +
                   v.get(12) + "\",\"" +
                   v.get(13) + "\",\"" +
                   v.get(0) + "\",\"" +
                   v.get(1) + "\",\"" +
                   v.get(2) + "\",\"" +
                   v.get(3) + "\",\"" +
                   v.get(4) + "\",\"" +
                   v.get(5) + "\",\"" +
                   v.get(6) + "\",\"" +
                   v.get(7) + "\",\"" +
                   v.get(8) + "\",\"" +
                   v.get(9) + "\",\"" +
                   v.get(10)+ "\",\"" +
                   v.get(11)+ "\",\"" +
                   v.get(14)+ "\")";
    
    System.out.println("DEBUG: DatabaseConnectivity.insertParkingRequest:\n"+
                       "\t Here's the query: " + query);
    submitQuery(query, 3);
  }
  
  public void insertRentalData(Vector v) {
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
                   "VALUES ('" + 
                   v.get(0)  + "','" + 
                   v.get(1)  + "','" +
                   v.get(2)  + "','" + 
                   v.get(3)  + "','" + 
                   v.get(4)  + "','" + 
                   v.get(5)  + "','" + 
                   v.get(6)  + "','" + 
                   v.get(7)  + "','" + 
                   v.get(8)  + "','" + 
                   v.get(9)  + "','" + 
                   v.get(10) + "','" + //10
                   v.get(11) + "'," +  //11
                   v.get(12) + ",'" +  //12
                   v.get(13) + "','" + //13
                   v.get(14) + "','" + //14
                   v.get(15) + "','" + //15
                   v.get(16) + "','" + //16
                   v.get(17) + "','" + //17
                   v.get(18) + "','" + //18
                   v.get(19) + "','" + //19
                   v.get(20) + "','" + //20
                   v.get(21) + "','" + //21
                   v.get(22) + "','" + //22
                   v.get(23) + "'," +  //23
                   v.get(24) + ",'" +  //24
                   v.get(25) + "'," +  //25
                   v.get(26) + ",'" +  //26
                   v.get(27) + "','" + //27
                   v.get(28) + "','" + //28
                   v.get(29) + "','" + //29
                   v.get(30) + "'," +  //30
                   v.get(31) + ",'" +  //31
                   v.get(32) + "','" + //32
                   v.get(33) + "'," +  //33
                   v.get(34) + ",'" +  //34
                   v.get(35) + "','" + //35
                   v.get(36) + "','" + //36
                   v.get(37) + "'," +  //37
                   v.get(38) + ",'" +  //38
                   v.get(39) + "','" + //39
                   v.get(40) + "'," +  //40
                   v.get(41) + ",'" +  //41
                   v.get(42) + "','" + //42
                   v.get(43) + "'," +  //43
                   v.get(44) + ",'" +  //44
                   v.get(45) + "'," +  //45
                   v.get(46) + ",'" +  //46
                   v.get(47) + "'," +  //47
                   v.get(48) + ",'" +  //48
                   v.get(49) + "','" + //49
                   v.get(50) + "','" + //50
                   v.get(51) + "','" + //51
                   v.get(52) + "','" + //52
                   v.get(53) + "')";   //53
    System.out.println("DEBUG: DatabaseConnectivity.insertRentalRequest:\n"+
                       "\t Here's the query: " + query);
    submitQuery(query, 3);                   
  }
  
  public void insertTowncarData(Vector v) {
    String query = "INSERT INTO towncarRequests (pageLoaded, " +
                   "pageSubmitted, eventTitle, eventLocation, eventDate, " +
                   "contactFirstName, contactLastName, contactPhone, contactEmail, " +
                   "towncarService1, towncarService2, towncarService3, " +
                   "passengerFirstName, passengerLastName, pickupStreet, " +
                   "pickupCity, pickupState, pickupPhone, dropoffStreet, " +
                   "dropoffCity, dropoffState, dropoffPhone, pickupTime, " +
                   "arrivalTime, airportPickup, airline, flightNumber, " +
                   "flightArrivalTime, flightDepartureCity, quote1, quote2, quote3) " +
                   "VALUES (\""+
                   v.get(27) + "\",\"" +//0
                   v.get(28) + "\",\"" +//1
                   v.get(0)  + "\",\"" +//2
                   v.get(1)  + "\",\"" +//3
                   v.get(2)  + "\",\"" +//4
                   v.get(3)  + "\",\"" +//5
                   v.get(4)  + "\",\"" +//6
                   v.get(5)  + "\",\"" +//7
                   v.get(6)  + "\",\"" +//8
                   v.get(7)  + "\",\"" +//9
                   v.get(8)   + "\",\""+//10
                   v.get(9)   + "\",\""+//11
                   v.get(10)  + "\",\""+//12
                   v.get(11)  + "\",\""+//13
                   v.get(12)  + "\",\""+//14
                   v.get(13)  + "\",\""+//15
                   v.get(14)  + "\",\""+//16
                   v.get(15)  + "\",\""+//17
                   v.get(16)  + "\",\""+//18
                   v.get(17)  + "\",\""+//19
                   v.get(18)  + "\",\""+//20
                   v.get(19)  + "\",\""+//21
                   v.get(20)  + "\",\""+//22
                   v.get(21)  + "\",\""+//23
                   v.get(22)  + "\",\""+//24
                   v.get(23)  + "\",\""+//25
                   v.get(24)  + "\",\""+//26
                   v.get(25)  + "\",\""+//27
                   v.get(26)  + "\",\""+//28
                   v.get(29)  + "\",\""+//29
                   v.get(30)  + "\",\""+//30
                   v.get(31)  + "\")";//31
    
    System.out.println("DEBUG: DatabaseConnectivity.insertTowncarRequest:\n"+
                       "\t Here's the query: " + query);
    submitQuery(query, 3);
  }
  
  public void insertSecurityData(Vector v) {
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
                   "VALUES ('" + 
                   v.get(0)  + "','" +//0
                   v.get(1)  + "','" +//1
                   v.get(2)  + "','" +//2
                   v.get(3)  + "','" +//3
                   v.get(4)  + "','" +//4
                   v.get(5)  + "','" +//5
                   v.get(6)  + "','" +//6
                   v.get(7)  + "','" +//7
                   v.get(8)  + "','" +//8
                   v.get(9)  + "','" +//9
                   v.get(10) + "','" +//10
                   v.get(11) + "','" +//11
                   v.get(12) + "','" +//12
                   v.get(13) + "','" +//13
                   v.get(14) + "','" +//14
                   v.get(15) + "','" +//15
                   v.get(16) + "','" +//16
                   v.get(17) + "','" +//17
                   v.get(18) + "','" +//18
                   v.get(19) + "','" +//19
                   v.get(20) + "','" +//20
                   v.get(21) + "','" +//21
                   v.get(22) + "','" +//22
                   v.get(23) + "','" +//23
                   v.get(24) + "','" +//24
                   v.get(25) + "','" +//25
                   v.get(26) + "')";//26
    
    System.out.println("DEBUG: DatabaseConnectivity.insertSecurityRequest:\n"+
                       "\t Here's the query: " + query);
    submitQuery(query, 3);
  }
  
  public void insertCateringData(Vector v) {
    String query = "INSERT INTO cateringRequests " +
                   "(contactFirstName, contactLastName, contactEmail, " +
                   "eventTitle, eventLocation, eventMonth, " +
                   "eventDayOfMonth, eventYear, setupComplete, " +
                   "breakdownStart, catering1, catering2, " +
                   "catering3, quantMeals, selection, " +
                   "vegan, quantVegan, vegetarian, quantVegetarian, " +
                   "atkins, quantAtkins, kosher, quantKosher, " +
                   "pageLoad, pageSubmit, quote1, quote2, " +
                   "quote3) VALUES " +
                   "('" +
                   v.get(0)  + "','" +//0
                   v.get(1)  + "','" +//1
                   v.get(2)  + "','" +//2
                   v.get(3)  + "','" +//3
                   v.get(4)  + "','" +//4
                   v.get(5)  + "','" +//5
                   v.get(6)  + "','" +//6
                   v.get(7)  + "','" +//7
                   v.get(8)  + "','" +//8
                   v.get(9)  + "','" +//9
                   v.get(10) + "','" +//10
                   v.get(11) + "','" +//11
                   v.get(12) + "','" +//12
                   v.get(13) + "','" +//13
                   v.get(14) + "','" +//14
                   v.get(15) + "','" +//15
                   v.get(16) + "','" +//16
                   v.get(17) + "','" +//17
                   v.get(18) + "','" +//18
                   v.get(19) + "','" +//19
                   v.get(20) + "','" +//20
                   v.get(21) + "','" +//21
                   v.get(22) + "','" +//22
                   v.get(23) + "','" +//23
                   v.get(24) + "','" +//24
                   v.get(25) + "','" +//25
                   v.get(26) + "','" +//26
                   v.get(27) + "')"; //27
    
    System.out.println("DEBUG: DatabaseConnectivity.insertCateringRequest:\n"+
                       "\t Here's the query: " + query);
    submitQuery(query, 3);
  }
  
  public void insertFloralData(Vector v) {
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
                   "VALUES " +
                   "('" +
                   v.get(0)  + "','" +//0
                   v.get(1)  + "','" +//1
                   v.get(2)  + "','" +//2
                   v.get(3)  + "','" +//3
                   v.get(4)  + "','" +//4
                   v.get(5)  + "','" +//5
                   v.get(6)  + "','" +//6
                   v.get(7)  + "','" +//7
                   v.get(8)  + "','" +//8
                   v.get(9)  + "','" +//9
                   v.get(10) + "','" +//10
                   v.get(11) + "','" +//11
                   v.get(12) + "','" +//12
                   v.get(13) + "','" +//13
                   v.get(14) + "','" +//14
                   v.get(15) + "','" +//15
                   v.get(16) + "','" +//16
                   v.get(17) + "','" +//17
                   v.get(18) + "','" +//18
                   v.get(19) + "','" +//19
                   v.get(20) + "','" +//20
                   v.get(21) + "','" +//21
                   v.get(22) + "','" +//22
                   v.get(23) + "','" +//23
                   v.get(24) + "','" +//24
                   v.get(25) + "','" +//25
                   v.get(26) + "','" +//26
                   v.get(27) + "','" +//27
                   v.get(28) + "','" +//28
                   v.get(29) + "','" +//29
                   v.get(30) + "')"; //30
    
    System.out.println("DEBUG: DatabaseConnectivity.insertFloralRequest:\n"+
                       "\t Here's the query: " + query);
    submitQuery(query, 3);
  }
  
  /** Inserts data collected on a new meeting to the schedule table
   */
  
  public void insertNewMeeting(String person_id, String date, String time, String length, String status) {
    String query = "INSERT INTO schedule (person_id, date, time, length, status) " +             "VALUES ('" + person_id + "','" + 
        date + "','" + time + "','"+length+"','"+ status + "')";
      System.out.println("DEBUG: DatabaseConnectivity.insertNewMeeting:\n"+
                       "\t Here's the query: " + query);
    submitQuery(query, 3);
  }
  
  public void updateMeeting(String person_id, String date, String time, String length, String status) {
    String query = "UPDATE schedule SET length = '" + length +"' WHERE (person_id = '"+ person_id + "'"+
        "AND date = '" + date + "' AND time = '" + time + "')"; 
    System.out.println("DEBUG: DatabaseConnectivity.updateMeeting:\n"+
                     "\t Here's the query: " + query);
    submitQuery(query, 3);
  }
  
  public void insertNewMessage(String sender, String senderEmail, String message, int minutes, int seconds){
    String query = "INSERT INTO messageInjection (sender, senderEmail, message, minutes, seconds) " +
                   "VALUES ('" + parseQuotes(sender) + "','" + senderEmail + "','" +
                   parseQuotes(message) + "','" + minutes + "','" + seconds+ "')";
    System.out.println("DEBUG: DatabaseConnectivity.insertNewMssage:\n"+
                     "\t Here's the query: " + query);
    submitQuery(query, 3);
  }

  public ResultSet submitRoomQuery(){
    return submitQuery("SELECT room, building  FROM conferenceRooms");
  }

  public ResultSet submitMonthQuery(){
    return submitQuery("SELECT monthName FROM month ORDER BY monthNum");
  }
  public ResultSet submitRentalMonthQuery(){
    return submitQuery("SELECT monthNum, monthName FROM month ORDER BY monthNum");
  }

  private String parseQuotes(String message){
    StringTokenizer strTemp = new StringTokenizer(message,"'");
    String result = "";
    while (strTemp.hasMoreTokens()){
      result += strTemp.nextToken();
      if (strTemp.hasMoreTokens()){
        result += "''";
      }
    }

    return result;
  }
}
