<html>
<head><title>Rent From Us!</title></head>
<body>
<h2>Rent From Us!</h2>
<p>Your modified request has been submitted. The new quote will be e-mailed to you.</p>
</body>
</html>
