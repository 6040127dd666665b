<html>
<head><title>Flagstaff Hotel</title></head>
<body>
<h2>Flagstaff Hotel</h2>
<p>Your quote has been accepted. A confirmation e-mail is on its way.</p>
</body>
</html>
