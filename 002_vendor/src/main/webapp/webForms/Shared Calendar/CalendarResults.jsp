<%@ page import="java.sql.*, java.util.Vector, edu.cmu.radar.vendor.DatabaseConnectivity, edu.cmu.radar.vendor.TimeFormat" %>
<%-- The chosen calendars (calendarN=N) for the week from date, and the meeting request form for PlanAMeetingServlet. --%>
<%
  String date = request.getParameter("date");
  Vector people = new Vector();
  Vector names = new Vector();
  Connection con = new DatabaseConnectivity().setupDBConnection();
  ResultSet rs = con.createStatement().executeQuery("SELECT id, first, last FROM radarPerson ORDER BY id");
  while (rs.next()) {
    if (request.getParameter("calendar" + rs.getString("id")) != null) {
      people.add(rs.getString("id"));
      names.add(rs.getString("first") + " " + rs.getString("last"));
    }
  }
  session.setAttribute("people", people);
  session.setAttribute("names", names);
  PreparedStatement ps = con.prepareStatement("SELECT date, time, length, status FROM schedule"
      + " WHERE person_id = ? AND date >= ?::date AND date < ?::date + 7 ORDER BY date, time");
%>
<html>
<head><title>Shared Calendar</title></head>
<body>
<h1>Shared calendar, week of <%= date %></h1>
<% for (int i = 0; i < people.size(); i++) {
     ps.setInt(1, Integer.parseInt((String) people.get(i)));
     ps.setString(2, date);
     ps.setString(3, date);
     rs = ps.executeQuery(); %>
<h2><%= names.get(i) %></h2>
<table border="1">
<tr><th>Date</th><th>Time</th><th>Minutes</th><th>Meeting</th></tr>
<%   while (rs.next()) { %>
<tr><td><%= rs.getString("date") %></td><td><%= TimeFormat.format(rs.getString("time").substring(0, 5)) %></td><td><%= rs.getInt("length") %></td><td><%= rs.getString("status") %></td></tr>
<%   } %>
</table>
<% }
   con.close(); %>
<h2>Request a meeting</h2>
<%-- The form offers meetings of the working day, from 08:00 to 18:00: a meeting must end by then. --%>
<form action="<%= request.getContextPath() %>/PlanAMeetingServlet" method="get" onsubmit="var t = this.startTime.value.split(':');
  if (t[0] * 60 + +t[1] + +this.elements.namedItem('length').value <= 1080) return true;
  alert('The meeting must end by 06:00pm.'); return false;">
<p>Date: <input type="date" name="date" value="<%= date %>" required></p>
<p>Start: <select name="startTime" required><%= TimeFormat.getTimeOptions("08:00", "17:30", false) %></select></p>
<p>Length: <select name="length"><option value="30">30 minutes</option><option value="60">1 hour</option>
<option value="90">1 1/2 hours</option><option value="120">2 hours</option></select></p>
<p>Your name: <input name="organizerName"> E-mail: <input name="organizerEmail"></p>
<input type="hidden" name="firstDayOfWeek" value="<%= date %>">
<input type="hidden" name="immoveableVisited" value="notflagged">
<input type="hidden" name="moveableVisited" value="notflagged">
<input type="hidden" name="twoTypeConflictVisited" value="notflagged">
<input type="submit" value="Request meeting">
</form>
</body>
</html>
