<% String flag = "moveableVisited", button = "Move it and send the request"; %>
<html>
<head><title>Moveable conflict</title></head>
<body>
<h1>Moveable conflict</h1>
<p>Some of the chosen calendars have a meeting at this time that can be moved.</p>
<%@ include file="Details.jspf" %>
<%@ include file="ConflictForm.jspf" %>
</body>
</html>
