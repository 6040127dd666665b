<% String flag = "immoveableVisited", button = "Send the request anyway"; %>
<html>
<head><title>Immoveable conflict</title></head>
<body>
<h1>Immoveable conflict</h1>
<p>Some of the chosen calendars have a meeting at this time that cannot be moved.</p>
<%@ include file="Details.jspf" %>
<%@ include file="ConflictForm.jspf" %>
</body>
</html>
