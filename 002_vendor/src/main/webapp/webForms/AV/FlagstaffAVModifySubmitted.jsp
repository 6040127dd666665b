<html>
<head><title>Flagstaff Hotel</title></head>
<body>
<h2>Flagstaff Hotel</h2>
<p>Your modified request has been submitted. The new quote will be e-mailed to you.</p>
</body>
</html>
