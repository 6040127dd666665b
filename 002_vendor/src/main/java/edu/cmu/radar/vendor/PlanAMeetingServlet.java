package edu.cmu.radar.vendor;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.util.Calendar;
import java.util.Random;
import java.util.Vector;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * <p>
 * Configures the proposed meeting parameters and prepares the messages to be sent to the participants. Based on the result of
 * these activities, the <code>PlanAMeetingServlet</code> decides whether there are no conflicts, moveable conflicts, immoveable
 * conflicts, or both kinds of conflicts, and forwards to the matching page.
 * </p>
 */
public class PlanAMeetingServlet extends HttpServlet {

	String meetingDate = null;
	String meetingLength = null;
	String startTime = null;
	String moveableVisited = null;
	String immoveableVisited = null;
	String organizerName;
	String organizerEmail;
	String firstDayOfWeek;
	String twoTypeConflictVisited = null;

	Vector people;
	Vector names;
	String[][] text;
	int[] calendarNumbers;
	int baseHour = 0;
	int vendorFlag = 0;
	static sendEmail mail;
	DatabaseConnectivity db;

	static String mailserver = "mail.calendar.example";
	HttpSession session;

	String immoveableURL = "/webForms/Shared Calendar/ImmoveableMeeting.jsp";
	String moveableURL = "/webForms/Shared Calendar/MoveableMeeting.jsp";
	String rescheduleURL = "/webForms/Shared Calendar/MoveableConfirm.jsp";
	String passOffURL = "/webForms/Shared Calendar/CalendarSubmission.jsp";
	String moveableSubmissionURL = "/webForms/Shared Calendar/MoveableSubmission.jsp";
	String twoTypeURL = "/webForms/Shared Calendar/TwoTypeConflict.jsp";

	/**
	 * <p>
	 * Initializes the <code>PlanAMeetingServlet</code> via {@link #init}, prepares it to read/write data via the
	 * <code>response</code> object, and decides how to handle the scheduling conflicts after calling {@link #examineMeetingTime}.
	 * </p>
	 * 
	 * @param request
	 *            The request object as passed by the client to the servlet container.
	 * @param response
	 *            The response object.
	 */
	// synchronized: the request's state is kept in the fields above
	public synchronized void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		session = request.getSession(true);
		init(request);
		response.setContentType("text/html");
		processMeetingRequest();
		examineMeetingTime(request, response);
	}

	/**
	 * <p>
	 * Determines if the browser came from the immoveable, moveable or two-type conflict breaker and initializes the appropriate
	 * members. If the browser did not come from one of these pages, the members are initialized from the request parameters.
	 * </p>
	 * 
	 * @param request
	 *            The request object.
	 * @see #notFlaggedInit
	 */
	public void init(HttpServletRequest request) {
		System.out.println("------------------------------------\n PAMServlet Processing Begins Here\n----------------------");
		mail = new sendEmail();
		db = new DatabaseConnectivity();
		immoveableVisited = request.getParameter("immoveableVisited");
		moveableVisited = request.getParameter("moveableVisited");
		twoTypeConflictVisited = request.getParameter("twoTypeConflictVisited");

		System.out.println("DEBUG: init() - here's the flags:\n immov: " + immoveableVisited + "\nmov: " + moveableVisited);
		if (immoveableVisited.equals("flagged") || moveableVisited.equals("flagged") || twoTypeConflictVisited.equals("flagged"))
			flaggedInit();
		else
			notFlaggedInit(request);
		
		text = new String[people.size() + 1][49]; // column 0, then the 48 half hours of the day
		calendarNumbers = new int[people.size()];
		for (int s = 0; s < people.size() + 1; s++) {
			for (int t = 0; t < 49; t++)
				text[s][t] = "open";
		}

		// Take the values in people (calendar numbers) and put
		// them into calendarNumbers
		for (int i = 0; i < calendarNumbers.length; i++) {
			int temp = Integer.valueOf((String) people.get(i)).intValue();
			calendarNumbers[i] = temp;
			System.out.println("DEBUG: PAMServlet: just put " + temp + "into the calendarNum array");
		}
	}

	/**
	 * <p>
	 * Initializes all the required members from the request parameters and session values if the browser did not come from one
	 * of the breakers.
	 * </p>
	 * 
	 * @param request
	 *            The request object.
	 * @see #flaggedInit
	 */
	public void notFlaggedInit(HttpServletRequest request) {
		System.out.println("DEBUG: in notFlaggedInit()");
		meetingDate = request.getParameter("date");
		meetingLength = request.getParameter("length");
		startTime = request.getParameter("startTime");
		organizerName = request.getParameter("organizerName");
		organizerEmail = request.getParameter("organizerEmail");
		people = (Vector) session.getAttribute("people");
		names = (Vector) session.getAttribute("names");
		firstDayOfWeek = request.getParameter("firstDayOfWeek");
		System.out.println("DEBUG: in notFlaggedInit() - startTime = " + startTime);		
	}

	/**
	 * <p>
	 * Initializes the members if the browser came from the breakers. Each value is read from a session attribute.
	 * </p>
	 * 
	 * @see #notFlaggedInit
	 */
	public void flaggedInit() {
		System.out.println("DEBUG: in flaggedInit()");
		meetingDate = (String) session.getAttribute("date");
		meetingLength = (String) session.getAttribute("length");
		startTime = (String) session.getAttribute("startTime");
		organizerName = (String) session.getAttribute("organizerName");
		organizerEmail = (String) session.getAttribute("organizerEmail");
		people = (Vector) session.getAttribute("people");
		names = (Vector) session.getAttribute("names");
		System.out.println("DEBUG: in flaggedInit() - startTime = " + startTime);
	}

	/**
	 * <p>
	 * Iterates through the meeting times of the participants and sets the status of the meeting according to each participant.
	 * This data is stored in a two dimensional array that is then parsed by <code>examineMeetingTime</code> to determine the
	 * where the meeting conflicts lie.
	 * </p>
	 */
	public void processMeetingRequest() {
		ResultSet rs = null;
		String query = null;
		for (int p = 0; p < calendarNumbers.length; p++) {
			if (calendarNumbers[p] > 2)
				vendorFlag = 1;
			query = db.setupQuery(calendarNumbers[p], meetingDate);
			rs = db.submitQuery(query, String.valueOf(calendarNumbers[p]), meetingDate);

			try {
				while (rs.next()) {
					Time t = rs.getTime("time");
					int length = rs.getInt("length");
					String status = rs.getString("status");

					Calendar cal = Calendar.getInstance();
					cal.setTimeInMillis(t.getTime());
					int startHour = cal.get(Calendar.HOUR_OF_DAY);
					int startMinutes = cal.get(Calendar.MINUTE);

					// Each slot is half an hour starting at baseHour
					int startPosition = ((startHour - baseHour) * 2);
					if (startMinutes == 30)
						startPosition++;

					int endPosition = startPosition;
					for (int m = 30; m < length; m += 30)
						endPosition++;

					// Row 0 and column 0 are offset by one
					for (int i = startPosition + 1; i <= endPosition + 1; i++) {
						int bump = p + 1;
						text[bump][i] = status;
					}
				}
			} catch (SQLException e) {
				System.err.println("SQL EXCEPTION:PlanAMeetingServlet.java - " + e);
			}
		}
	}

	/**
	 * <p>
	 * Considers the start time and the meeting length and checks the proposed meeting times for each participant. Based on this
	 * information, finds the meeting time conflicts by filling up the vectors: <code>noScheduleConflict</code>,
	 * <code>moveableConflict</code>, and <code>immoveableConflict</code>.
	 * </p>
	 * 
	 * @see #resultTwoTypeConflict
	 * @see #resultImmoveable
	 * @see #resultMoveable
	 */
	public void examineMeetingTime(HttpServletRequest request, HttpServletResponse response) {
		System.out.println("DEBUG: examineMeetingTime - here's the start time: " + startTime);
		String[] splitTimes = startTime.split(":");
		String hour = splitTimes[0];
		String minutes = splitTimes[1];

		String mtgStatus = "open";
		
		String sender = "Shared Calendar Manager";
		String senderEmail = "Calendar_Manager@calendar.example";

		Random rng = new Random();

		int moveableFlag = 0;
		int immoveableFlag = 0;

		int length = Integer.valueOf(meetingLength).intValue();
		int startHour = Integer.valueOf(hour).intValue();
		int startMinutes = Integer.valueOf(minutes).intValue();

		System.out.println("DEBUG: PlanAMeetingServlet:examineMeetingTime - The integer values are: Hour: " + startHour + "\nMinutes: " + startMinutes + "\nLength: " + length);

		// Map the requested time onto half-hour slots relative to baseHour
		int startPosition = ((startHour - baseHour) * 2);
		if (minutes.equals("30"))
			startPosition++;
		int endPosition = startPosition;
		for (int m = 30; m < length; m += 30)
			endPosition++;

		Vector noScheduleConflict = new Vector();
		Vector immoveableConflict = new Vector();
		Vector moveableConflict = new Vector();

		for (int p = 1; p <= people.size(); p++) {
			int spot = p - 1; // index into people
			for (int i = startPosition + 1; i <= endPosition + 1; i++) {
				mtgStatus = text[p][i];
				if (mtgStatus.equals("moveable")) {
					moveableFlag = 1;
					if (!moveableConflict.contains(people.get(spot)))
						moveableConflict.add(people.get(spot));

					System.out.println("DEBUG: PAMServlet:examineMeetingTime - moveableFlag set\n Added " + people.get(spot) + " to the moveableVector");
				}
				if (mtgStatus.equals("immoveable")) {
					immoveableFlag = 1;
					if (!immoveableConflict.contains(people.get(spot)))
						immoveableConflict.add(people.get(spot));

					System.out.println("DEBUG: PAMServlet:examineMeetingTime - immoveableFlag set\n Added " + people.get(spot) + " to the immoveableVector");
				}
				if (mtgStatus.equals("open")) {
					if (!moveableConflict.contains(people.get(spot)) && !immoveableConflict.contains(people.get(spot)) && !noScheduleConflict.contains(people.get(spot)))
						noScheduleConflict.add(people.get(spot));

					System.out.println("DEBUG: PAMServlet:examineMeetingTime - Meeting status was OPEN\n Added " + people.get(spot) + " to the openVector");
				}

			}
		}
		// a participant with a conflict in any slot of the meeting is not open
		noScheduleConflict.removeAll(moveableConflict);
		noScheduleConflict.removeAll(immoveableConflict);
		if (moveableFlag == 1 && immoveableFlag == 1) {
			resultTwoTypeConflict(sender, senderEmail, rng, request, response, noScheduleConflict, moveableConflict, immoveableConflict);
		}
		else if (immoveableFlag == 1) {
			resultImmoveable(sender, senderEmail, rng, request, response, noScheduleConflict, immoveableConflict);
		}
		else if (moveableFlag == 1) {
			resultMoveable(sender, senderEmail, rng, request, response, noScheduleConflict, moveableConflict);
		}
		else
			resultOpen(sender, senderEmail, rng, request, response, noScheduleConflict);

	}

	/**
	 * <p>
	 * Builds the confirmation message for the organizer about the processed meeting request. The message is not sent.
	 * </p>
	 */
	public void sendEmailConfirmation(String sender, String senderEmail) {
		System.out.println("DEBUG: in sendEmailConfirmation()");

		String subject = "Proposed Meeting on " + meetingDate;

		String msg = organizerName + ",\n" + "Your request for the following proposed meeting has been processed. ";

		String meetingDetails = "\n\tDate: " + meetingDate + "\n\tTime: " + startTime + "\n\tLength: " + meetingLength + "\n";

		String finalMsg = msg + meetingDetails + "You should hear from each of the invited parties shortly.\n\n" + "--Shared Calendar Manager";
	}

	/**
	 * <p>
	 * Inserts a new meeting into the database for the participants specified in the vector, <code>v</code>.
	 * </p>
	 */
	public void insertNewMeeting(Vector v) {
		System.out.println("DEBUG: in insertNewMeeting()");
		String status = "moveable";
		if (v.size() > 0) {
			for (int i = 0; i < v.size(); i++)
				db.insertNewMeeting((String) v.get(i), meetingDate, startTime, meetingLength, status);
		}
	}

	/**
	 * <p>
	 * Updates an existing meeting in the database for the participants specified in the vector, <code>v</code>.
	 * </p>
	 */
	public void updateMeeting(Vector v) {
		System.out.println("DEBUG: in insertNewMeeting()");
		String status = "moveable";
		if (v.size() > 0) {
			for (int i = 0; i < v.size(); i++) {
				db.updateMeeting((String) v.get(i), meetingDate, startTime, meetingLength, status);
			}
		}
	}

	/**
	 * <p>
	 * Inserts a message into the emails database table for each participant in <code>v</code> except calendar number 1. The
	 * injection time is the session time plus a random offset and the participant's responsivity.
	 * </p>
	 */
	public void insertNewEmailMessage(Random rng, Vector v) {
		System.out.println("DEBUG: in insertNeEmailMessage()");
		int minutes = 0;
		int seconds = 0;
		int tempMinutes = 0;

		int[] sessionTime = getSessionTime();

		// Base time offset for the message injection
		minutes = sessionTime[0];
		seconds = sessionTime[1];
		tempMinutes = minutes;

		for (int i = 0; i < v.size(); i++) {
			if (Integer.valueOf((String) v.get(i)).intValue() != 1) {
				minutes = tempMinutes;
				String subject = "test message";
				int offset = rng.nextInt(15);

				String[] data = getUserInfo((String) v.get(i));
				minutes += (offset + Integer.valueOf(data[3]).intValue());
				db.insertNewMessage(data[0] + " " + data[1], data[2], subject, minutes, seconds);
			}
		}
	}

	/**
	 * <p>
	 * If the flag is equal to 1 a new meeting is inserted into the database for the participant. If the flag is 2, an existing
	 * meeting is updated. In either case, messages are inserted for the participant.
	 * </p>
	 * 
	 * @see #resultOpen
	 * @see #resultMoveable
	 */
	public void processOpenInvitees(Random rng, Vector v, int flag) {
		System.out.println("DEBUG: in processOpenInvitees()");
		switch (flag) {
			case 1:
				insertNewMeeting(v);
				insertNewEmailMessage(rng, v);
				break;
			case 2:
				updateMeeting(v);
				insertNewEmailMessage(rng, v);
				break;
		}
	}

	/**
	 * <p>
	 * Passes off control to <code>CalendarSubmission.jsp</code> after processing all the open items.
	 * </p>
	 * 
	 * @param v
	 *            The vector that contains the participants with no meeting conflict with the requested meeting time.
	 * @see #processOpenInvitees
	 */
	public void resultOpen(String sender, String senderEmail, Random rng, HttpServletRequest request, HttpServletResponse response, Vector v) {
		System.out.println("DEBUG: in resultOpen()");
		sendEmailConfirmation(sender, senderEmail);
		processOpenInvitees(rng, v, 1);

		passOff(request, response, passOffURL);
	}

	/**
	 * <p>
	 * Passes off control to <code>MoveableMeeting.jsp</code> on the first visit; otherwise processes the participants and passes
	 * off control to <code>MoveableConfirm.jsp</code>.
	 * </p>
	 * 
	 * @param moveableConflict
	 *            The vector that contains the participants with a conflict for a moveable meeting.
	 */
	public void resultMoveable(String sender, String senderEmail, Random rng, HttpServletRequest request, HttpServletResponse response, Vector noConflict, Vector moveableConflict) {
		if (moveableVisited.equals("notflagged")) {
			passOff(request, response, moveableURL);
		}
		else {
			System.out.println("DEBUG: PAMServlet:resultMoveable - in resultMoveable method");

			sendEmailConfirmation(sender, senderEmail);

			processOpenInvitees(rng, noConflict, 1);
			processOpenInvitees(rng, moveableConflict, 2);

			passOff(request, response, rescheduleURL);
		}
	}

	/**
	 * <p>
	 * Passes off control to <code>ImmoveableMeeting.jsp</code> on the first visit; otherwise processes the participants, inserts
	 * messages for those with an immoveable conflict and passes off control to <code>CalendarSubmission.jsp</code>.
	 * </p>
	 * 
	 * @param immoveableConflict
	 *            The vector that contains the participants with a conflict for an immoveable meeting.
	 */
	public void resultImmoveable(String sender, String senderEmail, Random rng, HttpServletRequest request, HttpServletResponse response, Vector noConflict, Vector immoveableConflict) {
		if (immoveableVisited.equals("notflagged")) {
			passOff(request, response, immoveableURL);
		}
		else {
			sendEmailConfirmation(sender, senderEmail);

			if (people.size() > 2)
				processOpenInvitees(rng, noConflict, 1);

			insertNewEmailMessage(rng, immoveableConflict);
			passOff(request, response, passOffURL);
		}
	}

	/**
	 * <p>
	 * Passes off control to <code>TwoTypeConflict.jsp</code> on the first visit; otherwise passes off control to
	 * <code>MoveableSubmission.jsp</code> after the participants are registered appropriately for each different type of conflict.
	 * </p>
	 * 
	 * @param noConflict
	 *            The vector that contains the participants with no meeting conflict with the requested meeting time.
	 */
	public void resultTwoTypeConflict(String sender, String senderEmail, Random rng, HttpServletRequest request, HttpServletResponse response, Vector noConflict, Vector moveableConflict, Vector immoveableConflict) {
		System.out.println("DEBUG: In resultTwoTypeConflict()");
		if (twoTypeConflictVisited.equals("notflagged")) {
			passOff(request, response, twoTypeURL);
		}
		else {

			processOpenInvitees(rng, noConflict, 1);

			processOpenInvitees(rng, moveableConflict, 2);
			insertNewEmailMessage(rng, immoveableConflict);

			passOff(request, response, moveableSubmissionURL);
		}
	}

	/**
	 * <p>
	 * It creates a message body string to inform the participant about the requested meeting.
	 * </p>
	 * 
	 * @return A valid String to be used in the body of the email.
	 */
	public String createAdminMsgBody(Vector v) {
		String m = "I have a conflicting meeting with Assistant " + v.get(0) + ".  We would gladly reschedule our meeting.  " + "When would you like us to meet?  You can click on the link below to see our schedules for the week:\n\n\n";
		String link = "http://calendar.example:8080/myapp/webForms/Shared Calendar/CalendarResults.jsp?date=" + firstDayOfWeek;
		for (int i = 0; i < v.size(); i++) {
			String cal = "&calendar" + v.get(i) + "=" + v.get(i);
			link += cal;
		}
		m += link;
		return m;
	}

	/**
	 * <p>
	 * Reads the table <code>sessionTime</code> to get the minute and second injection offset and returns an int array containing
	 * them.
	 * </p>
	 */
	public int[] getSessionTime() {
		int minutes = 0;
		int seconds = 0;
		String query = "SELECT * FROM sessionTime";
		ResultSet rs = db.submitQuery(query);

		try {
			while (rs.next()) {
				minutes = rs.getInt(1);
				seconds = rs.getInt(2);
				System.out.println("DEBUG: PAMServlet-resultOpen: minutes: " + minutes + "\nseconds: " + seconds);
			}
		} catch (SQLException e) {
			System.out.println("EXECPTION: PAMServlet:resultOpen: " + e);
		}

		int[] sessionTime = new int[2];
		sessionTime[0] = minutes;
		sessionTime[1] = seconds;

		return sessionTime;
	}

	/**
	 * <p>
	 * Forwards the control to <code>URL</code>.
	 * </p>
	 */
	public void passOff(HttpServletRequest request, HttpServletResponse response, String URL) {
		try {
			RequestDispatcher dispatcher = getServletContext().getRequestDispatcher(URL);
			dispatcher.forward(request, response);
		} catch (Exception e) {
			System.out.println("EXCEPTION: PAMServlet - " + e);
		}
	}

	/**
	 * <p>
	 * Reads the <code>radarPerson</code> table to get the information about the participant whose calendar number matches the
	 * string <code>calendarNumber</code>. Fills up the string array, <code>data</code>. Returns this string array.
	 * </p>
	 * 
	 * @return A string array of four elements containing the first name, last name, email, responsivity of the person,
	 *         respectively.
	 */
	public String[] getUserInfo(String calendarNumber) {
		String query = "SELECT first, last, email, responsivity FROM radarPerson WHERE id = ?";
		ResultSet rs = db.submitQuery(query, calendarNumber);
		String[] data = new String[4];

		try {
			while (rs.next()) {
				data[0] = rs.getString("first");
				data[1] = rs.getString("last");
				data[2] = rs.getString("email");
				data[3] = rs.getString("responsivity");
				System.out.println("DEBUG: PAMServlet:getUserInfo - " + data[0] + "," + data[1] + "," + data[2] + "," + data[3]);
			}
		} catch (SQLException e) {
			System.out.println("EXCEPTION: PAMServlet: getUseInfo - " + e);
		}

		return data;
	}
}
