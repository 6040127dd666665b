<html>
<head><title>Meeting moved and requested</title></head>
<body>
<h1>Meeting moved and requested</h1>
<p>The moveable meetings were moved to make room and your meeting request has been sent; those whose meetings cannot be moved will answer you.</p>
<%@ include file="Details.jspf" %>
</body>
</html>
