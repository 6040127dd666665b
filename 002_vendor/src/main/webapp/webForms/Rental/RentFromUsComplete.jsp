<html>
<head><title>Rent From Us!</title></head>
<body>
<h2>Rent From Us!</h2>
<p>Your quote has been accepted. A confirmation e-mail is on its way.</p>
</body>
</html>
