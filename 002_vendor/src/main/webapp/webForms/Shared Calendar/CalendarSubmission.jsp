<html>
<head><title>Meeting requested</title></head>
<body>
<h1>Meeting requested</h1>
<p>Your meeting request has been sent; you should hear from each of the invited parties shortly.</p>
<%@ include file="Details.jspf" %>
</body>
</html>
