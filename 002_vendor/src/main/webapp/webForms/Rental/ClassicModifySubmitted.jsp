<html>
<head><title>Classic Rentals, Inc</title></head>
<body>
<h2>Classic Rentals, Inc</h2>
<p>Your modified request has been submitted. The new quote will be e-mailed to you.</p>
</body>
</html>
