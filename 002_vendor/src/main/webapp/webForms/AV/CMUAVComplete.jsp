<html>
<head><title>CMU Audio Visual Services</title></head>
<body>
<h2>CMU Audio Visual Services</h2>
<p>Your quote has been accepted. A confirmation e-mail is on its way.</p>
</body>
</html>
