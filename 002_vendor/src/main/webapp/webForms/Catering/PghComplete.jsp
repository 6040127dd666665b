<html>
<head><title>Pittsburgh Catering</title></head>
<body>
<h2>Pittsburgh Catering</h2>
<p>Your quote has been accepted. A confirmation e-mail is on its way.</p>
</body>
</html>
