/*
 * Emails a quote-cancellation notice, using IMAP user, password and host settings looked up by
 * key. Each lookup tries a Properties object shared by all instances and filled once from system
 * properties and two property files, then the vendorDB resource bundle, then an empty-string
 * default.
 */
package edu.cmu.radar.vendor;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;

/**
 * CancelQuote.java
 * Class which sends the customer an email from the Vendor saying that their quote
 * has been cancelled.
 */

public class CancelQuote {
    /**
     * Built on the first lookup and never reset, so later edits to the property files are not seen
     * by this class.
     */
    private static Properties props = null;
    private static Logger logger = Logger.getLogger(CancelQuote.class);
	private sendEmail pushEmail;
    private String[] data;

	public CancelQuote() {
		pushEmail = new sendEmail();
        data = new String[3];
	}

    //sends the cancellation notice for the given quote to the contact
    public void sendCancellationEmail (String quoteID, String type, String contactEmail, String from) {
        data = getIMAPData();
        // The subject is type followed directly by "Quote Cancellation", so type "AV " gives "AV
        // Quote Cancellation".
        String subject = type + "Quote Cancellation";
		String messageBody = "Order Id: " + quoteID + " has been cancelled.";
		pushEmail.sendMail(data[0], data[1], data[2], contactEmail, from, subject, messageBody);
    }

    public String[] getIMAPData() {
        ResourceBundle rb = null;
        // A bundle that fails to load leaves rb null; getValueForKey catches the resulting
        // exception, so such lookups fall through to the default.
        try { rb = ResourceBundle.getBundle("properties/vendorDB"); }
        catch (Exception e) {
        }
        String[] data = new String[3];
        // Order matters: user, password and host become the first three sendMail arguments in that
        // order.
        data[0] = getValueForKey(rb, "", "radar.vendor.imap.user");
        data[1] = getValueForKey(rb,"", "radar.vendor.imap.password");
        data[2] = getValueForKey(rb,"", "radar.vendor.imap.host");
        return data;
    }

    public String getValueForKey(ResourceBundle rb, String defaultValue, String key) {
        String result = null;
        if (props == null) {
            // System properties serve only as defaults, while values loaded from the files go into
            // props itself and override them.
            props = new Properties(System.getProperties());
            addProps(props, "radar.properties");
            addProps(props, "user.properties");
        }
        result = props.getProperty(key);
        if (result == null) {
            try {
                result = rb.getString(key);
            }
            catch (Exception e) {
                result = null;
            }
        }
        if (result == null)
            return defaultValue;
        else
            return result;
    }

    /**
     * Loads the file from the home directory and then from the working directory, so a key present
     * in both keeps the working-directory value. Read errors are logged and skipped.
     */
    private void addProps(Properties ret, String filename) {
        // first read the file from the home dir
        String home = System.getProperty("user.home");
        logger.debug("user.home is '" + home + "'");
        if (null != home) {
            File f = new File(home + File.separator + filename);
            if (f.exists()) {
                logger.debug("reading " + f + " first");
                try (InputStream is = new FileInputStream(f)) {
                    ret.load(is);
                }
                catch (Exception e) {
                    logger.error(f + ": " + e);
                }
            }
            else
                logger.debug(f + ": is not a file");
        }
        // now read the one in the current dir
        File f = new File(filename);
        if (f.exists()) {
            logger.debug("now reading " + f);
            try (InputStream is = new FileInputStream(f)) {
                ret.load(is);
            }
            catch (Exception e) {
                logger.error(filename + ": " + e);
            }
        }
        else
            logger.debug(f + ": doesn't exist, moving on");
    }
}
