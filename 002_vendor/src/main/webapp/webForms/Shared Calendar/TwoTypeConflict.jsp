<% String flag = "twoTypeConflictVisited", button = "Move the moveable meetings and send the request"; %>
<html>
<head><title>Moveable and immoveable conflicts</title></head>
<body>
<h1>Moveable and immoveable conflicts</h1>
<p>Some of the chosen calendars have a meeting at this time that can be moved, others one that cannot.</p>
<%@ include file="Details.jspf" %>
<%@ include file="ConflictForm.jspf" %>
</body>
</html>
