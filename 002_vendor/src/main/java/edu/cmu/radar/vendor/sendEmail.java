package edu.cmu.radar.vendor;

import edu.cmu.cs.radar.core.Vendor;

public class sendEmail {

    /**
     * One Vendor is shared by all sendEmail instances. It is created on the first send and reused
     * afterwards.
     */
    private static Vendor v=null;
    
    //constructor
    public sendEmail()
    {}
    
    public void sendMail(String user, String pass,
              String smtpHost, String to, String from, String subject,
              String body)
    {
        // Every failure, including one while constructing the Vendor, is only printed. The caller
        // gets no signal that the mail was not sent.
        try{
            if (null == v)
            {
                v = new Vendor();
            }//end if
            v.sendMail(user, pass, smtpHost, to, from, subject, body);
        }
        
        catch (Exception e)
        {
            out("EXCEPTION: sendEmail.sendMail():\n\t "+e);
            e.printStackTrace();
        }//end catch
    }//end sendMail

    /**
     * Sample send with placeholder addresses, without authentication, through the SMTP server on
     * this machine.
     */
    public static void main(String args[]){
        sendEmail s = new sendEmail();
        s.sendMail("", "",
                "localhost",
                "Recipient Name <recipient@mail.example>",
                "Sender Name <sender@mail.example>",
                "That list ...",
                "Don't forget to\ncheck it twice!\n\n--SC");
    }//end main
    
    private void out(String msg)
    {
        System.out.println(msg);
    }//end out
}
