/*
 * Dumps Person, Gathering, Sponsor and Location rows from the database as parenthesized Scone
 * records, one new-radar-* form per entity, to a PrintStream chosen at construction. writeData
 * reads each entity type through one Hibernate session and hands each row to its writer. Each
 * writer derives a display name, skips the entity when that name is empty, and emits optional :key
 * "value" lines only for non-empty fields. Gatherings refer to their location, person and speakers
 * by the same names those entities' own records use. main picks either a file or System.out as the
 * target.
 */
package edu.cmu.radar.base.loader;

import edu.cmu.radar.base.Gathering;
import edu.cmu.radar.base.HibernateUtil;
import edu.cmu.radar.base.Location;
import edu.cmu.radar.base.Person;
import edu.cmu.radar.base.Sponsor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Iterator;
import java.util.Set;

import org.hibernate.Session;

/**
 * This is a basic object to extract the database and dump the records into a
 * text file in a format that can be imported into Scone.
 * 
 * The basic objects -- Location, Person, Sponsor and Gathering are supported 
 * from the CMRadar database schema.
 */
public class SconeLoader {
  
  /**
   * Shared sink for every writer; it is assigned once by a constructor and never closed in this
   * class.
   */
  private PrintStream printStream;  

  
  /**
   * Constructor -- sends output to System.out.
   */
  public SconeLoader() {    
    printStream = System.out;
  }
  
  
  /**
   * Constructor -- use a PrintStream to do the actual output.
   */
  public SconeLoader(PrintStream myPrintStream) {
    printStream = myPrintStream;
  }
  
  
  /**
   * Escapes backslashes and double quotes, so a stored value stays one Scone string.
   */
  private String escape(String value) {
    // Backslashes are doubled before quotes are escaped; in the other order, the backslash added
    // before each quote would itself be doubled. For example, the input a"b\c becomes a\"b\\c.
    return value.replace("\\", "\\\\").replace("\"", "\\\"");
  }
  
  
  /* ----- Person ----- */
  
  
  private String getPersonName(Person thePerson) {
    
    // Joins the non-empty first, middle and last parts with single spaces and adds a period after
    // a one-letter middle. For example, X, Y and Z give "X Y. Z"; if all parts are null or empty,
    // the result is "".
    String nameString = "";
    if (thePerson.getFirst() != null && thePerson.getFirst().length() > 0) {
      nameString += thePerson.getFirst();
    }
    
    if (thePerson.getMiddle() != null && thePerson.getMiddle().length() > 0) {
      // A space is added only when something precedes it, so a missing first name leaves no
      // leading space.
      if (nameString.length() > 0) {
        nameString += " ";
      }
      nameString += thePerson.getMiddle();
      if (thePerson.getMiddle().length() == 1) {
        nameString += ".";
      }
    }

    if (thePerson.getLast() != null && thePerson.getLast().length() > 0) {
      if (nameString.length() > 0) { 
        nameString += " ";
      }
      nameString += thePerson.getLast();
    }
    return nameString;
    
  }  
  
  
  private void writePerson(Person thePerson) {

    String nameString = getPersonName(thePerson);
    // A person with no name part is not written at all, since the name is the record's first
    // argument and the string that gathering :person and :speaker lines refer to.
    if (nameString.length() == 0) {
      return;
    }    
    
    printStream.println("(new-radar-person \"" + escape(nameString) + "\"");
    // Each optional attribute is written only when non-null and non-empty, so absent fields
    // produce no line rather than an empty string.
    if (thePerson.getOfficePhone() != null && thePerson.getOfficePhone().length() > 0) {
      printStream.println("\t:officephone \"" + escape(thePerson.getOfficePhone()) + "\"");
    }
    if (thePerson.getHomePhone() != null && thePerson.getHomePhone().length() > 0) {
      printStream.println("\t:homephone \"" + escape(thePerson.getHomePhone()) + "\"");
    }
    if (thePerson.getCellPhone() != null && thePerson.getCellPhone().length() > 0) {
      printStream.println("\t:cellphone \"" + escape(thePerson.getCellPhone()) + "\"");
    }
    if (thePerson.getLabPhone() != null && thePerson.getLabPhone().length() > 0) {
      printStream.println("\t:labphone \"" + escape(thePerson.getLabPhone()) + "\"");
    }
    if (thePerson.getFaxPhone() != null && thePerson.getFaxPhone().length() > 0) {
        printStream.println("\t:faxphone \"" + escape(thePerson.getFaxPhone()) + "\"");
      }    
    if (thePerson.getEmail() != null && thePerson.getEmail().length() > 0) {
      printStream.println("\t:email \"" + escape(thePerson.getEmail()) + "\""); 
    }
    if (thePerson.getOrganization() != null && thePerson.getOrganization().length() > 0) {
      printStream.println("\t:organization \"" + escape(thePerson.getOrganization()) + "\"");
    }
    if (thePerson.getPersonalHref() != null && thePerson.getPersonalHref().length() > 0) {
      printStream.println("\t:personalhref \"" + escape(thePerson.getPersonalHref()) + "\"");
    }
    if (thePerson.getBio() != null && thePerson.getBio().length() > 0) {
        printStream.println("\t:bio \"" + escape(thePerson.getBio()) + "\"");
    }
    
    // The closing paren ends the form, and the blank line separates records.
    printStream.println(")");
    printStream.println();
  }
  
  
  /* ----- Location ----- */
  
  private String getLocationName(Location theLocation) {
    // The caption alone names a location; a null or empty caption yields "".
    String nameString = "";
    
    if (theLocation.getCaption() != null && theLocation.getCaption().length() > 0) {
      nameString += theLocation.getCaption();
    }
    return nameString;
  }
  
  
  private void writeLocation(Location theLocation) {

    String nameString = "";
    
    // Applies the same caption rule as getLocationName, inline; a location without a caption is
    // skipped.
    if (theLocation.getCaption() != null && theLocation.getCaption().length() > 0) {
      nameString += theLocation.getCaption();
    }
   
    if (nameString.length() == 0) {
      return;
    }    
    
    printStream.println("(new-radar-location \"" + escape(nameString) + "\"");    

    if (theLocation.getBuilding() != null && theLocation.getBuilding().length() > 0) {
      printStream.println("\t:building \"" + escape(theLocation.getBuilding()) + "\"");
    }
    if (theLocation.getFloor() != null && theLocation.getFloor().length() > 0) {
      printStream.println("\t:floor \"" + escape(theLocation.getFloor()) + "\"");
    }
    if (theLocation.getType() != null && theLocation.getType().length() > 0) {
      printStream.println("\t:type \"" + escape(theLocation.getType()) + "\"");
    }
    printStream.println(")");
    printStream.println();
  }
  
  
  /* ----- Sponsor ----- */
  
  
  private String getSponsorName(Sponsor theSponsor) {
    
    String nameString = "";
    if (theSponsor.getName() != null && theSponsor.getName().length() > 0) {
      nameString += theSponsor.getName();
    }
    return nameString;    
  }  
  
  
  private void writeSponsor(Sponsor theSponsor) {

    String nameString = getSponsorName(theSponsor);
    // Sponsors with no name are skipped; others produce a record with no attributes.
    if (nameString.length() == 0) {
      return;
    }    
    
    printStream.println("(new-radar-sponsor \"" + escape(nameString) + "\"");
    printStream.println(")");
    printStream.println();
  }
  
  
  /* ----- Gathering ----- */
  
  
  private String getGatheringName(Gathering theGathering) {
    
    String nameString = "";
    if (theGathering.getCaption() != null && theGathering.getCaption().length() > 0) {
      nameString += theGathering.getCaption();
    }
    return nameString;    
  }  
  
  
  private void writeGathering(Gathering theGathering) {

    String nameString = getGatheringName(theGathering);
    if (nameString.length() == 0) {
      return;
    }    
    
    printStream.println("(new-radar-gathering \"" + escape(nameString) + "\"");
    if (theGathering.getTitle() != null && theGathering.getTitle().length() > 0) {
      printStream.println("\t:title \"" + escape(theGathering.getTitle()) + "\"");
    }
    // Purpose and start time are only null-checked and written through string concatenation
    // without escape, so their toString form appears as-is.
    if (theGathering.getPurpose() != null) {
      printStream.println("\t:purpose \"" + theGathering.getPurpose() + "\"");
    }
    if (theGathering.getStarttime() != null) {
      printStream.println("\t:starttime \"" + theGathering.getStarttime() + "\"");
    }
    if (theGathering.getType() != null && theGathering.getType().length() > 0) {
      printStream.println("\t:type \"" + escape(theGathering.getType()) + "\"");
    }
    
    
    // The linked location, person and speakers are written by name through the same helpers their
    // own records use, so the names match; any link whose name is empty is omitted.
    if (theGathering.getLocation() != null) {
      Location theLocation = theGathering.getLocation();
      if (getLocationName(theLocation).length() > 0) {
        printStream.println("\t:location \"" + escape(getLocationName(theLocation)) + "\"");
      }
    }
    if (theGathering.getPerson() != null) {
      Person thePerson = theGathering.getPerson();
      if (getPersonName(thePerson).length() > 0) {
        printStream.println("\t:person \"" + escape(getPersonName(thePerson)) + "\"");
      }
    }
    // add speakers...
    if (theGathering.getSpeakers() != null) {
      Set speakers = theGathering.getSpeakers();
      Iterator speakIter = speakers.iterator();
      // Writes one :speaker line per speaker, in the set's iteration order.
      while (speakIter.hasNext()) {
        Person theSpeaker = (Person)speakIter.next();
        if (getPersonName(theSpeaker).length() > 0) {
          printStream.println("\t:speaker \"" + escape(getPersonName(theSpeaker)) + "\"");
        }
      }
    }
    printStream.println(")");
    printStream.println();
  }  
  
  
  public void writeData() {

    // One session serves all four queries and is closed only after every writer has run, so the
    // associations the writers follow can still be loaded through it. Output order is fixed:
    // people, gatherings, sponsors, then locations.
    Session session = HibernateUtil.getSessionFactory().openSession();
    Iterator thePeopleIter = session.createQuery( "from edu.cmu.radar.base.Person" ).iterate();     
    while (thePeopleIter.hasNext()) {
       Person thePerson = (Person)thePeopleIter.next();
       writePerson(thePerson);
    }

    Iterator theGatheringsIter = session.createQuery("from edu.cmu.radar.base.Gathering").iterate();     
    while (theGatheringsIter.hasNext()) {
      Gathering theGathering = (Gathering)theGatheringsIter.next();
      writeGathering(theGathering);
    }
    
    Iterator theSponsorsIter = session.createQuery("from edu.cmu.radar.base.Sponsor").iterate();     
    while (theSponsorsIter.hasNext()) {
      Sponsor theSponsor = (Sponsor)theSponsorsIter.next();
      writeSponsor(theSponsor);
    }
    
    Iterator theLocationsIter = session.createQuery("from edu.cmu.radar.base.Location").iterate();     
    while (theLocationsIter.hasNext()) {
      Location theLocation = (Location)theLocationsIter.next();
      writeLocation(theLocation);
    }
    session.close();
    
  }
  
  
  public static void main(String[] args) {    
    PrintStream myPrintStream = null;
    
    // One argument names an output file, which is recreated empty; no arguments means System.out;
    // more arguments print the usage line and exit.
    if (args.length == 1) {
      try {
         File myFile = new File(args[0]);
         if (myFile != null) {
            if (!myFile.exists()) {
              if (!myFile.createNewFile()) {
                System.out.println("Error creating file " + args[0]);
                return;
              }
            } else {
              System.out.println("File already exists: " + args[0] + " -- deleting");
              myFile.delete();
              if (!myFile.createNewFile()) {
                System.out.println("Error creating file " + args[0]);
                return;
              }
            }            
            // If the file cannot be opened, myPrintStream stays null and the no-argument
            // constructor below falls back to System.out instead of stopping.
            if (myFile.exists() && myFile.canWrite()) {
              myPrintStream = new PrintStream(new FileOutputStream(myFile));              
            }
         }

      } catch (Exception ex) {
        System.out.println("Error creating file " + args[0]);
        ex.printStackTrace();
      }
      
    } else if (args.length == 0) {
      System.out.println("No output specified.  Using System.out");
      myPrintStream = System.out;
      
    } else {
      System.out.println("Usage: SconeLoader [filename]");
      return;
    }
    
    SconeLoader myLoader = null;
    if (myPrintStream != null) {
      myLoader = new SconeLoader(myPrintStream);
    } else {
      myLoader = new SconeLoader();
    }

    if (myLoader == null) {
      System.out.println("Error -- Loader Object is null");
      return;
    }
    
    myLoader.writeData();    
  }
}
